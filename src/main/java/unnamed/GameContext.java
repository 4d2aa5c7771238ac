package unnamed;

import calrarel.CalraRel;

public final class GameContext {
    public GameServer server = new GameServer();
    private static GameContext instance;
    public PacketListener handler;

    static {
        CalraRel.classLoaded("rp");
    }

    /**
     * Lazy singleton. After staticSuperCleaningRoutine, the next call gives a fresh GameServer
     * server and a null handler until one is assigned.
     */
    public static GameContext getInstance() {
        if (instance == null) {
            instance = new GameContext();
        }

        return instance;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rp");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
