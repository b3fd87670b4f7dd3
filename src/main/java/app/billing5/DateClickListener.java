/*
 * Handles the two kinds of click in the payment-date dialog: index 0 commits the chosen date, and
 * any other index opens a date picker for a pay-later date. Both branches read and write the
 * owning PaymentDateDialogFragment's state: selectedDateType, currentDate, payLaterDate,
 * payLaterDateText and dueAmount. Before a date pattern is read from AppConfig2, an empty config
 * is first loaded on a one-off background thread while the click waits. The commit branch hands
 * the date to the fragment's listener, and the picker branch passes a DateSelectionListener that
 * receives the user's choice.
 */
package app.billing5;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;
import app.model2.AppUtils;
import app.config2.AppConfig2;
import app.address.LoadDataListCallable;
import logging.ErrorLogger;
import app.util2.DateUtils;
import app.util2.ScmAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class DateClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 confirms the current choice, and every other value opens
     * the pay-later picker.
     */
    public final int index;
    public final PaymentDateDialogFragment owner;

    public DateClickListener(PaymentDateDialogFragment paymentDateDialogFragment, int index) {
        this.index = index;
        this.owner = paymentDateDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Pattern used whenever the config has no DateFormat entry, both for confirming and for
        // the picker's upper bound.
        String defaultDateFormat = "MMMM d, yyyy";
        switch (this.index) {
            case 0:
                PaymentDateDialogFragment fragment = this.owner;
                int selectedDate = fragment.selectedDateType;
                Date parseDateOrNow = null;
                // selectedDateType 1 takes currentDate, 2 parses the fragment's dueAmount text,
                // and any other value (the picker branch sets 3) takes payLaterDate.
                if (selectedDate != 1) {
                    if (selectedDate == 2) {
                        DateUtils helper = DateUtils.helper;
                        String dueAmount = fragment.dueAmount;
                        // Loads the app configuration when it has not been loaded yet.
                        if (AppConfig2.configValues.isEmpty()) {
                            LoadDataListCallable loader = LoadDataListCallable.INSTANCE;
                            Object result = new ArrayList<>();
                            ExecutorService service = Executors.newSingleThreadExecutor();
                            Future future = service.submit(loader);
                            // shutdown lets the submitted loader finish but accepts no more tasks,
                            // so the thread ends once loading is done; get then blocks this click
                            // until the loader returns.
                            service.shutdown();
                            try {
                                result = future.get();
                            } catch (InterruptedException e) {
                                ErrorLogger.log(e);
                            } catch (ExecutionException e) {
                                ErrorLogger.log(e);
                            }
                            ArrayList list = (ArrayList) result;
                        }
                        String dateFormat = AppConfig2.configValues.get("DateFormat");
                        parseDateOrNow = helper.parseDateOrNow(dueAmount, dateFormat != null ? dateFormat : defaultDateFormat);
                    } else {
                        parseDateOrNow = fragment.payLaterDate;
                    }
                } else {
                    parseDateOrNow = fragment.currentDate;
                }
                // A null date, for example pay-later chosen with no date picked, shows an alert
                // and leaves the dialog open without telling the listener.
                if (parseDateOrNow == null) {
                    ScmAlertDialog.Companion scmAlertDialog = ScmAlertDialog.Companion;
                    String string = GlobalAccess.Companion.getGlobalAppContext().getString(R.string.ML_SrvcRqust_txtbx_DateOfMove);
                    String text = AppUtils.getControlText(string);
                    FragmentActivity requireActivity = fragment.requireActivity();
                    ScmAlertDialog.Companion.show$default(scmAlertDialog, text, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    return;
                }
                // The cache is cleared before the listener is notified; with no listener set, the
                // chosen date is not reported anywhere.
                fragment.clearCache();
                PaymentDateDialogFragment.PaymentDateListener paymentDateListener = fragment.listener;
                if (paymentDateListener != null) {
                    paymentDateListener.onPayDateSelected(parseDateOrNow, fragment.selectedDateType);
                }
                return;
            default:
                PaymentDateDialogFragment res = this.owner;
                // Opening the picker also switches the selection to pay-later, and the selection
                // is refreshed only when it actually changes.
                if (res.selectedDateType != 3) {
                    res.selectedDateType = 3;
                    res.updateSelection();
                }
                Calendar calendar = Calendar.getInstance();
                // The earliest date the picker allows is tomorrow.
                calendar.add(Calendar.DATE, 1);
                // Example: clicked on the 10th at 15:00, minDate is the 11th at 15:00.
                Date minDate = calendar.getTime();
                DateUtils helper2 = DateUtils.helper;
                Date parseDateOrNow2 = null;
                // payLaterDate is rebuilt from payLaterDateText on every open. Empty text, or a
                // getDaysUntil result of 0, leaves it null, and that null is passed on to the
                // picker unchanged.
                if (!"".equalsIgnoreCase(res.payLaterDateText) && helper2.getDaysUntil(res.payLaterDateText) != 0) {
                    parseDateOrNow2 = helper2.parseDateOrNow(res.payLaterDateText, "MMMM d, yyyy");
                }
                res.payLaterDate = parseDateOrNow2;
                // No context means the fragment is not attached, so no picker is shown; the
                // selection and payLaterDate changes above still apply.
                if (res.getContext() != null) {
                    DateUtils dateUtils = DateUtils.helper;
                    FragmentManager childFragmentManager = res.getChildFragmentManager();
                    // Receives the date the user picks in the picker, with index 0 choosing its
                    // handling.
                    DateSelectionListener callback = new DateSelectionListener(res, 0);
                    String changeDate = AppUtils.getResourceText(R.string.ML_Choose_Pay_Date);
                    String endDate = res.dueAmount;
                    // Loads the app configuration when it has not been loaded yet.
                    if (AppConfig2.configValues.isEmpty()) {
                        LoadDataListCallable loader2 = LoadDataListCallable.INSTANCE;
                        Object result2 = new ArrayList<>();
                        ExecutorService service2 = Executors.newSingleThreadExecutor();
                        Future future2 = service2.submit(loader2);
                        service2.shutdown();
                        try {
                            result2 = future2.get();
                        } catch (InterruptedException e) {
                            ErrorLogger.log(e);
                        } catch (ExecutionException e) {
                            ErrorLogger.log(e);
                        }
                        ArrayList list2 = (ArrayList) result2;
                    }
                    String checkDate = AppConfig2.configValues.get("DateFormat");
                    // The picker is bounded below by tomorrow and above by the dueAmount text
                    // parsed with the configured or default pattern.
                    DateUtils.showDatePicker(childFragmentManager, callback, changeDate, minDate, dateUtils.parseDateOrNow(endDate, checkDate != null ? checkDate : defaultDateFormat), res.payLaterDate, 64);
                }
                return;
        }
    }
}
