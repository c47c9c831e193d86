/*
 * Builds a screen of labels, horizontal rows and a clock, and makes one Label4 count up by one on
 * each clock tick. The form runs in two phases. First, run(CallContext) records what to build:
 * component descriptors, event registrations, handlers and deferred screen-property promises. When
 * the runtime's REPL flag is set, it instead hands each of these straight to the runtime. Second,
 * $define, which calls run itself, walks those lists. It registers events, binds global variables,
 * forces the screen promises, creates every component, runs each component's property thunk and
 * then calls callInitialize on each. Later events enter through dispatchEvent, which finds the
 * handler by its "Component$Event" symbol in the shared form environment.
 */
package io.zaldatec.codebuilderx.CashEarn;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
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
import gnu.kawa.functions.AddOp;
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
 * Extends Form, so the screen is both the outer container its child components are built in and
 * the object events are dispatched to. The Runnable run() is what $define calls to perform the
 * recording phase.
 */
public class Screen4 extends Form implements Runnable {
   /**
    * The live screen instance. run clears it, and $define sets it to this only after run has
    * finished recording.
    */
   public static Screen4 Screen4;
   /**
    * Thunk whose result $define binds as the value of *the-null-value* in the global-variable
    * environment.
    */
   static ModuleMethod nullInit = null;
   /**
    * Wrapped in a Promise by run outside the REPL, so the screen's own properties are applied when
    * $define forces the after-creation list.
    */
   static ModuleMethod screenInit = null;
   /**
    * Each component has a pair of thunks. The ReplInit one goes to runtime.addComponentWithinRepl,
    * and the Init one is stored in components-to-create and run by $define after every component
    * exists.
    */
   static ModuleMethod label1ReplInit = null;
   static ModuleMethod label1Init = null;
   static ModuleMethod label2ReplInit = null;
   static ModuleMethod label2Init = null;
   static ModuleMethod horizontalArrangement1ReplInit = null;
   static ModuleMethod horizontalArrangement1Init = null;
   static ModuleMethod label3ReplInit = null;
   static ModuleMethod label3Init = null;
   static ModuleMethod label4ReplInit = null;
   static ModuleMethod label4Init = null;
   static ModuleMethod label5ReplInit = null;
   static ModuleMethod label5Init = null;
   static ModuleMethod horizontalArrangement2ReplInit = null;
   static ModuleMethod horizontalArrangement2Init = null;
   static ModuleMethod label6ReplInit = null;
   static ModuleMethod label6Init = null;
   static ModuleMethod label7ReplInit = null;
   static ModuleMethod label7Init = null;
   static ModuleMethod horizontalArrangement3ReplInit = null;
   static ModuleMethod horizontalArrangement3Init = null;
   static ModuleMethod label8ReplInit = null;
   static ModuleMethod label8Init = null;
   static ModuleMethod label9ReplInit = null;
   static ModuleMethod label9Init = null;
   static ModuleMethod horizontalArrangement4ReplInit = null;
   static ModuleMethod horizontalArrangement4Init = null;
   static ModuleMethod label10ReplInit = null;
   static ModuleMethod label10Init = null;
   static ModuleMethod label11ReplInit = null;
   static ModuleMethod label11Init = null;
   static ModuleMethod horizontalArrangement5ReplInit = null;
   static ModuleMethod horizontalArrangement5Init = null;
   static ModuleMethod label12ReplInit = null;
   static ModuleMethod label12Init = null;
   static ModuleMethod label13ReplInit = null;
   static ModuleMethod label13Init = null;
   static ModuleMethod horizontalArrangement6ReplInit = null;
   static ModuleMethod horizontalArrangement6Init = null;
   static ModuleMethod label14ReplInit = null;
   static ModuleMethod label14Init = null;
   static ModuleMethod label15ReplInit = null;
   static ModuleMethod label15Init = null;
   static ModuleMethod horizontalArrangement7ReplInit = null;
   static ModuleMethod horizontalArrangement7Init = null;
   static ModuleMethod label16ReplInit = null;
   static ModuleMethod label16Init = null;
   static ModuleMethod label17ReplInit = null;
   static ModuleMethod label17Init = null;
   static ModuleMethod clock1ReplInit = null;
   static ModuleMethod clock1Init = null;
   /**
    * Symbols are interned through readResolve, so a name built here is the same key that the
    * runtime and the form environment use for lookups.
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
   /**
    * The YAIL type names that setAndCoerceProperty$Ex and callYailPrimitive coerce values to.
    */
   static final SimpleSymbol textType;
   static final SimpleSymbol numberType;
   static final SimpleSymbol booleanType;
   /**
    * Names of the component properties that the thunks and handlers set.
    */
   static final SimpleSymbol textProp;
   static final SimpleSymbol heightProp;
   static final SimpleSymbol alignHorizontalProp;
   static final SimpleSymbol timerEnabledProp;
   static final SimpleSymbol titleProp;
   static final SimpleSymbol initializeEventName;
   /**
    * Handler names in "Component$Event" form. lookupHandler rebuilds these strings from the
    * dispatched component and event names, so they must match exactly.
    */
   static final SimpleSymbol screen4InitializeSymbol;
   static final SimpleSymbol timerEventName;
   static final SimpleSymbol clock1TimerSymbol;
   /**
    * Component names, used both as form-environment keys and as the names of the public fields
    * that $define fills by reflection.
    */
   static final SimpleSymbol label1Name;
   static final SimpleSymbol label2Name;
   static final SimpleSymbol horizontalArrangement1Name;
   static final SimpleSymbol label3Name;
   static final SimpleSymbol label4Name;
   static final SimpleSymbol label5Name;
   static final SimpleSymbol horizontalArrangement2Name;
   static final SimpleSymbol label6Name;
   static final SimpleSymbol label7Name;
   static final SimpleSymbol horizontalArrangement3Name;
   static final SimpleSymbol label8Name;
   static final SimpleSymbol label9Name;
   static final SimpleSymbol horizontalArrangement4Name;
   static final SimpleSymbol label10Name;
   static final SimpleSymbol label11Name;
   static final SimpleSymbol horizontalArrangement5Name;
   static final SimpleSymbol label12Name;
   static final SimpleSymbol label13Name;
   static final SimpleSymbol horizontalArrangement6Name;
   static final SimpleSymbol label14Name;
   static final SimpleSymbol label15Name;
   static final SimpleSymbol horizontalArrangement7Name;
   static final SimpleSymbol label16Name;
   static final SimpleSymbol label17Name;
   static final SimpleSymbol clock1Name;
   static final SimpleSymbol nullValueSymbol;
   static final SimpleSymbol getMessageSymbol;
   static final SimpleSymbol screen4Symbol;
   /**
    * Fully qualified class names. $define passes them to Invoke.make to construct each component
    * inside its container.
    */
   static final FString clockType;
   static final FString horizontalArrangementType;
   static final FString labelType;
   /**
    * Literal numbers shared by the property thunks and the Timer handler. oneValue is the amount
    * added per tick.
    */
   static final IntNum threeValue;
   static final IntNum tenValue;
   static final IntNum oneValue;
   /**
    * The argument-type list (number number) for YAIL's +, so both operands of the coin increment
    * are coerced to numbers. The file name and position 0 are only source-position data.
    */
   static final PairWithPosition plusArgTypes;
   /**
    * Debug flag for the form, set to false at the start of run.
    */
   public Boolean $Stdebug$Mnform$St;
   /**
    * Component fields stay null until $define creates each component and stores it here by name
    * through SlotSet. They must therefore stay public and named exactly like the component
    * symbols.
    */
   public Label Label1;
   public Label Label2;
   public HorizontalArrangement HorizontalArrangement1;
   public Label Label3;
   public Label Label4;
   public Label Label5;
   public HorizontalArrangement HorizontalArrangement2;
   public Label Label6;
   public Label Label7;
   public HorizontalArrangement HorizontalArrangement3;
   public Label Label8;
   public Label Label9;
   public HorizontalArrangement HorizontalArrangement4;
   public Label Label10;
   public Label Label11;
   public HorizontalArrangement HorizontalArrangement5;
   public Label Label12;
   public Label Label13;
   public HorizontalArrangement HorizontalArrangement6;
   public Label Label14;
   public Label Label15;
   public HorizontalArrangement HorizontalArrangement7;
   public Label Label16;
   public Label Label17;
   public Clock Clock1;
   /**
    * Each entry is a four-element list (container, type, name, init thunk), consed on the front.
    * $define reverses it to get declaration order back.
    */
   public LList components$Mnto$Mncreate;
   /**
    * Entries are (component . event) pairs. $define registers them without reversing, so the last
    * one recorded is registered first.
    */
   public LList events$Mnto$Mnregister;
   /**
    * Promises that $define forces in recording order, before any component is created.
    */
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Maps symbols to the form itself, to each created component and to each event handler.
    * dispatchEvent and lookupHandler read it, and the child-creation loop reads it to find each
    * container.
    */
   public Environment form$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   /**
    * Separate environment, named after the form with "-global-vars" appended, holding the values
    * of global variables.
    */
   public Environment global$Mnvar$Mnenvironment;
   /**
    * Entries are (variable thunk) lists. In this screen, the only entry is the one $define adds
    * for *the-null-value*.
    */
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Procedure objects over Screen4$frame, each created in the constructor with its own selector
    * number. The trailing int in each constructor call is Kawa's packed argument count, and it
    * matches the parameters of the method of the same name; the lookup entry accepts one or two
    * arguments.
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
   /**
    * Event handlers bound in the form environment under screen4InitializeSymbol and
    * clock1TimerSymbol, where lookupHandler finds them.
    */
   public final ModuleMethod Screen4$Initialize;
   public final ModuleMethod Clock1$Timer;

