/*
 * setupShop fills the item lists from the avatar store and copies the player's worn parts into a
 * separate preview avatar, and openShop loads the scene for the mode. In modes 0 and 1,
 * showCategoryMenu lists items in an ItemPanel whose rows are built with their item index, and
 * showItemMenu offers a try, buy or decline dialog. In mode 2 it opens the preview instead. There,
 * keys move the tab and cursors, updateLogic puts the current choice on the preview avatar every
 * tick, and paint shows it with name, level and price. buyItem applies a completed purchase to
 * both the player and the preview.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Shop screen where mode picks the item category and the scenery. In mode 2, items are tried on in
 * place across three tabs: hair, eyes and face.
 */
public final class SalonScreen extends BaseScreen
{
	private static SalonScreen instance;
	/**
	 * Set by setupShop; chooses the listed category and the scene openShop loads (13, 15 or 16).
	 */
	private int mode = 0;
	/**
	 * hairCursor, eyesCursor and faceCursor index hairs, eyes and faces; tabIndex 0, 1 or 2 picks
	 * which one the side keys move.
	 */
	int hairCursor = 0;
	int eyesCursor = 0;
	int tabIndex = 0;
	int faceCursor = 0;
	/**
	 * Filled only in modes 0 and 1; hairs and eyes are filled only in mode 2, and faces in every
	 * mode.
	 */
	public Vector items = new Vector();
	public Vector hairs = new Vector();
	public Vector eyes = new Vector();
	public Vector faces = new Vector();

	MenuItem buyButton;
	private MenuItem closeButton;
	private MenuItem selectButton;
	/**
	 * Preview avatar; trying items on changes only this copy.
	 */
	private Avatar closet;
	/**
	 * Counts paints from 0 to 7 to slide the tab arrows.
	 */
	private int animFrame = 0;
	private boolean confirmed;

	private int cameraY;
	private int rowHeight = 30;
	private int selectedRow;
	private int previewIndex;

	/**
	 * True while the mode-2 panel is open; keys then move cursors instead of the player.
	 */
	private boolean previewing = false;

	public final void onShow()
	{
		super.onShow();
	}

	public static SalonScreen getInstance()
	{
		if (instance == null)
			instance = new SalonScreen();
		return instance;
	}

	public SalonScreen()
	{
		new Random();
		this.buyButton = new MenuItem("Mua", new ShopPurchaseAction(this));
		this.closeButton = new MenuItem("Đóng", new ClosePreviewAction(this));
		this.selectButton = new MenuItem("Chọn", new ChooseMessageCommand(this));
	}

	/**
	 * Restores the exit command and leaves preview, keeping the cursors where they were.
	 */
	protected final void reset()
	{
		this.leftItem = Main.game.park.exitCommand;
		this.fireItem = null;
		this.rightItem = null;
		this.previewing = false;
	}

	/**
	 * Lists the items of a mode (0 shop category 1, 1 category 3, 2 the salon) for a gender. Items
	 * need a price above 0 and either that gender or gender 0 (both).
	 */
	public final void setupShop(int mode, int gender)
	{
		this.mode = mode;
		this.animFrame = 0;
		if (this.items != null)
			this.items.removeAllElements();
		this.eyes.removeAllElements();
		this.hairs.removeAllElements();
		this.faces.removeAllElements();
		for (int i = 0; i < Main.game.avatarStore.partInfos.length; i++)
		{
			Item item;
			if (((item = Main.game.avatarStore.partInfos[i]).price > 0) && ((gender == item.gender) || (item.gender == 0)))
			{
				if ((mode == 0) && (item.category == 1))
				{
					this.items.addElement(item);
				}
				else if ((mode == 1) && (item.category == 3))
				{
					this.items.addElement(item);
				}
				else if ((mode == 2) && (item.category == 2))
				{
					// Category-2 items of any other type are listed only if they are type 30.
					if (item.type == 50)
						this.hairs.addElement(item);
					if (item.type == 40)
						this.eyes.addElement(item);
				}
				// Type 30 (face) items are listed in every mode, outside the category checks.
				if (item.type == 30)
					this.faces.addElement(item);
			}
		}
		// Every list is sorted by ascending price before any cursor or panel reads it.
		sortByPrice(this.items);
		sortByPrice(this.eyes);
		sortByPrice(this.hairs);
		sortByPrice(this.faces);

		// New WornPart holders copy only partId, so edits to the preview leave the player's worn
		// parts untouched.
		this.closet = new Avatar();
		this.closet.items = new Vector();
		for (int i = 0; i < Main.session.player.items.size(); i++)
		{
			WornPart holder;
			(holder = new WornPart()).partId = ((WornPart)Main.session.player.items.elementAt(i)).partId;
			this.closet.items.addElement(holder);
		}
		this.closet.standFrame = Avatar.DEFAULT_STAND_FRAME;
		this.cameraY = Camera.offsetY;
		this.confirmed = false;
		this.selectedRow = 0;
		this.previewIndex = 0;
	}

