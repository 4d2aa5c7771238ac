package unnamed;

import calrarel.CalraRel;

final class EnterAreaCommand implements Action {
	
	private HomeScreen owner;
	
	static {CalraRel.classLoaded("ld");}
	
	EnterAreaCommand (HomeScreen s){
		owner=s;
	}
	
	public void run() {
		CalraRel.out.println("x: "+Main.session.player.x+"   y: "+Main.session.player.y);
	
		// Area 2 depends on whether a map is loaded; areas 0 and 1 always send screen 9. Any
		// other area value does nothing.
		switch (owner.area) {
		case 0:
			Main.game.showLoading("Đang vào khu giải trí...");
			AvatarRequests.getInstance().sendEnterScreen((byte)9);
			// the games hall (map 9), in an area the server picks
			ActionSender.getInstance().joinArea(9, -1);
			break;
		case 1:
			Main.game.showLoading("Đang vào công viên...");
			// the park (map 8): its "Khu vực" grid, from which AreaSelectScreen joins park.parkId
			Main.game.park.parkId = 8;
			AvatarRequests.getInstance().sendEnterScreen((byte)9);
			ActionSender.getInstance().requestAreas(8);
			break;
		case 2:
			Main.game.showLoading("Đang vào nông trại...");
			if (Main.game.world.id == -1) AvatarRequests.getInstance().sendEnterScreen((byte)10);
			else FarmScreen.getInstance().resetFarm();
			break;
		}
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ld");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
	
}
