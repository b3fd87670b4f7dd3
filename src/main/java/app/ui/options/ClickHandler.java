/*
 * Click handler for ItemSelectionDialogFragment with two actions chosen by the constructor's type.
 * Type 0 calls e1() on the fragment and then its resultListener, if one is set. Any other type
 * loads the settings for the user's utility type and takes the terms-and-conditions URL from them.
 * It then opens that URL in the in-app browser under the Terms label.
 */
package app.ui.options;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import app.account.AppConfig;
import labels.LabelProvider;
import logging.ErrorLogger;
import app.address.UtilityQuery;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ClickHandler implements View.OnClickListener {
    public final ItemSelectionDialogFragment fragment;
    public final int type;

    public ClickHandler(ItemSelectionDialogFragment itemSelectionDialogFragment, int i) {
        this.type = i;
        this.fragment = itemSelectionDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ItemSelectionDialogFragment itemSelectionDialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(itemSelectionDialogFragment, "this$0");
                itemSelectionDialogFragment.e1();
                BackPressedCallback backPressedCallback = itemSelectionDialogFragment.resultListener;
                if (backPressedCallback != null) {
                    backPressedCallback.onBackPressed();
                }
                return;
            default:
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SharedUser sharedUser = SharedUser.instance;
                int utilityTypeId = SharedUser.getUtilityTypeId();
                UtilityQuery settingsLoader = new UtilityQuery(utilityTypeId, 1);
                // Loads the settings on a worker thread and waits for them to get the terms URL.
                ExecutorService service = Executors.newSingleThreadExecutor();
                Future future = service.submit(settingsLoader);
                service.shutdown();
                Object result;
                try {
                    // future.get() blocks the clicking thread until the settings load completes or
                    // fails.
                    result = future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                    result = null;
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                    // An interruption or a failed load is logged and treated the same as missing
                    // settings.
                    result = null;
                }
                AppConfig settings = (AppConfig) result;
                String termsUrl;
                // With no settings or no terms value, the browser is opened with an empty URL.
                if (settings == null || (termsUrl = settings.getTermsAndCondition()) == null) {
                    termsUrl = "";
                }
                SCMBrowserActivity.SCMBrowserLauncher companion = SCMBrowserActivity.launcher;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                SCMBrowserActivity.SCMBrowserLauncher.launch(context, termsUrl, LabelProvider.getLabel(R.string.ML_CONNECTME_Lbl_Terms), false, false, false,
                        null, null, null, 1016);
                return;
        }
    }
}
