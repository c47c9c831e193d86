/*
 * Builds one screen that holds two buttons, five labels and a horizontal arrangement, with two
 * more components inside the arrangement, and binds click handlers that open other screens. The
 * run(CallContext) method either applies properties and adds components at once, when the
 * runtime's REPL flag is set, or queues component descriptors, event names and deferred thunks in
 * four list fields. The $define method runs run() first and then drains those queues in a fixed
 * order: register events, bind globals, force deferred thunks, construct components, run their
 * init thunks, then call Initialize on each one. At event time, dispatchEvent finds the handler
 * under the component's full event name in the form environment that these steps fill.
 */
package io.zaldatec.codebuilderx.CashEarn;

import com.google.appinventor.components.runtime.Button;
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
 * Form subclass that is also a Runnable. Each method exposed to the Scheme side appears twice:
 * once as a plain Java method and once as a ModuleMethod field whose selector number the
 * constructor assigns.
 */
public class Screen1 extends Form implements Runnable {
   /**
    * Holds the live screen. The run method resets it to null, and $define sets it to this only
    * after run() has returned, so it stays null while run() executes.
    */
   public static Screen1 Screen1;
   /**
    * Component init thunks. They stay null until the constructor replaces each one with a
    * ModuleMethod on the frame. The constructor assigns these static fields again on every
    * instance it builds.
    */
   static ModuleMethod nullInit = null;
   static ModuleMethod screenInit = null;
   static ModuleMethod button2ReplInit = null;
   static ModuleMethod button2Init = null;
   static ModuleMethod label1ReplInit = null;
   static ModuleMethod label1Init = null;
   static ModuleMethod label5ReplInit = null;
   static ModuleMethod label5Init = null;
   static ModuleMethod label4ReplInit = null;
   static ModuleMethod label4Init = null;
   static ModuleMethod button1ReplInit = null;
   static ModuleMethod button1Init = null;
   static ModuleMethod label2ReplInit = null;
   static ModuleMethod label2Init = null;
   static ModuleMethod horizontalArrangement1ReplInit = null;
   static ModuleMethod horizontalArrangement1Init = null;
   static ModuleMethod label3ReplInit = null;
   static ModuleMethod label3Init = null;
   static ModuleMethod button3ReplInit = null;
   static ModuleMethod button3Init = null;
   /**
    * Interned symbols, FStrings and IntNums shared by the whole class. The static block fills them
    * before any instance exists.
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
   static final SimpleSymbol button3ClickSymbol;
   static final SimpleSymbol textType;
   /**
    * One-element argument-type list, (text), that is passed to callYailPrimitive when Button3 is
    * clicked.
    */
   static final PairWithPosition button3ClickArgTypes;
   static final FString button3Type;
   static final IntNum button3TextColor;
   static final IntNum button3FontSize;
   static final IntNum button3BackgroundColor;
   /**
    * Button3's name. It keys its form-environment binding and the Button3 field that SlotSet fills
    * in $define.
    */
   static final SimpleSymbol button3Name;
   static final FString button3ReplType;
   static final FString label3Type;
   static final IntNum label3FontSize;
   static final SimpleSymbol label3Name;
   static final FString label3ReplType;
   static final FString horizontalArrangement1Type;
   static final IntNum horizontalArrangement1BackgroundColor;
   static final SimpleSymbol alignVerticalProp;
   static final SimpleSymbol horizontalArrangement1Name;
   static final FString horizontalArrangement1ReplType;
   static final FString label2Type;
   static final IntNum label2Height;
   static final SimpleSymbol label2Name;
   static final FString label2ReplType;
   static final SimpleSymbol clickEventName;
   static final SimpleSymbol button1ClickSymbol;
   static final PairWithPosition button1ClickArgTypes;
   static final FString button1Type;
   static final IntNum button1TextColor;
   static final SimpleSymbol shapeProp;
   /**
    * Applied to both Height and Width of Button1, so that button is 180 by 180.
    */
   static final IntNum button1Size;
   static final IntNum button1FontSize;
   static final IntNum button1BackgroundColor;
   static final SimpleSymbol button1Name;
   static final FString button1ReplType;
   static final FString label4Type;
   static final IntNum label4Height;
   static final SimpleSymbol label4Name;
   static final FString label4ReplType;
   static final FString label5Type;
   static final IntNum label5FontSize;
   static final SimpleSymbol label5Name;
   static final FString label5ReplType;
   static final FString label1Type;
   static final IntNum label1Height;
   static final SimpleSymbol heightProp;
   static final SimpleSymbol label1Name;
   static final FString label1ReplType;
   static final FString button2Type;
   static final IntNum button2TextColor;
   static final SimpleSymbol textColorProp;
   static final SimpleSymbol textProp;
   /**
    * Button2's Width value. It is the only negative value set as a property here.
    */
   static final IntNum negativeTwo;
   static final SimpleSymbol widthProp;
   static final IntNum button2FontSize;
   static final SimpleSymbol fontSizeProp;
   static final SimpleSymbol fontBoldProp;
   static final IntNum button2BackgroundColor;
   static final SimpleSymbol backgroundColorProp;
   static final SimpleSymbol button2Name;
   static final FString button2ReplType;
   static final SimpleSymbol versionNameProp;
   /**
    * Shared by the screen's VersionCode and the arrangement's AlignVertical.
    */
   static final IntNum twoValue;
   static final SimpleSymbol versionCodeProp;
   static final SimpleSymbol booleanType;
   static final SimpleSymbol titleVisibleProp;
   static final SimpleSymbol titleProp;
   static final SimpleSymbol packageNameProp;
   static final SimpleSymbol iconProp;
   static final SimpleSymbol appNameProp;
   static final SimpleSymbol numberType;
   /**
    * Shared by AlignHorizontal on the screen and the arrangement, and by Shape on Button1 and
    * Button3.
    */
   static final IntNum threeValue;
   static final SimpleSymbol alignHorizontalProp;
   /**
    * Name of the one global variable that $define always adds, bound to the result of nullInit.
    */
   static final SimpleSymbol nullValueSymbol;
   static final SimpleSymbol getMessageSymbol;
   /**
    * Screen1's own name. It names the form environment, the global-var environment
    * ("Screen1-global-vars") and the container of the top-level components.
    */
   static final SimpleSymbol screen1Symbol;
   /**
    * Debug flag. The run method sets it to FALSE and nothing shown reads it back.
    */
   public Boolean $Stdebug$Mnform$St;
   public Button Button1;
   public Button Button2;
   public Button Button3;
   public HorizontalArrangement Horizontal_Arrangement1;
   public Label Label1;
   public Label Label2;
   public Label Label3;
   public Label Label4;
   public Label Label5;
   /**
    * Pending descriptors, each a list (container type name init-thunk). New entries are added at
    * the front, so $define reverses this list to restore declaration order.
    */
   public LList components$Mnto$Mncreate;
   /**
    * Pending (component . event) pairs. $define walks this list without reversing it, so events
    * register in the reverse of the order they were queued.
    */
   public LList events$Mnto$Mnregister;
   /**
    * Deferred thunks or promises. $define forces them in queue order after globals are bound and
    * before any component is built.
    */
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Maps component names and handler names to objects. It is null until run() creates it, and the
    * lookup methods depend on it.
    */
   public Environment form$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   public Environment global$Mnvar$Mnenvironment;
   /**
    * Pending (variable thunk) lists. $define reverses this list and binds each variable to the
    * value its thunk returns.
    */
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Callable wrappers around the instance methods. Each is final and is set once in the
    * constructor.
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
   public final ModuleMethod Button3$Click;

