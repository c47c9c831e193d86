// Stand-in for the App Inventor components runtime's Button: an Android button that fires Click when
// tapped. Shape: 0 default, 1 rounded, 2 rectangle, 3 oval; colours are ARGB.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public class Button extends AndroidViewComponent {
   private final GradientDrawable background = new GradientDrawable();

   public Button(ComponentContainer container) {
      super(container, new android.widget.Button(container.$context()));
      view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
   }

   public void BackgroundColor(int argb) {
      background.setColor(argb);
      view.setBackground(background);
   }

   public void Shape(int shape) {
      // Shape 0 draws the same plain rectangle as shape 2 here, whereas App Inventor's default
      // shape keeps the platform's own button background.
      background.setShape(shape == 3 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
      background.setCornerRadius(shape == 1 ? 20 : 0);
      view.setBackground(background);
   }

   public void FontBold(boolean bold) {
      ((TextView)view).setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
   }

   public void FontSize(float size) {
      ((TextView)view).setTextSize(size);
   }

   public void Text(String text) {
      ((TextView)view).setText(text);
   }

   public void TextColor(int argb) {
      ((TextView)view).setTextColor(argb);
   }
}
