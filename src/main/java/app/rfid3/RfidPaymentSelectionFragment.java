/*
 * Shows the payment gateway step of the RFID flow, whose layout offers one gateway card and a next
 * button. The view is bound by hand in onCreateView. onViewCreated wires the card and the button
 * to click dispatchers, runs the card's listener once in code, and then makes the card
 * unclickable. The toolbar carries a back action and the gateway-selection title, and execute
 * reapplies it. When the parent fragment implements LifecycleCallbacks, its page callback is kept;
 * when the view is destroyed, the binding is released and pending selections are cleared.
 */
package app.rfid3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;

import app.base2.BasePickerFragment;

import app.base2.ToolbarViews;

import app.callback2.Callback;

import app.callbacks2.LifecycleCallbacks;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;
import com.pelnelio.tatapower.databinding.RfidPaymentSelectionBinding;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class RfidPaymentSelectionFragment extends BasePickerFragment implements Callback {
    public static final int DEFAULT_STATE = 0;
    public RfidPaymentSelectionBinding binding;
    /**
     * This raw map is emptied both on view destruction and in clearViewCache; nothing in this
     * class adds entries to it.
     */
    public LinkedHashMap pendingSelections = new LinkedHashMap<>();
    public LifecycleCallbacks callback;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Whenever the parent implements LifecycleCallbacks, getPageCallback must return a
        // non-null value, because the check throws otherwise. Without such a parent, callback
        // stays unset.
        if (getParentFragment() instanceof LifecycleCallbacks) {
            LifecycleCallbacks pageCallback = getPageCallback();
            Intrinsics.checkNotNull(pageCallback);
            this.callback = pageCallback;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.em_rfid_payment_selection_fragment, container, false);
        // i always holds the id of the view currently being looked up, so after a failed lookup it
        // names the missing view in the exception below.
        int i = R.id.btnNext;
        SCMButton btnNext = (SCMButton) ViewBindings.findChildViewById(view, R.id.btnNext);
        if (btnNext != null) {
            i = R.id.cvTataPay;
            CardView cvTataPay = (CardView) ViewBindings.findChildViewById(view, R.id.cvTataPay);
            if (cvTataPay != null) {
                i = R.id.ivTataPay;
                AppCompatImageView ivTataPay = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivTataPay);
                if (ivTataPay != null) {
                    i = R.id.rbTataPay;
                    SCMRadioButton rbTataPay = (SCMRadioButton) ViewBindings.findChildViewById(view, R.id.rbTataPay);
                    if (rbTataPay != null) {
                        // All four children were found, so the binding is built with the inflated
                        // layout as its root.
                        this.binding = new RfidPaymentSelectionBinding((RelativeLayout) view, btnNext, cvTataPay, ivTataPay, rbTataPay);
                        RelativeLayout bind = this.binding.root;
                        Intrinsics.checkNotNullExpressionValue(bind, "binding.root");
                        return bind;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        // Reaching this line means one lookup returned null. For example, a layout without btnNext
        // throws with that id's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Views are not held past view destruction; any later use of binding finds null until
        // onCreateView runs again.
        this.binding = null;
        this.pendingSelections.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RfidPaymentSelectionBinding bind = this.binding;
        Intrinsics.checkNotNull(bind);
        // The dispatcher codes pick the behaviour inside the shared ClickDispatcher classes. The
        // card's dispatcher receives the binding, and the button's receives the fragment.
        bind.cvTataPay.setOnClickListener(new app.ui.ClickDispatcher(bind, 25));
        bind.btnNext.setOnClickListener(new app.brameza.ClickDispatcher(this, 20));
        RfidPaymentSelectionBinding bind2 = this.binding;
        Intrinsics.checkNotNull(bind2);
        // The card's listener runs once programmatically before taps are disabled, since
        // callOnClick ignores the clickable flag. setClickable(false) must come after
        // setOnClickListener, because setting a listener makes the view clickable again.
        bind2.cvTataPay.callOnClick();
        RfidPaymentSelectionBinding bind3 = this.binding;
        Intrinsics.checkNotNull(bind3);
        bind3.cvTataPay.setClickable(false);
    }

    @Override
    public final void execute() {
        applyHeader();
    }

    @Override
    public final void clearViewCache() {
        this.pendingSelections.clear();
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        ToolbarViews.ToolbarConfig cfg = new ToolbarViews.ToolbarConfig();
        String backIcon = this.getString(R.string.scm_pointed_arrow_back);
        Intrinsics.checkNotNullExpressionValue(backIcon, "getString(R.string.scm_pointed_arrow_back)");
        app.dispatch.ClickDispatcher backListener = new app.dispatch.ClickDispatcher(this, 21);
        String backText = this.getMlString(R.string.ML_Back);
        // The back icon, its dispatcher with code 21 and the ML_Back label go on the left; the
        // other numbers are passed to the helper as they stand.
        ToolbarViews.ToolbarConfig.withLeftIcon(cfg, backIcon, backListener, 1, backText, 0, 16);
        ToolbarViews.ToolbarConfig.withCenterText(cfg, this.getMlString(R.string.ML_Select_Payment_GateWay));
        // The same localized string serves as both the visible title and the toolbar description.
        ToolbarViews.ToolbarConfig.withToolbarDescription(cfg, this.getMlString(R.string.ML_Select_Payment_GateWay));
        return cfg;
    }
}
