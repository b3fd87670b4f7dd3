package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.tatapower.R;

/** The views of layout/em_welteren_fragment.xml: the charge-now screen (WelteRenFragment). */
public final class FragmentWelteRenBinding implements ViewBinding {
    public final View root;
    public final LinearLayout rootLayout;
    public final SCMTextView tvChargerName;
    public final RelativeLayout rlRepeatSession;
    public final SCMTextView tvRepeatSession;
    public final RadioGroup rgChargeType;
    public final SCMRadioButton rbAmount;
    public final SCMRadioButton rbUnits;
    public final ExSCMEditText edtAmount;
    public final ChipGroup cgAmount;
    public final Chip chipAmount100, chipAmount200, chipAmount300, chipAmount400;
    public final ExSCMEditText edtUnits;
    public final ChipGroup cgUnits;
    public final Chip chipUnits5, chipUnits10, chipUnits15, chipUnits20;
    public final SCMButton btnCalculate;
    public final SCMTextView tvEstimatedAmount, tvEstimatedUnits, tvEstimatedTime, tvEnergyCharge, tvServiceCharge, tvTaxes, tvTotalPayable;
    public final LinearLayout llSelectedWallet;
    public final SCMTextView tvSelectedWallet;
    public final LinearLayout llBookingDetails;
    public final SCMButton btnStartCharging;

    /**
     * Every view is looked up once, at construction. A layout lacking any of these ids fails here
     * rather than at first use.
     */
    private FragmentWelteRenBinding(View root) {
        this.root = root;
        rootLayout = find(root, R.id.rootLayout);
        tvChargerName = find(root, R.id.tvChargerName);
        rlRepeatSession = find(root, R.id.rlRepeatSession);
        tvRepeatSession = find(root, R.id.tvRepeatSession);
        rgChargeType = find(root, R.id.rgChargeType);
        rbAmount = find(root, R.id.rbAmount);
        rbUnits = find(root, R.id.rbUnits);
        edtAmount = find(root, R.id.edtAmount);
        cgAmount = find(root, R.id.cgAmount);
        chipAmount100 = find(root, R.id.chipAmount100);
        chipAmount200 = find(root, R.id.chipAmount200);
        chipAmount300 = find(root, R.id.chipAmount300);
        chipAmount400 = find(root, R.id.chipAmount400);
        edtUnits = find(root, R.id.edtUnits);
        cgUnits = find(root, R.id.cgUnits);
        chipUnits5 = find(root, R.id.chipUnits5);
        chipUnits10 = find(root, R.id.chipUnits10);
        chipUnits15 = find(root, R.id.chipUnits15);
        chipUnits20 = find(root, R.id.chipUnits20);
        btnCalculate = find(root, R.id.btnCalculate);
        tvEstimatedAmount = find(root, R.id.tvEstimatedAmount);
        tvEstimatedUnits = find(root, R.id.tvEstimatedUnits);
        tvEstimatedTime = find(root, R.id.tvEstimatedTime);
        tvEnergyCharge = find(root, R.id.tvEnergyCharge);
        tvServiceCharge = find(root, R.id.tvServiceCharge);
        tvTaxes = find(root, R.id.tvTaxes);
        tvTotalPayable = find(root, R.id.tvTotalPayable);
        llSelectedWallet = find(root, R.id.llSelectedWallet);
        tvSelectedWallet = find(root, R.id.tvSelectedWallet);
        llBookingDetails = find(root, R.id.llBookingDetails);
        btnStartCharging = find(root, R.id.btnStartCharging);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentWelteRenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply the layout params. The view
        // is then added by hand below, so it is never added twice.
        View view = inflater.inflate(R.layout.em_welteren_fragment, parent, false);
        // With attachToParent true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentWelteRenBinding(view);
    }

    /**
     * T comes from the field being assigned. A view of another type therefore throws
     * ClassCastException at that assignment, not inside this method.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // The message names the resource entry of the missing id. getResourceName throws
            // Resources.NotFoundException if the id is not a resource at all.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
