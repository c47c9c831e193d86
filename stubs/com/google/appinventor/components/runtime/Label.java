// Stand-in for the App Inventor components runtime's Label: a text view.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.widget.TextView;

public class Label extends AndroidViewComponent {
   public Label(ComponentContainer container) {
      super(container, new TextView(container.$context()));
   }

   public void FontBold(boolean bold) {
      ((TextView)view).setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
   }

   public void FontSize(float size) {
      ((TextView)view).setTextSize(size);
   }

   public String Text() {
      return ((TextView)view).getText().toString();
   }

   public void Text(String text) {
      ((TextView)view).setText(text);
   }
}
