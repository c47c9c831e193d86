// Stand-in for Kawa's gnu.math.IntNum: an exact integer, here of up to 64 bits.
package gnu.math;

public class IntNum extends Number {
   private final long value;

   private IntNum(long value) {
      this.value = value;
   }

   public static IntNum make(long value) {
      return new IntNum(value);
   }

   // The words are little-endian 32-bit parts of a two's-complement integer.
   public static IntNum make(int[] words) {
      // Drops words past the second, unlike Kawa's IntNum.
      return new IntNum(words.length == 1 ? words[0] : (long)words[1] << 32 | words[0] & 0xFFFFFFFFL);
   }

   public int intValue() {
      return (int)value;
   }

   public long longValue() {
      return value;
   }

   public float floatValue() {
      return value;
   }

   public double doubleValue() {
      return value;
   }

   @Override
   public String toString() {
      return Long.toString(value);
   }
}
