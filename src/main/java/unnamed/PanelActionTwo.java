package unnamed;

import calrarel.CalraRel;

/**
 * "Đặt số người" in the settings menu: the player count menu of its table.
 */
final class PanelActionTwo
  implements Action
{
  private SettingsMenuAction settingsMenu;
  
  PanelActionTwo(SettingsMenuAction settingsMenu)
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
