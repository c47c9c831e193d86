// Stand-in for the App Inventor components runtime's EventDispatcher: which component names each form
// handles an event for, and the delivery of a fired event to them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EventDispatcher {
   private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registry = new HashMap<>();

   public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
      registry.computeIfAbsent(form, f -> new HashMap<>()).computeIfAbsent(eventName, e -> new HashSet<>()).add(componentName);
   }

   public static void unregisterEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
      Set<String> names = registry.getOrDefault(form, Map.of()).get(eventName);
      if (names != null) {
         names.remove(componentName);
      }
   }

   // Offers the event to every name registered for it on the component's form; true when one handled it.
   public static boolean dispatchEvent(Component component, String eventName, Object... args) {
      HandlesEventDispatching form = component.getDispatchDelegate();
      Set<String> names = registry.getOrDefault(form, Map.of()).get(eventName);
      boolean handled = false;
      for (String componentName : names == null ? new ArrayList<String>() : new ArrayList<>(names)) {
         handled |= form.dispatchEvent(component, componentName, eventName, args);
      }
      return handled;
   }

   public static String makeFullEventName(String componentName, String eventName) {
      return componentName + "$" + eventName;
   }
}
