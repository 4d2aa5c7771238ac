package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The board of Cờ tướng (Chinese chess), the game of BattleScreen: 9 files by 10 ranks, each side
 * with Tướng, 2 Sĩ, 2 Tượng, 2 Mã, 2 Xe, 2 Pháo and 5 Tốt; red (the first player) moves first and
 * is at the bottom of its own screen, black's screen shows the board turned round. The player
 * moves the cursor with the arrows; "Đánh" on an own piece picks it, on a square it may go to
 * makes the move (target), which BattleScreen sends; a move the rules forbid is refused here.
 * Rules: each piece's move, the palace and the river, blocked Mã and Tượng, the Pháo's screen,
 * no move that leaves the own Tướng in check or facing the other on an open file. A move that
 * leaves the opponent without a move (checkmate or stalemate) wins (isWinningMove).
 * Squares on the wire are rank * 9 + file, rank 0 black's back rank: 21/22 carry [from, to].
 */
public final class BattleState {
	/** The local player may pick a move now. */
	static boolean myTurn;
	/** The chosen move {from, to} for BattleScreen to send, else null. */
	int[] target;
	/** The opponent plays red, so this player plays black. */
	boolean opponentFirst;
	/** The server relayed this player's own move: update plays it. */
	boolean ownMoveRelayed;

	private static final String[] NAMES = {"", "Tg", "S", "T", "M", "X", "P", "B"};
	/** Pieces by square: 0 empty, 1..7 red Tướng, Sĩ, Tượng, Mã, Xe, Pháo, Tốt; negative black. */
	public final byte[] board = new byte[90];
	/** 1 when red is to move, -1 black. */
	private int toMove = 1;
	/** The cursor, in screen files and ranks. */
	private int cursorX = 4;
	private int cursorY = 7;
	private int picked = -1;
	/** The move handed to BattleScreen, until the server relays it. */
	private int[] sent;
	private int[] lastMove;
	private boolean wins;

	public BattleState() {
		byte[] back = {5, 4, 3, 2, 1, 2, 3, 4, 5};
		for (int c = 0; c < 9; c++) {
			board[c] = (byte) -back[c];
			board[81 + c] = back[c];
		}
		board[19] = board[25] = -6;
		board[64] = board[70] = 6;
		for (int c = 0; c < 9; c += 2) {
			board[27 + c] = -7;
			board[54 + c] = 7;
		}
		myTurn = false;
	}

	private int side() {
		return opponentFirst ? -1 : 1;
	}

	private void sync() {
		myTurn = BattleScreen.getInstance().playing && toMove == side() && sent == null;
	}

	/** The board's keys, before BattleScreen's: arrows move the cursor; select picks or moves. */
	void handleKeys() {
		sync();
		boolean[] keys = Main.game.keys;
		if (keys[2] && cursorY > 0) cursorY--;
		if (keys[8] && cursorY < 9) cursorY++;
		if (keys[4] && cursorX > 0) cursorX--;
		if (keys[6] && cursorX < 8) cursorX++;
		keys[2] = keys[8] = keys[4] = keys[6] = false;
		if (keys[5] && BattleScreen.getInstance().playing && !InputScreen.getInstance().active && !choose()) keys[5] = false;
	}

	/** "Đánh" on the cursor's square: true when it made a move for BattleScreen to send. */
	private boolean choose() {
		if (!myTurn) return false;
		int s = side();
		int at = s > 0 ? cursorY * 9 + cursorX : 89 - cursorY * 9 - cursorX;
		if (board[at] * s > 0) {
			picked = at;
			return false;
		}
		if (picked < 0) return false;
		if (!legal(board, picked, at, s)) {
			RoomScene.showNotice("Nước đi không hợp lệ");
			return false;
		}
		target = sent = new int[] {picked, at};
		byte[] after = play(board, picked, at);
		wins = !hasMove(after, -s);
		picked = -1;
		myTurn = false;
		return true;
	}

	public boolean isWinningMove() {
		return target != null && wins;
	}

	/** The opponent's move, as the server relays it. */
	public void applyRemoteMove(byte from, byte to) {
		move(from, to);
	}

	public void update() {
		if (ownMoveRelayed) {
			ownMoveRelayed = false;
			if (sent != null) move(sent[0], sent[1]);
			sent = null;
		}
		sync();
	}

	private void move(int from, int to) {
		if (from < 0 || from > 89 || to < 0 || to > 89) return;
		board[to] = board[from];
		board[from] = 0;
		toMove = -toMove;
		lastMove = new int[] {from, to};
		picked = -1;
	}

	/** A copy of the board after the move. */
	static byte[] play(byte[] b, int from, int to) {
		byte[] after = new byte[90];
		System.arraycopy(b, 0, after, 0, 90);
		after[to] = after[from];
		after[from] = 0;
		return after;
	}

	/** Whether side s (1 red, -1 black) may move the piece at from to to. */
	public static boolean legal(byte[] b, int from, int to, int s) {
		if (from < 0 || from > 89 || to < 0 || to > 89 || b[from] * s <= 0 || b[to] * s > 0) return false;
		return reaches(b, from, to) && !inCheck(play(b, from, to), s);
	}

	public static boolean hasMove(byte[] b, int s) {
		for (int from = 0; from < 90; from++) {
			if (b[from] * s <= 0) continue;
			for (int to = 0; to < 90; to++) if (legal(b, from, to, s)) return true;
		}
		return false;
	}

