package app.station.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.SegmentedGroup;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;

/**
 * The views of layout/em_welteren_homepersona_fragment.xml (the charge form of WelteRenPersonaFragment), as that
 * fragment looks them up; the root is passed twice, as root and as container.
 */
public final class ChargeForm implements ViewBinding {
    public final RelativeLayout root;
    public final SCMButton btnCalculate;
    public final SCMButton btnContinue;
    public final SCMButton btnDismiss;
    public final SCMButton btnNext;
    public final ChipGroup cgChargeUnits;
    public final ChipGroup cgTime;
    /**
     * The chip fields are in alphabetical order, not by amount: Fifteen, Five, OneHour,
     * OneHrThirty, Ten, Thirty. Position says nothing about size.
     */
    public final Chip chipFifteenkWh;
    public final Chip chipFivekWh;
    public final Chip chipOneHour;
    public final Chip chipOneHrThirty;
    public final Chip chipTenkWh;
    public final Chip chipThirty;
    /**
     * container is its own parameter. It is the same layout as root only when the caller passes
     * root again here.
     */
    public final RelativeLayout container;
    public final CardView cvChargerInfo;
    public final CardView cvRepeatSession;
    public final ExSCMEditText edtChargeTypeValue;
    public final ExSCMEditText edtHours;
    public final ExSCMEditText edtMins;
    public final AppCompatImageView ivCharger;
    public final LinearLayout llDuration;
    public final SCMRadioButton rbUnits;
    public final SegmentedGroup segmentChargeType;
    public final SCMTextView tvChargerInfo;
    public final SCMTextView tvChargerStandard;
    public final SCMTextView tvEstimatedTimeValue;
    public final SCMTextView tvEstimatedUnitsValue;
    public final SCMTextView tvRepeatSessionDesc;

    /**
     * Twenty-eight arguments are assigned in parameter order. Six Chip, four SCMButton, three
     * ExSCMEditText and four SCMTextView share types, so a swapped argument still compiles but
     * wires the wrong chip or button.
     */
    public ChargeForm(RelativeLayout root, SCMButton btnCalculate, SCMButton btnContinue, SCMButton btnDismiss, SCMButton btnNext, ChipGroup cgChargeUnits, ChipGroup cgTime, Chip chipFifteenkWh, Chip chipFivekWh, Chip chipOneHour, Chip chipOneHrThirty, Chip chipTenkWh, Chip chipThirty, RelativeLayout container, CardView cvChargerInfo, CardView cvRepeatSession, ExSCMEditText edtChargeTypeValue, ExSCMEditText edtHours, ExSCMEditText edtMins, AppCompatImageView ivCharger, LinearLayout llDuration, SCMRadioButton rbUnits, SegmentedGroup segmentChargeType, SCMTextView tvChargerInfo, SCMTextView tvChargerStandard, SCMTextView tvEstimatedTimeValue, SCMTextView tvEstimatedUnitsValue, SCMTextView tvRepeatSessionDesc) {
        this.root = root;
        this.btnCalculate = btnCalculate;
        this.btnContinue = btnContinue;
        this.btnDismiss = btnDismiss;
        this.btnNext = btnNext;
        this.cgChargeUnits = cgChargeUnits;
        this.cgTime = cgTime;
        this.chipFifteenkWh = chipFifteenkWh;
        this.chipFivekWh = chipFivekWh;
        this.chipOneHour = chipOneHour;
        this.chipOneHrThirty = chipOneHrThirty;
        this.chipTenkWh = chipTenkWh;
        this.chipThirty = chipThirty;
        this.container = container;
        this.cvChargerInfo = cvChargerInfo;
        this.cvRepeatSession = cvRepeatSession;
        this.edtChargeTypeValue = edtChargeTypeValue;
        this.edtHours = edtHours;
        this.edtMins = edtMins;
        this.ivCharger = ivCharger;
        this.llDuration = llDuration;
        this.rbUnits = rbUnits;
        this.segmentChargeType = segmentChargeType;
        this.tvChargerInfo = tvChargerInfo;
        this.tvChargerStandard = tvChargerStandard;
        this.tvEstimatedTimeValue = tvEstimatedTimeValue;
        this.tvEstimatedUnitsValue = tvEstimatedUnitsValue;
        this.tvRepeatSessionDesc = tvRepeatSessionDesc;
    }

    /**
     * ViewBinding declares getRoot as returning View. Narrowing the return type to RelativeLayout
     * is a legal covariant override, so callers of this class get the layout type without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
