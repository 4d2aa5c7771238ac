package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Tabbed item panel shown over the screen that opened it (screenBelow). A tab is either a grid
 * of MenuItems, each drawn by its paint(g, x, y), or, when the tab has no list, one item of the
 * pages vector drawn as the whole page. Arrows move the selection; up from the top row reaches the
 * tab strip, where left and right change the tab. The centre key runs the selected item's action
 * under the item's label; the selected item's onSelect may add detail lines (showInfo) and a
 * preview (showPanel). "Đóng" returns to the screen underneath.
 */
public final class ItemPanel extends BaseScreen {

	private static final int CELL = 26;
	private static ItemPanel instance;

	/** Index of the selected item in the current tab's list; -1 while the tab strip is selected. */
	public int selectedIndex;
	public int tabIndex;
	public Vector[] lists;
	/** The way back to screenBelow; null while the panel is closed. */
	public MenuItem returnItem;
	/** The screen the panel was opened over. */
	public BaseScreen screenBelow;
	public boolean open;
	/** Set, the next way back is skipped once. */
	public boolean skipNext;

	private String[] titles;
	private int tabCount;
	private Vector pages;
	private Vector info;
	private Avatar preview;
	private int scrollRow;
	private final MenuItem backItem;
	private final MenuItem selectItem;

	public static ItemPanel getInstance() {
		if (instance == null) instance = new ItemPanel();
		return instance;
	}

	private ItemPanel() {
		backItem = new MenuItem("", new ItemPanelBackAction(this));
		selectItem = new MenuItem("Chọn", null);
		leftItem = new MenuItem("Đóng", new CloseItemPanelAction(this));
		titles = new String[0];
	}

	/** Closes the panel and goes back to the screen underneath. */
	static void close(ItemPanel d) {
		d.close();
	}

	private void close() {
		open = false;
		info = null;
		preview = null;
		MenuItem back = returnItem;
		returnItem = null;
		if (back != null) back.action.run();
	}

	/** Opens the panel over the current screen; nothing happens while it is already shown. */
	public void show() {
		if (Main.game.currentScreen == this) return;
		screenBelow = Main.game.currentScreen;
		returnItem = backItem;
		skipNext = false;
		open = true;
		onShow();
	}

	/** Empties the panel. */
	public void clear() {
		titles = new String[0];
		tabCount = 0;
		lists = null;
		pages = null;
		info = null;
		preview = null;
		tabIndex = 0;
		scrollRow = 0;
		select(-1);
	}

	public void showTabs(String[] titles, int tabCount, Vector[] lists) {
		showTabs(titles, tabCount, lists, null);
	}

	/** Fills the tabs and opens the panel on the first; pages holds the pages of tabs without a list. */
	public void showTabs(String[] titles, int tabCount, Vector[] lists, Vector pages) {
		this.titles = titles;
		this.tabCount = tabCount;
		this.lists = lists;
		this.pages = pages;
		tabIndex = 0;
		scrollRow = 0;
		show();
		select(list() != null && list().size() > 0 ? 0 : -1);
	}

	/** Detail lines shown under the grid, for the selected item. */
	public void showInfo(Vector lines) {
		info = lines;
	}

	/** A player drawn with its feet at its x, y in the panel, beside the grid (the fitting preview). */
	public void showPreview(Avatar player) {
		preview = player;
	}

	private Vector list() {
		if (lists == null || tabIndex >= lists.length) return null;
		return lists[tabIndex];
	}

	private void select(int index) {
		selectedIndex = index;
		info = null;
		preview = null;
		Vector list = list();
		if (index >= 0 && list != null && index < list.size()) {
			MenuItem item = (MenuItem) list.elementAt(index);
			selectItem.label = item.label != null && item.label.length() > 0 ? item.label : "Chọn";
			selectItem.action = item.action;
			rightItem = selectItem;
			item.onSelect();
		} else {
			rightItem = null;
		}
	}

	private void changeTab(int step) {
		if (tabCount < 2) return;
		tabIndex = (tabIndex + step + tabCount) % tabCount;
		scrollRow = 0;
		select(-1);
	}

	private int columns() {
		int width = Main.game.screenWidth - 20;
		// A preview takes the right part of the panel.
		if (preview != null && width > 96) width = 96;
		int n = width / CELL;
		return n < 1 ? 1 : n;
	}

