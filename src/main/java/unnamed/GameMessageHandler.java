/*
 * Reads each incoming packet field by field, chooses the work from `packet.type`, and passes the
 * parsed values to the table or room objects. Fields are read in wire order, so the read calls
 * must stay in order. Every case except type 20 compares the packet's tableId and roomId with the
 * current `PhomTable` before applying anything. Several cases close the open dialog first. A
 * single shared `instance` is created when the class loads; `staticClinitSuperClone` creates a new
 * one and `staticSuperCleaningRoutine` sets it to null.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class GameMessageHandler implements PacketListener {
    /**
     * Shared handler created in the static initializer, replaced by `staticClinitSuperClone` and
     * set to null by `staticSuperCleaningRoutine`.
     */
    public static GameMessageHandler instance;
    private RoomManager gameState = new RoomManager();

    static {
        CalraRel.classLoaded("om");
        instance = new GameMessageHandler();
    }

    public final void handlePacket(Packet packet) {
        // Any exception while reading or applying a packet is printed and stops handling of that
        // packet. Calls that already ran, such as `closeDialog`, are not undone.
        try {
            switch(packet.type) {
                case 20: {
                    // Type 20 reads roomId, tableId and a first seat, then exactly 9 card bytes,
                    // then two ints. It is passed to `RoomManager.deal` with no current-table
                    // check.
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    byte firstSeat = packet.getReader().readByte();
                    Vector cards = new Vector();
                    for(int i = 0; i < 9; ++i) {
                        cards.addElement(
                                new DealtCard(packet.getReader().readByte()));
                    }

                    RoomManager.deal(tableId, roomId, firstSeat, cards,
                            packet.getReader().readInt(), packet.getReader().readInt());
                    break;
                }
                case 21: {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    int playerId = packet.getReader().readInt();
                    int deckLeft = packet.getReader().readInt();
                    // The trailing byte is on the wire only when moveType is not -1; otherwise
                    // card stays 0.
                    byte moveType = packet.getReader().readByte();
                    byte card = 0;
                    if(moveType != -1) {
                        card = packet.getReader().readByte();
                    }

                    // The dialog closes before the room check, so a move for another table still
                    // closes it.
                    Main.game.closeDialog();
                    // The move is applied only when both tableId and roomId match the current
                    // room.
                    if(PhomTable.getInstance().tableId == tableId
                            && PhomTable.getInstance().roomId == roomId) {
                        PhomTable.getInstance().applyMove(playerId, deckLeft, moveType, card);
                    }
                    break;
                }
                case 49: {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    int winnerId = packet.getReader().readInt();
                    int score = packet.getReader().readInt();
                    // The local player's name is logged before the room check runs.
                    CalraRel.out.println("name: " + Main.session.player.name);
                    if(PhomTable.getInstance().tableId == tableId
                            && PhomTable.getInstance().roomId == roomId) {
                        PhomTable.getInstance().setRoundResult(winnerId, score);
                    }
                    break;
                }
                case 51: {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    // Type 51 has four player ids and four scores, then a variable list of card
                    // bytes that runs to the end of the packet.
                    int[] playerIds = new int[4];
                    for(int i = 0; i < 4; ++i) {
                        playerIds[i] = packet.getReader().readInt();
                    }

                    int[] scores = new int[4];
                    for(int i = 0; i < 4; ++i) {
                        scores[i] = packet.getReader().readInt();
                    }

                    // Every slot starts at -1, so a slot the list does not fill stays -1 when
                    // passed to `setResults`.
                    int[][] cards = new int[4][11];
                    for(int i = 0; i < 4; ++i) {
                        for(int k = 0; k < 11; ++k) {
                            cards[i][k] = -1;
                        }
                    }

                    // -1 separates the rows of the list
                    int row = 0;
                    int column = 0;
                    // Example: bytes 5, 7, -1, 9, -1, -1, 12 give row 0 = [5, 7], row 1 = [9], an
                    // empty row 2 and row 3 = [12]. Once row is 3, a further -1 only resets column
                    // to 0. When column stays at 10, later bytes overwrite slot 10.
                    while(packet.getReader().available() > 0) {
                        byte value = packet.getReader().readByte();
                        if(value == -1) {
                            if(row < 3) {
                                ++row;
                            }

                            column = 0;
                        }
                        else {
                            cards[row][column] = value;
                            if(column < 10) {
                                ++column;
                            }
                        }
                    }

                    Main.game.closeDialog();
                    if(PhomTable.getInstance().tableId == tableId
                            && PhomTable.getInstance().roomId == roomId) {
                        PhomTable.getInstance().setResults(scores, cards);
                    }
                    break;
                }
                case 52: {
                    // The playing check runs before any field is read, so when nothing is being
                    // played the whole packet is ignored.
                    if(!PhomTable.getInstance().playing) {
                        break;
                    }

                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    int playerId = packet.getReader().readInt();
                    int amount = packet.getReader().readInt();
                    String message = packet.getReader().readUTF();
                    if(PhomTable.getInstance().tableId != tableId
                            || PhomTable.getInstance().roomId != roomId) {
                        break;
                    }

                    GameRoom room = PhomTable.getInstance();
                    // Every player entry with a matching id is credited, so a duplicate entry
                    // would add the amount twice. Null entries and id -1 are skipped.
                    for(int i = 0; i < room.players.size(); ++i) {
                        Avatar player = (Avatar)room.players.elementAt(i);
                        if(player != null && player.id != -1 && player.id == playerId) {
                            player.setMoney(player.getMoney() + amount);
                            // When the credited player is the local one, the session player's
                            // money is set to the table player's new total, which keeps the two in
                            // step.
                            if(Main.session.player.id == playerId) {
                                Main.session.player.setMoney(player.getMoney());
                            }

                            room.showScoreFloat(player.id, amount);
                            room.showChatBubble(playerId, message);
                        }
                    }

                    break;
                }
                case 62: {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    byte seatOnTurn = packet.getReader().readByte();
                    int deckLeft = packet.getReader().readInt();
                    int round = packet.getReader().readInt();
                    int lastSeat = packet.getReader().readInt();
                    // Both grids start at -1 in every slot. `discards` has 4 slots per row and
                    // `taken` has 3, which the k < 3 guard keeps in range.
                    int[][] discards = new int[4][4];
                    int[][] taken = new int[4][3];
                    for(int i = 0; i < 4; ++i) {
                        for(int k = 0; k < 4; ++k) {
                            discards[i][k] = -1;
                            if(k < 3) {
                                taken[i][k] = -1;
                            }
                        }
                    }

                    int row = 0;
                    int column = 0;
                    // Each of the 4 taken rows takes at most 3 bytes. A -1 or -2 ends that row
                    // early and is consumed; a full row has no terminator.
                    for(int i = 0; i < 4; ++i) {
                        for(int k = 0; k < 3; ++k) {
                            // Example: bytes 3, -1, -1, 4, 5, 6, 7, -2 give taken row 0 = [3], an
                            // empty row 1, row 2 = [4, 5, 6] with no terminator read, and row 3 =
                            // [7], ended by -2.
                            byte value = packet.getReader().readByte();
                            if(value == -2) {
                                break;
                            }

                            if(value == -1) {
                                break;
                            }

                            taken[i][k] = value;
                        }
                    }

                    // Discards follow the taken cards up to the end of the packet, with -1 moving to
                    // the next row while row is below 3. Past the fourth column the last slot is
                    // overwritten.
                    while(packet.getReader().available() > 0) {
                        // Once row reaches 3, a -1 no longer moves to a new row and is stored as a
                        // value. Example: 10, 11, -1, -1, 20 give row 0 = [10, 11], an empty row 1
                        // and row 2 = [20].
                        byte value = packet.getReader().readByte();
                        if(row < 3 && value == -1) {
                            ++row;
                            column = 0;
                        }
                        else {
                            discards[row][column] = value;
                            if(column < 3) {
                                ++column;
                            }
                        }
                    }

                    if(PhomTable.getInstance().tableId == tableId
                            && PhomTable.getInstance().roomId == roomId) {
                        // `lastSeat` is read before the grids but passed last.
                        PhomTable.getInstance().setTable(seatOnTurn, deckLeft, round, discards,
                                taken, lastSeat);
                    }
                    break;
                }
                case 63: {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    byte turn = packet.getReader().readByte();
                    Main.game.closeDialog();
                    if(PhomTable.getInstance().tableId == tableId
                            && PhomTable.getInstance().roomId == roomId) {
                        PhomTable.getInstance().setTurn(turn);
                    }
                    break;
                }
                case 64: {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    int seconds = packet.getReader().readInt();
                    boolean canTake = packet.getReader().readBoolean();
                    // card is on the wire only when canTake is true; otherwise it stays 0.
                    byte card = 0;
                    if(canTake) {
                        card = packet.getReader().readByte();
                    }

                    byte phase = packet.getReader().readByte();
                    Main.game.closeDialog();
                    if(PhomTable.getInstance().tableId == tableId
                            && PhomTable.getInstance().roomId == roomId) {
                        PhomTable.getInstance().applyTurnInfo(canTake, card, seconds,
                                phase);
                    }
                    break;
                }
                case 65: {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    int playerId = packet.getReader().readInt();
                    boolean valid = packet.getReader().readBoolean();
                    boolean done = packet.getReader().readBoolean();
                    // Type 65 reads four counts and then the card bytes to the end of the packet.
                    // Only valid, cards, done and playerId go to `applyMeld`.
                    int[] handCounts = new int[4];
                    for(int i = 0; i < 4; ++i) {
                        handCounts[i] = packet.getReader().readInt();
                    }

                    int[] cards = new int[12];
                    for(int i = 0; i < 12; ++i) {
                        cards[i] = -1;
                    }

                    int count = 0;
                    // Cards fill from index 0 in arrival order, and slots that get no byte stay
                    // -1. Example: three bytes fill indices 0 to 2, leaving 3 to 11 at -1.
                    while(packet.getReader().available() > 0) {
                        cards[count] = packet.getReader().readByte();
                        ++count;
                    }

                    Main.game.closeDialog();
                    if(PhomTable.getInstance().tableId == tableId
                            && PhomTable.getInstance().roomId == roomId) {
                        PhomTable.getInstance().applyMeld(valid, cards, done,
                                playerId);
                    }
                    break;
                }
                case 67: {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    boolean started = packet.getReader().readBoolean();
                    // The seat byte is on the wire only when started is true; otherwise seat stays
                    // -1 when passed to `applyStart`.
                    byte seat = -1;
                    if(started) {
                        seat = packet.getReader().readByte();
                    }

                    Main.game.closeDialog();
                    if(PhomTable.getInstance().tableId == tableId
                            && PhomTable.getInstance().roomId == roomId) {
                        PhomTable.getInstance().applyStart(started, seat);
                    }
                    break;
                }
                case 68: {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    byte phase = packet.getReader().readByte();
                    Main.game.closeDialog();
                    if(PhomTable.getInstance().tableId == tableId
                            && PhomTable.getInstance().roomId == roomId) {
                        PhomTable.getInstance().applyPhase(phase);
                    }
                    break;
                }
                case 69: {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    int timeLeft = packet.getReader().readInt();
                    // Each of the four ints must be read, whether or not it is applied, before the
                    // room check.
                    int[] handCounts = new int[4];
                    for(int i = 0; i < 4; ++i) {
                        handCounts[i] = packet.getReader().readInt();
                    }

                    if(PhomTable.getInstance().tableId == tableId
                            && PhomTable.getInstance().roomId == roomId) {
                        PhomTable.getInstance().setTimeLeft(timeLeft);
                    }
                    break;
                }
                case 70: {
                    byte roomId = packet.getReader().readByte();
                    byte tableId = packet.getReader().readByte();
                    // The int is read and not kept; only the room match decides whether
                    // `onTimeout` runs.
                    packet.getReader().readInt();
                    if(PhomTable.getInstance().tableId == tableId
                            && PhomTable.getInstance().roomId == roomId) {
                        PhomTable.getInstance().onTimeout();
                    }
                    break;
                }
                // Unknown types consume nothing and change nothing.
                default: {
                    break;
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the static initializer's `classLoaded` call and replaces `instance` with a new
     * handler, which drops any state held by the previous one.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("om");
        GameMessageHandler.instance = new GameMessageHandler();
    }

    public static void staticSuperCleaningRoutine() {
        GameMessageHandler.instance = null;
    }
}
