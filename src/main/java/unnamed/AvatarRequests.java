package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Requests for the avatar data, the service switch, poses and the salon. Each reply has the
 * request's type byte. s = short, b = byte, i = int.
 * <pre>
 *  -1 [b index]  sendEnterScreen: ask for service 9 (park, games area) or 10 (farm); the reply
 *                -1 [b index] switches the handler (as FarmPacketSender.sendHandlerRequest)
 *  57 [b value]  sendAction: pose or action (poses +100); others get 57 [i id, b value]
 * -37 [s part]   buyPart: buy a part (index in AvatarStore.partInfos) in the salon; reply
 *                -37 [s part, i newMoney] or [s -1] (SalonScreen.buyItem)
 * -39 [s id]     sellPart: sell a part by its id
 * -11 []         requestDataVersions: avatar data versions; reply -11 [b n, n x s imageId,
 *                i slotVersion, i partVersion, i itemListVersion, i mapItemVersion,
 *                i mapTypeVersion] (AvatarStore.updateAvatarData, which sends the requests
 *                below for what is missing from the records or stale)
 * -12 [s n]      requestImageSheet: avatar image sheet n; reply -12 [s n, s length (unsigned),
 *                length x b PNG] (AvatarStore.saveImageBytes, record "n")
 * -13 []         queueSlots: sprite slots; reply -13 [s n, n x (s frameId, s sheet, i x, i y,
 *                b width, b height)] (AvatarStore.saveSpriteSlots)
 * -14 []         queueParts: avatar parts; reply -14 [s n, n x (s id, utf name, i price,
 *                b type, b category, b gender, b level, s flags, 15 x (s slot, b dx, b dy))]
 *                (AvatarStore.saveAvatarParts). Part i has id i; slot -1 is no image.
 * -15 []         queueItemList: item list; reply -15 [s n, n x (s id, utf name,
 *                utf description, i price, b category, s sprite slot)] (saveItemInfos)
 * -16 []         queueMapItems: map item types; reply -16 [s n, n x (s id, utf name,
 *                utf title, s sprite slot, s extra, b dx, b dy, i value, b kind, b m,
 *                m x (b column, b row) blocked tiles)] (saveMapItems)
 *  -3 []         queueMapTypes: items placed on the maps; reply -3 [s n, n x (s mapId,
 *                s mapItemId, b tileX, b tileY, b layer)] (saveMapTypes)
 * </pre>
 * The records keep the map item and map type versions as shorts, and widths, heights and
 * offsets as signed bytes, so the server keeps them in those ranges.
 */
public final class AvatarRequests {
    private static AvatarRequests instance;

    public static AvatarRequests getInstance() {
        if (instance == null) {
            instance = new AvatarRequests();
        }
        return instance;
    }

    public final void sendEnterScreen(byte index) {
        CalraRel.out.println("do get handler: " + index);
        Packet pk = new Packet((byte) -1);
        try {
            pk.getWriter().writeByte(index);
        } catch (IOException e) {
        }
        NetworkClient.getInstance().send(pk);
        pk.close();
    }

    public final void sendAction(int action) {
        Packet pk = new Packet((byte) 57);
        try {
            pk.getWriter().writeByte(action);
        } catch (IOException e) {
        }
        NetworkClient.getInstance().send(pk);
        pk.close();
    }

    public final void buyPart(int part) {
        CalraRel.out.println("do buy item: " + part);
        sendShort((byte) -37, part);
    }

    public final void sellPart(int id) {
        CalraRel.out.println("do sell item: " + id);
        sendShort((byte) -39, id);
    }

    public final void requestDataVersions() {
        CalraRel.out.println("do request avatar data");
        sendEmpty((byte) -11);
    }

    public final void requestImageSheet(short index) {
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
        NetworkClient.getInstance().send(pk);
        pk.close();
    }

    private void sendShort(byte type, int value) {
        Packet pk = new Packet(type);
        try {
            pk.getWriter().writeShort(value);
        } catch (IOException e) {
        }
        NetworkClient.getInstance().send(pk);
        pk.close();
    }
}