   // Symbols and literal values used by the form's designer properties and blocks.
   static {
      // Any Throwable raised while building the constants is rethrown unchecked. A failure here
      // therefore aborts class initialization.
      try {
         // readResolve replaces each fresh SimpleSymbol with the canonical instance for that name,
         // so identity comparisons against symbols made elsewhere hold.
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
         button3ClickSymbol = (SimpleSymbol)(new SimpleSymbol("Button3$Click")).readResolve();
         textType = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
         // Attaches a source position to the (text) list so that a failing primitive can point at
         // its block.
         button3ClickArgTypes = PairWithPosition.make(textType, LList.Empty, "/tmp/1552038689350_0.3388101169577681-0/youngandroidproject/../src/io/zaldatec/sampleuser/CashEarn/Screen1.yail", 540750);
         button3Type = new FString("com.google.appinventor.components.runtime.Button");
         // Built from a two-word int array rather than from a single int. The same form is used
         // for every text and background colour below.
         button3TextColor = IntNum.make(new int[] {-16777216, 0});
         button3FontSize = IntNum.make(18);
         button3BackgroundColor = IntNum.make(new int[] {-71109, 0});
         button3Name = (SimpleSymbol)(new SimpleSymbol("Button3")).readResolve();
         button3ReplType = new FString("com.google.appinventor.components.runtime.Button");
         label3Type = new FString("com.google.appinventor.components.runtime.Label");
         label3FontSize = IntNum.make(14);
         label3Name = (SimpleSymbol)(new SimpleSymbol("Label3")).readResolve();
         label3ReplType = new FString("com.google.appinventor.components.runtime.Label");
         horizontalArrangement1Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         // A single-int IntNum, unlike the two-word colour values used for the buttons.
         horizontalArrangement1BackgroundColor = IntNum.make(16777215);
         alignVerticalProp = (SimpleSymbol)(new SimpleSymbol("AlignVertical")).readResolve();
         horizontalArrangement1Name = (SimpleSymbol)(new SimpleSymbol("Horizontal_Arrangement1")).readResolve();
         horizontalArrangement1ReplType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         label2Type = new FString("com.google.appinventor.components.runtime.Label");
         label2Height = IntNum.make(10);
         label2Name = (SimpleSymbol)(new SimpleSymbol("Label2")).readResolve();
         label2ReplType = new FString("com.google.appinventor.components.runtime.Label");
         // Event name shared by both click registrations in run().
         clickEventName = (SimpleSymbol)(new SimpleSymbol("Click")).readResolve();
         button1ClickSymbol = (SimpleSymbol)(new SimpleSymbol("Button1$Click")).readResolve();
         button1ClickArgTypes = PairWithPosition.make(textType, LList.Empty, "/tmp/1552038689350_0.3388101169577681-0/youngandroidproject/../src/io/zaldatec/sampleuser/CashEarn/Screen1.yail", 344142);
         button1Type = new FString("com.google.appinventor.components.runtime.Button");
         button1TextColor = IntNum.make(new int[] {-16777216, 0});
         shapeProp = (SimpleSymbol)(new SimpleSymbol("Shape")).readResolve();
         button1Size = IntNum.make(180);
         button1FontSize = IntNum.make(30);
         button1BackgroundColor = IntNum.make(new int[] {-71109, 0});
         button1Name = (SimpleSymbol)(new SimpleSymbol("Button1")).readResolve();
         button1ReplType = new FString("com.google.appinventor.components.runtime.Button");
         label4Type = new FString("com.google.appinventor.components.runtime.Label");
         label4Height = IntNum.make(7);
         label4Name = (SimpleSymbol)(new SimpleSymbol("Label4")).readResolve();
         label4ReplType = new FString("com.google.appinventor.components.runtime.Label");
         label5Type = new FString("com.google.appinventor.components.runtime.Label");
         label5FontSize = IntNum.make(16);
         label5Name = (SimpleSymbol)(new SimpleSymbol("Label5")).readResolve();
         label5ReplType = new FString("com.google.appinventor.components.runtime.Label");
         label1Type = new FString("com.google.appinventor.components.runtime.Label");
         label1Height = IntNum.make(60);
         heightProp = (SimpleSymbol)(new SimpleSymbol("Height")).readResolve();
         label1Name = (SimpleSymbol)(new SimpleSymbol("Label1")).readResolve();
         label1ReplType = new FString("com.google.appinventor.components.runtime.Label");
         button2Type = new FString("com.google.appinventor.components.runtime.Button");
         button2TextColor = IntNum.make(new int[] {-16777216, 0});
         textColorProp = (SimpleSymbol)(new SimpleSymbol("TextColor")).readResolve();
         textProp = (SimpleSymbol)(new SimpleSymbol("Text")).readResolve();
         negativeTwo = IntNum.make(-2);
         widthProp = (SimpleSymbol)(new SimpleSymbol("Width")).readResolve();
         button2FontSize = IntNum.make(20);
         fontSizeProp = (SimpleSymbol)(new SimpleSymbol("FontSize")).readResolve();
         fontBoldProp = (SimpleSymbol)(new SimpleSymbol("FontBold")).readResolve();
         button2BackgroundColor = IntNum.make(new int[] {-71109, 0});
         backgroundColorProp = (SimpleSymbol)(new SimpleSymbol("BackgroundColor")).readResolve();
         button2Name = (SimpleSymbol)(new SimpleSymbol("Button2")).readResolve();
         button2ReplType = new FString("com.google.appinventor.components.runtime.Button");
         versionNameProp = (SimpleSymbol)(new SimpleSymbol("VersionName")).readResolve();
         twoValue = IntNum.make(2);
         versionCodeProp = (SimpleSymbol)(new SimpleSymbol("VersionCode")).readResolve();
         booleanType = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
         titleVisibleProp = (SimpleSymbol)(new SimpleSymbol("TitleVisible")).readResolve();
         titleProp = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
         packageNameProp = (SimpleSymbol)(new SimpleSymbol("PackageName")).readResolve();
         iconProp = (SimpleSymbol)(new SimpleSymbol("Icon")).readResolve();
         appNameProp = (SimpleSymbol)(new SimpleSymbol("AppName")).readResolve();
         numberType = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
         threeValue = IntNum.make(3);
         alignHorizontalProp = (SimpleSymbol)(new SimpleSymbol("AlignHorizontal")).readResolve();
         nullValueSymbol = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
         getMessageSymbol = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
         screen1Symbol = (SimpleSymbol)(new SimpleSymbol("Screen1")).readResolve();
      } catch (Throwable undeclared) {
         // The rethrow helper lets checked throwables pass out of a static initializer that cannot
         // declare them.
         throw rethrow(undeclared);
      }
   }

