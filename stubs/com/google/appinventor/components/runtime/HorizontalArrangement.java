// Stand-in for the App Inventor components runtime's HorizontalArrangement: a row that holds other
// components.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public class HorizontalArrangement extends AndroidViewComponent implements ComponentContainer {
   private int alignHorizontal = 1;
   private int alignVertical = 1;

   public HorizontalArrangement(ComponentContainer container) {
      super(container, new LinearLayout(container.$context()));
   }

   @Override
   public Activity $context() {
      return container.$context();
   }

   @Override
   public Form $form() {
      return container.$form();
   }

   @Override
   public void $add(View child) {
      ((LinearLayout)view).addView(child);
   }

   /**
    * An alignment outside 1 to 3 throws here, whereas App Inventor fires an error event for a bad
    * alignment.
    */
   public void AlignHorizontal(int alignment) {
      ((LinearLayout)view).setGravity(gravity(alignHorizontal = alignment, alignVertical));
   }

   public void AlignVertical(int alignment) {
      ((LinearLayout)view).setGravity(gravity(alignHorizontal, alignVertical = alignment));
   }

   public void BackgroundColor(int argb) {
      view.setBackgroundColor(argb);
   }
}
