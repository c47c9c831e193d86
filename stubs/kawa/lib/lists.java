// Stand-in for Kawa's kawa.lib.lists: cons, the car/cdr accessors and reverse.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
   public static final Procedure car = new Accessor(0, false);
   public static final Procedure cdr = new Accessor(1, true);
   public static final Procedure cadr = new Accessor(1, false);
   public static final Procedure caddr = new Accessor(2, false);
   public static final Procedure cadddr = new Accessor(3, false);

   public static Pair cons(Object car, Object cdr) {
      return new Pair(car, cdr);
   }

   public static LList reverse(LList list) {
      LList reversed = LList.Empty;
      for (Object rest = list; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
         reversed = new Pair(((Pair)rest).getCar(), reversed);
      }
      return reversed;
   }

   // Takes the cdr `skip` times, then the car, or the cdr again when `tail` is set.
   private static class Accessor extends Procedure {
      private final int skip;
      private final boolean tail;

      Accessor(int skip, boolean tail) {
         this.skip = skip;
         this.tail = tail;
      }

      @Override
      public Object applyN(Object[] args) {
         // A non-pair argument throws ClassCastException in this stub, unlike Kawa, which reports
         // WrongType.
         Pair pair = (Pair)args[0];
         for (int i = tail ? 1 : 0; i < skip; i++) {
            pair = (Pair)pair.getCdr();
         }
         return tail ? pair.getCdr() : pair.getCar();
      }
   }
}
