/*
 * Tests the terms screen Screen5, opened from Screen1's T & C button. It checks that the terms
 * text shows and that Back finishes the screen without starting another. It also checks that a
 * Button2 Click sent through dispatchEvent's Kawa match and apply finishes it in the same way.
 */
package io.zaldatec.codebuilderx.CashEarn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gnu.mapping.CallContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Screen5Test {
   @Test
   public void termsOpenFromScreen1AndBackClosesThem() {
      Screen5 screen = Screen1Test.open(Screen1Test.launch(), "T & C", Screen5.class);
      for (String text : new String[] {"Term & Conditions", "1. Use one account on one device.", "4. These terms may change with a new version."}) {
         Screen1Test.view(screen, text);
      }
      assertFalse(screen.isFinishing());
      // A null result means Back started no screen; the screen only finishes.
      assertNull(Screen1Test.tap(screen, "Back"));
      assertTrue(screen.isFinishing());
   }

   @Test
   public void theFrameTakesAnEventAndAnExceptionAsItsProceduresDo() {
      Screen5 screen = Screen1Test.open(Screen1Test.launch(), "T & C", Screen5.class);
      CallContext context = CallContext.getInstance();
      assertEquals(0, screen.dispatchEvent.module.match4(screen.dispatchEvent, screen.Button2, "Button2", "Click", new Object[0], context));
      assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(context.value1, context.value2, context.value3, context.value4));
      assertTrue(screen.isFinishing());
      // For process$Mnexception only the match is checked here; apply1 is never called, so no
      // alert is raised.
      assertEquals(0, screen.process$Mnexception.module.match1(screen.process$Mnexception, new RuntimeException("no terms"), context));
   }
}
