package unnamed;

/**
 * A player's seven stats as the server sends them (login -4 and profile -22), in wire order,
 * shown as C.Độ (level), the level bar, T.Thiện, G.Rối, S.Điệu, V.Vẻ and S.Khỏe (how well fed).
 */
public final class ProfileStats {
   /** C.Độ: the level. */
   public byte level;
   /** Progress of the level bar, in percent. */
   public byte levelPercent;
   /** T.Thiện (friendliness). */
   public byte friendliness;
   /** G.Rối (trouble-making; hitting is refused from 80 on). */
   public byte trouble;
   /** S.Điệu (style). */
   public byte style;
   /** V.Vẻ (cheerfulness). */
   public byte cheer;
   /** S.Khỏe (health/fullness: hitting needs 10, eating stops at 100). */
   public byte health;

   public ProfileStats() {
   }
}