	/** Side s's Tướng is attacked, or faces the other Tướng with nothing between. */
	static boolean inCheck(byte[] b, int s) {
		int king = -1, other = -1;
		for (int i = 0; i < 90; i++) {
			if (b[i] == s) king = i;
			else if (b[i] == -s) other = i;
		}
		if (king < 0) return true;
		if (other >= 0 && other % 9 == king % 9 && between(b, king, other) == 0) return true;
		for (int i = 0; i < 90; i++) if (b[i] * s < 0 && b[i] != -s && reaches(b, i, king)) return true;
		return false;
	}

	/** Whether the piece at from goes to to by its own move (who holds to is not looked at). */
	static boolean reaches(byte[] b, int from, int to) {
		int s = b[from] > 0 ? 1 : -1;
		int c0 = from % 9, r0 = from / 9, c1 = to % 9, r1 = to / 9;
		int dc = c1 - c0, dr = r1 - r0, adc = Math.abs(dc), adr = Math.abs(dr);
		boolean palace = c1 >= 3 && c1 <= 5 && (s > 0 ? r1 >= 7 : r1 <= 2);
		switch (b[from] * s) {
			case 1:
				return adc + adr == 1 && palace;
			case 2:
				return adc == 1 && adr == 1 && palace;
			case 3:
				// two squares diagonally, the eye empty, not across the river
				return adc == 2 && adr == 2 && b[from + dr / 2 * 9 + dc / 2] == 0 && (s > 0 ? r1 >= 5 : r1 <= 4);
			case 4:
				// the leg: the square one step along the longer direction
				if (adc == 1 && adr == 2) return b[from + dr / 2 * 9] == 0;
				return adc == 2 && adr == 1 && b[from + dc / 2] == 0;
			case 5:
				return (dc == 0) != (dr == 0) && between(b, from, to) == 0;
			case 6:
				// moves as Xe, takes over exactly one piece
				return (dc == 0) != (dr == 0) && between(b, from, to) == (b[to] == 0 ? 0 : 1);
			case 7:
				// forward; sideways too once across the river
				if (dc == 0 && dr == -s) return true;
				return dr == 0 && adc == 1 && (s > 0 ? r0 <= 4 : r0 >= 5);
		}
		return false;
	}

	/** The pieces strictly between two squares of one file or rank. */
	static int between(byte[] b, int from, int to) {
		int step = from / 9 == to / 9 ? 1 : 9;
		if (to < from) step = -step;
		int n = 0;
		for (int i = from + step; i != to; i += step) if (b[i] != 0) n++;
		return n;
	}

	public void paint(Graphics g) {
		int cell = Math.min((Main.game.screenWidth - 8) / 9, (Main.game.screenHeight - 68) / 10);
		int x0 = (Main.game.screenWidth - 8 * cell) / 2, y0 = 20 + cell / 2;
		boolean black = side() < 0;
		g.setColor(0xE8C888);
		g.fillRect(x0 - cell / 2, y0 - cell / 2, 9 * cell, 10 * cell);
		g.setColor(0x603010);
		for (int r = 0; r < 10; r++) g.drawLine(x0, y0 + r * cell, x0 + 8 * cell, y0 + r * cell);
		for (int c = 0; c < 9; c++) {
			int y = c == 0 || c == 8 ? y0 + 9 * cell : y0 + 4 * cell;
			g.drawLine(x0 + c * cell, y0, x0 + c * cell, y);
			if (c > 0 && c < 8) g.drawLine(x0 + c * cell, y0 + 5 * cell, x0 + c * cell, y0 + 9 * cell);
		}
		for (int r = 0; r <= 7; r += 7) {
			g.drawLine(x0 + 3 * cell, y0 + r * cell, x0 + 5 * cell, y0 + (r + 2) * cell);
			g.drawLine(x0 + 5 * cell, y0 + r * cell, x0 + 3 * cell, y0 + (r + 2) * cell);
		}
		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
		g.setFont(font);
		int radius = cell / 2 - 1;
		for (int i = 0; i < 90; i++) {
			int x = x0 + (black ? 8 - i % 9 : i % 9) * cell, y = y0 + (black ? 9 - i / 9 : i / 9) * cell;
			if (lastMove != null && (i == lastMove[0] || i == lastMove[1])) {
				g.setColor(0x2060FF);
				g.drawRect(x - radius - 1, y - radius - 1, 2 * radius + 2, 2 * radius + 2);
			}
			if (board[i] == 0) continue;
			g.setColor(i == picked ? 0xFFFF80 : 0xFFF0D0);
			g.fillArc(x - radius, y - radius, 2 * radius, 2 * radius, 0, 360);
			g.setColor(board[i] > 0 ? 0xC00000 : 0x000000);
			g.drawArc(x - radius, y - radius, 2 * radius, 2 * radius, 0, 360);
			g.drawString(NAMES[Math.abs(board[i])], x, y - font.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
		}
		// the cursor blinks while it is this player's turn
		if (!myTurn || Main.game.frameCount % 10 < 6) {
			g.setColor(0x00A000);
			int x = x0 + cursorX * cell - cell / 2, y = y0 + cursorY * cell - cell / 2;
			g.drawRect(x, y, cell, cell);
			g.drawRect(x + 1, y + 1, cell - 2, cell - 2);
		}
	}
}
