package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * One promotion link from the server (-42, see PromoList), as plain data with no behaviour.
 */
public final class PromoLink {
   public String title;
   public String host;
   public String status;
   public String stake;
   public String code;
   public Vector places;

   static {
      CalraRel.classLoaded("rz");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rz");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
