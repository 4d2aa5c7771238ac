package unnamed;

import calrarel.CalraRel;

// ShowOwnProfileAction — passes the session's player and profile to the park screen's showProfile ("Bản thân").
final class ShowOwnProfileAction implements Action {

    private ParkScreen owner;

    static {
        CalraRel.classLoaded("mp");
    }

    ShowOwnProfileAction(ParkScreen owner) {

        this.owner = owner;
    }

    public final void run() {
        // Session values are read when the action runs, not when it is built, so the current data
        // and profile are used.
        owner.showProfile(Main.session.player, Main.session.profile);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mp");
    }

    public static void staticSuperCleaningRoutine() {}
}
