/*
 * Static helpers for the account notification screens, driven by feature flags and the signed-in
 * user. Two static fields are set once when the class loads: the quiet-hours flag and a shared,
 * initially empty time-zone list. `buildUserInfo` assembles a `NotificationSettings` from the
 * selected service address and the stored login profile. The four `is...Enabled` checks each
 * require a non-null module id but answer purely from one flag.
 */
package app.account4;

import app.address.ServiceAddressHelper;
import app.maintenance.UserProfile;
import app.util2.AppUtils;
import app.account.UtilityAccount;
import app.features.FeatureFlags;
import com.pelnelio.scm.application.utils.SharedUser;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MyAccountUtils {
    /**
     * Read once at class initialization, so a flag that changes later is not seen until the
     * process restarts.
     */
    public static final boolean quietHoursEnabled;
    /**
     * One mutable list shared by every caller; it starts empty and holds whatever other code adds.
     */
    public static final ArrayList<TimeZoneInfo> timeZones;
    public static final MyAccountUtils INSTANCE = null;

    static {
        quietHoursEnabled = FeatureFlags.isEnabled("MyAccount.QuiteHours");
        timeZones = new ArrayList<>(0);
    }

    public static final NotificationSettings buildUserInfo() {
        NotificationSettings notificationSettings = new NotificationSettings();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        String str;
        // With no selected address, or no account number on it, the account id becomes "" rather
        // than null.
        if (selectedAddress == null || (str = selectedAddress.getUtilityAccountNumber()) == null) {
            str = "";
        }
        notificationSettings.accountId = str;
        SharedUser sharedUser = SharedUser.INSTANCE;
        UserProfile loginData = SharedUser.getLoginData();
        // A missing login profile passes null to `parseLongOrZero` instead of failing here.
        notificationSettings.settingId = AppUtils.parseLongOrZero(loginData != null ? loginData.userId : null);
        UserProfile loginData2 = SharedUser.getLoginData();
        UserProfile loginData3;
        String str2;
        // Falls back to "Android" when the profile has no platform value
        if (!AppUtils.hasValue(loginData2 != null ? loginData2.platform : null)
                || (loginData3 = SharedUser.getLoginData()) == null || (str2 = loginData3.platform) == null) {
            str2 = "Android";
        }
        notificationSettings.title = str2;
        // The timestamp is always left empty by this builder.
        notificationSettings.timestamp = "";
        return notificationSettings;
    }

    public static final boolean isEmailSettingEnabled(String str) {
        // `moduleId` is only checked for null; the answer depends solely on the
        // "MyAccount.Settings.Email" flag, read on every call.
        Intrinsics.checkNotNullParameter(str, "moduleId");
        return FeatureFlags.isEnabled("MyAccount.Settings.Email");
    }

    public static final boolean isIvrSettingEnabled(String str) {
        Intrinsics.checkNotNullParameter(str, "moduleId");
        return FeatureFlags.isEnabled("MyAccount.Settings.IVR");
    }

    public static final boolean isTextSettingEnabled(String str) {
        Intrinsics.checkNotNullParameter(str, "moduleId");
        return FeatureFlags.isEnabled("MyAccount.Settings.Text");
    }

    public static final boolean isWhatsappEnabled(String str) {
        Intrinsics.checkNotNullParameter(str, "moduleId");
        return FeatureFlags.isEnabled("Notification.Whatsapp");
    }
}
