/*
 * Handles clicks for several list rows and form fields: kind chooses the handler, and the four
 * Object slots hold the values that handler casts them to. Kinds 1, 3, 4 and 6 flip the row's
 * selected state, update a text view or radio button from it, and pass the row's item to an
 * optional listener. Kind 5 resets the payment history filter selection to a single entry and
 * refreshes the list adapter. Kind 8 opens a date or time picker for a form field, preset from the
 * field's current response. Any other kind value does nothing.
 */
package app.ui.clicks;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.k_2;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.model.InputItem;
import kotlin.jvm.internal.Ref;
import app.attachments.DatePickerAdapterDelegate;
import app.forms.FieldDateValidator;
import app.billing5.DatePickerCallback;
import app.binding.BindingHolder;
import binding.Builder;
import app.welteren.TariffItem;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import app.config2.AppConfig2;
import galnotec.OfferSelectionAdapter;
import app.dispatch.OfferSelectListener;
import app.forms.FormField;
import app.forms.GarvaVioField;
import app.holders.LayoutViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.address.LoadDataListCallable;
import app.localization.Labels;
import logging.ErrorLogger;
import app.model.records.TimeOptionItem;
import app.profile.selection.ProfileAdapter;
import com.pelnelio.tatapower.databinding.EmOfferItemSelectionCellBinding;
import schedule2.TimeSetListener;
import listeners.ItemListener;
import app.ui.options.OptionSelectListener;
import app.util2.DateUtils;
import app.util2.AppUtils;
import text.StringUtils;
import app.wallet.PaymentHistoryFragment;
import app.wallet2.WalletOptionAdapter;
import app.wallet3.WalletOptionListener;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * All five fields are final and set once by the constructor, so a listener built for one row keeps
 * those values for its whole lifetime.
 */
