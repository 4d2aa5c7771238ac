package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Builds and sends client packets. Fields are written in order after the packet type passed to
 * Packet.
 */
public final class NetworkSender {
	
	private NetworkClient connection = NetworkClient.getInstance();
	private static NetworkSender instance;
	
	static {CalraRel.classLoaded("lo");}
	
	public static NetworkSender getInstance() {
		if (instance == null) instance = new NetworkSender();
		return instance;
	}
	
	/**
	 * All sendTarget methods begin with the target and action bytes. They differ only in packet
	 * type and trailing field.
	 */
	public final void sendTargetText(byte target, byte action, String text) {
		Packet pk = new Packet((byte)9);
		try {
			pk.stream().writeByte(target);
			pk.stream().writeByte(action);
			pk.stream().writeUTF(text);
		} catch (IOException e) {}
		connection.send(pk);
		pk.release();
	}
	
	public final void sendTargetAction(byte target, byte action) {
		Packet pkt = new Packet((byte)15);
		try {
			pkt.stream().writeByte(target);
			pkt.stream().writeByte(action);
		} catch (IOException e) {}
		connection.send(pkt);
		pkt.release();
	}
	
	public final void sendTargetFlag(byte target, byte action, boolean flag) {
		Packet pk = new Packet((byte)16);
		try {
			pk.stream().writeByte(target);
			pk.stream().writeByte(action);
			pk.stream().writeBoolean(flag);
		} catch (IOException e) {}
		connection.send(pk);
		pk.release();
	}
	
	public final void sendTargetValue(byte target, byte action, int value) {
		Packet pkt = new Packet((byte)19);
		try {
			pkt.stream().writeByte(target);
			pkt.stream().writeByte(action);
			pkt.stream().writeInt(value);
		}catch (IOException e) {}
		connection.send(pkt);
		pkt.release();
	}
	
	public final void sendTargetMessage(byte target, byte action, String message) {
		Packet pk = new Packet((byte)18);
		try {
			pk.stream().writeByte(target);
			pk.stream().writeByte(action);
			pk.stream().writeUTF(message);
		}catch (IOException e) {}
		connection.send(pk);
		pk.release();
	}
	
	public final void sendTargetAmount(byte target, byte action, int amount) {
		Packet pk = new Packet((byte)11);
		try {
			pk.stream().writeByte(target);
			pk.stream().writeByte(action);
			pk.stream().writeInt(amount);
		}catch (IOException e) {}
		connection.send(pk);
		pk.release();
	}
	
	public final void sendTargetCancel(byte target, byte action) {
		Packet pk = new Packet((byte)20);
		try {
			pk.stream().writeByte(target);
			pk.stream().writeByte(action);
		}catch (IOException e) {}
		connection.send(pk);
		pk.release();
	}
	
	public final void sendClientLogin() {
		CalraRel.out.println("CLIENTTYPE: " + Main.session.clientType + " PROVIDER: " + 0);
		// Sends two packets: the client type, then a packet holding a single 0 byte. The provider
		// is always 0.
		Packet pk = new Packet((byte)-1);
		try {
			pk.stream().writeByte(Main.session.clientType);
		} catch (IOException e) {}
		connection.send(pk);
		
		Packet pk2 = new Packet((byte)-17);
		try {
			pk2.stream().writeByte(0);
		} catch (IOException e) {}
		connection.send(pk2);
	}
	
	public final void requestDetail(int id) {
		CalraRel.out.println("do request detail");
		Packet pk = new Packet((byte)34);
		try {
			pk.stream().writeInt(id);
		} catch (Exception ex) {}
		connection.send(pk);
	}
	
	public final void sendAccountInfo(String email, String othId, String citizenId) {
		Packet pk = new Packet((byte)-2);
		try {
			pk.stream().writeUTF(email);
			pk.stream().writeUTF(othId);
			pk.stream().writeUTF(citizenId);
			// Unlike the others, send and release happen inside the try, so a write failure sends
			// nothing.
			connection.send(pk);
			pk.release();
		} catch (IOException e) {}
	}
	
	public final void sendTimeLimit(int x) {
		CalraRel.out.println("do TL");
		Packet pk = new Packet((byte)61);
		try {
			// x is written through writeByte, so it must fit in one byte.
			pk.stream().writeByte(x);
		} catch (Exception ex) {}
		connection.send(pk);
		pk.release();
	}
	
	public final void sendRegister(String name) {
		CalraRel.out.println("do register");
		Packet pkt = new Packet((byte)-30);
		try {
			pkt.stream().writeUTF(name);
		}catch (IOException e) {}
		connection.send(pkt);
		pkt.release();
	}
	
	public final void sendCoinAmount(int amount) {
		Packet pkt = new Packet((byte)-20);
		try {
			pkt.stream().writeInt(amount);
		}catch (IOException e) {}
		connection.send(pkt);
		pkt.release();
	}
	
	public final void sendIdText(int id, String text) {
		Packet pkt = new Packet((byte)-6);
		try {
			pkt.stream().writeInt(id);
			pkt.stream().writeUTF(text);
		}catch (IOException e) {}
		connection.send(pkt);
		pkt.release();
	}
	
	public final void sendMoneyRequest() {
		CalraRel.out.println("do money");
		// Carries nothing beyond its type.
		Packet pk = new Packet((byte)-23);
		connection.send(pk);
	}
	
	public final void sendPairText(String text1, String text2) {
		Packet pk = new Packet((byte)57);
		try {
			pk.stream().writeUTF(text1);
			pk.stream().writeUTF(text2);
		} catch (Exception ex) {}
		connection.send(pk);
	}
	
	public final void sendInventory() {
		Packet pk = new Packet((byte)-35);
		try {
			pk.stream().writeByte(Main.session.player.gender);
			// The count is written as one byte, then each score as a short. The list must stay
			// within one byte's range.
			pk.stream().writeByte(Main.session.player.items.size());
			ScoreHolder item;
			for (int i= 0; i < Main.session.player.items.size(); i++) {
				item = (ScoreHolder) Main.session.player.items.elementAt(i);
				pk.stream().writeShort(item.score);
			}
		} catch (Exception ex) {}
		connection.send(pk);
	}
	
	public final void sendSlotChoice(int choice) {
		Packet pk = new Packet((byte)-36);
		try {
			// choice is written as a short.
			pk.stream().writeShort(choice);
		} catch (Exception ex) {}
		connection.send(pk);
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("lo");}
	
	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
	
}
