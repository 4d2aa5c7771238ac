/*
 * Keeps one shared camera whose offset eases toward a target. updateBounds sets the scroll limits
 * and a starting target from the map size and the player position. follow runs applySpring unless
 * paused, then moves the target to lead the player and to stay inside, or centered on, the map.
 * Offset, target and limits are static, so other code such as ChatBubble subtracts offsetX and
 * offsetY to turn world coordinates into screen coordinates.
 */
package unnamed;

import calrarel.CalraRel;

public final class Camera
{
    // Instancia singleton
    private static Camera instance;
    
    // Posición actual de la cámara en píxeles
    public static int offsetX;
    public static int offsetY;
    
    // Posición objetivo hacia la cual se mueve la cámara
    public static int targetX;
    public static int targetY;
    
    // Límites máximos de desplazamiento
    public static int maxX;
    public static int maxY;
    
    // Variables para el sistema de resorte
    private int deltaX;
    /**
     * Velocity accumulators are kept in sixteenths of a pixel, and only the remainder below 16
     * carries over to the next frame.
     */
    private int velocityX;
    private int deltaY;
    private int velocityY;
    
    // Desplazamiento para seguir al jugador
    private static int followOffset;
    
    // Pausa el movimiento suave de la cámara
    public static boolean paused;
    
    static
    {
    	CalraRel.classLoaded("pi");
        paused = false;
    }
    
    public static Camera getInstance()
    {
        if (instance == null)
        {
            instance = new Camera();
        }
        return instance;
    }
    
    /**
     * maxX and maxY are only assigned here, and follow and applySpring clamp against them.
     * followOffset is a tenth of the screen width, e.g. 24 on a 240-pixel screen.
     */
    public static void updateBounds(int scene)
    {
        Camera.followOffset = Main.game.screenWidth / 10;
		int mapWidthPixels = WorldMap.mapWidth * WorldMap.tileSize;
		int mapHeightPixels = WorldMap.mapHeight * WorldMap.tileSize;
		
        if (Main.session.player.x > Main.game.centerX)
        {
            // The player is past the first half screen, so centre on them. Near the right edge,
            // show the map's last screen width instead, never going below 0.
            if (Main.session.player.x < mapWidthPixels - Main.game.centerX - WorldMap.tileSize)
            {
                Camera.targetX = Main.session.player.x - Main.game.centerX;
            }
            else
            {
                Camera.targetX = mapWidthPixels - Main.game.screenWidth;
                if (Camera.targetX < 0)
                {
                    Camera.targetX = 0;
                }
            }
        }
        else
        {
            Camera.targetX = 0;
        }
        
        // A map narrower than the screen is centred with a negative target; a 240-pixel screen and
        // a 200-pixel map give targetX -20.
        if (Main.game.screenWidth > mapWidthPixels)
        {
            Camera.targetX = -(Main.game.screenWidth - mapWidthPixels) / 2;
        }
        
        // Only the scenes whose value minus one is 10, 12, 14 or 15 are centred vertically; for
        // the others the target shows the bottom of the map.
        if (Main.game.screenHeight > mapHeightPixels && 
            (scene - 1 == 12 || 
             scene - 1 == 15 || 
             scene - 1 == 14 || 
             scene - 1 == 10))
        {
            Camera.targetY = -(Main.game.screenHeight - mapHeightPixels) / 2;
        }
        else
        {
            Camera.targetY = mapHeightPixels - Main.game.screenHeight;
        }
        
        Camera.maxX = mapWidthPixels - Main.game.screenWidth;
        Camera.maxY = mapHeightPixels - Main.game.screenHeight;
        
        if (Camera.offsetX < 0)
        {
            Camera.offsetX = 0;
        }
        if (Camera.offsetX > Camera.maxX)
        {
            Camera.offsetX = Camera.maxX;
        }
        if (Camera.offsetY < Camera.maxY)
        {
            Camera.offsetY = Camera.maxY;
        }
        if (Camera.offsetY > Camera.maxY)
        {
            Camera.offsetY = Camera.maxY;
        }
        Camera.targetY = Camera.maxY;
    }
    
