/*
 * Holds an immutable value object for a usage figure shown at the top of a screen, with
 * value-based equals, hashCode and toString over all eight fields. The constructor takes a bit
 * mask that swaps chosen arguments for defaults. Equality and hashing both compare the doubles by
 * their bit patterns, so the two stay consistent.
 */
package app.usage2;

import app.core.GeneralUtils;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.StringBuilderFactory;

public final class UsageTopValueItem {

    public final String title;
    public final double usageCharges;
    public final double usageValue;
    public final String usageUnit;
    public final String colorCode;
    public final boolean showInfoIcon;
    public final String informationText;
    public final int uptoDecimalPlace;

    /**
     * Bit 0x20 forces showInfoIcon to false, bit 0x40 forces informationText to empty, and bit
     * 0x80 forces uptoDecimalPlace to 2. Other bits have no effect here. Example: mask 0xE0
     * applies all three defaults.
     */
    public UsageTopValueItem(String title, double usageCharges, double usageValue, String usageUnit, String colorCode, boolean showInfoIcon, String informationText, int uptoDecimalPlace, int defaultsMask) {
        // Set bits of defaultsMask replace the matching argument with its default value.
        boolean infoIconShown;
        String emptyText = "";
        // The mask is applied before the null checks, so a null informationText passes when bit
        // 0x40 is set.
        if ((defaultsMask & 0x20) != 0) {
            infoIconShown = false;
        } else {
            infoIconShown = showInfoIcon;
        }
        if ((defaultsMask & 0x40) != 0) {
            informationText = emptyText;
        }
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(colorCode, "colorCode");
        Intrinsics.checkNotNullParameter(informationText, "informationText");
        this.title = title;
        this.usageCharges = usageCharges;
        this.usageValue = usageValue;
        this.usageUnit = usageUnit;
        this.colorCode = colorCode;
        this.showInfoIcon = infoIconShown;
        this.informationText = informationText;
        // The decimal-place default is applied last, so the argument is ignored whenever bit 0x80
        // is set.
        this.uptoDecimalPlace = (defaultsMask & 0x80) != 0 ? 2 : uptoDecimalPlace;
    }

    @Override
    public int hashCode() {
        // The title hash is the seed; each next field is mixed in with a multiplier of 31.
        int titleHash = this.title.hashCode() * 31;
        long chargesBits = Double.doubleToLongBits(this.usageCharges);
        long valueBits = Double.doubleToLongBits(this.usageValue);
        // Each double is folded to an int as XOR of its high and low 32 bits: 1.0 has bits
        // 0x3FF0000000000000, which fold to 0x3FF00000, and 0.0 folds to 0.
        int hash = GeneralUtils.hashCombine(this.usageUnit,
                ((titleHash + (int) (chargesBits ^ chargesBits >>> 32)) * 31
                        + (int) (valueBits ^ valueBits >>> 32)) * 31, 31);
        hash = GeneralUtils.hashCombine(this.colorCode, hash, 31);
        // The boolean adds 1 or 0 before the next multiply.
        hash = (hash + (this.showInfoIcon ? 1 : 0)) * 31;
        return GeneralUtils.hashCombine(this.informationText, hash, 31) + this.uptoDecimalPlace;
    }

    @Override
    public String toString() {
        // Prints each field as name=value in declaration order, separated by commas and closed
        // with a parenthesis.
        StringBuilder x = StringBuilderFactory.create("UsageTopValueDataItem(title=");
        x.append(this.title);
        x.append(", usageCharges=");
        x.append(this.usageCharges);
        x.append(", usageValue=");
        x.append(this.usageValue);
        x.append(", usageUnit=");
        x.append(this.usageUnit);
        x.append(", colorCode=");
        x.append(this.colorCode);
        x.append(", showInfoIcon=");
        x.append(this.showInfoIcon);
        x.append(", informationText=");
        x.append(this.informationText);
        x.append(", uptoDecimalPlace=");
        x.append(this.uptoDecimalPlace);
        x.append(')');
        return x.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsageTopValueItem)) {
            return false;
        }
        UsageTopValueItem other = (UsageTopValueItem) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN, and 0.0 as different from -0.0, which matches
        // the bit-based hash.
        if (Double.compare(this.usageCharges, other.usageCharges) != 0) {
            return false;
        }
        if (Double.compare(this.usageValue, other.usageValue) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usageUnit, other.usageUnit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorCode, other.colorCode)) {
            return false;
        }
        if (this.showInfoIcon != other.showInfoIcon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.informationText, other.informationText)) {
            return false;
        }
        return this.uptoDecimalPlace == other.uptoDecimalPlace;
    }

}
