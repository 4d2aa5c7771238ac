/*
 * Map marker that floats a wobbling heart up from one avatar. Each update lifts it one pixel and
 * swings it sideways. Once it has risen 50 pixels, it resets both avatars' actions and removes
 * itself from the map objects.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class HeartEffect extends MapMarker
{

    private static SpriteStrip heartSprite;
    private int frame = 0;
    private int offsetY = 0;
    private int bob = 0;
    private int bobDirection = 1;
    private int bobLimit = 6;
	private Avatar fromPlayer;
	private Avatar toPlayer;

    static
    {
        CalraRel.classLoaded("pk");
    }

	public HeartEffect(Avatar fromPlayer, Avatar toPlayer, int unused, int x, int y)
	{
        super(0, x - 20, y - 20);
        this.fromPlayer = fromPlayer;
        this.toPlayer = toPlayer;
        if (HeartEffect.heartSprite == null)
        {
            HeartEffect.heartSprite = new SpriteStrip(GameUtils.loadImage("/map/heart.png"), 11, 10);
        }
        // Shifted 5 pixels to one side, depending on the sender's facing.
        if (fromPlayer.facing == 0)
        {
            this.posX += 5;
        }
        else
        {
            this.posX -= 5;
        }
    }

    public final void update()
    {
        this.offsetY--;
        // The bob swings between the limits, and the limit shrinks by one each time the bob turns
        // back from the negative end, so the wobble narrows. It goes from 0 up to 7, down to -7,
        // and then the limit becomes 5.
        this.bob += this.bobDirection;
        if (this.bob > this.bobLimit && this.bobDirection == 1)
        {
            this.bobDirection = -1;
        }
        if (this.bob < -this.bobLimit && this.bobDirection == -1)
        {
            this.bobDirection = 1;
            this.bobLimit--;
        }
        // offsetY is lowered before this check, so for 50 updates (-1 down to -50) the sender
        // holds action 107; on the 51st update both avatars go to action 12.
        if (this.offsetY >= -50)
        {
            this.fromPlayer.setAction(107);
        }
        else
        {
            this.fromPlayer.setEffect(0);
            this.fromPlayer.setAction(12);
            this.toPlayer.setAction(12);
            WorldMap.mapObjects.removeElement(this);
        }
    }

    public final void paint(Graphics g)
    {
        // paint advances the animation: frame cycles from 0 to 5, so each of the two sprite frames
        // shows for three paints.
        if (this.frame >= 6)
        {
            this.frame = 0;
        }
        HeartEffect.heartSprite.drawFrame(this.frame / 3, this.posX + this.bob, this.posY + this.offsetY, 0, g);
        this.frame++;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("pk");
    }

    public static void staticSuperCleaningRoutine()
    {
        heartSprite = null;
    }

}
