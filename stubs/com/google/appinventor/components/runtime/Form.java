// Stand-in for the App Inventor components runtime's Form: a screen, shown as an Android Activity. The
// generated screen builds its components in $define; events reach its dispatchEvent.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import java.lang.reflect.InvocationTargetException;

public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
   private static Form activeForm;
   private LinearLayout layout;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      activeForm = this;
      layout = new LinearLayout(this);
      layout.setOrientation(LinearLayout.VERTICAL);
      setContentView(layout);
      $define();
      EventDispatcher.dispatchEvent(this, "Initialize");
   }

   @Override
   protected void onResume() {
      super.onResume();
      activeForm = this;
   }

   public static Form getActiveForm() {
      return activeForm;
   }

   public abstract void $define();

   // Runs the component's Initialize method, for the components that have one.
   public void callInitialize(Object component) throws Throwable {
      try {
         component.getClass().getMethod("Initialize").invoke(component);
      } catch (NoSuchMethodException e) {
         // Nothing to initialize.
      } catch (InvocationTargetException e) {
         throw e.getCause();
      }
   }

   public void PermissionDenied(Component component, String functionName, String permissionName) {
      EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
   }

   // Starts the screen of that name, a class in this form's package.
   public static void switchForm(String screenName) {
      Form form = activeForm;
      form.startActivity(new Intent().setClassName(form, form.getClass().getPackage().getName() + "." + screenName));
   }

   // Closes the active screen, which returns to the screen that opened it.
   public static void finishActivity() {
      activeForm.finish();
   }

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return this;
   }

   @Override
   public Activity $context() {
      return this;
   }

   @Override
   public Form $form() {
      return this;
   }

   @Override
   public void $add(View view) {
      layout.addView(view);
   }

   public void AlignHorizontal(int alignment) {
      layout.setGravity(AndroidViewComponent.gravity(alignment, 1));
   }

   public void Title(String title) {
      setTitle(title);
   }

   public void TitleVisible(boolean visible) {
      ActionBar bar = getActionBar();
      if (bar != null) {
         if (visible) {
            bar.show();
         } else {
            bar.hide();
         }
      }
   }

   // AppName, Icon, PackageName, VersionCode and VersionName are read when the app is packed (the
   // manifest), so a running screen has nothing to change.
   public void AppName(String name) {
   }

   public void Icon(String path) {
   }

   public void PackageName(String name) {
   }

   public void VersionCode(int code) {
   }

   public void VersionName(String name) {
   }
}
