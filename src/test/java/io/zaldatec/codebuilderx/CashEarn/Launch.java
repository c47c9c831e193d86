/*
 * Drives the app's activities under Robolectric the way a user session would: it starts the
 * launcher activity and prints its visible view tree. For each tap text it then finds a visible
 * TextView with exactly that text, clicks it and advances the main looper one second. After that
 * it follows whatever happened, either a newly started activity or the tapped screen finishing. A
 * stack of ActivityControllers acts as the back stack, and its top is always the screen being
 * shown and tapped. The run stops early when no view shows a tap text, when a started intent names
 * no activity declared in the app, or when the last screen closes.
 */
package io.zaldatec.codebuilderx.CashEarn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayDeque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: runs the app under Robolectric as the Android launcher would, prints each screen, and
 * taps the views named in -Dtaps (comma-separated texts). Run with mvn -B -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
   @Test
   public void launch() throws Exception {
      // The first screen is whichever activity the manifest marks as launcher for the app's own
      // package.
      Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
      ArrayDeque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
      screens.push(start(intent));
      print(screens.peek().get());
      // With no taps property the default "" splits to a single empty string, which the next check
      // skips, so only the first screen is printed; "A,,B" gives three pieces and the middle one
      // is skipped.
      for (String tap : System.getProperty("taps", "").split(",")) {
         if (tap.isEmpty()) {
            continue;
         }
         // The tapped screen is kept here so that the started-activity and finishing checks read
         // it, not the new stack top after a push.
         Activity screen = screens.peek().get();
         View view = find(screen.getWindow().getDecorView(), tap);
         if (view == null) {
            System.out.println("No view shows \"" + tap + "\"");
            return;
         }
         System.out.println("Tap \"" + tap + "\"");
         view.performClick();
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
         Intent next = shadowOf(screen).getNextStartedActivity();
         // resolveActivity returns null when the manifest declares no matching activity; checking
         // this before start avoids loading a class the app never registered.
         if (next != null && screen.getPackageManager().resolveActivity(next, 0) == null) {
            System.out.println("No screen " + next.getComponent().getClassName() + " in the app");
            return;
         } else if (next != null) {
            System.out.println("Opened " + next.getComponent().getClassName());
            // The old screen is paused and stopped but stays on the stack, so closing the new one
            // can bring it back.
            screens.peek().pause().stop();
            screens.push(start(next));
            // The new screen runs a second too, as its user would see it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
         } else if (screen.isFinishing()) {
            System.out.println("Closed " + screen.getClass().getName());
            screens.pop().pause().stop().destroy();
            if (screens.isEmpty()) {
               return;
            }
            // Restart followed by resume returns the screen below to the foreground, as pressing
            // Back would.
            screens.peek().restart().resume();
         }
         print(screens.peek().get());
      }
   }

   private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
      // asSubclass throws ClassCastException if the intent's component is not an Activity; setup
      // then drives the activity through create, start, resume and visible.
      Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      return Robolectric.buildActivity(type, intent).setup();
   }

   private static void print(Activity screen) {
      System.out.println("== " + screen.getClass().getName());
      // Printing begins at the content view, so the window decor and action bar are left out.
      print(screen.findViewById(android.R.id.content));
   }

   private static void print(View view) {
      // A view that is not VISIBLE is skipped together with its whole subtree.
      if (view.getVisibility() != View.VISIBLE) {
         return;
      }
      // Buttons extend TextView, so their labels are printed too.
      System.out.println(view.getClass().getSimpleName() + (view instanceof TextView ? " " + ((TextView)view).getText() : ""));
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup)view).getChildCount(); i++) {
         print(((ViewGroup)view).getChildAt(i));
      }
   }

   /**
    * Depth-first, parent-before-children search that returns the first visible TextView whose text
    * matches exactly and case-sensitively; unlike print, the children of a hidden group are still
    * searched.
    */
   static View find(View view, String text) {
      if (view instanceof TextView && text.equals(((TextView)view).getText().toString()) && view.getVisibility() == View.VISIBLE) {
         return view;
      }
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup)view).getChildCount(); i++) {
         View found = find(((ViewGroup)view).getChildAt(i), text);
         if (found != null) {
            return found;
         }
      }
      return null;
   }
}
