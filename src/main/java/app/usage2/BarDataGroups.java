package app.usage2;

import java.util.ArrayList;

import markers.ConstructorMarker;

/**
 * Holds the groups of bars for a grouped chart.
 */
public final class BarDataGroups {
   public final ArrayList<BarDataBuilder> barGroups;

   public BarDataGroups(ArrayList barGroups, ConstructorMarker marker) {
      this.barGroups = barGroups;
   }
}
