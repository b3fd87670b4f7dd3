/*
 * Shows a full-screen dialog that cannot be cancelled, with a status icon tinted in the
 * maintenance colour and a retry button. onCreate sets the theme, onCreateView inflates the
 * no-connection layout, and onViewCreated styles the icon and attaches the button's click
 * listener. viewCache holds views that were looked up between onViewCreated and onDestroyView,
 * which clears it.
 */
package app.maintenance.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import app.base2.BaseDialogFragment;
import app.contactsupport.ClickDispatcher;
import app.drawable.DrawableBuilder;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NoConnectionDialogFragment extends BaseDialogFragment {
    public static final Companion COMPANION = new Companion();
    /**
     * Callback for a retry; MaintenanceRetryListener is one implementation, rerunning a
     * maintenance dialog's status check.
     */
    public RetryListener retryListener;
    /**
     * Maps a boxed view id to its view; emptied in onDestroyView so a recreated view does not
     * reuse views of the old layout.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    public static final class Companion {
    }

    public interface RetryListener {
        void onRetry();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment's normal style, themed with the app theme.
        setStyle(0, R.style.AppTheme);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and taps outside leave the dialog open.
            dialog.setCancelable(false);
        }
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Fills the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_no_connection_dialog, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DrawableBuilder drawableBuilder = new DrawableBuilder();
        drawableBuilder.params.shape = 1;
        Context context = GlobalAccess.Companion.getContext();
        int color = androidx.core.content.ContextCompat.getColor(context, R.color.maintenance);
        drawableBuilder.params.solidColor = color;
        Drawable drawable = drawableBuilder.build();
        // Look the status icon up through the view cache, filling it on a miss.
        LinkedHashMap linkedHashMap = this.viewCache;
        // The key is boxed to Integer, matching how entries are stored.
        Integer key = R.id.icStatus;
        View cachedView = (View) linkedHashMap.get(key);
        if (cachedView == null) {
            View rootView = getView();
            if (rootView != null) {
                cachedView = rootView.findViewById(R.id.icStatus);
                // Only views actually found are stored, so a miss is searched again on the next
                // lookup.
                if (cachedView != null) {
                    linkedHashMap.put(key, cachedView);
                }
            }
        }
        IconTextView iconTextView = (IconTextView) cachedView;
        if (iconTextView != null) {
            iconTextView.setBackground(drawable);
        }
        // The button is found on the passed view without the cache.
        Button button = (Button) view.findViewById(R.id.btnRetry);
        if (button != null) {
            button.setOnClickListener(new ClickDispatcher(view, this, 23));
        }
    }
}
