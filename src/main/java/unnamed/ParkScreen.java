/*
 * ParkScreen runs the shared park map. Each tick, updateLogic advances the world and the bus, ages
 * the front event message, picks or drops a nearby target avatar, and shows the next pending chat
 * bubble. paintOverlay draws the map, the target arrow, the bus, the game tab labels and the
 * sliding message. joinPark loads the park's map and fills WorldMap.actors from the server's
 * player list. The server callbacks onPlayerAction and onItemGiven both go through
 * applyInteraction, which sets selectedPlayer, facing and animations and queues a message with
 * addMessage. updateProfile either reports the local player's stat changes or opens a profile
 * panel for another actor.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * rightItem, leftItem and fireItem are not declared here. The constructor, joinPark and
 * updateLogic point them at the commands declared below.
 */
public final class ParkScreen extends BaseScreen implements TextListener
		
{

	/**
	 * Only one bubble shows at a time, and updateLogic takes the next pending chat only while this
	 * bubble is hidden.
	 */
	public ChatBubble chatBubble;
	private Image arrowImage;
	/**
	 * joinPark sets parkId and roomId together. The map it loads is parkId + 1.
	 */
	public byte parkId;
	public byte roomId;
    public Image flowerIcon;
    public Image shadowImage;

	MenuItem menuCommand;
	private MenuItem nextTargetCommand;
	private MenuItem contextCommand;
	public MenuItem eventCommand;
	public MenuItem exitCommand;

	public boolean toClothesShop = false;
	public boolean toSalon;
	public boolean toGiftShop;

	/// phan xu ly target key
	public Avatar targetPlayer;
	// player co label
	public Avatar selectedPlayer;
	/**
	 * Set by interactWith after the avatar's default parts are applied.
	 */
	public Avatar interactPlayer;
	
	
	/**
	 * Cycles 0..5 in paintOverlay. The arrow's y offset drops by arrowFrame/2, which gives 0, 0,
	 * 1, 1, 2, 2 px of bobbing.
	 */
	private int arrowFrame;
	
	public byte selectedGame;
	
	/**
	 * Drawn only while the world state is 10.
	 */
	private String[]tabNames = new String[]{"Tiến lên","Phỏm","Cờ tướng","Caro"};
	private BusStop bus;
	
	/**
	 * Holds NamedValue entries, where value is the speaking actor's id and name is the text.
	 * updateLogic removes at most one per tick.
	 */
	public Vector pendingChats;
	
	/**
	 * Only the front element is drawn. messageTimer counts down from messageDuration (60 ticks)
	 * while it shows.
	 */
	private Vector messageQueue;
	private int messageTimer;
	private int messageDuration;

	MenuItem itemCommand;

	
	static {
		CalraRel.classLoaded("ul");
	}
	
	
	public final void onShow()
	{
		// Music is stopped before the base screen's onShow runs.
		MusicPlayer.stopMusic();
		super.onShow();
	}
	
	public ParkScreen()
	{
		this.toClothesShop = false;
		this.toSalon = false;
		this.toGiftShop = false;
		this.selectedGame = -1;
		this.tabNames = new String[] { "Tiến lên","Phỏm","Cờ tướng","Caro"};
		this.arrowFrame = 0;
		this.pendingChats = new Vector();
		this.messageQueue = new Vector();
		this.messageDuration = 60;
		this.chatBubble = new ChatBubble();

		this.arrowImage = GameUtils.loadImage("/map/arrow_focus.png");
		flowerIcon = GameUtils.loadImage("/map/effect/iconFlower.png");
		this.shadowImage = GameUtils.loadImage("/map/shadow.png");

		this.menuCommand = new MenuItem("Menu",new ParkMenuAction(this));
		this.nextTargetCommand = new MenuItem("Tiếp",new NextTargetAction(this));
		this.eventCommand = Main.game.menu.createItem("Sự kiện",new OpenMessagesAction(this),15);
		// The context command has an empty label. updateLogic puts it back as the right item
		// whenever rightItem becomes null.
		this.contextCommand = new MenuItem("", new ContextMenuAction(this));
		this.rightItem = contextCommand;
		this.exitCommand = new MenuItem("Thoát", new BackToHomeAction(this));
	
		
		this.bus = new BusStop();
		
	}
	
