// Stand-in for the App Inventor components runtime's Clock: a non-visible component of the form whose
// timer, while enabled, fires Timer on the main looper every interval (1000 ms).
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock implements Component, Runnable {
   private final Form form;
   private final Handler handler = new Handler(Looper.getMainLooper());
   /**
    * Fixed here, while App Inventor's Clock sets it through TimerInterval.
    */
   private final int interval = 1000;
   private boolean enabled;

   public Clock(ComponentContainer container) {
      form = container.$form();
      TimerEnabled(true);
   }

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return form;
   }

   public void TimerEnabled(boolean enabled) {
      this.enabled = enabled;
      handler.removeCallbacks(this);
      if (enabled) {
         handler.postDelayed(this, interval);
      }
   }

   @Override
   public void run() {
      if (enabled) {
         handler.postDelayed(this, interval);
         EventDispatcher.dispatchEvent(this, "Timer");
      }
   }
}
