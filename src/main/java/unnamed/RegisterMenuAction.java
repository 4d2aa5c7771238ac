package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

// RegisterMenuAction — shows the list menu of the login screen (Register and Exit).
final class RegisterMenuAction implements Action {

    private LoginScreen owner;

    static {
        CalraRel.classLoaded("mz");
    }

    RegisterMenuAction(LoginScreen owner_) {

        this.owner = owner_;
    }

    public final void run() {

        LoginScreen loginScreen = this.owner;
        Vector menuItems = new Vector();

        // Screens 200 px wide or less get the short label.
        String registerLabel = Main.game.screenWidth > 200 ? "Đăng ký" : "Đ.Ký";
        // The Register item is also stored in emptyCommand and replaced on every run.
        loginScreen.emptyCommand = new MenuItem(registerLabel, new ForwardBAction(loginScreen));
        menuItems.addElement(loginScreen.emptyCommand);
        menuItems.addElement(new MenuItem("Thoát", new ExitConfirmAction(loginScreen)));

        Main.game.menu.showList(menuItems, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mz");
    }

    public static void staticSuperCleaningRoutine() {}
}
