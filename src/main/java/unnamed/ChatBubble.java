/*
 * Speech bubble overlay tied to an avatar. show wraps the text, sizes the box and adds the bubble
 * to the game overlays. On each tick, update recomputes the screen position from the avatar and
 * the camera offset, and removes the bubble when its timer reaches zero. paint draws a rounded
 * white box from corner sprites and filled rectangles, then a pointer image and the text lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Bong bóng chat hiện trên đầu người chơi
 */
public final class ChatBubble extends Overlay
{

    /**
     * Thời gian còn lại của bong bóng
     */
    private int timer;
    private int x;
    private int y;
    private int imageIndex;
    private int textX;
    private int textY;
    private int height;
    private String[] lines;
    /**
     * Có hiện bong bóng hay không
     */
    public boolean visible;
	private Avatar anchor;
    private static SpriteStrip bubbleSprite;

    static
    {
        CalraRel.classLoaded("pu");
        ChatBubble.bubbleSprite = new SpriteStrip(GameUtils.loadImage("/chatPopup1.png"), 8, 8);
    }

    public ChatBubble()
    {
    }

    public final void show(int duration, String text, Avatar target)
    {
        this.anchor = target;
        this.lines = TextRenderer.small.wrap(text, 60);
        // The height is four pixels of padding above and below plus 14 per line, the same step
        // paint uses; two lines give 36.
        this.height = 4 + this.lines.length * 14 + 4;
        this.layout();
        this.timer = duration;
        Main.game.overlays.addElement(this);
        this.visible = true;
    }

    /**
     * Recomputed on every update because both the avatar and the camera move. The pointer sits 40
     * pixels above the anchor, and the text box ends just above the pointer.
     */
    private void layout()
    {
        int x = this.anchor.x - Camera.offsetX;
        int y = this.anchor.y - 40 - Camera.offsetY;
        this.x = x - 6;
        this.y = y;
        this.textX = this.x - 30;
        this.textY = this.y - this.height;
        if (this.x < 20)
        {
            this.x = -10;
        }
        if (this.x > Main.game.screenWidth - 10)
        {
            this.x = Main.game.screenWidth + 10;
        }
        this.imageIndex = 1;
        // Keeps the 100-pixel text area at least 2 pixels inside each screen edge.
        if (this.textX < 2)
        {
            this.textX = 2;
        }
        if (this.textX + 100 > Main.game.screenWidth - 2)
        {
            this.textX = Main.game.screenWidth - 100 - 2;
        }
    }

    public final void update()
    {
        if (this.timer > 0)
        {
            this.timer--;
            this.layout();
            if (this.timer == 0)
            {
                Main.game.overlays.removeElement(this);
                this.visible = false;
                if (Main.game.overlays.size() > 0)
                {
                    this.timer = 50;
                }
            }
        }
    }

    public final void paint(Graphics g)
    {
        // Not drawn while the message screen is shown. The translation is undone so that drawing
        // uses screen coordinates.
        if (Main.game.currentScreen != Main.game.messageScreen && this.visible)
        {
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
            int left = this.textX - 2;
            int top = this.textY - 4;
            int height = this.height;
            // The box is always 90 pixels wide. The corners are 8-pixel sprite frames, and h
            // serves both as the outline colour and as its 1-pixel thickness over the white fill.
            int w = 90;
            int color = 16777215;
            int h = 1;
            ChatBubble.bubbleSprite.drawFrame(0, left, top, 0, g);
            ChatBubble.bubbleSprite.drawFrame(1, left + w - 8, top, 0, g);
            ChatBubble.bubbleSprite.drawFrame(3, left, top + height - 8, 0, g);
            ChatBubble.bubbleSprite.drawFrame(2, left + w - 8, top + height - 8, 0, g);
            g.setColor(color);
            g.fillRect(left + 8, top, w - 16, 8);
            g.fillRect(left + 8, top + height - 8, w - 16, 7);
            g.fillRect(left, top + 8, w, height - 16);
            g.setColor(h);
            g.fillRect(left + 8, top, w - 16, h);
            g.fillRect(left + 8, top + height - h, w - 16, h);
            g.fillRect(left, top + 8, h, height - 16);
            g.fillRect(left + w - h, top + 8, h, height - 16);
            g.drawImage(Bubble.arrowImages[this.imageIndex], this.x, this.y - 5, 0);
            int y = this.textY + 4 - 4;
            for (int i = 0; i < this.lines.length; i++)
            {
                TextRenderer.small.draw(g, this.lines[i], this.textX + 40, y, 2);
                y += 14;
            }
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("pu");
        ChatBubble.bubbleSprite = new SpriteStrip(GameUtils.loadImage("/chatPopup1.png"), 8, 8);
    }

    public static void staticSuperCleaningRoutine()
    {
        bubbleSprite = null;
    }

}
