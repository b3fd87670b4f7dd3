/*
 * Holds three mutable strings, each starting empty rather than null.
 */
package app.common;

public final class TextTriple {

   public String first;
   public String second;
   public String third;

   public TextTriple() {
      this.first = "";
      this.second = "";
      this.third = "";
   }
}