	/**
	 * Applies the action to the local player first, then sends the same code to the server.
	 */
	public static void notifyAction(int action)
	{
		Main.session.player.setAction(action);
		
		AvatarRequests.getInstance().sendAction(action);
	}
	/**
	 * Poses travel as action + 100, so pose 5 is sent as 105, while notifyAction sends its codes
	 * unshifted.
	 */
	public static void notifyPose(int action)
	{
		Main.session.player.setExpression(action);
		
	
		AvatarRequests.getInstance().sendAction(action+100);
	}
	
	public final void updateLogic()
	{
		// A world state of -1 skips both the world update and the target handling below.
		if (Main.game.world.state != -1)
			Main.game.world.update();
		
		if (this.rightItem == null)
		{
			this.rightItem = contextCommand;
		}
		this.bus.update();
		
		// xu ly timer thong bao
		if (messageTimer > 0)
		{
			messageTimer--;
			// Example: a message added to an empty queue shows for 60 ticks. Then it is removed,
			// and the next one, if any, gets a fresh 60.
			if(messageTimer == 0)
			{
				if(messageQueue.size() > 0)
					messageQueue.removeElementAt(0);
				
				if(messageQueue.size() > 0)
					messageTimer = messageDuration;
			}
		}
		
		Avatar actor,target;
		
		// joinPark also adds the local player to WorldMap.actors, so at least one other actor must
		// be present.
		if(WorldMap.actors.size() >= 2)
		{
		
			// xu ly target
			if((Main.game.world.state != -1) )
			{
				if(targetPlayer == null)
				{
					// The scan stops at the first actor in list order that lies within range,
					// which is not necessarily the closest one.
					for(int i = 0; i < WorldMap.actors.size(); i++)
					{
						actor = (Avatar)WorldMap.actors.elementAt(i);
					
						// The abs value is divided by tileSize with truncation, so "under 2 tiles"
						// means a pixel gap below 2*tileSize on both axes. With tileSize 24, a gap
						// of 47 px keeps the target and 48 px does not.
						if(actor.id != Main.session.player.id && 
								(Math.abs(actor.x-Main.session.player.x)/WorldMap.tileSize < 2)&&
									Math.abs(actor.y-Main.session.player.y)/WorldMap.tileSize < 2)
						{
							targetPlayer = actor;
							// While a target is held, the fire key runs the next-target command.
							fireItem = nextTargetCommand;	
							break;
						}
					}
					
				}
				else
				{
					target = targetPlayer;
					
					// The target is released as soon as either axis reaches 2 tiles. fireItem is
					// cleared only if it is still the next-target command, so any other fire item is
					// kept.
					if(Math.abs(target.x-Main.session.player.x)/WorldMap.tileSize >= 2 ||
					 Math.abs(target.y-Main.session.player.y)/WorldMap.tileSize >= 2)
					{
						targetPlayer = null;
						if(fireItem == nextTargetCommand)
							fireItem = null;
						
					}
				}
			}
		}
		 
		// qua dong ban
		if(!chatBubble.visible)
		{
			if(pendingChats.size() > 0)
			{
			
				// The chat is removed before any check, so a chat that fails the checks below is
				// dropped, not retried.
				NamedValue chat = (NamedValue)pendingChats.firstElement();
				pendingChats.removeElementAt(0);
				
				actor = Avatar.findById(WorldMap.actors, chat.value);
				if(actor!=null)
				{
	
					// A chat from another actor in state 2 is shown only if the local player is
					// also in state 2 and both stand on neighbouring tile indexes.
					if(actor.id != Main.session.player.id  &&
							actor.state == 2)
					{
						if(Main.session.player.state != 2)
						{
							return;
						}
						
						int x1 = actor.x/WorldMap.tileSize;
						int y1 = actor.y/WorldMap.tileSize;
						int x2 = Main.session.player.x/WorldMap.tileSize;
						int y2 = Main.session.player.y/WorldMap.tileSize;
						
						// Tiles are compared as row-major indexes y*mapWidth + x. With mapWidth
						// 20, tiles (3,4) and (4,4) give 83 and 84, a difference of 1, so the chat
						// shows. Tiles (3,4) and (3,5) give 83 and 103, so the chat is dropped.
						if(Math.abs(y1*WorldMap.mapWidth + x1 - (y2*WorldMap.mapWidth + x2)) > 1)
						{
							return;
						}
						
					}
					
					if(actor!=null)
						chatBubble.show(50,chat.name,actor);		
				}				
				
			}
		}
	}
	
