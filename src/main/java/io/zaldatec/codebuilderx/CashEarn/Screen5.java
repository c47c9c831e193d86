/*
 * Builds a screen for the App Inventor runtime on Kawa Scheme: a form with two buttons and seven
 * labels that show numbered terms text, where the second button closes the screen. $define drives
 * startup. It calls run(), which outside the REPL only queues component descriptors, event
 * registrations, globals and deferred thunks in cons lists on the instance. $define then replays
 * those lists in a fixed order to create the components, apply their designer properties and call
 * their initializers, while in REPL mode run() does each step at once. After startup,
 * dispatchEvent routes component events to handlers bound by name in the form environment.
 */
package io.zaldatec.codebuilderx.CashEarn;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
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
 * A Form that is also Runnable: run() executes the screen body with its output discarded, and the
 * overridden dispatchEvent takes the events delegated to this form.
 */
public class Screen5 extends Form implements Runnable {
   /**
    * Holds the running instance; run(CallContext) clears it to null and $define sets it to this
    * only after run has returned, so it is null throughout the body.
    */
   public static Screen5 Screen5;
   /**
    * Like every static ModuleMethod here, this is reassigned by each constructor call, so it is
    * bound to the frame of the most recently built instance.
    */
   static ModuleMethod nullInit = null;
   /**
    * Outside the REPL, run() wraps this thunk in a Promise and queues it for $define to force
    * before any component is created.
    */
   static ModuleMethod screenInit = null;
   /**
    * Each component has two thunks: the ReplInit one goes to addComponentWithinRepl in REPL mode,
    * the other becomes the fourth element of the queued descriptor that $define calls.
    */
   static ModuleMethod button1ReplInit = null;
   static ModuleMethod button1Init = null;
   static ModuleMethod label1ReplInit = null;
   static ModuleMethod label1Init = null;
   static ModuleMethod label2ReplInit = null;
   static ModuleMethod label2Init = null;
   static ModuleMethod label3ReplInit = null;
   static ModuleMethod label3Init = null;
   static ModuleMethod label4ReplInit = null;
   static ModuleMethod label4Init = null;
   static ModuleMethod label5ReplInit = null;
   static ModuleMethod label5Init = null;
   static ModuleMethod label6ReplInit = null;
   static ModuleMethod label6Init = null;
   static ModuleMethod button2ReplInit = null;
   static ModuleMethod button2Init = null;
   static ModuleMethod label7ReplInit = null;
   static ModuleMethod label7Init = null;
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
   /**
    * Type tags passed to setAndCoerceProperty$Ex so the runtime coerces each property value to
    * text or number before setting it.
    */
   static final SimpleSymbol textType;
   static final SimpleSymbol numberType;
   static final SimpleSymbol booleanType;
   static final SimpleSymbol textProp;
   static final SimpleSymbol heightProp;
   static final SimpleSymbol titleProp;
   static final SimpleSymbol alignHorizontalProp;
   static final SimpleSymbol clickEventName;
   static final SimpleSymbol button2ClickSymbol;
   /**
    * Component names; each must equal the public field it fills, because $define stores each
    * created component with SlotSet under this name and reads it back with SlotGet.
    */
   static final SimpleSymbol button1Name;
   static final SimpleSymbol label1Name;
   static final SimpleSymbol label2Name;
   static final SimpleSymbol label3Name;
   static final SimpleSymbol label4Name;
   static final SimpleSymbol label5Name;
   static final SimpleSymbol label6Name;
   static final SimpleSymbol button2Name;
   static final SimpleSymbol label7Name;
   /**
    * Name of the global variable that $define adds with nullInit as its value thunk.
    */
   static final SimpleSymbol nullValueSymbol;
   static final SimpleSymbol getMessageSymbol;
   static final SimpleSymbol screen5Symbol;
   /**
    * Fully qualified class names that $define passes to Invoke.make to construct each component
    * with its container as the argument.
    */
   static final FString buttonType;
   static final FString labelType;
   /**
    * threeValue goes to the screen's AlignHorizontal; tenValue goes to the Height of Label1,
    * Label6 and Label7.
    */
   static final IntNum threeValue;
   static final IntNum tenValue;
   public Boolean $Stdebug$Mnform$St;
   /**
    * Component fields are nulled in run() and, outside the REPL, filled only by $define's first
    * component pass.
    */
   public Button Button1;
   public Label Label1;
   public Label Label2;
   public Label Label3;
   public Label Label4;
   public Label Label5;
   public Label Label6;
   public Button Button2;
   public Label Label7;
   /**
    * Queues built by run() outside the REPL; each add method conses onto the front, so every list
    * holds entries newest first, and $define reverses the global-var, deferred-thunk and component
    * lists before walking them.
    */
   public LList components$Mnto$Mncreate;
   public LList events$Mnto$Mnregister;
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Maps the form's own name, component names and handler names such as Button2$Click to their
    * objects; dispatchEvent and lookupHandler read it.
    */
   public Environment form$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   /**
    * Separate environment for global variables, named Screen5-global-vars.
    */
   public Environment global$Mnvar$Mnenvironment;
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Procedure objects that wrap this instance's methods through the frame, so Scheme code can
    * call them under the name given at construction.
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
   public final ModuleMethod Button2$Click;

