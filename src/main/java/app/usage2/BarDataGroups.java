/*
 * Holds a list of bar data builders, keeping the caller's list reference as given.
 */
package app.usage2;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BarDataGroups {
   public final ArrayList<BarDataBuilder> barGroups;

   public BarDataGroups(ArrayList barGroups, DefaultConstructorMarker marker) {
      this.barGroups = barGroups;
   }
}