	// replaces the worn item of the same type with the last received one, or adds it
	public final void applyLastInteraction()
	{
		// lastGiftId is written by applyInteraction. The caller must make sure selectedPlayer is
		// non-null.
		Item lastItem = Main.game.avatarStore.partInfos[selectedPlayer.lastGiftId];
		WornPart worn;
		// With an empty items list the loop never runs and nothing is added. A new part is added
		// only at the last index, after every earlier part failed to match the type.
		for(int i = 0; i < selectedPlayer.items.size(); i++)
		{
			worn = (WornPart)selectedPlayer.items.elementAt(i);
			int type = Main.game.avatarStore.partInfos[worn.partId].type;
			if(lastItem.type == type)
			{
				worn.partId = selectedPlayer.lastGiftId;
				break;
			}
			else if(i == selectedPlayer.items.size() -1)
			{
				worn = new WornPart();
				worn.partId = selectedPlayer.lastGiftId;
				selectedPlayer.items.addElement(worn);
				// syncPosition is called only when a part is added, not when an existing part is
				// swapped.
				selectedPlayer.syncPosition();
				break;
			}
		}
	}

	public final void handleKeys()
	{
		// The local player's movement keys are processed before the base screen's soft-key
		// handling.
		Main.session.player.processKeys();
		
		super.handleKeys();

	}

	public final void paint(Graphics g)
	{
		// The world and overlays are painted first, so the base screen's own painting lands on
		// top.
		paintOverlay(g);
		super.paint(g);
	}

	public final void paintOverlay(Graphics g)
	{
		if (Main.game.world.state != -1)
		{
			Main.game.world.paint(g);
			
			Main.game.world.paintObjects(g);
			// ve target
			if(targetPlayer != null)
			{
				if(arrowFrame >= 6)
				{
					arrowFrame = 0;
				}
				g.drawImage(arrowImage,
						this.targetPlayer.x,
						this.targetPlayer.y -45 - arrowFrame/2 , Graphics.VCENTER | Graphics.HCENTER);	
				arrowFrame++;
			}
			// ve huong dan bus
			this.bus.paint(g);
		}
		
		
		
		// Tab labels sit 48 px apart starting at x 227, so they are drawn at 227, 275, 323 and
		// 371.
		if(Main.game.world.state == 10)
		{
		
			for(int i = 0; i < tabNames.length;i++)
			{
				TextRenderer.medium.draw(g,tabNames[i], 179 + 48 + i * 48, 57, 2);
			}
		}
		
		// Resets whatever translation and clip the world painting left, so the message is placed
		// in screen coordinates.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
		// ve tin nhan
		if(messageQueue.size() != 0)
		{
			int startX = Main.game.screenWidth;
		
			String msg = ((String)messageQueue.elementAt(0));
			
			// Elapsed ticks are capped at 10, and startX is halved once per tick. With screenWidth
			// 240, x is 120 after 1 tick, 30 after 3 ticks and 0 after 8 or more ticks, so the
			// text slides in from the right edge to x 3.
			int elapsed = (messageDuration-messageTimer);
			if(elapsed > 10)
			{
				elapsed = 10;
			}
			
			for(int i = 0; i < elapsed; i++)
			{
				startX = startX >> 1;
			}
			
			TextRenderer.medium.draw(g,msg,  startX + 3,
									   2,
									   0);
		}
		
		// Front-layer world objects are painted after the message, so they cover it.
		Main.game.world.paintFront(g);
		
	}

