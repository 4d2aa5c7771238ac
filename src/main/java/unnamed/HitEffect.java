/*
 * Short-lived map marker that plays a hit animation over a target avatar, then removes itself.
 * After more than 40 updates it resets the target's action to 0, also reports action 4 and pose 20
 * and clears the timer when the target is the local player, and takes itself out of
 * WorldMap.mapObjects.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class HitEffect extends MapMarker
{
	private Image hitImage;
	private int ticks;
	private Avatar target;

	public HitEffect(Avatar target, int unused, int x, int y)
	{
		super(0, x, y);
		if (this.hitImage == null)
			this.hitImage = GameUtils.loadImage("/map/effect/hit.png");
		this.target = target;
	}

	public final void update()
	{
		if (this.ticks > 40)
		{
			this.target.setAction(0);
			if (this.target == Main.session.player)
			{
				ParkScreen.notifyAction(4);
				this.target.action = 4;

				ParkScreen.notifyPose(20);
				Main.session.player.actionTimer = 0;
			}
			WorldMap.mapObjects.removeElement(this);
		}
		this.ticks += 1;
	}

	public final void paint(Graphics g)
	{
		if (this.anchor >= 10)
			this.anchor = 0;
		// anchor cycles 0 to 9, so image rows 0 and 48 each show for five paints.
		g.drawRegion(this.hitImage, 0, this.anchor / 5 * 48, 50, 48, 0, this.posX - 10, this.posY, 33);
		this.anchor += 1;
	}

	static
	{
		CalraRel.classLoaded("sj");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("sj");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