   static {
      try {
         // readResolve swaps each freshly built SimpleSymbol for the interned one of that name, so
         // identity comparisons against other interned symbols succeed.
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
         numberType = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
         booleanType = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
         textProp = (SimpleSymbol)(new SimpleSymbol("Text")).readResolve();
         heightProp = (SimpleSymbol)(new SimpleSymbol("Height")).readResolve();
         titleProp = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
         alignHorizontalProp = (SimpleSymbol)(new SimpleSymbol("AlignHorizontal")).readResolve();
         clickEventName = (SimpleSymbol)(new SimpleSymbol("Click")).readResolve();
         button2ClickSymbol = (SimpleSymbol)(new SimpleSymbol("Button2$Click")).readResolve();
         button1Name = (SimpleSymbol)(new SimpleSymbol("Button1")).readResolve();
         label1Name = (SimpleSymbol)(new SimpleSymbol("Label1")).readResolve();
         label2Name = (SimpleSymbol)(new SimpleSymbol("Label2")).readResolve();
         label3Name = (SimpleSymbol)(new SimpleSymbol("Label3")).readResolve();
         label4Name = (SimpleSymbol)(new SimpleSymbol("Label4")).readResolve();
         label5Name = (SimpleSymbol)(new SimpleSymbol("Label5")).readResolve();
         label6Name = (SimpleSymbol)(new SimpleSymbol("Label6")).readResolve();
         button2Name = (SimpleSymbol)(new SimpleSymbol("Button2")).readResolve();
         label7Name = (SimpleSymbol)(new SimpleSymbol("Label7")).readResolve();
         nullValueSymbol = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
         getMessageSymbol = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
         screen5Symbol = (SimpleSymbol)(new SimpleSymbol("Screen5")).readResolve();
         buttonType = new FString("com.google.appinventor.components.runtime.Button");
         labelType = new FString("com.google.appinventor.components.runtime.Label");
         threeValue = IntNum.make(3);
         tenValue = IntNum.make(10);
      } catch (Throwable undeclared) {
         // A failure while building these constants is rethrown unchanged as an unchecked throw,
         // which aborts class initialization.
         throw rethrow(undeclared);
      }
   }

