/*
 * Builds an App Inventor screen on Kawa. run(CallContext) records the screen's property setters,
 * its one Button1 component, the Button1 click handler and the click event. In REPL mode it
 * applies them at once; otherwise it queues them in the list fields. $define then runs that body,
 * binds the form under Screen2 and registers the queued events. It also evaluates global
 * variables, forces after-creation promises, and creates, configures and initializes each queued
 * component in three passes. The ModuleMethod fields route Scheme calls through Screen2$frame back
 * to this class by selector number, and the queue lists are consed newest first.
 */
package io.zaldatec.codebuilderx.CashEarn;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * As a Runnable, run() executes the module body with its output discarded.
 */
public class Screen2 extends Form implements Runnable {
   /**
    * Static handle to the live instance. It is cleared at the start of run(CallContext) and set
    * again in $define once the body has run.
    */
   public static Screen2 Screen2;
   /**
    * These four are static yet assigned in the constructor, so each new Screen2 replaces the
    * ModuleMethods they hold.
    */
   static ModuleMethod nullInit = null;
   static ModuleMethod screenInit = null;
   static ModuleMethod button1ReplInit = null;
   static ModuleMethod button1Init = null;
   /**
    * These are the Scheme names of the procedures exposed through the frame, plus property, type
    * and event names used by the setters.
    */
   static final SimpleSymbol lookupHandlerSymbol;
   static final SimpleSymbol dispatchEventSymbol;
   static final SimpleSymbol sendErrorSymbol;
   static final SimpleSymbol addToFormDoAfterCreationSymbol;
   static final SimpleSymbol addToGlobalVarsSymbol;
   static final SimpleSymbol addToComponentsSymbol;
   static final SimpleSymbol addToEventsSymbol;
   static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
   static final SimpleSymbol isBoundInFormEnvironmentSymbol;
   static final SimpleSymbol lookupInFormEnvironmentSymbol;
   static final SimpleSymbol addToFormEnvironmentSymbol;
   static final SimpleSymbol androidLogFormSymbol;
   static final SimpleSymbol textType;
   static final SimpleSymbol clickEventName;
   static final SimpleSymbol button1ClickSymbol;
   /**
    * One-entry argument type list, holding text, for the single argument passed when Button1's
    * click opens another screen.
    */
   static final PairWithPosition button1ClickArgTypes;
   /**
    * Class name used when Button1 is queued; button1ReplType carries the same name for the REPL
    * path.
    */
   static final FString button1Type;
   static final SimpleSymbol textProp;
   static final SimpleSymbol button1Name;
   static final FString button1ReplType;
   static final SimpleSymbol titleProp;
   static final SimpleSymbol numberType;
   static final IntNum threeValue;
   static final SimpleSymbol alignHorizontalProp;
   static final SimpleSymbol nullValueSymbol;
   static final SimpleSymbol getMessageSymbol;
   static final SimpleSymbol screen2Symbol;
   public Boolean $Stdebug$Mnform$St;
   public Button Button1;
   /**
    * Queues filled by the add-to methods while run(CallContext) executes outside the REPL; each
    * new entry is consed to the front.
    */
   public LList components$Mnto$Mncreate;
   public LList events$Mnto$Mnregister;
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Maps component names, handler names and the form's own name to their values. dispatchEvent
    * and the container lookup in $define read from it.
    */
   public Environment form$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   public Environment global$Mnvar$Mnenvironment;
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Scheme-callable wrappers. Each holds a selector that Screen2$frame maps back to the method of
    * the same purpose.
    */
   public final ModuleMethod android$Mnlog$Mnform;
   public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
   public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnevents;
   public final ModuleMethod add$Mnto$Mncomponents;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
   public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
   public final ModuleMethod send$Mnerror;
   public final ModuleMethod process$Mnexception;
   public final ModuleMethod dispatchEvent;
   public final ModuleMethod lookup$Mnhandler;
   public final ModuleMethod $define;
   public final ModuleMethod Button1$Click;