    // Aplica el efecto de resorte (suaviza el movimiento)
    public final void applySpring()
    {
        if (Camera.offsetX != Camera.targetX || 
            Camera.offsetY != Camera.targetY)
        {
            // Shift binds looser than minus, so this is twice the remaining distance. Adding it to
            // the velocity and moving by velocity/16 closes about an eighth of the gap per frame.
            // A target of 100 from offset 0 adds 200, moves 12 pixels and keeps 8.
            this.deltaX = Camera.targetX - Camera.offsetX << 1;
            this.deltaY = Camera.targetY - Camera.offsetY << 1;
            
            this.velocityX += this.deltaX;
            Camera.offsetX += this.velocityX >> 4;
            // The mask keeps the part that did not become whole pixels. For negative values the
            // arithmetic shift rounds down and the mask still gives the matching remainder: -200
            // moves -13 and keeps 8.
            this.velocityX &= 15;
            
            this.velocityY += this.deltaY;
            Camera.offsetY += this.velocityY >> 4;
            this.velocityY &= 15;
            
            if (Camera.offsetX < 0)
            {
                Camera.offsetX = 0;
            }
            if (Camera.offsetX > Camera.maxX)
            {
                Camera.offsetX = Camera.maxX;
            }
            if (Camera.offsetY > Camera.maxY)
            {
                Camera.offsetY = Camera.maxY;
            }
        }
    }
    
    // Sigue al jugador con la cámara
    public final void follow()
    {
        if (!Camera.paused)
        {
            this.applySpring();
        }
        
        int playerX = Main.session.player.x;
        
        // Calcula el desplazamiento según la dirección del jugador
        if (Main.session.player.facing == 0)
        {
            playerX += Camera.followOffset;
        }
        else
        {
            playerX -= Camera.followOffset;
        }
        
        // Actualiza la posición objetivo X
        if (playerX > Main.game.centerX && 
            playerX < WorldMap.mapWidth * WorldMap.tileSize - Main.game.centerX)
        {
            Camera.targetX = playerX - Main.game.centerX;
        }
        
        // Actualiza la posición objetivo Y
        if (Main.session.player.y <= WorldMap.mapHeight * WorldMap.tileSize - (Main.game.centerY - 24))
        {
            Camera.targetY = Main.session.player.y - (Main.game.screenHeight - (Main.game.centerY - 24));
        }
        
        // Controla los límites cuando el jugador está cerca de los bordes del mapa
        if (Main.session.player.facing == Avatar.FACING_LEFT)
        {
            if (Main.session.player.x < Main.game.centerX)
            {
                Camera.targetX = 0;
            }
        }
        else if (Main.session.player.x > WorldMap.mapWidth * WorldMap.tileSize - Main.game.centerX)
        {
            Camera.targetX = WorldMap.mapWidth * WorldMap.tileSize - Main.game.screenWidth;
        }
        
        // Mapas que se centran cuando son más pequeños que la pantalla
        if (Main.game.world.id == 10 || 
            Main.game.world.id == 15 || 
            Main.game.world.id == 14 || 
            Main.game.world.id == 12)
        {
            if (Main.game.screenHeight > WorldMap.mapHeight * WorldMap.tileSize)
            {
                Camera.targetY = WorldMap.mapHeight * WorldMap.tileSize - Main.game.screenHeight;
            }
            
            if (Main.game.screenWidth > WorldMap.mapWidth * WorldMap.tileSize)
            {
                Camera.offsetX = Camera.targetX = -(Main.game.screenWidth - WorldMap.mapWidth * WorldMap.tileSize) / 2;
            }
        }

    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("pi");
        paused = false;
    }

    /**
     * Resets all static state. Clearing instance makes the next getInstance build a fresh camera
     * with zero velocity.
     */
    public static void staticSuperCleaningRoutine()
    {
        instance = null;
        offsetX = 0;
        offsetY = 0;
        targetX = 0;
        targetY = 0;
        maxX = 0;
        maxY = 0;
        followOffset = 0;
        paused = false;
    }
}
