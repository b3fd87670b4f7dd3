/*
 * One View.OnClickListener serves many screens: the type code fixed at construction picks a branch
 * of onClick, and that branch casts target to the class it needs and runs one action on it. Some
 * branches act directly, such as back navigation, a permission request, logout, bottom-navigation
 * selection, info dialogs and a calendar insert. Others build a bottom sheet. Those branches
 * inflate a layout, give the window a transparent background, find optional child views and attach
 * further listeners to them, then create a RecyclerView adapter and show the dialog. Type and
 * target never change after construction, so the listener keeps no state of its own between
 * clicks.
 */
package animation;

import kotlin.text.StringsKt;
import app.metrics.codec.UiHelpers;

import app.core.GeneralUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.mlkit.vision.demo.kotlin.CameraXLivePreviewActivity;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.bottomnavigation.SCMBottomNavigationView;
import com.pelnelio.scm.application.widget.monthdatepicker.views.MonthPicker;
import com.pelnelio.scm.galnotec.welteren.view.EMChargingSummaryActivity;
import com.pelnelio.scm.galnotec.login.model.EVUserDetails;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.tatapower.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.util2.CommonHelper;
import app.util2.CustomSnackbar;
import app.util2.DateUtils;
import app.util2.ModuleNavigator;
import app.util2.ScmAlertDialog;
import app.util2.ThemeUtils;
import app.util2.AppUtils;

import app.profile.ProfileUtils;
import app.base2.BaseActivity;
import app.base2.BaseMapFragment;
import app.base2.BasePickerFragment;
import app.base2.ChoiceClickListener;
import app.base2.OptionDismissClickListener;
import app.wallet2.WalletOptionAdapter;
import app.ui.clicks.OptionItemAdapter;
import app.ui.options.ItemSelectionDialogFragment2;
import app.ui.options.OptionsCallback;
import app.ui.options.ClickHandler2;
import app.booking4.AdvanceBookingFragment;
import app.booking4.BookingCancellationPolicyDialogFragment;
import app.booking4.BookingConfirmFragment;
import app.booking4.CancelledBookingsFragment;
import app.booking4.DialogDismissListener;
import app.booking4.OptionSelectListener;
import app.booking4.WalletSelectListener;
import app.booking.detail.EditAccountFragment;
import app.booking.detail.EvAccountFragment;
import app.feedback2.DiscountInfoDialog;
import app.feedback2.InitiateChargingFragment;
import app.feedback2.RatingFeedbackDialog;
import app.account3.BillingAdapterDelegate;
import app.paperless.ServiceAccountAdapter;
import app.callback3.CompletionListener;
import galnotec.booking.BookingSuccessFragment;
import navigation.NavItem;
import navigation.NavItemView;
import model.MediaItem;
import app.ui.dispatch.CancelClickListener;
import app.decoration.ConfirmClickListener;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import decoration.DividerDecoration;
import decoration.SpacingDecoration;

