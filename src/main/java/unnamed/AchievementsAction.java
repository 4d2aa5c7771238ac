/*
 * Shows the wait box, then asks the server for the local player's details by id; the screen given
 * to the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class AchievementsAction implements Action
{

    static
    {
        CalraRel.classLoaded("pt");
    }

    AchievementsAction(RoomSelectScreen selectRoomScreen)
    {
    }

    public final void run()
    {
        Main.game.showLoading();
        NetworkSender.getInstance().requestDetail(Main.session.player.id);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("pt");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
