package app.welteren;

import android.os.Parcelable;

/**
 * A tariff of a charger connector as the tariff and offer lists show it (see TariffDetails).
 */
public abstract class TariffItem implements Parcelable {

    public abstract String getId();

    public abstract String getTariffLabel();

    public abstract String getPrice();

    public abstract String getRate();

    public abstract String getTypeOfTariff();

    public abstract String getUserGroup();

    public abstract boolean isEnabled();

    /** The same values under the names the tariff records use. */
    public String getTariffId() {
        return getId();
    }

    public String getUserGroupList() {
        return getUserGroup();
    }

    public String getType() {
        return getTypeOfTariff();
    }

    /** The tariff of the default user group, listed first and chosen unless the user picks another. */
    public boolean isSelected() {
        return isEnabled();
    }
}
