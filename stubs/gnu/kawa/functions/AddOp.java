// Stand-in for Kawa's gnu.kawa.functions.AddOp: Scheme's +, exact while every argument is an integer.
package gnu.kawa.functions;

import gnu.math.IntNum;
import gnu.mapping.Procedure;

public class AddOp extends Procedure {
   public static final AddOp $Pl = new AddOp();

   @Override
   public Object applyN(Object[] args) {
      long exact = 0;
      double inexact = 0;
      boolean isExact = true;
      for (Object arg : args) {
         isExact &= arg instanceof IntNum;
         // Wraps on overflow, unlike Kawa.
         exact += isExact ? ((IntNum)arg).longValue() : 0;
         inexact += ((Number)arg).doubleValue();
      }
      return isExact ? IntNum.make(exact) : (Object)inexact;
   }
}
