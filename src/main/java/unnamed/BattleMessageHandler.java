/*
 * Decodes Caro table packets and applies them to the board and ready screens. handlePacket
 * switches on the packet type and reads the fields in the wire order given in the class comment.
 * For types 20 to 27 it acts only when the room and table bytes match those stored on the ready
 * screen (type 20) or on the board (21 to 27); packets for other tables are read and then dropped.
 * Game state lives in the GomokuBoard and ReadyScreen singletons, and the handler itself keeps
 * only one shared TableController. A single static instance is built at class load and can be
 * rebuilt or cleared by the two static routines.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * Caro's game packets (LobbyPacketHandler hands them over at a Caro table), all [b room, b table, ...]:
 * 20 [.., b secondsPerMove, i firstId] start; 21 [.., i moverId, b col, b row, i nextId] a move;
 * 22 [.., i winnerId, b col, b row] the winning move; 23 [.., i loserId] out of time;
 * 24 [..] a draw offer; 25 [..] the draw accepted; 26 [..] refused; 27 [.., i loserId] surrender;
 * 37 [n x (b kind 1/-1/0, i id, i experience, i money)] the results (no room and table).
 */
public final class BattleMessageHandler implements PacketListener {

    /**
     * Passed to the draw answers, which do not keep it.
     */
    private TableController controller;
    /**
     * Created by the static initializer and again by staticClinitSuperClone;
     * staticSuperCleaningRoutine sets it to null, so callers cannot assume it is set after that.
     */
    public static BattleMessageHandler instance;


    /**
     * Constructor
     */
    public BattleMessageHandler() {
        // One controller per handler, shared by every draw-offer dialog this handler shows.
        controller = new TableController();
    }


