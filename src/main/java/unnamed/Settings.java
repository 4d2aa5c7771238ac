package unnamed;

import java.util.Vector;

/**
 * The settings of the game ("Cài đặt.."), kept in the "setting" record: flags[0] 1 = music off,
 * flags[1] 1 = place markers on the map hidden. show() lists them in the menu; choosing one
 * flips it, saves, applies and shows the list again.
 */
public final class Settings {
	private static final String RECORD = "setting";
	private static Settings instance;

	public byte[] flags = new byte[2];

	public static Settings getInstance() {
		if (instance == null) {
			instance = new Settings();
			instance.load();
		}
		return instance;
	}

	private void load() {
		byte[] data = GameUtils.loadRecord(RECORD);
		if (data != null) {
			for (int i = 0; i < flags.length && i < data.length; i++) flags[i] = data[i];
		}
	}

	/** Reads the saved settings again and applies them (after login). */
	public void refresh() {
		load();
		MusicPlayer.setVolume(flags[0] == 1 ? 0 : 3);
	}

	public void show() {
		Vector items = new Vector();
		items.addElement(new MenuItem(flags[0] == 1 ? "Nhạc: Tắt" : "Nhạc: Bật", new SettingToggleAction(this, 0)));
		items.addElement(new MenuItem(flags[1] == 1 ? "Chỉ dẫn: Ẩn" : "Chỉ dẫn: Hiện", new SettingToggleAction(this, 1)));
		Main.game.menu.showList(items, 0);
	}

	void toggle(int index) {
		flags[index] = (byte) (flags[index] == 1 ? 0 : 1);
		try {
			GameUtils.saveRecord(RECORD, flags);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (index == 0) MusicPlayer.setVolume(flags[0] == 1 ? 0 : 3);
		show();
	}
}
