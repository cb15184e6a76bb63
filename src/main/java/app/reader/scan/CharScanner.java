package app.reader.scan;

public final class CharScanner {

   /**
    * Index of the next char; next() moves it on by one.
    */
   public int pos = 0;
   public final String source;

   public CharScanner(String str) {
      this.source = str;
   }

   // Returns the next char, or -1 once the source is used up.
   public final int next() {
      return this.source.length() == this.pos ? -1 : this.source.charAt(this.pos++);
   }
}
