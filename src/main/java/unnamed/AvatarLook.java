package unnamed;

/**
 * A player's seven stats as the server sends them (login -4 and profile -22), in wire order,
 * shown as C.Độ (level), the level bar, T.Thiện, G.Rối, S.Điệu, V.Vẻ and S.Khỏe (how well fed).
 */
public final class AvatarLook {
   /** C.Độ: the level. */
   public byte level;
   /** Progress of the level bar, in percent. */
   public byte body;
   /** T.Thiện (friendliness). */
   public byte hairStyle;
   /** G.Rối (trouble-making; hitting is refused from 80 on). */
   public byte hairColor;
   /** S.Điệu (style). */
   public byte eyes;
   /** V.Vẻ (cheerfulness). */
   public byte mouth;
   /** S.Khỏe (health/fullness: hitting needs 10, eating stops at 100). */
   public byte accessory;

   public AvatarLook() {
   }
}
