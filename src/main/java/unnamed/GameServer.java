/*
 * Sets up the server connection and reacts to server events on the client. connectServer fetches a
 * host:port text over HTTP, caches it in a record store under AVIP (read back by getServerIp
 * through readRecord) and opens the NetworkClient connection. The other methods update screens,
 * dialogs, overlays and session state from received data. The static initializer builds one
 * instance that is not kept. The instance methods pass this to their follow-up actions.
 * addressFetched and awaitingResponse are shared flags cleared by staticSuperCleaningRoutine.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

//// Phía server
public final class GameServer
{
    private static boolean addressFetched;
    public static boolean awaitingResponse;

    
    
    static
    {
        CalraRel.classLoaded("pw");
        new GameServer();
    }

    /**
     * Read server IP IP address
     */
    public static String getServerIp()
    {
        // Returns null when no address has been cached yet or when the store cannot be read.
        byte[] record = GameServer.readRecord("AVIP");
        if (record == null)
        {
            return null;
        }
        return new String(record);
    }

    private static byte[] readRecord(String key)
    {
        try
        {
            RecordStore store;
            // The store name is vt plus the key. It is opened without being created, so a missing
            // store or a missing record 1 throws and yields null.
            byte[] data = (store = CalraRel.openRecordStore("vt" + key, false, "pw")).getRecord(1);
            store.closeRecordStore();
            return data;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Requests the latest Game Servers IP list and connects
     */
    public static void connectServer()
    {
        if (!GameServer.addressFetched)
        {
            try
            {
            	HttpConnection hc;
                (hc = (HttpConnection) Connector.open("http://game-host.example/srvip/avatar.txt")).setRequestMethod("GET");
                hc.setRequestProperty("Content-Type", "//text plain");
                hc.setRequestProperty("Connection", "close");
                // Any status other than 200 closes the connection and falls through to the failure
                // message.
                if (hc.getResponseCode() == 200)
                {
                    String content = "";
                    InputStream in = ((InputConnection) hc).openInputStream();
                    int length;
                    // The body is read only when the server reports its length. Otherwise content
                    // stays empty, the colon search below returns -1, substring throws, and the
                    // catch leads to the failure message.
                    if ((length = (int) ((ContentConnection) hc).getLength()) != -1)
                    {
                        byte[] data = new byte[length];
                        new DataInputStream(in).readFully(data);
                        content = new String(data);
                    }
                    in.close();
                    hc.close();
                    // Caches the raw text as record 1, overwriting any existing record. A failure
                    // here is ignored, and the connection still goes ahead.
                    byte[] address = content.getBytes();
                    String key = "AVIP";
                    try
                    {
                        RecordStore store;
                        if ((store = CalraRel.openRecordStore("vt" + key, true, "pw")).getNumRecords() > 0)
                        {
                            store.setRecord(1, address, 0, address.length);
                        }
                        else
                        {
                            store.addRecord(address, 0, address.length);
                        }
                        store.closeRecordStore();
                    }
                    catch (Exception e)
                    {
                    }
                    // Text before the first colon is the host and the rest is the port. A
                    // non-numeric port throws in parseInt and ends in the failure message.
                    String ip = content.substring(0, content.indexOf(":"));
                    String port = content.substring(content.indexOf(":") + 1);
                    NetworkClient.getInstance().connect(ip, Integer.parseInt(port));
                    GameServer.addressFetched = true;
                    return;
                }
                hc.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Reached whenever no connection was started above: the sender is cleared and a connection
        // failure message is shown.
        NetworkClient.getSender(NetworkClient.getInstance()).clear();
        Main.game.showMessage("Kết nối thất bại. Xin kiểm tra đường truyền.");
    }

    
    /**
     * Closes any dialog and the menu. The lost-connection dialog with its OK action is shown only
     * outside the login screen.
     */
    public static void onDisconnected()
    {
        Main.game.closeDialog();
        if (Main.game.currentScreen != Main.game.loginScreen)
        {
            Vector menu;
            (menu = new Vector()).addElement(new MenuItem("OK", new LeaveAction2()));
            Main.game.showDialog("Mất kết nối", menu);
        }
        Main.game.menu.open = false;
    }

    /**
     * Received message
     */
    public static void showMessage(String msg)
    {
        Main.game.showAlert(msg, true);
    }

    /**
     * Load lai man hinh chinh
     */
    public static void refreshGame()
    {
        // Takes the player's name from the login account field and routes later packets to
        // GamePacketHandler. A pendingSaves of -1 requests data versions first instead of going
        // straight to the home screen.
        Main.session.player.setName(Main.game.loginScreen.accountField.getText());
        Main.game.loginScreen.onLoggedIn();
        Main.game.loginCount++;
        GameContext.getInstance().handler = GamePacketHandler.instance;
        if (Main.game.avatarStore.pendingSaves == -1)
        {
            AvatarRequests.getInstance().requestDataVersions();
        }
        else
        {
            HomeScreen.getInstance().start();
        }
        Settings.getInstance().refresh();
    }

    /**
     * Show confirm dialog
     */
    public final void showConfirm(String msg, String url)
    {
        // Shows a two-choice dialog whose OK opens url and whose other choice closes it, then sets
        // awaitingResponse.
        OpenUrlAction openUrlAction = new OpenUrlAction(this, url);
        Vector menu;
        (menu = new Vector()).addElement(new MenuItem("OK", openUrlAction));
        menu.addElement(new MenuItem("Đóng", new CloseUrlDialogAction(this)));
        Main.game.dialogs.setItems(msg, menu);
        Main.game.dialogs.onShow();
        GameServer.awaitingResponse = true;
    }

    /**
     * Id game moi
     * @param gameIdPattern
     * @param success
     * @param message
     * @param phoneNumber
     */
    public final void registerGameId(String gameIdPattern, boolean success, String message, String phoneNumber)
    {
        Main.game.closeDialog();
        if (!success)
        {
            Main.game.showMessage("Game ID này đã bị người khác sử dụng. Xin chọn Game ID khác.");
            return;
        }
        // Sends an SMS to the given number. Its text is message, the game id, a space and the
        // login password field, with separate actions for success and error.
        Main.session.sendSms(message + gameIdPattern + " " + Main.game.loginScreen.passwordField.getText(), "sms://" + phoneNumber,
                new RegisterSuccessAction(this, message, gameIdPattern, phoneNumber), new RegisterErrorAction(this));
    }

    /**
     * New notice
     */
    public static void handleNotice (PrivateMessage notice)
    {
        // The unread badge counts only messages that arrive while another screen is shown, and it
        // is added to the overlays once. The message reaches the message screen either way.
        if (Main.game.currentScreen != Main.game.messageScreen)
        {
            Main.game.unreadBadge.unreadCount++;
            if (!Main.game.overlays.contains(Main.game.unreadBadge))
            {
                Main.game.overlays.addElement(Main.game.unreadBadge);
            }
        }
        Main.game.messageScreen.receiveMessage(notice);
    }

    /**
     * Tin nhắn chat tỏng game
     */
    public static void onChatMessage(String text)
    {
        CalraRel.out.println("CC: " + text);
        RunningLine.getInstance().addMessage(text);
        RunningLine chat = RunningLine.getInstance();
        // The chat overlay is added only when absent, so repeated messages do not stack overlays.
        if (!Main.game.overlays.contains(chat)) Main.game.overlays.addElement(chat);
    }

    /**
     * Show thong bao loi
     * @param errorMessage
     */
    public static void showError(String errorMessage)
    {
        Main.game.showMessage(errorMessage);
    }

    /**
     * Xu li yeu cau ket ban
     * @param player
     * @param accepted
     */
    public static void onFriendReply(Avatar player, boolean accepted)
    {
        Avatar friend;
        if (accepted)
        {
            // The friend list is only updated if it already exists. The avatar already on the map
            // with that id is preferred over the received one.
            if (FriendList.instance != null)
            {
                if ((friend = Avatar.findById(WorldMap.actors, player.id)) == null)
                {
                    friend = player;
                }
                FriendList.getInstance().addFriend(friend);
            }
            Main.game.showMessage(player.name + " đã chấp nhận lời mời kết bạn.");
        }
        else
        {
            Main.game.showMessage(player.name + " không chấp nhận yêu cầu kết bạn của bạn.");
        }
    }

    /**
     * Xu li ds ban
     * @param buddies
     */
    public static void showBuddies(Vector buddies)
    {
        Main.game.closeDialog();
        FriendList.getInstance().setFriends(buddies);
    }

    /**
     * Xử lý thay đổi khi có player mới
     * @param newPlayer
     */
    public static void onPlayerAdded(Avatar newPlayer)
    {
        Main.game.park.showFriendPrompt(newPlayer);
    }

    /**
     * Load lai man hinh tao nhan vat
     * @param success
     */
    public static void onCharacterCreated(boolean success)
    {
        Main.game.closeDialog();
        CharCreateScreen.getInstance();
        CalraRel.out.println("crea character success");
        if (success)
        {
            HomeScreen.getInstance().start();
            return;
        }
        Main.game.showMessage("Tạo nhân vật không thành công.");
    }

    public static void setGameMode(byte mode)
    {
        // BackToHomeAction reads this value to choose between starting the home screen locally and
        // asking the server.
        Main.session.gameMode = mode;
    }

    /**
     * Xu li lenh nguoi dung
     * @param action
     * @param message
     */
    public static void showInfo(int action, String message)
    {
        // The action always applies, but the message is skipped while a dialog is already open.
        Main.session.player.setAction(action);
        if (Main.game.activeDialog == null)
        {
            Main.game.showMessage(message);
        }
    }

    public static void showMoneyInfo(Vector payments)
    {
        CalraRel.out.println("on money info");
        // The top-up menu is filled and shown before the pending dialog is closed.
        TopUpMenu.getInstance().setItems(payments);
        TopUpMenu.getInstance().onShow();
        Main.game.closeDialog();
    }

    /**
     * Xu li info nguoi choi
     * @param id
     * @param look
     */
    public static void onPlayerInfo(int id, ProfileStats look)
    {
        CalraRel.out.println("on your info");
        Main.game.closeDialog();
        Main.game.park.updateProfile(id, look);
    }

    /**
     * Xu li khi 1 player vut bo do
     * @param playerId
     * @param itemId
     */
    public static void removeItemFromPlayer (int playerId, int itemId)
    {
        Avatar player;
        // Ignores the local player and unknown ids. Only the first worn part whose catalog id
        // matches is removed.
        if (playerId != Main.session.player.id && (player = Avatar.findById(WorldMap.actors, playerId)) != null)
        {
            for (int j = 0; j < player.items.size(); j++)
            {
                WornPart item = (WornPart) player.items.elementAt(j);
                if (Main.game.avatarStore.partInfos[item.partId].id == itemId)
                {
                    player.items.removeElementAt(j);
                    break;
                }
            }
        }
    }

    /**
     * Set RoomList
     * @param roomList
     */
    public static void setRoomList(Vector roomList)
    {
        // Stores the list on the avatar store and lays it out for the current world id.
        Main.game.avatarStore.promoLinks = roomList;
        PromoList.getInstance().place(Main.game.world.id);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("pw");
        new GameServer();
    }

    public static void staticSuperCleaningRoutine()
    {
        // Clearing addressFetched lets the next connectServer fetch the address again.
        addressFetched = false;
        awaitingResponse = false;
    }

}
