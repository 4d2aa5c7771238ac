/*
 * Shows a centered strip of the logo image on a black screen for a fixed number of ticks, then
 * hands control to the game's afterSplash action.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class SplashScreen extends BaseScreen
{
	private static int frame;
	private static int strip;
	private static Image logo;
	
	static
	{
		calrarel.CalraRel.classLoaded("uk");
		
		try
		{
			logo = calrarel.CalraRel.createImage("/lg.png", "uk");
		}
		catch (java.lang.Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public final void updateLogic()
	{
		// Steps through the logo frames at the start, back again near the end, then leaves the splash
		if (frame < 4)
		{
			strip = frame;
		}
		
		if (frame > 51)
		{
			logo = null;
			Main.game.afterSplash.run();
		}
		else if (frame > 46)
		{
			// Counts strips back down: frame 47 gives 3, frame 50 gives 0 and frame 51 gives -1,
			// which paint skips; frames 4 to 46 keep strip 3.
			strip = 4 - (frame - 46);
		}
		
		Main.game.screenWidth = Main.game.canvas.getWidth();
		Main.game.screenHeight = Main.game.canvas.getHeight();
		
		frame++;
	}
	
	public final void paint(javax.microedition.lcdui.Graphics g)
	{
		g.setColor(0);
		g.fillRect(0, 0, Main.game.screenWidth, Main.game.screenHeight);
		
		if (logo != null && strip >= 0)
		{
			// Strip n is the 71 by 51 region starting at y = n*51, drawn with anchor 3 so it is
			// centered on the screen.
			g.drawRegion(logo, 0, strip * 51, 71, 51, 0, Main.game.screenWidth >> 1, Main.game.screenHeight >> 1, 3);
		}
	}
	
	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("uk");
		
		try
		{
			logo = calrarel.CalraRel.createImage("/lg.png", "uk");
		}
		catch (java.lang.Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public static void staticSuperCleaningRoutine()
	{
		frame = 0;
		strip = 0;
		logo = null;
	}
}
