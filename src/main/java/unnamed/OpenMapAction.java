package unnamed;

import calrarel.CalraRel;

final class OpenMapAction implements Action
{

    static
    {
        CalraRel.classLoaded("pt");
    }

    OpenMapAction(RoomSelectScreen selectRoomScreen)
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
