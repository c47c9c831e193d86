/*
 * Reaches Screen2 through Screen1's Start Earn Money button, then checks its title and that its
 * Earn Coins button starts Screen4.
 */
package io.zaldatec.codebuilderx.CashEarn;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Screen2Test {
   @Test
   public void startEarnMoneyOpensScreen2WhoseButtonOpensScreen4() {
      Screen2 screen = Screen1Test.open(Screen1Test.launch(), "Start Earn Money", Screen2.class);
      assertEquals("Screen2", screen.getTitle().toString());
      assertEquals(Screen4.class.getName(), Screen1Test.tap(screen, "Earn Coins"));
   }
}
