/*
 * Shows a monthly budget screen. It loads a per-utility budget ceiling, sets up a manual amount
 * field and a slider capped at that ceiling, asks the view model for budget data, and draws a
 * grouped bar chart with a colour legend from the response. initViewModel must run before
 * observeViewModel binds its three LiveData streams and before onViewCreated requests the first
 * fetch. budgetData must be loaded before updateChart and populateLegend, which read the monthly
 * rows and colour codes from it. handleAction replays a fetch or a save by its action key, such as
 * when the retry callback fires. Views are looked up through an id cache that lives only as long
 * as the fragment's view.
 */
package app.billing5;

import logging.ErrorLogger;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.account.AppConfig;
import app.account.UtilityAccount;
import app.account.model.InputItem;
import app.account2.ClickDispatcher;
import app.address.UtilityQuery;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing4.BudgetUsage;
import app.billing4.Label;
import app.billing4.MyBudgetResponse;
import app.billing4.TextPair;
import app.clicks3.BudgetMarkerView;
import app.drawable.DrawableBuilder;
import app.drawable.DrawableParams;
import app.evcharging.FragmentObserver;
import app.evcharging.ResultObserver;
import app.model2.LocalizedStrings;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.DateUtils;
import app.validation.BaseValidator;
import app.validation2.PhoneNumberValidator;
import app.charts.scm.ScmValueFormatter;
import actions.SwitchingObserver;
import billing2.BudgetBillViewModel;
import viewmodel.BaseViewModel;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.slider.Slider;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * State lives in public fields that several methods read: budgetData drives updateChart and
 * populateLegend, maxAmount caps both input controls, and budgetMax has to be present before a
 * save can be replayed.
 */
public final class BudgetMyBillFragment extends BasePickerFragment {

    public static final Companion Companion = new Companion();

    /**
     * Set by initViewModel. Every method here that uses it checks it for null first, so a call
     * made before it is set does nothing.
     */
    public BudgetBillViewModel viewModel;

    /**
     * Wraps the manual-amount edit text with its hint, one validator and a digit filter sized from
     * maxAmount; built in onViewCreated.
     */
    public InputItem manualSetField;

    /**
     * Monthly budget ceiling read from the utility configuration in onViewCreated. It is 0 when
     * that lookup fails or returns nothing. It becomes the slider's upper bound, the digit filter
     * limit and the "$" label text.
     */
    public int maxAmount;

    /**
     * Must be non-null whenever handleAction replays a save, because it is null-checked there and
     * a null stops the save with an exception.
     */
    public Integer budgetMax;

    /**
     * Latest budget response. updateChart returns early when it, or its list of monthly rows, is
     * null or empty.
     */
    public MyBudgetResponse budgetData;
    /**
     * Both found through getView in onViewCreated, so each stays null if the view is not there
     * yet.
     */
    public Slider budgetSlider;
    public SCMCheckBox notificationCheckBox;
    /**
     * Maps each bar index to "MonthName Year" text built in updateChart, and is handed to
     * BudgetMarkerView along with the colour codes.
     */
    public HashMap<Integer, String> descriptions = new HashMap<>();
    /**
     * Month and year text pairs, one per bar index, inserted by updateChart at the bar's position.
     */
    public final ArrayList<TextPair> tableRows = new ArrayList<>();

