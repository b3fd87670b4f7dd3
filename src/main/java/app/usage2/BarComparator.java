/*
 * Abstract comparator for chart entries that orders them by the entries' own compareTo. Subclasses
 * supply each bar's numeric value and may override its color and label.
 */
package app.usage2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public abstract class BarComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      ChartEntry firstEntry = (ChartEntry)first;
      ChartEntry secondEntry = (ChartEntry)second;
      // If either argument is null the pair compares as equal instead of throwing.
      return firstEntry != null && secondEntry != null ? firstEntry.compareTo(secondEntry) : 0;
   }

   public abstract float getBarValue(ChartEntry entry);

   public int getColor(ChartEntry entry) {
      return -65536;
   }

   public String getLabel(ChartEntry entry) {
      Intrinsics.checkNotNullParameter(entry, "o1");
      return entry.toString();
   }
}