	public final void joinPark(byte parkId, byte roomId, Vector players)
	{
		CalraRel.out.println(new StringBuffer().append("join park: ").append(parkId).append("   ").append(roomId).toString());
		int oldState;
		// A roomId of -1 only shows the full-room dialog. No park state, map or actor list
		// changes.
		if (roomId == -1)
		{
			Vector items = new Vector();
			items.addElement(new MenuItem("OK", new ParkOkAction(this)));
			Main.game.showDialog("Phòng đã hết chổ.", items);
			return;
		}
		if (Main.game.currentScreen != this)
			onShow();

		// Actors from the previous room are cleared before the new list is added.
		WorldMap.reset();

		this.parkId = parkId;
		this.roomId = roomId;

		// The state before loading is kept to detect entering the state-9 map from no loaded map.
		oldState = Main.game.world.state;
		
		Main.game.world.load(this.parkId + 1);

		int size = players.size();

		Avatar player;
		for (int i = 0; i < size; i++)
		{
			player = (Avatar)players.elementAt(i);
			// Other players get gender and hairFlags from their worn parts. The local player's
			// values are left as they are.
			if (player.id != Main.session.player.id)
			{
				assignDefaultItem(player);
			}
			// Each actor starts with its previous position equal to its current one.
			player.prevX = player.x;
			player.prevY = player.y;
			
			player.syncPosition();
			WorldMap.actors.addElement(player);
		}
		Main.session.player.setEffect(0);
		
		BusStop.busRunning = false;

		// Arrival by bus: the server is told the player is at the first stop, 33 px above the
		// map's bottom edge. The bus starts 400 px past the visible right edge, the player rides
		// it with pendingAction -4, and the camera is paused and centred on the stop.
		if ((Main.game.world.state == 9)
				&& (oldState == -1))
		{
			sendMove(BusStop.positions[0],
					WorldMap.mapHeight * WorldMap.tileSize - 33,
				Main.session.player.facing);
			
			bus.arriveFrom(Camera.offsetX+Main.game.screenWidth+400, 
					WorldMap.mapHeight*WorldMap.tileSize -33);
			Main.session.player.x = bus.busX;
			Main.session.player.y = bus.busY;
			Main.session.player.pendingAction = -4;
			
			Camera.paused = true;
			Camera.offsetX = BusStop.positions[0]-Main.game.centerX;
		}
		else{
			sendMove(Main.session.player.x, Main.session.player.y,Main.session.player.facing);
		}
		// The left soft key becomes the park menu, and any target left from before is cleared.
		this.leftItem = this.menuCommand;
		this.targetPlayer = null;
		
		Main.game.closeDialog();

	}

	public final void requestBus()
	{
		// While busRunning is set, the bus is not called again and only a message is shown.
		if(BusStop.busRunning)
		{
			Main.game.showMessage("Chưa có xe bus");
			return;
		}
		
		bus.arriveFrom(Camera.offsetX+Main.game.screenWidth+400, 
			WorldMap.mapHeight*WorldMap.tileSize-33);
		// Unlike the arrival in joinPark, this uses pendingAction -5 and leaves the camera offset
		// where it is.
		Main.session.player.pendingAction = -5;
		
		Camera.paused = true;
		
	}

	public final void sendMove(int x , int y, int mode)
	{
		// In world state 11 no move is sent.
		if (Main.game.world.state == 11)
			return;

		ActionSender.getInstance().sendMove(x, y,mode);
		
	}

	public final void interactWith(Avatar player)
	{
		assignDefaultItem(player);
		this.interactPlayer = player;
		
		if(Main.game.world.state == 9)
		{
			// On the state-9 map the new avatar is placed at the first bus stop, at the bus's y.
			player.x = BusStop.positions[0];
			player.y = bus.busY;
			player.prevX = player.x;
			player.prevY = player.y;
		}
	}

