package unnamed;

public final class PacketSender extends java.lang.Object
{
	private NetworkClient client;
	/**
	 * Created lazily by getInstance and cleared by staticSuperCleaningRoutine.
	 */
	private static PacketSender instance;
	
	static
	{
		calrarel.CalraRel.classLoaded("uf");
	}
	
	public PacketSender()
	{
		// The client is captured once here, so a sender keeps using it until the instance is
		// reset.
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
	
	public final void sendFourBytes(byte first, byte second, byte third, byte fourth)
	{
		// Packet type 21 carries the four bytes in argument order.
		Packet packet = new Packet((byte) 21);
		
		try
		{
			packet.getOutput().writeByte(first);
			packet.getOutput().writeByte(second);
			packet.getOutput().writeByte(third);
			packet.getOutput().writeByte(fourth);
		}
		catch (java.lang.Exception ex)
		{
			ex.printStackTrace();
		}
		
		this.client.send(packet);
		packet.dispose();
	}
	
	public final void sendTwoBytes(byte first, byte second)
	{
		Packet packet = new Packet((byte) 27);
		
		try
		{
			packet.getOutput().writeByte(first);
			packet.getOutput().writeByte(second);
		}
		catch (java.lang.Exception ex)
		{
		}
		
		// Write errors are ignored here, so a partly written packet is still sent.
		this.client.send(packet);
		packet.dispose();
	}
	
	public final void sendTwoBytesAndTrue(byte first, byte second)
	{
		// Same packet type 24 as sendTwoBytesWithFlag, with the flag fixed to true.
		Packet packet = new Packet((byte) 24);
		
		try
		{
			packet.getOutput().writeByte(first);
			packet.getOutput().writeByte(second);
			packet.getOutput().writeBoolean(true);
		}
		catch (java.lang.Exception ex)
		{
		}
		
		this.client.send(packet);
		packet.dispose();
	}
	
	// The last two values are written right after the first two bytes
	public final void sendEightValues(byte first, byte second, int third, int fourth, int fifth, int sixth, int seventh, int eighth)
	{
		Packet packet = new Packet((byte) 22);
		
		try
		{
			packet.getOutput().writeByte(first);
			packet.getOutput().writeByte(second);
			// Wire order: first, second, seventh, eighth, then third to sixth.
			packet.getOutput().writeByte(seventh);
			packet.getOutput().writeByte(eighth);
			packet.getOutput().writeByte(third);
			packet.getOutput().writeByte(fourth);
			packet.getOutput().writeByte(fifth);
			packet.getOutput().writeByte(sixth);
		}
		catch (java.lang.Exception ex)
		{
		}
		
		this.client.send(packet);
		packet.dispose();
	}
	
	public final void sendTwoBytesWithFlag(byte first, byte second, boolean flag)
	{
		Packet packet = new Packet((byte) 24);
		
		try
		{
			packet.getOutput().writeByte(first);
			packet.getOutput().writeByte(second);
			packet.getOutput().writeBoolean(flag);
		}
		catch (java.lang.Exception ex)
		{
		}
		
		this.client.send(packet);
		packet.dispose();
	}
	
	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("uf");
	}
	
	public static void staticSuperCleaningRoutine()
	{
		instance = null;
	}
}
