/*
 * Routes a string key to one of 80 classes and calls a parameterless static method on it.
 * reinitClass calls staticClinitSuperClone and cleanClass calls staticSuperCleaningRoutine. Each
 * method is a single if-else chain of String.equals tests, so one invocation reaches at most one
 * class. The two methods are static and share no state. Each of the 76 classes imported from
 * package unnamed has a two-letter key, and four targets named through Main have keys that begin
 * with "Main.". Nothing here fixes the order in which a caller uses the two methods.
 */
package calrarel;

import Main.GameMidlet;
import Main.GameCanvas;

import unnamed.BattleScreen;
import unnamed.PlacedItem;
import unnamed.BaseScreen;
import unnamed.NetworkSender;
import unnamed.GamePacketHandler;
import unnamed.TienLenSender;
import unnamed.RoomManager;
import unnamed.ArrowMarker;
import unnamed.SpriteStrip;
import unnamed.MessageDialog;
import unnamed.PrivateMessage;
import unnamed.GameRoom;
import unnamed.PacketHandler;
import unnamed.GameMessageHandler;
import unnamed.MenuItem;
import unnamed.TableSelectScene;
import unnamed.NamedValue;
import unnamed.Widget;
import unnamed.ItemInfo;
import unnamed.TopUpMenu;
import unnamed.UnreadBadge;
import unnamed.ChatScreen;
import unnamed.PacketHandler3;
import unnamed.IntTriple;
import unnamed.Camera;
import unnamed.HeartEffect;
import unnamed.ChatBubble;
import unnamed.GameServer;
import unnamed.MapItemType;
import unnamed.LoginScreen;
import unnamed.FarmPacketSender;
import unnamed.BattleMessageHandler;
import unnamed.GomokuBoard;
import unnamed.UnusedHolder;
import unnamed.MatchController;
import unnamed.MenuBar;
import unnamed.TableEntry;
import unnamed.BoardRequests;
import unnamed.WornPart;
import unnamed.GameContext;
import unnamed.WidgetPainter;
import unnamed.ChoiceMenu;
import unnamed.SelectionMenu;
import unnamed.FarmSprite;
import unnamed.PromoLink;
import unnamed.ReadyScreen;
import unnamed.AreaSelectScreen;
import unnamed.HitEffect;
import unnamed.MusicPlayer;
import unnamed.SalonScreen;
import unnamed.CharCreateScreen;
import unnamed.FloatingText;
import unnamed.FlowerEffect;
import unnamed.Placeholder;
import unnamed.ImageRegion;
import unnamed.Rc4Keystream;
import unnamed.TableController;
import unnamed.ResultScreen;
import unnamed.AvatarStore;
import unnamed.NetworkClient;
import unnamed.Overlay;
import unnamed.MapMarker;
import unnamed.RoomScene;
import unnamed.GameUtils;
import unnamed.PacketSender;
import unnamed.SplashScreen;
import unnamed.ParkScreen;
import unnamed.Bubble;
import unnamed.ByteTriple;
import unnamed.IntPoint3;
import unnamed.ContactInfo;
import unnamed.GameResult;
import unnamed.RoomSelectScreen;
import unnamed.PlayerStats;
import unnamed.EmptyObject;
import unnamed.RoomController;

