/*
 * Holds three typed values taken from a builder's r, s and t fields.
 */
package app.model2;

public final class RecognizerComponents {
   public final UserSettings first;
   public final CacheKey second;
   public final KeyHolder third;

   public RecognizerComponents(androidx.fragment.app.d0_2 builder) {
      // Each cast throws ClassCastException if the builder holds a non-null value of another type.
      this.first = (UserSettings) builder.r;
      this.second = (CacheKey) builder.s;
      this.third = (KeyHolder) builder.t;
   }
}