   /**
    * Registers the instance with Kawa's ModuleInfo, then creates the frame that holds the callable
    * code and points its $main back at this form.
    */
   public Screen5() {
      ModuleInfo.register(this);
      Screen5$frame frame = new Screen5$frame();
      frame.$main = this;
      // The second argument is the selector that tells the frame's methods apart, so every index
      // given here is distinct; the third is the procedure's name, or null for anonymous thunks.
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
      // These assignments write static fields, so they are overwritten each time a Screen5 is
      // constructed.
      nullInit = new ModuleMethod(frame, 15, null, 0);
      this.$define = new ModuleMethod(frame, 16, "$define", 0);
      screenInit = new ModuleMethod(frame, 17, null, 0);
      button1ReplInit = new ModuleMethod(frame, 18, null, 0);
      button1Init = new ModuleMethod(frame, 19, null, 0);
      label1ReplInit = new ModuleMethod(frame, 20, null, 0);
      label1Init = new ModuleMethod(frame, 21, null, 0);
      label2ReplInit = new ModuleMethod(frame, 22, null, 0);
      label2Init = new ModuleMethod(frame, 23, null, 0);
      label3ReplInit = new ModuleMethod(frame, 24, null, 0);
      label3Init = new ModuleMethod(frame, 25, null, 0);
      label4ReplInit = new ModuleMethod(frame, 26, null, 0);
      label4Init = new ModuleMethod(frame, 27, null, 0);
      label5ReplInit = new ModuleMethod(frame, 28, null, 0);
      label5Init = new ModuleMethod(frame, 29, null, 0);
      label6ReplInit = new ModuleMethod(frame, 30, null, 0);
      label6Init = new ModuleMethod(frame, 31, null, 0);
      button2ReplInit = new ModuleMethod(frame, 32, null, 0);
      button2Init = new ModuleMethod(frame, 33, null, 0);
      this.Button2$Click = new ModuleMethod(frame, 34, button2ClickSymbol, 0);
      label7ReplInit = new ModuleMethod(frame, 35, null, 0);
      label7Init = new ModuleMethod(frame, 36, null, 0);
   }

