/*
 * Receives an incoming link, opens the matching app module through ModuleNavigator, and then
 * finishes without showing a screen of its own. Routing happens only when the intent extras carry
 * a com.pelnelio.scm.DYNAMIC_LINK value that AppUtils.hasValue accepts after trimming. In that
 * case the module is chosen from the last path segment of the intent's data URI, and the whole URI
 * text is checked separately for a payment action.
 */
package com.pelnelio.scm.module.deeplink;

import kotlin.text.StringsKt;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.SharedHelpers;

import androidx.appcompat.app.AppCompatActivity;

import app.billing5.PayBillFragment;
import app.outage2.OutageFragment;
import app.usage6.UsageTabsFragment;
import app.util2.AppUtils;
import app.util2.ModuleNavigator;

import java.util.LinkedHashMap;


public final class DeeplinkActivity extends AppCompatActivity {
    public static final Companion companion = new Companion();

    public DeeplinkActivity() {
        new LinkedHashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String str;
        Uri data;
        String uri;
        Uri data2;
        String uri2;
        Bundle extras;
        super.onCreate(bundle);
        // Start-up message with the incoming link; it is not used further.
        StringBuilder message = SharedHelpers.builderOf("OnCreate: ");
        Intent intent = getIntent();
        // The data URI is read as text; it is null when there is no intent or no data.
        uri = (intent == null || (data = intent.getData()) == null) ? null : data.toString();
        message.append(AppUtils.trimToEmpty(uri));
        Intent intent2 = getIntent();
        uri2 = (intent2 == null || (data2 = intent2.getData()) == null) ? null : data2.toString();
        // The same URI text is kept here as the input for both routing checks below.
        String trimToEmpty = AppUtils.trimToEmpty(uri2);
        Intent intent3 = getIntent();
        if (!(intent3 == null || (extras = intent3.getExtras()) == null)) {
            // With the empty-string default, a missing key or a null value yields "" rather than
            // null.
            str = extras.getString("com.pelnelio.scm.DYNAMIC_LINK", "");
        } else {
            str = null;
        }
        if (AppUtils.hasValue(AppUtils.trimToEmpty(str))) {
            // The lower-cased last path segment selects the module. For example, a data URI ending
            // in /Usage gives "usage" and opens USAGE_SNAPSHOT with the back arrow enabled. A
            // query string is not part of the path, so it doesn't affect the choice.
            String lowerCase = AppUtils.trimToEmpty(Uri.parse(trimToEmpty).getLastPathSegment()).toLowerCase();
            switch (lowerCase) {
                case "autopay":
                    ModuleNavigator.INSTANCE.openModule(this, "BILLING_AUTO_PAY", null);
                    break;
                case "bills":
                    ModuleNavigator.INSTANCE.openModule(this, "BILLING_HISTORY", null);
                    break;
                // Both payment words open Pay_Bill with an empty, non-null bundle.
                case "paynow":
                case "payment":
                    ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
                    PayBillFragment.Companion payBillCompanion = PayBillFragment.Companion;
                    moduleNavigator.openModule(this, "Pay_Bill", new Bundle());
                    break;
                // The three outage words share one destination with identical arguments.
                case "alert-center":
                case "gas-outages":
                case "power-outages":
                    ModuleNavigator moduleNavigator2 = ModuleNavigator.INSTANCE;
                    OutageFragment.Tabs outageCompanion = OutageFragment.Tabs;
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("IS_ENABLE_BACK_ARROW", true);
                    moduleNavigator2.openModule(this, "OUTAGE", bundle2);
                    break;
                case "profile":
                    ModuleNavigator.INSTANCE.openModule(this, "MY_PROFILE", null);
                    break;
                case "service":
                    ModuleNavigator.INSTANCE.openModule(this, "SERVICES", null);
                    break;
                case "usage":
                    ModuleNavigator moduleNavigator3 = ModuleNavigator.INSTANCE;
                    UsageTabsFragment.Companion usageCompanion = UsageTabsFragment.Companion;
                    Bundle bundle3 = new Bundle();
                    bundle3.putBoolean("IS_ENABLE_BACK_ARROW", true);
                    moduleNavigator3.openModule(this, "USAGE_SNAPSHOT", bundle3);
                    break;
                // An unmatched segment opens nothing here, but the payment check below can still
                // apply.
                default:
                    break;
            }
            // Runs after the switch whatever its outcome, so a link whose segment already opened a
            // module and whose text also contains this fixed action string opens Pay_Bill as well.
            // The match is case-sensitive.
            if (StringsKt.contains(trimToEmpty, "make-payment-check.action?CSRF_TOKEN=CSRF_TOKEN_PLACEHOLDER", false)) {
                ModuleNavigator moduleNavigator4 = ModuleNavigator.INSTANCE;
                PayBillFragment.Companion payBillCompanion2 = PayBillFragment.Companion;
                moduleNavigator4.openModule(this, "Pay_Bill", new Bundle());
            }
        }
        // Always finishes, whether or not a module was opened, so this activity does not stay in
        // the back stack.
        finish();
    }

    public static final class Companion {
    }
}
