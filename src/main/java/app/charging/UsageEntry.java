package app.charging;

import app.account.UserProfile;
import app.immutable.ProfileManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One profile's EV usage in a period (one item of the all-profiles usage): sessions, money spent,
 * discount, charging time and energy, with the profile's name.
 */
public final class UsageEntry {
    public static final Companion Companion = new Companion();

    /** The names of the user's profiles, by profile id, that entries are labelled with. */
    public static final ProfileNames filterHolder = new ProfileNames();

    /**
     * Every field starts as the empty string, not null, so a value that is never set reads as "".
     */
    public String organizationName = "";
    public String noOfChargingSessions = "";
    public String profileId = "";
    public String moneySpent = "";
    public String time = "";
    public String consumedKwh = "";
    public String discountAvailed = "";
    public String profileName = "";

    public static final class Companion {
    }

    /** The energy consumed, in kWh, as sent. */
    public final String getValue() {
        // Returned unparsed; a caller needing a number has to parse it and handle the empty
        // default.
        return consumedKwh;
    }

    public final String getName() {
        return profileName;
    }

    /** The label the entry is shown under: its profile's name. */
    public final String getLabel() {
        // Same value as getName: both return profileName.
        return profileName;
    }

    public static final class ProfileNames {
        /** Profile id to profile name, for the profiles the user holds now. */
        public final Map<String, String> getFilterSelection() {
            // A LinkedHashMap keeps the order in which ProfileManager returns profiles. A repeated
            // profile id keeps its first position but takes the last label.
            Map<String, String> names = new LinkedHashMap<>();
            // Built anew on each call, so it reflects the profiles held at the time of the call.
            for (UserProfile profile : ProfileManager.INSTANCE.getProfiles()) {
                names.put(profile.getProfileId(), profile.getProfileLabel());
            }
            return names;
        }
    }
}
