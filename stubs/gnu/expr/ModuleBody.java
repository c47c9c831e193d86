// Stand-in for Kawa's gnu.expr.ModuleBody: a compiled module, whose frame applies its ModuleMethods
// by selector.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
   // What matchN returns for a selector that the module has not at that arity.
   public static final int NO_MATCH = -1;

   public Object apply0(ModuleMethod method) throws Throwable {
      throw wrongArguments(method, 0);
   }

   public Object apply1(ModuleMethod method, Object arg1) {
      throw wrongArguments(method, 1);
   }

   public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
      throw wrongArguments(method, 2);
   }

   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
      throw wrongArguments(method, 4);
   }

   public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
      switch (args.length) {
      case 0:
         return apply0(method);
      case 1:
         return apply1(method, args[0]);
      case 2:
         return apply2(method, args[0], args[1]);
      case 4:
         return apply4(method, args[0], args[1], args[2], args[3]);
      // Three arguments also land here, unlike Kawa, whose ModuleBody has an apply3.
      default:
         throw wrongArguments(method, args.length);
      }
   }

   public int match0(ModuleMethod method, CallContext context) {
      return NO_MATCH;
   }

   public int match1(ModuleMethod method, Object arg1, CallContext context) {
      return NO_MATCH;
   }

   public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
      return NO_MATCH;
   }

   public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
      return NO_MATCH;
   }

   // Ends a module run: gives the caller's consumer back, and throws what the run threw.
   public static void runCleanup(CallContext context, Throwable error, Consumer consumer) {
      context.consumer = consumer;
      if (error != null) {
         ModuleBody.<RuntimeException>sneakyThrow(error);
      }
   }

   static RuntimeException wrongArguments(ModuleMethod method, int count) {
      return new IllegalArgumentException("call to '" + method.name + "' with " + count + " arguments (selector " + method.selector + ")");
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
      throw (T)error;
   }
}
