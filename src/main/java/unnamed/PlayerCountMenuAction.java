package unnamed;

import calrarel.CalraRel;

/**
 * "Đặt số người" in the settings menu: the player count menu of its table.
 */
final class PlayerCountMenuAction
  implements Action
{
  private SettingsMenuAction settingsMenu;
  
  PlayerCountMenuAction(SettingsMenuAction settingsMenu)
  {
    this.settingsMenu = settingsMenu;
  }
  
  public final void run()
  {
    this.settingsMenu.screen.showPlayerCountMenu();
  }
  
  static
  {
    CalraRel.classLoaded("sn");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("sn");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
