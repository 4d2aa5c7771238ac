package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Requests for the avatar data, the service switch, poses and the salon. Each reply has the
 * request's type byte. s = short, b = byte, i = int.
 * <pre>
 *  -1 [b index]  sendEnterScreen: ask for service 9 (park, games area) or 10 (farm); the reply
 *                -1 [b index] switches the handler (as FarmPacketSender.sendHandlerRequest)
 *  57 [b value]  send: pose or action (poses +100); others get 57 [i id, b value]
 * -37 [s part]   selectItem: buy a part (index in AvatarStore.partInfos) in the salon; reply
 *                -37 [s part, i newMoney] or [s -1] (SalonScreen.buyItem)
 * -39 [s id]     sellItem: sell a part by its id
 * -11 []         requestDefault: avatar data versions; reply -11 [b n, n x s imageId,
 *                i slotVersion, i partVersion, i itemListVersion, i mapItemVersion,
 *                i mapTypeVersion] (AvatarStore.updateAvatarData)
 * -12 [s n]      queuePart: avatar image sheet n (AvatarStore.saveImageBytes)
 * -13 []         queueSlots: sprite slots (AvatarStore.saveItemSlots)
 * -14 []         queueParts: avatar parts (AvatarStore.saveAvatarParts)
 * -15 []         queueItemList: item list (AvatarStore.saveItemInfos)
 * -16 []         queueMapItems: map items (AvatarStore.saveMapItems)
 *  -3 []         queueMapTypes: map types (AvatarStore.saveMapTypes)
 * </pre>
 */
public final class Network {
    private static Network instance;
    private NetworkClient connection = NetworkClient.getInstance();

    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    public final void sendEnterScreen(byte index) {
        CalraRel.out.println("do get handler: " + index);
        Packet pk = new Packet((byte) -1);
        try {
            pk.stream().writeByte(index);
        } catch (IOException e) {
        }
        connection.send(pk);
        pk.clear();
    }

    public final void send(int action) {
        Packet pk = new Packet((byte) 57);
        try {
            pk.stream().writeByte(action);
        } catch (IOException e) {
        }
        connection.send(pk);
        pk.clear();
    }

    public final void selectItem(int part) {
        CalraRel.out.println("do buy item: " + part);
        sendShort((byte) -37, part);
    }

    public final void sellItem(int id) {
        CalraRel.out.println("do sell item: " + id);
        sendShort((byte) -39, id);
    }

    public final void requestDefault() {
        CalraRel.out.println("do request avatar data");
        sendEmpty((byte) -11);
    }

    public final void queuePart(short index) {
        sendShort((byte) -12, index);
    }

    public final void queueSlots() {
        sendEmpty((byte) -13);
    }

    public final void queueParts() {
        sendEmpty((byte) -14);
    }

    public final void queueItemList() {
        sendEmpty((byte) -15);
    }

    public final void queueMapItems() {
        sendEmpty((byte) -16);
    }

    public final void queueMapTypes() {
        sendEmpty((byte) -3);
    }

    private void sendEmpty(byte type) {
        Packet pk = new Packet(type);
        connection.send(pk);
        pk.clear();
    }

    private void sendShort(byte type, int value) {
        Packet pk = new Packet(type);
        try {
            pk.stream().writeShort(value);
        } catch (IOException e) {
        }
        connection.send(pk);
        pk.clear();
    }
}
