/*
 * Null-tolerant equality for primitive arrays: two nulls are equal and a single null is not;
 * otherwise Arrays.equals compares the lengths and each element, so {1,2} against {1,2} is true.
 */
package app.util2;

import java.util.Arrays;

class ArrayEquals extends BaseObject {
  public ArrayEquals() {
  }

  public static boolean equalsShort(short[] left, short[] right) {
    return left == null ? right == null : Arrays.equals(left, right);
  }

  public static boolean equalsInt(int[] left, int[] right) {
    return left == null ? right == null : Arrays.equals(left, right);
  }

  public static boolean equalsByte(byte[] left, byte[] right) {
    return left == null ? right == null : Arrays.equals(left, right);
  }

  public static boolean equalsLong(long[] left, long[] right) {
    return left == null ? right == null : Arrays.equals(left, right);
  }
}