   /**
    * Registers the instance as a module and creates one frame that every ModuleMethod here shares.
    * The second constructor argument is each method's selector number, so these numbers must stay
    * unique and must match what the frame expects.
    */
   public Screen1() {
      ModuleInfo.register(this);
      Screen1$frame frame = new Screen1$frame();
      // The frame is given a back-reference to this screen.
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
      // The only ModuleMethod here named with a plain string instead of a static symbol.
      this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
      this.dispatchEvent = new ModuleMethod(frame, 13, dispatchEventSymbol, 16388);
      this.lookup$Mnhandler = new ModuleMethod(frame, 14, lookupHandlerSymbol, 8194);
      nullInit = new ModuleMethod(frame, 15, null, 0);
      // Records a source location on nullInit for use in error reports.
      nullInit.setProperty("source-location", "/tmp/runtime8645943936746769338.scm:574");
      this.$define = new ModuleMethod(frame, 16, "$define", 0);
      // The init thunks get no name, only a selector. They are reached through the descriptors and
      // the promise that run() queues.
      screenInit = new ModuleMethod(frame, 17, null, 0);
      button2ReplInit = new ModuleMethod(frame, 18, null, 0);
      button2Init = new ModuleMethod(frame, 19, null, 0);
      label1ReplInit = new ModuleMethod(frame, 20, null, 0);
      label1Init = new ModuleMethod(frame, 21, null, 0);
      label5ReplInit = new ModuleMethod(frame, 22, null, 0);
      label5Init = new ModuleMethod(frame, 23, null, 0);
      label4ReplInit = new ModuleMethod(frame, 24, null, 0);
      label4Init = new ModuleMethod(frame, 25, null, 0);
      button1ReplInit = new ModuleMethod(frame, 26, null, 0);
      button1Init = new ModuleMethod(frame, 27, null, 0);
      // Handler wrappers. Their symbol names are the keys that run() binds them under in the form
      // environment.
      this.Button1$Click = new ModuleMethod(frame, 28, button1ClickSymbol, 0);
      label2ReplInit = new ModuleMethod(frame, 29, null, 0);
      label2Init = new ModuleMethod(frame, 30, null, 0);
      horizontalArrangement1ReplInit = new ModuleMethod(frame, 31, null, 0);
      horizontalArrangement1Init = new ModuleMethod(frame, 32, null, 0);
      label3ReplInit = new ModuleMethod(frame, 33, null, 0);
      label3Init = new ModuleMethod(frame, 34, null, 0);
      button3ReplInit = new ModuleMethod(frame, 35, null, 0);
      button3Init = new ModuleMethod(frame, 36, null, 0);
      this.Button3$Click = new ModuleMethod(frame, 37, button3ClickSymbol, 0);
   }

