/*
 * Turns a date confirmed in a Material date picker into a stored or displayed value on the screen
 * that created the callback. The constructor fixes a target object and a kind.
 * onPositiveButtonClick switches on that kind, casts the target to the type that branch expects,
 * and turns the selected epoch-millisecond Long into a Date. That Date is then either formatted
 * into an input item or assigned to a fragment field. If the target's type does not match its
 * kind, the cast throws ClassCastException before anything is written.
 */
package app.billing5;

import app.config2.AppConfig2;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.pelnelio.scm.application.GlobalAccess;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.usage.HighUsageAlertFragment;

import app.address.LoadDataListCallable;

import app.account.model.InputItem;

import app.util2.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import logging.ErrorLogger;

public final class DatePickerCallback implements MaterialPickerOnPositiveButtonClickListener {
    /**
     * Selects the branch: 0, 1, 2 and 3 each have their own handling, and every other value falls
     * to the default branch, which expects a HighUsageAlertFragment.
     */
    public final int kind;
    /**
     * The object the selection is written to: a fragment for kinds 0, 1, 2 and the default, and an
     * InputItem for kind 3.
     */
    public final Object target;

    public DatePickerCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    DirectDebitStep1Fragment fragment = (DirectDebitStep1Fragment) this.target;
                    Long selection = (Long) obj;
                    DirectDebitStep1Fragment.Companion companion = DirectDebitStep1Fragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    InputItem dateItem = fragment.dateOfBirthHelper;
                    // If the fragment has no date-of-birth item yet, the selection is dropped and
                    // nothing else changes.
                    if (dateItem != null) {
                        Intrinsics.checkNotNullExpressionValue(selection, "it");
                        long millis = selection;
                        Date date = new Date(millis);
                        String format = fragment.dateFormat;
                        // The fragment's own dateFormat decides the text, so the same millisecond
                        // value can read differently on different fragments.
                        dateItem.setValue(DateUtils.INSTANCE.formatDate(date, format));
                    }
                    return;
                }
            case 1:
                {
                    DirectDebitStep1Fragment2 fragment = (DirectDebitStep1Fragment2) this.target;
                    Long selection = (Long) obj;
                    DirectDebitStep1Fragment2.Companion companion = DirectDebitStep1Fragment2.companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    InputItem dateItem = fragment.dateOfBirthValidator;
                    // Same handling as kind 0, but reading the dateOfBirthValidator item and
                    // dateFormat of the second direct debit fragment.
                    if (dateItem != null) {
                        Intrinsics.checkNotNullExpressionValue(selection, "it");
                        long millis = selection;
                        Date date = new Date(millis);
                        String format = fragment.dateFormat;
                        dateItem.setValue(DateUtils.INSTANCE.formatDate(date, format));
                    }
                    return;
                }
            case 2:
                {
                    PaymentPlanStepOneFragment fragment = (PaymentPlanStepOneFragment) this.target;
                    Long selection = (Long) obj;
                    PaymentPlanStepOneFragment.Companion companion = PaymentPlanStepOneFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(selection, "it");
                    long millis = selection;
                    // The raw Date is stored, not text, and updateFields runs after the assignment
                    // so the fragment redraws from the new startDate rather than the old one.
                    fragment.startDate = new Date(millis);
                    fragment.updateFields();
                    return;
                }
            case 3:
                {
                    InputItem itemContentView = (InputItem) this.target;
                    Number number = (Long) obj;
                    Intrinsics.checkNotNullParameter(itemContentView, "$itemContentView");
                    // Unlike the other branches, a null selection is tolerated here and leaves the
                    // field unchanged.
                    if (number != null) {
                        long millis = number.longValue();
                        DateUtils dateUtils = DateUtils.INSTANCE;
                        Date date = new Date(millis);
                        AppConfig2 config = AppConfig2.INSTANCE;
                        // Loads the configuration synchronously when it is not cached yet.
                        if (AppConfig2.configValues.isEmpty()) {
                            LoadDataListCallable task = LoadDataListCallable.INSTANCE;
                            Object result = new ArrayList<>();
                            ExecutorService service = Executors.newSingleThreadExecutor();
                            Future future = service.submit(task);
                            service.shutdown();
                            try {
                                // future.get blocks the calling thread until the load finishes;
                                // interruption or a failed load is only logged, so the date is
                                // still shown afterwards.
                                result = future.get();
                            } catch (InterruptedException e) {
                                ErrorLogger.log(e);
                            } catch (ExecutionException e) {
                                ErrorLogger.log(e);
                            }
                            ArrayList list = (ArrayList) result;
                        }
                        AppConfig2 loadedConfig = AppConfig2.INSTANCE;
                        // When the "DateFormat" entry is absent, including after a failed load,
                        // the pattern "MMMM d, yyyy" is used, which gives a full month name, the
                        // day without padding and a four-digit year.
                        String pattern = AppConfig2.configValues.get("DateFormat");
                        itemContentView.setValue(dateUtils.toDisplayDate(date, pattern == null ? "MMMM d, yyyy" : pattern));
                    }
                    return;
                }
            default:
                {
                    HighUsageAlertFragment fragment = (HighUsageAlertFragment) this.target;
                    Long selection = (Long) obj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(selection, "it");
                    long millis = selection;
                    Intrinsics.checkNotNullParameter("Date String = " + new Date(millis), "msg");
                    GlobalAccess.Companion globalCompanion = GlobalAccess.Companion;
                    // Throws if GlobalAccess.instance is null, before any fragment state is
                    // touched.
                    Intrinsics.checkNotNull(GlobalAccess.instance);
                    long endMillis = selection;
                    // The end date is stored on the fragment before the field is checked, so it is
                    // kept even if endDateField is not yet set and the call throws.
                    Date date = new Date(endMillis);
                    fragment.fromDate = date;
                    InputItem endDateItem = fragment.endDateField;
                    if (endDateItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("endDateField");
                        throw null;
                    }
                    // Uses the fixed pattern "MMM dd, yyyy" (abbreviated month, two-digit day)
                    // regardless of any configuration.
                    endDateItem.setValue(DateUtils.INSTANCE.formatDate(date, "MMM dd, yyyy"));
                    return;
                }
        }
    }
}
