/*
 * Turns moves, surrenders, draw offers and draw answers into typed packets for the network client.
 * Each send method makes a Packet with its type code, writes room id and table id first, then the
 * action's own fields, sends it through the held client and closes it. One shared instance is
 * built on the first getInstance call, and the cleaning routine drops it so the next call builds a
 * fresh one.
 */
package unnamed;

public final class PacketSender extends java.lang.Object
{
	private NetworkClient client;
	private static PacketSender instance;
	
	static
	{
		calrarel.CalraRel.classLoaded("uf");
	}
	
	/**
	 * The client is read only here, so this sender keeps the one current at construction until the
	 * singleton is dropped and rebuilt.
	 */
	public PacketSender()
	{
		client = NetworkClient.getInstance();
	}
	
	public static PacketSender getInstance()
	{
		if (instance == null)
		{
			instance = new PacketSender();
		}
		
		return instance;
	}
	
	public final void sendMove(byte roomId, byte tableId, byte x, byte y)
	{
		Packet packet = new Packet((byte) 21);
		
		try
		{
			packet.getWriter().writeByte(roomId);
			packet.getWriter().writeByte(tableId);
			packet.getWriter().writeByte(x);
			packet.getWriter().writeByte(y);
		}
		catch (java.lang.Exception ex)
		{
			ex.printStackTrace();
		}
		
		// Runs even after a write failure, so the packet goes out with only the bytes written
		// before the exception; the other senders do the same but print nothing.
		this.client.send(packet);
		packet.close();
	}
	
	public final void sendSurrender(byte roomId, byte tableId)
	{
		Packet packet = new Packet((byte) 27);
		
		try
		{
			packet.getWriter().writeByte(roomId);
			packet.getWriter().writeByte(tableId);
		}
		catch (java.lang.Exception ex)
		{
		}
		
		this.client.send(packet);
		packet.close();
	}
	
	public final void sendDrawOffer(byte roomId, byte tableId)
	{
		// Same packet type 24 as sendDrawAnswer, with the flag fixed to true.
		Packet packet = new Packet((byte) 24);
		
		try
		{
			packet.getWriter().writeByte(roomId);
			packet.getWriter().writeByte(tableId);
			packet.getWriter().writeBoolean(true);
		}
		catch (java.lang.Exception ex)
		{
		}
		
		this.client.send(packet);
		packet.close();
	}
	
	// The last two values are written right after the first two bytes
	public final void sendWinningMove(byte roomId, byte tableId, int startX, int startY, int stepX, int stepY, int x, int y)
	{
		Packet packet = new Packet((byte) 22);
		
		try
		{
			packet.getWriter().writeByte(roomId);
			packet.getWriter().writeByte(tableId);
			// Wire order: roomId, tableId, x, y, then startX to stepY.
			packet.getWriter().writeByte(x);
			packet.getWriter().writeByte(y);
			packet.getWriter().writeByte(startX);
			packet.getWriter().writeByte(startY);
			packet.getWriter().writeByte(stepX);
			packet.getWriter().writeByte(stepY);
		}
		catch (java.lang.Exception ex)
		{
		}
		
		this.client.send(packet);
		packet.close();
	}
	
	public final void sendDrawAnswer(byte roomId, byte tableId, boolean agree)
	{
		Packet packet = new Packet((byte) 24);
		
		try
		{
			packet.getWriter().writeByte(roomId);
			packet.getWriter().writeByte(tableId);
			packet.getWriter().writeBoolean(agree);
		}
		catch (java.lang.Exception ex)
		{
		}
		
		this.client.send(packet);
		packet.close();
	}
	
	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("uf");
	}
	
	public static void staticSuperCleaningRoutine()
	{
		// The next getInstance call builds a new sender and fetches the client again.
		instance = null;
	}
}
