/*
 * Builds client-to-server packets and sends them over the shared NetworkClient, one method per
 * request. Each method creates a Packet with a type byte, writes its fields in a fixed order,
 * sends it, and most then close it. Write errors are caught and ignored, so the packet still goes
 * out holding whatever was written before the failure. sendLogin is the exception: its send and
 * close sit inside the try, so a failed write sends nothing.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class NetworkSender {
	
	/**
	 * The client is fetched once at construction, so this sender keeps whichever NetworkClient
	 * instance existed then.
	 */
	private NetworkClient connection = NetworkClient.getInstance();
	private static NetworkSender instance;
	
	static {CalraRel.classLoaded("lo");}
	
	public static NetworkSender getInstance() {
		if (instance == null) instance = new NetworkSender();
		return instance;
	}
	
	/**
	 * The table methods below begin with the room and table bytes. They differ only in packet
	 * type and trailing field.
	 */
	public final void sendTableChat(byte room, byte table, String text) {
		Packet pk = new Packet((byte)9);
		try {
			pk.getWriter().writeByte(room);
			pk.getWriter().writeByte(table);
			pk.getWriter().writeUTF(text);
		} catch (IOException e) {}
		connection.send(pk);
		pk.close();
	}
	
	public final void sendLeaveTable(byte room, byte table) {
		Packet pkt = new Packet((byte)15);
		try {
			pkt.getWriter().writeByte(room);
			pkt.getWriter().writeByte(table);
		} catch (IOException e) {}
		connection.send(pkt);
		pkt.close();
	}
	
	/**
	 * The ready flag follows room and table as one boolean byte.
	 */
	public final void sendReady(byte room, byte table, boolean ready) {
		Packet pk = new Packet((byte)16);
		try {
			pk.getWriter().writeByte(room);
			pk.getWriter().writeByte(table);
			pk.getWriter().writeBoolean(ready);
		} catch (IOException e) {}
		connection.send(pk);
		pk.close();
	}
	
	/**
	 * The bet goes as a 4-byte int after the room and table bytes.
	 */
	public final void sendBet(byte room, byte table, int bet) {
		Packet pkt = new Packet((byte)19);
		try {
			pkt.getWriter().writeByte(room);
			pkt.getWriter().writeByte(table);
			pkt.getWriter().writeInt(bet);
		}catch (IOException e) {}
		connection.send(pkt);
		pkt.close();
	}
	
	public final void sendTablePassword(byte room, byte table, String password) {
		Packet pk = new Packet((byte)18);
		try {
			pk.getWriter().writeByte(room);
			pk.getWriter().writeByte(table);
			pk.getWriter().writeUTF(password);
		}catch (IOException e) {}
		connection.send(pk);
		pk.close();
	}
	
	/**
	 * The kicked player's id is written as a 4-byte int.
	 */
	public final void sendKick(byte room, byte table, int playerId) {
		Packet pk = new Packet((byte)11);
		try {
			pk.getWriter().writeByte(room);
			pk.getWriter().writeByte(table);
			pk.getWriter().writeInt(playerId);
		}catch (IOException e) {}
		connection.send(pk);
		pk.close();
	}
	
	public final void sendStartGame(byte room, byte table) {
		Packet pk = new Packet((byte)20);
		try {
			pk.getWriter().writeByte(room);
			pk.getWriter().writeByte(table);
		}catch (IOException e) {}
		connection.send(pk);
		pk.close();
	}
	
	/**
	 * Two packets go out in order: type -1 carrying the client type, then type -17 carrying a zero
	 * byte.
	 */
	public final void sendClientLogin() {
		CalraRel.out.println("CLIENTTYPE: " + Main.session.clientType + " PROVIDER: " + 0);
		Packet pk = new Packet((byte)-1);
		try {
			pk.getWriter().writeByte(Main.session.clientType);
		} catch (IOException e) {}
		connection.send(pk);
		
		Packet pk2 = new Packet((byte)-17);
		try {
			pk2.getWriter().writeByte(0);
		} catch (IOException e) {}
		connection.send(pk2);
	}
	
	/**
	 * The body is only the player id as an int.
	 */
	public final void requestDetail(int playerId) {
		CalraRel.out.println("do request detail");
		Packet pk = new Packet((byte)34);
		try {
			pk.getWriter().writeInt(playerId);
		} catch (Exception ex) {}
		connection.send(pk);
	}
	
	/**
	 * The user, password and version strings are written in that order.
	 */
	public final void sendLogin(String user, String password, String version) {
		Packet pk = new Packet((byte)-2);
		try {
			pk.getWriter().writeUTF(user);
			pk.getWriter().writeUTF(password);
			pk.getWriter().writeUTF(version);
			connection.send(pk);
			pk.close();
		} catch (IOException e) {}
	}
	
	public final void sendGameCategory(int category) {
		CalraRel.out.println("do TL");
		Packet pk = new Packet((byte)61);
		try {
			// category is written through writeByte, so it must fit in one byte.
			pk.getWriter().writeByte(category);
		} catch (Exception ex) {}
		connection.send(pk);
		pk.close();
	}
	
	public final void sendRegister(String name) {
		CalraRel.out.println("do register");
		Packet pkt = new Packet((byte)-30);
		try {
			pkt.getWriter().writeUTF(name);
		}catch (IOException e) {}
		connection.send(pkt);
		pkt.close();
	}
	
	public final void sendCoinAmount(int amount) {
		Packet pkt = new Packet((byte)-20);
		try {
			pkt.getWriter().writeInt(amount);
		}catch (IOException e) {}
		connection.send(pkt);
		pkt.close();
	}
	
	/**
	 * The recipient id is written as an int, then the text as UTF.
	 */
	public final void sendPrivateMessage(int playerId, String text) {
		Packet pkt = new Packet((byte)-6);
		try {
			pkt.getWriter().writeInt(playerId);
			pkt.getWriter().writeUTF(text);
		}catch (IOException e) {}
		connection.send(pkt);
		pkt.close();
	}
	
	/**
	 * The packet carries only its type byte, with no fields.
	 */
	public final void sendMoneyRequest() {
		CalraRel.out.println("do money");
		Packet pk = new Packet((byte)-23);
		connection.send(pk);
	}
	
	public final void sendPairText(String text1, String text2) {
		Packet pk = new Packet((byte)57);
		try {
			pk.getWriter().writeUTF(text1);
			pk.getWriter().writeUTF(text2);
		} catch (Exception ex) {}
		connection.send(pk);
	}
	
	/**
	 * The layout is a gender byte, an item-count byte and then one short partId per worn item.
	 * With parts 3 and 7 worn, the body is gender, 2, 3, 7. writeByte keeps only the low 8 bits of
	 * the count.
	 */
	public final void sendNewCharacter() {
		Packet pk = new Packet((byte)-35);
		try {
			pk.getWriter().writeByte(Main.session.player.gender);
			pk.getWriter().writeByte(Main.session.player.items.size());
			WornPart item;
			for (int i= 0; i < Main.session.player.items.size(); i++) {
				item = (WornPart) Main.session.player.items.elementAt(i);
				pk.getWriter().writeShort(item.partId);
			}
		} catch (Exception ex) {}
		connection.send(pk);
	}
	
	public final void sendDropItem(int itemId) {
		Packet pk = new Packet((byte)-36);
		try {
			// itemId is written as a short.
			pk.getWriter().writeShort(itemId);
		} catch (Exception ex) {}
		connection.send(pk);
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("lo");}
	
	public static void staticSuperCleaningRoutine() {
		// The next getInstance makes a new sender bound to the NetworkClient present at that time.
		instance = null;
	}
	
}