/**
 * Shared click listener; {@code type} selects which action runs for {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch of onClick that runs. Each value expects a specific class for target, and
     * a mismatch fails with ClassCastException on the first click. Values 0 to 8, 12 and 23 (another version's,
     * kept in OtherVersionClickDispatcher) and from 29 upward all reach the default branch.
     */
    public final int type;

    /**
     * Receives the action; its runtime class must match what the branch for type casts it to. The
     * listener holds a strong reference to it for as long as the clicked view keeps this listener.
     */
    public final Object target;

    /**
     * Arguments come as target first and then type, the reverse of the field order, so call sites
     * must pass the object before the code.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Matching is by exact integer; any code without its own case, negative ones included,
        // falls through to the default branch.
        switch (this.type) {
            case 9: {
                BaseActivity baseActivity = (BaseActivity) this.target;
                BaseActivity.Companion companion = BaseActivity.Companion;
                // The Companion local above is never used; only this back press affects the
                // screen.
                baseActivity.onBackPressed();
                return;
            }
            case 10: {
                BasePickerFragment basePickerFragment = (BasePickerFragment) this.target;
                BasePickerFragment.Companion companion2 = BasePickerFragment.Companion;
                Activity mActivity = basePickerFragment.hostActivity;
                // hostActivity is null while the picker fragment is not attached, and the click
                // then does nothing.
                if (mActivity != null) {
                    mActivity.onBackPressed();
                    return;
                }
                return;
            }
            case 11: {
                BaseMapFragment baseMapFragment = (BaseMapFragment) this.target;
                baseMapFragment.requestLocationPermission();
                return;
            }
            case 13: {
                ItemSelectionDialogFragment2 itemSelectionDialogFragment22 = (ItemSelectionDialogFragment2) this.target;
                int i3 = ItemSelectionDialogFragment2.DEFAULT_MODE;
                // With nothing selected the dialog stays open and no listener is told; a click
                // only completes the choice when the list has at least one item.
                if (itemSelectionDialogFragment22.selectedItems.size() > 0) {
                    // The dialog is dismissed before the listener runs, so it closes even when the
                    // matching listener is null and the selection is then dropped.
                    itemSelectionDialogFragment22.dismiss();
                    // Multi-choice hands over the whole selection list; single-choice passes only
                    // element 0 and ignores any further entries.
                    if (itemSelectionDialogFragment22.isMultiChoice) {
                        OptionsCallback itemMultiChoiceListener = itemSelectionDialogFragment22.multiChoiceListener;
                        if (itemMultiChoiceListener != null) {
                            itemMultiChoiceListener.onOptionsLoaded(itemSelectionDialogFragment22.selectedItems);
                            return;
                        }
                        return;
                    }
                    app.ui.options.OptionSelectListener itemSelectionListener = itemSelectionDialogFragment22.listener;
                    if (itemSelectionListener != null) {
                        Object obj = itemSelectionDialogFragment22.selectedItems.get(0);
                        itemSelectionListener.onOptionSelected((OptionItem) obj);
                        return;
                    }
                    return;
                }
                return;
            }
            case 14: {
                Activity activity = (Activity) this.target;
                LoginActivity.Companion intentFactory = LoginActivity.Companion;
                Intent modIntent = LoginActivity.Companion.createIntent(activity);
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task,
                // leaving the login screen alone on the back stack, and the boolean extra
                // FROM_LOGOUT=true goes with it.
                modIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                modIntent.putExtra("FROM_LOGOUT", true);
                activity.startActivity(modIntent);
                activity.finish();
                return;
            }
            case 15: {
                SCMBottomNavigationView sCMBottomNavigationView = (SCMBottomNavigationView) this.target;
                int i4 = SCMBottomNavigationView.DEFAULT_POSITION;
                // Each item view carries its item id as its tag, and that tag is the key into
                // itemsById. A click on a view whose tag is not a key is ignored completely.
                Object tag = v.getTag();
                if (sCMBottomNavigationView.itemsById.containsKey(tag)) {
                    NavItem selectedNavItem = sCMBottomNavigationView.itemsById.get(tag);
                    if (sCMBottomNavigationView.itemSelectionListener != null) {
                        NavItem hgNavItem = sCMBottomNavigationView.selectedMenuItem;
                        // A tap counts as a re-tap only when an item is already selected, the
                        // tapped id equals its id and a view is registered for that id; the
                        // listener then gets onItemClick. In every other case it gets
                        // onItemSelected. For example, with "home" selected, tapping "home" gives
                        // onItemClick and tapping "map" gives onItemSelected.
                        if (hgNavItem == null || selectedNavItem == null || !Intrinsics.areEqual(hgNavItem.id, tag) || !sCMBottomNavigationView.viewsById.containsKey(tag)) {
                            // itemsById may map a key to null; the first callback is then skipped,
                            // and the re-tap callback cannot be reached with null because the
                            // condition tests for it.
                            if (selectedNavItem != null) {
                                SCMBottomNavigationView.ItemSelectionListener itemSelectionListener2 = sCMBottomNavigationView.itemSelectionListener;
                                Intrinsics.checkNotNull(itemSelectionListener2);
                                itemSelectionListener2.onItemSelected(selectedNavItem);
                            }
                        } else {
                            SCMBottomNavigationView.ItemSelectionListener itemSelectionListener3 = sCMBottomNavigationView.itemSelectionListener;
                            Intrinsics.checkNotNull(itemSelectionListener3);
                            itemSelectionListener3.onItemClick(selectedNavItem);
                        }
                    }
                    NavItem navItem = sCMBottomNavigationView.selectedMenuItem;
                    // Checked state moves only when the ids differ: the old item's view is
                    // unchecked and the new one is checked. Tapping the selected item again leaves
                    // both views as they are.
                    if (navItem != null && selectedNavItem != null && !Intrinsics.areEqual(navItem.id, selectedNavItem.id)) {
                        NavItemView navItemView = sCMBottomNavigationView.viewsById.get(sCMBottomNavigationView.selectedMenuItem.id);
                        if (navItemView != null) {
                            navItemView.setChecked(false);
                        }
                        NavItemView navItemView2 = sCMBottomNavigationView.viewsById.get(selectedNavItem.id);
                        if (navItemView2 != null) {
                            navItemView2.setChecked(true);
                        }
                    }
                    // On the first selection there is no previous view to uncheck, so only the new
                    // one is checked; a null item looks up the null key.
                    if (sCMBottomNavigationView.selectedMenuItem == null) {
                        NavItemView navItemView3 = sCMBottomNavigationView.viewsById.get(selectedNavItem != null ? selectedNavItem.id : null);
                        if (navItemView3 != null) {
                            navItemView3.setChecked(true);
                        }
                    }
                    // The new item is stored only after the comparisons above, because they need
                    // the previous selection to decide between re-tap and change and to know which
                    // view to uncheck.
                    sCMBottomNavigationView.selectedMenuItem = selectedNavItem;
                    // The string result is discarded. The check that follows throws
                    // NullPointerException when GlobalAccess.appContext is unset, and the new
                    // selection is already stored by then.
                    String.valueOf(selectedNavItem);
                    GlobalAccess.GlobalAccessCompanion globalAccessCompanion = GlobalAccess.companion;
                    Intrinsics.checkNotNull(GlobalAccess.appContext);
                    return;
                }
                return;
            }
            case 16: {
                MonthPicker monthPicker = (MonthPicker) this.target;
                MonthPicker.OnCancelListener callback = monthPicker.get_onCancel();
                // Kotlin's checkNotNull throws NullPointerException here if no cancel callback was
                // registered on the picker before the click.
                Intrinsics.checkNotNull(callback);
                callback.onCancel();
                return;
            }
            case 17: {
                BillingAdapterDelegate.BillingModule billingModule = (BillingAdapterDelegate.BillingModule) this.target;
                ScmAlertDialog.Companion alertHelper = ScmAlertDialog.helper;
                CommonHelper.Utils commonHelper = CommonHelper.helper;
                // Swaps the literal placeholder "[Month] [Date], [year]" in the localized balance
                // text for the current UTC date, formatted with the app's date pattern. The match
                // is case-sensitive (false), so text without the exact placeholder is shown
                // unchanged.
                ScmAlertDialog.Companion.show3(alertHelper,
                        StringsKt.replace(commonHelper.getString2(R.string.ML_Current_Balance_Utility), "[Month] [Date], [year]", DateUtils.INSTANCE.formatNowUtc(commonHelper.getDateFormatPattern()), false), billingModule.getActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            }
            case 18: {
                ServiceAccountAdapter.PlusLinkViewHolder plusLinkViewHolder = (ServiceAccountAdapter.PlusLinkViewHolder) this.target;
                int i6 = ServiceAccountAdapter.PlusLinkViewHolder.defaultFlag;
                // linkHandler is optional; with none set the click has no effect.
                CompletionListener listener = plusLinkViewHolder.linkHandler;
                if (listener != null) {
                    listener.onComplete();
                    return;
                }
                return;
            }
            case 19: {
                EditAccountFragment editAccountFragment = (EditAccountFragment) this.target;
                EditAccountFragment.Companion companion3 = EditAccountFragment.COMPANION;
                ScmAlertDialog.Companion alertHelper = ScmAlertDialog.helper;
                // Wraps the localized GST text in html tags. The Java literal "\\n " is a
                // backslash, the letter n and a space, so the text "A\n B" becomes
                // "<html>A<br>B</html>", while real newline characters are left alone.
                String message = android.support.v4.media.SharedHelpers.builderOf("<html>")
                        .append(StringsKt.replace(editAccountFragment.getMlString(R.string.ML_GST_Info), "\\n ", "<br>", false)).append("</html>")
                        .toString();
                ScmAlertDialog.Companion.show3(alertHelper, message, editAccountFragment.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            }
            case 20: {
                EvAccountFragment evAccountFragment = (EvAccountFragment) this.target;
                EvAccountFragment.Companion companion4 = EvAccountFragment.Companion;
                EVUserDetails eVUserDetails = evAccountFragment.userDetails;
                // With no loaded userDetails nothing opens. Otherwise the EDIT_MY_ACCOUNT module
                // receives the details as a Parcelable under EXTRA_USER_DETAILS.
                if (eVUserDetails != null) {
                    ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
                    Context context = evAccountFragment.requireContext();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("EXTRA_USER_DETAILS", eVUserDetails);
                    moduleNavigator.openModule(context, "EDIT_MY_ACCOUNT", bundle);
                    return;
                }
                return;
            }
            case 21: {
                BookingSuccessFragment bookingSuccessFragment = (BookingSuccessFragment) this.target;
                // Builds an ACTION_INSERT intent for calendar events; the begin and end times are
                // given as epoch milliseconds, read from the booking's start and end strings with
                // a pattern that has milliseconds and a zone offset.
                Intent addDetailsToCalendarIntent = new Intent("android.intent.action.INSERT").setData(CalendarContract.Events.CONTENT_URI).putExtra("beginTime", DateUtils.INSTANCE.parseDateOrNow(bookingSuccessFragment.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ").getTime()).putExtra("endTime", DateUtils.INSTANCE.parseDateOrNow(bookingSuccessFragment.getEndTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ").getTime());
                StringBuilder title = new StringBuilder();
                UiHelpers.appendLabel(R.string.ML_EV_Charging_Session_At, title, ", ");
                // The location name serves both as the end of the title, after what appendLabel
                // wrote, and as eventLocation; the booking note becomes the description.
                addDetailsToCalendarIntent = addDetailsToCalendarIntent.putExtra("title", title.append(bookingSuccessFragment.getLocationName()).toString()).putExtra("description", bookingSuccessFragment.getNote()).putExtra("eventLocation", bookingSuccessFragment.getLocationName());
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // calendar insert intent.
                bookingSuccessFragment.startActivity(addDetailsToCalendarIntent);
                return;
            }
            case 22: {
                AdvanceBookingFragment advanceBookingFragment = (AdvanceBookingFragment) this.target;
                advanceBookingFragment.dismiss();
                return;
            }
            case 24: {
                CancelledBookingsFragment cancelledBookingsFragment = (CancelledBookingsFragment) this.target;
                // The current filter becomes the only entry of cachedSelectedList. This working
                // list is shared by the adapter, the option-select, reset and apply listeners, so
                // edits in the sheet are made there. A null filter is stored as a null element.
                OptionItem optionItem = cancelledBookingsFragment.getSelectedFilter();
                final View sheetView = cancelledBookingsFragment.getLayoutInflater().inflate(R.layout.em_charging_history_filter_bottomsheet, null);
                final BottomSheetDialog bad = new BottomSheetDialog(cancelledBookingsFragment.requireActivity());
                Window dialogWindow = bad.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                }
                bad.setContentView(sheetView);
                // Order matters: setCanceledOnTouchOutside(true) also makes a non-cancelable
                // dialog cancelable, so after these two calls back and outside taps both cancel
                // the sheet. Reversing the calls would leave it non-cancelable.
                bad.setCancelable(false);
                bad.setCanceledOnTouchOutside(true);
                // The holder is handed to listeners before the adapter exists; they read element
                // only when clicked, and the adapter is assigned before show().
                final Ref.ObjectRef refProvider = new Ref.ObjectRef<>();
                final ArrayList<OptionItem> optionList = new ArrayList<>();
                // Five fixed choices, each an id key with a localized label; the reset listener
                // receives this full list.
                optionList.add(new OptionItemImpl("NEXT_SEVEN_DAYS", cancelledBookingsFragment.getMlString(R.string.ML_Next_Seven_Days), null, false, 28));
                optionList.add(new OptionItemImpl("PAST_SEVEN_DAYS", cancelledBookingsFragment.getMlString(R.string.ML_Past_Seven_Days), null, false, 28));
                optionList.add(new OptionItemImpl("PAST_ONE_MONTH", cancelledBookingsFragment.getMlString(R.string.ML_Past_One_Month), null, false, 28));
                optionList.add(new OptionItemImpl("PAST_THREE_MONTH", cancelledBookingsFragment.getMlString(R.string.ML_Past_Three_Months), null, false, 28));
                optionList.add(new OptionItemImpl("PAST_SIX_MONTH", cancelledBookingsFragment.getMlString(R.string.ML_Past_Six_Months), null, false, 28));
                final ArrayList<OptionItem> cachedSelectedList = new ArrayList<>();
                cachedSelectedList.add(optionItem);
                // Views are looked up only after setContentView; each may be null if the layout
                // lacks that id, and the step that uses it is then skipped.
                final CardView cardLay = (CardView) bad.findViewById(R.id.cvFilterBottomSheet);
                if (cardLay != null) {
                    cancelledBookingsFragment.applyCardStyle(cardLay);
                }
                final TextView tvCancel = (TextView) bad.findViewById(R.id.tvCancel);
                TextView tvReset = (TextView) bad.findViewById(R.id.tvReset);
                if (tvCancel != null) {
                    ProfileUtils.setTextColorFromHex(ThemeUtils.instance, tvCancel);
                }
                if (tvReset != null) {
                    ProfileUtils.setTextColorFromHex(ThemeUtils.instance, tvReset);
                }
                RecyclerView rcvOptions = (RecyclerView) bad.findViewById(R.id.rcvOptions);
                View viewById5 = (SCMButton) bad.findViewById(R.id.btnApplyFilters);
                if (viewById5 != null) {
                    viewById5.setOnClickListener(new ClickHandler2(cancelledBookingsFragment, cachedSelectedList, bad, 1));
                }
                if (tvCancel != null) {
                    tvCancel.setOnClickListener(new OptionDismissClickListener(bad, 2));
                }
                if (tvReset != null) {
                    tvReset.setOnClickListener(new ChoiceClickListener(cancelledBookingsFragment, optionList, cachedSelectedList, refProvider, 1));
                }
                Context context = cancelledBookingsFragment.getContext();
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                if (rcvOptions != null) {
                    rcvOptions.setLayoutManager(layoutManager);
                }
                // The adapter and its OptionSelectListener share the same working list, and the
                // listener also gets the holder so it can reach this adapter after a pick.
                refProvider.element = new OptionItemAdapter(optionList, cachedSelectedList, new OptionSelectListener(cachedSelectedList, refProvider));
                if (rcvOptions != null) {
                    // Spacing comes from the margin_16dp dimension, truncated to whole pixels by
                    // the int cast.
                    rcvOptions.addItemDecoration(new SpacingDecoration((int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.companion, R.dimen.margin_16dp), 1));
                }
                if (rcvOptions != null) {
                    rcvOptions.setAdapter((RecyclerView.Adapter) refProvider.element);
                }
                bad.show();
                return;
            }
            case 25: {
                BookingConfirmFragment bookingConfirmFragment = (BookingConfirmFragment) this.target;
                WalletOptionItem walletOptionItem = bookingConfirmFragment.screenViews;
                // Without a screenViews wallet the click does nothing; otherwise that wallet is
                // the first and only entry of the selection list.
                if (walletOptionItem != null) {
                    final View sheetView2 = bookingConfirmFragment.getLayoutInflater().inflate(R.layout.em_wallet_selection_bottomsheet_dialog, null);
                    final BottomSheetDialog sheetDialog = new BottomSheetDialog(bookingConfirmFragment.requireActivity());
                    Window dialogWindow2 = sheetDialog.getWindow();
                    if (dialogWindow2 != null) {
                        dialogWindow2.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    sheetDialog.setContentView(sheetView2);
                    // As with the filter sheet, the touch-outside call that follows turns the
                    // sheet cancelable again.
                    sheetDialog.setCancelable(false);
                    sheetDialog.setCanceledOnTouchOutside(true);
                    final Ref.ObjectRef refProvider2 = new Ref.ObjectRef<>();
                    final ArrayList<WalletOptionItem> optionList2 = new ArrayList<>();
                    optionList2.add(walletOptionItem);
                    final CardView cardLay2 = (CardView) sheetDialog.findViewById(R.id.llSelectWallet);
                    if (cardLay2 != null) {
                        bookingConfirmFragment.applyCardStyle(cardLay2);
                    }
                    final TextView tvCancel2 = (TextView) sheetDialog.findViewById(R.id.itvCancel);
                    RecyclerView rcvOptions2 = (RecyclerView) sheetDialog.findViewById(R.id.rcvOptions);
                    TextView tvAddNewPaymentOption = (TextView) sheetDialog.findViewById(R.id.tvAddNewPaymentMethod);
                    if (tvCancel2 != null) {
                        tvCancel2.setOnClickListener(new DialogDismissListener(sheetDialog, 0));
                    }
                    Context context2 = bookingConfirmFragment.getContext();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context2, LinearLayoutManager.VERTICAL, false);
                    if (rcvOptions2 != null) {
                        rcvOptions2.setLayoutManager(linearLayoutManager);
                    }
                    // One WalletSelectListener holds the selection list, the adapter holder, the
                    // fragment and the dialog, so a pick can act on all of them.
                    WalletSelectListener listener2 = new WalletSelectListener(optionList2, refProvider2, bookingConfirmFragment, sheetDialog);
                    if (tvAddNewPaymentOption != null) {
                        ProfileUtils.setTextColorFromHex(ThemeUtils.instance, tvAddNewPaymentOption);
                    }
                    if (tvAddNewPaymentOption != null) {
                        AppUtils.applyStrikeThrough(tvAddNewPaymentOption);
                    }
                    if (tvAddNewPaymentOption != null) {
                        tvAddNewPaymentOption.setOnClickListener(new CancelClickListener(sheetDialog, bookingConfirmFragment, 7));
                    }
                    // The add-payment link is shown only while no Paytm wallet is among the options.
                    ArrayList<WalletOptionItem> arrayList2 = bookingConfirmFragment.scheduledTime;
                    boolean hasPaytm = false;
                    // scheduledTime is the full wallet list and must be non-null. Titles are
                    // compared to "Paytm" ignoring case, and the loop stops at the first match; an
                    // empty list leaves the link visible.
                    Iterator<WalletOptionItem> it = arrayList2.iterator();
                    while (it.hasNext()) {
                        if (StringsKt.equals(it.next().getTitle(), "Paytm", true)) {
                            hasPaytm = true;
                            break;
                        }
                    }
                    if (!hasPaytm) {
                        if (tvAddNewPaymentOption != null) {
                            tvAddNewPaymentOption.setVisibility(View.VISIBLE);
                        }
                    } else if (tvAddNewPaymentOption != null) {
                        tvAddNewPaymentOption.setVisibility(View.GONE);
                    }
                    // The adapter receives every wallet to show plus the one-item selection list,
                    // and the holder now lets listener2 reach it.
                    refProvider2.element = new WalletOptionAdapter(bookingConfirmFragment.scheduledTime, optionList2, listener2);
                    if (rcvOptions2 != null) {
                        Context context3 = rcvOptions2.getContext();
                        rcvOptions2.addItemDecoration(new DividerDecoration(context3, 0, true, false, 0.0f, 0.0f, 118));
                    }
                    if (rcvOptions2 != null) {
                        rcvOptions2.setAdapter((RecyclerView.Adapter) refProvider2.element);
                    }
                    sheetDialog.show();
                    return;
                }
                return;
            }
            case 26: {
                EMChargingSummaryActivity eMChargingSummaryActivity = (EMChargingSummaryActivity) this.target;
                EMChargingSummaryActivity.Companion companion5 = EMChargingSummaryActivity.companion;
                SharedUser sharedUser = SharedUser.INSTANCE;
                // getUserDetails() must not return null. The status is compared to "Verified"
                // ignoring case; a null status compares unequal, so the snackbar is shown instead
                // of the invoice being sent.
                if (StringsKt.equals(SharedUser.getUserDetails().getEmailVerificationStatus(), "Verified", true)) {
                    eMChargingSummaryActivity.sendWalletInvoice();
                    return;
                } else {
                    // The user gets a localized prompt to verify their email, and no invoice is
                    // sent.
                    CustomSnackbar.Companion.show(eMChargingSummaryActivity, eMChargingSummaryActivity.getLocalizedString(R.string.ML_Please_Verify_Email), 0, null, null, 252);
                    return;
                }
            }
            case 27: {
                RatingFeedbackDialog ratingFeedbackDialog = (RatingFeedbackDialog) this.target;
                RatingFeedbackDialog.FeedbackListener feedbackListener = ratingFeedbackDialog.getListener();
                // The feedback listener is optional; without one the primary button does nothing.
                if (feedbackListener != null) {
                    feedbackListener.onPrimaryAction();
                    return;
                }
                return;
            }
            case 28: {
                InitiateChargingFragment initiateChargingFragment = (InitiateChargingFragment) this.target;
                InitiateChargingFragment.Companion companion6 = InitiateChargingFragment.Companion;
                final View sheetView3 = initiateChargingFragment.getLayoutInflater().inflate(R.layout.em_confirm_charge_now_bottomsheet, null);
                final BottomSheetDialog sheetDialog2 = new BottomSheetDialog(initiateChargingFragment.requireActivity());
                Window dialogWindow3 = sheetDialog2.getWindow();
                if (dialogWindow3 != null) {
                    dialogWindow3.setBackgroundDrawableResource(android.R.color.transparent);
                }
                // GeneralUtils.setupBottomSheet attaches sheetView3 to the dialog in place of
                // setContentView. The view it returns for llConfirmConnection is cast to CardView
                // before it is styled.
                final CardView cardLay3 = (CardView) GeneralUtils.setupBottomSheet(sheetDialog2, sheetView3, false, false, R.id.llConfirmConnection);
                if (cardLay3 != null) {
                    initiateChargingFragment.applyCardStyle(cardLay3);
                }
                View viewById6 = (SCMButton) sheetDialog2.findViewById(R.id.btnConfirm);
                View viewById7 = (SCMButton) sheetDialog2.findViewById(R.id.btnCancel);
                if (viewById6 != null) {
                    // Confirm passes both the fragment and the dialog to ConfirmClickListener,
                    // while Cancel only dismisses the sheet.
                    View.OnClickListener onClickListener = new ConfirmClickListener(initiateChargingFragment, sheetDialog2, 16);
                    viewById6.setOnClickListener(onClickListener);
                }
                if (viewById7 != null) {
                    viewById7.setOnClickListener(new DialogDismissListener(sheetDialog2, 2));
                }
                sheetDialog2.show();
                return;
            }
            default: {
                // Catch-all branch: the target is treated as a DiscountInfoDialog and dismissed.
                DiscountInfoDialog discountInfoDialog = (DiscountInfoDialog) this.target;
                discountInfoDialog.dismiss();
                return;
            }
        }
    }
}
