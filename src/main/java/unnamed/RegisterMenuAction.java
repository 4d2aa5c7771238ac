package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

// RegisterMenuAction — shows the list menu of the login screen (Register and Exit).
final class RegisterMenuAction implements Action {

    private LoginScreen owner;

    static {
        CalraRel.classLoaded("mz");
    }

    RegisterMenuAction(LoginScreen owner) {

        this.owner = owner;
    }

    public final void run() {

        Vector menuItems = new Vector();

        // Screens 200 px wide or less get the short label.
        String registerLabel = Main.game.screenWidth > 200 ? "Đăng ký" : "Đ.Ký";
        // The Register item is also stored in registerItem and replaced on every run.
        owner.registerItem = new MenuItem(registerLabel, new ShowRegisterAction(owner));
        menuItems.addElement(owner.registerItem);
        menuItems.addElement(new MenuItem("Thoát", new ExitConfirmAction(owner)));

        Main.game.menu.showList(menuItems, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mz");
    }

    public static void staticSuperCleaningRoutine() {}
}
