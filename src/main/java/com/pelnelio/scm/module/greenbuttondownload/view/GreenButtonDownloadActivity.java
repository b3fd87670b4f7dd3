/*
 * Host screen for GreenButtonDownloadFragment. onCreate settles on a module id, taking it from the
 * launch extras or falling back to "GREEN_BUTTOON_DOWNLOAD", then dispatches it on first creation
 * only. onEvent adds the fragment only for that exact id, so any other id leaves the container
 * empty.
 */
package com.pelnelio.scm.module.greenbuttondownload.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.usage.meter.GreenButtonDownloadFragment;
import app.util2.CommonHelper;

public class GreenButtonDownloadActivity extends BaseActivity implements EventListener {
    public static final GreenButtonDownloadCompanion Companion = new GreenButtonDownloadCompanion();

    public GreenButtonDownloadActivity() {
        super();
        new LinkedHashMap<>();
    }

    public static final class GreenButtonDownloadCompanion {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_common);
        Bundle extras = getIntent().getExtras();
        String moduleId = null;
        if (extras != null) {
            // Bundle.getString returns the default both when the key is missing and when it maps
            // to null, so this only stays null when extras itself is null.
            String string = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", "GREEN_BUTTOON_DOWNLOAD");
            if (string != null) {
                moduleId = string;
            }
        }
        String defaultModuleId = "GREEN_BUTTOON_DOWNLOAD";
        // Covers an Intent without extras, where the block above never ran.
        if (moduleId == null) {
            moduleId = defaultModuleId;
        }
        Intent intent = getIntent();
        if (bundle == null) {
            onEvent(moduleId, intent != null ? intent.getExtras() : null);
        }
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        if ("GREEN_BUTTOON_DOWNLOAD".equals(moduleId)) {
            CommonHelper.Utils utils = CommonHelper.helper;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Fragment fragment = new GreenButtonDownloadFragment();
            // A null bundle leaves the fragment without arguments rather than with an empty
            // Bundle.
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            // The two flags differ from the other screens, where both are true; here the first is
            // false.
            utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "GreenButtonDownloadFragment", false, true);
        }
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }
}