   /**
    * Runs once per screen load through run(). It resets all shared state, then for each component
    * either adds it now (REPL) or queues it for $define. In REPL mode, values produced along the
    * way are written to the context's consumer.
    */
   public final void run(CallContext $ctx) {
      Consumer $result = $ctx.consumer;
      // Runs the runtime module body so that its flags, such as the REPL flag tested below, are
      // set before use.
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // Creates fresh environments on every run, so bindings from an earlier run do not carry
      // over.
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screen1Symbol));
      FString globalEnvironmentName = strings.stringAppend(misc.symbol$To$String(screen1Symbol), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalEnvironmentName == null ? null : globalEnvironmentName.toString());
      // Clears the static handle. $define assigns it again only after this method returns.
      Screen1 = null;
      this.form$Mnname$Mnsymbol = screen1Symbol;
      // Empties all four queues so that a second run does not duplicate components or events.
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      // A non-FALSE value selects the REPL path, where properties are set immediately instead of
      // being deferred.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(screen1Symbol, alignHorizontalProp, threeValue, numberType);
         runtime.setAndCoerceProperty$Ex(screen1Symbol, appNameProp, "CashEarn", textType);
         runtime.setAndCoerceProperty$Ex(screen1Symbol, iconProp, "logo.png", textType);
         runtime.setAndCoerceProperty$Ex(screen1Symbol, packageNameProp, "com.dailytask.cashearn", textType);
         runtime.setAndCoerceProperty$Ex(screen1Symbol, titleProp, "Screen1", textType);
         runtime.setAndCoerceProperty$Ex(screen1Symbol, titleVisibleProp, Boolean.FALSE, booleanType);
         runtime.setAndCoerceProperty$Ex(screen1Symbol, versionCodeProp, twoValue, numberType);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(screen1Symbol, versionNameProp, "1.1", textType), $result);
      } else {
         // Outside the REPL, the screen's properties wait in a Promise that $define forces after
         // globals are bound.
         addToFormDoAfterCreation(new Promise(screenInit));
      }

      // The field stays null until $define builds the component and assigns it by name through
      // SlotSet.
      this.Button2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, button2ReplType, button2Name, button2ReplInit), $result);
      } else {
         // The descriptor's container is Screen1, which $define binds to this form before building
         // any component.
         addToComponents(screen1Symbol, button2Type, button2Name, button2Init);
      }

      this.Label1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, label1ReplType, label1Name, label1ReplInit), $result);
      } else {
         addToComponents(screen1Symbol, label1Type, label1Name, label1Init);
      }

      this.Label5 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, label5ReplType, label5Name, label5ReplInit), $result);
      } else {
         addToComponents(screen1Symbol, label5Type, label5Name, label5Init);
      }

      this.Label4 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, label4ReplType, label4Name, label4ReplInit), $result);
      } else {
         addToComponents(screen1Symbol, label4Type, label4Name, label4Init);
      }

      this.Button1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, button1ReplType, button1Name, button1ReplInit), $result);
      } else {
         addToComponents(screen1Symbol, button1Type, button1Name, button1Init);
      }

      // Binds the handler under the symbol Button1$Click. This must equal the name that
      // EventDispatcher.makeFullEventName builds from "Button1" and "Click", or lookupHandler
      // finds nothing.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(button1ClickSymbol, this.Button1$Click);
      } else {
         addToFormEnvironment(button1ClickSymbol, this.Button1$Click);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The REPL path registers with the dispatcher at once. The other path queues the pair for
         // $define's event loop.
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button1", "Click");
      } else {
         addToEvents(button1Name, clickEventName);
      }

      this.Label2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, label2ReplType, label2Name, label2ReplInit), $result);
      } else {
         addToComponents(screen1Symbol, label2Type, label2Name, label2Init);
      }

      // The arrangement is queued before Label3 and Button3 on purpose. $define builds components
      // in declaration order and looks up each container by name, so a container must be created
      // before its children.
      this.Horizontal_Arrangement1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, horizontalArrangement1ReplType, horizontalArrangement1Name, horizontalArrangement1ReplInit), $result);
      } else {
         addToComponents(screen1Symbol, horizontalArrangement1Type, horizontalArrangement1Name, horizontalArrangement1Init);
      }

      this.Label3 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Label3's container is the arrangement's name, not the screen's, so it is placed inside
         // Horizontal_Arrangement1.
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Name, label3ReplType, label3Name, label3ReplInit), $result);
      } else {
         addToComponents(horizontalArrangement1Name, label3Type, label3Name, label3Init);
      }

      this.Button3 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Name, button3ReplType, button3Name, button3ReplInit), $result);
      } else {
         addToComponents(horizontalArrangement1Name, button3Type, button3Name, button3Init);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(button3ClickSymbol, this.Button3$Click);
      } else {
         addToFormEnvironment(button3ClickSymbol, this.Button3$Click);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button3", "Click");
      } else {
         addToEvents(button3Name, clickEventName);
      }

      // Called last, after every component, handler and event for this screen has been recorded.
      runtime.initRuntime();
   }

   /**
    * Sets the same eight screen properties, with the same values, as the REPL branch of run().
    * Each call passes the component name, the property, the value and the type the value is
    * coerced to. The result is whatever the final VersionName set returns.
    */
   static Object applyScreenProperties() {
      SimpleSymbol component = screen1Symbol;
      SimpleSymbol property = alignHorizontalProp;
      IntNum value = threeValue;
      SimpleSymbol type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = screen1Symbol;
      property = appNameProp;
      runtime.setAndCoerceProperty$Ex(component, property, "CashEarn", textType);
      component = screen1Symbol;
      property = iconProp;
      runtime.setAndCoerceProperty$Ex(component, property, "logo.png", textType);
      component = screen1Symbol;
      property = packageNameProp;
      runtime.setAndCoerceProperty$Ex(component, property, "com.dailytask.cashearn", textType);
      component = screen1Symbol;
      property = titleProp;
      runtime.setAndCoerceProperty$Ex(component, property, "Screen1", textType);
      component = screen1Symbol;
      property = titleVisibleProp;
      runtime.setAndCoerceProperty$Ex(component, property, Boolean.FALSE, booleanType);
      component = screen1Symbol;
      property = versionCodeProp;
      value = twoValue;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = screen1Symbol;
      property = versionNameProp;
      type = textType;
      return runtime.setAndCoerceProperty$Ex(component, property, "1.1", type);
   }

   /**
    * Sets Button2's properties in the same order, with the same values, as applyButton2Properties.
    * A change made to only one of the two makes the REPL and non-REPL variants diverge.
    */
   static Object applyButton2PropertiesRepl() {
      SimpleSymbol component = button2Name;
      SimpleSymbol property = backgroundColorProp;
      IntNum value = button2BackgroundColor;
      SimpleSymbol type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button2Name;
      property = fontBoldProp;
      type = booleanType;
      runtime.setAndCoerceProperty$Ex(component, property, Boolean.TRUE, type);
      component = button2Name;
      property = fontSizeProp;
      value = button2FontSize;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button2Name;
      property = widthProp;
      // The Width value for Button2.
      value = negativeTwo;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button2Name;
      property = textProp;
      runtime.setAndCoerceProperty$Ex(component, property, "Cash Earn Money", textType);
      component = button2Name;
      property = textColorProp;
      value = button2TextColor;
      type = numberType;
      return runtime.setAndCoerceProperty$Ex(component, property, value, type);
   }

   /**
    * Six property sets, ending with TextColor, whose result is returned. BackgroundColor and
    * TextColor use the two-word IntNums built in the static block.
    */
   static Object applyButton2Properties() {
      SimpleSymbol component = button2Name;
      SimpleSymbol property = backgroundColorProp;
      IntNum value = button2BackgroundColor;
      SimpleSymbol type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button2Name;
      property = fontBoldProp;
      type = booleanType;
      runtime.setAndCoerceProperty$Ex(component, property, Boolean.TRUE, type);
      component = button2Name;
      property = fontSizeProp;
      value = button2FontSize;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button2Name;
      property = widthProp;
      value = negativeTwo;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button2Name;
      property = textProp;
      runtime.setAndCoerceProperty$Ex(component, property, "Cash Earn Money", textType);
      component = button2Name;
      property = textColorProp;
      value = button2TextColor;
      type = numberType;
      return runtime.setAndCoerceProperty$Ex(component, property, value, type);
   }

   /**
    * Sets one property, Height 60, and returns the result of that set.
    */
   static Object applyLabel1PropertiesRepl() {
      SimpleSymbol component = label1Name;
      SimpleSymbol property = heightProp;
      IntNum value = label1Height;
      SimpleSymbol type = numberType;
      return runtime.setAndCoerceProperty$Ex(component, property, value, type);
   }

   /**
    * Same single Height set as applyLabel1PropertiesRepl.
    */
   static Object applyLabel1Properties() {
      SimpleSymbol component = label1Name;
      SimpleSymbol property = heightProp;
      IntNum value = label1Height;
      SimpleSymbol type = numberType;
      return runtime.setAndCoerceProperty$Ex(component, property, value, type);
   }

   /**
    * FontBold and FontSize (16) are set before Text, and the result of the Text set is returned.
    */
   static Object applyLabel5PropertiesRepl() {
      SimpleSymbol component = label5Name;
      SimpleSymbol property = fontBoldProp;
      SimpleSymbol type = booleanType;
      runtime.setAndCoerceProperty$Ex(component, property, Boolean.TRUE, type);
      component = label5Name;
      property = fontSizeProp;
      IntNum value = label5FontSize;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = label5Name;
      property = textProp;
      type = textType;
      return runtime.setAndCoerceProperty$Ex(component, property, "Click Start Earn Money Button", type);
   }

   /**
    * Same three sets as applyLabel5PropertiesRepl, in the same order.
    */
   static Object applyLabel5Properties() {
      SimpleSymbol component = label5Name;
      SimpleSymbol property = fontBoldProp;
      SimpleSymbol type = booleanType;
      runtime.setAndCoerceProperty$Ex(component, property, Boolean.TRUE, type);
      component = label5Name;
      property = fontSizeProp;
      IntNum value = label5FontSize;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = label5Name;
      property = textProp;
      type = textType;
      return runtime.setAndCoerceProperty$Ex(component, property, "Click Start Earn Money Button", type);
   }

   /**
    * Sets Label4's Height to 7. Label2 is handled the same way with 10.
    */
   static Object applyLabel4PropertiesRepl() {
      SimpleSymbol component = label4Name;
      SimpleSymbol property = heightProp;
      IntNum value = label4Height;
      SimpleSymbol type = numberType;
      return runtime.setAndCoerceProperty$Ex(component, property, value, type);
   }

   static Object applyLabel4Properties() {
      SimpleSymbol component = label4Name;
      SimpleSymbol property = heightProp;
      IntNum value = label4Height;
      SimpleSymbol type = numberType;
      return runtime.setAndCoerceProperty$Ex(component, property, value, type);
   }

   /**
    * Eight sets. Height and Width both take button1Size (180), so the button is square, and Shape
    * takes threeValue.
    */
   static Object applyButton1PropertiesRepl() {
      SimpleSymbol component = button1Name;
      SimpleSymbol property = backgroundColorProp;
      IntNum value = button1BackgroundColor;
      SimpleSymbol type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button1Name;
      property = fontBoldProp;
      type = booleanType;
      runtime.setAndCoerceProperty$Ex(component, property, Boolean.TRUE, type);
      component = button1Name;
      property = fontSizeProp;
      value = button1FontSize;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button1Name;
      property = heightProp;
      value = button1Size;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button1Name;
      property = widthProp;
      value = button1Size;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button1Name;
      property = shapeProp;
      value = threeValue;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button1Name;
      property = textProp;
      runtime.setAndCoerceProperty$Ex(component, property, "Start Earn Money", textType);
      component = button1Name;
      property = textColorProp;
      value = button1TextColor;
      type = numberType;
      return runtime.setAndCoerceProperty$Ex(component, property, value, type);
   }

   /**
    * Must stay in step with applyButton1PropertiesRepl: same eight properties in the same order,
    * ending with TextColor.
    */
   static Object applyButton1Properties() {
      SimpleSymbol component = button1Name;
      SimpleSymbol property = backgroundColorProp;
      IntNum value = button1BackgroundColor;
      SimpleSymbol type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button1Name;
      property = fontBoldProp;
      type = booleanType;
      runtime.setAndCoerceProperty$Ex(component, property, Boolean.TRUE, type);
      component = button1Name;
      property = fontSizeProp;
      value = button1FontSize;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button1Name;
      property = heightProp;
      value = button1Size;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button1Name;
      property = widthProp;
      value = button1Size;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button1Name;
      property = shapeProp;
      value = threeValue;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button1Name;
      property = textProp;
      runtime.setAndCoerceProperty$Ex(component, property, "Start Earn Money", textType);
      component = button1Name;
      property = textColorProp;
      value = button1TextColor;
      type = numberType;
      return runtime.setAndCoerceProperty$Ex(component, property, value, type);
   }

   /**
    * Opens Screen2. The argument types, (text), carry the source position that an error reports.
    */
   public Object Button1$Click() throws Throwable {
      // Makes this form the runtime's current form before the primitive runs.
      runtime.setThisForm();
      // Passes the one-argument list ("Screen2") with its type list. The final string is the
      // primitive's display name, used when the call fails.
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen2"), button1ClickArgTypes, "open another screen");
   }

   static Object applyLabel2PropertiesRepl() {
      SimpleSymbol component = label2Name;
      SimpleSymbol property = heightProp;
      IntNum value = label2Height;
      SimpleSymbol type = numberType;
      return runtime.setAndCoerceProperty$Ex(component, property, value, type);
   }

   static Object applyLabel2Properties() {
      SimpleSymbol component = label2Name;
      SimpleSymbol property = heightProp;
      IntNum value = label2Height;
      SimpleSymbol type = numberType;
      return runtime.setAndCoerceProperty$Ex(component, property, value, type);
   }

   /**
    * Sets AlignHorizontal to 3, AlignVertical to 2 and BackgroundColor to a single-int colour.
    * These affect where Label3 and Button3 sit inside the arrangement.
    */
   static Object applyHorizontalArrangement1PropertiesRepl() {
      SimpleSymbol component = horizontalArrangement1Name;
      SimpleSymbol property = alignHorizontalProp;
      IntNum value = threeValue;
      SimpleSymbol type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = horizontalArrangement1Name;
      property = alignVerticalProp;
      value = twoValue;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = horizontalArrangement1Name;
      property = backgroundColorProp;
      value = horizontalArrangement1BackgroundColor;
      type = numberType;
      return runtime.setAndCoerceProperty$Ex(component, property, value, type);
   }

   /**
    * Same three arrangement sets as the REPL variant, in the same order.
    */
   static Object applyHorizontalArrangement1Properties() {
      SimpleSymbol component = horizontalArrangement1Name;
      SimpleSymbol property = alignHorizontalProp;
      IntNum value = threeValue;
      SimpleSymbol type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = horizontalArrangement1Name;
      property = alignVerticalProp;
      value = twoValue;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = horizontalArrangement1Name;
      property = backgroundColorProp;
      value = horizontalArrangement1BackgroundColor;
      type = numberType;
      return runtime.setAndCoerceProperty$Ex(component, property, value, type);
   }

   /**
    * Sets Label3's FontBold, FontSize (14) and Text. Label3 is the first child placed inside the
    * arrangement.
    */
   static Object applyLabel3PropertiesRepl() {
      SimpleSymbol component = label3Name;
      SimpleSymbol property = fontBoldProp;
      SimpleSymbol type = booleanType;
      runtime.setAndCoerceProperty$Ex(component, property, Boolean.TRUE, type);
      component = label3Name;
      property = fontSizeProp;
      IntNum value = label3FontSize;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = label3Name;
      property = textProp;
      type = textType;
      return runtime.setAndCoerceProperty$Ex(component, property, "First Read Term & Conditions", type);
   }

   /**
    * Same three Label3 sets as applyLabel3PropertiesRepl.
    */
   static Object applyLabel3Properties() {
      SimpleSymbol component = label3Name;
      SimpleSymbol property = fontBoldProp;
      SimpleSymbol type = booleanType;
      runtime.setAndCoerceProperty$Ex(component, property, Boolean.TRUE, type);
      component = label3Name;
      property = fontSizeProp;
      IntNum value = label3FontSize;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = label3Name;
      property = textProp;
      type = textType;
      return runtime.setAndCoerceProperty$Ex(component, property, "First Read Term & Conditions", type);
   }

   /**
    * Like Button1, but without Height or Width, at font size 18, with "T & C" as its text.
    */
   static Object applyButton3PropertiesRepl() {
      SimpleSymbol component = button3Name;
      SimpleSymbol property = backgroundColorProp;
      IntNum value = button3BackgroundColor;
      SimpleSymbol type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button3Name;
      property = fontBoldProp;
      type = booleanType;
      runtime.setAndCoerceProperty$Ex(component, property, Boolean.TRUE, type);
      component = button3Name;
      property = fontSizeProp;
      value = button3FontSize;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button3Name;
      property = shapeProp;
      value = threeValue;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button3Name;
      property = textProp;
      runtime.setAndCoerceProperty$Ex(component, property, "T & C", textType);
      component = button3Name;
      property = textColorProp;
      value = button3TextColor;
      type = numberType;
      return runtime.setAndCoerceProperty$Ex(component, property, value, type);
   }

   /**
    * Same six Button3 sets as applyButton3PropertiesRepl, in the same order.
    */
   static Object applyButton3Properties() {
      SimpleSymbol component = button3Name;
      SimpleSymbol property = backgroundColorProp;
      IntNum value = button3BackgroundColor;
      SimpleSymbol type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button3Name;
      property = fontBoldProp;
      type = booleanType;
      runtime.setAndCoerceProperty$Ex(component, property, Boolean.TRUE, type);
      component = button3Name;
      property = fontSizeProp;
      value = button3FontSize;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button3Name;
      property = shapeProp;
      value = threeValue;
      type = numberType;
      runtime.setAndCoerceProperty$Ex(component, property, value, type);
      component = button3Name;
      property = textProp;
      runtime.setAndCoerceProperty$Ex(component, property, "T & C", textType);
      component = button3Name;
      property = textColorProp;
      value = button3TextColor;
      type = numberType;
      return runtime.setAndCoerceProperty$Ex(component, property, value, type);
   }

   /**
    * Same pattern as Button1$Click, but opens Screen5 and reports errors against
    * button3ClickArgTypes.
    */
   public Object Button3$Click() throws Throwable {
      runtime.setThisForm();
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen5"), button3ClickArgTypes, "open another screen");
   }

   /**
    * Discards its message. The callers still format their strings before calling it.
    */
   public void androidLogForm(Object message) {
   }

   /**
    * Formats a log line and then puts the binding, replacing any earlier value stored under the
    * same name.
    */
   public void addToFormEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
      this.form$Mnenvironment.put(name, value);
   }

   /**
    * Uses FALSE as the default, so a missing name and a name bound to FALSE return the same value.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   /**
    * Returns the default both when the environment is still null and when the name is unbound.
    * Example: Label9 is unbound, so the default is returned.
    */
   public Object lookupInFormEnvironment(Symbol name, Object default$) {
      return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : default$;
   }

   /**
    * Unlike lookupInFormEnvironment, this method has no null check, so it needs run() to have
    * created the environment first.
    */
   public boolean isBoundInFormEnvironment(Symbol name) {
      return this.form$Mnenvironment.isBound(name);
   }

   /**
    * Same as addToFormEnvironment, but writes to the global-variable environment.
    */
   public void addToGlobalVarEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
      this.global$Mnvar$Mnenvironment.put(name, value);
   }

   /**
    * Conses a (component . event) pair onto the front of the queue. Example: Button1 is queued
    * before Button3, so the list reads ((Button3 . Click) (Button1 . Click)).
    */
   public void addToEvents(Object componentName, Object eventName) {
      this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
   }

   /**
    * Queues a four-element list. $define reads its fields with car, cadr, caddr and cadddr, so the
    * positions must not change.
    */
   public void addToComponents(Object container_name, Object component_type, Object component_name, Object init_thunk) {
      this.components$Mnto$Mncreate = lists.cons(LList.list4(container_name, component_type, component_name, init_thunk), this.components$Mnto$Mncreate);
   }

   /**
    * Queues a (variable thunk) list. $define reads the thunk with cadr and binds the variable to
    * the value the thunk returns.
    */
   public void addToGlobalVars(Object var, Object val_thunk) {
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val_thunk), this.global$Mnvars$Mnto$Mncreate);
   }

   /**
    * Each added thunk is forced later by $define in the order it was queued.
    */
   public void addToFormDoAfterCreation(Object the_thunk) {
      this.form$Mndo$Mnafter$Mncreation = lists.cons(the_thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   /**
    * Converts the error to a string, or passes null if the error is null, before sending it.
    */
   public void sendError(Object error) {
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /**
    * Reads the exception's message through getMessage, then shows an alert. The alert's title is
    * the YailRuntimeError's error type, or "Runtime Error" for any other exception, and its button
    * says "End Application".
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

   /**
    * Returns false without calling a handler if the component's name is unbound or is bound to a
    * different object. Only the unbound case also unregisters the event, so later events of that
    * kind skip this form. Example: a Button1 click finds Button1 bound to the same object, looks
    * up Button1$Click and applies it to the event arguments.
    */
   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      SimpleSymbol componentNameSymbol = misc.string$To$Symbol(componentName);
      if (!this.isBoundInFormEnvironment(componentNameSymbol)) {
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         return false;
      } else if (this.lookupInFormEnvironment(componentNameSymbol) != component) {
         return false;
      } else {
         Object eventHandler = this.lookupHandler(componentName, eventName);
         try {
            // The event arguments are converted to a Scheme list starting at index 0 and spread
            // over the handler's parameters.
            Scheme.apply.apply2(eventHandler, LList.makeList(args, 0));
            return true;
         } catch (PermissionException exception) {
            exception.printStackTrace();
            // A PermissionNeeded event raised by the form itself becomes an alert. Any other
            // permission failure goes to PermissionDenied with the component, event name and
            // permission that was needed.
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
    * Converts both names to strings (null stays null) and looks up the symbol that
    * makeFullEventName builds from them. If nothing is bound it returns FALSE, and applying FALSE
    * in dispatchEvent then fails and goes through processException.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      String component = componentName == null ? null : componentName.toString();
      String event = eventName == null ? null : eventName.toString();
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(component, event)));
   }

   @Override
   public void $define() {
      try {
         Language.setDefaults(Scheme.getInstance());
         try {
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         // Assigned only after run(), because run() sets the static field back to null.
         Screen1 = this;
         // The screen binds itself under its own name so that children whose container is
         // screen1Symbol can find their parent.
         this.addToFormEnvironment(screen1Symbol, this);

         Pair pair;
         // Walks the event queue as stored, which is newest first, and registers each pair. A cell
         // that is not a Pair raises WrongType.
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
            // Queues the null-value global last. Because the list is reversed below, its thunk
            // runs after every global queued during run(), and none are queued in this file.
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
               // Calls each value thunk with no arguments and binds the variable to the result. A
               // variable that is not a Symbol raises WrongType.
               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
            }

            for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = pair.getCdr()) {
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               // Forces each promise. The screen-properties promise queued by run() is forced
               // here, before any component exists.
               misc.force(pair.getCar());
            }

            // Reversed once and reused by all three passes, so each pass follows declaration
            // order: Button2, Label1, Label5, Label4, Button1, Label2, Horizontal_Arrangement1,
            // Label3, Button3.
            LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);

            // Create every component inside its container and bind it to its field.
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
               // The container must already be bound. Screen1 was bound above, and the arrangement
               // is bound on an earlier turn of this loop, before Label3 and Button3 come up.
               Object componentContainer = this.lookupInFormEnvironment(containerSymbol);
               // Constructs the named component class, passing the container as the constructor
               // argument.
               Object componentObject = Invoke.make.apply2(componentType, componentContainer);
               // Stores the component in the field whose name matches the descriptor, for example
               // the Button2 field, so handlers can reach it through this.
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol)componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }
               this.addToFormEnvironment(componentSymbol, componentObject);
            }

            // A second pass runs each init thunk only after every component exists, so a thunk can
            // refer to any component. A FALSE thunk is skipped.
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

            // A third pass reads each component back from its field and calls the form's
            // callInitialize on it.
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
    * Joins the names of the given symbols, in order, into one new symbol. Example: Button1 and
    * Click give the symbol ButtonClick's parts joined as "Button1Click". Names are collected in
    * reverse and then restored with reverseInPlace. An element that is not a Symbol raises
    * WrongType.
    */
   public static SimpleSymbol symbolAppend(Object[] symbols$Mnlist) {
      try {
         LList symbols = LList.makeList(symbols$Mnlist, 0);
         LList names = LList.Empty;
         Object rest = symbols;
         while (rest != LList.Empty) {
            Pair pair;
            try {
               pair = (Pair)rest;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object element = pair.getCar();
            Symbol symbol;
            try {
               symbol = (Symbol)element;
            } catch (ClassCastException e) {
               throw new WrongType(e, "symbol->string", 1, element);
            }
            names = Pair.make(misc.symbol$To$String(symbol), names);
         }

         // string-append is applied to the whole list of names at once, and its result must be a
         // CharSequence before string->symbol is called.
         Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
         CharSequence sequence;
         try {
            sequence = (CharSequence)joined;
         } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, joined);
         }
         return misc.string$To$Symbol(sequence);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Returns null.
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

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