	/**
	 * Selection sort in place: each pass swaps any cheaper later item into position i, so items of
	 * equal price can change order (5, 5, 3 becomes 3, 5, 5 with the fives swapped). Returns the
	 * same vector.
	 */
	private static Vector sortByPrice(Vector list)
	{
		for (int i = 0; i < list.size() - 1; i++)
		{
			Item first = (Item)list.elementAt(i);
			for (int j = i + 1; j < list.size(); j++)
			{
				Item other;
				if ((other = (Item)list.elementAt(j)).price < first.price)
				{
					list.setElementAt(other, i);
					list.setElementAt(first, j);
					first = other;
				}
			}
		}
		return list;
	}

	/**
	 * partId is the bought item index, or -1 on failure. balance is the new balance, set
	 * before the worn items change.
	 */
	public final void buyItem(short partId, int balance)
	{
		if (partId == -1)
		{
			Main.game.showMessage("Không giao dich được ?");
			return;
		}
		Item item = Main.game.avatarStore.partInfos[partId];

		Main.session.player.setMoney(balance);

		// Replaces the worn part of the same type, setting pendingAction to 11, or appends a new
		// part once the last one was checked without a match. If the player wears nothing the loop
		// never runs, so nothing is added.
		for (int i = 0; i < Main.session.player.items.size(); i++)
		{
			WornPart worn = (WornPart)Main.session.player.items.elementAt(i);

			int type = Main.game.avatarStore.partInfos[worn.partId].type;
			if (item.type == type)
			{
				worn.partId = partId;
				Main.session.player.pendingAction = 11;
				Main.session.player.refreshLook();
				break;
			}
			if (i == Main.session.player.items.size() - 1)
			{
				WornPart added;
				(added = new WornPart()).partId = partId;
				Main.session.player.items.addElement(added);
				Main.session.player.refreshLook();
			}
		}
		boolean found = false;
		// The preview gets the same change, and unlike the player list it still gets the part when
		// it was empty.
		for (int i = 0; i < this.closet.items.size(); i++)
		{
			WornPart worn = (WornPart)this.closet.items.elementAt(i);

			int type = Main.game.avatarStore.partInfos[worn.partId].type;
			if (item.type == type)
			{
				worn.partId = partId;
				found = true;
				break;
			}
		}
		if (!found)
		{
			WornPart added;
			(added = new WornPart()).partId=partId;
			this.closet.items.addElement(added);
		}
	}

	public final void confirmExit()
	{
		Main.game.showConfirm("Bạn có muốn thoát không ?", new LeaveSalonAction(this));
	}

	public final void updateLogic()
	{
		// The scene keeps updating whether or not the preview is open.
		Main.game.world.update();

		if (this.previewing)
		{
			// Tab 0 reads the hair list, tab 1 the eyes, and any other tab the faces. The list for the
			// current tab must not be empty.
			Item item = this.tabIndex == 0 ? (Item)this.hairs.elementAt(this.hairCursor) : this.tabIndex == 1 ? (Item)this.eyes.elementAt(this.eyesCursor) : (Item)this.faces.elementAt(this.faceCursor);
			WornPart worn;
			// Runs every tick while previewing, replacing or adding the part of the chosen item's
			// type, so a cursor move shows at once.
			if ((worn = Avatar.findWornOfType(item.type, this.closet.items)) != null)
			{
				worn.partId = item.id;
			}
			else
			{
				WornPart added;
				(added = new WornPart()).partId = item.id;
				this.closet.items.addElement(added);
			}
		}
	}