    /**
     * Converts dp to pixels with the system display metrics and truncates toward zero. At density
     * 2.0, 12 dp gives 24 px and 10.4 dp gives 20 px.
     */
    public final int dpToPx(float d) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(displayMetrics, "getSystem().displayMetrics");
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, d, displayMetrics);
    }

    /**
     * Rebuilds the combined chart from budgetData. It collects three series per month, sets the Y
     * range from their largest value, and groups three bar sets per month. It then attaches a
     * marker, an accessibility description and the legend. The chart is left untouched when the
     * monthly list is null or empty.
     */
    public final void updateChart() {
        MyBudgetResponse myBudgetResponse = this.budgetData;
        ArrayList<BudgetUsage> usages = myBudgetResponse != null ? myBudgetResponse.budgetData : null;
        if (usages == null || usages.size() <= 0) {
            return;
        }
        ArrayList list = new ArrayList();
        double[] dArr = new double[usages.size()];
        ArrayList list2 = new ArrayList<>();
        double[] dArr2 = new double[usages.size()];
        ArrayList list3 = new ArrayList<>();
        double[] dArr3 = new double[usages.size()];
        int size = usages.size();
        // First pass: each month's budget goes into list, for the maximum below, and into dArr; a
        // null budget counts as 0.
        for (int i = 0; i < size; i++) {
            Float f = Float.valueOf(0.0f);
            if (!kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(usages.get(i).monthlyBudget), "")) {
                Double monthlyBudget = usages.get(i).monthlyBudget;
                if (monthlyBudget != null) {
                    f = Float.valueOf((float) monthlyBudget.doubleValue());
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(f);
                list.add(f);
                Double monthlyBudget2 = usages.get(i).monthlyBudget;
                dArr[i] = monthlyBudget2 != null ? monthlyBudget2.doubleValue() : 0.0d;
            }
        }
        int size2 = usages.size();
        for (int i2 = 0; i2 < size2; i2++) {
            Integer modValue = usages.get(i2).modValue;
            String str = "";
            String formatMonthName = null;
            if (modValue != null) {
                Integer yodValue = usages.get(i2).yodValue;
                // modValue is treated as a 1-based month and passed 0-based, so a modValue of 3 is
                // formatted as month index 2. A missing month or year leaves the name null, and
                // the left text becomes empty.
                formatMonthName = yodValue != null ? DateUtils.instance.formatMonthName(yodValue.intValue(), modValue.intValue() - 1) : null;
            }
            TextPair textPair = new TextPair();
            if (formatMonthName != null) {
                str = formatMonthName;
            }
            textPair.left = str;
            Integer num = usages.get(i2).yodValue;
            textPair.right = num != null ? num.toString() : "";
            // Inserted at position i2 so that row order follows the month order of the response.
            this.tableRows.add(i2, textPair);
            HashMap<Integer, String> hashMap = this.descriptions;
            // Keyed by the same index used as the bar's x value, so a bar entry and its
            // description share one key.
            Integer numValueOf = Integer.valueOf(i2);
            Integer num2 = usages.get(i2).modValue;
            String monthName = null;
            if (num2 != null) {
                Integer num3 = usages.get(i2).yodValue;
                monthName = num3 != null ? DateUtils.instance.formatMonthName(num3.intValue(), num2.intValue() - 1) : null;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(monthName);
            sb.append(' ');
            Integer num4 = usages.get(i2).yodValue;
            sb.append(num4 != null ? num4.toString() : null);
            hashMap.put(numValueOf, sb.toString());
        }
        int size3 = usages.size();
        // Zip-average values go to list3 and dArr2, and the next loop puts current usage into
        // list2 and dArr3; a null in either series counts as 0.
        for (int i3 = 0; i3 < size3; i3++) {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(usages.get(i3).zipConsumed), "")) {
                Double zipConsumed = usages.get(i3).zipConsumed;
                Float f2 = Float.valueOf(0.0f);
                if (zipConsumed != null) {
                    f2 = Float.valueOf((float) zipConsumed.doubleValue());
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(f2);
                list3.add(f2);
                Double zipConsumed2 = usages.get(i3).zipConsumed;
                dArr2[i3] = zipConsumed2 != null ? zipConsumed2.doubleValue() : 0.0d;
            }
        }
        int size4 = usages.size();
        for (int i4 = 0; i4 < size4; i4++) {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(usages.get(i4).currentConsumed), "")) {
                Double currentConsumed = usages.get(i4).currentConsumed;
                Float f3 = Float.valueOf(0.0f);
                if (currentConsumed != null) {
                    f3 = Float.valueOf((float) currentConsumed.doubleValue());
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(f3);
                list2.add(f3);
                Double currentConsumed2 = usages.get(i4).currentConsumed;
                dArr3[i4] = currentConsumed2 != null ? currentConsumed2.doubleValue() : 0.0d;
            }
        }
        Float fValueOf = (Float) Collections.max(list3);
        Float fValueOf2 = (Float) Collections.max(list);
        Float fValueOf3 = (Float) Collections.max(list2);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fValueOf, "zipMax");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fValueOf2, "monthlyMax");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fValueOf3, "currentConsumedMax");
        // The largest value across the three series sets the chart ceiling used just below.
        float fMax = Math.max(Math.max(fValueOf.floatValue(), fValueOf2.floatValue()), fValueOf3.floatValue());
        // Chart view id, reused for every cached lookup in the rest of this method.
        int i5 = com.pelnelio.tatapower.R.id.budgetMyBillChart;
        ((CombinedChart) _$_findCachedViewById(i5)).setDrawValueAboveBar(true);
        ((CombinedChart) _$_findCachedViewById(i5)).getDescription().setEnabled(false);
        ((CombinedChart) _$_findCachedViewById(i5)).setPinchZoom(false);
        ((CombinedChart) _$_findCachedViewById(i5)).setDrawGridBackground(false);
        ((CombinedChart) _$_findCachedViewById(i5)).setDoubleTapToZoomEnabled(false);
        ((CombinedChart) _$_findCachedViewById(i5)).setDrawBarShadow(false);
        ((CombinedChart) _$_findCachedViewById(i5)).getLegend().setEnabled(false);
        ((CombinedChart) _$_findCachedViewById(i5)).getAxisRight().setEnabled(false);
        YAxis axisLeft = ((CombinedChart) _$_findCachedViewById(i5)).getAxisLeft();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(axisLeft, "budgetMyBillChart.axisLeft");
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawLabels(false);
        // Adds 10% headroom: with usage peaking at 180, budget at 200 and zip average at 150, fMax
        // is 200 and the axis tops out at 220.
        axisLeft.setAxisMaximum((float) (fMax * 1.1d));
        axisLeft.setAxisMinimum(0.0f);
        // Both axes share the single lazily built formatter.
        axisLeft.setValueFormatter((ScmValueFormatter) this.valueFormatter.getValue());
        axisLeft.setYOffset(8.0f);
        // Theme lookup needs an attached context; requireContext throws if the fragment is
        // detached.
        Context contextRequireContext = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
        TypedValue typedValue = new TypedValue();
        contextRequireContext.getTheme().resolveAttribute(com.pelnelio.tatapower.R.attr.scmTextColorTertiary, typedValue, true);
        // Uses the theme's tertiary text colour only when the attribute resolves to a colour int.
        // Otherwise it falls back to -1, which as an ARGB int is opaque white.
        axisLeft.setTextColor((typedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue.type > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : typedValue.data);
        XAxis xAxis = ((CombinedChart) _$_findCachedViewById(i5)).getXAxis();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(xAxis, "budgetMyBillChart.xAxis");
        xAxis.setDrawLabels(false);
        xAxis.setYOffset(8.0f);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(2);
        Context contextRequireContext2 = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext()");
        TypedValue typedValue2 = new TypedValue();
        contextRequireContext2.getTheme().resolveAttribute(com.pelnelio.tatapower.R.attr.scmTextColorTertiary, typedValue2, true);
        xAxis.setTextColor((typedValue2.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue2.type > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : typedValue2.data);
        xAxis.setGranularity(1.0f);
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter((ScmValueFormatter) this.valueFormatter.getValue());
        xAxis.setCenterAxisLabels(true);
        CombinedData combinedData = new CombinedData();
        YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
        MyBudgetResponse myBudgetResponse2 = this.budgetData;
        // Colour codes are read by position: index 0 colours current usage, 1 the zip average and
        // 2 the monthly budget, the same pairing the legend uses.
        ArrayList<Label> arrayList = myBudgetResponse2 != null ? myBudgetResponse2.colorCodes : null;
        BarData barData = null;
        // A NumberFormatException or a missing resource inside this block leaves barData null, so
        // the chart gets no bar data instead of the screen failing.
        try {
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            ArrayList arrayList5 = new ArrayList();
            int size5 = usages.size();
            // Zero-filled float copies of each series, one entry per month, so the arrays below
            // are as long as the month list.
            for (int i6 = 0; i6 < size5; i6++) {
                arrayList2.add(usages.get(i6).zipConsumed == null ? Float.valueOf(0.0f) : Float.valueOf((float) usages.get(i6).zipConsumed.doubleValue()));
            }
            int size6 = usages.size();
            for (int i7 = 0; i7 < size6; i7++) {
                arrayList5.add(usages.get(i7).currentConsumed == null ? Float.valueOf(0.0f) : Float.valueOf((float) usages.get(i7).currentConsumed.doubleValue()));
            }
            int size7 = usages.size();
            for (int i8 = 0; i8 < size7; i8++) {
                arrayList3.add(usages.get(i8).monthlyBudget == null ? Float.valueOf(0.0f) : Float.valueOf((float) usages.get(i8).monthlyBudget.doubleValue()));
            }
            int size8 = arrayList2.size();
            float[] fArr = new float[size8];
            int size9 = usages.size();
            for (int i9 = 0; i9 < size9; i9++) {
                fArr[i9] = ((Number) arrayList2.get(i9)).floatValue();
            }
            float[] fArr2 = new float[arrayList3.size()];
            int size10 = usages.size();
            for (int i10 = 0; i10 < size10; i10++) {
                fArr2[i10] = ((Number) arrayList3.get(i10)).floatValue();
            }
            float[] fArr3 = new float[arrayList5.size()];
            int size11 = usages.size();
            for (int i11 = 0; i11 < size11; i11++) {
                fArr3[i11] = ((Number) arrayList5.get(i11)).floatValue();
            }
            ArrayList arrayList6 = new ArrayList();
            ArrayList arrayList7 = new ArrayList();
            ArrayList arrayList8 = new ArrayList();
            int[] iArr = new int[size8 * 4];
            int size12 = arrayList2.size();
            // Builds one entry per month for each series at x equal to the month index. Values of
            // zero or below become 0, so all three sets keep the same length and the groups stay
            // aligned.
            for (int i12 = 0; i12 < size12; i12++) {
                if (fArr[i12] > 0.0f) {
                    arrayList6.add(new BarEntry(i12, fArr[i12]));
                    try {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
                        iArr[i12] = Color.parseColor(arrayList.get(1).value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    arrayList6.add(new BarEntry(i12, 0.0f));
                }
                if (fArr2[i12] > 0.0f) {
                    arrayList7.add(new BarEntry(i12, fArr2[i12]));
                    try {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
                        iArr[i12] = Color.parseColor(arrayList.get(2).value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    arrayList7.add(new BarEntry(i12, 0.0f));
                }
                if (fArr3[i12] > 0.0f) {
                    arrayList8.add(new BarEntry(i12, fArr3[i12]));
                    try {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
                        iArr[i12 + 1] = Color.parseColor(arrayList.get(0).value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    arrayList8.add(new BarEntry(i12, 0.0f));
                }
            }
            // Each set's colour is parsed in its own try. A missing or malformed colour code only
            // logs and leaves that set with the library's default colour.
            BarDataSet barDataSet = new BarDataSet(arrayList6, "");
            try {
                kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
                barDataSet.setColor(Color.parseColor(arrayList.get(1).value));
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            barDataSet.setDrawValues(true);
            barDataSet.setValueTextSize(0.0f);
            barDataSet.setAxisDependency(axisDependency);
            BarDataSet barDataSet2 = new BarDataSet(arrayList7, "");
            try {
                int[] colors = new int[1];
                kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
                colors[0] = Color.parseColor(arrayList.get(2).value);
                barDataSet2.setColors(ColorTemplate.createColors(colors));
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            barDataSet2.setDrawValues(true);
            barDataSet2.setValueTextSize(0.0f);
            barDataSet2.setAxisDependency(axisDependency);
            BarDataSet barDataSet3 = new BarDataSet(arrayList8, "");
            barDataSet3.setDrawValues(true);
            barDataSet3.setValueTextSize(0.0f);
            barDataSet3.setAxisDependency(axisDependency);
            try {
                kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
                barDataSet3.setColor(Color.parseColor(arrayList.get(0).value));
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            // The order of the sets gives the order within each group: current usage, then monthly
            // budget, then zip average.
            barData = new BarData(barDataSet3, barDataSet2, barDataSet);
            barData.setValueTextSize(0.0f);
            barData.setBarWidth(0.17f);
            // With bar width 0.17, bar space 0.04 and group space 0.37, each group spans 3 × (0.17
            // + 0.04) + 0.37 = 1.0 x unit. Starting from 0, month i therefore occupies x from i to
            // i + 1.
            barData.groupBars(0.0f, 0.37f, 0.04f);
        } catch (NumberFormatException e6) {
            e6.printStackTrace();
        } catch (Resources.NotFoundException e7) {
            e7.printStackTrace();
        }
        combinedData.setData(barData);
        // Extends the axis one unit past the largest x value in the data. The axis starts at 0,
        // where the first group begins. The visible range set next shows between 2 and 5 units at
        // a time.
        xAxis.setAxisMaximum(combinedData.getXMax() + 1.0f);
        xAxis.setAxisMinimum(0.0f);
        ((CombinedChart) _$_findCachedViewById(i5)).setData(combinedData);
        ((CombinedChart) _$_findCachedViewById(i5)).invalidate();
        ((CombinedChart) _$_findCachedViewById(i5)).setVisibleXRange(2.0f, 5.0f);
        MyBudgetResponse myBudgetResponse3 = this.budgetData;
        ArrayList<Label> colorCodes = myBudgetResponse3 != null ? myBudgetResponse3.colorCodes : null;
        // getActivity is passed through as is, so it may be null if the fragment is detached.
        FragmentActivity activity = getActivity();
        CombinedChart chart = (CombinedChart) _$_findCachedViewById(i5);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(chart, "budgetMyBillChart");
        // The marker gets the colour codes and the index-to-month descriptions built above.
        BudgetMarkerView markerView = new BudgetMarkerView(activity, chart, colorCodes, this.descriptions);
        View chartView = _$_findCachedViewById(i5);
        String valuesLabel = getMlString(com.pelnelio.tatapower.R.string.ML_Values_on_graph_are);
        MyBudgetResponse myBudgetResponse4 = this.budgetData;
        ArrayList<BudgetUsage> chartUsages = myBudgetResponse4 != null ? myBudgetResponse4.budgetData : null;
        // Spoken summary of every month for accessibility
        StringBuilder description = new StringBuilder();
        if (chartUsages != null) {
            int count = chartUsages.size();
            for (int i = 0; i < count; i++) {
                Integer month = chartUsages.get(i).modValue;
                Integer year = chartUsages.get(i).yodValue;
                // For each month: the formatted month and year, a period, and then usage, budget
                // and zip-average values, each after its localized label.
                description.append(DateUtils.instance.formatDate(month + " " + year, "MM yyyy", "MMM yyyy", false));
                description.append(".");
                description.append(getMlString(com.pelnelio.tatapower.R.string.ML_Budget_My_Lbl_My_Usage) + " "
                        + chartUsages.get(i).currentConsumed);
                description.append(" ");
                description.append(getMlString(com.pelnelio.tatapower.R.string.ML_Budget_My_Lbl_My_Budget) + " "
                        + chartUsages.get(i).monthlyBudget);
                description.append(" ");
                description.append(getMlString(com.pelnelio.tatapower.R.string.ML_Compare_Spending_Lbl_Zip_Avg) + " "
                        + chartUsages.get(i).zipConsumed);
                description.append(" ");
            }
        }
        // The localized prefix comes first, followed by every month's text, all set as the chart
        // view's content description.
        chartView.setContentDescription(valuesLabel + description);
        ((CombinedChart) _$_findCachedViewById(i5)).setMarker(markerView);
        ((CombinedChart) _$_findCachedViewById(i5)).notifyDataSetChanged();
        ((CombinedChart) _$_findCachedViewById(i5)).animateY(2500, Easing.EaseInQuad);
        // The legend is rebuilt on each chart update, so its swatches follow the current colour
        // codes.
        populateLegend();
    }

    /**
     * Replays a request by its action key, as ActionListener does on retry.
     * GET_BUDGET_MY_BILL_DATA fetches again, and SET_BUDGET_MY_BILL_DATA saves the slider's
     * current value as text together with budgetMax. Any other key, including null, does nothing.
     * The loader is hidden before either request.
     */
    public final void handleAction(String str) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(str, "GET_BUDGET_MY_BILL_DATA")) {
            hideLoader();
            BudgetBillViewModel budgetBillViewModel2 = this.viewModel;
            if (budgetBillViewModel2 != null) {
                budgetBillViewModel2.fetchBudgetMyBill();
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(str, "SET_BUDGET_MY_BILL_DATA")) {
            hideLoader();
            BudgetBillViewModel budgetBillViewModel3 = this.viewModel;
            if (budgetBillViewModel3 != null) {
                Slider slider = this.budgetSlider;
                // The slider value is sent as the text of its Float, so 250.0 becomes "250.0".
                String string = String.valueOf(slider != null ? Float.valueOf(slider.getValue()) : null);
                Integer num = this.budgetMax;
                // Throws a NullPointerException before anything is sent if budgetMax was never
                // set.
                kotlin.jvm.internal.Intrinsics.checkNotNull(num);
                budgetBillViewModel3.setBudgetMyBill(string, num);
            }
        }
    }

    /**
     * Rebuilds the legend: one row per series, each a coloured swatch followed by its localized
     * label. Existing rows are removed first, so repeated calls do not stack legends.
     */
    public final void populateLegend() {
        MyBudgetResponse myBudgetResponse = this.budgetData;
        ArrayList<Label> arrayList = myBudgetResponse != null ? myBudgetResponse.colorCodes : null;
        try {
            ((LinearLayout) _$_findCachedViewById(com.pelnelio.tatapower.R.id.usagelegendlayout)).removeAllViews();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            arrayList2.add(LocalizedStrings.getResourceText(com.pelnelio.tatapower.R.string.ML_Budget_My_Lbl_My_Usage));
            arrayList2.add(LocalizedStrings.getResourceText(com.pelnelio.tatapower.R.string.ML_Budget_My_Lbl_My_Budget));
            arrayList2.add(LocalizedStrings.getResourceText(com.pelnelio.tatapower.R.string.ML_Compare_Spending_Lbl_Zip_Avg));
            // Colours are taken in index order 0, 2, 1. The swatches for usage, budget and zip
            // average therefore match the colours of their bars in updateChart.
            Label firstLabel = arrayList != null ? arrayList.get(0) : null;
            arrayList3.add(Integer.valueOf(Color.parseColor(firstLabel != null ? firstLabel.value : null)));
            Label secondLabel = arrayList != null ? arrayList.get(2) : null;
            arrayList3.add(Integer.valueOf(Color.parseColor(secondLabel != null ? secondLabel.value : null)));
            Label thirdLabel = arrayList != null ? arrayList.get(1) : null;
            arrayList3.add(Integer.valueOf(Color.parseColor(thirdLabel != null ? thirdLabel.value : null)));
            // Labels and colours are parallel three-item lists, read with the same index.
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                LinearLayout linearLayout = new LinearLayout(getActivity());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                // The bottom margin is in raw pixels, while the swatch size and the left margins
                // go through dpToPx.
                layoutParams.bottomMargin = 10;
                linearLayout.setLayoutParams(layoutParams);
                // The swatch is 12 × 10 dp, with a 10 dp gap on its left.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(dpToPx(12.0f), dpToPx(10.0f));
                Object color = arrayList3.get(i);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(color, "rangeColor[i]");
                int colorValue = ((Number) color).intValue();
                DrawableBuilder drawableBuilder = new DrawableBuilder();
                DrawableParams drawableParams = drawableBuilder.params;
                drawableParams.solidColor = colorValue;
                drawableParams.shape = 1;
                Drawable drawableBuild = drawableBuilder.build();
                layoutParams2.leftMargin = dpToPx(10.0f);
                ImageView imageView = new ImageView(getActivity());
                imageView.setBackgroundDrawable(drawableBuild);
                imageView.setLayoutParams(layoutParams2);
                linearLayout.addView(imageView);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams3.leftMargin = dpToPx(3.0f);
                TextView textView = new TextView(getActivity());
                textView.setLayoutParams(layoutParams3);
                Context contextRequireContext = requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                TypedValue typedValue = new TypedValue();
                contextRequireContext.getTheme().resolveAttribute(com.pelnelio.tatapower.R.attr.scmTextColorBlack, typedValue, true);
                // Same theme-colour fallback as the chart axes: -1 when the attribute does not
                // resolve to a colour int.
                textView.setTextColor((typedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue.type > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : typedValue.data);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                textView.setText((CharSequence) arrayList2.get(i));
                linearLayout.addView(textView);
                ((LinearLayout) _$_findCachedViewById(com.pelnelio.tatapower.R.id.usagelegendlayout)).addView(linearLayout);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the budget ceiling, configures the input controls and feature flags, requests the
     * first fetch and wires the listeners. It runs on the main thread and blocks there until the
     * configuration lookup finishes.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CommonHelper.Utils utils = CommonHelper.helper;
        UtilityAccount currentUserData = utils.getCurrentUserData();
        // Customer type "1" reads getMonthlyBudgetMaxLimit. Any other type, or no current user,
        // reads getIMonthlyBudgetMaxLimit; the lookup itself is the same in both branches.
        if (kotlin.jvm.internal.Intrinsics.areEqual(currentUserData != null ? currentUserData.getCustomerType() : null, "1")) {
            SharedUser sharedUser = SharedUser.instance;
            int selectedUtilityId = SharedUser.getSelectedUtilityId();
            UtilityQuery query = new UtilityQuery(selectedUtilityId, 1);
            ExecutorService executorServiceNewSingleThreadExecutor = Executors.newSingleThreadExecutor();
            Object result = null;
            // Uses a new single-thread executor for each lookup. Calling shutdown right after
            // submit lets that thread end once the query finishes, and get() blocks until then.
            Future futureSubmit = executorServiceNewSingleThreadExecutor.submit(query);
            executorServiceNewSingleThreadExecutor.shutdown();
            try {
                result = futureSubmit.get();
            } catch (InterruptedException e) {
                ErrorLogger.logError(e);
            } catch (ExecutionException e2) {
                ErrorLogger.logError(e2);
            }
            // If the wait is interrupted or the query throws, the error is logged, result stays
            // null, and maxAmount becomes 0.
            AppConfig config = (AppConfig) result;
            this.maxAmount = config != null ? config.getMonthlyBudgetMaxLimit() : 0;
        } else {
            SharedUser sharedUser2 = SharedUser.instance;
            int selectedUtilityId2 = SharedUser.getSelectedUtilityId();
            UtilityQuery query2 = new UtilityQuery(selectedUtilityId2, 1);
            ExecutorService executorServiceNewSingleThreadExecutor2 = Executors.newSingleThreadExecutor();
            Object result2 = null;
            Future futureSubmit2 = executorServiceNewSingleThreadExecutor2.submit(query2);
            executorServiceNewSingleThreadExecutor2.shutdown();
            try {
                result2 = futureSubmit2.get();
            } catch (InterruptedException e3) {
                ErrorLogger.logError(e3);
            } catch (ExecutionException e4) {
                ErrorLogger.logError(e4);
            }
            AppConfig config2 = (AppConfig) result2;
            this.maxAmount = config2 != null ? config2.getIMonthlyBudgetMaxLimit() : 0;
        }
        FragmentActivity activityRequireActivity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity()");
        ExSCMEditText manualSet = (ExSCMEditText) _$_findCachedViewById(com.pelnelio.tatapower.R.id.manualSet);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manualSet, "manualSet");
        InputItem inputItem = new InputItem(activityRequireActivity, manualSet);
        inputItem.setHint(utils.getString2(com.pelnelio.tatapower.R.string.ML_BudgetBill_Lbl_ManualSet) + " ($)");
        BaseValidator[] validators = new BaseValidator[1];
        String string2 = utils.getString2(com.pelnelio.tatapower.R.string.ml_budget_amount_error);
        validators[0] = new PhoneNumberValidator(string2, 2);
        inputItem.addValidators(validators);
        inputItem.setInputType(3, 1);
        // The digit filter is sized from maxAmount, so the ceiling must be loaded before this
        // point.
        inputItem.addDigitFilter(this.maxAmount);
        this.manualSetField = inputItem;
        View view2 = getView();
        this.budgetSlider = view2 != null ? (Slider) view2.findViewById(com.pelnelio.tatapower.R.id.budgetSeekBar) : null;
        Slider slider = this.budgetSlider;
        if (slider != null) {
            // The slider shares the same ceiling: a maxAmount of 500 gives a range ending at 500
            // and the label "$500".
            slider.setValueTo(this.maxAmount);
        }
        String str = new StringBuilder().append('$').append(this.maxAmount).toString();
        ((SCMTextView) _$_findCachedViewById(com.pelnelio.tatapower.R.id.tvMaxLimit)).setText(str);
        View view3 = getView();
        this.notificationCheckBox = view3 != null ? (SCMCheckBox) view3.findViewById(com.pelnelio.tatapower.R.id.budgetNotificationChecked) : null;
        // Each feature key missing from the current list turns one control off: the manual field
        // is hidden (8 is View.GONE), the notification box is disabled, and the set-budget button
        // is removed.
        if (!utils.isInCurrentList("Billing.BudgetMyBill.ManualSet.EditOnly")) {
            InputItem inputItem2 = this.manualSetField;
            if (inputItem2 != null) {
                inputItem2.setVisibility(8);
            }
        }
        hideLoader();
        BudgetBillViewModel budgetBillViewModel = this.viewModel;
        if (budgetBillViewModel != null) {
            // The response comes back through the observers set up in observeViewModel, which then
            // fill budgetData and the chart.
            budgetBillViewModel.fetchBudgetMyBill();
        }
        // The slider gets a touch listener bound to this fragment and the shared change listener,
        // and the manual field gets a watcher bound to this fragment.
        Slider slider2 = this.budgetSlider;
        if (slider2 != null) {
            slider2.addOnSliderTouchListener(new SliderTouchListener(this));
        }
        Slider slider3 = this.budgetSlider;
        if (slider3 != null) {
            slider3.addOnChangeListener(RangeSliderListener.instance);
        }
        InputItem inputItem3 = this.manualSetField;
        if (inputItem3 != null) {
            inputItem3.addWatcher(new SliderInputWatcher(this));
        }
        if (!utils.isInCurrentList("Billing.BudgetMyBill.NotifyMeRadioButtonButton.EditOnly")) {
            SCMCheckBox sCMCheckBox = this.notificationCheckBox;
            if (sCMCheckBox != null) {
                sCMCheckBox.setEnabled(false);
            }
        }
        if (!utils.isInCurrentList("Billing.BudgetMyBill.SetBudgetButton.EditOnly")) {
            SCMButton btnSetBudget = (SCMButton) _$_findCachedViewById(com.pelnelio.tatapower.R.id.btnSetBudget);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnSetBudget, "btnSetBudget");
            AppUtils.setGone(btnSetBudget);
        }
        ((SCMButton) _$_findCachedViewById(com.pelnelio.tatapower.R.id.btnSetBudget)).setOnClickListener(new ClickDispatcher(this, 6));
    }

    /**
     * Drops the cached views so that later lookups search the current view again.
     */
    @Override
    public final void clearViewCache() {
        _$_findViewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(com.pelnelio.tatapower.R.layout.fragment_budget_my_bill, container, false);
    }

    /**
     * Clears the cache once the view is destroyed, so a recreated view never receives views from
     * the old hierarchy.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        _$_findViewCache.clear();
    }

    /**
     * Creates or reuses the view model scoped to this fragment. It has to run before
     * observeViewModel and onViewCreated, which skip their view-model work while viewModel is
     * null.
     */
    @Override
    public final void initViewModel() {
        this.viewModel = new ViewModelProvider(this).get(BudgetBillViewModel.class);
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return BasePickerFragment.buildToolbarHeader$default(this, LocalizedStrings.getResourceText(com.pelnelio.tatapower.R.string.ML_Title_Budget_My_Bill), null, null, false, 14, null);
    }

    /**
     * Built on the first getValue call in updateChart, then reused by both axes for the rest of
     * the fragment's life.
     */
    public final Lazy valueFormatter = LazyKt.lazy(new ViewModelFactory());

    /**
     * Binds three LiveData streams to this fragment's lifecycle: the budget data, the full budget
     * data and the base view-model events. Each binding is skipped when the view model or its
     * stream is null.
     */
    @Override
    public final void observeViewModel() {
        BudgetBillViewModel budgetBillViewModel2 = this.viewModel;
        if (budgetBillViewModel2 != null) {
            LiveData liveData = budgetBillViewModel2.getBudgetMyBillData();
            if (liveData != null) {
                liveData.observe(this, new SwitchingObserver(this, 20));
            }
        }
        BudgetBillViewModel budgetBillViewModel3 = this.viewModel;
        if (budgetBillViewModel3 != null) {
            LiveData liveData2 = budgetBillViewModel3.getAllBudgetMyBillData();
            if (liveData2 != null) {
                liveData2.observe(this, new ResultObserver(this, 19));
            }
        }
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null) {
            LiveData events = baseViewModel.events;
            if (events != null) {
                events.observe(this, new FragmentObserver(this, 15));
            }
        }
    }

    /**
     * View cache keyed by resource id; filled by _$_findCachedViewById and emptied by
     * clearViewCache and onDestroyView.
     */
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();

    /**
     * Returns the cached view for the id, or else searches the fragment's current view and caches
     * a hit. Returns null when there is no view yet or no match. Misses are not cached, so a later
     * call searches again.
     */
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap map = this._$_findViewCache;
        View viewFindViewById = (View) map.get(Integer.valueOf(i));
        if (viewFindViewById != null) {
            return viewFindViewById;
        }
        View view = getView();
        if (view == null) {
            return null;
        }
        View viewFindViewById2 = view.findViewById(i);
        if (viewFindViewById2 == null) {
            return viewFindViewById2;
        }
        map.put(Integer.valueOf(i), viewFindViewById2);
        return viewFindViewById2;
    }

    /** Lazily creates the value formatter used by both chart axes. */
    private final class ViewModelFactory extends Lambda implements Function0 {
        public ViewModelFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // As an inner class, the formatter is built with the enclosing fragment instance.
            return new ChartValueFormatter(BudgetMyBillFragment.this);
        }
    }

    public static final class Companion {}
}
