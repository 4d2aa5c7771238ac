/*
 * Draws one item placed on the farm map; kind chooses both what is drawn and how its point is
 * anchored. Kinds 100 and up stand for plot kind - 100 in FarmScreen's plots and draw that plot's
 * frame. For the plot under FarmScreen's selection, they also draw an overlay with a bar, a
 * countdown and markers. Kind -3 draws the buy-land graphic, kind -2 a cell from FarmScreen's land
 * image, and any other kind an image from WorldMap.objectImages. The constructor fixes the offset
 * and anchor once, and update does nothing, so all per-frame work happens in paint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class MapMarker extends Widget {
    /**
     * Graphics anchor flags passed to drawImage and drawRegion, chosen by the constructor from
     * kind; plot kinds draw with their own anchor instead.
     */
    public int anchor;
    /**
     * Below 100, selects the drawing branch in paint and, by default, the index into
     * WorldMap.objectImages; 100 and up is 100 plus a plot index.
     */
    public int kind;

    static {
        CalraRel.classLoaded("ty");
    }

    public MapMarker() {
    }

    /**
     * Shifts the given point per kind: kind 0 moves 12 px right, and kinds 1 and 2 move 11 px
     * right and 10 px up, all three anchored bottom-centre. Kind -2 is centred on the point, and
     * every other kind anchors left-bottom with no shift.
     */
    public MapMarker(int kind, int x, int y) {
        this.layer = 1;
        this.kind = kind;
        this.posX = x;
        this.posY = y;

        switch (kind) {
            case -2:
                this.anchor = Graphics.HCENTER | Graphics.VCENTER;
                break;

            case 0:
                this.posX += 12;
                this.anchor = Graphics.HCENTER | Graphics.BOTTOM;
                break;

            case 1:
                this.posX += 11;
                this.posY -= 10;
                this.anchor = Graphics.HCENTER | Graphics.BOTTOM;
                break;

            case 2:
                this.posY -= 10;
                this.posX += 11;
                this.anchor = Graphics.HCENTER | Graphics.BOTTOM;
                break;

            default:
                this.anchor = Graphics.LEFT | Graphics.BOTTOM;
        }
    }

    public void update() {
    }

    public void paint(Graphics g) {
        // Draws nothing for markers outside a horizontal band running from 120 px left of the
        // camera to 24 px past the right screen edge.
        if (this.posX < Camera.offsetX - 120 || this.posX > Camera.offsetX + Main.game.screenWidth + 24) {
            return;
        }

        if (this.kind >= 100) {
            // Kind 103, for example, reads element 3 of the plots vector.
            PlayerStats plot = (PlayerStats) FarmScreen.getInstance().plots.elementAt(this.kind - 100);
            // plot.gold indexes the farm data's trees; a value of -1 skips all drawing for this
            // plot.
            if (plot.gold != -1) {
                FarmSprite frame = Main.game.farmData.trees[plot.gold];
                frame.drawFrame(g, plot.slot, this.posX, this.posY, 33);
                // Sum of frame.x and frame.y, each multiplied by 60, so x = 2 and y = 1 give 180.
                // The overlays draw only while plot.power lies between 0 and this value and
                // plot.rank is not 100.
                int growTime = frame.x * 60 + frame.y * 60;
                if (plot.power <= growTime && plot.rank != 100 && plot.power >= 0) {
                    if (plot.visible) {
                        FarmScreen.getInstance().drawGrass(g, this.posX + 5, this.posY - 2);
                    }

                    if (plot.locked) {
                        FarmScreen.getInstance().drawWorm(g, this.posX - 7, this.posY);
                    }

                    int selectedX = FarmScreen.getInstance().selected.column;
                    int selectedY = FarmScreen.getInstance().selected.row;
                    // Integer division by tileSize turns the pixel position into a column and row,
                    // so the detail overlay appears only for the selected plot.
                    if (this.posX / WorldMap.tileSize == selectedX && this.posY / WorldMap.tileSize == selectedY) {
                        frame.drawFrame(g, 7, selectedX * 24 - 3, selectedY * 24 - 40, 33);
                        TextRenderer.small.draw(g, frame.label, selectedX * 24 + 5, selectedY * 24 - 49, 0);
                        g.setColor(1);
                        g.fillRect(selectedX * 24 - 4, selectedY * 24 - 39, 31, 6);
                        g.setColor(65280);
                        // Scales grade 0..100 onto a 30 px fill inside the 31 px frame; a grade of
                        // 50 gives 15 px.
                        g.fillRect(selectedX * 24 - 3, selectedY * 24 - 38, plot.grade * 30 / 100, 4);
                        g.setColor(11134369);
                        g.drawRect(selectedX * 24 - 4, selectedY * 24 - 39, 31, 5);
                        // Remaining seconds, clamped at zero and shown as h:m:s without zero
                        // padding; 3725, for example, shows as 1:2:5.
                        long maxGrowth = frame.x * 60 * 60 - plot.expireTime;
                        long timeLeft = frame.x * 60 - plot.power;
                        String timeText = "";
                        if (maxGrowth < 0L) {
                            maxGrowth = 0L;
                        }

                        long hours = maxGrowth / 60L / 60L;
                        long minutes = maxGrowth / 60L % 60L;
                        timeText = timeText + hours + ":" + minutes + ":" + (maxGrowth - hours * 60L * 60L - minutes * 60L);
                        // Once frame.x * 60 no longer exceeds plot.power, the countdown is
                        // replaced by the rank percentage in the medium font.
                        if (timeLeft <= 0L) {
                            timeText = "Đã thu hoạch: " + plot.rank + "%";
                            TextRenderer.medium.draw(g, timeText, selectedX * 24 + 10, selectedY * 24 - 35, 2);
                        } else {
                            TextRenderer.small.draw(g, timeText, selectedX * 24 + 10, selectedY * 24 - 32, 2);
                        }

                        // When both marks show, the visible mark moves 6 px right and the locked
                        // mark 6 px left, so they sit side by side.
                        int offset = 0;
                        if (plot.visible) {
                            offset = 1;
                            FarmScreen.markSprite.drawFrame(1, selectedX * 24 + 5 + (plot.locked ? 6 : 0), selectedY * 24 - 22, 0, g);
                        }

                        if (plot.locked) {
                            FarmScreen.markSprite.drawFrame(0, selectedX * 24 + 4 - offset * 6, selectedY * 24 - 22, 0, g);
                        }
                    }
                }
            }
        } else {
            switch (this.kind) {
                case -3:
                    FarmScreen.getInstance().drawBuyLand(g, this.posX, this.posY);
                    break;

                case -2:
                    // Draws nothing unless actionType is other than -1. The source row steps down
                    // one cellSize per frame value, and the region is mirrored when the player
                    // faces left.
                    if (FarmScreen.getInstance().actionType != -1) {
                        g.drawRegion(
                                FarmScreen.getInstance().landImages[0],
                                0,
                                FarmScreen.getInstance().frame * FarmScreen.cellSize,
                                FarmScreen.cellSize,
                                FarmScreen.cellSize,
                                Main.session.player.facing == Avatar.FACING_LEFT ? 2 : 0,
                                this.posX,
                                this.posY,
                                this.anchor
                        );
                    }
                    break;

                default:
                    // Object images draw 2 px below the stored point. Kind 12 also shows the local
                    // player's money above its image.
                    g.drawImage(WorldMap.objectImages[this.kind], this.posX, this.posY + 2, this.anchor);
                    if (this.kind == 12) {
                        TextRenderer.medium.draw(g, String.valueOf(Main.session.player.getMoney()), this.posX + 10, this.posY - 30, 2);
                    }
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ty");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
