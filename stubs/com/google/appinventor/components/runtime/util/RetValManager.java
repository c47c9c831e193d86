// Stand-in for the App Inventor components runtime's RetValManager: keeps the errors that the
// live-preview companion, which does not run here, would fetch.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

public class RetValManager {
   private static final List<String> errors = new ArrayList<>();

   public static synchronized void sendError(String error) {
      errors.add(error);
   }
}
