package app.station.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup;
import com.pelnelio.scm.application.widget.monthdatepicker.views.MonthPicker;
import com.pelnelio.tatapower.R;

/**
 * Holds the views of the usage filter sheet (layout usage_settings).
 */
public final class UsageSettingsBinding {
    public final View root;
    public final LinearLayout llSelectedMeter;
    public final SCMTextView lblSelectMeter;
    public final SCMTextView txtSelectedMeter;
    public final IconTextView icRightArrow;
    public final RadioGroup segmentGroup;
    public final SCMRadioButton rbUsageUnitType1;
    public final SCMRadioButton rbUsageUnitType2;
    public final SCMRadioButton rbUsageUnitType3;
    public final SCMTextView selectPeriodTv;
    public final FlexBoxRadioGroup rgDuration;
    public final SCMRadioButton rbMonth;
    public final SCMRadioButton rbBiMonthly;
    public final SCMRadioButton rbSeasonal;
    public final SCMRadioButton rbDay;
    public final SCMRadioButton rbHour;
    public final SCMRadioButton rbMinute;
    public final CalendarView calendarView;
    public final MonthPicker monthPicker;
    public final Section netusageDivider;
    public final SCMSwitchButton swNetUsage;
    public final Section weatherDivider;
    public final SCMSwitchButton swWeather;
    public final RelativeLayout rlInverterPlantLayout;
    public final Section llInverterPlant;
    public final SCMSwitchButton swtInverterPlant;

    /**
     * Plain findViewById is used, so an ID missing from the layout leaves its field null instead
     * of failing here.
     */
    private UsageSettingsBinding(View view) {
        this.root = view;
        this.llSelectedMeter = view.findViewById(R.id.llSelectedMeter);
        this.lblSelectMeter = view.findViewById(R.id.lblSelectMeter);
        this.txtSelectedMeter = view.findViewById(R.id.txtSelectedMeter);
        this.icRightArrow = view.findViewById(R.id.icRightArrow);
        this.segmentGroup = view.findViewById(R.id.segmentGroup);
        this.rbUsageUnitType1 = view.findViewById(R.id.rbUsageUnitType1);
        this.rbUsageUnitType2 = view.findViewById(R.id.rbUsageUnitType2);
        this.rbUsageUnitType3 = view.findViewById(R.id.rbUsageUnitType3);
        this.selectPeriodTv = view.findViewById(R.id.selectPeriodTv);
        this.rgDuration = view.findViewById(R.id.rgDuration);
        this.rbMonth = view.findViewById(R.id.rbMonth);
        this.rbBiMonthly = view.findViewById(R.id.rbBiMonthly);
        this.rbSeasonal = view.findViewById(R.id.rbSeasonal);
        this.rbDay = view.findViewById(R.id.rbDay);
        this.rbHour = view.findViewById(R.id.rbHour);
        this.rbMinute = view.findViewById(R.id.rbMinute);
        this.calendarView = view.findViewById(R.id.calendarView);
        this.monthPicker = view.findViewById(R.id.monthPicker);
        // Included parts are wrapped in Section to reach their root. Section does not check its
        // argument, so a missing include gives a Section whose root is null, not a null field.
        this.netusageDivider = new Section(view.findViewById(R.id.netusageDivider));
        this.swNetUsage = view.findViewById(R.id.swNetUsage);
        this.weatherDivider = new Section(view.findViewById(R.id.weatherDivider));
        this.swWeather = view.findViewById(R.id.swWeather);
        this.rlInverterPlantLayout = view.findViewById(R.id.rlInverterPlantLayout);
        this.llInverterPlant = new Section(view.findViewById(R.id.llInverterPlant));
        this.swtInverterPlant = view.findViewById(R.id.swtInverterPlant);
    }

    public View getRoot() {
        return root;
    }

    public static UsageSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so root is always the inflated
        // layout and never the parent. With attachToParent true, parent must be non-null or
        // addView throws a NullPointerException.
        View view = inflater.inflate(R.layout.usage_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new UsageSettingsBinding(view);
    }

    /** An included part of the sheet (a divider or the inverter plant row), reached through its root. */
    public static final class Section {
        public final View root;

        /**
         * Package-private, so only code in this package builds a Section.
         */
        Section(View root) {
            this.root = root;
        }
    }
}