	/**
	 * The first worn item whose part type is 50 sets hairFlags. If there is none, hairFlags is
	 * left unchanged.
	 */
	public static void assignDefaultItem(Avatar player)
	{
		WornPart artItem = null;
		Item item;

		// Parts after the first type-50 part are not scanned, so their gender is ignored. Among
		// the scanned parts, the last nonzero gender wins.
		for (int i = 0; i < player.items.size(); ++i)
		{
			artItem = (WornPart)player.items.elementAt(i);
			item = Main.game.avatarStore.partInfos[artItem.partId];
			// the server sends no gender with a player: its worn parts tell it (KissCommand)
			if (item.gender != 0) player.gender = item.gender;
			if (item.type == 50)
			{
				player.hairFlags = item.flags;
				break;
			}
		}
	}

	public final void onItemSelected(int status)
	{
		// InputScreen handles the status before the base screen does.
		InputScreen.getInstance().apply(status,this);
		
		super.onItemSelected(status);
	}

	public final void onMessage(String message)
	{
		// Blank or whitespace-only text is neither sent nor turned into a pose.
		if (message.trim().equals(""))
			return;
		
		boolean accepted = false;
		int pose = -2;
		// Only exact matches "*a".."*i" become poses 0 and 5..12, sent through notifyPose instead
		// of as chat. "*a " with a trailing space goes out as ordinary chat.
		if (message.equals("*a"))
		{
			pose = 0;
		}
		if (message.equals("*b"))
			pose = 5;
		if (message.equals("*c"))
			pose = 6;
		if (message.equals("*d"))
			pose = 7;
		if (message.equals("*e"))
			pose = 8;
		if (message.equals("*f"))
			pose = 9;
		if (message.equals("*g"))
			pose = 10;
		if (message.equals("*h"))
			pose = 11;
		if (message.equals("*i")) {
			pose = 12;
		}
		if (pose == -2) 
			accepted = false;
		else {
			notifyPose(pose);
			accepted = true;
		}
		if (!accepted)
		{
			ActionSender.getInstance().sendChat(message);
		}
		return;
	}

