/*
 * Link span that opens the usage FAQ page in the in-app browser. On click, if a network is
 * available, it runs a UtilityQuery for the selected utility on a single-thread executor and waits
 * for the AppConfig it returns. It then takes the FAQ address from that config and launches
 * SCMBrowserActivity titled "Usage FAQ". The link text is drawn in the current theme color.
 */
package app.usage6;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.account.AppConfig;
import app.address.UtilityQuery;
import logging.ErrorLogger;
import app.util2.AppUtils;
import app.util2.ThemeUtils;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class FaqClickableSpan extends ClickableSpan {
    public final UsageChartFragment3 fragment;
    public final String title;

    public FaqClickableSpan(UsageChartFragment3 rv) {
        this.fragment = rv;
        this.title = "Usage FAQ";
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "textView");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "textView.context");
        // With no network available, the click does nothing.
        if (AppUtils.isNetworkAvailable(context)) {
            int utilityId = SharedUser.getSelectedUtilityId();
            UtilityQuery utilityQuery = new UtilityQuery(utilityId, 1);
            // Loads the utility configuration on a worker thread and waits for it
            ExecutorService service = Executors.newSingleThreadExecutor();
            Future future = service.submit(utilityQuery);
            // shutdown lets the already submitted query finish and only refuses new tasks, so the
            // executor's thread ends once the query returns.
            service.shutdown();
            Object result;
            try {
                // get blocks the clicking thread until the query completes. A failed or
                // interrupted query is logged and treated as if no config was returned.
                result = future.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
                result = null;
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
                result = null;
            }
            AppConfig appConfig = (AppConfig) result;
            String str;
            // A missing config or FAQ value becomes an empty address, and the browser is launched
            // anyway.
            if (appConfig == null || (str = appConfig.getFaq()) == null) {
                str = "";
            }
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            SCMBrowserActivity.SCMBrowserLauncher.launch$default(requireActivity, str, this.title, false, false, false, null, null, null, 1016);
        }
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        super.updateDrawState(textPaint);
        // Color.parseColor throws IllegalArgumentException if the theme color string cannot be
        // parsed.
        textPaint.setColor(Color.parseColor(ThemeUtils.instance.getThemeColor()));
    }
}
