/*
 * Drives the WebLoadActivity WebView. Each clicked link is loaded in the same WebView and flagged.
 * After that, any page finish closes the activity, unless its title is the localized
 * use-different-card label. The progress bar is shown on page start and hidden on finish.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMProgressBar;
import com.pelnelio.tatapower.R;

import app.util2.AppUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CardWebViewClient extends WebViewClient {
    public final WebLoadActivity activity;
    /**
     * Only ever set to true in this class, so after the first clicked link every later page finish
     * closes the activity.
     */
    public boolean urlLoaded;

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The application instance must be available here
        Intrinsics.checkNotNull(GlobalAccess.instance);
        SCMProgressBar progressBar = (SCMProgressBar) activity._$_findCachedViewById(R.id.progressBar);
        if (progressBar != null) {
            AppUtils.setGone(progressBar);
        }
        boolean hasValue = AppUtils.hasValue(url);
        if (hasValue) {
            Intrinsics.checkNotNull(url);
        }
        // Close once a navigated page has finished, unless this screen is for using a different card
        if (!StringsKt.equals(this.activity.title, this.activity.getLocalizedString(R.string.ML_Use_different_card), true)) {
            boolean loaded = this.urlLoaded;
            if (loaded) {
                this.activity.finish();
            }
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        SCMProgressBar progressBar = (SCMProgressBar) activity._$_findCachedViewById(R.id.progressBar);
        if (progressBar != null) {
            AppUtils.showView(progressBar);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps the navigation inside this WebView, and
        // marks that a clicked link has loaded.
        view.loadUrl(url);
        this.urlLoaded = true;
        return true;
    }

    public CardWebViewClient(WebLoadActivity activity) {
        this.activity = activity;
    }
}