   static {
      try {
         // Each new SimpleSymbol is passed through readResolve, and the field keeps the instance
         // that call returns.
         lookupHandlerSymbol = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
         dispatchEventSymbol = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
         sendErrorSymbol = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
         addToFormDoAfterCreationSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
         addToGlobalVarsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
         addToComponentsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
         addToEventsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
         addToGlobalVarEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
         isBoundInFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
         lookupInFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
         addToFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
         androidLogFormSymbol = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
         textType = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
         clickEventName = (SimpleSymbol)(new SimpleSymbol("Click")).readResolve();
         button1ClickSymbol = (SimpleSymbol)(new SimpleSymbol("Button1$Click")).readResolve();
         button1ClickArgTypes = PairWithPosition.make(textType, LList.Empty, "/tmp/youngandroidproject/../src/io/zaldatec/sampleuser/CashEarn/Screen2.yail", 0);
         button1Type = new FString("com.google.appinventor.components.runtime.Button");
         textProp = (SimpleSymbol)(new SimpleSymbol("Text")).readResolve();
         button1Name = (SimpleSymbol)(new SimpleSymbol("Button1")).readResolve();
         button1ReplType = new FString("com.google.appinventor.components.runtime.Button");
         titleProp = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
         numberType = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
         threeValue = IntNum.make(3);
         alignHorizontalProp = (SimpleSymbol)(new SimpleSymbol("AlignHorizontal")).readResolve();
         nullValueSymbol = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
         getMessageSymbol = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
         screen2Symbol = (SimpleSymbol)(new SimpleSymbol("Screen2")).readResolve();
      } catch (Throwable undeclared) {
         // Any failure is rethrown unchanged through the unchecked rethrow helper.
         throw rethrow(undeclared);
      }
   }

   public Screen2() {
      // The frame gets its $main link before any ModuleMethod is built on it.
      ModuleInfo.register(this);
      Screen2$frame frame = new Screen2$frame();
      frame.$main = this;
      // Selectors must match the frame's switch cases. Selector 3, for example, is handled by both
      // apply1 and apply2, so lookup-in-form-environment accepts one or two arguments.
      this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
      this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
      this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
      this.send$Mnerror = new ModuleMethod(frame, 11, sendErrorSymbol, 4097);
      this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
      this.dispatchEvent = new ModuleMethod(frame, 13, dispatchEventSymbol, 16388);
      this.lookup$Mnhandler = new ModuleMethod(frame, 14, lookupHandlerSymbol, 8194);
      // Selectors 15 to 20 are the zero-argument procedures, the range Screen2$frame.match0
      // accepts.
      nullInit = new ModuleMethod(frame, 15, null, 0);
      this.$define = new ModuleMethod(frame, 16, "$define", 0);
      screenInit = new ModuleMethod(frame, 17, null, 0);
      button1ReplInit = new ModuleMethod(frame, 18, null, 0);
      button1Init = new ModuleMethod(frame, 19, null, 0);
      this.Button1$Click = new ModuleMethod(frame, 20, button1ClickSymbol, 0);
   }

