package app.dispatch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import com.pelnelio.scm.galnotec.usage.chooser.OptionItemUsageImpl;
import com.pelnelio.scm.galnotec.usage.view.UsageHistoryDetailActivity;
import com.pelnelio.tatapower.R;
import app.account.UserProfile;
import app.account.model.InputItem;
import analytics.Analytics;
import app.base2.DialogDismissClickListener;
import app.binding.BindingHolder;
import app.booking3.ChargingStation;
import app.booking3.DirectionRoute;
import app.booking4.DialogDismissListener;
import app.callbacks2.EventListener;
import app.callbacks2.LifecycleCallbacks;
import uh.ChargerConnector;
import app.charging.ChargeSession;
import app.charging.FilterHolder;
import app.charging.NegativeBalance;
import app.welteren.TariffItem;
import app.config2.PreferenceStore;
import decoration.DividerDecoration;
import decoration.SpacingDecoration;
import app.account2.EBillingSwitchCallback;
import app.ebilling.PaperlessBillingFragment;
import app.evcharging.AddElectricVehicleFragment;
import app.evcharging.EmEVStationMapFragment;
import app.evcharging.MapFragment;
import app.evcharging.PreviewTripDetailsFragment;
import app.evcharging.StationSelector;
import app.evcharging.TripPlannerFragment;
import app.brameza.EmUsageFilterDialogFragment;
import app.faq.FaqContent;
import app.map.cluster.ClusterRenderer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import app.map.marker.MapMarker;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.payment2.MessageBody;
import app.profile.ProfileUtils;
import app.profile.selection.ProfileAdapter;
import app.rfid3.BottomSheetPageFragment;
import app.rfid3.RfidPaymentSelectionFragment;
import app.station.details.RowClickBinding;
import app.station.details.StationDetailsBinding;
import app.ui.DialNumberFragment;
import app.ui.SendEmailDialogFragment;
import app.ui.options.ClickHandler2;
import app.ui2.CheckedChangeListener;
import app.usage.adapter.UsageItemAdapter;
import filter.UsageFilterItem;
import app.usage3.ActionClickListener;
import app.usage3.BaseProfileSelectListener;
import app.usage3.EvUsageOverviewFragment;
import app.usage3.FilterSelectListener;
import app.usage3.PeriodFilterSheet;
import app.usage3.UsageCompareFragment;
import app.usage3.UsageHistoryFragment;
import app.util2.AppUtils;
import app.util2.ModuleNavigator;
import app.util2.ThemeUtils;
import app.wallet.BillingFragment;
import app.wallet.PaymentHistoryFragment;
import app.wallet.PaymentMethodFragment;
import app.wallet.PaymentReviewFragment;
import app.wallet.PaytmWebFragment;
import app.wallet.PendingPaymentsFragment;
import app.wallet.WalletSelectionListener2;
import app.wallet2.WalletOptionAdapter;
import app.wallet4.EvHomeFragment;
import actions.MenuFragment;
import ev.charging.viewmodel.EvChargingViewModel;
import ev.home.adapter.QuickActionsAdapterDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import schedule2.ViewScheduleSessionFragment;
import transaction.ErrorFragment;
import transaction.TransactionStatusDialog;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Branches of app.dispatch.ClickDispatcher (kinds 2, 3, 6, 14, 25 and the old default) from another version of the app: no
 * caller of this version passes these kinds (6's only caller is the left-out ChargingStationPanel;
 * EmUsageFilterDialogFragment now closes through a lambda), and the members and classes they name
 * (SendEmailDialogFragment.f1, EmUsageFilterDialogFragment.selectedChargerItems/selectedDayItems,
 * BindingHolder.view, transaction.ErrorFragment, FilterHolder.getSelectedOption, app.ebilling.PaperlessBillingFragment) exist nowhere in this tree. Kept verbatim; left out
 * of the build.
 */
public final class OtherVersionClickDispatcher {
    public final int caseIndex;
    public final Object target;