	/**
	 * kind 1 comes from onPlayerAction and 0 from onItemGiven. There are three cases: the
	 * local player sends, the local player receives, or the local player only watches.
	 * selectedPlayer ends up as the receiver when it is found.
	 */
	private void applyInteraction(int kind, int senderId, int receiverId, int itemId)
	{
		String senderName = "";
		String receiverName = "";

		Avatar actor;
		Item item;
		// Cleared first, so a receiver missing from WorldMap.actors leaves it null and onItemGiven
		// then skips applyLastInteraction.
		this.selectedPlayer = null;
		if (senderId == Main.session.player.id)
		{
			Main.session.player.setEffect(0);
			Main.session.player.setAnimation(0);
			// The part lookup and price deduction happen only for gifts (kind 0).
			item = kind == 0 ? Main.game.avatarStore.partInfos[itemId] : null;
			if(kind == 0)
			{
				// Money is clamped at 0, never left negative.
				Main.session.player.setMoney( Main.session.player.getMoney() - item.price);
				
				if ( Main.session.player.getMoney()  < 0)
				{
					 Main.session.player.setMoney(0);
				}
				
			}
			
			senderName = Main.session.player.name;
			for (int i = 0; i < WorldMap.actors.size(); ++i)
			{
				actor = (Avatar)WorldMap.actors.elementAt(i);
				if (actor.id != receiverId)
					continue;
				this.selectedPlayer = actor;
				receiverName = actor.name;
				// For action 100 the sender walks to the receiver's exact position. Otherwise it
				// stops 15 px on its own side: with the receiver at x 200 and the sender at x 100,
				// the target is x 185.
				if ((kind == 1) && (itemId == 100))
				{
					if (actor.x > Main.session.player.x)
						Main.session.player.target = new IntPoint3(actor.x, actor.y);
					else {
						Main.session.player.target = new IntPoint3(actor.x, actor.y);
					}

					Main.session.player.setAnimation(-2);
					break;
				}if (actor.x > Main.session.player.x)
					Main.session.player.target = new IntPoint3(actor.x - 15, actor.y);
				else {
					Main.session.player.target = new IntPoint3(actor.x + 15, actor.y);
				}

				// Action 101 plays animation 11 and action 0 plays -3. Gifts and any other action
				// play 9.
				if ((kind == 1) && (itemId == 101))
					Main.session.player.setAnimation(11);
				else if ((kind == 1) && (itemId == 0))
					Main.session.player.setAnimation(-3);
				else
					Main.session.player.setAnimation(9);

				break;
			}

		}
		else if (receiverId == Main.session.player.id)
		{
			Main.session.player.setEffect(0);
			Main.session.player.setAnimation(0);
			this.selectedPlayer = Main.session.player;
			receiverName = Main.session.player.name;
			for (int i = 0; i < WorldMap.actors.size(); ++i)
			{
				actor = (Avatar)WorldMap.actors.elementAt(i);
				if (actor.id != senderId)
					continue;
				senderName = actor.name;
				// The receiver takes the opposite facing to the sender. A move is sent only if the
				// facing actually changes.
				if (actor.facing == 0)
				{
					if (Main.session.player.facing != Avatar.FACING_LEFT)
					{
						sendMove(Main.session.player.x, Main.session.player.y, Avatar.FACING_LEFT);
					}
					Main.session.player.facing = Avatar.FACING_LEFT;
				}
				else
				{
					if (Main.session.player.facing != 0)
					{
						sendMove(Main.session.player.x, Main.session.player.y, 0);
					}
					Main.session.player.facing = 0;
				}
				// The sender becomes the local player's partner, and its state is set to 0.
				Main.session.player.partner = actor;
				Main.session.player.partner.state = 0;
				if ((kind == 1) && (itemId == 100))
					Main.session.player.setAnimation(-2);
				else if ((kind == 1) && (itemId == 101))
					Main.session.player.setAnimation(11);
				else if ((kind == 1) && (itemId == 0))
					Main.session.player.setAnimation(-3);
				else
					Main.session.player.setAnimation(9);
				break;
			}

		}
		else
		{
			for (int i = 0; i < WorldMap.actors.size(); ++i)
			{
				actor = (Avatar)WorldMap.actors.elementAt(i);
				// When neither id is the local player's, only names and selectedPlayer are
				// collected, and the local player's animation is left alone.
				if (actor.id == senderId)
				{
					senderName = actor.name;
					actor.partner = actor;
					actor.partner.state = 0;
				} else {
					if (actor.id != receiverId)
						continue;
					receiverName = actor.name;
					this.selectedPlayer = actor;
				}

			}

		}

		// With kind 1 and an item other than 0, 100 or 101, no message is queued.
		if (kind == 1)
		{
			if (itemId == 100)
				addMessage(new StringBuffer().append(receiverName).append(" bị ").append(senderName).append(" đánh.").toString());
			else if (itemId == 101)
				addMessage(new StringBuffer().append(senderName).append(" hôn ").append(receiverName).append(".").toString());
			else if (itemId == 0)
				addMessage(new StringBuffer().append(senderName).append(" tặng ").append(receiverName).append(" hoa hồng rơi").toString());
		}
		else {
			// Every gift queues a message. A name stays empty when its id was not found among the
			// actors.
			addMessage(new StringBuffer().append(receiverName).append(" được ").append(senderName).append(" tặng quà.").toString());
		}

		// itemId is recorded for both kinds, including actions such as 100 that are not parts.
		if (this.selectedPlayer != null)
			this.selectedPlayer.lastGiftId = itemId;
	}