// Dispatches static re-initialisation and cleanup to a class chosen by its name.
abstract public class ClassManager {
    /**
     * The body is empty. The class is declared abstract, so it cannot be instantiated directly,
     * and both operations are static, so callers never need an instance.
     */
    public ClassManager() {
    }
    /**
     * Calls staticClinitSuperClone on the class whose key equals className, then returns without a
     * result. The key is not the target's Java name in most cases: "le" selects BattleScreen, and
     * "Main.a" selects GameCanvas. Passing a class name such as "unnamed.BattleScreen" therefore
     * matches nothing and has no effect. "Main.GameMidlet" is the one key that is also the full
     * name of its target. The last two keys call through the qualified names Main.game and
     * Main.session, because those two are not imported. Lookup follows the same rules as
     * cleanClass.
     */
    public static void reinitClass(String className) {
        // Keys are tested one at a time from the top, so the cost grows with a key's position. For
        // example, "pw" is the 30th comparison and calls GameServer. A name that matches no key
        // runs all 80 comparisons before the method returns. All the keys are distinct, so moving
        // a branch changes only the cost and never which class is chosen. The two-letter keys run
        // in alphabetical order from "le" to "vw". The "Main." keys sit at the two ends of the
        // chain.
        if(className.equals("Main.a")) 
            GameCanvas.staticClinitSuperClone();
        else if(className.equals("Main.GameMidlet")) 
            GameMidlet.staticClinitSuperClone();
        else if(className.equals("le")) 
            BattleScreen.staticClinitSuperClone();
        else if(className.equals("lk")) 
            PlacedItem.staticClinitSuperClone();
        else if(className.equals("ln")) 
            BaseScreen.staticClinitSuperClone();
        else if(className.equals("lo")) 
            NetworkSender.staticClinitSuperClone();
        else if(className.equals("lx")) 
            GamePacketHandler.staticClinitSuperClone();
        else if(className.equals("mb")) 
            TienLenSender.staticClinitSuperClone();
        else if(className.equals("mc")) 
            RoomManager.staticClinitSuperClone();
        else if(className.equals("mm")) 
            ArrowMarker.staticClinitSuperClone();
        else if(className.equals("mr")) 
            SpriteStrip.staticClinitSuperClone();
        else if(className.equals("ne")) 
            MessageDialog.staticClinitSuperClone();
        else if(className.equals("nj")) 
            PrivateMessage.staticClinitSuperClone();
        else if(className.equals("of")) 
            GameRoom.staticClinitSuperClone();
        else if(className.equals("oi")) 
            PacketHandler.staticClinitSuperClone();
        else if(className.equals("om")) 
            GameMessageHandler.staticClinitSuperClone();
        else if(className.equals("on")) 
            MenuItem.staticClinitSuperClone();
        else if(className.equals("ot")) 
            TableSelectScene.staticClinitSuperClone();
        else if(className.equals("ov")) 
            NamedValue.staticClinitSuperClone();
        else if(className.equals("ow")) 
            Widget.staticClinitSuperClone();
        else if(className.equals("ox")) 
            ItemInfo.staticClinitSuperClone();
        else if(className.equals("oy")) 
            TopUpMenu.staticClinitSuperClone();
        else if(className.equals("oz")) 
            UnreadBadge.staticClinitSuperClone();
        else if(className.equals("pc")) 
            ChatScreen.staticClinitSuperClone();
        else if(className.equals("pd")) 
            PacketHandler3.staticClinitSuperClone();
        else if(className.equals("ph")) 
            IntTriple.staticClinitSuperClone();
        else if(className.equals("pi")) 
            Camera.staticClinitSuperClone();
        else if(className.equals("pk")) 
            HeartEffect.staticClinitSuperClone();
        else if(className.equals("pu")) 
            ChatBubble.staticClinitSuperClone();
        else if(className.equals("pw")) 
            GameServer.staticClinitSuperClone();
        else if(className.equals("qd")) 
            MapItemType.staticClinitSuperClone();
        else if(className.equals("qh")) 
            LoginScreen.staticClinitSuperClone();
        else if(className.equals("qk")) 
            FarmPacketSender.staticClinitSuperClone();
        else if(className.equals("ql")) 
            BattleMessageHandler.staticClinitSuperClone();
        else if(className.equals("qm")) 
            GomokuBoard.staticClinitSuperClone();
        else if(className.equals("qn")) 
            UnusedHolder.staticClinitSuperClone();
        else if(className.equals("qo")) 
            MatchController.staticClinitSuperClone();
        else if(className.equals("qp")) 
            MenuBar.staticClinitSuperClone();
        else if(className.equals("qq")) 
            TableEntry.staticClinitSuperClone();
        else if(className.equals("rb")) 
            BoardRequests.staticClinitSuperClone();
        else if(className.equals("ri")) 
            WornPart.staticClinitSuperClone();
        else if(className.equals("rp")) 
            GameContext.staticClinitSuperClone();
        else if(className.equals("rr")) 
            WidgetPainter.staticClinitSuperClone();
        else if(className.equals("rs")) 
            ChoiceMenu.staticClinitSuperClone();
        else if(className.equals("rt")) 
            SelectionMenu.staticClinitSuperClone();
        else if(className.equals("rv")) 
            FarmSprite.staticClinitSuperClone();
        else if(className.equals("rz")) 
            PromoLink.staticClinitSuperClone();
        else if(className.equals("sg")) 
            ReadyScreen.staticClinitSuperClone();
        else if(className.equals("sh")) 
            AreaSelectScreen.staticClinitSuperClone();
        else if(className.equals("sj")) 
            HitEffect.staticClinitSuperClone();
        else if(className.equals("sl")) 
            MusicPlayer.staticClinitSuperClone();
        else if(className.equals("sq")) 
            SalonScreen.staticClinitSuperClone();
        else if(className.equals("tk")) 
            CharCreateScreen.staticClinitSuperClone();
        else if(className.equals("tl")) 
            FloatingText.staticClinitSuperClone();
        else if(className.equals("tm")) 
            FlowerEffect.staticClinitSuperClone();
        else if(className.equals("tn")) 
            Placeholder.staticClinitSuperClone();
        else if(className.equals("to")) 
            ImageRegion.staticClinitSuperClone();
        else if(className.equals("tp")) 
            Rc4Keystream.staticClinitSuperClone();
        else if(className.equals("tq")) 
            TableController.staticClinitSuperClone();
        else if(className.equals("tr")) 
            ResultScreen.staticClinitSuperClone();
        else if(className.equals("ts")) 
            AvatarStore.staticClinitSuperClone();
        else if(className.equals("tu")) 
            NetworkClient.staticClinitSuperClone();
        else if(className.equals("tw")) 
            Overlay.staticClinitSuperClone();
        else if(className.equals("ty")) 
            MapMarker.staticClinitSuperClone();
        else if(className.equals("tz")) 
            RoomScene.staticClinitSuperClone();
        else if(className.equals("ud")) 
            GameUtils.staticClinitSuperClone();
        else if(className.equals("uf")) 
            PacketSender.staticClinitSuperClone();
        else if(className.equals("uk")) 
            SplashScreen.staticClinitSuperClone();
        else if(className.equals("ul")) 
            ParkScreen.staticClinitSuperClone();
        else if(className.equals("un")) 
            Bubble.staticClinitSuperClone();
        else if(className.equals("ur")) 
            ByteTriple.staticClinitSuperClone();
        else if(className.equals("ux")) 
            IntPoint3.staticClinitSuperClone();
        else if(className.equals("vi")) 
            ContactInfo.staticClinitSuperClone();
        else if(className.equals("vm")) 
            GameResult.staticClinitSuperClone();
        else if(className.equals("vp")) 
            RoomSelectScreen.staticClinitSuperClone();
        else if(className.equals("vs")) 
            PlayerStats.staticClinitSuperClone();
        else if(className.equals("vv")) 
            EmptyObject.staticClinitSuperClone();
        else if(className.equals("vw")) 
            RoomController.staticClinitSuperClone();
        else if(className.equals("Main.g")) 
            Main.game.staticClinitSuperClone();
        else if(className.equals("Main.m")) 
            Main.session.staticClinitSuperClone();
   }
    /**
     * Calls staticSuperCleaningRoutine on the class selected by className, then returns without a
     * result. It returns nothing and reports no match or miss, so a caller cannot tell from this
     * call whether any class was cleaned. The cost is the same as in reinitClass. For example,
     * "vw" is reached on the 78th comparison and calls RoomController, and an unknown key runs all
     * 80 tests.
     */
    public static void cleanClass(String className) {
        // This chain must list exactly the same keys, mapped to the same classes, as the one in
        // reinitClass. The two are kept in step by hand, and nothing checks that they agree. A key
        // present in one chain but missing from the other means that class is handled by only one
        // of the two operations, and the call for the other does nothing. The same naming rules
        // apply here. Unnamed-package classes have a bare key, the four Main classes a key that
        // starts with "Main.". Matching is exact and
        // case-sensitive, and the first hit ends the scan. Calling a static method here also
        // initialises the target class if it was not yet initialised. So cleaning a class that has
        // never been used runs its static initialiser first and then staticSuperCleaningRoutine.
        // An unrecognised name returns silently. A null name throws NullPointerException before
        // any branch is taken.
        if(className.equals("Main.a")) 
            GameCanvas.staticSuperCleaningRoutine();
        else if(className.equals("Main.GameMidlet")) 
            GameMidlet.staticSuperCleaningRoutine();
        else if(className.equals("le")) 
            BattleScreen.staticSuperCleaningRoutine();
        else if(className.equals("lk")) 
            PlacedItem.staticSuperCleaningRoutine();
        else if(className.equals("ln")) 
            BaseScreen.staticSuperCleaningRoutine();
        else if(className.equals("lo")) 
            NetworkSender.staticSuperCleaningRoutine();
        else if(className.equals("lx")) 
            GamePacketHandler.staticSuperCleaningRoutine();
        else if(className.equals("mb")) 
            TienLenSender.staticSuperCleaningRoutine();
        else if(className.equals("mc")) 
            RoomManager.staticSuperCleaningRoutine();
        else if(className.equals("mm")) 
            ArrowMarker.staticSuperCleaningRoutine();
        else if(className.equals("mr")) 
            SpriteStrip.staticSuperCleaningRoutine();
        else if(className.equals("ne")) 
            MessageDialog.staticSuperCleaningRoutine();
        else if(className.equals("nj")) 
            PrivateMessage.staticSuperCleaningRoutine();
        else if(className.equals("of")) 
            GameRoom.staticSuperCleaningRoutine();
        else if(className.equals("oi")) 
            PacketHandler.staticSuperCleaningRoutine();
        else if(className.equals("om")) 
            GameMessageHandler.staticSuperCleaningRoutine();
        else if(className.equals("on")) 
            MenuItem.staticSuperCleaningRoutine();
        else if(className.equals("ot")) 
            TableSelectScene.staticSuperCleaningRoutine();
        else if(className.equals("ov")) 
            NamedValue.staticSuperCleaningRoutine();
        else if(className.equals("ow")) 
            Widget.staticSuperCleaningRoutine();
        else if(className.equals("ox")) 
            ItemInfo.staticSuperCleaningRoutine();
        else if(className.equals("oy")) 
            TopUpMenu.staticSuperCleaningRoutine();
        else if(className.equals("oz")) 
            UnreadBadge.staticSuperCleaningRoutine();
        else if(className.equals("pc")) 
            ChatScreen.staticSuperCleaningRoutine();
        else if(className.equals("pd")) 
            PacketHandler3.staticSuperCleaningRoutine();
        else if(className.equals("ph")) 
            IntTriple.staticSuperCleaningRoutine();
        else if(className.equals("pi")) 
            Camera.staticSuperCleaningRoutine();
        else if(className.equals("pk")) 
            HeartEffect.staticSuperCleaningRoutine();
        else if(className.equals("pu")) 
            ChatBubble.staticSuperCleaningRoutine();
        else if(className.equals("pw")) 
            GameServer.staticSuperCleaningRoutine();
        else if(className.equals("qd")) 
            MapItemType.staticSuperCleaningRoutine();
        else if(className.equals("qh")) 
            LoginScreen.staticSuperCleaningRoutine();
        else if(className.equals("qk")) 
            FarmPacketSender.staticSuperCleaningRoutine();
        else if(className.equals("ql")) 
            BattleMessageHandler.staticSuperCleaningRoutine();
        else if(className.equals("qm")) 
            GomokuBoard.staticSuperCleaningRoutine();
        else if(className.equals("qn")) 
            UnusedHolder.staticSuperCleaningRoutine();
        else if(className.equals("qo")) 
            MatchController.staticSuperCleaningRoutine();
        else if(className.equals("qp")) 
            MenuBar.staticSuperCleaningRoutine();
        else if(className.equals("qq")) 
            TableEntry.staticSuperCleaningRoutine();
        else if(className.equals("rb")) 
            BoardRequests.staticSuperCleaningRoutine();
        else if(className.equals("ri")) 
            WornPart.staticSuperCleaningRoutine();
        else if(className.equals("rp")) 
            GameContext.staticSuperCleaningRoutine();
        else if(className.equals("rr")) 
            WidgetPainter.staticSuperCleaningRoutine();
        else if(className.equals("rs")) 
            ChoiceMenu.staticSuperCleaningRoutine();
        else if(className.equals("rt")) 
            SelectionMenu.staticSuperCleaningRoutine();
        else if(className.equals("rv")) 
            FarmSprite.staticSuperCleaningRoutine();
        else if(className.equals("rz")) 
            PromoLink.staticSuperCleaningRoutine();
        else if(className.equals("sg")) 
            ReadyScreen.staticSuperCleaningRoutine();
        else if(className.equals("sh")) 
            AreaSelectScreen.staticSuperCleaningRoutine();
        else if(className.equals("sj")) 
            HitEffect.staticSuperCleaningRoutine();
        else if(className.equals("sl")) 
            MusicPlayer.staticSuperCleaningRoutine();
        else if(className.equals("sq")) 
            SalonScreen.staticSuperCleaningRoutine();
        else if(className.equals("tk")) 
            CharCreateScreen.staticSuperCleaningRoutine();
        else if(className.equals("tl")) 
            FloatingText.staticSuperCleaningRoutine();
        else if(className.equals("tm")) 
            FlowerEffect.staticSuperCleaningRoutine();
        else if(className.equals("tn")) 
            Placeholder.staticSuperCleaningRoutine();
        else if(className.equals("to")) 
            ImageRegion.staticSuperCleaningRoutine();
        else if(className.equals("tp")) 
            Rc4Keystream.staticSuperCleaningRoutine();
        else if(className.equals("tq")) 
            TableController.staticSuperCleaningRoutine();
        else if(className.equals("tr")) 
            ResultScreen.staticSuperCleaningRoutine();
        else if(className.equals("ts")) 
            AvatarStore.staticSuperCleaningRoutine();
        else if(className.equals("tu")) 
            NetworkClient.staticSuperCleaningRoutine();
        else if(className.equals("tw")) 
            Overlay.staticSuperCleaningRoutine();
        else if(className.equals("ty")) 
            MapMarker.staticSuperCleaningRoutine();
        else if(className.equals("tz")) 
            RoomScene.staticSuperCleaningRoutine();
        else if(className.equals("ud")) 
            GameUtils.staticSuperCleaningRoutine();
        else if(className.equals("uf")) 
            PacketSender.staticSuperCleaningRoutine();
        else if(className.equals("uk")) 
            SplashScreen.staticSuperCleaningRoutine();
        else if(className.equals("ul")) 
            ParkScreen.staticSuperCleaningRoutine();
        else if(className.equals("un")) 
            Bubble.staticSuperCleaningRoutine();
        else if(className.equals("ur")) 
            ByteTriple.staticSuperCleaningRoutine();
        else if(className.equals("ux")) 
            IntPoint3.staticSuperCleaningRoutine();
        else if(className.equals("vi")) 
            ContactInfo.staticSuperCleaningRoutine();
        else if(className.equals("vm")) 
            GameResult.staticSuperCleaningRoutine();
        else if(className.equals("vp")) 
            RoomSelectScreen.staticSuperCleaningRoutine();
        else if(className.equals("vs")) 
            PlayerStats.staticSuperCleaningRoutine();
        else if(className.equals("vv")) 
            EmptyObject.staticSuperCleaningRoutine();
        else if(className.equals("vw")) 
            RoomController.staticSuperCleaningRoutine();
        else if(className.equals("Main.g")) 
            Main.game.staticSuperCleaningRoutine();
        else if(className.equals("Main.m")) 
            Main.session.staticSuperCleaningRoutine();
    }
}
