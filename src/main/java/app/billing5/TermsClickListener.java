/*
 * Opens the terms-and-conditions page when a link in the level-pay bottom sheet is clicked. It
 * looks up the selected utility's config on a background executor, takes its terms URL, and
 * launches the in-app browser with the localized terms title from the bottom sheet's view.
 */
package app.billing5;

import android.content.Context;
import android.view.View;

import app.account.AppConfig;
import app.address.UtilityQuery;
import logging.ErrorLogger;
import app.metrics.codec.ResourceUtils;
import app.text.LinkSpan;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class TermsClickListener implements LinkSpan.OnLinkClickListener {

    public final LevelPayBottomSheet bottomSheetView;

    public TermsClickListener(LevelPayBottomSheet levelPayBottomSheet) {
        bottomSheetView = levelPayBottomSheet;
    }

    @Override
    public void onLinkClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");

        // The title is read on the click thread and captured by the later browser launch.
        String title = ResourceUtils.getResourceText(R.string.ML_CONNECTME_Lbl_Terms);
        SharedUser sharedUser = SharedUser.instance;
        int selectedUtilityId = SharedUser.getSelectedUtilityId();
        UtilityQuery utilityQuery = new UtilityQuery(selectedUtilityId, 1);
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        // The lookup runs on its own single-thread executor; its result is read on that executor
        // too, and the browser is opened back on the main thread.
        Future submit = newSingleThreadExecutor.submit(utilityQuery);
        // The single-thread executor runs tasks in submission order, so this task starts only
        // after the query task and get() returns its finished result.
        newSingleThreadExecutor.execute(() -> {
            AppConfig appConfig = null;
            try {
                appConfig = (AppConfig) submit.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
            }
            AppConfig appConfig2 = appConfig;
            String url = "";
            String termsUrl;
            // A missing config and a null terms URL both leave the URL as the empty string.
            if (appConfig2 != null && (termsUrl = appConfig2.getTermsAndCondition()) != null) {
                url = termsUrl;
            }
            String termsLink = url;
            bottomSheetView.bottomSheetView.post(() -> {
                SCMBrowserActivity.SCMBrowserLauncher sCMBrowserLauncher = SCMBrowserActivity.launcher;
                Context context = bottomSheetView.bottomSheetView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "bottomSheetView.context");
                SCMBrowserActivity.SCMBrowserLauncher.launch(context, termsLink, title, false, false, false, null, null, null, 1016);
            });
        });
        // shutdown() only stops new submissions; the already submitted tasks still run to
        // completion.
        newSingleThreadExecutor.shutdown();
    }
}
