// Stand-in for the App Inventor components runtime's AndroidViewComponent: a component shown as an
// Android view in its container. Sizes: -1 automatic (the default), -2 fill parent, other numbers pixels.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public abstract class AndroidViewComponent implements Component {
   protected final ComponentContainer container;
   protected final View view;

   protected AndroidViewComponent(ComponentContainer container, View view) {
      this.container = container;
      this.view = view;
      view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      container.$add(view);
   }

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return container.$form();
   }

   public void Width(int width) {
      view.getLayoutParams().width = size(width);
      view.requestLayout();
   }

   public void Height(int height) {
      view.getLayoutParams().height = size(height);
      view.requestLayout();
   }

   private static int size(int units) {
      // Percent sizes (-1000 and below) pass through as pixels here, unlike App Inventor.
      return units == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : units == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : units;
   }

   // App Inventor's alignments (1 left or top, 2 right or centre, 3 centre or bottom) as Android gravity.
   static int gravity(int horizontal, int vertical) {
      int[] horizontals = {android.view.Gravity.LEFT, android.view.Gravity.RIGHT, android.view.Gravity.CENTER_HORIZONTAL};
      int[] verticals = {android.view.Gravity.TOP, android.view.Gravity.CENTER_VERTICAL, android.view.Gravity.BOTTOM};
      return horizontals[horizontal - 1] | verticals[vertical - 1];
   }
}
