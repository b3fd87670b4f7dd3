package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.tatapower.R;

/** The views of layout/em_payment_webview_fragment.xml: the payment gateway pages of the wallet (Paytm, BillDesk). */
public final class ConnectorItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final WebView webView;

    public ConnectorItemBinding(RelativeLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ConnectorItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.em_payment_webview_fragment, parent, false);
        WebView webView = ViewBindings.findChildViewById(view, R.id.webView);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.webView));
        }
        return new ConnectorItemBinding((RelativeLayout) view, webView);
    }
}