    /**
     * Handle the given packet. This is the central
     * point for processing an incoming packet.
     */
    public final void handlePacket(Packet packet) {
        // Any exception from reading or from the screens is printed and ends handling of this
        // packet, and nothing after the failing step runs.
        try {
            // Only the surrender case assigns this; the other cases build their text inline.
            String message = "";
            // Types without a case leave the switch without reading anything.
            switch (packet.type) {
                case 20: { // On start game
                    // Each read consumes the next bytes of the payload, so the order must match
                    // the wire layout; a swapped read would shift every later field.
                    byte gameId = packet.getReader().readByte();
                    byte gameIndex = packet.getReader().readByte();
                    byte secondsPerMove = packet.getReader().readByte();
                    int firstId = packet.getReader().readInt();

                    // The dialog is closed for every start packet, even one for a different table.
                    Main.game.closeDialog();
                    // A start is matched against the ready screen because the board does not yet
                    // hold this table's room and table ids.
                    if (ReadyScreen.getInstance().tableId == gameIndex
                            && ReadyScreen.getInstance().roomId == gameId) {
                        Main.game.pendingItems.removeAllElements();

                        // Room, table and players are copied onto the board before startTurn, so
                        // later packets are checked against this table; e.g. room 3, table 5 here
                        // lets a later type 21 carrying 3 and 5 pass the board check.
                        GomokuBoard.getInstance().players = ReadyScreen.getInstance().players;
                        GomokuBoard.getInstance().roomId = ReadyScreen.getInstance().roomId;
                        GomokuBoard.getInstance().tableId = ReadyScreen.getInstance().tableId;
                        GomokuBoard.getInstance().startTurn(firstId, secondsPerMove);
                        GomokuBoard.getInstance().onShow();
                    }
                }
                break;
                case 21: { // On move
                    byte gameId = packet.getReader().readByte();
                    byte gameIndex = packet.getReader().readByte();
                    int moverId = packet.getReader().readInt();
                    byte col = packet.getReader().readByte();
                    byte row = packet.getReader().readByte();
                    int nextId = packet.getReader().readInt();

                    if (GomokuBoard.getInstance().tableId == gameIndex
                            && GomokuBoard.getInstance().roomId == gameId) {
                        // The next id tells the board whose turn follows this move.
                        GomokuBoard.getInstance().applyRemoteMove(moverId, col, row, nextId);
                    }
                }
                break;
                case 22: { // On player win
                    byte gameId = packet.getReader().readByte();
                    byte gameIndex = packet.getReader().readByte();
                    int winnerId = packet.getReader().readInt();
                    byte col = packet.getReader().readByte();
                    byte row = packet.getReader().readByte();
                    if (GomokuBoard.getInstance().tableId == gameIndex
                            && GomokuBoard.getInstance().roomId == gameId) {
                        // The winning stone is placed like any move but with -1 as the next id,
                        // since no player moves after it.
                        GomokuBoard.getInstance().applyRemoteMove(winnerId, col, row, -1);
                        Avatar winner = Avatar.findById(GomokuBoard.getInstance().players, winnerId);
                        // If the winner is not among the board's players, the name is empty and
                        // the message holds only the suffix.
                        String winnerName = winner != null ? winner.name : "";
                        GomokuBoard.getInstance().endGame(
                                new StringBuffer(String.valueOf(winnerName))
                                        .append(" đã chiến thắng").toString());
                        // The ready state is cleared after each end of game (win, timeout, draw,
                        // surrender).
                        ReadyScreen.getInstance().clearReady();
                    }
                }
                break;
                case 23: { // On player timeout
                    byte gameId = packet.getReader().readByte();
                    byte gameIndex = packet.getReader().readByte();
                    int loserId = packet.getReader().readInt();
                    if (GomokuBoard.getInstance().tableId == gameIndex
                            && GomokuBoard.getInstance().roomId == gameId) {
                        // The same loser id gives opposite messages on the two clients: the player
                        // whose id matches sees the first text, and the opponent sees the second.
                        if (loserId == Main.session.player.id) {
                            GomokuBoard.getInstance().endGame("Bạn thua do hết giờ mà ko đánh");
                        } else {
                            GomokuBoard.getInstance().endGame("Bạn thắng do đối phương hết giờ mà ko đánh.");
                        }
                        ReadyScreen.getInstance().clearReady();
                    }
                }
                break;
                case 24: { // Draw offer

                    byte gameId = packet.getReader().readByte();
                    byte gameIndex = packet.getReader().readByte();

                    if (GomokuBoard.getInstance().tableId == gameIndex
                            && GomokuBoard.getInstance().roomId == gameId) {
                        // Refuse is added before accept, so it is listed first; both actions
                        // receive the shared controller.
                        Vector options = new Vector();

                        options.addElement(new MenuItem("Không", new RefuseCaroDrawAction(controller)));
                        options.addElement(new MenuItem("Có", new AcceptCaroDrawAction(controller)));

                        // Any answer to the offer comes from the chosen action, not from this
                        // handler.
                        Main.game.showDialog("Đối thủ muốn xin hòa. bạn đồng ý hòa không?", options);
                    }
                }
                break;
                case 25: { // Accept draw
                    byte gameId = packet.getReader().readByte();
                    byte gameIndex = packet.getReader().readByte();
                    if (GomokuBoard.getInstance().tableId == gameIndex && GomokuBoard.getInstance().roomId == gameId) {
                        GomokuBoard.getInstance().endGame("Ván hòa.");
                        ReadyScreen.getInstance().clearReady();
                    }
                }
                break;
                case 26: { // Reject draw
                    byte gameId = packet.getReader().readByte();
                    byte gameIndex = packet.getReader().readByte();
                    if (GomokuBoard.getInstance().tableId == gameIndex && GomokuBoard.getInstance().roomId == gameId) {
                        // A refused offer leaves the game running and only shows a notice.
                        ReadyScreen.getInstance().showNotice("Đối thủ không đồng ý");
                    }
                }
                break;
                case 27: { // Surrender
                    byte gameId = packet.getReader().readByte();
                    byte gameIndex = packet.getReader().readByte();
                    int loserId = packet.getReader().readInt();
                    if (GomokuBoard.getInstance().tableId == gameIndex
                            && GomokuBoard.getInstance().roomId == gameId) {
                        // As with a timeout, the message depends only on whether the session
                        // player is the loser.
                        if (loserId == Main.session.player.id) {
                            message = "Bạn thua";
                        } else {
                            message = "Bạn thắng";
                        }
                        GomokuBoard.getInstance().endGame(message);
                        ReadyScreen.getInstance().clearReady();
                    }
                }
                break;
                case 37: {
                    Vector results = new Vector();
                    // Records are read until the reader has no bytes left, so the count comes from
                    // the payload length: a payload of two records (b, i, i, i each) yields two
                    // results.
                    while (packet.getReader().available() > 0) {
                        GameResult result = new GameResult();
                        result.outcome = packet.getReader().readByte();
                        result.playerId = packet.getReader().readInt();
                        result.experience = packet.getReader().readInt();
                        result.money = packet.getReader().readInt();
                        results.addElement(result);
                    }
                    // Results are passed on without a room or table check, unlike the other types.
                    TableController.applyResults(results);
                }
                break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    static {
        // Runs the same two steps as staticClinitSuperClone, once at class load.
        CalraRel.classLoaded("ql");
        instance = new BattleMessageHandler();
    }


    /**
     * Repeats the static initializer, replacing any existing instance with a new handler and a new
     * controller.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ql");
        instance = new BattleMessageHandler();
    }


    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