   public final void run(CallContext $ctx) {
      // $result only receives values in the REPL branches. run() swaps in a VoidConsumer, so a
      // normal run discards them.
      Consumer $result = $ctx.consumer;
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // Both environments are named after the form symbol: the form environment takes the symbol's
      // name, and the global one has -global-vars appended.
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screen2Symbol));
      FString globalEnvironmentName = strings.stringAppend(misc.symbol$To$String(screen2Symbol), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalEnvironmentName == null ? null : globalEnvironmentName.toString());
      // The static handle stays null until $define finishes running this body.
      Screen2 = null;
      this.form$Mnname$Mnsymbol = screen2Symbol;
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      // Any value other than Boolean.FALSE counts as REPL mode, following Scheme truthiness. In
      // REPL mode each step takes effect immediately instead of being queued for $define.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(screen2Symbol, alignHorizontalProp, threeValue, numberType);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(screen2Symbol, titleProp, "Screen2", textType), $result);
      } else {
         // Outside the REPL, the screen properties are deferred as a Promise over screenInit.
         // $define forces after-creation entries before any component is created.
         addToFormDoAfterCreation(new Promise(screenInit));
      }

      // The field stays null until $define constructs the Button and stores it here by name
      // through SlotSet.
      this.Button1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen2Symbol, button1ReplType, button1Name, button1ReplInit), $result);
      } else {
         // Queues the descriptor (Screen2, Button class name, Button1, button1Init). The container
         // is the form itself, which $define resolves through the form environment.
         addToComponents(screen2Symbol, button1Type, button1Name, button1Init);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The handler is bound under Button1$Click. lookupHandler finds it only if
         // EventDispatcher.makeFullEventName for Button1 and Click yields that same name.
         runtime.addToCurrentFormEnvironment(button1ClickSymbol, this.Button1$Click);
      } else {
         addToFormEnvironment(button1ClickSymbol, this.Button1$Click);
      }

      // In REPL mode the event is registered with the current runtime form at once. Otherwise it
      // is queued as the pair (Button1 . Click), which $define reads with car and cdr.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button1", "Click");
      } else {
         addToEvents(button1Name, clickEventName);
      }

      runtime.initRuntime();
   }

   /**
    * Applies the same two setters as the REPL branch of run(CallContext) and runs when the
    * screenInit promise is forced. The result returned is the Title setter's.
    */
   static Object applyScreenProperties() {
      runtime.setAndCoerceProperty$Ex(screen2Symbol, alignHorizontalProp, threeValue, numberType);
      return runtime.setAndCoerceProperty$Ex(screen2Symbol, titleProp, "Screen2", textType);
   }

   // The REPL and queued property setters must stay identical.
   static Object applyButton1PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(button1Name, textProp, "Earn Coins", textType);
   }

   /**
    * Run through button1Init in $define's second component pass, after every queued component
    * exists.
    */
   static Object applyButton1Properties() {
      return runtime.setAndCoerceProperty$Ex(button1Name, textProp, "Earn Coins", textType);
   }

   // Opens Screen4, as Screen1's Button1 opens Screen2.
   public Object Button1$Click() throws Throwable {
      // Sets the runtime's current form to this screen before the primitive runs.
      runtime.setThisForm();
      // The argument list and the type list each have one entry, so Screen4 is coerced as text;
      // the last string names the operation.
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen4"), button1ClickArgTypes, "open another screen");
   }

   /**
    * The body is empty, so every message passed here, including those formatted by the
    * add-to-environment methods, is dropped.
    */
   public void androidLogForm(Object message) {
   }

   public void addToFormEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
      // Environment.put rebinds a name that is already present, so a later add replaces the
      // earlier value.
      this.form$Mnenvironment.put(name, value);
   }

   public Object lookupInFormEnvironment(Symbol name) {
      // The default is Boolean.FALSE, so an unbound name yields FALSE rather than an exception.
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   public Object lookupInFormEnvironment(Symbol name, Object default$) {
      // Returns the default both when the environment has not been created yet and when the name
      // is unbound; before run(CallContext), for example, every lookup gives default$.
      return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : default$;
   }

   public boolean isBoundInFormEnvironment(Symbol name) {
      // Unlike lookupInFormEnvironment, this has no null check. It requires run(CallContext) to
      // have created the environment, and dispatchEvent calls it first.
      return this.form$Mnenvironment.isBound(name);
   }

   public void addToGlobalVarEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
      this.global$Mnvar$Mnenvironment.put(name, value);
   }

   public void addToEvents(Object componentName, Object eventName) {
      // Stores a dotted pair (component . event) at the front of the list.
      this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
   }

   public void addToComponents(Object container_name, Object component_type, Object component_name, Object init_thunk) {
      // The descriptor layout is (container type name thunk), which $define reads with car, cadr,
      // caddr and cadddr.
      this.components$Mnto$Mncreate = lists.cons(LList.list4(container_name, component_type, component_name, init_thunk), this.components$Mnto$Mncreate);
   }

   public void addToGlobalVars(Object var, Object val_thunk) {
      // Stores a two-element list (var thunk). $define applies the thunk and binds its result in
      // the global variable environment.
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val_thunk), this.global$Mnvars$Mnto$Mncreate);
   }

   public void addToFormDoAfterCreation(Object the_thunk) {
      // The list is newest first; $define reverses it so thunks are forced in the order they were
      // added.
      this.form$Mndo$Mnafter$Mncreation = lists.cons(the_thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   public void sendError(Object error) {
      // A null error is passed on as null rather than as a string.
      RetValManager.sendError(error == null ? null : error.toString());
   }

   public void processException(Object ex) {
      try {
         // Looks up getMessage on the exception through Kawa's named-part lookup and applies it
         // with no arguments.
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
         // The third argument is the YailRuntimeError's own error type, or the fixed text Runtime
         // Error for any other exception.
         RuntimeErrorAlert.alert(this,
               message == null ? null : message.toString(),
               ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error",
               "End Application");
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      // There are three outcomes. An unbound name unregisters the event and returns false; a name
      // bound to another object returns false; otherwise the handler runs, and the result reports
      // whether it completed.
      SimpleSymbol componentNameSymbol = misc.string$To$Symbol(componentName);
      if (!this.isBoundInFormEnvironment(componentNameSymbol)) {
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         return false;
      } else if (this.lookupInFormEnvironment(componentNameSymbol) != component) {
         return false;
      } else {
         Object eventHandler = this.lookupHandler(componentName, eventName);
         try {
            // The event argument array is turned into a Scheme list and applied as the handler's
            // arguments.
            Scheme.apply.apply2(eventHandler, LList.makeList(args, 0));
            return true;
         } catch (PermissionException exception) {
            exception.printStackTrace();
            // A PermissionNeeded event raised on the form itself goes to the error alert. Any
            // other PermissionException is passed to PermissionDenied with the permission it
            // needs.
            if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
               this.processException(exception);
            } else {
               this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
            }
            return false;
         } catch (Throwable exception) {
            this.androidLogForm(exception.getMessage());
            exception.printStackTrace();
            this.processException(exception);
            return false;
         }
      }
   }

   public Object lookupHandler(Object componentName, Object eventName) {
      // Null names become null strings before the full event name is built.
      String component = componentName == null ? null : componentName.toString();
      String event = eventName == null ? null : eventName.toString();
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(component, event)));
   }

   @Override
   public void $define() {
      try {
         Language.setDefaults(Scheme.getInstance());
         // A failing body is reported but does not stop $define; the steps below work with
         // whatever the body queued before it failed.
         try {
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         // Binding the form under its own name must come before component creation, because
         // Button1's descriptor names Screen2 as its container and the first component pass looks
         // it up.
         Screen2 = this;
         this.addToFormEnvironment(screen2Symbol, this);

         Pair pair;
         // Events are registered straight from the list without reversing, so the newest entry is
         // registered first.
         for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = pair.getCdr()) {
            try {
               pair = (Pair)rest;
            } catch (ClassCastException e) {
               // A list that is not a chain of pairs ending in the empty list raises WrongType;
               // the same check guards each loop below.
               throw new WrongType(e, "arg0", -2, rest);
            }

            Object eventInfo = pair.getCar();
            Object registeredName = lists.car.apply1(eventInfo);
            Object registeredEvent = lists.cdr.apply1(eventInfo);
            EventDispatcher.registerEventForDelegation(this,
                  registeredName == null ? null : registeredName.toString(),
                  registeredEvent == null ? null : registeredEvent.toString());
         }

         try {
            // This entry is consed to the front, so after the reverse below *the-null-value* is
            // bound last, to nullThunk's null.
            this.addToGlobalVars(nullValueSymbol, nullInit);

            for (Object rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = pair.getCdr()) {
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object varAndThunk = pair.getCar();
               Object var = lists.car.apply1(varAndThunk);
               Object valueThunk = lists.cadr.apply1(varAndThunk);
               Symbol varSymbol;
               try {
                  varSymbol = (Symbol)var;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, var);
               }
               // The thunk is applied now and its value is bound. The var must be a Symbol or a
               // WrongType is thrown.
               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
            }

            for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = pair.getCdr()) {
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               // Forcing the Promise queued by run(CallContext) applies the screen properties
               // before any component is made.
               misc.force(pair.getCar());
            }

            // The list is reversed once and reused by all three passes, so components are handled
            // in the order run(CallContext) queued them.
            LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);

            for (Object rest = componentDescriptors; rest != LList.Empty; rest = pair.getCdr()) {
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = pair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               Object componentType = lists.cadr.apply1(componentInfo);
               // For Button1 the descriptor is (Screen2, Button class name, Button1, button1Init).
               // The container resolves to this form, and Invoke.make builds a Button with the
               // form as constructor argument. The result is stored in the Button1 field and in
               // the form environment.
               Object containerName = lists.car.apply1(componentInfo);
               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol)containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }
               Object componentContainer = this.lookupInFormEnvironment(containerSymbol);
               Object componentObject = Invoke.make.apply2(componentType, componentContainer);
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol)componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }
               this.addToFormEnvironment(componentSymbol, componentObject);
            }

            // The second pass runs each property thunk only after every component exists. A FALSE
            // thunk means there are no properties to apply.
            for (Object rest = componentDescriptors; rest != LList.Empty; rest = pair.getCdr()) {
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = pair.getCar();
               Object initThunk = lists.cadddr.apply1(componentInfo);
               if (initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }
            }

            // The third pass reads each component back from its field and passes it to
            // callInitialize, after all properties are set.
            for (Object rest = componentDescriptors; rest != LList.Empty; rest = pair.getCdr()) {
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = pair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               this.callInitialize(SlotGet.field.apply2(this, componentName));
            }
         } catch (YailRuntimeError exception) {
            this.processException(exception);
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Value thunk for *the-null-value*, reached through nullInit, selector 15.
    */
   static Object nullThunk() {
      return null;
   }

   @Override
   public void run() {
      CallContext context = CallContext.getInstance();
      Consumer consumer = context.consumer;
      // Output is redirected to a VoidConsumer, so the REPL-branch writes in run(CallContext) are
      // discarded. The saved consumer is handed to runCleanup along with any error.
      context.consumer = VoidConsumer.instance;
      Throwable error;
      try {
         this.run(context);
         error = null;
      } catch (Throwable thrown) {
         error = thrown;
      }
      ModuleBody.runCleanup(context, error, consumer);
   }

   /**
    * The erased generic cast lets any Throwable leave without a throws clause. The
    * RuntimeException return type only lets callers write throw rethrow(x), since the method never
    * returns.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
