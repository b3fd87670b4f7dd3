/*
 * Mutable holder for a list of chart entries plus legend and value-display flags. addBar appends
 * and returns the builder, so calls can be chained.
 */
package app.usage2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BarDataBuilder {
   public final ArrayList<ChartEntry> bars;
   public boolean showLegend;
   public boolean showValues;

   /**
    * Keeps the caller's list reference, so added bars are visible through it; both flags start
    * true.
    */
   public BarDataBuilder(ArrayList bars, DefaultConstructorMarker marker) {
      this.bars = bars;
      this.showLegend = true;
      this.showValues = true;
   }

   public final BarDataBuilder addBar(ChartEntry scmBars) {
      Intrinsics.checkNotNullParameter(scmBars, "scmBars");
      this.bars.add(scmBars);
      return this;
   }

   public final void setTitle(String title) {
      Intrinsics.checkNotNullParameter(title, "<set-?>");
   }
}
