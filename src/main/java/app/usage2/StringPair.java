package app.usage2;

/**
 * Mutable label and value strings, both starting empty rather than null.
 */
public final class StringPair {
   public String label = "";
   public String value = "";
}
