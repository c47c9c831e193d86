// Stand-in for the YAIL runtime (com.google.youngandroid.runtime) that the generated screens call:
// setting designer properties with YAIL's coercions, and applying YAIL primitives. The live-preview
// companion, a host program that does not run here, is never attached: *this-is-the-repl* stays false
// and the members that only serve it refuse.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class runtime {
   public static final runtime $instance = new runtime();
   public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
   public static Object $Stthis$Mnform$St;

   public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         Form.switchForm(args[0].toString());
         return Values.empty;
      }
   };

   public static final Procedure close$Mnscreen = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         Form.finishActivity();
         return Values.empty;
      }
   };

   // The module body: its definitions are this class's static fields, so a run has nothing left to do.
   public void run() {
   }

   public static void initRuntime() {
      setThisForm();
   }

   public static void setThisForm() {
      $Stthis$Mnform$St = Form.getActiveForm();
   }

   // Sets a property of the component bound under that name in the current form: the value is coerced
   // to the YAIL type, then to what the setter of the property's name takes.
   public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
      Object target = lookup(component);
      Object coerced = coerce(value, type);
      if (coerced == null) {
         throw new YailRuntimeError("Property setter " + property + " was expecting a " + type + " value but got " + value, "Property Setter");
      }
      for (Method setter : target.getClass().getMethods()) {
         if (setter.getName().equals(property.toString()) && setter.getParameterCount() == 1) {
            Class<?> parameter = setter.getParameterTypes()[0];
            Object argument = coerced instanceof Number && parameter.isPrimitive()
                  ? parameter == int.class ? (Object)((Number)coerced).intValue() : (Object)((Number)coerced).floatValue()
                  : coerced;
            return invoke(setter, target, argument);
         }
      }
      throw new YailRuntimeError(component + " has no property " + property, "Property Setter");
   }

   // Reads a property of the component bound under that name in the current form.
   public static Object getProperty$1(Object component, Object property) {
      Object target = lookup(component);
      try {
         return invoke(target.getClass().getMethod(property.toString()), target);
      } catch (NoSuchMethodException e) {
         throw new YailRuntimeError(component + " has no property " + property, "Property Getter");
      }
   }

   // Applies a primitive to the arguments, each coerced to its type in argTypes.
   public static Object callYailPrimitive(Object prim, Object args, Object argTypes, Object name) throws Throwable {
      Object[] values = ((LList)args).toArray();
      Object[] types = ((LList)argTypes).toArray();
      for (int i = 0; i < values.length; i++) {
         Object coerced = coerce(values[i], types[i]);
         if (coerced == null) {
            throw new YailRuntimeError("The operation " + name + " cannot accept the arguments: " + Arrays.toString(values), "Bad arguments to " + name);
         }
         values[i] = coerced;
      }
      return ((Procedure)prim).applyN(values);
   }

   public static Object addComponentWithinRepl(Object container, Object type, Object name, Object initThunk) {
      throw new UnsupportedOperationException("the live-preview companion does not run here");
   }

   public static void addToCurrentFormEnvironment(Symbol name, Object value) {
      throw new UnsupportedOperationException("the live-preview companion does not run here");
   }

   // A YAIL value as the type names it (number, text, boolean, else as it is), or null when it is not one.
   static Object coerce(Object value, Object type) {
      switch (type.toString()) {
      case "number":
         if (value instanceof Number || !(value instanceof CharSequence)) {
            return value instanceof Number ? value : null;
         }
         try {
            return IntNum.make(Long.parseLong(value.toString().trim()));
         } catch (NumberFormatException notInteger) {
            try {
               return Double.valueOf(value.toString().trim());
            } catch (NumberFormatException notNumber) {
               return null;
            }
         }
      case "text":
         return value == null ? null : value.toString();
      case "boolean":
         return value instanceof Boolean ? value : null;
      // Lists, components, instants and other types pass unchecked here, while YAIL's own
      // coercions reject a mismatch.
      default:
         return value;
      }
   }

   static Object lookup(Object component) {
      if (!(component instanceof Symbol)) {
         return component;
      }
      try {
         Object form = $Stthis$Mnform$St;
         return ((Environment)form.getClass().getField("form$Mnenvironment").get(form)).get((Symbol)component);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   static Object invoke(Method method, Object target, Object... args) {
      try {
         Object result = method.invoke(target, args);
         return method.getReturnType() == void.class ? Values.empty : result;
      } catch (InvocationTargetException e) {
         throw e.getCause() instanceof RuntimeException ? (RuntimeException)e.getCause() : new RuntimeException(e.getCause());
      } catch (IllegalAccessException e) {
         throw new IllegalStateException(e);
      }
   }
}
