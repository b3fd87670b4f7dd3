/*
 * Hosts a DynamicFormFragment in a single-container layout and hands the launch intent's extras to
 * the fragment unchanged as its arguments. The nested factory builds those extras as a Bundle
 * under com.pelnelio.scm keys, applying defaults chosen by a bit mask. Back navigation is the
 * default except for pre-login visits to the ABOUT_MY_HOME or ABOUT_MY_BUSINESS modules, which
 * instead restart the dashboard on its HOME module in a fresh task.
 */
package com.pelnelio.scm.module.smart_form.view;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.forms.MeterReadingData;
import app.reading.DynamicFormFragment;
import app.util2.CommonHelper;

import com.pelnelio.scm.module.dashboard.view.DashboardActivity;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class GarvaVioActivity extends BaseActivity {
    public static final GarvaVioArgsFactory Companion = new GarvaVioArgsFactory();
    private LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public void onReset() {

    }

    @Override
    public void onRefresh() {

    }


    public static final class GarvaVioArgsFactory {
        // Bits of defaultsMask select the default value for the matching argument.
        public static Bundle buildArguments(String templateId, String templateName, boolean isPreLogin, String savedFormId, int promotionId, String topicType, int topicId, String subject, boolean isSavedForm, MeterReadingData meterDetails, int defaultsMask) {
            // Each bit replaces its argument with a fixed default before the null checks run: 4
            // isPreLogin false, 8 savedFormId "", 16 promotionId 0, 32 topicType "", 64 topicId 0,
            // 128 subject "", 256 isSavedForm false, 1024 meterDetails null. For example, a mask
            // of 24 (8 + 16) stores "" and 0 whatever was passed, and a null savedFormId then
            // passes its check.
            if ((defaultsMask & 4) != 0) {
                isPreLogin = false;
            }
            if ((defaultsMask & 8) != 0) {
                savedFormId = "";
            }
            if ((defaultsMask & 16) != 0) {
                promotionId = 0;
            }
            if ((defaultsMask & 32) != 0) {
                topicType = "";
            }
            if ((defaultsMask & 64) != 0) {
                topicId = 0;
            }
            if ((defaultsMask & 128) != 0) {
                subject = "";
            }
            boolean savedForm = (defaultsMask & 256) != 0 ? false : isSavedForm;
            // DISABLE_TOPIC has no parameter of its own and is true only when bit 512 is set.
            boolean disableTopic = (defaultsMask & 512) != 0;
            MeterReadingData meterReadingData = (defaultsMask & 1024) != 0 ? null : meterDetails;
            // templateId and templateName have no default bit, so callers must always pass them
            // non-null.
            Intrinsics.checkNotNullParameter(templateId, "templateId");
            Intrinsics.checkNotNullParameter(templateName, "templateName");
            Intrinsics.checkNotNullParameter(savedFormId, "savedFormId");
            Intrinsics.checkNotNullParameter(topicType, "topicType");
            Intrinsics.checkNotNullParameter(subject, "subject");
            Bundle bundle = new Bundle();
            bundle.putString("com.pelnelio.scm.TEMPLATE_ID", templateId);
            bundle.putString("com.pelnelio.scm.TEMPLATE_NAME", templateName);
            bundle.putBoolean("com.pelnelio.scm.IS_PRE_LOGIN", isPreLogin);
            bundle.putString("com.pelnelio.scm.SAVED_FORM_ID", savedFormId);
            bundle.putInt("com.pelnelio.scm.PROMOTION_ID", promotionId);
            bundle.putInt("com.pelnelio.scm.TOPIC_ID", topicId);
            bundle.putString("com.pelnelio.scm.TOPIC_TYPE", topicType);
            bundle.putString("com.pelnelio.scm.SUBJECT", subject);
            bundle.putBoolean("com.pelnelio.scm.SAVED_FORM", savedForm);
            bundle.putBoolean("com.pelnelio.scm.DISABLE_TOPIC", disableTopic);
            bundle.putParcelable("com.pelnelio.scm.METER_DETAILS", meterReadingData);
            return bundle;
        }

        private GarvaVioArgsFactory() {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
        Intent intent = getIntent();
        // A missing intent or missing extras leave the fragment without arguments rather than
        // failing.
        Bundle extras = intent != null ? intent.getExtras() : null;
        Fragment fragment = new DynamicFormFragment();
        if (extras != null) {
            fragment.setArguments(extras);
        }
        CommonHelper.Companion.showFragment(supportFragmentManager, fragment, "GarvaVioFragment");
    }

    @Override
    public void onBackPressed() {
        // IS_PRE_LOGIN is read back from the launch extras and defaults to false when the intent,
        // the extras or the key is absent.
        boolean isPreLogin = false;
        Intent intent = getIntent();
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                isPreLogin = extras.getBoolean("com.pelnelio.scm.IS_PRE_LOGIN", false);
            }
        }
        Intent moduleIntent = getIntent();
        String str = "DYNAMIC_FORM_CONNECT_ME";
        String moduleId = null;
        if (moduleIntent != null) {
            BaseBundle extras = moduleIntent.getExtras();
            if (extras != null) {
                // The module id defaults to "DYNAMIC_FORM_CONNECT_ME" when the key is missing, and
                // that id always takes the ordinary back path.
                moduleId = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", "DYNAMIC_FORM_CONNECT_ME");
            }
        }
        if (moduleId != null) {
            str = moduleId;
        }
        // For example, IS_PRE_LOGIN true with module "ABOUT_MY_HOME" skips this branch and opens
        // the dashboard, while IS_PRE_LOGIN false, or any other module, goes back normally.
        if (!isPreLogin || (!Intrinsics.areEqual(str, "ABOUT_MY_HOME") && !Intrinsics.areEqual(str, "ABOUT_MY_BUSINESS"))) {
            super.onBackPressed();
            return;
        }
        Intent dashboardIntent = new Intent(this, DashboardActivity.class);
        dashboardIntent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "HOME");
        // NEW_TASK with CLEAR_TASK makes the dashboard the root of a cleared task, and
        // finishAffinity then closes this activity and those beneath it in its affinity, so going
        // back from the dashboard cannot return to the form.
        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(dashboardIntent);
        finishAffinity();
    }
}
