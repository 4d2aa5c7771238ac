/*
 * Builds the room list screen's menu of four entries and hands it to the game menu.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class MainMenuCommand implements Action {

    /**
     * The room list screen.
     */
    final RoomSelectScreen owner;

    static {
        CalraRel.classLoaded("qg");
    }


    /**
     * Constructor
     */
    MainMenuCommand(RoomSelectScreen screen) {
        owner = screen;
    }


    /**
     * Execute action
     */
    public final void run() {
        Vector items = new Vector();
        // These actions receive this command rather than the screen, so the screen stays reachable
        // from them through owner.
        items.addElement(new MenuItem("T\u1ef1 t\u00ecm b\u00e0n ch\u01a1i", new AutoFindTableAction(this)));
        items.addElement(new MenuItem("C\u1eadp nh\u1eadt", new RefreshRoomsAction(this)));
        // The exit entry is the park screen's existing item, reused here rather than created anew.
        items.addElement(Main.game.park.exitCommand);
        items.addElement(new MenuItem("Ch\u1ee9c n\u0103ng kh\u00e1c", new MoreMenuAction(this)));
        Main.game.menu.showList(items, 0);
    }


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qg");
    }


    public static void staticSuperCleaningRoutine() {
    }
}
