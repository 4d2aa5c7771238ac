/*
 * Dispatches incoming packets by type for a two-player battle. Each case reads its fields from the
 * packet reader in a fixed order, checks that the room and table ids match the open battle (or the
 * room scene for type 20), and then starts the battle, applies a move, ends the game with a
 * message, or asks about a draw. Screens are reached through their getInstance singletons, and one
 * static MatchController serves the draw dialog. Any exception in a case is caught and printed, so
 * that packet is dropped and the listener goes on.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class PacketHandler implements PacketListener {
    /**
     * Shared handler created by the static initializer and created again by
     * staticClinitSuperClone.
     */
    public static PacketHandler INSTANCE;
    /**
     * Passed to both actions of the draw-offer dialog.
     */
    private static MatchController controller;

    static {
        CalraRel.classLoaded("oi");
        controller = new MatchController();
        INSTANCE = new PacketHandler();
    }

    /**
     * Reads are positional, so the order of reads in each case must match the packet layout; a
     * read of the wrong size shifts every later field.
     */
    public final void handlePacket(Packet packet) {
        try {
            switch(packet.type) {
                case 20:
                {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    // Turn seconds passed to startBattle together with the player id read next.
                    byte seconds = packet.getReader().readByte();
                    int playerId = packet.getReader().readInt();
                    // The dialog closes even when the packet is for another table.
                    Main.game.closeDialog();
                    if(RoomScene.getInstance().tableId == tableId && RoomScene.getInstance().roomId == roomId) {
                        Main.game.pendingItems.removeAllElements();
                        // The battle screen takes the room scene's seat Vector by reference, and
                        // its ids, before startBattle runs, so both screens share the same
                        // players.
                        BattleScreen.getInstance().players = RoomScene.getInstance().players;
                        BattleScreen.getInstance().roomId = RoomScene.getInstance().roomId;
                        BattleScreen.getInstance().tableId = RoomScene.getInstance().tableId;
                        BattleScreen.getInstance().startBattle(playerId, seconds);
                        BattleScreen.getInstance().onShow();
                    }

                    break;
                }
                case 21:
                {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    int playerId = packet.getReader().readInt();
                    byte x = packet.getReader().readByte();
                    byte y = packet.getReader().readByte();
                    // Passed on as nextTurn; case 22 passes -1 in its place.
                    int nextTurn = packet.getReader().readInt();
                    if(BattleScreen.getInstance().tableId == tableId && BattleScreen.getInstance().roomId == roomId) {
                        BattleScreen.getInstance().onRemoteMove(playerId, x, y, nextTurn);
                    }

                    break;
                }
                case 22:
                {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    int playerId = packet.getReader().readInt();
                    byte x = packet.getReader().readByte();
                    byte y = packet.getReader().readByte();
                    // A result of another table is not this battle's.
                    if(BattleScreen.getInstance().tableId != tableId || BattleScreen.getInstance().roomId != roomId) {
                        break;
                    }
                    // The final move is applied with -1 as the next turn before the game ends
                    // naming playerId, and the room's ready flags are cleared.
                    BattleScreen.getInstance().onRemoteMove(playerId, x, y, -1);
                    String name = BattleScreen.getInstance().getPlayerName(playerId);
                    BattleScreen.getInstance().endGame(new StringBuffer(String.valueOf(name)).append(" đã chiến thắng").toString());
                    RoomScene.getInstance().clearReady();
                    break;
                }
                case 23:
                {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    int playerId = packet.getReader().readInt();
                    if(BattleScreen.getInstance().tableId == tableId && BattleScreen.getInstance().roomId == roomId) {
                        String message;
                        // The packet names the player who ran out of time: the local player loses
                        // if it is that id and wins otherwise.
                        if(playerId == Main.session.player.id) {
                            message = "Bạn thua do hết giờ mà ko đánh";
                        }
                        else {
                            message = "Bạn thắng do đối phương hết giờ mà ko đánh.";
                        }

                        BattleScreen.getInstance().endGame(message);
                        RoomScene.getInstance().clearReady();
                    }

                    break;
                }
                case 25:
                {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    if(BattleScreen.getInstance().tableId == tableId && BattleScreen.getInstance().roomId == roomId) {
                        // No player id is read; the game ends as a draw and readiness is reset.
                        BattleScreen.getInstance().endGame("Ván hòa.");
                        RoomScene.getInstance().clearReady();
                    }

                    break;
                }
                case 26:
                {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    if(BattleScreen.getInstance().tableId == tableId && BattleScreen.getInstance().roomId == roomId) {
                        RoomScene.getInstance();
                        // Shows a notice that the opponent refused.
                        RoomScene.showNotice("Đối thủ không đồng ý");
                    }

                    break;
                }
                case 27:
                {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    int playerId = packet.getReader().readInt();
                    if(BattleScreen.getInstance().tableId == tableId && BattleScreen.getInstance().roomId == roomId) {
                        String message;
                        // Same shape as case 23: the named player is the loser.
                        if(playerId == Main.session.player.id) {
                            message = "Bạn thua";
                        }
                        else {
                            message = "Bạn thắng";
                        }

                        BattleScreen.getInstance().endGame(message);
                        RoomScene.getInstance().clearReady();
                    }

                    break;
                }
                case 37:
                {
                    Vector items = new Vector();
                    // Result records of one byte and three ints are read until the reader is
                    // empty, then all are passed to MatchController.applyResults. These packets
                    // carry no room or table ids, so no table check is made.
                    while(packet.getReader().available() > 0) {
                        GameResult item = new GameResult();
                        item.outcome = packet.getReader().readByte();
                        item.playerId = packet.getReader().readInt();
                        item.experience = packet.getReader().readInt();
                        item.money = packet.getReader().readInt();
                        items.addElement(item);
                    }

                    MatchController.applyResults(items);
                    break;
                }
                case 24:
                {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    MatchController manager = PacketHandler.controller;
                    if(BattleScreen.getInstance().tableId == tableId && BattleScreen.getInstance().roomId == roomId) {
                        // For the matching battle, a two-option dialog offers refuse first and
                        // accept second, and both options act on the shared controller.
                        Vector options = new Vector();
                        options.addElement(new MenuItem("Không", new RefuseChessDrawAction(manager)));
                        options.addElement(new MenuItem("OK", new AcceptChessDrawAction(manager)));
                        Main.game.showDialog("Đối thủ muốn xin hòa. bạn đồng ý hòa không?", options);
                    }

                    break;
                }
                default:
                    break;
            }
        }
        catch(Exception e) {
            // Steps that a case ran before the failure are not undone.
            e.printStackTrace();
        }
    }

    /**
     * Repeats the static initializer, creating a new controller and INSTANCE.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oi");
        controller = new MatchController();
        INSTANCE = new PacketHandler();
    }

    /**
     * Clears both statics; handling draw offers needs staticClinitSuperClone to run again first.
     */
    public static void staticSuperCleaningRoutine() {
        controller = null;
        INSTANCE = null;
    }
}
