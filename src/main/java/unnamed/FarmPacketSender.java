/*
 * Builds and sends the client's farm request packets. Each method puts a new Packet of its type
 * into the shared outgoing field, writes its payload in order, hands it to the NetworkClient
 * fetched when this sender was created, and closes it. If a write throws, the exception is caught
 * and the packet is still sent with whatever was written before. Types 54, 55 and 56 also show the
 * same loading text after sending. The sender is a lazy singleton that staticSuperCleaningRoutine
 * drops, so the next getInstance builds a new one.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

//$ ********************************************************************************************************* 
//$ ********************************************************************************************************* 
//$ ************************************* Give the packet out to the network ********************************
//$ ********************************************************************************************************* 
//$ ********************************************************************************************************* 

public final class FarmPacketSender {

    // Create the instance
    private static FarmPacketSender instance = null;

    static {
        CalraRel.classLoaded("qk");
    }

    /**
     * The first call creates the sender and with it fetches the network client; later calls return
     * the same sender until the cleaning routine clears it.
     */
    public static FarmPacketSender getInstance() {
        if (instance == null) {
            instance = new FarmPacketSender();
        }
        return instance;
    }


    /**
     * Outgoing packet
     */
    private Packet outgoing;


    /**
     * Network service object
     */
    private NetworkClient connection = NetworkClient.getInstance();


    /**
     * Sends packet 51 to the server.
     */
    public final void sendFarmInit() {
        // Type 51 carries no payload and is sent as created.
        outgoing = new Packet((byte) 51);
        connection.send(outgoing);
        outgoing.close();
    }


    /**
     * Requests farm data for the given index
     * and shows the loading message.
     */
    public final void requestImage(short index) {
        CalraRel.out.println("do get big");
        outgoing = new Packet((byte) 54);
        try {
            // The index goes out as a short, the only field of type 54.
            outgoing.getWriter().writeShort(index);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        connection.send(outgoing);
        outgoing.close();
        // The loading text is shown after the send has been handed to the connection.
        Main.game.showLoading("\u0110ang l\u1ea5y d\u1eef li\u1ec7u n\u00f4ng tr\u1ea1i...");
    }


    /**
     * Sends packet 55 and shows the
     * farm loading message.
     */
    public final void requestMasterData() {
        outgoing = new Packet((byte) 55);
        connection.send(outgoing);
        outgoing.close();
        Main.game.showLoading("\u0110ang l\u1ea5y d\u1eef li\u1ec7u n\u00f4ng tr\u1ea1i...");
    }


    /**
     * Sends packet 56 and shows the
     * farm loading message.
     */
    public final void requestFarmData() {
        outgoing = new Packet((byte) 56);
        connection.send(outgoing);
        outgoing.close();
        Main.game.showLoading("\u0110ang l\u1ea5y d\u1eef li\u1ec7u n\u00f4ng tr\u1ea1i...");
    }


    /**
     * Sends packet 60 to the server.
     */
    public final void requestInventory() {
        // Like 51 and 63, type 60 carries no payload.
        outgoing = new Packet((byte) 60);
        connection.send(outgoing);
        outgoing.close();
    }


    /**
     * Asks for a farm by owner id: type 61 with the id as its only field, written as an int.
     */
    public final void requestFarm(int ownerId) {
        outgoing = new Packet((byte) 61);
        try {
            outgoing.getWriter().writeInt(ownerId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        connection.send(outgoing);
        outgoing.close();
    }


    /**
     * Sends packet 62 with two byte values.
     */
    public final void sendBuySeeds(short kind, byte count) {
        outgoing = new Packet((byte) 62);
        try {
            // kind, though declared short, goes through writeByte like count, and kind is written
            // first.
            outgoing.getWriter().writeByte(kind);
            outgoing.getWriter().writeByte(count);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        connection.send(outgoing);
        outgoing.close();
    }


    /**
     * Sends packet 63 to sell all the produce.
     */
    public final void sendSellAll() {
        outgoing = new Packet((byte) 63);
        connection.send(outgoing);
        outgoing.close();
    }


    /**
     * Sends packet 64 to place an item.
     */
    public final void sendPlant(int ownerId, int cell, int kind) {
        outgoing = new Packet((byte) 64);
        try {
            // Types 64, 65 and 66 all start with the owner id as an int, then the cell as a byte;
            // e.g. sendPlant(7, 3, 2) writes 7, then 3, then 2.
            outgoing.getWriter().writeInt(ownerId);
            outgoing.getWriter().writeByte(cell);
            outgoing.getWriter().writeByte(kind);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        connection.send(outgoing);
        outgoing.close();
    }


    /**
     * Sends packet 65 to remove an item.
     */
    public final void sendPlotAction(int ownerId, int cell, int action) {
        outgoing = new Packet((byte) 65);
        try {
            outgoing.getWriter().writeInt(ownerId);
            outgoing.getWriter().writeByte(cell);
            // The third byte here is the action code, in the slot where type 64 writes the kind.
            outgoing.getWriter().writeByte(action);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        connection.send(outgoing);
        outgoing.close();
    }


    /**
     * Sends packet 66 to use an item.
     */
    public final void sendHarvest(int ownerId, int cell) {
        outgoing = new Packet((byte) 66);
        try {
            outgoing.getWriter().writeInt(ownerId);
            // Type 66 stops after the cell, with no third field.
            outgoing.getWriter().writeByte(cell);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        connection.send(outgoing);
        outgoing.close();
    }


    /**
     * Sends packet 70 with the given index.
     */
    public final void sendBuyLand(int ownerId) {
        outgoing = new Packet((byte) 70);
        try {
            // The payload is the owner id as a single int.
            outgoing.getWriter().writeInt(ownerId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        connection.send(outgoing);
        outgoing.close();
    }


    /**
     * Asks for the home service (8), whatever the index.
     */
    public final void sendHandlerRequest(int index) {
        // The printed number is the literal 8, the same value written below, not the index
        // argument.
        CalraRel.out.println(new StringBuffer("do get handler: ").append(8).toString());
        // This request uses type -1, with the service byte as its only field.
        outgoing = new Packet((byte) -1);
        try {
            outgoing.getWriter().writeByte(8);
        } catch (Exception ex) {
        }
        // Unlike the other methods, a write failure here is not printed, and the send happens
        // either way.
        connection.send(outgoing);
        outgoing.close();
    }


    /**
     * acquire plants
     * for information about plant
     */
    public final void sendPlantPrice(int kind) {
        CalraRel.out.println("do price plant");
        outgoing = new Packet((byte) 69);
        try {
            // The kind goes out as a full int under type 69, unlike the byte-sized kind written
            // for type 64.
            outgoing.getWriter().writeInt(kind);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        connection.send(outgoing);
        outgoing.close();
    }


    /**
     * Repeats only the static initializer's call; the instance is still built on demand by
     * getInstance.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qk");
    }


    /**
     * After this, the next getInstance creates a fresh sender, which fetches
     * NetworkClient.getInstance() again.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
