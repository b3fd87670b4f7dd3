/*
 * Full-screen dialog fragment that reports a transaction result with a coloured status icon, a
 * title, a message and a done button. The view is inflated and bound in onCreateView. It is filled
 * in onViewCreated from fragment arguments, which override defaults of a green colour and a check
 * icon. onStart makes the dialog fill the window and stops it from being dismissed, and the
 * binding is released in onDestroy.
 */
package app.payment.ui;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base2.BaseDialogFragment;
import app.viewbinding.BindingHolder;
import app.metrics.codec.UiHelpers;
import app.drawable.DrawableBuilder;
import app.drawable.DrawableParams;
import app.brameza.ClickDispatcher;
import app.model.ActionCallback;
import app.util2.CommonHelper;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

public final class SuccessFragment extends BaseDialogFragment {
    /**
     * Set by onCreateView and cleared in onDestroy; onViewCreated dereferences it, so it must run
     * after a successful onCreateView.
     */
    public BindingHolder binding;
    public ActionCallback listener;
    public String statusIconCode;
    /**
     * Default background colour, replaced only when the arguments carry the status colour key.
     */
    public int statusColor = GlobalAccess.Companion.getAppContext().getColor(R.color.icon_color_green);
    public String transactionStatusLabel = "";
    public String transactionMessage = "";
    /**
     * Emptied by both clearCache and onDestroyView.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public static final Companion Companion = new Companion();

    public SuccessFragment() {
        // Default icon text, replaced only when the arguments carry the icon code key.
        this.statusIconCode = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_check,
                "GlobalAccess.getGlobalAp\u2026tring(R.string.scm_check)");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, with AppTheme applied as the dialog's theme.
        setStyle(0, R.style.AppTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.em_schedule_session_successful_fragment, container, false);

        // i always holds the id being looked up, so if any of the four views is absent the
        // exception below names that view; a missing tvMessage, for example, reports the resource
        // name of R.id.tvMessage.
        int i = R.id.btnDone;
        SCMButton sCMButton = (SCMButton) ViewBindings.findChildViewById(inflate, i);

        if (sCMButton != null) {
            i = R.id.icStatus;
            IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(inflate, i);
            if (iconTextView != null) {
                i = R.id.tvMessage;
                SCMTextView sCMTextView = (SCMTextView) ViewBindings.findChildViewById(inflate, i);
                if (sCMTextView != null) {
                    i = R.id.tvTitle;
                    SCMTextView sCMTextView2 = (SCMTextView) ViewBindings.findChildViewById(inflate, i);
                    if (sCMTextView2 != null) {
                        this.binding = new BindingHolder((ConstraintLayout) inflate, sCMButton, iconTextView, sCMTextView, sCMTextView2, 9);

                        ConstraintLayout root = (ConstraintLayout) this.binding.root;

                        return root;
                    }
                }
            }
        }

        String resourceName = inflate.getResources().getResourceName(i);
        // Reached only when a required view is missing, so the fragment fails here and never shows
        // a partial layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The binding survives onDestroyView and is dropped only when the fragment itself is
        // destroyed.
        this.binding = null;
    }


    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Both flags are set, so neither the back key nor a tap outside can close the dialog.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        // The layout is set here because the dialog and its window exist by onStart; MATCH_PARENT
        // in both directions makes it cover the screen.
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Without arguments all four fields keep their defaults. With arguments, a missing label
        // or message key resets that text to empty, while the colour and icon change only if their
        // keys exist.
        if (arguments != null) {
            if (arguments.containsKey("com.pelnelio.scm_STATUS_COLOR")) {
                this.statusColor = arguments.getInt("com.pelnelio.scm_STATUS_COLOR");
            }
            if (arguments.containsKey("com.pelnelio.scm_STATUS_ICON_CODE")) {
                String string = arguments.getString("com.pelnelio.scm_STATUS_ICON_CODE", this.statusIconCode);
                this.statusIconCode = string;
            }
            String string2 = arguments.getString("com.pelnelio.scm_TRANSACTION_STATUS_LABEL", "");
            this.transactionStatusLabel = string2;
            String string3 = arguments.getString("com.pelnelio.scm_TRANSACTION_MESSAGE", "");
            this.transactionMessage = string3;
        }
        DrawableBuilder drawableBuilder = new DrawableBuilder();
        DrawableParams drawableParams = drawableBuilder.config;
        drawableParams.shape = 1;
        // The status colour becomes the solid fill of the icon's background drawable, so it has to
        // be read after the arguments above.
        drawableParams.solidColor = this.statusColor;
        Drawable build = drawableBuilder.build();
        BindingHolder bindingHolder = this.binding;
        ((IconTextView) bindingHolder.secondView).setBackground(build);
        ((IconTextView) bindingHolder.secondView).setText(this.statusIconCode);
        ((SCMTextView) bindingHolder.thirdView).setText(CommonHelper.Companion.resolveText(this.transactionMessage));
        ((SCMTextView) bindingHolder.fourthView).setText(this.transactionStatusLabel);
        ((SCMButton) bindingHolder.firstView).setOnClickListener(new ClickDispatcher(this, 23));
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    public static final class Companion {
    }
}