   /**
    * Screen body: sets up the environments and, depending on REPL mode, either builds components
    * on the spot or queues them for $define; values written to $result are dropped when called
    * through run(), which installs a VoidConsumer.
    */
   public final void run(CallContext $ctx) {
      Consumer $result = $ctx.consumer;
      // Runs the runtime module's body; the REPL flag and other runtime statics are read after
      // this.
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // The form environment takes the screen symbol's name, Screen5, and the global one appends
      // -global-vars to it, giving Screen5-global-vars.
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screen5Symbol));
      FString globalEnvironmentName = strings.stringAppend(misc.symbol$To$String(screen5Symbol), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalEnvironmentName == null ? null : globalEnvironmentName.toString());
      // Cleared here and set back to this only in $define, after run returns.
      Screen5 = null;
      this.form$Mnname$Mnsymbol = screen5Symbol;
      // The four queues are reset to empty so this run starts with no leftover entries.
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      // Any value other than Boolean.FALSE means REPL mode; each block below tests the same flag
      // and either acts now or queues work.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(screen5Symbol, alignHorizontalProp, threeValue, numberType);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(screen5Symbol, titleProp, "Screen5", textType), $result);
      } else {
         // Queued as a Promise so that misc.force in $define evaluates screenInit before
         // components are built.
         addToFormDoAfterCreation(new Promise(screenInit));
      }

      // In REPL mode addComponentWithinRepl creates the component now with its ReplInit thunk;
      // otherwise a (container type name thunk) descriptor is queued. After all nine adds the
      // queue has Label7 at its head and Button1 at its tail, and the reverse in $define restores
      // Button1 to first place.
      this.Button1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen5Symbol, buttonType, button1Name, button1ReplInit), $result);
      } else {
         addToComponents(screen5Symbol, buttonType, button1Name, button1Init);
      }

      this.Label1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen5Symbol, labelType, label1Name, label1ReplInit), $result);
      } else {
         addToComponents(screen5Symbol, labelType, label1Name, label1Init);
      }

      this.Label2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen5Symbol, labelType, label2Name, label2ReplInit), $result);
      } else {
         addToComponents(screen5Symbol, labelType, label2Name, label2Init);
      }

      this.Label3 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen5Symbol, labelType, label3Name, label3ReplInit), $result);
      } else {
         addToComponents(screen5Symbol, labelType, label3Name, label3Init);
      }

      this.Label4 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen5Symbol, labelType, label4Name, label4ReplInit), $result);
      } else {
         addToComponents(screen5Symbol, labelType, label4Name, label4Init);
      }

      this.Label5 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen5Symbol, labelType, label5Name, label5ReplInit), $result);
      } else {
         addToComponents(screen5Symbol, labelType, label5Name, label5Init);
      }

      this.Label6 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen5Symbol, labelType, label6Name, label6ReplInit), $result);
      } else {
         addToComponents(screen5Symbol, labelType, label6Name, label6Init);
      }

      this.Button2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen5Symbol, buttonType, button2Name, button2ReplInit), $result);
      } else {
         addToComponents(screen5Symbol, buttonType, button2Name, button2Init);
      }

      // The click handler is bound under the symbol Button2$Click in the form environment, which
      // is where lookupHandler later finds it.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(button2ClickSymbol, this.Button2$Click);
      } else {
         addToFormEnvironment(button2ClickSymbol, this.Button2$Click);
      }

      // In REPL mode the Button2 Click event is registered for delegation at once; otherwise the
      // pair (Button2 . Click) is queued and registered in $define.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button2", "Click");
      } else {
         addToEvents(button2Name, clickEventName);
      }

      // Label7 is queued after the event setup, so it is the last component created, given
      // properties and initialized.
      this.Label7 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen5Symbol, labelType, label7Name, label7ReplInit), $result);
      } else {
         addToComponents(screen5Symbol, labelType, label7Name, label7Init);
      }

      runtime.initRuntime();
   }

   /**
    * Sets AlignHorizontal and Title, the same two properties the REPL branch of run sets directly.
    */
   static Object applyScreenProperties() {
      runtime.setAndCoerceProperty$Ex(screen5Symbol, alignHorizontalProp, threeValue, numberType);
      return runtime.setAndCoerceProperty$Ex(screen5Symbol, titleProp, "Screen5", textType);
   }

   // The REPL thunk and the queued thunk of each component set the same designer properties.
   static Object applyButton1PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(button1Name, textProp, "Term & Conditions", textType);
   }

   static Object applyButton1Properties() {
      return runtime.setAndCoerceProperty$Ex(button1Name, textProp, "Term & Conditions", textType);
   }

   static Object applyLabel1PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label1Name, heightProp, tenValue, numberType);
   }

   static Object applyLabel1Properties() {
      return runtime.setAndCoerceProperty$Ex(label1Name, heightProp, tenValue, numberType);
   }

   /**
    * Label2 through Label5 each carry one numbered rule of the text shown on the screen.
    */
   static Object applyLabel2PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label2Name, textProp, "1. Use one account on one device.", textType);
   }

   static Object applyLabel2Properties() {
      return runtime.setAndCoerceProperty$Ex(label2Name, textProp, "1. Use one account on one device.", textType);
   }

   static Object applyLabel3PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label3Name, textProp, "2. Coins are counted only while the earning screen is open.", textType);
   }

   static Object applyLabel3Properties() {
      return runtime.setAndCoerceProperty$Ex(label3Name, textProp, "2. Coins are counted only while the earning screen is open.", textType);
   }

   static Object applyLabel4PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label4Name, textProp, "3. Misuse of the app voids its coins.", textType);
   }

   static Object applyLabel4Properties() {
      return runtime.setAndCoerceProperty$Ex(label4Name, textProp, "3. Misuse of the app voids its coins.", textType);
   }

   static Object applyLabel5PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label5Name, textProp, "4. These terms may change with a new version.", textType);
   }

   static Object applyLabel5Properties() {
      return runtime.setAndCoerceProperty$Ex(label5Name, textProp, "4. These terms may change with a new version.", textType);
   }

   static Object applyLabel6PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label6Name, heightProp, tenValue, numberType);
   }

   static Object applyLabel6Properties() {
      return runtime.setAndCoerceProperty$Ex(label6Name, heightProp, tenValue, numberType);
   }

   static Object applyButton2PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(button2Name, textProp, "Back", textType);
   }

   static Object applyButton2Properties() {
      return runtime.setAndCoerceProperty$Ex(button2Name, textProp, "Back", textType);
   }

   // Closes this screen, which returns to the screen that opened it.
   public Object Button2$Click() throws Throwable {
      runtime.setThisForm();
      // The two empty lists are the primitive's argument values and argument types, since close
      // screen takes no arguments.
      return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
   }

   static Object applyLabel7PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label7Name, heightProp, tenValue, numberType);
   }

   static Object applyLabel7Properties() {
      return runtime.setAndCoerceProperty$Ex(label7Name, heightProp, tenValue, numberType);
   }


   /**
    * Has an empty body, so the messages its callers build are discarded.
    */
   public void androidLogForm(Object message) {
   }

   /**
    * Replaces any existing binding for name; the log message is still formatted before the put.
    */
   public void addToFormEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
      this.form$Mnenvironment.put(name, value);
   }

   /**
    * An unbound name yields Boolean.FALSE, the Scheme false value, not null.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   public Object lookupInFormEnvironment(Symbol name, Object default$) {
      // Tests for a null environment first, so a call made before run() creates it returns the
      // default instead of failing.
      return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : default$;
   }

   /**
    * Unlike lookupInFormEnvironment, this does not test for a null environment, so it must only be
    * called after run() has set form$Mnenvironment.
    */
   public boolean isBoundInFormEnvironment(Symbol name) {
      return this.form$Mnenvironment.isBound(name);
   }

   /**
    * Same as addToFormEnvironment but for the global-variable environment; a repeated name
    * replaces the earlier value.
    */
   public void addToGlobalVarEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
      this.global$Mnvar$Mnenvironment.put(name, value);
   }

   /**
    * Stores the pair (component . event), which $define reads back with car and cdr.
    */
   public void addToEvents(Object componentName, Object eventName) {
      this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
   }

   /**
    * The descriptor layout is (container type name thunk), which $define reads back with car,
    * cadr, caddr and cadddr.
    */
   public void addToComponents(Object container_name, Object component_type, Object component_name, Object init_thunk) {
      this.components$Mnto$Mncreate = lists.cons(LList.list4(container_name, component_type, component_name, init_thunk), this.components$Mnto$Mncreate);
   }

   /**
    * Stores (var thunk); $define calls the thunk and binds its result to var in the global
    * environment.
    */
   public void addToGlobalVars(Object var, Object val_thunk) {
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val_thunk), this.global$Mnvars$Mnto$Mncreate);
   }

   /**
    * $define passes each queued item to misc.force, so a Promise such as the one run() queues is
    * evaluated there.
    */
   public void addToFormDoAfterCreation(Object the_thunk) {
      this.form$Mndo$Mnafter$Mncreation = lists.cons(the_thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   /**
    * Forwards the error's string form to RetValManager, or null when the error itself is null.
    */
   public void sendError(Object error) {
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /**
    * Gets the message by looking up ex's getMessage part and applying it, then raises an alert
    * titled with the YailRuntimeError's error type, or Runtime Error for any other throwable, with
    * End Application as the last argument.
    */
   public void processException(Object ex) {
      try {
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
         RuntimeErrorAlert.alert(this,
               message == null ? null : message.toString(),
               ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error",
               "End Application");
      } catch (Throwable undeclared) {
         // An error raised while reporting is rethrown unchecked.
         throw rethrow(undeclared);
      }
   }

   /**
    * Returns true only when a bound handler ran without throwing. Example: a Click from Button2
    * turns the name into the symbol Button2, finds that same Button object bound to it, looks up
    * the handler for Button2 and Click, and applies it to the event arguments.
    */
   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      SimpleSymbol componentNameSymbol = misc.string$To$Symbol(componentName);
      // A name the form never bound has no handler here, so delegation for this component and
      // event is unregistered before returning false.
      if (!this.isBoundInFormEnvironment(componentNameSymbol)) {
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         return false;
      } else if (this.lookupInFormEnvironment(componentNameSymbol) != component) {
         return false;
      } else {
         Object eventHandler = this.lookupHandler(componentName, eventName);
         try {
            // The args array becomes a Scheme list starting at index 0, so the handler receives
            // every argument in its original order.
            Scheme.apply.apply2(eventHandler, LList.makeList(args, 0));
            return true;
         } catch (PermissionException exception) {
            exception.printStackTrace();
            // A permission failure from the form's own PermissionNeeded event is shown as an error
            // alert; any other one goes to PermissionDenied with the permission that was needed.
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

   /**
    * Turns both names into strings, keeping null as null, joins them with
    * EventDispatcher.makeFullEventName and looks up the resulting symbol; a missing handler comes
    * back as Boolean.FALSE. The joined name has to match the symbol run() bound, Button2$Click.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      String component = componentName == null ? null : componentName.toString();
      String event = eventName == null ? null : eventName.toString();
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(component, event)));
   }

   /**
    * Startup sequence in a required order: run fills the queues, the form binds itself under
    * Screen5, then events, globals, deferred thunks, component creation, property thunks and
    * Initialize calls follow.
    */
   @Override
   public void $define() {
      try {
         // Scheme has to be the default language before the body runs.
         Language.setDefaults(Scheme.getInstance());
         // A failing body is reported, but startup goes on with whatever the queues hold.
         try {
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         Screen5 = this;
         // Components name Screen5 as their container, so this binding must exist before the
         // component loop looks it up.
         this.addToFormEnvironment(screen5Symbol, this);

         Pair pair;
         // Walks the events list from its head, the reverse of the order the events were queued; a
         // non-pair tail raises WrongType.
         for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = pair.getCdr()) {
            try {
               pair = (Pair)rest;
            } catch (ClassCastException e) {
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
            // Added after run, at the front of the queue, so once the queue is reversed it is
            // walked after any globals run queued.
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
               // Each value thunk is called here and its result bound under its symbol; a name
               // that is not a Symbol raises WrongType.
               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
            }

            for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = pair.getCdr()) {
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               // Forcing the queued promises runs deferred screen setup such as screenInit before
               // any component exists.
               misc.force(pair.getCar());
            }

            // Reversed once and reused by the three passes below, so every pass sees Button1,
            // Label1 to Label6, Button2, then Label7.
            LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);

            // Pass one looks up the container, constructs the component with it, stores it in the
            // public field of the same name and binds it in the form environment.
            for (Object rest = componentDescriptors; rest != LList.Empty; rest = pair.getCdr()) {
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = pair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               Object componentType = lists.cadr.apply1(componentInfo);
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

            // Pass two runs the init thunks only after every component exists; a thunk equal to
            // Boolean.FALSE is skipped.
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

            // Pass three reads each component back from its field and hands it to callInitialize,
            // again in queue order.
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

   static Object nullThunk() {
      return null;
   }

   /**
    * Runs the body with output sent to VoidConsumer, so values the REPL branches write are
    * dropped, then gives the saved consumer and any thrown error to ModuleBody.runCleanup.
    */
   @Override
   public void run() {
      CallContext context = CallContext.getInstance();
      Consumer consumer = context.consumer;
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
    * Throws any Throwable without a checked-exception declaration; the RuntimeException return
    * type lets callers write throw rethrow(e), though the method never returns normally.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
