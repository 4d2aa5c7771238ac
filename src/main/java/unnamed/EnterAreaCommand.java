package unnamed;

import calrarel.CalraRel;

final class EnterAreaCommand implements Action {
	
	private SoundManager state;
	
	static {CalraRel.classLoaded("ld");}
	
	EnterAreaCommand (SoundManager s){
		state=s;
	}
	
	public void run() {
		CalraRel.out.println("x: "+Main.session.player.x+"   y: "+Main.session.player.y);
	
		// Areas 0 and 2 depend on whether parkInfo.id is -1. Area 1 always sends screen 9. Any
		// other area value does nothing.
		switch (state.area) {
		case 0:
			Main.game.showLoading("Đang vào khu giải trí...");
			if (Main.game.world.id == -1) Network.getInstance().sendEnterScreen((byte)9);
			else ActionSender.getInstance().joinArea(0, -1);
			break;
		case 1:
			Main.game.showLoading("Đang vào công viên...");
			Network.getInstance().sendEnterScreen((byte)9);
			break;
		case 2:
			Main.game.showLoading("Đang vào nông trại...");
			if (Main.game.world.id == -1) Network.getInstance().sendEnterScreen((byte)10);
			else FarmScreen.getInstance().resetFarm();
			break;
		}
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ld");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
	
}
