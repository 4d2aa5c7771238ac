package unnamed;

import calrarel.CalraRel;

/**
 * Callback that makes the panel's screen select its second entry.
 */
final class PanelActionTwo
  implements Action
{
  private SettingsMenuAction panel;
  
  PanelActionTwo(SettingsMenuAction paramSettingsMenuAction)
  {
    this.panel = paramSettingsMenuAction;
  }
  
  public final void run()
  {
    this.panel.screen.showPlayerCountMenu();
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
