// Stand-in for Kawa's gnu.mapping.SimpleSymbol: a symbol interned by its name.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
   private static final ConcurrentHashMap<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

   public SimpleSymbol(String name) {
      super(name);
   }

   public static SimpleSymbol valueOf(String name) {
      return interned.computeIfAbsent(name, SimpleSymbol::new);
   }

   // The one symbol of this name, so that symbols of the same name are ==.
   public Object readResolve() {
      return interned.computeIfAbsent(name, n -> this);
   }
}
