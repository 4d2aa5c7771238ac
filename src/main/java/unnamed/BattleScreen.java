/*
 * Runs a turn-based battle on a 20x20 board as a lazily created singleton. startBattle must run
 * first: it resets the board and cursor, starts the turn clock and creates the static BattleState
 * that handleKeys, updateLogic, paint and playMove read. Local moves leave through playMove and
 * remote ones arrive through onRemoteMove. Each frame, handleKeys moves the cursor, updateLogic
 * picks the soft keys and paint draws the background, board, recent messages and names, then the
 * base soft keys. Leaving clears the players, shows the room scene and opens the result dialog.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class BattleScreen extends GameRoom {
	
	public static BattleScreen getInstance() {
		if (instance == null) return instance = new BattleScreen();
		return instance;
	}
	
	private static BattleScreen instance;
	private int[][] cells = new int[20][20];
	/**
	 * Drops by one on each updateLogic; room messages are painted only while it is above zero.
	 */
	private int messageTimer;
	private int cursorX = 10;
	private int cursorY = 10;
	private static BattleState battleData;
	
	static {CalraRel.classLoaded("le");}
	
	protected final void onReset() {
		onLeave();
	}
	
	protected final void onLeave() {
		resetPlayers();
		RoomScene.getInstance().onShow();
		Main.game.activeDialog = Main.game.resultScreen;
	}
	
	public final void playMove() {
		Main.game.clearKeys();
		// The method returns only when it is not our turn and there is no target; either one alone
		// lets the move go ahead.
		if (!BattleState.myTurn && battleData.target == null) return;
		// The turn holder stays cleared until onRemoteMove names the next player.
		turnPlayerId = -1;
		// A winning move keeps target after sending. Only the other path clears it.
		if (battleData.isWinningMove()) PacketSender.getInstance().sendWinningMove(roomId, tableId, 6, 10, 1,  0, battleData.target[0], battleData.target[1]);
		else {
			PacketSender.getInstance().sendMove(roomId, tableId, (byte) battleData.target[0], (byte) battleData.target[1]);
			battleData.target = null;
		}
	}
	
	public final void handleKeys() {
		battleData.handleKeys();
		// BattleState sees the keys before the base soft-key handling does.
		super.handleKeys();
		if (Main.game.keys[2]) {
			Main.game.clearKeys();
			cursorY--;
			// Moves on keys 2 and 8 wrap, so going below 0 gives 19; the moves on keys 4 and 6
			// stop at the edges instead.
			if (cursorY < 0) cursorY = 19;
		}
		else if (Main.game.keys[8]) {
			Main.game.clearKeys();
			cursorY++;
			if (cursorY > 19) cursorY = 0;
		}
		else if (Main.game.keys[4]) {
			Main.game.clearKeys();
			cursorX--;
			if (cursorX < 0) cursorX = 0;
		}
		else if (Main.game.keys[6]) {
			Main.game.clearKeys();
			cursorX++;
			if (cursorX > 19) cursorX = 19;
		}
	}
	
	public final void updateLogic() {
		if (messageTimer > 0) messageTimer--;
		// Soft keys are set again every frame. While playing, right is play and left is menu;
		// otherwise right is ok and there is no left item. Fire is always cleared.
		rightItem = playCommand;
		fireItem = null;
		if (!playing) {
			rightItem = okCommand;
			leftItem = null;
		}
		else leftItem = menuCommand;

		// The deadline is zeroed once the current time passes it, which ends further checks. With
		// a 30-second limit started at time t, it is zeroed after t+30000 ms.
		if (turnStartTime != 0) {
			currentTime = System.currentTimeMillis();
			if (currentTime > turnStartTime) turnStartTime = 0;
		}
		battleData.update();
	}
	
	public final void paint(Graphics g) {
		BaseScreen.paintBackground(g);
		battleData.paint(g);
		g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
		if (messageTimer > 0) {
			// Messages are drawn newest first, starting 65 pixels above the bottom and moving up
			// by lineHeight each.
			int y = Main.game.screenHeight - 65;
			Object object;
			for (int i = RoomScene.getInstance().messages.size()-1; i >= 0; i--) {
				object = RoomScene.getInstance().messages.elementAt(i);
				TextRenderer.small.draw(g,(String) object,10,y,0);
				y = y - BaseScreen.lineHeight;
			}
		}
		paintNames(g);
		// Translation and clip left by the board drawing are reset before the base paint.
		g.translate(-g.getTranslateX(),-g.getTranslateY());
		g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
		super.paint(g);
	}
	
	public final void onRemoteMove(int playerId, byte from, byte to, int nextId) {
		// turnSeconds holds the turn limit in seconds, as set by startBattle, so this restarts the
		// turn clock.
		turnStartTime = System.currentTimeMillis() + turnSeconds * 1000;
		turnPlayerId = nextId;
		// A move by the local player only sets ownMoveRelayed. Anyone else's move is applied to the
		// board.
		if (playerId == Main.session.player.id) battleData.ownMoveRelayed = true;
		else battleData.applyRemoteMove(from, to);
	}
	
	public final void startBattle(int firstPlayerId, int turnLimit) {
		playing = true;
		rightItem = playCommand;
		leftItem = menuCommand;
		turnPlayerId = firstPlayerId;//who go first
		turnSeconds= turnLimit;//turn limit
		cursorX = 10;
		cursorY = 10;
		for (int i = 0; i < 20; i++)
			for (int j = 0; j < 20; j++)
				cells[i][j] = -1;
		turnStartTime = System.currentTimeMillis() + turnLimit * 1000;
		// Fresh state for each battle. playMove, updateLogic and paint all read it without a null
		// check.
		battleData = new BattleState();//initialize battleState
		if (firstPlayerId == Main.session.player.id) RoomScene.getInstance().showNotice("Bạn đánh trước.");
		else {
			battleData.opponentFirst = true;
			RoomScene.getInstance().showNotice("Đối thủ đánh trước.");
		}
	}
	
	public final String getPlayerName(int id) {
		for (int i = 0; i < players.size(); i++) {
			Avatar p = (Avatar) players.elementAt(i);
			if (p.id == id) return p.name;
		}
		// An unknown id gives an empty name.
		return "";
	}
	
	public final void onMessage(String text) {
		// Blank or whitespace-only text is dropped. Other text shows as a local bubble before it
		// is sent to the table.
		if (text.trim().equals("")) return;
		RoomScene.getInstance().showChatBubble(Main.session.player.id, text);
		NetworkSender.getInstance().sendTableChat(roomId,tableId,text);
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("le");}
	
	public static void staticSuperCleaningRoutine() {
		// With instance cleared, the next getInstance builds a new screen.
		instance = null;
		battleData = null;
	}
	
}
