// Stand-in for Kawa's gnu.lists.PairWithPosition: a pair read from a source position. The position
// only serves Kawa's error reports, which this stand-in does not make, so it is not kept.
package gnu.lists;

public class PairWithPosition extends Pair {
   PairWithPosition(Object car, Object cdr) {
      super(car, cdr);
   }

   public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
      return new PairWithPosition(car, cdr);
   }
}
