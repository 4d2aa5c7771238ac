package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * Handles in-game table packets. Every case reads its fields in fixed wire order before it checks
 * anything, so a packet for another table is still fully parsed and then ignored.
 */
public final class GameMessageHandler implements PacketHandler2 {
    public static GameMessageHandler instance;
    private RoomManager gameState = new RoomManager();

    static {
        CalraRel.classLoaded("om");
        instance = new GameMessageHandler();
    }

    /**
     * Any read or cast failure is logged by the catch below and ends this packet. Steps already
     * done, such as a closed dialog, are not undone.
     */
    public final void handlePacket(Packet packet0) {
        try {
            switch(packet0.type) {
                case 20: {
                    byte gameId = packet0.getReader().readByte();
                    byte gameIndex = packet0.getReader().readByte();
                    byte state = packet0.getReader().readByte();
                    Vector slots = new Vector();
                    for(int i = 0; i < 9; ++i) {
                        slots.addElement(
                                new PlayerSlot(packet0.getReader().readByte()));
                    }

                    // Java evaluates arguments left to right, so the first of the two trailing
                    // ints on the wire goes to the fifth parameter and the second to the sixth.
                    RoomManager.resetRoom(gameIndex, gameId, state, slots,
                            packet0.getReader().readInt(), packet0.getReader().readInt());
                    break;
                }
                case 21: {
                    byte gameId = packet0.getReader().readByte();
                    byte gameIndex = packet0.getReader().readByte();
                    int firstValue = packet0.getReader().readInt();
                    int secondValue = packet0.getReader().readInt();
                    // The trailing byte is on the wire only when moveType is not -1; otherwise
                    // moveValue stays 0.
                    byte moveType = packet0.getReader().readByte();
                    byte moveValue = 0;
                    if(moveType != -1) {
                        moveValue = packet0.getReader().readByte();
                    }

                    // The dialog is closed even when the move belongs to another table.
                    Main.game.closeDialog();
                    // The move is applied only when both gameIndex and gameId match the current
                    // room.
                    if(RoomState.getInstance().gameIndex == gameIndex
                            && RoomState.getInstance().gameId == gameId) {
                        RoomState.getInstance().applyMove(firstValue, secondValue, moveType, moveValue);
                    }
                    break;
                }
                case 49: {
                    byte gameId = packet0.getReader().readByte();
                    byte gameIndex = packet0.getReader().readByte();
                    int firstValue = packet0.getReader().readInt();
                    int secondValue = packet0.getReader().readInt();
                    CalraRel.out.println("name: " + Main.session.player.name);
                    if(RoomState.getInstance().gameIndex == gameIndex
                            && RoomState.getInstance().gameId == gameId) {
                        RoomState.getInstance().setRoundResult(firstValue, secondValue);
                    }
                    break;
                }
                // Layout is 4 ints, then 4 score ints, then card bytes up to the end of the
                // packet. Slots left unfilled keep -1.
                case 51: {
                    byte gameId = packet0.getReader().readByte();
                    byte gameIndex = packet0.getReader().readByte();
                    int[] firstValues = new int[4];
                    for(int i = 0; i < 4; ++i) {
                        firstValues[i] = packet0.getReader().readInt();
                    }

                    int[] scores = new int[4];
                    for(int i = 0; i < 4; ++i) {
                        scores[i] = packet0.getReader().readInt();
                    }

                    int[][] cards = new int[4][11];
                    for(int i = 0; i < 4; ++i) {
                        for(int k = 0; k < 11; ++k) {
                            cards[i][k] = -1;
                        }
                    }

                    // -1 separates the rows of the list
                    int row = 0;
                    int column = 0;
                    // Rows past the fourth merge into the fourth, with its column reset. Values
                    // past the eleventh keep overwriting the last slot.
                    while(packet0.getReader().available() > 0) {
                        byte value = packet0.getReader().readByte();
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
                    if(RoomState.getInstance().gameIndex == gameIndex
                            && RoomState.getInstance().gameId == gameId) {
                        RoomState.getInstance().setResults(scores, cards);
                    }
                    break;
                }
                case 52: {
                    // Returns before reading the body when no game is in progress; the unread rest
                    // of the packet is dropped with it.
                    if(!RoomState.getInstance().playing) {
                        break;
                    }

                    byte gameId = packet0.getReader().readByte();
                    byte gameIndex = packet0.getReader().readByte();
                    int playerId = packet0.getReader().readInt();
                    int amount = packet0.getReader().readInt();
                    String message = packet0.getReader().readUTF();
                    if(RoomState.getInstance().gameIndex != gameIndex
                            || RoomState.getInstance().gameId != gameId) {
                        break;
                    }

                    GameRoom room = RoomState.getInstance();
                    for(int i = 0; i < room.players.size(); ++i) {
                        Player2 player = (Player2)room.players.elementAt(i);
                        // The loop does not stop at a match, so every entry with this id gets the
                        // amount. Entries with id -1 are skipped even if playerId is -1.
                        if(player != null && player.id != -1 && player.id == playerId) {
                            player.setMoney(player.getMoney() + amount);
                            // Keeps the session's own balance equal to the room copy when the
                            // change is for the local player.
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
                    byte gameId = packet0.getReader().readByte();
                    byte gameIndex = packet0.getReader().readByte();
                    byte mode = packet0.getReader().readByte();
                    int firstValue = packet0.getReader().readInt();
                    int secondValue = packet0.getReader().readInt();
                    int thirdValue = packet0.getReader().readInt();
                    // Both arrays start filled with -1 so that unsent entries read as empty.
                    int[][] hands = new int[4][4];
                    int[][] melds = new int[4][3];
                    for(int i = 0; i < 4; ++i) {
                        for(int k = 0; k < 4; ++k) {
                            hands[i][k] = -1;
                            if(k < 3) {
                                melds[i][k] = -1;
                            }
                        }
                    }

                    int row = 0;
                    int column = 0;
                    // Each of the 4 meld rows takes at most 3 bytes. A -1 or -2 ends that row
                    // early and is consumed; a full row has no terminator.
                    for(int i = 0; i < 4; ++i) {
                        for(int k = 0; k < 3; ++k) {
                            byte value = packet0.getReader().readByte();
                            if(value == -2) {
                                break;
                            }

                            if(value == -1) {
                                break;
                            }

                            melds[i][k] = value;
                        }
                    }

                    // Hand bytes follow the melds up to the end of the packet, with -1 moving to
                    // the next row while row is below 3. Past the fourth column the last slot is
                    // overwritten.
                    while(packet0.getReader().available() > 0) {
                        byte value = packet0.getReader().readByte();
                        if(row < 3 && value == -1) {
                            ++row;
                            column = 0;
                        }
                        else {
                            hands[row][column] = value;
                            if(column < 3) {
                                ++column;
                            }
                        }
                    }

                    if(RoomState.getInstance().gameIndex == gameIndex
                            && RoomState.getInstance().gameId == gameId) {
                        RoomState.getInstance().setTable(mode, firstValue, secondValue, hands,
                                melds, thirdValue);
                    }
                    break;
                }
                case 63: {
                    byte gameId = packet0.getReader().readByte();
                    byte gameIndex = packet0.getReader().readByte();
                    byte turn = packet0.getReader().readByte();
                    Main.game.closeDialog();
                    if(RoomState.getInstance().gameIndex == gameIndex
                            && RoomState.getInstance().gameId == gameId) {
                        RoomState.getInstance().setTurn(turn);
                    }
                    break;
                }
                case 64: {
                    byte gameId = packet0.getReader().readByte();
                    byte gameIndex = packet0.getReader().readByte();
                    int value = packet0.getReader().readInt();
                    boolean flag = packet0.getReader().readBoolean();
                    // extra is on the wire only when flag is true; otherwise it stays 0.
                    byte extra = 0;
                    if(flag) {
                        extra = packet0.getReader().readByte();
                    }

                    byte phase = packet0.getReader().readByte();
                    Main.game.closeDialog();
                    if(RoomState.getInstance().gameIndex == gameIndex
                            && RoomState.getInstance().gameId == gameId) {
                        RoomState.getInstance().applyRoomInfo(flag, extra, value,
                                phase);
                    }
                    break;
                }
                case 65: {
                    byte gameId = packet0.getReader().readByte();
                    byte gameIndex = packet0.getReader().readByte();
                    int value = packet0.getReader().readInt();
                    boolean firstFlag = packet0.getReader().readBoolean();
                    boolean secondFlag = packet0.getReader().readBoolean();
                    int[] totals = new int[4];
                    for(int i = 0; i < 4; ++i) {
                        totals[i] = packet0.getReader().readInt();
                    }

                    int[] cards = new int[12];
                    for(int i = 0; i < 12; ++i) {
                        cards[i] = -1;
                    }

                    int count = 0;
                    // Reads card bytes until the packet is exhausted; untouched slots stay -1.
                    while(packet0.getReader().available() > 0) {
                        cards[count] = packet0.getReader().readByte();
                        ++count;
                    }

                    Main.game.closeDialog();
                    if(RoomState.getInstance().gameIndex == gameIndex
                            && RoomState.getInstance().gameId == gameId) {
                        RoomState.getInstance().applyBoard(firstFlag, cards, secondFlag,
                                value);
                    }
                    break;
                }
                case 67: {
                    byte gameId = packet0.getReader().readByte();
                    byte gameIndex = packet0.getReader().readByte();
                    boolean started = packet0.getReader().readBoolean();
                    // seat is sent only when started is true; otherwise it stays -1.
                    byte seat = -1;
                    if(started) {
                        seat = packet0.getReader().readByte();
                    }

                    Main.game.closeDialog();
                    if(RoomState.getInstance().gameIndex == gameIndex
                            && RoomState.getInstance().gameId == gameId) {
                        RoomState.getInstance().applyStart(started, seat);
                    }
                    break;
                }
                case 68: {
                    byte gameId = packet0.getReader().readByte();
                    byte gameIndex = packet0.getReader().readByte();
                    byte phase = packet0.getReader().readByte();
                    Main.game.closeDialog();
                    if(RoomState.getInstance().gameIndex == gameIndex
                            && RoomState.getInstance().gameId == gameId) {
                        RoomState.getInstance().applyPhase(phase);
                    }
                    break;
                }
                case 69: {
                    byte gameId = packet0.getReader().readByte();
                    byte gameIndex = packet0.getReader().readByte();
                    int timeLeft = packet0.getReader().readInt();
                    int[] values = new int[4];
                    for(int i = 0; i < 4; ++i) {
                        values[i] = packet0.getReader().readInt();
                    }

                    if(RoomState.getInstance().gameIndex == gameIndex
                            && RoomState.getInstance().gameId == gameId) {
                        RoomState.getInstance().setTimeLeft(timeLeft);
                    }
                    break;
                }
                case 70: {
                    byte gameId = packet0.getReader().readByte();
                    byte gameIndex = packet0.getReader().readByte();
                    packet0.getReader().readInt();
                    if(RoomState.getInstance().gameIndex == gameIndex
                            && RoomState.getInstance().gameId == gameId) {
                        RoomState.getInstance().onTimeout();
                    }
                    break;
                }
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
     * Repeats the static initializer's work; the two must be kept in step.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("om");
        GameMessageHandler.instance = new GameMessageHandler();
    }

    /**
     * Drops the shared instance; staticClinitSuperClone creates a new one.
     */
    public static void staticSuperCleaningRoutine() {
        GameMessageHandler.instance = null;
    }
}
