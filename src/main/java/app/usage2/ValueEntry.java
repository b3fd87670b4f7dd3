/*
 * Chart entry holding a double value, a label and a unit. Both getValue and compareTo narrow the
 * value to float, so ordering follows float precision.
 */
package app.usage2;

import kotlin.jvm.internal.Intrinsics;

public final class ValueEntry implements ChartEntry {
   public int index;
   public String label;
   public double value;
   public String unit;

   public ValueEntry(double value, String label, String unit) {
      this.value = value;
      this.label = label;
      this.unit = unit;
   }

   @Override
   public final int compareTo(ChartEntry other) {
      Intrinsics.checkNotNullParameter(other, "other");
      // Doubles that differ only beyond float precision become the same float and compare as
      // equal.
      return Float.compare((float)this.value, other.getValue());
   }

   @Override
   public final float getValue() {
      return (float)this.value;
   }
}
