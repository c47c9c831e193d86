/*
 * Robolectric tests of the launcher screen Screen1, together with helpers that the other screen
 * tests reuse. launch builds Screen1 from the package's launch intent, and view finds a visible
 * view by its text or fails the test. tap clicks a view and reports which activity the click
 * started, while open also builds that activity. The tests cover the look set in the designer, the
 * screens the buttons open, a throwing handler ending in a Runtime Error alert that closes the
 * screen, and how dispatchEvent treats late-bound names and mismatched components.
 */
package io.zaldatec.codebuilderx.CashEarn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import com.google.appinventor.components.runtime.EventDispatcher;
import gnu.mapping.Procedure;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
   static Screen1 launch() {
      Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dailytask.cashearn");
      // Fails at once if the manifest's launcher for this package is no longer Screen1.
      assertEquals(Screen1.class.getName(), intent.getComponent().getClassName());
      return Robolectric.buildActivity(Screen1.class, intent).setup().get();
   }

   static View view(android.app.Activity screen, String text) {
      View view = Launch.find(screen.getWindow().getDecorView(), text);
      // Fails the test, naming the text, instead of handing back null.
      assertTrue("a view shows " + text, view != null);
      return view;
   }

   static String tap(android.app.Activity screen, String text) {
      view(screen, text).performClick();
      // Only reports the class name, or null when the click started nothing; the started activity
      // is not built. Robolectric removes the intent from its queue, so each click is reported
      // once.
      Intent next = shadowOf(screen).getNextStartedActivity();
      return next == null ? null : next.getComponent().getClassName();
   }

   // Taps the view showing that text and starts the screen that the tap opened, which must be of that type.
   static <T extends android.app.Activity> T open(android.app.Activity from, String text, Class<T> type) {
      view(from, text).performClick();
      Intent next = shadowOf(from).getNextStartedActivity();
      assertEquals(type.getName(), next.getComponent().getClassName());
      // The new activity is built with the very intent the tap produced, so any extras it carries
      // reach it.
      return Robolectric.buildActivity(type, next).setup().get();
   }

   @Test
   public void launchShowsScreen1WithItsDesignerProperties() {
      Screen1 screen = launch();
      for (String text : new String[] {"Cash Earn Money", "Click Start Earn Money Button", "First Read Term & Conditions", "T & C"}) {
         view(screen, text);
      }
      View button1 = view(screen, "Start Earn Money");
      // Button1's designer shape shows up as an oval GradientDrawable background, sized 180 by 180
      // through its layout params.
      assertEquals(GradientDrawable.OVAL, ((GradientDrawable)button1.getBackground()).getShape());
      assertEquals(180, button1.getLayoutParams().width);
      assertEquals(180, button1.getLayoutParams().height);
      assertFalse(screen.getActionBar().isShowing());

      // A label with no Width is automatic, so AlignHorizontal 3 centres it.
      View label = view(screen, "Click Start Earn Money Button");
      int width = ((View)label.getParent()).getWidth();
      assertTrue(label.getWidth() < width);
      // Centred means the left and right edges sum to the parent width within 1 px; for a parent
      // 480 wide and a 200-wide label at 140, 140 + 340 = 480.
      assertEquals(width, label.getLeft() + label.getRight(), 1);
   }

   @Test
   public void buttonsOpenScreen2AndScreen5() {
      Screen1 screen = launch();
      assertEquals(Screen2.class.getName(), tap(screen, "Start Earn Money"));
      assertEquals(Screen5.class.getName(), tap(screen, "T & C"));
   }

   @Test
   public void throwingHandlerEndsInRuntimeErrorAlertThatClosesTheScreen() {
      Screen1 screen = launch();
      // Binding a Procedure under the symbol Button1$Click replaces the click handler, so the tap
      // runs code that throws.
      screen.addToFormEnvironment(misc.string$To$Symbol("Button1$Click"), new Procedure() {
         @Override
         public Object applyN(Object[] args) {
            throw new IllegalStateException("no coins today");
         }
      });
      // The exception stops the handler before it can open a screen, so tap reports none.
      assertNull(tap(screen, "Start Earn Money"));
      AlertDialog alert = (AlertDialog)ShadowAlertDialog.getLatestDialog();
      assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
      assertEquals("no coins today", shadowOf(alert).getMessage().toString());
      assertFalse(screen.isFinishing());
      // The screen stays open until the alert's neutral button is clicked and the main looper has
      // run the queued work.
      alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(screen.isFinishing());
   }

   @Test
   public void dispatchEventDropsUnboundNamesAndIgnoresOtherComponents() {
      Screen1 screen = launch();
      // Ghost is registered before anything is bound under that name; the tap right after must
      // still open Screen2.
      EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
      assertEquals(Screen2.class.getName(), tap(screen, "Start Earn Money"));
      int[] ghostClicks = {0};
      // Binding Ghost to Button1 and a Ghost$Click handler only after that tap lets the counter
      // show whether the earlier dispatch dropped the registration; the test expects it to stay 0.
      screen.addToFormEnvironment(misc.string$To$Symbol("Ghost"), screen.Button1);
      screen.addToFormEnvironment(misc.string$To$Symbol("Ghost$Click"), new Procedure() {
         @Override
         public Object applyN(Object[] args) {
            return ++ghostClicks[0];
         }
      });
      assertEquals(Screen2.class.getName(), tap(screen, "Start Earn Money"));
      assertEquals("Ghost was unregistered", 0, ghostClicks[0]);

      // Passing Button3 under the name Button1 must return false and start no activity, because
      // that name is bound to a different component.
      assertFalse(screen.dispatchEvent(screen.Button3, "Button1", "Click", new Object[0]));
      assertNull(shadowOf(screen).getNextStartedActivity());
   }
}