    public OtherVersionClickDispatcher(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    public final void onClick(View view) {
        int index = this.caseIndex;
        String str = null;
        int missingViewId = R.id.rcvOptions;
        switch (index) {
            case 2:
                SendEmailDialogFragment sendEmailDialogFragment = (SendEmailDialogFragment) this.target;
                int styleNormal = SendEmailDialogFragment.STYLE_NORMAL;
                Intrinsics.checkNotNullParameter(sendEmailDialogFragment, "this$0");
                sendEmailDialogFragment.f1(false, false);
                return;
            case 3:
                EmUsageFilterDialogFragment emUsageFilterDialogFragment = (EmUsageFilterDialogFragment) this.target;
                int filterRequestCode = EmUsageFilterDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(emUsageFilterDialogFragment, "this$0");
                EmUsageFilterDialogFragment.SelectionListener selectionListener = emUsageFilterDialogFragment.listener;
                if (selectionListener != null) {
                    // Both selection lists must contain at least one item when a listener is set;
                    // an empty list makes get(0) throw.
                    Object chargerItem = emUsageFilterDialogFragment.selectedChargerItems.get(0);
                    Intrinsics.checkNotNullExpressionValue(chargerItem, "selectedChargerItems[0]");
                    ChargerConnector selectedCharger = (ChargerConnector) chargerItem;
                    Object dayItem = emUsageFilterDialogFragment.selectedDayItems.get(0);
                    Intrinsics.checkNotNullExpressionValue(dayItem, "selectedDayItems[0]");
                    selectionListener.onOptionSelected(selectedCharger, (OptionItem) dayItem);
                }
                // The dialog closes even when there is no listener.
                emUsageFilterDialogFragment.e1();
                return;
            case 6:
                StationDetailsBinding stationDetailsBinding = (StationDetailsBinding) this.target;
                Intrinsics.checkNotNullParameter(stationDetailsBinding, "$this_with");
                ((SCMEditText) ((BindingHolder) stationDetailsBinding.outageSearch).view).setText("");
                return;
            case 14:
                ErrorFragment errorFragment = (ErrorFragment) this.target;
                int errorRequestCode = ErrorFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(errorFragment, "this$0");
                Analytics analytics = Analytics.INSTANCE;
                analytics.logEvent(6);
                analytics.logEvent(22);
                errorFragment.requireActivity().finish();
                return;
            case 25:
                UsageCompareFragment usageCompareFragment = (UsageCompareFragment) this.target;
                UsageCompareFragment.Companion compareCompanion = UsageCompareFragment.Companion;
                Intrinsics.checkNotNullParameter(usageCompareFragment, "this$0");
                PeriodFilterSheet periodFilterSheet = usageCompareFragment.bottomSheetController;
                if (periodFilterSheet != null) {
                    FilterHolder compareFilterData = usageCompareFragment.compareFilterData;
                    if (compareFilterData == null) {
                        // compareFilterData is a late-set property; using it before it is set
                        // throws.
                        Intrinsics.throwUninitializedPropertyAccessException("compareFilterData");
                        throw null;
                    }
                    periodFilterSheet.selectedPeriod = compareFilterData;
                    periodFilterSheet.listener = usageCompareFragment;
                    TextView resetLabel = periodFilterSheet.resetView;
                    if (resetLabel != null) {
                        ProfileUtils.setTextColorFromHex(ThemeUtils.instance, resetLabel);
                    }
                    TextView cancelLabel = periodFilterSheet.cancelView;
                    if (cancelLabel != null) {
                        ProfileUtils.setTextColorFromHex(ThemeUtils.instance, cancelLabel);
                    }
                    FilterHolder todayFilter = periodFilterSheet.selectedPeriod;
                    boolean isToday = StringsKt.equals(todayFilter != null ? todayFilter.getSelectedOption().code : null, "T", true);
                    // Defaults to monthly when the selected option has no code.
                    String periodCode = "M";
                    // Only one period button is checked and bold; codes are compared ignoring
                    // case, and an unknown code leaves every button unchanged.
                    if (isToday) {
                        CompoundButton todayButton = periodFilterSheet.todayButton;
                        if (todayButton != null) {
                            todayButton.setChecked(true);
                        }
                        TextView todayText = periodFilterSheet.todayButton;
                        if (todayText != null) {
                            todayText.setTextAppearance(R.style.Bold);
                        }
                        TextView monthlyText = periodFilterSheet.monthlyButton;
                        if (monthlyText != null) {
                            monthlyText.setTextAppearance(R.style.Regular);
                        }
                        TextView weeklyText = periodFilterSheet.weeklyButton;
                        if (weeklyText != null) {
                            weeklyText.setTextAppearance(R.style.Regular);
                        }
                    } else {
                        FilterHolder weeklyFilter = periodFilterSheet.selectedPeriod;
                        if (StringsKt.equals(weeklyFilter != null ? weeklyFilter.getSelectedOption().code : null, "W", true)) {
                            CompoundButton weeklyButton = periodFilterSheet.weeklyButton;
                            if (weeklyButton != null) {
                                weeklyButton.setChecked(true);
                            }
                            TextView todayText2 = periodFilterSheet.todayButton;
                            if (todayText2 != null) {
                                todayText2.setTextAppearance(R.style.Regular);
                            }
                            TextView monthlyText2 = periodFilterSheet.monthlyButton;
                            if (monthlyText2 != null) {
                                monthlyText2.setTextAppearance(R.style.Regular);
                            }
                            TextView weeklyText2 = periodFilterSheet.weeklyButton;
                            if (weeklyText2 != null) {
                                weeklyText2.setTextAppearance(R.style.Bold);
                            }
                        } else {
                            FilterHolder monthlyFilter = periodFilterSheet.selectedPeriod;
                            if (StringsKt.equals(monthlyFilter != null ? monthlyFilter.getSelectedOption().code : str, "M", true)) {
                                CompoundButton monthlyButton = periodFilterSheet.monthlyButton;
                                if (monthlyButton != null) {
                                    monthlyButton.setChecked(true);
                                }
                                TextView todayText3 = periodFilterSheet.todayButton;
                                if (todayText3 != null) {
                                    todayText3.setTextAppearance(R.style.Regular);
                                }
                                TextView monthlyText3 = periodFilterSheet.monthlyButton;
                                if (monthlyText3 != null) {
                                    monthlyText3.setTextAppearance(R.style.Bold);
                                }
                                TextView weeklyText3 = periodFilterSheet.weeklyButton;
                                if (weeklyText3 != null) {
                                    weeklyText3.setTextAppearance(R.style.Regular);
                                }
                            }
                        }
                    }
                    FilterHolder currentPeriod = periodFilterSheet.selectedPeriod;
                    if (currentPeriod != null) {
                        String currentCode = currentPeriod.getSelectedOption().code;
                        if (currentCode != null) {
                            periodCode = currentCode;
                        }
                    }
                    periodFilterSheet.selectedPeriodCode = periodCode;
                    BottomSheetBehavior<View> sheetBehavior = periodFilterSheet.behavior;
                    // The close listener and touch handling apply only when the behavior is the
                    // auto-close type.
                    if (sheetBehavior instanceof AutoCloseBottomSheetBehavior) {
                        AutoCloseBottomSheetBehavior autoCloseBehavior = (AutoCloseBottomSheetBehavior) sheetBehavior;
                        autoCloseBehavior.closeListener = periodFilterSheet.callback;
                        autoCloseBehavior.touchEnabled = true;
                    }
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED; a null behavior throws here.
                    sheetBehavior.setState(3);
                    View applyView = periodFilterSheet.applyButton;
                    if (applyView != null) {
                        applyView.setOnClickListener(new ActionClickListener(periodFilterSheet, 0));
                    }
                    RadioGroup periodGroup = periodFilterSheet.periodGroup;
                    if (periodGroup != null) {
                        periodGroup.setOnCheckedChangeListener(new CheckedChangeListener(periodFilterSheet, 1));
                    }
                    View resetClickView = periodFilterSheet.resetView;
                    if (resetClickView != null) {
                        resetClickView.setOnClickListener(new app.brameza.ClickDispatcher(periodFilterSheet, 26));
                    }
                    View cancelClickView = periodFilterSheet.cancelView;
                    if (cancelClickView != null) {
                        cancelClickView.setOnClickListener(new ActionClickListener(periodFilterSheet, 1));
                    }
                }
                return;
            default:
                PaperlessBillingFragment paperlessBillingFragment = (PaperlessBillingFragment) this.target;
                int paperlessRequestCode = PaperlessBillingFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(paperlessBillingFragment, "this$0");
                InputItem inputItem = paperlessBillingFragment.ebillInput;
                // A hidden e-bill input (visibility 8 is GONE) means paper billing is submitted,
                // with an empty value.
                if (inputItem != null && inputItem.getInputLayout().getVisibility() == 8) {
                    paperlessBillingFragment.submitPreference("paper", false, "");
                } else {
                    boolean hasEbillValue;
                    // Only payment mode 5 needs an entered value before validation; other modes
                    // count as having one.
                    if (paperlessBillingFragment.paymentMode == 5) {
                        InputItem modeInput = paperlessBillingFragment.ebillInput;
                        hasEbillValue = AppUtils.hasValue(modeInput != null ? modeInput.getValue() : null);
                    } else {
                        hasEbillValue = true;
                    }
                    // With validation required and a value present, the submit runs through the
                    // validator callback, not directly.
                    if (paperlessBillingFragment.requiresValidation && hasEbillValue) {
                        Context context = view.getContext();
                        FormValidator formValidator = new FormValidator(context);
                        formValidator.callback = new EBillingSwitchCallback(paperlessBillingFragment);
                        TextInputRules[] rules = new TextInputRules[1];
                        InputItem validatedInput = paperlessBillingFragment.ebillInput;
                        Intrinsics.checkNotNull(validatedInput);
                        rules[0] = validatedInput.validationRules;
                        formValidator.validateWith(rules);
                    } else {
                        CompoundButton ebillingSwitch = paperlessBillingFragment.ebillingSwitch;
                        Intrinsics.checkNotNull(ebillingSwitch);
                        boolean isChecked = ebillingSwitch.isChecked();
                        InputItem currentInput = paperlessBillingFragment.ebillInput;
                        if (currentInput != null) {
                            str = currentInput.getValue();
                        }
                        // The direct submit requires both the switch and the input value to be
                        // non-null, or it throws.
                        Intrinsics.checkNotNull(str);
                        paperlessBillingFragment.submitPreference("ebilling", isChecked, str);
                    }
                }
                return;
        }
    }
}