   static {
      // Symbol and number setup is wrapped so any throwable leaves through rethrow as an unchecked
      // exception rather than as a declared one.
      try {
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
         alignHorizontalProp = (SimpleSymbol)(new SimpleSymbol("AlignHorizontal")).readResolve();
         timerEnabledProp = (SimpleSymbol)(new SimpleSymbol("TimerEnabled")).readResolve();
         titleProp = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
         initializeEventName = (SimpleSymbol)(new SimpleSymbol("Initialize")).readResolve();
         screen4InitializeSymbol = (SimpleSymbol)(new SimpleSymbol("Screen4$Initialize")).readResolve();
         timerEventName = (SimpleSymbol)(new SimpleSymbol("Timer")).readResolve();
         clock1TimerSymbol = (SimpleSymbol)(new SimpleSymbol("Clock1$Timer")).readResolve();
         label1Name = (SimpleSymbol)(new SimpleSymbol("Label1")).readResolve();
         label2Name = (SimpleSymbol)(new SimpleSymbol("Label2")).readResolve();
         horizontalArrangement1Name = (SimpleSymbol)(new SimpleSymbol("HorizontalArrangement1")).readResolve();
         label3Name = (SimpleSymbol)(new SimpleSymbol("Label3")).readResolve();
         label4Name = (SimpleSymbol)(new SimpleSymbol("Label4")).readResolve();
         label5Name = (SimpleSymbol)(new SimpleSymbol("Label5")).readResolve();
         horizontalArrangement2Name = (SimpleSymbol)(new SimpleSymbol("HorizontalArrangement2")).readResolve();
         label6Name = (SimpleSymbol)(new SimpleSymbol("Label6")).readResolve();
         label7Name = (SimpleSymbol)(new SimpleSymbol("Label7")).readResolve();
         horizontalArrangement3Name = (SimpleSymbol)(new SimpleSymbol("HorizontalArrangement3")).readResolve();
         label8Name = (SimpleSymbol)(new SimpleSymbol("Label8")).readResolve();
         label9Name = (SimpleSymbol)(new SimpleSymbol("Label9")).readResolve();
         horizontalArrangement4Name = (SimpleSymbol)(new SimpleSymbol("HorizontalArrangement4")).readResolve();
         label10Name = (SimpleSymbol)(new SimpleSymbol("Label10")).readResolve();
         label11Name = (SimpleSymbol)(new SimpleSymbol("Label11")).readResolve();
         horizontalArrangement5Name = (SimpleSymbol)(new SimpleSymbol("HorizontalArrangement5")).readResolve();
         label12Name = (SimpleSymbol)(new SimpleSymbol("Label12")).readResolve();
         label13Name = (SimpleSymbol)(new SimpleSymbol("Label13")).readResolve();
         horizontalArrangement6Name = (SimpleSymbol)(new SimpleSymbol("HorizontalArrangement6")).readResolve();
         label14Name = (SimpleSymbol)(new SimpleSymbol("Label14")).readResolve();
         label15Name = (SimpleSymbol)(new SimpleSymbol("Label15")).readResolve();
         horizontalArrangement7Name = (SimpleSymbol)(new SimpleSymbol("HorizontalArrangement7")).readResolve();
         label16Name = (SimpleSymbol)(new SimpleSymbol("Label16")).readResolve();
         label17Name = (SimpleSymbol)(new SimpleSymbol("Label17")).readResolve();
         clock1Name = (SimpleSymbol)(new SimpleSymbol("Clock1")).readResolve();
         nullValueSymbol = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
         getMessageSymbol = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
         screen4Symbol = (SimpleSymbol)(new SimpleSymbol("Screen4")).readResolve();
         clockType = new FString("com.google.appinventor.components.runtime.Clock");
         horizontalArrangementType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         labelType = new FString("com.google.appinventor.components.runtime.Label");
         threeValue = IntNum.make(3);
         tenValue = IntNum.make(10);
         oneValue = IntNum.make(1);
         // The nested pair construction yields the two-element list (number number).
         plusArgTypes = PairWithPosition.make(numberType, PairWithPosition.make(numberType, LList.Empty, "/tmp/youngandroidproject/../src/io/zaldatec/sampleuser/CashEarn/Screen4.yail", 0), "/tmp/youngandroidproject/../src/io/zaldatec/sampleuser/CashEarn/Screen4.yail", 0);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public Screen4() {
      // Registers this instance with Kawa's module registry before the frame that dispatches to it
      // is built.
      ModuleInfo.register(this);
      Screen4$frame frame = new Screen4$frame();
      // Links the frame back to this instance, so procedures invoked through the frame act on this
      // screen's fields.
      frame.$main = this;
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
      // Thunks with a null name are anonymous. Only the handlers and the environment helpers carry
      // symbols.
      nullInit = new ModuleMethod(frame, 15, null, 0);
      this.$define = new ModuleMethod(frame, 16, "$define", 0);
      screenInit = new ModuleMethod(frame, 17, null, 0);
      this.Screen4$Initialize = new ModuleMethod(frame, 18, screen4InitializeSymbol, 0);
      label1ReplInit = new ModuleMethod(frame, 19, null, 0);
      label1Init = new ModuleMethod(frame, 20, null, 0);
      label2ReplInit = new ModuleMethod(frame, 21, null, 0);
      label2Init = new ModuleMethod(frame, 22, null, 0);
      horizontalArrangement1ReplInit = new ModuleMethod(frame, 23, null, 0);
      horizontalArrangement1Init = new ModuleMethod(frame, 24, null, 0);
      label3ReplInit = new ModuleMethod(frame, 25, null, 0);
      label3Init = new ModuleMethod(frame, 26, null, 0);
      label4ReplInit = new ModuleMethod(frame, 27, null, 0);
      label4Init = new ModuleMethod(frame, 28, null, 0);
      label5ReplInit = new ModuleMethod(frame, 29, null, 0);
      label5Init = new ModuleMethod(frame, 30, null, 0);
      horizontalArrangement2ReplInit = new ModuleMethod(frame, 31, null, 0);
      horizontalArrangement2Init = new ModuleMethod(frame, 32, null, 0);
      label6ReplInit = new ModuleMethod(frame, 33, null, 0);
      label6Init = new ModuleMethod(frame, 34, null, 0);
      label7ReplInit = new ModuleMethod(frame, 35, null, 0);
      label7Init = new ModuleMethod(frame, 36, null, 0);
      horizontalArrangement3ReplInit = new ModuleMethod(frame, 37, null, 0);
      horizontalArrangement3Init = new ModuleMethod(frame, 38, null, 0);
      label8ReplInit = new ModuleMethod(frame, 39, null, 0);
      label8Init = new ModuleMethod(frame, 40, null, 0);
      label9ReplInit = new ModuleMethod(frame, 41, null, 0);
      label9Init = new ModuleMethod(frame, 42, null, 0);
      horizontalArrangement4ReplInit = new ModuleMethod(frame, 43, null, 0);
      horizontalArrangement4Init = new ModuleMethod(frame, 44, null, 0);
      label10ReplInit = new ModuleMethod(frame, 45, null, 0);
      label10Init = new ModuleMethod(frame, 46, null, 0);
      label11ReplInit = new ModuleMethod(frame, 47, null, 0);
      label11Init = new ModuleMethod(frame, 48, null, 0);
      horizontalArrangement5ReplInit = new ModuleMethod(frame, 49, null, 0);
      horizontalArrangement5Init = new ModuleMethod(frame, 50, null, 0);
      label12ReplInit = new ModuleMethod(frame, 51, null, 0);
      label12Init = new ModuleMethod(frame, 52, null, 0);
      label13ReplInit = new ModuleMethod(frame, 53, null, 0);
      label13Init = new ModuleMethod(frame, 54, null, 0);
      horizontalArrangement6ReplInit = new ModuleMethod(frame, 55, null, 0);
      horizontalArrangement6Init = new ModuleMethod(frame, 56, null, 0);
      label14ReplInit = new ModuleMethod(frame, 57, null, 0);
      label14Init = new ModuleMethod(frame, 58, null, 0);
      label15ReplInit = new ModuleMethod(frame, 59, null, 0);
      label15Init = new ModuleMethod(frame, 60, null, 0);
      horizontalArrangement7ReplInit = new ModuleMethod(frame, 61, null, 0);
      horizontalArrangement7Init = new ModuleMethod(frame, 62, null, 0);
      label16ReplInit = new ModuleMethod(frame, 63, null, 0);
      label16Init = new ModuleMethod(frame, 64, null, 0);
      label17ReplInit = new ModuleMethod(frame, 65, null, 0);
      label17Init = new ModuleMethod(frame, 66, null, 0);
      clock1ReplInit = new ModuleMethod(frame, 67, null, 0);
      clock1Init = new ModuleMethod(frame, 68, null, 0);
      this.Clock1$Timer = new ModuleMethod(frame, 69, clock1TimerSymbol, 0);
   }

   /**
    * Records, but does not build, the screen's design. Output that the REPL branches write with
    * Values.writeValues goes to the caller's consumer, which run() replaces with a VoidConsumer.
    * Component fields are reset to null here, and $define assigns them later. The entries are
    * recorded in declaration order, with each container before its children, because $define's
    * creation pass relies on that order.
    */
   public final void run(CallContext $ctx) {
      Consumer $result = $ctx.consumer;
      // Ensures the shared runtime module has been initialised before its flags and helpers are
      // read below.
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // The form environment is named after the form symbol, giving "Screen4". The global
      // environment's name gets "-global-vars" appended. The null check only guards the conversion
      // to a Java String.
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screen4Symbol));
      FString globalEnvironmentName = strings.stringAppend(misc.symbol$To$String(screen4Symbol), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalEnvironmentName == null ? null : globalEnvironmentName.toString());
      // Cleared so the static reference is not set until $define has finished recording and sets
      // it to this.
      Screen4 = null;
      this.form$Mnname$Mnsymbol = screen4Symbol;
      // All four recording lists start empty on each run, so a second run does not keep entries
      // from the first.
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      // In the REPL, screen properties are applied at once. Otherwise they are wrapped in a
      // Promise and applied when $define forces the after-creation list, before any component
      // exists.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(screen4Symbol, alignHorizontalProp, threeValue, numberType);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(screen4Symbol, titleProp, "Screen4", textType), $result);
      } else {
         addToFormDoAfterCreation(new Promise(screenInit));
      }