	public final void onPlayerAction(int senderId, int receiverId, int itemId, String message)
	{
		// -1 means the request failed: only the server text is shown. Otherwise itemId 0 (the
		// flower) also costs 10000 money, clamped at 0.
		if (itemId == -1)
		{
			Main.game.showMessage(message);

			return;
		}
		
		// The 10000 charge is taken here, before applyInteraction, which charges item prices only
		// for kind 0.
		if (itemId == 0 && senderId == Main.session.player.id)
		{
			Main.session.player.setMoney( Main.session.player.getMoney() - 10000);
			
			if ( Main.session.player.getMoney()  < 0)
			{
				 Main.session.player.setMoney(0);
			}
		}

		applyInteraction(1, senderId, receiverId, itemId);
	}

	public final void onItemGiven(int senderId, int receiverId, int itemId, String message)
	{
		CalraRel.out.println("on giving gift");
		if (itemId == -1)
		{
			Main.game.showMessage(message);
			return;
		}
		
		applyInteraction(0, senderId, receiverId, itemId);
		// The new part is applied to whichever avatar applyInteraction found as receiver.
		if (this.selectedPlayer != null)
			applyLastInteraction();
	}

	public final void sendFriendRequest(Avatar player)
	{
		if (player == null)
			return;
		
		// With the friend list not loaded yet, it is requested, the player is kept in targetPlayer
		// and a loading message is shown. No invite is sent on this call.
		if (FriendList.friends == null)
		{
			BoardRequests.getInstance().requestFriendList();
			this.targetPlayer = player;
			Main.game.showLoading("Xin chờ..");
			return;
		}

		// An invite is sent only to players not already in the friend list.
		Avatar friend = Avatar.findById(FriendList.friends, player.id);
		if (friend != null) {
			Main.game.showMessage("Người này đã là bạn của bạn.");
		}
		else {
			ActionSender.getInstance().sendFriendInvite(player.id);
			 Main.game.showMessage(new StringBuffer().append("Đã gửi lời mời kết bạn. Xin chờ ").append(player.name).append("  ").append(" đồng ý.").toString());
		}
	}

	public final void showFriendPrompt(Avatar player)
	{
		MenuItem leftItem = new MenuItem("Đồng ý", new AcceptFriendAction(this, player));
		MenuItem rightItem = new MenuItem("Từ chối", new DeclineFriendAction(this, player));
		// The prompt is queued as a modal message thread. The two actions receive the requesting
		// player.
		ChatThread dialog = new ChatThread("Kết bạn", -2, leftItem, rightItem, false);
		dialog.append(new StringBuffer().append(player.name).append(" muốn kết bạn với bạn, bạn có đồng ý không?").toString());
		dialog.modal = true;
		Main.game.messageScreen.threads.addElement(dialog);

		// The unread count grows only while the dialog screen is not showing. Notifications are
		// pushed only if not shown yet.
		if (Main.game.currentScreen != Main.game.messageScreen)
			++Main.game.unreadBadge.unreadCount;

		if (!Main.game.overlays.contains(Main.game.unreadBadge))
			Main.game.overlays.addElement(Main.game.unreadBadge);
	}

	private void addMessage(String message)
	{
		this.messageQueue.addElement(message);
		
		// A new message starts the timer only when none is showing. Otherwise it waits its turn in
		// the queue.
		if (this.messageTimer == 0)
			this.messageTimer = this.messageDuration;
	}