	public final void openShop()
	{
		// The map is reset first; a mode other than 0, 1 or 2 loads no scene.
		WorldMap.reset();

		if (this.mode == 0)
		{
			Main.game.world.load(13);
		}
		else if (this.mode == 1)
		{
			Main.game.world.load(15);
		}
		else if (this.mode == 2)
		{
			Main.game.world.load(16);
		}
		Main.session.player.setFacing(0);
		this.leftItem = Main.game.park.exitCommand;
		Main.game.closeDialog();
	}

	public final void handleKeys()
	{
		// Keys 2 and 8 cycle tabIndex through 0 to 2 in opposite directions, keys 4 and 6 move the
		// current tab's cursor with wrap-around, and super.handleKeys runs in both branches.
		if (this.previewing)
		{
			if (Main.game.keys[2])
			{
				Main.game.keys[2] = false;
				this.tabIndex -= 1;
				if (this.tabIndex < 0)
					this.tabIndex = 2;
			}
			else if (Main.game.keys[4])
			{
				Main.game.keys[4] = false;
				if (this.tabIndex == 0)
				{
					this.hairCursor -= 1;
					if (this.hairCursor < 0)
						this.hairCursor = (this.hairs.size() - 1);
				}
				else if (this.tabIndex == 1)
				{
					this.eyesCursor -= 1;
					if (this.eyesCursor < 0)
						this.eyesCursor = (this.eyes.size() - 1);
				}
				else
				{
					this.faceCursor -= 1;
					if (this.faceCursor < 0)
						this.faceCursor = (this.faces.size() - 1);
				}
			}
			else if (Main.game.keys[6])
			{
				Main.game.keys[6] = false;
				if (this.tabIndex == 0)
				{
					this.hairCursor += 1;
					if (this.hairCursor > this.hairs.size() - 1)
						this.hairCursor = 0;
				}
				else if (this.tabIndex == 1)
				{
					this.eyesCursor += 1;
					if (this.eyesCursor > this.eyes.size() - 1)
						this.eyesCursor = 0;
				}
				else
				{
					this.faceCursor += 1;
					if (this.faceCursor > this.faces.size() - 1)
						this.faceCursor = 0;
				}
			}
			else if (Main.game.keys[8])
			{
				this.tabIndex += 1;
				if (this.tabIndex > 2)
					this.tabIndex = 0;
				Main.game.keys[8] = false;
			}
		}
		else
		{
			Main.session.player.processKeys();
		}
		super.handleKeys();
	}

	protected final void showItemMenu(int index)
	{
		Vector options;
		// options is new and empty here, so the item always comes from items. index must be
		// a valid index there.
		Item item = (options = new Vector()).size() > 0 ? (Item)options.elementAt(index) : (Item)this.items.elementAt(index);
		// The preview's current part of the same type, handed to the try action.
		WornPart worn = Avatar.findWornOfType(item.type, this.closet.items);
		// Trying is offered only when ItemPanel sits over this screen.
		if (ItemPanel.getInstance().screenBelow == getInstance())
			options.addElement(new MenuItem("Thử", new ShopItemAddAction(this, index, worn, item)));
		options.addElement(new MenuItem("Mua", new ShopBuyAction(this, index, item)));
		options.addElement(new MenuItem("Không", new DeclineItemAction(this)));
		String text = "Bạn đang chọn ";
		new Item();
		item = null;

		// Builds the prompt: types 20 and 10 get a word before the name, then name, price and a
		// dollar sign; an index outside items leaves only the opening words.
		if (index < this.items.size())
		{
			if ((item = (Item)this.items.elementAt(index)).type == 20)
				text = new StringBuffer(String.valueOf(text)).append("áo ").toString();
			if (item.type == 10)
				text = new StringBuffer(String.valueOf(text)).append("Quần ").toString();
			text = new StringBuffer(String.valueOf(text)).append(item.name).append(" với giá ").append(item.price).append("$").toString();
		}
		Main.game.showDialog(text, options);
	}

