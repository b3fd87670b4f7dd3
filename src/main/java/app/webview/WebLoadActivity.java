/*
 * Hosts a WebView that loads a URL from the launch intent, under a toolbar titled from the same
 * intent. onCreate reads both extras, configures the WebView settings and attaches a
 * CardWebViewClient. That client reads title and closes this activity once a clicked link's page
 * finishes. onCreate then loads the URL, or finishes with RESULT_CANCELED when no URL was
 * supplied. Views are looked up through a per-instance cache.
 */
package app.webview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.base2.BaseActivity;
import app.base2.ToolbarViews;
import app.util2.AppUtils;

public final class WebLoadActivity extends BaseActivity {

    /**
     * Maps view ids to views already found, for the life of this activity.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public static final Companion Companion = new Companion();

    /**
     * Stays empty when no extras arrive. CardWebViewClient compares it against the
     * use-different-card label.
     */
    public String title = "";

    public String launchUrl = "";

    @Override
    public final void onBackPressed() {
        // Back always reports RESULT_CANCELED to the caller. onCreate reuses this path to close
        // the screen when no URL is given.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_scmbrowser);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys yield empty strings rather than null, so hasValue below sees an empty
            // launchUrl.
            String string = extras.getString("com.pelnelio.scm.KEY_LAUNCH_URL", "");
            launchUrl = string;
            String string2 = extras.getString("com.pelnelio.scm.KEY_TITLE", "");
            title = string2;
        }

        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        WebSettings settings1 = null;
        if (webView != null) {
            settings1 = webView.getSettings();
        }
        WebSettings settings;
        settings = settings1;

        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }
        if (settings != null) {
            settings.setDomStorageEnabled(true);
        }
        if (settings != null) {
            settings.setLoadsImagesAutomatically(true);
        }
        if (settings != null) {
            settings.setLoadWithOverviewMode(true);
        }
        if (settings != null) {
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
        }
        if (settings != null) {
            settings.setBuiltInZoomControls(false);
        }
        if (settings != null) {
            settings.setSupportZoom(false);
        }
        if (settings != null) {
            settings.setAllowFileAccess(false);
        }
        if (settings != null) {
            settings.setUseWideViewPort(true);
        }
        if (settings != null) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }

        WebView webBrowser = (WebView) _$_findCachedViewById(R.id.webView);
        if (webBrowser != null) {
            webBrowser.setWebViewClient(new CardWebViewClient(this));
        }

        WebView webBrowser1 = (WebView) _$_findCachedViewById(R.id.webView);
        // Unlike the other lookups, this one has no null check, so onCreate requires the layout to
        // contain R.id.webView.
        webBrowser1.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        boolean hasValue = AppUtils.hasValue(launchUrl);


        if (hasValue) {
            WebView webView2 = (WebView) _$_findCachedViewById(R.id.webView);
            if (webView2 != null) {
                webView2.loadUrl(launchUrl);
            }
        } else {
            // A missing URL closes the screen at once with RESULT_CANCELED.
            onBackPressed();
        }

    }

    @Override
    public final void onReset() {
    }

    /**
     * Returns the cached view for the id, or finds it with findViewById and caches it. A view that
     * is not found is not cached, so it is looked up again on the next call.
     */
    public final View _$_findCachedViewById(int i) {
        Map<Integer, View> map = viewCache;
        View view = map.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }


    @Override
    public final ToolbarViews.ToolbarConfig getToolbarConfig() {
        // The toolbar shows whatever title holds when this is called, which is the empty string if
        // no title extra was given.
        ToolbarViews.ToolbarConfig config = createToolbar(title);
        ToolbarViews.ToolbarConfig.withDefaultMargin(config);
        return config;
    }

    @Override
    public final void onRefresh() {
    }

    public static final class Companion {
    }



}
