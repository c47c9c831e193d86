/*
 * Routes calls on Kawa ModuleMethod procedures to the Screen5 screen, choosing the target by the
 * procedure's numeric selector. For each arity there is a pair of methods. A matchN method checks
 * argument types, stores the arguments and the procedure in the CallContext, and returns 0 on
 * success. The applyN method with the same arity casts the arguments and calls either an instance
 * method on the shared $main screen or a static Screen5 method. Selectors not handled here go to
 * ModuleBody, and results that would be void or boolean are turned into Kawa values.
 */
package io.zaldatec.codebuilderx.CashEarn;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen5$frame extends ModuleBody {
   /**
    * The screen instance that every instance-method selector calls into; it must be assigned
    * before any of those selectors is applied, since nothing here sets it.
    */
   Screen5 $main;

   /**
    * One-argument dispatch. Void targets yield Values.empty so the caller always gets an object
    * back. Selectors 3 and 5 require a Symbol first argument, while the others accept any object
    * unchanged.
    */
   public Object apply1(ModuleMethod $proc, Object arg1) {
      try {
         Object result;
         Symbol symbol;
         switch($proc.selector) {
         case 1:
            this.$main.androidLogForm(arg1);
            result = Values.empty;
            break;
         case 3:
            // A failed cast becomes a WrongType naming the procedure and argument position 1, so a
            // wrong argument is reported as a Scheme-level type error rather than a bare
            // ClassCastException.
            try {
               symbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
            }

            result = this.$main.lookupInFormEnvironment(symbol);
            break;
         case 5:
            try {
               symbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
            }

            // The primitive boolean is boxed to the canonical Boolean constants so the caller
            // receives an object.
            result = this.$main.isBoundInFormEnvironment(symbol)?Boolean.TRUE:Boolean.FALSE;
            break;
         case 10:
            this.$main.addToFormDoAfterCreation(arg1);
            result = Values.empty;
            break;
         case 11:
            this.$main.sendError(arg1);
            result = Values.empty;
            break;
         case 12:
            this.$main.processException(arg1);
            result = Values.empty;
            break;
         default:
            // Unknown selectors fall through to ModuleBody, which handles any procedure this class
            // does not define for this arity.
            result = super.apply1($proc, arg1);
         }

         return result;
      } catch (Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }

   /**
    * Pre-checks one-argument calls before apply1 runs. On success it stores the argument, records
    * the procedure and sets pc to the argument count, 1.
    */
   public int match1(ModuleMethod moduleMethod, Object arg1, CallContext ctx) {
      switch(moduleMethod.selector) {
      case 1:
         ctx.value1 = arg1;
         ctx.proc = moduleMethod;
         ctx.pc = 1;
         return 0;
      case 3:
         if (!(arg1 instanceof Symbol)) {
            // A nonzero result rejects the call because the argument is not a Symbol, and the
            // context is left unfilled.
            return -786431;
         }

         ctx.value1 = arg1;
         ctx.proc = moduleMethod;
         ctx.pc = 1;
         return 0;
      case 5:
         if (!(arg1 instanceof Symbol)) {
            return -786431;
         }

         ctx.value1 = arg1;
         ctx.proc = moduleMethod;
         ctx.pc = 1;
         return 0;
      case 10:
         ctx.value1 = arg1;
         ctx.proc = moduleMethod;
         ctx.pc = 1;
         return 0;
      case 11:
         ctx.value1 = arg1;
         ctx.proc = moduleMethod;
         ctx.pc = 1;
         return 0;
      case 12:
         ctx.value1 = arg1;
         ctx.proc = moduleMethod;
         ctx.pc = 1;
         return 0;
      default:
         return super.match1(moduleMethod, arg1, ctx);
      }
   }

   /**
    * Two-argument dispatch. Selectors 2, 3 and 6 cast the first argument to Symbol and pass the
    * second through untouched, while selectors 7, 9 and 14 forward both arguments as plain
    * objects.
    */
   public Object apply2(ModuleMethod $proc, Object arg1, Object arg2) {
      try {
         Object result;
         Symbol symbol;
         switch($proc.selector) {
         case 2:
            try {
               symbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-form-environment", 1, arg1);
            }

            this.$main.addToFormEnvironment(symbol, arg2);
            result = Values.empty;
            break;
         // Selector 3 also appears in apply1, so the same procedure accepts one or two arguments,
         // and this arity calls the two-parameter lookupInFormEnvironment overload.
         case 3:
            try {
               symbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
            }

            result = this.$main.lookupInFormEnvironment(symbol, arg2);
            break;
         case 6:
            try {
               symbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
            }

            this.$main.addToGlobalVarEnvironment(symbol, arg2);
            result = Values.empty;
            break;
         case 7:
            this.$main.addToEvents(arg1, arg2);
            result = Values.empty;
            break;
         case 9:
            this.$main.addToGlobalVars(arg1, arg2);
            result = Values.empty;
            break;
         case 14:
            // The only two-argument selector that returns the target's value instead of
            // Values.empty.
            result = this.$main.lookupHandler(arg1, arg2);
            break;
         default:
            result = super.apply2($proc, arg1, arg2);
         }

         return result;
      } catch (Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }

   /**
    * Mirrors apply2's selectors. It checks only the first argument's type where apply2 casts it,
    * and sets pc to 2 for every accepted call.
    */
   public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext ctx) {
      switch(moduleMethod.selector) {
      case 2:
         if (!(arg1 instanceof Symbol)) {
            return -786431;
         }

         ctx.value1 = arg1;
         ctx.value2 = arg2;
         ctx.proc = moduleMethod;
         ctx.pc = 2;
         return 0;
      case 3:
         if (!(arg1 instanceof Symbol)) {
            return -786431;
         }

         ctx.value1 = arg1;
         ctx.value2 = arg2;
         ctx.proc = moduleMethod;
         ctx.pc = 2;
         return 0;
      case 6:
         if (!(arg1 instanceof Symbol)) {
            return -786431;
         }

         ctx.value1 = arg1;
         ctx.value2 = arg2;
         ctx.proc = moduleMethod;
         ctx.pc = 2;
         return 0;
      case 7:
         ctx.value1 = arg1;
         ctx.value2 = arg2;
         ctx.proc = moduleMethod;
         ctx.pc = 2;
         return 0;
      case 9:
         ctx.value1 = arg1;
         ctx.value2 = arg2;
         ctx.proc = moduleMethod;
         ctx.pc = 2;
         return 0;
      case 14:
         ctx.value1 = arg1;
         ctx.value2 = arg2;
         ctx.proc = moduleMethod;
         ctx.pc = 2;
         return 0;
      default:
         return super.match2(moduleMethod, arg1, arg2, ctx);
      }
   }

   /**
    * Four-argument dispatch. Selector 8 forwards all arguments untyped. Selector 13 casts them, in
    * order, to Component, String, String and Object[], and reports the first failing position in
    * its WrongType.
    */
   public Object apply4(ModuleMethod $proc, Object arg1, Object arg2, Object arg3, Object arg4) {
      try {
         Object result;
         Component component;
         String componentName;
         String eventName;
         Object[] eventArgs;
         switch($proc.selector) {
         case 8:
            this.$main.addToComponents(arg1, arg2, arg3, arg4);
            result = Values.empty;
            break;
         case 13:
            try {
               component = (Component)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 1, arg1);
            }

            try {
               componentName = (String)arg2;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 2, arg2);
            }

            try {
               eventName = (String)arg3;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 3, arg3);
            }

            try {
               eventArgs = (Object[])arg4;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 4, arg4);
            }

            // The boolean result of dispatchEvent is returned to the caller as Boolean.TRUE or
            // Boolean.FALSE.
            result = this.$main.dispatchEvent(component, componentName, eventName, eventArgs)?Boolean.TRUE:Boolean.FALSE;
            break;
         default:
            result = super.apply4($proc, arg1, arg2, arg3, arg4);
         }

         return result;
      } catch (Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }

   /**
    * For selector 13 the checks run argument by argument, and a distinct nonzero code is returned
    * for each position that fails.
    */
   public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
      switch(moduleMethod.selector) {
      case 8:
         ctx.value1 = arg1;
         ctx.value2 = arg2;
         ctx.value3 = arg3;
         ctx.value4 = arg4;
         ctx.proc = moduleMethod;
         ctx.pc = 4;
         return 0;
      case 13:
         if (!(arg1 instanceof Component)) {
            return -786431;
         }

         // Each value is stored as soon as its own check passes, so a rejected call can leave
         // earlier ctx slots filled.
         ctx.value1 = arg1;
         if (!(arg2 instanceof String)) {
            return -786430;
         }

         ctx.value2 = arg2;
         if (!(arg3 instanceof String)) {
            return -786429;
         }

         ctx.value3 = arg3;
         if (!(arg4 instanceof Object[])) {
            return -786428;
         }

         // Only after all four checks pass are the procedure and pc (4) recorded.
         ctx.value4 = arg4;
         ctx.proc = moduleMethod;
         ctx.pc = 4;
         return 0;
      default:
         return super.match4(moduleMethod, arg1, arg2, arg3, arg4, ctx);
      }
   }

   /**
    * Zero-argument dispatch. Unlike the other apply methods, it declares throws Throwable and lets
    * exceptions propagate without rethrow$.
    */
   public Object apply0(ModuleMethod $proc) throws Throwable {
      Object result;
      switch($proc.selector) {
      case 15:
         // Static helpers are called on the class and need no $main, while selectors 16 and 34
         // require $main to be set.
         result = Screen5.nullThunk();
         break;
      case 16:
         // $define runs on the shared screen instance, and its void result is reported as
         // Values.empty.
         this.$main.$define();
         result = Values.empty;
         break;
      case 17:
         result = Screen5.applyScreenProperties();
         break;
      case 18:
         // Most components have two static property selectors, a Repl variant and a plain one, and
         // each returns the helper's result directly.
         result = Screen5.applyButton1PropertiesRepl();
         break;
      case 19:
         result = Screen5.applyButton1Properties();
         break;
      case 20:
         result = Screen5.applyLabel1PropertiesRepl();
         break;
      case 21:
         result = Screen5.applyLabel1Properties();
         break;
      case 22:
         result = Screen5.applyLabel2PropertiesRepl();
         break;
      case 23:
         result = Screen5.applyLabel2Properties();
         break;
      case 24:
         result = Screen5.applyLabel3PropertiesRepl();
         break;
      case 25:
         result = Screen5.applyLabel3Properties();
         break;
      case 26:
         result = Screen5.applyLabel4PropertiesRepl();
         break;
      case 27:
         result = Screen5.applyLabel4Properties();
         break;
      case 28:
         result = Screen5.applyLabel5PropertiesRepl();
         break;
      case 29:
         result = Screen5.applyLabel5Properties();
         break;
      case 30:
         result = Screen5.applyLabel6PropertiesRepl();
         break;
      case 31:
         result = Screen5.applyLabel6Properties();
         break;
      case 32:
         result = Screen5.applyButton2PropertiesRepl();
         break;
      case 33:
         result = Screen5.applyButton2Properties();
         break;
      case 34:
         // The Button2 click handler is the only zero-argument selector besides 16 that calls into
         // the instance.
         result = this.$main.Button2$Click();
         break;
      case 35:
         result = Screen5.applyLabel7PropertiesRepl();
         break;
      case 36:
         result = Screen5.applyLabel7Properties();
         break;
      default:
         result = super.apply0($proc);
      }

      return result;
   }

   /**
    * Accepts every selector from 15 through 36, matching apply0. There are no arguments to check
    * or store, so each case records only the procedure and pc 0.
    */
   public int match0(ModuleMethod moduleMethod, CallContext ctx) {
      switch(moduleMethod.selector) {
      case 15:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 16:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 17:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 18:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 19:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 20:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 21:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 22:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 23:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 24:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 25:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 26:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 27:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 28:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 29:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 30:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 31:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 32:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 33:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 34:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 35:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      case 36:
         ctx.proc = moduleMethod;
         ctx.pc = 0;
         return 0;
      default:
         // Selectors outside 15 through 36 are left for ModuleBody to accept or reject.
         return super.match0(moduleMethod, ctx);
      }
   }

   // Rethrows any throwable unchecked, so callers need not declare it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as is while the
      // compiler treats it as unchecked.
      throw (T) thrown;
   }
}
