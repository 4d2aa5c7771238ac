/*
 * Drives a table's waiting room: it paints players and chat lines, chooses the start or ready
 * command, and sends the start request. updateLogic runs each frame. It decays a horizontal shake
 * that paint applies to the players, and it switches the right-hand command between start for the
 * owner and ready for everyone else, blinking each when action is due. The single instance is
 * created lazily by getInstance and rebuilt after staticSuperCleaningRoutine.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RoomScene extends GameRoom {
    private static RoomScene instance;
    private int shakeOffset;
    /**
     * Chat lines painted at the bottom left; onShow clears them each time the room opens.
     */
    Vector messages = new Vector();
    private int cooldown = 0;
    private static String lastText;

    static {
        CalraRel.classLoaded("tz");
        lastText = null;
    }

    public static RoomScene getInstance() {
        return instance == null ? (instance = new RoomScene()) : instance;
    }

    /**
     * Positions the bubble from a copy of the avatar, so the real player's coordinates stay
     * unchanged. During a battle the copy is moved to the screen centre, at y 30 for other players
     * and 40 px above the bottom for the local player. Nothing shows when playerId is not among
     * the players.
     */
    public final void showChatBubble(int playerId, String text) {
        for (int i = 0; i < this.players.size(); ++i) {
            Avatar copy = new Avatar();
            Avatar source = (Avatar) this.players.elementAt(i);
            copy.x = source.x;
            copy.y = source.y;
            copy.id = source.id;
            copy.name = source.name;
            if (BattleScreen.getInstance().playing) {
                copy.x += Camera.offsetX;
                copy.y += Camera.offsetY;
                int seat;
                if ((seat = Avatar.indexOfPlayer(this.players, playerId)) == -1) {
                    return;
                }

                copy.x = Main.game.centerX + Camera.offsetX;
                if (copy.id != Main.session.player.id) {
                    copy.y = 30;
                } else {
                    copy.y = Main.game.screenHeight - 40;
                }
            }

            if (copy.id == playerId) {
                Main.game.park.chatBubble.show(50, text, copy);
                break;
            }
        }
    }

    protected final void tryStartGame() {
        for (int i = 0; i < this.players.size(); ++i) {
            Avatar player;
            // Every seat must be occupied (id not -1) and hold either the local player or a ready
            // player. The first seat that fails this shows a notice and stops the start.
            if (((player = (Avatar) this.players.elementAt(i)).id == Main.session.player.id || player.ready) && player.id != -1) {
                continue;
            }

            showNotice("Không s.sàng");
            return;
        }

        // Starting is also refused when the table's bet exceeds the local player's money.
        if (this.bet > Main.session.player.getMoney()) {
            Main.game.showAlert("Bạn không thể bắt đầu do không đủ tiền cược.", false);
            return;
        }

        Main.game.showLoading("Đang bắt đầu");
        NetworkSender.getInstance().sendStartGame(this.roomId, this.tableId);
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        Main.game.world.paint(g);
        // Only the info panel and the players shake; the translation is then undone so chat and
        // the base screen draw in place.
        g.translate(this.shakeOffset, 0);
        super.paintInfo(g);
        super.paintPlayers(g);
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        int y = Main.game.screenHeight - 65;

        // The newest message, last in the vector, sits at screenHeight - 65, and each older one
        // sits one lineHeight higher.
        for (int i = this.messages.size() - 1; i >= 0; --i) {
            TextRenderer.medium.draw(g, (String) this.messages.elementAt(i), 10, y, 0);
            y -= BaseScreen.lineHeight;
        }

        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        super.paint(g);
    }

    public final void handleKeys() {
        super.handleKeys();
    }

    public final void onShow() {
        this.messages.removeAllElements();
        super.onShow();
    }

    public final void updateLogic() {
        super.updateLogic();
        if (this.cooldown > 0) {
            --this.cooldown;
        }

        if (this.shakeOffset != 0) {
            // Halves the offset toward zero each frame: 8 becomes 4, 2, 1, then 1 + (-1 >> 1) = 0.
            // A negative offset stalls at -1, because (1 >> 1) is 0, hence the check below.
            this.shakeOffset += -this.shakeOffset >> 1;
        }

        if (this.shakeOffset == -1) {
            this.shakeOffset = 0;
        }

        int allReady;
        Avatar player;
        if (this.ownerId == Main.session.player.id) {
            super.rightItem = super.startCommand;
            super.startCommand.label = "Bắt đầu";
            allReady = 1;

            // Only seats 0 and 1 are checked, so players must hold at least two entries.
            for (int i = 0; i < 2; ++i) {
                player = (Avatar) this.players.elementAt(i);
                if (player.id == -1) {
                    allReady = 0;
                } else if (player.id != Main.session.player.id && !player.ready) {
                    allReady = 0;
                }
            }

            // The marked label shows on frames whose count mod 10 is 6..9, which makes it blink.
            if (allReady != 0 && Main.game.frameCount % 10 > 5) {
                super.startCommand.label = "#Bắt đầu$";
            }
        } else {
            super.rightItem = super.readyCommand;
            super.readyCommand.label = "Sẵn sàng";

            for (int i = 0; i < 2; ++i) {
                player = (Avatar) this.players.elementAt(i);
                if (player.id == Main.session.player.id) {
                    if (!player.ready) {
                        if (Main.game.frameCount % 10 > 5) {
                            super.readyCommand.label = "#Sẵn sàng$";
                        }
                    } else {
                        // Once the local player is ready, the label changes to Không s.sàng.
                        super.readyCommand.label = "Không s.sàng";
                    }
                }
            }
        }

        // Cleared after the base update on every frame.
        super.fireItem = null;
    }

    /**
     * Creates a new Bubble on each call.
     */
    public static void showNotice(String text) {
        Bubble bubble;
        (bubble = new Bubble()).setText(text);
        bubble.show(100, -1);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tz");
        lastText = null;
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        lastText = null;
    }
}
