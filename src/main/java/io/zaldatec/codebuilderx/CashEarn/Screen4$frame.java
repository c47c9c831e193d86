/*
 * Routes calls made through numbered ModuleMethod selectors to the Screen4 form. Each matchN
 * method checks a call with N arguments, copies the arguments into the CallContext and records the
 * method and argument count. Each applyN method then casts the arguments and invokes the Screen4
 * member that the selector stands for. The same selector can mean different members at different
 * arities, as selector 3 does for one- and two-argument lookups. Zero-argument selectors reach
 * both instance handlers on $main and static property methods on Screen4, while selectors with
 * arguments always go to instance methods on $main; selectors a method does not list are handed to
 * the ModuleBody superclass.
 */
package io.zaldatec.codebuilderx.CashEarn;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Keep the match and apply tables in step when adding a selector: a selector accepted by a matchN
 * method but absent from the matching applyN case list falls through to the superclass instead of
 * reaching Screen4.
 */
public class Screen4$frame extends ModuleBody
  {
    /**
     * Form instance that every instance-method selector is invoked on; it has to be assigned
     * before any such selector runs, or the call throws NullPointerException.
     */
    Screen4 $main;

    /**
     * Performs a two-argument call. Selectors 2, 3 and 6 cast the first argument to Symbol and
     * turn a failed cast into a WrongType naming the procedure and argument position 1; selectors
     * 7, 9 and 14 pass both values on unchecked.
     */
    @Override
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) {
    try {
    switch (moduleMethod.selector)
    {
      case 2:
      {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }
        this.$main.addToFormEnvironment(symbol, arg2);
        // Calls run only for their effect return Values.empty, the empty multiple-value result,
        // rather than null.
        return Values.empty;
      }
      case 3:
      {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        // Unlike the one-argument selector 3 in apply1, this case hands the second value to
        // lookupInFormEnvironment as well.
        return this.$main.lookupInFormEnvironment(symbol, arg2);
      }
      case 6:
      {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        this.$main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      // No cast is needed because addToEvents takes both arguments as plain Objects.
      case 7:
        this.$main.addToEvents(arg1, arg2);
        return Values.empty;
      case 9:
        this.$main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 14:
        // The handler lookup result is returned directly instead of Values.empty.
        return this.$main.lookupHandler(arg1, arg2);
    }
    // Selectors not in this table are delegated to the superclass.
    return super.apply2(moduleMethod, arg1, arg2);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

    /**
     * Performs the four-argument calls: selector 8 adds a component entry with all four values
     * unchecked, and selector 13 dispatches an event after casting each argument.
     */
    @Override
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4)
    {
    try {
    switch (moduleMethod.selector)
    {
      case 8:
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 13:
      {
        // Casts run first to last, so with a wrong second and fourth argument the WrongType
        // reports position 2; the positions agree with the order of the checks in match4.
        Component component;
        try {
          component = (Component)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try {
          componentName = (String)arg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try {
          eventName = (String)arg3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] args;
        try {
          args = (Object[])arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        // dispatchEvent returns a primitive boolean, which is mapped to the shared Boolean
        // constants because an apply method must return an Object.
        return (this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE);
      }
    }
    return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

    /**
     * Performs one-argument calls; selectors 5 and 3 cast to Symbol, and selectors 10, 11, 12 and
     * 1 forward the value as is for its side effect.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object arg1)
  {
    try {
    switch (moduleMethod.selector)
    {
      case 5:
      {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
        }
        // The boolean test result is returned as Boolean.TRUE or Boolean.FALSE rather than a
        // primitive.
        return (this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE);
      }
      case 10:
        this.$main.addToFormDoAfterCreation(arg1);
        return Values.empty;
      case 11:
        this.$main.sendError(arg1);
        return Values.empty;
      case 12:
        this.$main.processException(arg1);
        return Values.empty;
      case 1:
        this.$main.androidLogForm(arg1);
        return Values.empty;
      // One-argument form of lookup-in-form-environment, sharing selector 3 with the two-argument
      // case in apply2; the arity decides which lookupInFormEnvironment overload runs.
      case 3:
      {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return this.$main.lookupInFormEnvironment(symbol);
      }
    }
    return super.apply1(moduleMethod, arg1);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

    /**
     * Performs zero-argument calls. Selector 16 runs $define on the form, 18 and 69 run the
     * Screen4 Initialize and Clock1 Timer handlers on $main, 15 returns nullThunk, and 17 and 19
     * to 68 each call one static Screen4 property method, most of them as a Repl and a plain pair
     * for one component. It has no catch block and declares Throwable instead.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable
  {
    switch (moduleMethod.selector)
    {
      case 16:
        // $define returns nothing, so the call yields Values.empty.
        this.$main.$define();
        return Values.empty;
      case 18:
        return this.$main.Screen4$Initialize();
      case 69:
        return this.$main.Clock1$Timer();
      case 22:
        // Static property methods are called through the class rather than through $main.
        return Screen4.applyLabel2Properties();
      case 23:
        return Screen4.applyHorizontalArrangement1PropertiesRepl();
      case 24:
        return Screen4.applyHorizontalArrangement1Properties();
      case 25:
        return Screen4.applyLabel3PropertiesRepl();
      case 26:
        return Screen4.applyLabel3Properties();
      case 27:
        return Screen4.applyLabel4PropertiesRepl();
      case 28:
        return Screen4.applyLabel4Properties();
      case 29:
        return Screen4.applyLabel5PropertiesRepl();
      case 30:
        return Screen4.applyLabel5Properties();
      case 31:
        return Screen4.applyHorizontalArrangement2PropertiesRepl();
      case 32:
        return Screen4.applyHorizontalArrangement2Properties();
      case 33:
        return Screen4.applyLabel6PropertiesRepl();
      case 34:
        return Screen4.applyLabel6Properties();
      case 35:
        return Screen4.applyLabel7PropertiesRepl();
      case 36:
        return Screen4.applyLabel7Properties();
      case 37:
        return Screen4.applyHorizontalArrangement3PropertiesRepl();
      case 38:
        return Screen4.applyHorizontalArrangement3Properties();
      case 39:
        return Screen4.applyLabel8PropertiesRepl();
      case 17:
        return Screen4.applyScreenProperties();
      case 40:
        return Screen4.applyLabel8Properties();
      case 41:
        return Screen4.applyLabel9PropertiesRepl();
      case 42:
        return Screen4.applyLabel9Properties();
      case 43:
        return Screen4.applyHorizontalArrangement4PropertiesRepl();
      case 44:
        return Screen4.applyHorizontalArrangement4Properties();
      case 45:
        return Screen4.applyLabel10PropertiesRepl();
      case 46:
        return Screen4.applyLabel10Properties();
      case 47:
        return Screen4.applyLabel11PropertiesRepl();
      case 48:
        return Screen4.applyLabel11Properties();
      case 49:
        return Screen4.applyHorizontalArrangement5PropertiesRepl();
      case 50:
        return Screen4.applyHorizontalArrangement5Properties();
      case 51:
        return Screen4.applyLabel12PropertiesRepl();
      case 52:
        return Screen4.applyLabel12Properties();
      case 53:
        return Screen4.applyLabel13PropertiesRepl();
      case 54:
        return Screen4.applyLabel13Properties();
      case 55:
        return Screen4.applyHorizontalArrangement6PropertiesRepl();
      case 56:
        return Screen4.applyHorizontalArrangement6Properties();
      case 57:
        return Screen4.applyLabel14PropertiesRepl();
      case 58:
        return Screen4.applyLabel14Properties();
      case 59:
        return Screen4.applyLabel15PropertiesRepl();
      case 60:
        return Screen4.applyLabel15Properties();
      case 61:
        return Screen4.applyHorizontalArrangement7PropertiesRepl();
      case 62:
        return Screen4.applyHorizontalArrangement7Properties();
      case 63:
        return Screen4.applyLabel16PropertiesRepl();
      case 64:
        return Screen4.applyLabel16Properties();
      case 65:
        return Screen4.applyLabel17PropertiesRepl();
      case 66:
        return Screen4.applyLabel17Properties();
      case 67:
        return Screen4.applyClock1PropertiesRepl();
      case 68:
        return Screen4.applyClock1Properties();
      case 19:
        return Screen4.applyLabel1PropertiesRepl();
      case 20:
        return Screen4.applyLabel1Properties();
      case 21:
        return Screen4.applyLabel2PropertiesRepl();
      case 15:
        return Screen4.nullThunk();
    }
    // Unknown selectors go to the superclass, and any exception from it or from the cases above
    // propagates under the throws Throwable clause.
    return super.apply0(moduleMethod);
  }

    /**
     * Accepts four-argument calls for selectors 8 and 13, storing the arguments in value1 to
     * value4, the method in proc and the count in pc, and returns 0 on acceptance; selector 8
     * takes any values.
     */
    @Override
    public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
    switch (moduleMethod.selector)
    {
      case 8:

        callContext.value1 = arg1;

        callContext.value2 = arg2;

        callContext.value3 = arg3;

        callContext.value4 = arg4;

        callContext.proc = moduleMethod;
        // pc records the argument count, here 4, in line with pc 0, 1 and 2 in the smaller match
        // methods.
        callContext.pc = 4; return 0;
      case 13:

      // Each argument is tested before it is stored and the first failure returns at once: -786431
      // for argument 1, counting up to -786428 for argument 4, so each result identifies the
      // failing position. Values stored for earlier arguments stay in callContext after a failure.
      if (!(arg1 instanceof Component))
        return -786431;

      callContext.value1 = arg1;

      if (!(arg2 instanceof String))
        return -786430;

      callContext.value2 = arg2;

      if (!(arg3 instanceof String))
        return -786429;

      callContext.value3 = arg3;

      if (!(arg4 instanceof Object[]))
        return -786428;

      callContext.value4 = arg4;

      callContext.proc = moduleMethod;
      callContext.pc = 4; return 0;
    }

    // Other selectors are left to the superclass.
    return super.match4(moduleMethod, arg1, arg2, arg3, arg4, callContext);
  }

    /**
     * Accepts two-argument calls for selectors 2, 3, 6, 7, 9 and 14. The first three require a
     * Symbol as first argument, mirroring the casts in apply2, and the second argument is never
     * checked.
     */
    @Override
    public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callContext) {
    switch (moduleMethod.selector)
    {
      case 2:

      // A non-Symbol is rejected with the first-argument code before anything is written to
      // callContext.
      if (!(arg1 instanceof Symbol))
        return -786431;

      callContext.value1 = arg1;

      callContext.value2 = arg2;

      callContext.proc = moduleMethod;
      callContext.pc = 2; return 0;
      case 3:

      if (!(arg1 instanceof Symbol))
        return -786431;

      callContext.value1 = arg1;

      callContext.value2 = arg2;

      callContext.proc = moduleMethod;
      callContext.pc = 2; return 0;
      case 6:

      if (!(arg1 instanceof Symbol))
        return -786431;

      callContext.value1 = arg1;

      callContext.value2 = arg2;

      callContext.proc = moduleMethod;
      callContext.pc = 2; return 0;
      case 7:

      callContext.value1 = arg1;

      callContext.value2 = arg2;

      callContext.proc = moduleMethod;
      callContext.pc = 2; return 0;
      case 9:

      callContext.value1 = arg1;

      callContext.value2 = arg2;

      callContext.proc = moduleMethod;
      callContext.pc = 2; return 0;
      case 14:

      callContext.value1 = arg1;

      callContext.value2 = arg2;

      callContext.proc = moduleMethod;
      callContext.pc = 2; return 0;
    }

    // Selectors not handled here fall back to the superclass.
    return super.match2(moduleMethod, arg1, arg2, callContext);
  }

    /**
     * Checks a one-argument call. Selectors 5 and 3 need a Symbol, and the rest accept any value.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
    switch (moduleMethod.selector)
    {
      // Each accepted case stores the single argument in value1 and sets pc to 1.
      case 1:

      callContext.value1 = arg1;

      callContext.proc = moduleMethod;
      callContext.pc = 1; return 0;
      case 5:

      // A non-Symbol returns -786431, the same first-argument code used by match2 and match4, and
      // leaves callContext untouched.
      if (!(arg1 instanceof Symbol))
        return -786431;

      callContext.value1 = arg1;

      callContext.proc = moduleMethod;
      callContext.pc = 1; return 0;
      case 10:

      callContext.value1 = arg1;

      callContext.proc = moduleMethod;
      callContext.pc = 1; return 0;
      case 11:

      callContext.value1 = arg1;

      callContext.proc = moduleMethod;
      callContext.pc = 1; return 0;
      case 12:

      callContext.value1 = arg1;

      callContext.proc = moduleMethod;
      callContext.pc = 1; return 0;
      case 3:

      if (!(arg1 instanceof Symbol))
        return -786431;

      callContext.value1 = arg1;

      callContext.proc = moduleMethod;
      callContext.pc = 1; return 0;
    }

    // Unknown one-argument selectors go to the superclass.
    return super.match1(moduleMethod, arg1, callContext);
  }

    /**
     * Zero-argument calls have nothing to check, so every listed selector, the same set apply0
     * handles, is accepted by recording the method and pc 0.
     */
    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector)
    {
      case 16:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 18:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 69:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 22:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 23:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 24:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 25:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 26:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 27:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 28:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 29:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 30:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 31:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 32:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 33:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 34:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 35:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 36:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 37:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 38:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 39:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 17:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 40:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 41:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 42:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 43:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 44:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 45:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 46:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 47:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 48:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 49:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 50:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 51:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 52:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 53:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 54:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 55:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 56:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 57:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 58:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 59:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 60:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 61:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 62:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 63:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 64:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 65:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 66:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 67:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 68:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 19:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 20:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 21:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
      case 15:

      callContext.proc = moduleMethod;
      callContext.pc = 0; return 0;
    }

    // Selectors outside the list are left to the superclass.
    return super.match0(moduleMethod, callContext);
  }

    // Throws any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
      // Because of erasure the cast to T is not checked at runtime, so the original throwable is
      // thrown unwrapped; the RuntimeException return type only lets callers write throw
      // rethrow$(...) so the compiler sees that path end.
      throw (T) thrown;
    }
}
