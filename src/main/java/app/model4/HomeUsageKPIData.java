/*
 * Immutable data for one usage KPI: a title, optional information text, a charge amount with its
 * unit, a decimal place count and an optional icon. The constructor takes a bit mask that
 * substitutes defaults for some arguments. Equality and hashing cover all seven fields.
 */
package app.model4;

import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class HomeUsageKPIData {
  public final String title;

  public final String information;

  public final double usageCharges;

  public final String usageUnit;

  public final int uptoDecimalPlace;

  public final boolean isShowInfo;

  public final Drawable drawable;

  // Bits of i select default values for the omitted arguments.
  public HomeUsageKPIData(String title, String information, double usageCharges, String usageUnit, Drawable drawable, int i) {
    // Bit 0x2 replaces information with an empty string; for example, i = 0x12 gives empty
    // information and two decimal places, and keeps the given drawable.
    if ((i & 2) != 0) {
      information = "";
    }

    // Decimal places are 2 only when bit 0x10 is set, and 0 otherwise.
    int decimalPlace = 0;
    if ((i & 0x10) != 0) {
      decimalPlace = 2;
    }

    Drawable icon = drawable;
    if ((i & 0x40) != 0) {
      icon = null;
    }
    this.title = title;
    this.information = information;
    this.usageCharges = usageCharges;
    this.usageUnit = usageUnit;
    this.uptoDecimalPlace = decimalPlace;
    // isShowInfo is false for every instance built here.
    this.isShowInfo = false;
    this.drawable = icon;
  }

  @Override
  public int hashCode() {
    int result = this.title.hashCode();
    result = result * 31 + this.information.hashCode();
    // XOR of the high and low halves of the double's bits, matching Double.hashCode, so values
    // equal under Double.compare hash alike.
    long bits = Double.doubleToLongBits(this.usageCharges);
    result = result * 31 + (int)(bits ^ bits >>> 32);
    result = result * 31 + this.usageUnit.hashCode();
    result = result * 31 + this.uptoDecimalPlace;
    result = result * 31 + (this.isShowInfo ? 1 : 0);
    return result * 31 + (this.drawable == null ? 0 : this.drawable.hashCode());
  }

  @Override
  public String toString() {
    return "HomeUsageKPIDataItem(title=" + this.title + ", information=" + this.information + ", usageCharges=" + this.usageCharges + ", usageUnit=" + this.usageUnit + ", uptoDecimalPlace=" + this.uptoDecimalPlace + ", isShowInfo=" + this.isShowInfo + ", drawable=" + this.drawable + ')';
  }

  @Override
  public boolean equals(Object p1) {
    if (this == p1) {
      return true;
    } else if (!(p1 instanceof HomeUsageKPIData)) {
      return false;
    } else {
      HomeUsageKPIData other = (HomeUsageKPIData)p1;
      if (!Intrinsics.areEqual(this.title, other.title)) {
        return false;
      } else if (!Intrinsics.areEqual(this.information, other.information)) {
        return false;
      } else if (Double.compare(this.usageCharges, other.usageCharges) != 0) {
        return false;
      } else if (!Intrinsics.areEqual(this.usageUnit, other.usageUnit)) {
        return false;
      } else if (this.uptoDecimalPlace != other.uptoDecimalPlace) {
        return false;
      } else if (this.isShowInfo != other.isShowInfo) {
        return false;
      } else {
        return Intrinsics.areEqual(this.drawable, other.drawable);
      }
    }
  }
}
