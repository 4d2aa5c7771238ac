package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * Caro's game packets (InputModeNormal hands them over at a Caro table), all [b room, b table, ...]:
 * 20 [.., b secondsPerMove, i firstId] start; 21 [.., i moverId, b col, b row, i nextId] a move;
 * 22 [.., i winnerId, b col, b row] the winning move; 23 [.., i loserId] out of time;
 * 24 [..] a draw offer; 25 [..] the draw accepted; 26 [..] refused; 27 [.., i loserId] surrender;
 * 37 [n x (b kind 1/-1/0, i id, i experience, i money)] the results (no room and table).
 */
public final class BattleMessageHandler implements PacketHandler2 {

    /**
     * Battle List Controller
     */
    private TableController battleList;
    public static BattleMessageHandler instance;


    /**
     * Constructor
     */
    public BattleMessageHandler() {
        battleList = new TableController();
    }


    /**
     * Handle the given packet. This is the central
     * point for processing an incoming packet.
     */
    public final void handlePacket(Packet packet) {
        try {
            String message = "";
            switch (packet.type) {
                case 20: { // On start game
                    byte gameId = packet.getReader().readByte();
                    byte player = packet.getReader().readByte();
                    byte turn = packet.getReader().readByte();
                    int color = packet.getReader().readInt();
                    byte currentPlayer = turn;
                    int currentColor = color;

                    byte currentOpponent = gameId;
                    byte currentGameId = player;

                    Main.game.closeDialog();
                    if (ReadyScreen.getInstance().gameIndex == currentGameId
                            && ReadyScreen.getInstance().gameId == currentOpponent) {
                        Main.game.pendingItems.removeAllElements();

                        GomokuBoard.getInstance().players = ReadyScreen.getInstance().players;
                        GomokuBoard.getInstance().gameId = ReadyScreen.getInstance().gameId;
                        GomokuBoard.getInstance().gameIndex = ReadyScreen.getInstance().gameIndex;
                        GomokuBoard.getInstance().startTurn(currentColor, currentPlayer);
                        GomokuBoard.getInstance().onShow();
                    }
                }
                break;
                case 21: { // On move
                    byte gameId = packet.getReader().readByte();
                    byte player = packet.getReader().readByte();
                    int color = packet.getReader().readInt();
                    byte row = packet.getReader().readByte();
                    byte column = packet.getReader().readByte();
                    int time = packet.getReader().readInt();
                    byte currentColumn = column;
                    byte currentRow = row;
                    int currentColor = color;
                    byte currentOpponent = gameId;
                    byte currentPlayer = player;
                    int currentTime = time;

                    if (GomokuBoard.getInstance().gameIndex == currentPlayer
                            && GomokuBoard.getInstance().gameId == currentOpponent) {
                        GomokuBoard.getInstance().applyRemoteMove(currentColor, currentRow, currentColumn, currentTime);
                    }
                }
                break;
                case 22: { // On player win
                    byte gameId = packet.getReader().readByte();
                    byte player = packet.getReader().readByte();
                    int color = packet.getReader().readInt();
                    byte row = packet.getReader().readByte();
                    byte column = packet.getReader().readByte();
                    byte currentRow = row;
                    int currentColor = color;
                    byte currentOpponent = gameId;
                    byte currentPlayer = player;
                    if (GomokuBoard.getInstance().gameIndex == currentPlayer
                            && GomokuBoard.getInstance().gameId == currentOpponent) {
                        GomokuBoard.getInstance().applyRemoteMove(currentColor, currentRow, column, -1);
                        Player2 winner = Player2.findById(GomokuBoard.getInstance().players, currentColor);
                        String winnerName = winner != null ? winner.name : "";
                        GomokuBoard.getInstance().showMessage(
                                new StringBuffer(String.valueOf(winnerName))
                                        .append(" đã chiến thắng").toString());
                        ReadyScreen.getInstance().clearReady();
                    }
                }
                break;
                case 23: { // On player timeout
                    byte gameId = packet.getReader().readByte();
                    byte player = packet.getReader().readByte();
                    int color = packet.getReader().readInt();
                    byte currentOpponent = gameId;
                    byte currentPlayer = player;
                    int currentColor = color;
                    if (GomokuBoard.getInstance().gameIndex == currentPlayer
                            && GomokuBoard.getInstance().gameId == currentOpponent) {
                        if (currentColor == Main.session.player.id) {
                            GomokuBoard.getInstance().showMessage("Bạn thua do hết giờ mà ko đánh");
                        } else {
                            GomokuBoard.getInstance().showMessage("Bạn thắng do đối phương hết giờ mà ko đánh.");
                        }
                        ReadyScreen.getInstance().clearReady();
                    }
                }
                break;
                case 24: { // Draw offer

                    byte gameId = packet.getReader().readByte();
                    byte player = packet.getReader().readByte();

                    TableController controller = battleList;

                    byte currentOpponent = player;
                    byte currentPlayer = gameId;
                    TableController currentController = controller;
                    if (GomokuBoard.getInstance().gameIndex == currentOpponent
                            && GomokuBoard.getInstance().gameId == currentPlayer) {
                        Vector options = new Vector();

                        options.addElement(new MenuItem("Không", new ReloadRoomsAction(currentController)));
                        options.addElement(new MenuItem("Có", new OpenRoomsAction(currentController)));

                        Main.game.showDialog("Đối thủ muốn xin hòa. bạn đồng ý hòa không?", options);
                    }
                }
                break;
                case 25: { // Accept draw
                    byte gameId = packet.getReader().readByte();
                    byte player = packet.getReader().readByte();
                    if (GomokuBoard.getInstance().gameIndex == player && GomokuBoard.getInstance().gameId == gameId) {
                        GomokuBoard.getInstance().showMessage("Ván hòa.");
                        ReadyScreen.getInstance().clearReady();
                    }
                }
                break;
                case 26: { // Reject draw
                    byte roomId = packet.getReader().readByte();
                    byte gameId = packet.getReader().readByte();
                    if (GomokuBoard.getInstance().gameIndex == gameId && GomokuBoard.getInstance().gameId == roomId) {
                        ReadyScreen.getInstance().showMessage2("Đối thủ không đồng ý");
                    }
                }
                break;
                case 27: { // Game result
                    byte gameId = packet.getReader().readByte();
                    byte player = packet.getReader().readByte();
                    int color = packet.getReader().readInt();
                    byte currentPlayer = gameId;
                    byte currentOpponent = player;
                    int currentColor = color;
                    if (GomokuBoard.getInstance().gameIndex == currentOpponent
                            && GomokuBoard.getInstance().gameId == currentPlayer) {
                        if (currentColor == Main.session.player.id) {
                            message = "Bạn thua";
                        } else {
                            message = "Bạn thắng";
                        }
                        GomokuBoard.getInstance().showMessage(message);
                        ReadyScreen.getInstance().clearReady();
                    }
                }
                break;
                case 37: {
                    Vector temp = new Vector();
                    while (packet.getReader().available() > 0) {
                        ItemInfo2 item = new ItemInfo2();
                        item.kind = packet.getReader().readByte();
                        item.price = packet.getReader().readInt();
                        item.level = packet.getReader().readInt();
                        item.stock = packet.getReader().readInt();
                        temp.addElement(item);
                    }
                    TableController.applyResults(temp);
                }
                break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    static {
        CalraRel.classLoaded("ql");
        instance = new BattleMessageHandler();
    }


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ql");
        instance = new BattleMessageHandler();
    }


    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
