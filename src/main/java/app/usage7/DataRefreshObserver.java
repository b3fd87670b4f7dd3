/*
 * Observer for UsageCompareFragment. In mode 0 it receives a UsageSummary and, depending on
 * SharedUser.isUtilityTypeFour, either just stores it and refreshes visibility, or also clears the
 * graph list and requests a year of monthly usage ending at the filter's date. Any other mode
 * receives the resulting usage list, stores it and redraws the chart with the stored summary.
 */
package app.usage7;

import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.utils.SharedUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.usage2.UsageSummary;
import app.util2.DateUtils;
import usage.viewmodel.UsageViewModel;

public final class DataRefreshObserver implements Observer {
    public final int mode;
    public final UsageCompareFragment owner;

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0: {
                UsageSummary it = (UsageSummary) value;
                // In this branch the dialog is dismissed right away, since no further fetch is
                // started.
                if (!SharedUser.isUtilityTypeFour()) {
                    this.owner.chartData = it;
                    this.owner.dismissSharedDialog();
                    this.owner.updateUsageVisibility();
                } else {
                    this.owner.chartData = it;
                    this.owner.usageGraphDataList.clear();
                    // The filter's updatedAt is taken as the end of the requested range.
                    Date toDate = this.owner.getUsageFilterData().getFilterSelection().updatedAt;
                    if (toDate == null) {
                        // no selected end date: use yesterday
                        Calendar yesterday = Calendar.getInstance();
                        yesterday.add(Calendar.DATE, -1);
                        toDate = yesterday.getTime();
                    }

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(toDate);
                    cal.add(Calendar.YEAR, -1);
                    // The start is the end date moved back one calendar year, so an end on the
                    // 15th of a month starts on the 15th of that month a year earlier.
                    Calendar fromCal = Calendar.getInstance();
                    fromCal.setTime(toDate);
                    fromCal.add(Calendar.YEAR, -1);
                    Date calDate = fromCal.getTime();
                    DateUtils dateUtils = DateUtils.instance;
                    // Both dates go to the view model as yyyy-MM-dd text.
                    String fromDate = dateUtils.formatDate(calDate, "yyyy-MM-dd");
                    String toDateText = dateUtils.formatDate(toDate, "yyyy-MM-dd");
                    String strUnit;
                    // Unit by utility type: 1 kWh, 2 HCF, 3 CCF, and kWh for any other type,
                    // including 4.
                    switch (this.owner.utilityType) {
                        case 1:
                            strUnit = "kWh";
                            break;
                        case 2:
                            strUnit = "HCF";
                            break;
                        case 3:
                            strUnit = "CCF";
                            break;
                        default:
                            strUnit = "kWh";
                    }

                    // Each request asks for "all" data at "MO" granularity; a utility type outside
                    // 1 to 4 starts no fetch.
                    switch (this.owner.utilityType) {
                        case 1:
                            UsageViewModel electricModel = this.owner.viewModel;
                            electricModel.fetchElectric("all", fromDate, toDateText, strUnit, "MO");
                            break;
                        case 2:
                            UsageViewModel waterModel = this.owner.viewModel;
                            waterModel.fetchWater("all", fromDate, toDateText, strUnit, "MO");
                            break;
                        case 3:
                            UsageViewModel gasModel = this.owner.viewModel;
                            gasModel.fetchGas("all", fromDate, toDateText, strUnit, "MO");
                            break;
                        case 4:
                            UsageViewModel generationModel = this.owner.viewModel;
                            generationModel.fetchGeneration("all", fromDate, toDateText, strUnit, "MO", "");
                    }
                }
                return;
            }
            default: {
                ArrayList it = (ArrayList) value;
                this.owner.dismissSharedDialog();
                // A different previous list is emptied before it is replaced, while a re-delivered
                // identical instance is left intact so its data survives.
                if (this.owner.usageGraphDataList != it) {
                    this.owner.usageGraphDataList.clear();
                }
                this.owner.usageGraphDataList = it;
                UsageSummary summary = this.owner.chartData;
                this.owner.setUsageData(it, summary);
                this.owner.updateUsageVisibility();
                return;
            }
        }
    }

    public DataRefreshObserver(UsageCompareFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