	public void updateLogic() {
		if (screenBelow != null && screenBelow != this) screenBelow.updateLogic();
		// Items may have been taken out of the list by an action.
		Vector list = list();
		if (selectedIndex >= 0 && (list == null || selectedIndex >= list.size())) {
			select(list != null && list.size() > 0 ? list.size() - 1 : -1);
		}
	}

	public void handleKeys() {
		boolean[] keys = Main.game.keys;
		Vector list = list();
		int n = list == null ? 0 : list.size();
		if (selectedIndex < 0) {
			if (keys[4]) {
				keys[4] = false;
				changeTab(-1);
			} else if (keys[6]) {
				keys[6] = false;
				changeTab(1);
			} else if (keys[8]) {
				keys[8] = false;
				if (n > 0) select(0);
			}
		} else {
			int cols = columns();
			if (keys[4]) {
				keys[4] = false;
				if (selectedIndex > 0) select(selectedIndex - 1);
			} else if (keys[6]) {
				keys[6] = false;
				if (selectedIndex < n - 1) select(selectedIndex + 1);
			} else if (keys[2]) {
				keys[2] = false;
				if (selectedIndex >= cols) select(selectedIndex - cols);
				else if (tabCount > 1) select(-1);
			} else if (keys[8]) {
				keys[8] = false;
				if (selectedIndex + cols < n) select(selectedIndex + cols);
				else if (selectedIndex / cols < (n - 1) / cols) select(n - 1);
			}
		}
		super.handleKeys();
	}

	public void paint(Graphics g) {
		if (screenBelow != null && screenBelow != this) screenBelow.paint(g);
		int w = Main.game.screenWidth;
		int h = Main.game.screenHeight;
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, w, h);
		int px = 4;
		int py = 4;
		int pw = w - 8;
		int ph = h - py - TextRenderer.small.height() - 14;
		String title = tabIndex < titles.length ? titles[tabIndex] : "";
		int slot = TextRenderer.small.stringWidth(title) + 16;
		if (slot < 40) slot = 40;
		WidgetPainter.drawListPanel(g, title, tabIndex, tabCount < 1 ? 1 : tabCount, px, py, pw, ph, slot, 0);
		// Content area inside the inner panel.
		int cx = px + 7;
		int cy = py + 22;
		int cw = pw - 14;
		int ch = ph - 28;
		g.setClip(cx - 2, cy - 2, cw + 4, ch + 4);
		int lineH = TextRenderer.small.height();
		int infoH = info == null ? 0 : info.size() * lineH + 4;
		Vector list = list();
		if (list != null) {
			int cols = columns();
			int rows = (ch - infoH) / CELL;
			if (rows < 1) rows = 1;
			int row = selectedIndex < 0 ? 0 : selectedIndex / cols;
			if (row < scrollRow) scrollRow = row;
			if (row >= scrollRow + rows) scrollRow = row - rows + 1;
			for (int i = scrollRow * cols; i < list.size() && i < (scrollRow + rows) * cols; i++) {
				int x = cx + (i % cols) * CELL;
				int y = cy + (i / cols - scrollRow) * CELL;
				if (i == selectedIndex) {
					WidgetPainter.drawFrame(g, x, y, CELL - 2);
				} else {
					g.setColor(0x29736B);
					g.drawRect(x, y, CELL - 2, CELL - 2);
				}
				((MenuItem) list.elementAt(i)).paint(g, x, y);
				g.setClip(cx - 2, cy - 2, cw + 4, ch + 4);
			}
			if (scrollRow > 0 || (scrollRow + rows) * cols < list.size()) {
				// Where the list goes on beyond the view.
				int total = (list.size() + cols - 1) / cols;
				g.setColor(WidgetPainter.borderColor);
				g.fillRect(cx + cw - 3, cy + (ch - infoH) * scrollRow / total, 3, (ch - infoH) * rows / total);
			}
		} else if (pages != null && tabIndex < pages.size()) {
			g.translate(cx, cy);
			((MenuItem) pages.elementAt(tabIndex)).paint(g, 0, 0);
			g.translate(-g.getTranslateX(), -g.getTranslateY());
		}
		g.setClip(cx - 2, cy - 2, cw + 4, ch + 4);
		if (preview != null) {
			g.translate(cx, cy);
			preview.draw(g, preview.x, preview.y);
			g.translate(-g.getTranslateX(), -g.getTranslateY());
		}
		if (info != null) {
			int y = cy + ch - info.size() * lineH;
			for (int i = 0; i < info.size(); i++) {
				TextRenderer.small.draw(g, (String) info.elementAt(i), cx, y + i * lineH, 0);
			}
		}
		super.paint(g);
	}
}
