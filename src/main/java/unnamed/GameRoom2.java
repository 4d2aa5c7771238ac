package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The Tiến lên table, kept as one shared instance. So far it is the plain room: the table map
 * with its seats and the owner's and ready marks, "Bắt đầu" for the owner and "Sẵn sàng" for the
 * others; the cards are not dealt here yet.
 */
public final class GameRoom2 extends GameRoom {
    private static GameRoom2 instance;

    public static GameRoom2 getInstance() {
        if (instance == null) {
            instance = new GameRoom2();
        }
        return instance;
    }

    public final void updateLogic() {
        super.updateLogic();
        if (this.ownerId == Main.session.player.id) {
            this.rightItem = this.startCommand;
        } else {
            this.rightItem = this.readyCommand;
            Player2 me = Player2.findById(this.players, Main.session.player.id);
            this.readyCommand.label = me != null && me.ready ? "Không s.sàng" : "Sẵn sàng";
            // Readiness cannot be withdrawn while the countdown set by tryReady runs.
            if (me != null && me.ready && this.countdown > 0) {
                this.rightItem = null;
            }
        }
        this.fireItem = null;
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        paintTable(g);
        if (!this.playing && !this.gameInProgress) {
            paintPlayers(g);
        }
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        super.paint(g);
    }
}
