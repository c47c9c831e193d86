// Stand-in for Kawa's gnu.lists.LList: a Scheme list, whose one instance of this class is the empty list.
package gnu.lists;

public class LList {
   public static final LList Empty = new LList();

   public static LList list1(Object a) {
      return new Pair(a, Empty);
   }

   public static LList list2(Object a, Object b) {
      return new Pair(a, list1(b));
   }

   public static LList list3(Object a, Object b, Object c) {
      return new Pair(a, list2(b, c));
   }

   public static LList list4(Object a, Object b, Object c, Object d) {
      return new Pair(a, list3(b, c, d));
   }

   public static LList makeList(Object[] values, int start) {
      LList list = Empty;
      for (int i = values.length; --i >= start; ) {
         list = new Pair(values[i], list);
      }
      return list;
   }

   public static LList reverseInPlace(Object list) {
      LList reversed = Empty;
      while (list instanceof Pair) {
         Pair pair = (Pair)list;
         list = pair.cdr;
         pair.cdr = reversed;
         reversed = pair;
      }
      return reversed;
   }

   public Object[] toArray() {
      java.util.ArrayList<Object> values = new java.util.ArrayList<>();
      for (Object rest = this; rest instanceof Pair; rest = ((Pair)rest).cdr) {
         values.add(((Pair)rest).car);
      }
      return values.toArray();
   }
}
