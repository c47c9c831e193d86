/*
 * Tests Screen4, which it reaches through Screen1 and Screen2 using the shared helpers. Its Clock1
 * timer adds one to Label4 every second. A non-numeric count raises a "Bad arguments to +" alert
 * and leaves the text unchanged. The screen's dispatchEvent and process$Mnexception procedures are
 * also called directly, through Kawa's match and apply.
 */
package io.zaldatec.codebuilderx.CashEarn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import gnu.mapping.CallContext;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Screen4Test {
   static Screen4 open() {
      return Screen1Test.open(Screen1Test.open(Screen1Test.launch(), "Start Earn Money", Screen2.class), "Earn Coins", Screen4.class);
   }

   @Test
   public void aCoinComesEverySecond() {
      Screen4 screen = open();
      assertEquals("0", screen.Label4.Text());
      int[] location = new int[2];
      Screen1Test.view(screen, "0").getLocationInWindow(location);
      // getLocationInWindow fills x and y; y must be at or below the action bar's height.
      assertTrue("the count lies below the title bar", location[1] >= screen.getActionBar().getHeight());
      // Three seconds of idle time give three ticks, so "0" becomes "3".
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      assertEquals("3", screen.Label4.Text());
   }

   @Test
   public void aCountThatIsNoNumberEndsInAnAlert() {
      Screen4 screen = open();
      screen.Label4.Text("many");
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals("Bad arguments to +", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
      assertEquals("many", screen.Label4.Text());
   }

   @Test
   public void theFrameTakesAnEventAndAnExceptionAsItsProceduresDo() {
      Screen4 screen = open();
      CallContext context = CallContext.getInstance();
      // Kawa's match methods return 0 when the arguments fit and store them in the context's value
      // fields, which apply4 then passes on; the Clock1 Timer event raises the count to "1".
      assertEquals(0, screen.dispatchEvent.module.match4(screen.dispatchEvent, screen.Clock1, "Clock1", "Timer", new Object[0], context));
      assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(context.value1, context.value2, context.value3, context.value4));
      assertEquals("1", screen.Label4.Text());
      assertEquals(0, screen.process$Mnexception.module.match1(screen.process$Mnexception, new RuntimeException("no coin"), context));
      screen.process$Mnexception.apply1(context.value1);
      assertEquals("no coin", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
   }
}
