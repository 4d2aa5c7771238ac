/*
 * Builds a six-entry ring menu of actions on the park screen's current target player: fight,
 * private message, befriend, gift, kiss and view info. Each entry's action is given the same
 * screen, so it acts on whichever player is targeted at the moment it runs.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

// FriendMenuAction — opens a ring context menu for the target player (friend request, private message, etc.).
final class FriendMenuAction implements Action {

    private ParkScreen owner;

    static {
        CalraRel.classLoaded("mo");
    }

    FriendMenuAction(ParkScreen owner) {

        this.owner = owner;
    }

    public final void run() {

        ParkScreen parkScreen = this.owner;

        // With no target player, run returns without opening any menu.
        if (parkScreen.targetPlayer == null) {
            return;
        }

        Vector menuItems = new Vector();

        MenuItem befriend = Main.game.menu.createItem("Kết bạn", new FriendRequestAction(parkScreen), 0x0B);
        MenuItem gift = Main.game.menu.createItem("Tặng quà", new BuyCommand(parkScreen), 0x0C);
        MenuItem hit = Main.game.menu.createItem("Đánh nhau", new HitCommand(parkScreen), 0x0D);
        MenuItem kiss = Main.game.menu.createItem("Hôn", new KissCommand(parkScreen), 0x15);
        MenuItem viewInfo = Main.game.menu.createItem("Xem thông tin", new ViewPlayerInfoAction(parkScreen), 0x13);
        MenuItem privateMessage = Main.game.menu.createItem("Nhắn tin riêng", new PrivateMessageAction(parkScreen), 0x02);

        // The order of these calls, not the order in which the items were created, sets the order
        // of the items passed to showRing.
        menuItems.addElement(hit);
        menuItems.addElement(privateMessage);
        menuItems.addElement(befriend);
        menuItems.addElement(gift);
        menuItems.addElement(kiss);
        menuItems.addElement(viewInfo);

        // slotCount is set to 6, equal to the number of items, before showRing is called.
        Main.game.menu.slotCount = 6;
        Main.game.menu.showRing(menuItems, 0, 1);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mo");
    }

    public static void staticSuperCleaningRoutine() {}
}