public final class ActionClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this instance performs.
    public final int kind;
    /**
     * Kinds 1, 3, 4 and 6 store the row's view holder here, and its itemView carries the selected
     * state; kind 5 stores the payment history fragment; kind 8 stores the date picker holder,
     * which is only checked for null.
     */
    public final Object first;
    /**
     * Kinds 1, 3, 4 and 6 store the row's view binding here; kind 5 stores the list of filter
     * options; kind 8 stores the form field whose fieldData and current response drive the picker.
     */
    public final Object second;
    /**
     * Kinds 1, 3, 4 and 6 store the selection listener here, which may be null; kind 5 stores the
     * list of selected filters; kind 8 stores the input item that gives the dialog its context and
     * is passed to the picker callbacks.
     */
    public final Object third;
    /**
     * Kinds 1, 3, 4 and 6 store the item handed to the listener here; kind 5 stores a Ref whose
     * element is the list adapter or null; kind 8 stores the fragment manager used to show the
     * date picker.
     */
    public final Object fourth;

    /**
     * Casts each slot to the type its kind expects, so a slot of the wrong type throws
     * ClassCastException. The Intrinsics checks throw when a required slot is null, before any
     * view changes. The view argument is never read.
     */
    @Override
    public final void onClick(View view) {
        // Kinds 1, 3 to 6 and 8 have their own cases; any other value, the photo attachment one
        // included, falls to default.
        switch (this.kind) {
            case 1:
                LayoutViewHolder layoutViewHolder = (LayoutViewHolder) this.first;
                k_2 binding = (k_2) this.second;
                ItemListener timeOptionListener = (ItemListener) this.third;
                TimeOptionItem timeOptionItem = (TimeOptionItem) this.fourth;
                int i = LayoutViewHolder.unset;
                Intrinsics.checkNotNullParameter(layoutViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(timeOptionItem, "$item");
                View view3 = layoutViewHolder.itemView;
                // XOR with true flips the state, so each click toggles. The text view then gets
                // the opposite of the new row state, so a row going from unselected to selected
                // leaves the text view unselected.
                view3.setSelected(view3.isSelected() ^ true);
                ((SCMTextView) binding.s).setSelected(layoutViewHolder.itemView.isSelected() ^ true);
                // A null listener is allowed; the click then only changes the views.
                if (timeOptionListener != null) {
                    timeOptionListener.onItem(timeOptionItem);
                    return;
                }
                return;
            case 3:
                OfferSelectionAdapter.DiscountViewHolder discountViewHolder = (OfferSelectionAdapter.DiscountViewHolder) this.first;
                EmOfferItemSelectionCellBinding colorTheme = (EmOfferItemSelectionCellBinding) this.second;
                OfferSelectListener offerSelectListener = (OfferSelectListener) this.third;
                TariffItem tariffItem = (TariffItem) this.fourth;
                int i3 = OfferSelectionAdapter.DiscountViewHolder.DISCOUNT_TYPE;
                Intrinsics.checkNotNullParameter(discountViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(colorTheme, "$this_with");
                Intrinsics.checkNotNullParameter(tariffItem, "$item");
                View view5 = discountViewHolder.itemView;
                // The radio button follows the row's new state, so the first click on an
                // unselected row both selects the row and checks the button.
                view5.setSelected(view5.isSelected() ^ true);
                colorTheme.radioButton.setChecked(discountViewHolder.itemView.isSelected());
                if (offerSelectListener != null) {
                    offerSelectListener.onOfferSelected(tariffItem);
                    return;
                }
                return;
            case 4:
                ProfileAdapter.ItemViewHolder viewHolder = (ProfileAdapter.ItemViewHolder) this.first;
                Builder builder = (Builder) this.second;
                OptionSelectListener optionSelectListener3 = (OptionSelectListener) this.third;
                OptionItem optionItem3 = (OptionItem) this.fourth;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(builder, "$this_with");
                Intrinsics.checkNotNullParameter(optionItem3, "$item");
                View view6 = viewHolder.itemView;
                // This is the same toggle as the offer row: the option button ends up checked
                // exactly when the row is selected.
                view6.setSelected(view6.isSelected() ^ true);
                builder.rbOption.setChecked(viewHolder.itemView.isSelected());
                if (optionSelectListener3 != null) {
                    optionSelectListener3.onOptionSelected(optionItem3);
                    return;
                }
                return;
            case 5:
                PaymentHistoryFragment paymentHistoryFragment = (PaymentHistoryFragment) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                ArrayList arrayList2 = (ArrayList) this.third;
                Ref.ObjectRef adapterRef = (Ref.ObjectRef) this.fourth;
                PaymentHistoryFragment.Companion companion = PaymentHistoryFragment.Companion;
                Intrinsics.checkNotNullParameter(paymentHistoryFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList, "$items");
                Intrinsics.checkNotNullParameter(arrayList2, "$selectedItems");
                Intrinsics.checkNotNullParameter(adapterRef, "$itemAdapter");
                // firstOrNull gives null for an empty items list, so the default filter then
                // becomes a new option built with the localized last-twenty-transactions label.
                OptionItem optionItem4 = (OptionItem) CollectionsKt.firstOrNull(arrayList);
                if (optionItem4 == null) {
                    String label = paymentHistoryFragment.getMlString(R.string.ML_Last_Twenty_transactions);
                    optionItem4 = new OptionItemImpl("LAST_TWENTY_TRANSACTIONS", label, "", false, 24);
                }
                // Clearing before adding leaves the selected list with exactly one entry, the new
                // default filter, whatever was chosen before.
                paymentHistoryFragment.defaultFilter = optionItem4;
                arrayList2.clear();
                arrayList2.add(paymentHistoryFragment.defaultFilter);
                // The Ref's element can still be null if no adapter has been assigned; the lists
                // are then updated without a redraw.
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) adapterRef.element;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 6:
                WalletOptionAdapter.WalletOptionViewHolder walletOptionViewHolder = (WalletOptionAdapter.WalletOptionViewHolder) this.first;
                BindingHolder bindingHolder = (BindingHolder) this.second;
                WalletOptionListener walletOptionListener = (WalletOptionListener) this.third;
                WalletOptionItem walletOptionItem = (WalletOptionItem) this.fourth;
                Intrinsics.checkNotNullParameter(walletOptionViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(bindingHolder, "$this_with");
                Intrinsics.checkNotNullParameter(walletOptionItem, "$item");
                View view7 = walletOptionViewHolder.itemView;
                // This is the same toggle pattern: the wallet radio button ends up checked exactly
                // when the row is selected, and then the optional listener gets the wallet item.
                view7.setSelected(view7.isSelected() ^ true);
                ((SCMRadioButton) bindingHolder.radioButton).setChecked(walletOptionViewHolder.itemView.isSelected());
                if (walletOptionListener != null) {
                    walletOptionListener.onWalletOptionSelected(walletOptionItem);
                    return;
                }
                return;
            case 8:
                DatePickerAdapterDelegate.DatePickerModule dateTimeViewHolder = (DatePickerAdapterDelegate.DatePickerModule) this.first;
                FormField formData = (FormField) this.second;
                InputItem inputItem = (InputItem) this.third;
                FragmentManager fragmentManager = (FragmentManager) this.fourth;
                Intrinsics.checkNotNullParameter(dateTimeViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(formData, "$formData");
                Intrinsics.checkNotNullParameter(inputItem, "$itemContentView");
                Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
                GarvaVioField garvaVioField = formData.fieldData;
                // A null fieldData counts as not a date picker and leads to the time picker
                // branch.
                boolean isDatePicker = garvaVioField != null && garvaVioField.dateOnly;
                // This response value sets the preset; a null or empty value gives no preselected
                // date, or the default time set below.
                String value = formData.getCurrentResponse().value;
                if (isDatePicker) {
                    GarvaVioField garvaVioField2 = formData.fieldData;
                    Date date = null;
                    // Without futureOnlyDate, or with no fieldData, the minimum date stays null.
                    if (garvaVioField2 != null && garvaVioField2.futureOnlyDate) {
                        Calendar instance = Calendar.getInstance();
                        GarvaVioField garvaVioField3 = formData.fieldData;
                        // An offset of 3 puts the minimum
                        // date three days from today.
                        instance.add(Calendar.DATE, garvaVioField3 != null ? garvaVioField3.daysToBeSkipped : 0);
                        date = instance.getTime();
                    }
                    GarvaVioField garvaVioField4 = formData.fieldData;
                    // The maximum date is the current moment only when previousOnlyDate is set;
                    // otherwise it is unbounded.
                    Date date2 = garvaVioField4 != null && garvaVioField4.previousOnlyDate ? new Date() : null;
                    Date selectedDate;
                    // A stored date string is parsed with the DateFormat app setting, so the
                    // settings are loaded first if they are still empty.
                    if (StringUtils.isNotNullOrEmpty(value)) {
                        DateUtils dateUtils = DateUtils.INSTANCE;
                        AppConfig2 appConfig2 = AppConfig2.INSTANCE;
                        // Loads the app settings on a worker thread and waits when they are not loaded yet.
                        if (AppConfig2.appSettings.isEmpty()) {
                            LoadDataListCallable loadDataListCallable = LoadDataListCallable.INSTANCE;
                            Object result = new ArrayList<>();
                            // The executor is shut down right after submit, which still lets the
                            // queued load run; get then blocks this click until the load finishes.
                            // An interrupt or a failure inside the load is logged, and result
                            // stays an empty list.
                            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                            Future submit = newSingleThreadExecutor.submit(loadDataListCallable);
                            newSingleThreadExecutor.shutdown();
                            try {
                                result = submit.get();
                            } catch (InterruptedException e2) {
                                ErrorLogger.log(e2);
                            } catch (ExecutionException e3) {
                                ErrorLogger.log(e3);
                            }
                            ArrayList arrayList3 = (ArrayList) result;
                        }
                        AppConfig2 appConfig22 = AppConfig2.INSTANCE;
                        // A missing DateFormat setting falls back to a pattern of full month name,
                        // day and four-digit year.
                        String dateFormat = AppConfig2.appSettings.get("DateFormat");
                        selectedDate = dateUtils.parseDate(value, dateFormat == null ? "MMMM d, yyyy" : dateFormat);
                    } else {
                        selectedDate = null;
                    }
                    DateUtils dateUtils2 = DateUtils.INSTANCE;
                    // The callback is built around the input item, and the dialog title is the
                    // label looked up for the field's control id.
                    DatePickerCallback datePickerCallback = new DatePickerCallback(inputItem, 3);
                    GarvaVioField garvaVioField5 = formData.fieldData;
                    String controlId = AppUtils.orEmpty(garvaVioField5 != null ? garvaVioField5.controlId : null);
                    Intrinsics.checkNotNullParameter(controlId, "controlID");
                    String title = Labels.getControlLabel(controlId);
                    GarvaVioField garvaVioField6 = formData.fieldData;
                    // Throws when fieldData is null, even though the earlier reads allowed null.
                    Intrinsics.checkNotNull(garvaVioField6);
                    // Passes the minimum date, the maximum date and the parsed preselected date,
                    // plus a validator built from the field's settings.
                    dateUtils2.showDatePicker(fragmentManager, datePickerCallback, title, date, date2, selectedDate, new FieldDateValidator(garvaVioField6));
                } else {
                    GarvaVioField garvaVioField7 = formData.fieldData;
                    String format;
                    // Picks a pattern from two flags. With use24HourClock set, the alternate
                    // format off gives HH:mm and on gives HH:mm:ss. In 12-hour mode the alternate
                    // format drops the seconds instead.
                    if (garvaVioField7 != null && garvaVioField7.use24HourClock) {
                        SharedUser sharedUser = SharedUser.INSTANCE;
                        if (SharedUser.useAlternateTimeFormat()) {
                            format = "HH:mm:ss";
                        } else {
                            format = "HH:mm";
                        }
                    } else {
                        SharedUser sharedUser = SharedUser.INSTANCE;
                        if (SharedUser.useAlternateTimeFormat()) {
                            format = "h:mm aa";
                        } else {
                            format = "h:mm:ss aa";
                        }
                    }
                    Calendar calendar = Calendar.getInstance();
                    if (StringUtils.isNotNullOrEmpty(value)) {
                        // The stored value must match the chosen pattern, and the same pattern
                        // goes to TimeSetListener along with the calendar.
                        calendar.setTime(DateUtils.INSTANCE.parseDate(value, format));
                    } else {
                        // An empty value opens the
                        // picker at 13:00.
                        calendar.set(Calendar.HOUR_OF_DAY, 13);
                        calendar.set(Calendar.MINUTE, 0);
                    }
                    TimeSetListener timeSetListener = new TimeSetListener(calendar, format, inputItem, 2);
                    Context context = inputItem.context;
                    // The dialog opens at the calendar's hour of day and minute, taken from the
                    // parsed value or the default.
                    int i8 = calendar.get(Calendar.HOUR_OF_DAY);
                    int i9 = calendar.get(Calendar.MINUTE);
                    GarvaVioField garvaVioField8 = formData.fieldData;
                    // The dialog's 24-hour mode follows the same flag that chose the pattern.
                    boolean is24Hour = garvaVioField8 != null && garvaVioField8.use24HourClock;
                    TimePickerDialog timePickerDialog = new TimePickerDialog(context, android.R.style.Theme_Material_Light_Dialog, timeSetListener, i8, i9, is24Hour);
                    // show comes before getButton because an AlertDialog only creates its buttons
                    // when it is shown; before that, getButton returns null.
                    timePickerDialog.show();
                    TextView button = timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
                    Context appContext = globalAccess.getAppContext();
                    // Both buttons get the same text color, resolved against the application
                    // context rather than the input item's context.
                    button.setTextColor(ContextCompat.getColor(appContext, R.color.textColorBlack1));
                    timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(globalAccess.getAppContext(), R.color.textColorBlack1));
                }
                return;
        }
    }

    /**
     * The kind comes last in the argument list but decides how onClick reads the four slots, so
     * the slot order must match the handler for that kind; nothing is checked here.
     */
    public ActionClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
