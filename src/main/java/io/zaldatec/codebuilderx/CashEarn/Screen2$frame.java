/*
 * Dispatches Kawa procedure calls for Screen2 by ModuleMethod selector, calling Screen2's instance
 * methods through $main or its static property setters. The Screen2 constructor creates each
 * ModuleMethod with this frame and a selector, so every selector here must match the number given
 * there. A call passes through matchN, which type-checks and stores the arguments in the
 * CallContext. It then passes through the applyN for the same argument count, which casts and
 * invokes. There are six zero-argument selectors, 15 to 20, and unknown selectors go to
 * ModuleBody's defaults.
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
 * Routes every procedure of Screen2 by its ModuleMethod selector to a method on $main or a static
 * method of Screen2. The matchN methods check a call, and the applyN methods run it.
 */
public class Screen2$frame extends ModuleBody {
   /**
    * The Screen2 constructor assigns this right after creating the frame, before any ModuleMethod
    * referring to the frame is built.
    */
   Screen2 $main;

   @Override
   public Object apply0(ModuleMethod moduleMethod) throws Throwable {
      // Case 20 is the Button1 click handler. It is bound under Button1$Click in the form
      // environment, so applying that binding during event dispatch lands here.
      switch (moduleMethod.selector) {
      case 15:
         return Screen2.nullThunk();
      case 16:
         // $define returns void, so Values.empty is the Scheme result.
         this.$main.$define();
         return Values.empty;
      case 17:
         return Screen2.applyScreenProperties();
      case 18:
         return Screen2.applyButton1PropertiesRepl();
      case 19:
         return Screen2.applyButton1Properties();
      case 20:
         return this.$main.Button1$Click();
      }
      return super.apply0(moduleMethod);
   }

   @Override
   public Object apply1(ModuleMethod moduleMethod, Object arg1) {
      switch (moduleMethod.selector) {
      case 1:
         this.$main.androidLogForm(arg1);
         return Values.empty;
      case 3:
         // This is the one-argument lookup, for which Screen2 supplies Boolean.FALSE as the
         // default when the name is unbound.
         return this.$main.lookupInFormEnvironment(symbol(arg1, "lookup-in-form-environment"));
      case 5:
         // The Java boolean is boxed into the shared Boolean constants before it is returned.
         return this.$main.isBoundInFormEnvironment(symbol(arg1, "is-bound-in-form-environment")) ? Boolean.TRUE : Boolean.FALSE;
      case 10:
         this.$main.addToFormDoAfterCreation(arg1);
         return Values.empty;
      case 11:
         this.$main.sendError(arg1);
         return Values.empty;
      case 12:
         this.$main.processException(arg1);
         return Values.empty;
      }
      return super.apply1(moduleMethod, arg1);
   }

   @Override
   public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) {
      switch (moduleMethod.selector) {
      case 2:
         // Selector 2 binds a name in the form environment. The key must be a Symbol, which match2
         // enforces and symbol() enforces again.
         this.$main.addToFormEnvironment(symbol(arg1, "add-to-form-environment"), arg2);
         return Values.empty;
      case 3:
         return this.$main.lookupInFormEnvironment(symbol(arg1, "lookup-in-form-environment"), arg2);
      case 6:
         this.$main.addToGlobalVarEnvironment(symbol(arg1, "add-to-global-var-environment"), arg2);
         return Values.empty;
      case 7:
         this.$main.addToEvents(arg1, arg2);
         return Values.empty;
      case 9:
         this.$main.addToGlobalVars(arg1, arg2);
         return Values.empty;
      case 14:
         // Returns the handler bound under the combined component and event name, or Boolean.FALSE
         // when none is bound.
         return this.$main.lookupHandler(arg1, arg2);
      }
      return super.apply2(moduleMethod, arg1, arg2);
   }

   @Override
   public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) {
      switch (moduleMethod.selector) {
      case 8:
         this.$main.addToComponents(arg1, arg2, arg3, arg4);
         return Values.empty;
      case 13:
         Component component;
         String componentName;
         String eventName;
         Object[] args;
         // Each failed cast becomes a WrongType naming dispatchEvent and the 1-based argument
         // position. A null argument passes these casts, while match4 would reject it.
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
            args = (Object[])arg4;
         } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 4, arg4);
         }
         return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
   }

   // A zero return means the call matched and its arguments are stored in the context; -786431 is a
   // wrong argument 1, and each later argument adds one.
   @Override
   public int match0(ModuleMethod moduleMethod, CallContext callContext) {
      // The zero-argument selectors are exactly 15 to 20. Adding one means widening this range and
      // adding an apply0 case.
      if (moduleMethod.selector < 15 || moduleMethod.selector > 20) {
         return super.match0(moduleMethod, callContext);
      }
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
   }

   @Override
   public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
      switch (moduleMethod.selector) {
      case 3:
      case 5:
         // Cases 3 and 5 fall through to the shared store after the Symbol check; 1, 10, 11 and 12
         // accept any object.
         if (!(arg1 instanceof Symbol)) {
            return -786431;
         }
      case 1:
      case 10:
      case 11:
      case 12:
         callContext.value1 = arg1;
         callContext.proc = moduleMethod;
         callContext.pc = 1;
         return 0;
      }
      return super.match1(moduleMethod, arg1, callContext);
   }

   @Override
   public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callContext) {
      switch (moduleMethod.selector) {
      case 2:
      case 3:
      case 6:
         // Selectors 2, 3 and 6 need a Symbol first argument, then fall through to the store used
         // unchecked by 7, 9 and 14.
         if (!(arg1 instanceof Symbol)) {
            return -786431;
         }
      case 7:
      case 9:
      case 14:
         callContext.value1 = arg1;
         callContext.value2 = arg2;
         callContext.proc = moduleMethod;
         callContext.pc = 2;
         return 0;
      }
      return super.match2(moduleMethod, arg1, arg2, callContext);
   }

   @Override
   public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
      switch (moduleMethod.selector) {
      case 13:
         // Checks run in argument order, so a bad second argument returns -786430 even if later
         // ones are also wrong. Selector 8 stores its four arguments without checks.
         if (!(arg1 instanceof Component)) {
            return -786431;
         }
         if (!(arg2 instanceof String)) {
            return -786430;
         }
         if (!(arg3 instanceof String)) {
            return -786429;
         }
         if (!(arg4 instanceof Object[])) {
            return -786428;
         }
      case 8:
         callContext.value1 = arg1;
         callContext.value2 = arg2;
         callContext.value3 = arg3;
         callContext.value4 = arg4;
         callContext.proc = moduleMethod;
         callContext.pc = 4;
         return 0;
      }
      return super.match4(moduleMethod, arg1, arg2, arg3, arg4, callContext);
   }

   /**
    * This cast serves every Symbol-taking selector; callers only ever pass their first argument,
    * so the reported position is 1.
    */
   private static Symbol symbol(Object arg, String procedure) {
      try {
         return (Symbol)arg;
      } catch (ClassCastException e) {
         throw new WrongType(e, procedure, 1, arg);
      }
   }
}
