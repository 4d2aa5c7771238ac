/*
 * Holds no state: its static initializer and staticClinitSuperClone both call CalraRel.classLoaded
 * with the same tag.
 */
package unnamed;

import calrarel.CalraRel;

public final class Placeholder {
   static {
      CalraRel.classLoaded("tn");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tn");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
