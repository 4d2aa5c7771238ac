/*
 * Produces a pseudo-random byte stream from a key with RC4. The constructor shuffles a 256-entry
 * permutation using the key, and each draw advances two indices, swaps their entries and returns
 * the entry their sum points at.
 */
package unnamed;

import calrarel.CalraRel;

// RC4 keystream generator
public final class Rc4Keystream {

   private int[] s = new int[256];
   private int i = 0;
   private int j = 0;

   static {
      CalraRel.classLoaded("tp");
   }

   private void swap(int first, int second) {
      int tmp = this.s[first];
      this.s[first] = this.s[second];
      this.s[second] = tmp;
   }

   public Rc4Keystream(byte[] key) {
      int n;
      for(n = 0; n < 256; ++n) {
         this.s[n] = n;
      }

      n = 0;

      for(int k = 0; k < 256; ++k) {
         // The key must be non-empty. Because + binds tighter than &, the mask applies after the
         // signed key byte is added, keeping n in 0..255.
         n = n + this.s[k] + key[k % key.length] & 255;
         this.swap(k, n);
      }

   }

   private int nextKeyByte() {
      this.i = this.i + 1 & 255;
      this.j = this.j + this.s[this.i] & 255;
      this.swap(this.i, this.j);
      int t = this.s[this.i] + this.s[this.j] & 255;
      return this.s[t];
   }

   // four keystream bytes, lowest byte first
   public final int nextInt() {
      // Java evaluates operands left to right, so the first draw fills the low 8 bits; a top byte
      // of 128 or more makes the int negative.
      return this.nextKeyByte() + (this.nextKeyByte() << 8) + (this.nextKeyByte() << 16) + (this.nextKeyByte() << 24);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tp");
   }

   public static void staticSuperCleaningRoutine() {}
}