	public final void showCategoryMenu()
	{
		// Mode 2 has no list: it hides the exit command, puts select on rightItem and close on
		// fireItem, and opens the preview.
		if (this.mode == 2)
		{
			this.leftItem = null;
			this.rightItem = this.selectButton;
			this.fireItem = this.closeButton;
			this.previewing = true;
			return;
		}
		Vector entries = new Vector();
		// Each row and its action are built with the item's index into items.
		for (int i1 = 0; i1 < this.items.size(); i1++)
			entries.addElement(new SalonItemRow(this, "Mua", new ShowItemMenuAction(this, i1), i1));
		ItemPanel.getInstance().clear();
		ItemPanel.getInstance().showTabs(new String[] { "Đồ" }, 1, new Vector[] { entries });
	}

	public final void paint(Graphics g)
	{
		// The scene is drawn first so the panel and soft keys sit on top.
		Main.game.world.paint(g);
		Main.game.world.paintObjects(g);
		Main.game.world.paintFront(g);

		if (this.previewing)
		{
			WidgetPainter.drawListPanel(g, "Thẩm mỹ viện", 0, 1, Main.game.centerX - 60, Main.game.centerY - 70, 120, 140, 80, 20);
			this.closet.draw(g, Main.game.centerX - 5, Main.game.centerY - 6);
			// animFrame / 4 is 0 or 1, so the two arrows step inward and back together, and both
			// sit 5 pixels lower for each tab.
			if (this.animFrame >= 8)
				this.animFrame = 0;
			WidgetPainter.arrowUpSprite.drawFrame(0, Main.game.centerX - 29 + this.animFrame / 4, Main.game.centerY - 40 + this.tabIndex * 5, 4, g);
			WidgetPainter.arrowUpSprite.drawFrame(0, Main.game.centerX + 15 - this.animFrame / 4, Main.game.centerY - 40 + this.tabIndex * 5, 7, g);
			this.animFrame++;
			// All three lists are read on every paint, not only the current tab's, so none may be
			// empty while previewing.
			Item hairItem = (Item)this.hairs.elementAt(this.hairCursor);
			Item eyesItem = (Item)this.eyes.elementAt(this.eyesCursor);
			Item faceItem = (Item)this.faces.elementAt(this.faceCursor);
			String nameLine = null;
			String levelLine = "Cấp độ sử dụng: ";
			String priceLine = "Giá: ";
			if (this.tabIndex == 0)
			{
				nameLine = new StringBuffer("Tóc ").append(hairItem.name).toString();
				levelLine = new StringBuffer(String.valueOf(levelLine)).append(hairItem.level).toString();
				priceLine = new StringBuffer(String.valueOf(priceLine)).append(Avatar.formatMoney(hairItem.price)).toString();
			}
			else if (this.tabIndex == 1)
			{
				nameLine = new StringBuffer("Mắt ").append(eyesItem.name).toString();
				levelLine = new StringBuffer(String.valueOf(levelLine)).append(eyesItem.level).toString();
				priceLine = new StringBuffer(String.valueOf(priceLine)).append(Avatar.formatMoney(eyesItem.price)).toString();
			}
			else
			{
				nameLine = new StringBuffer("Mặt ").append(faceItem.name).toString();
				levelLine = new StringBuffer(String.valueOf(levelLine)).append(faceItem.level).toString();
				priceLine = new StringBuffer(String.valueOf(priceLine)).append(Avatar.formatMoney(faceItem.price)).toString();
			}
			TextRenderer.small.draw(g, nameLine, Main.game.centerX, Main.game.centerY - 2, 2);
			TextRenderer.small.draw(g, levelLine, Main.game.centerX, Main.game.centerY + 14, 2);
			TextRenderer.small.draw(g, priceLine, Main.game.centerX, Main.game.centerY + 29, 2);
			// The balance is shown raw, while the price line goes through Avatar.formatMoney.
			TextRenderer.small.draw(g, new StringBuffer("Tiền: ").append(Main.session.player.money).toString(), Main.game.centerX, Main.game.centerY + 44, 2);
		}
		super.paint(g);
	}

	/**
	 * Static accessor for the preview avatar of a given screen.
	 */
	static Avatar getCloset(SalonScreen target)
	{
		return target.closet;
	}

	static
	{
		CalraRel.classLoaded("sq");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("sq");
	}

	public static void staticSuperCleaningRoutine()
	{
		// Only the singleton is dropped; the next getInstance builds a screen with empty lists.
		instance = null;
	}
}
