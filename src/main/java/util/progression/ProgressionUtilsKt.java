/*
 * Computes the last value an int progression from start toward end reaches with a given step,
 * using modular arithmetic that never goes negative.
 */
package util.progression;

public abstract class ProgressionUtilsKt {
    /**
     * Java's % keeps the dividend's sign, so negative remainders are shifted up, e.g. -7 % 3 is
     * -1, which becomes 2.
     */
    private static final int mod(int value, int modulus) {
      value %= modulus;
      return value >= 0 ? value : value + modulus;
   }

   private static final int differenceModulo(int first, int second, int modulus) {
      return mod(mod(first, modulus) - mod(second, modulus), modulus);
   }

   /**
    * With start 1, end 9 and step 3, the offset is (0 - 1) mod 3 = 2, so the result is 7. If start
    * is already past end the result is end, and a step of 0 throws.
    */
   public static final int getProgressionLastElement(int start, int end, int step) {
      if (step > 0) {
         start = start >= end ? end : end - differenceModulo(end, start, step);
      } else {
         if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
         }

         start = start <= end ? end : end + differenceModulo(start, end, -step);
      }

      return start;
   }
}
