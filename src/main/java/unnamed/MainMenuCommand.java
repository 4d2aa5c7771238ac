package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class MainMenuCommand implements Action {

    /**
     * currentField
     */
    final RoomSelectScreen owner;

    static {
        CalraRel.classLoaded("qg");
    }


    /**
     * Constructor
     */
    MainMenuCommand(RoomSelectScreen theField) {
        owner = theField;
    }


    /**
     * Execute action
     */
    public final void run() {
        Vector listCmd = new Vector();
        listCmd.addElement(new MenuItem("T\u1ef1 t\u00ecm b\u00e0n ch\u01a1i", new RefreshRoomCommand(this)));
        listCmd.addElement(new MenuItem("C\u1eadp nh\u1eadt", new RoomListCommand(this)));
        listCmd.addElement(Main.game.park.exitCommand);
        listCmd.addElement(new MenuItem("Ch\u1ee9c n\u0103ng kh\u00e1c", new ShowInventoryAction(this)));
        Main.game.menu.showList(listCmd, 0);
    }


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qg");
    }


    public static void staticSuperCleaningRoutine() {
    }
}