      // Binds the Initialize handler under Screen4$Initialize, the name lookupHandler will build
      // for the form's Initialize event.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(screen4InitializeSymbol, this.Screen4$Initialize);
      } else {
         addToFormEnvironment(screen4InitializeSymbol, this.Screen4$Initialize);
      }

      // In the REPL the event is registered with the dispatcher at once. Otherwise it is queued in
      // events-to-register for $define.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen4", "Initialize");
      } else {
         addToEvents(screen4Symbol, initializeEventName);
      }

      // Each component block follows the same pattern: clear the field, then either have the
      // runtime add the component right away in the REPL, or queue a descriptor naming its
      // container, class, name and init thunk.
      this.Label1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, labelType, label1Name, label1ReplInit), $result);
      } else {
         addToComponents(screen4Symbol, labelType, label1Name, label1Init);
      }

      this.Label2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, labelType, label2Name, label2ReplInit), $result);
      } else {
         addToComponents(screen4Symbol, labelType, label2Name, label2Init);
      }

      this.HorizontalArrangement1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, horizontalArrangementType, horizontalArrangement1Name, horizontalArrangement1ReplInit), $result);
      } else {
         addToComponents(screen4Symbol, horizontalArrangementType, horizontalArrangement1Name, horizontalArrangement1Init);
      }

      // Label3 and Label4 name HorizontalArrangement1 as their container, so that arrangement must
      // be queued earlier. $define looks containers up in the form environment as it creates
      // components in list order.
      this.Label3 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Name, labelType, label3Name, label3ReplInit), $result);
      } else {
         addToComponents(horizontalArrangement1Name, labelType, label3Name, label3Init);
      }

      this.Label4 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Name, labelType, label4Name, label4ReplInit), $result);
      } else {
         addToComponents(horizontalArrangement1Name, labelType, label4Name, label4Init);
      }

      // Label5 goes back onto the screen itself, between the first and second rows.
      this.Label5 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, labelType, label5Name, label5ReplInit), $result);
      } else {
         addToComponents(screen4Symbol, labelType, label5Name, label5Init);
      }

      this.HorizontalArrangement2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, horizontalArrangementType, horizontalArrangement2Name, horizontalArrangement2ReplInit), $result);
      } else {
         addToComponents(screen4Symbol, horizontalArrangementType, horizontalArrangement2Name, horizontalArrangement2Init);
      }

      this.Label6 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement2Name, labelType, label6Name, label6ReplInit), $result);
      } else {
         addToComponents(horizontalArrangement2Name, labelType, label6Name, label6Init);
      }

      this.Label7 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement2Name, labelType, label7Name, label7ReplInit), $result);
      } else {
         addToComponents(horizontalArrangement2Name, labelType, label7Name, label7Init);
      }

      this.HorizontalArrangement3 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, horizontalArrangementType, horizontalArrangement3Name, horizontalArrangement3ReplInit), $result);
      } else {
         addToComponents(screen4Symbol, horizontalArrangementType, horizontalArrangement3Name, horizontalArrangement3Init);
      }

      this.Label8 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement3Name, labelType, label8Name, label8ReplInit), $result);
      } else {
         addToComponents(horizontalArrangement3Name, labelType, label8Name, label8Init);
      }

      this.Label9 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement3Name, labelType, label9Name, label9ReplInit), $result);
      } else {
         addToComponents(horizontalArrangement3Name, labelType, label9Name, label9Init);
      }

      this.HorizontalArrangement4 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, horizontalArrangementType, horizontalArrangement4Name, horizontalArrangement4ReplInit), $result);
      } else {
         addToComponents(screen4Symbol, horizontalArrangementType, horizontalArrangement4Name, horizontalArrangement4Init);
      }

      this.Label10 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement4Name, labelType, label10Name, label10ReplInit), $result);
      } else {
         addToComponents(horizontalArrangement4Name, labelType, label10Name, label10Init);
      }

      this.Label11 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement4Name, labelType, label11Name, label11ReplInit), $result);
      } else {
         addToComponents(horizontalArrangement4Name, labelType, label11Name, label11Init);
      }

      this.HorizontalArrangement5 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, horizontalArrangementType, horizontalArrangement5Name, horizontalArrangement5ReplInit), $result);
      } else {
         addToComponents(screen4Symbol, horizontalArrangementType, horizontalArrangement5Name, horizontalArrangement5Init);
      }

      this.Label12 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement5Name, labelType, label12Name, label12ReplInit), $result);
      } else {
         addToComponents(horizontalArrangement5Name, labelType, label12Name, label12Init);
      }

      this.Label13 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement5Name, labelType, label13Name, label13ReplInit), $result);
      } else {
         addToComponents(horizontalArrangement5Name, labelType, label13Name, label13Init);
      }

      this.HorizontalArrangement6 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, horizontalArrangementType, horizontalArrangement6Name, horizontalArrangement6ReplInit), $result);
      } else {
         addToComponents(screen4Symbol, horizontalArrangementType, horizontalArrangement6Name, horizontalArrangement6Init);
      }

      this.Label14 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement6Name, labelType, label14Name, label14ReplInit), $result);
      } else {
         addToComponents(horizontalArrangement6Name, labelType, label14Name, label14Init);
      }

      this.Label15 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement6Name, labelType, label15Name, label15ReplInit), $result);
      } else {
         addToComponents(horizontalArrangement6Name, labelType, label15Name, label15Init);
      }

      this.HorizontalArrangement7 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, horizontalArrangementType, horizontalArrangement7Name, horizontalArrangement7ReplInit), $result);
      } else {
         addToComponents(screen4Symbol, horizontalArrangementType, horizontalArrangement7Name, horizontalArrangement7Init);
      }

      this.Label16 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement7Name, labelType, label16Name, label16ReplInit), $result);
      } else {
         addToComponents(horizontalArrangement7Name, labelType, label16Name, label16Init);
      }

      this.Label17 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement7Name, labelType, label17Name, label17ReplInit), $result);
      } else {
         addToComponents(horizontalArrangement7Name, labelType, label17Name, label17Init);
      }

      // The clock is queued last with the screen as its container. Its init thunk sets
      // TimerEnabled to false, so it only starts ticking once Screen4$Initialize enables it.
      this.Clock1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, clockType, clock1Name, clock1ReplInit), $result);
      } else {
         addToComponents(screen4Symbol, clockType, clock1Name, clock1Init);
      }

      // Binds the Timer handler under Clock1$Timer so dispatchEvent can find it for Clock1's Timer
      // events.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(clock1TimerSymbol, this.Clock1$Timer);
      } else {
         addToFormEnvironment(clock1TimerSymbol, this.Clock1$Timer);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Clock1", "Timer");
      } else {
         addToEvents(clock1Name, timerEventName);
      }

      // Runs the runtime's own setup once everything has been recorded.
      runtime.initRuntime();
   }

   /**
    * Applies the same two screen properties that the REPL branch of run sets directly.
    */
   static Object applyScreenProperties() {
      runtime.setAndCoerceProperty$Ex(screen4Symbol, alignHorizontalProp, threeValue, numberType);
      return runtime.setAndCoerceProperty$Ex(screen4Symbol, titleProp, "Screen4", textType);
   }

   /**
    * Handler for the form's Initialize event. setThisForm makes this screen the runtime's current
    * form before the property write. Enabling the timer here overrides the false value set by
    * Clock1's init thunk, which has already run by the time Initialize fires.
    */
   public Object Screen4$Initialize() {
      runtime.setThisForm();
      return runtime.setAndCoerceProperty$Ex(clock1Name, timerEnabledProp, Boolean.TRUE, booleanType);
   }

   // The REPL thunk and the queued thunk of each component set the same designer properties.
   static Object applyLabel1PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label1Name, textProp, "Earn Coins", textType);
   }

   static Object applyLabel1Properties() {
      return runtime.setAndCoerceProperty$Ex(label1Name, textProp, "Earn Coins", textType);
   }

   static Object applyLabel2PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label2Name, heightProp, tenValue, numberType);
   }

   static Object applyLabel2Properties() {
      return runtime.setAndCoerceProperty$Ex(label2Name, heightProp, tenValue, numberType);
   }

   static Object applyHorizontalArrangement1PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, alignHorizontalProp, threeValue, numberType);
   }

   static Object applyHorizontalArrangement1Properties() {
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, alignHorizontalProp, threeValue, numberType);
   }

   static Object applyLabel3PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label3Name, textProp, "Coins: ", textType);
   }

   static Object applyLabel3Properties() {
      return runtime.setAndCoerceProperty$Ex(label3Name, textProp, "Coins: ", textType);
   }

   /**
    * Label4 holds the coin count. Its starting text "0" is what the first Timer tick reads and
    * turns into "1".
    */
   static Object applyLabel4PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label4Name, textProp, "0", textType);
   }

   static Object applyLabel4Properties() {
      return runtime.setAndCoerceProperty$Ex(label4Name, textProp, "0", textType);
   }

   static Object applyLabel5PropertiesRepl() {
      // Label5 has only this explanatory text and no other properties.
      return runtime.setAndCoerceProperty$Ex(label5Name, textProp, "One coin comes every second while this screen is open.", textType);
   }

   static Object applyLabel5Properties() {
      return runtime.setAndCoerceProperty$Ex(label5Name, textProp, "One coin comes every second while this screen is open.", textType);
   }

   static Object applyHorizontalArrangement2PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Name, alignHorizontalProp, threeValue, numberType);
   }

   static Object applyHorizontalArrangement2Properties() {
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Name, alignHorizontalProp, threeValue, numberType);
   }

   static Object applyLabel6PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label6Name, textProp, "Level 1: ", textType);
   }

   static Object applyLabel6Properties() {
      return runtime.setAndCoerceProperty$Ex(label6Name, textProp, "Level 1: ", textType);
   }

   /**
    * The second label in each row shows a coin amount as plain text. No code reads these labels
    * back.
    */
   static Object applyLabel7PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label7Name, textProp, "10 coins", textType);
   }

   static Object applyLabel7Properties() {
      return runtime.setAndCoerceProperty$Ex(label7Name, textProp, "10 coins", textType);
   }

   static Object applyHorizontalArrangement3PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement3Name, alignHorizontalProp, threeValue, numberType);
   }

   static Object applyHorizontalArrangement3Properties() {
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement3Name, alignHorizontalProp, threeValue, numberType);
   }

   static Object applyLabel8PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label8Name, textProp, "Level 2: ", textType);
   }

   static Object applyLabel8Properties() {
      return runtime.setAndCoerceProperty$Ex(label8Name, textProp, "Level 2: ", textType);
   }

   static Object applyLabel9PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label9Name, textProp, "20 coins", textType);
   }

   static Object applyLabel9Properties() {
      return runtime.setAndCoerceProperty$Ex(label9Name, textProp, "20 coins", textType);
   }

   static Object applyHorizontalArrangement4PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement4Name, alignHorizontalProp, threeValue, numberType);
   }

   static Object applyHorizontalArrangement4Properties() {
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement4Name, alignHorizontalProp, threeValue, numberType);
   }

   static Object applyLabel10PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label10Name, textProp, "Level 3: ", textType);
   }

   static Object applyLabel10Properties() {
      return runtime.setAndCoerceProperty$Ex(label10Name, textProp, "Level 3: ", textType);
   }

   static Object applyLabel11PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label11Name, textProp, "30 coins", textType);
   }

   static Object applyLabel11Properties() {
      return runtime.setAndCoerceProperty$Ex(label11Name, textProp, "30 coins", textType);
   }

   static Object applyHorizontalArrangement5PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement5Name, alignHorizontalProp, threeValue, numberType);
   }

   static Object applyHorizontalArrangement5Properties() {
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement5Name, alignHorizontalProp, threeValue, numberType);
   }

   static Object applyLabel12PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label12Name, textProp, "Level 4: ", textType);
   }

   static Object applyLabel12Properties() {
      return runtime.setAndCoerceProperty$Ex(label12Name, textProp, "Level 4: ", textType);
   }

   static Object applyLabel13PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label13Name, textProp, "40 coins", textType);
   }

   static Object applyLabel13Properties() {
      return runtime.setAndCoerceProperty$Ex(label13Name, textProp, "40 coins", textType);
   }

   static Object applyHorizontalArrangement6PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement6Name, alignHorizontalProp, threeValue, numberType);
   }

   static Object applyHorizontalArrangement6Properties() {
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement6Name, alignHorizontalProp, threeValue, numberType);
   }

   static Object applyLabel14PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label14Name, textProp, "Level 5: ", textType);
   }

   static Object applyLabel14Properties() {
      return runtime.setAndCoerceProperty$Ex(label14Name, textProp, "Level 5: ", textType);
   }

   static Object applyLabel15PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label15Name, textProp, "50 coins", textType);
   }

   static Object applyLabel15Properties() {
      return runtime.setAndCoerceProperty$Ex(label15Name, textProp, "50 coins", textType);
   }

   static Object applyHorizontalArrangement7PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement7Name, alignHorizontalProp, threeValue, numberType);
   }

   static Object applyHorizontalArrangement7Properties() {
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement7Name, alignHorizontalProp, threeValue, numberType);
   }

   static Object applyLabel16PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label16Name, textProp, "Level 6: ", textType);
   }

   static Object applyLabel16Properties() {
      return runtime.setAndCoerceProperty$Ex(label16Name, textProp, "Level 6: ", textType);
   }

   static Object applyLabel17PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(label17Name, textProp, "60 coins", textType);
   }

   static Object applyLabel17Properties() {
      return runtime.setAndCoerceProperty$Ex(label17Name, textProp, "60 coins", textType);
   }

   /**
    * The clock starts disabled in both the REPL and the normal path. Only Screen4$Initialize
    * enables it.
    */
   static Object applyClock1PropertiesRepl() {
      return runtime.setAndCoerceProperty$Ex(clock1Name, timerEnabledProp, Boolean.FALSE, booleanType);
   }

   static Object applyClock1Properties() {
      return runtime.setAndCoerceProperty$Ex(clock1Name, timerEnabledProp, Boolean.FALSE, booleanType);
   }

   // One more coin: Label4's Text plus 1, through YAIL's + on numbers.
   public Object Clock1$Timer() throws Throwable {
      // Makes this screen the runtime's current form before the named lookups below.
      runtime.setThisForm();
      // Reads the count back as Label4's current Text. The label's text is the only store of the
      // total.
      Object coins = runtime.getProperty$1(label4Name, textProp);
      // The + primitive coerces both arguments to numbers, then setAndCoerceProperty$Ex writes the
      // sum back as text. For example, "0" becomes 0 + 1 = 1 and is stored as "1", then 2 on the
      // next tick, and so on. Anything thrown here reaches dispatchEvent's catch-all, which passes
      // it to processException.
      return runtime.setAndCoerceProperty$Ex(label4Name, textProp, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(coins, oneValue), plusArgTypes, "+"), textType);
   }


   /**
    * Receives the log strings built by the environment helpers and event catches. The method body
    * does nothing with them.
    */
   public void androidLogForm(Object message) {
   }

   /**
    * Binds name to value in the form environment. It is used for the form itself, for each created
    * component and for each handler. It requires run to have created the environment first.
    */
   public void addToFormEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
      this.form$Mnenvironment.put(name, value);
   }

   /**
    * One-argument form of the lookup, which returns Boolean.FALSE when the symbol is unbound.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   public Object lookupInFormEnvironment(Symbol name, Object default$) {
      // Returns the default both when the environment is not yet created and when the symbol is
      // unbound, so callers cannot tell those two cases apart.
      return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : default$;
   }

   public boolean isBoundInFormEnvironment(Symbol name) {
      // Unlike the lookup, there is no null check, so the environment must already exist before
      // this is called.
      return this.form$Mnenvironment.isBound(name);
   }

   /**
    * Same pattern as addToFormEnvironment, but it targets the global-variable environment that
    * $define fills from global-vars-to-create.
    */
   public void addToGlobalVarEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
      this.global$Mnvar$Mnenvironment.put(name, value);
   }

   public void addToEvents(Object componentName, Object eventName) {
      // Prepends a (component . event) pair. For example, after run the list is ((Clock1 . Timer)
      // (Screen4 . Initialize)).
      this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
   }

   public void addToComponents(Object container_name, Object component_type, Object component_name, Object init_thunk) {
      // Prepends a four-element descriptor. $define reads the container with car, the class with
      // cadr, the name with caddr and the init thunk with cadddr.
      this.components$Mnto$Mncreate = lists.cons(LList.list4(container_name, component_type, component_name, init_thunk), this.components$Mnto$Mncreate);
   }

   public void addToGlobalVars(Object var, Object val_thunk) {
      // Prepends a (variable thunk) list. The thunk is evaluated later, when $define binds the
      // variable.
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val_thunk), this.global$Mnvars$Mnto$Mncreate);
   }

   public void addToFormDoAfterCreation(Object the_thunk) {
      // Prepends a thunk or promise. $define reverses the list before forcing, so the items run in
      // the order they were added.
      this.form$Mndo$Mnafter$Mncreation = lists.cons(the_thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   public void sendError(Object error) {
      // Passes the error's string form to RetValManager, or null when the error is null.
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /**
    * Shows a runtime-error alert for any exception object. The message comes from calling its
    * getMessage through Kawa's named-part lookup. The alert uses the YailRuntimeError's own error
    * type where there is one, or "Runtime Error" otherwise, with an "End Application" button.
    * Anything thrown while building the alert is rethrown unchecked.
    */
   public void processException(Object ex) {
      try {
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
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
      SimpleSymbol componentNameSymbol = misc.string$To$Symbol(componentName);
      // An unbound name means no handler can exist for this screen, so the delegation is removed
      // rather than failing on every future event.
      if (!this.isBoundInFormEnvironment(componentNameSymbol)) {
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         return false;
      } else if (this.lookupInFormEnvironment(componentNameSymbol) != component) {
         return false;
      } else {
         Object eventHandler = this.lookupHandler(componentName, eventName);
         try {
            // The handler is applied with the Java argument array converted to a Scheme list. The
            // handlers in this screen take no arguments, so their events must arrive with an empty
            // array.
            Scheme.apply.apply2(eventHandler, LList.makeList(args, 0));
            return true;
         } catch (PermissionException exception) {
            exception.printStackTrace();
            // A permission failure raised while handling the form's own PermissionNeeded event
            // goes to the error alert. Any other permission failure is passed to the inherited
            // PermissionDenied with the permission that was needed.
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
    * Builds the handler symbol from the component and event names with
    * EventDispatcher.makeFullEventName, then looks it up. For example, "Clock1" and "Timer" must
    * resolve to the Clock1$Timer binding that run added. When nothing is bound, the result is
    * Boolean.FALSE.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      String component = componentName == null ? null : componentName.toString();
      String event = eventName == null ? null : eventName.toString();
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(component, event)));
   }

   @Override
   public void $define() {
      try {
         // Sets Scheme as Kawa's default language, so the generic apply and list operations used
         // below behave as Scheme.
         Language.setDefaults(Scheme.getInstance());
         try {
            // A failure in the recording phase is only alerted. Construction goes on with whatever
            // had been recorded before the failure.
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         // The form must be bound under "Screen4" before components are created. Top-level
         // components name Screen4 as their container, and the creation loop finds their parent
         // through this binding.
         Screen4 = this;
         this.addToFormEnvironment(screen4Symbol, this);

         Pair pair;
         // Walks the event pairs without reversing, so they are registered newest first. The order
         // does not matter, because each pair is registered on its own.
         for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = pair.getCdr()) {
            try {
               pair = (Pair)rest;
            } catch (ClassCastException e) {
               // A list element that is not a Pair, meaning an improper list, is reported as a
               // Kawa WrongType error.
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
            // Adds *the-null-value*, so this list is never empty when the loop below runs.
            this.addToGlobalVars(nullValueSymbol, nullInit);

            // Reversed to restore the order the variables were added in. Each thunk is called
            // once, and its result is bound under the variable's symbol.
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
                  // A variable that is not a Symbol cannot be bound, so it is reported as a
                  // wrong-typed argument to the environment helper.
                  throw new WrongType(e, "add-to-global-var-environment", 0, var);
               }
               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
            }

            // Forces each queued promise in the order it was added. Here that applies the screen's
            // own properties, and it happens before any child component exists.
            for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = pair.getCdr()) {
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               misc.force(pair.getCar());
            }

            // Reversed once and reused for the next three passes. For example,
            // HorizontalArrangement1 comes before Label3, so by the time Label3 is built its
            // container is already in the form environment.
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
               Object containerName = lists.car.apply1(componentInfo);
               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol)containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }
               // Finds the already created parent: the form itself, or an arrangement built
               // earlier in this same loop. A name not yet bound yields Boolean.FALSE, which would
               // then be passed as the container.
               Object componentContainer = this.lookupInFormEnvironment(containerSymbol);
               // Constructs the class named by the descriptor's type string, passing the container
               // object to its constructor.
               Object componentObject = Invoke.make.apply2(componentType, componentContainer);
               // Stores the new component in the public field of the same name, for example the
               // Label1 field for the Label1 component.
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol)componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }
               // Binds the component under its name so that later children, dispatchEvent's
               // identity check and the property setters can find it.
               this.addToFormEnvironment(componentSymbol, componentObject);
            }

            // Init thunks run only after every component exists, so a thunk that refers to any
            // component by name finds it already bound.
            for (Object rest = componentDescriptors; rest != LList.Empty; rest = pair.getCdr()) {
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = pair.getCar();
               Object initThunk = lists.cadddr.apply1(componentInfo);
               // A descriptor whose thunk is false is skipped. Every descriptor recorded in run
               // carries a thunk.
               if (initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }
            }

            for (Object rest = componentDescriptors; rest != LList.Empty; rest = pair.getCdr()) {
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = pair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               // Reads each component back from its field and hands it to the inherited
               // callInitialize, in declaration order, after all property thunks have run.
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
    * Takes no arguments and returns Java null.
    */
   static Object nullThunk() {
      return null;
   }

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
    * Throws any Throwable, checked or not, without a throws clause: the cast to T is erased at
    * runtime. The RuntimeException return type exists only so callers can write "throw rethrow(e)"
    * and the compiler sees that control ends there.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