	protected final void showProfile(Avatar original, ProfileStats look)
	{
		// A fresh Avatar carries only name, money, id and the filtered parts, so the panel does
		// not alter the shown actor.
		Avatar player = new Avatar();
		player.name = original.name;
		
		player.setMoney(original.getMoney());
		player.id = original.id;

		Item item;
		for (int i = 0; i < original.items.size(); ++i)
		{
			WornPart worn = (WornPart)original.items.elementAt(i);
			item = Main.game.avatarStore.partInfos[worn.partId];
			// Parts of types 30, 40 and 50 are left out of the item tab.
			if ((item.type != 30) && (item.type != 40) && (item.type != 50)){
				player.items.addElement(worn);
			}
		}

		Vector itemMenus = new Vector();
		for (int i = 0; i < player.items.size(); ++i)
		{
			WornPart worn = (WornPart)player.items.elementAt(i);
			item = Main.game.avatarStore.partInfos[worn.partId];

			int ownerId = player.id;
			String title = "";
			if (ownerId == Main.session.player.id)
			{
				// The remove label appears only on the local player's own items. Since types 30 to
				// 50 are already filtered out, only types 10 and 20 lose it here.
				if (item.type != 10 &&
					item.type != 20 && 
					item.type != 30 &&
					item.type != 40 && 
					item.type != 50)
				{
					title = "Bỏ";
				}
			}
			this.itemCommand = new ItemInfoItem(this, title, new RemoveConfirmAction(this, item, ownerId), item, i, worn);
			itemMenus.addElement(this.itemCommand);
		}

		Vector tabMenus = new Vector();
		tabMenus.addElement(new StatsItem(this, "", new PlaceholderAction(this),look));
		tabMenus.addElement(new CharacterInfoItem(this, "", new NoOpAction(this),original));
		ItemPanel dialog = ItemPanel.getInstance();
		String[] tabTitles = new String[]{
			"Chỉ số","Bản thân","Đồ"
		};
		// Only the third tab gets a list. The first two are filled from tabMenus, the stats and
		// character entries.
		Vector tabItems[] = new Vector[3];
		tabItems[2] = itemMenus;
		dialog.showTabs(tabTitles,3,tabItems,tabMenus);
		dialog = ItemPanel.getInstance();
		dialog.show();
	}

	private static void showStatChange(String label, int before, int after)
	{
		String msg = new StringBuffer().append(label).append(" ").toString();
		// Nothing is queued when a value is unchanged. Going from level 3 to 5 queues "lv +2", and
		// going from 5 to 3 queues "lv -2".
		if (before != after)
		{
			if (after - before > 0)
				msg = new StringBuffer().append(msg).append("+").toString();
			msg = new StringBuffer().append(msg).append(after - before).toString();
			Main.game.world.messages.addElement(msg);
		}
	}

	public final void updateProfile(int playerId, ProfileStats look)
	{
		Avatar player;
		if (playerId == Main.session.player.id)
		{
			// Each stat is compared against the stored profile before that profile is replaced
			// below.
			showStatChange("lv", Main.session.profile.level, look.level);
			showStatChange("tt", Main.session.profile.friendliness, look.friendliness);
			showStatChange("gr", Main.session.profile.trouble, look.trouble);
			showStatChange("sd", Main.session.profile.style, look.style);
			showStatChange("vv", Main.session.profile.cheer, look.cheer);
			showStatChange("sk", Main.session.profile.health, look.health);

			Main.session.profile = look;
		}
		else if (playerId == -1)
		{
			Main.game.showMessage("Không thể xem thông tin của người này.");
		}
		else {
			player = Avatar.findById(WorldMap.actors, playerId);
			// Profiles of players no longer in WorldMap.actors are silently ignored.
			if (player != null)
				showProfile(player, look);
		}
	}

	public final void showItemList(String title, int category)
	{
		int i = 0;
		Vector itemList = new Vector();
		ItemInfo info;
		// Store items are first filtered by category, keeping their store order, then each is
		// wrapped in a buy menu entry.
		while (i < Main.game.avatarStore.itemInfoList.size())
		{
			info = (ItemInfo)Main.game.avatarStore.itemInfoList.elementAt(i);
			if (info.category == category)
			{
				itemList.addElement(info);
			}
			++i;
		}

		i = 0;
		Vector menuItems = new Vector();
		while (i < itemList.size()) {
			info = (ItemInfo)itemList.elementAt(i);
			menuItems.addElement(new ItemMenuItem(this, "", new BuyConfirmAction(this, info), info, i));
			++i;
		}

		ItemPanel.getInstance().show();
		ItemPanel.getInstance().showTabs(new String[]{ title},1,new Vector[]{menuItems});
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ul");
	}

	public static void staticSuperCleaningRoutine() {}
}
