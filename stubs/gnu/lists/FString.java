// Stand-in for Kawa's gnu.lists.FString: a Scheme string.
package gnu.lists;

public class FString implements CharSequence {
   /**
    * Fixed text, unlike Kawa's mutable FString.
    */
   private final String text;

   public FString(CharSequence text) {
      this.text = text.toString();
   }

   public int length() {
      return text.length();
   }

   public char charAt(int index) {
      return text.charAt(index);
   }

   public CharSequence subSequence(int start, int end) {
      return new FString(text.subSequence(start, end));
   }

   @Override
   public String toString() {
      return text;
   }
}
