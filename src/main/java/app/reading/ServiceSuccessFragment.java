/*
 * Full-screen dialog that reports the outcome of a service request: a status icon on a coloured
 * background, a status label, the request id, a message and a done button. The constructor sets
 * defaults (green colour, check icon, localized Done label, empty texts), and onViewCreated
 * overrides them from the arguments bundle before binding each view. All view lookups go through
 * findViewCached, whose map is emptied in onDestroyView and clearCache so views from an old
 * hierarchy are not returned. Clicks on the done and copy buttons are handed to shared click
 * dispatchers.
 */
package app.reading;

import app.base2.BaseDialogFragment;
import app.clicks.ClickHandler;
import app.core.GeneralUtils;
import app.drawable.DrawableBuilder;
import app.drawable.DrawableParams;
import app.listeners.ClickDispatcher;
import app.metrics.codec.UiHelpers;
import app.model.ActionCallback;
import app.model2.AppUtils;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceSuccessFragment extends BaseDialogFragment {

    public static final Companion Companion = new Companion();

    public ActionCallback viewModel;
    /**
     * Colour int filling the status icon's background; replaced only when the arguments contain
     * the colour key.
     */
    public int statusColor;

    public String statusIconCode;

    public String transactionStatusLabel;

    public String transactionId;

    public String transactionMessage;

    public String actionLabel;

    /**
     * Maps view id to found view; entries are added only for views that exist.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public ServiceSuccessFragment() {
        GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
        this.statusColor = globalAccess.getGlobalAppContext().getColor(R.color.icon_color_green);
        String stringResource = GeneralUtils.getStringResource(globalAccess, R.string.scm_check, "GlobalAccess.getGlobalAp\u2026tring(R.string.scm_check)");
        this.statusIconCode = stringResource;
        this.transactionStatusLabel = "";
        this.transactionId = "";
        this.transactionMessage = "";
        this.actionLabel = AppUtils.getResourceText(R.string.ML_Common_Done);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the app theme.
        setStyle(0, R.style.AppTheme);
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Touching outside and pressing back both leave the dialog open, so it closes only
            // through its own controls.
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        // Stretches the window to fill the screen; skipped when there is no dialog or window yet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        IconTextView icStatus = (IconTextView) findViewCached(R.id.icStatus);
        // The icon's content description is the localized "Image" text lowered with the device's
        // default locale.
        String resourceText = AppUtils.getResourceText(R.string.ML_Image);
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String lowerCase = resourceText.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        icStatus.setContentDescription(lowerCase);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Colour and icon change only when their keys are present; the three texts fall back
            // to empty and the action label to its current value when a key is missing or maps to
            // null.
            if (arguments.containsKey("com.pelnelio.scm_STATUS_COLOR")) {
                this.statusColor = arguments.getInt("com.pelnelio.scm_STATUS_COLOR");
            }
            if (arguments.containsKey("com.pelnelio.scm_STATUS_ICON_CODE")) {
                String iconCode = arguments.getString("com.pelnelio.scm_STATUS_ICON_CODE", this.statusIconCode);
                Intrinsics.checkNotNullExpressionValue(iconCode, "bundle.getString(Success\u2026CON_CODE, statusIconCode)");
                this.statusIconCode = iconCode;
            }
            String statusLabel = arguments.getString("com.pelnelio.scm_TRANSACTION_STATUS_LABEL", "");
            Intrinsics.checkNotNullExpressionValue(statusLabel, "bundle.getString(Success\u2026SACTION_STATUS_LABEL, \"\")");
            this.transactionStatusLabel = statusLabel;
            String id = arguments.getString("com.pelnelio.scm_TRANSACTION_ID", "");
            Intrinsics.checkNotNullExpressionValue(id, "bundle.getString(Success\u2026t.KEY_TRANSACTION_ID, \"\")");
            this.transactionId = id;
            String message = arguments.getString("com.pelnelio.scm_TRANSACTION_MESSAGE", "");
            Intrinsics.checkNotNullExpressionValue(message, "bundle.getString(Success\u2026_TRANSACTION_MESSAGE, \"\")");
            this.transactionMessage = message;
            String label = arguments.getString("com.pelnelio.scm_ACTION_LABEL", this.actionLabel);
            Intrinsics.checkNotNullExpressionValue(label, "bundle.getString(Success\u2026CTION_LABEL, actionLabel)");
            this.actionLabel = label;
        }
        DrawableBuilder drawableBuilder = new DrawableBuilder();
        DrawableParams drawableParams = drawableBuilder.config;
        drawableParams.shape = 1;
        drawableParams.solidColor = this.statusColor;
        // A drawable filled with statusColor becomes the status icon's background.
        Drawable build = drawableBuilder.build();
        IconTextView statusIcon = (IconTextView) findViewCached(R.id.icStatus);
        if (statusIcon != null) {
            statusIcon.setBackground(build);
        }
        IconTextView statusIconText = (IconTextView) findViewCached(R.id.icStatus);
        if (statusIconText != null) {
            statusIconText.setText(this.statusIconCode);
        }
        SCMTextView statusView = (SCMTextView) findViewCached(R.id.tvStatus);
        if (statusView != null) {
            statusView.setText(this.transactionStatusLabel);
        }
        SCMTextView transactionIdView = (SCMTextView) findViewCached(R.id.tvTransactionID);
        if (transactionIdView != null) {
            // The request-id line is built in a StringBuilder from the localized label and the ":
            // " separator, then given transactionId and written to the view.
            StringBuilder builder = new StringBuilder();
            UiHelpers.appendIndexed(R.string.ML_Service_Request_ID, builder, ": ");
            UiHelpers.appendToSCMTextView(builder, this.transactionId, transactionIdView);
        }
        SCMTextView messageView = (SCMTextView) findViewCached(R.id.tvMessage);
        if (messageView != null) {
            messageView.setText(this.transactionMessage);
        }
        SCMButton doneButton = (SCMButton) findViewCached(R.id.btnDone);
        if (doneButton != null) {
            doneButton.setText(this.actionLabel);
        }
        SCMButton doneClickButton = (SCMButton) findViewCached(R.id.btnDone);
        if (doneClickButton != null) {
            // Done and copy clicks are routed to shared dispatcher classes, selected by their
            // second argument.
            doneClickButton.setOnClickListener(new ClickHandler(this, 25));
        }
        IconTextView copyButton = (IconTextView) findViewCached(R.id.btnCopyRequestId);
        if (copyButton != null) {
            copyButton.setOnClickListener(new ClickDispatcher(this, 20));
        }
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view for id; on a miss it searches the fragment's root view and caches a
     * hit. Misses are not cached, so a later call retries, and before onCreateView or after
     * onDestroyView the result is null.
     */
    public final View findViewCached(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        Object obj = linkedHashMap.get(Integer.valueOf(id));
        if (obj == null) {
            View view = getView();
            if (view != null) {
                View findViewById = view.findViewById(id);
                if (findViewById == null) {
                    return null;
                }
                linkedHashMap.put(Integer.valueOf(id), findViewById);
                obj = findViewById;
            } else {
                obj = null;
            }
        }
        return (View) obj;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared once the view is destroyed so a re-created view hierarchy is looked up afresh.
        this.viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(R.layout.fragment_service_success, viewGroup, false);
    }

    public static final class Companion {
    }
}
