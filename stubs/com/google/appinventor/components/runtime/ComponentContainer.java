// Stand-in for the App Inventor components runtime's ComponentContainer: what visible components are
// placed in.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.View;

public interface ComponentContainer {
   Activity $context();

   Form $form();

   void $add(View view);
}
