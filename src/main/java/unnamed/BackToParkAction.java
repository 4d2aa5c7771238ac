/*
 * Sends the player back to the park: run shows the loading screen, then asks for service 9, and
 * the server's -1 reply switches the handler.
 */
package unnamed;

import calrarel.CalraRel;

final class BackToParkAction implements Action
{

    static
    {
        CalraRel.classLoaded("pr");
    }

    /**
     * The room select screen passed in is not stored.
     */
    BackToParkAction(RoomSelectScreen selectRoomScreen)
    {
    }

    public final void run()
    {
        Main.game.showLoading();
        AvatarRequests.getInstance().sendEnterScreen((byte) 9);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("pr");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

}
