/*
 * Wires the charge-now form's inputs, preset chips and buttons to a WelteRenViewModel and reacts
 * to the LiveData results it publishes. onViewCreated reads the tariff and flags from the
 * arguments and the connector from a JSON preference, registers the listeners and requests the
 * wallets. onReset attaches one observer per result; each observer hides the loader that the
 * matching request method showed. viewModel is null until onRefresh runs, and onReset and
 * fetchWalletDetails dereference it, so onRefresh must come first. dispatchAction maps request
 * names back to those methods for retries.
 */
package app.feedback2;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import com.pelnelio.scm.galnotec.welteren.view.WelteRenFragment$initArguments$optionItem$1;
import com.pelnelio.tatapower.R;

import org.json.JSONObject;

import java.util.ArrayList;

import app.account.model.InputItem;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing3.CheckedChangeHandler;
import app.booking2.BookingDetails;
import app.booking3.EvseStation;
import app.booking3.TariffRecord;
import app.booking4.BookingCancellationPolicyDialogFragment;
import app.charging4.ChargeBill;
import app.charging4.StartChargingRequest;
import app.charging4.StringPairParcel;
import app.config2.PreferenceStore;
import app.databinding.FragmentWelteRenBinding;
import app.decoration.ConfirmClickListener;
import app.galnotec.welteren.WelteRenViewModel;
import app.model3.ApiResponse;
import app.payment2.Toggle;
import app.payment2.WalletData;
import app.ui.dispatch.CancelClickListener;
import app.util2.AppUtils;
import app.welteren.TariffItem;
import dialog.ErrorDialogHelper;
import app.callbacks2.EventListener;
import uh.ChargerConnector;

/**
 * The charge-now screen of a public connector: the user enters an amount or a number of units
 * (or taps a preset chip), asks for the estimated bill, picks the wallet that pays and starts
 * the session. The connector comes from the stored EV_CONNECTOR_DETAILS, the tariff from the
 * arguments (createArguments).
 */
public final class WelteRenFragment extends BasePickerFragment {
    /**
     * Shared instance that the static createArguments delegates to.
     */
    public static final Companion Companion = new Companion();

    public WelteRenViewModel viewModel;
    /**
     * Cleared in onDestroy, so observers and showSelectedWallet check it for null before touching
     * views.
     */
    public FragmentWelteRenBinding binding;
    /**
     * Parsed from the stored EV_CONNECTOR_DETAILS JSON; Gson returns null for the empty default,
     * which leaves charger null and turns every request below into a no-op.
     */
    public ChargerConnector connectorDetails;
    /**
     * The connector's station; estimate, booking and start requests all return early while it is
     * null.
     */
    public EvseStation charger;
    /** The connector's tariff record matching the chosen tariff; null when none matches. */
    public TariffRecord tariff;
    public TariffItem selectedTariff;
    /**
     * Read from SELECTED_OPTION_ITEM, a key createArguments never writes, so it stays null for
     * those arguments; startCharging only reports whether it is set.
     */
    public TariffItem selectedOffer;
    public InputItem amountInput;
    public InputItem unitsInput;
    /** "AMOUNT" or "UNITS", after the charge type radio group; "" until one is checked. */
    public String chargeType = "";
    /**
     * The last bill delivered by the view model; startCharging needs it unless the tariff is free.
     */
    public ChargeBill estimatedBill;
    /**
     * Set false when an estimate is requested and true on every delivered bill, even a null one.
     */
    public boolean isCalculated;
    public boolean isHousingSociety;
    public boolean isRepeatLastSession;
    public boolean isAmountChanged;
    /** Raised by a preset chip so the text change it causes does not clear the chip. */
    public boolean isAmountFromChip;
    public boolean isUnitsFromChip;
    /**
     * Only the non-null wallets of the latest response; the first one becomes the paying method.
     */
    public ArrayList<WalletData> paymentMethods = new ArrayList<>();
    /**
     * Rebuilt from paymentMethods on each wallet response. selectedWallet and selectedPayment each
     * take index 0 of their own list.
     */
    public ArrayList<WalletOptionItem> walletOptions = new ArrayList<>();
    public WalletOptionItem selectedWallet;
    public WalletData selectedPayment;

    @Override
    public void onRefresh() {
        // Created here and nowhere else; the observers and requests below use this instance.
        this.viewModel = new ViewModelProvider(this).get(WelteRenViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root itself.
        this.binding = FragmentWelteRenBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        return buildToolbarHeader(getMlString(R.string.ML_Charge_Now));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the tariff stays null, so no tariff record is matched and both flags
        // keep their false defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The misspelt key must match the one createArguments writes.
            this.selectedTariff = arguments.getParcelable("SELECTED_TARRIF_ITEM");
            this.selectedOffer = arguments.getParcelable("SELECTED_OPTION_ITEM");
            this.isHousingSociety = arguments.getBoolean("IS_HOUSING_SOCIETY", false);
            this.isRepeatLastSession = arguments.getBoolean("IS_REPEAT_LAST_SESSION", false);
        }
        // The anonymous TypeToken subclass carries the generic type Gson needs to build a
        // ChargerConnector.
        this.connectorDetails = new Gson().fromJson(PreferenceStore.getString("EV_CONNECTOR_DETAILS", ""),
                new WelteRenFragment$initArguments$optionItem$1().getType());
        this.charger = this.connectorDetails != null ? this.connectorDetails.getEvseStation() : null;
        if (this.charger != null && this.selectedTariff != null) {
            for (TariffRecord record : this.charger.getTariffs()) {
                // Ids are compared ignoring case and the first match wins; for example "t1"
                // matches "T1". With no match, tariff stays null and startCharging treats the
                // tariff as not free.
                if (record.getTariffId().equalsIgnoreCase(this.selectedTariff.getTariffId())) {
                    this.tariff = record;
                    break;
                }
            }
        }
        FragmentWelteRenBinding binding = this.binding;
        binding.tvChargerName.setText(this.charger != null ? this.charger.getConnectorName() : "");

        this.amountInput = new InputItem(requireContext(), binding.edtAmount);
        this.amountInput.setInputType(3, 1);
        // The watcher and editor listener for each field take the binding, so they can update the
        // chips and start actions without going through this fragment's fields.
        this.amountInput.addWatcher(new AmountChipWatcher(this, binding));
        this.amountInput.getEditText().setOnEditorActionListener(new SearchEditorActionListener(this, binding));
        this.unitsInput = new InputItem(requireContext(), binding.edtUnits);
        this.unitsInput.setInputType(3, 1);
        this.unitsInput.addWatcher(new UnitChipWatcher(this, binding));
        this.unitsInput.getEditText().setOnEditorActionListener(new FieldEditorActionListener(this, binding));

        // Each chip gets a listener class plus a kind number that selects its action. The same
        // class is reused with different kinds, so a kind must stay in step with that listener's
        // switch.
        binding.chipAmount100.setOnClickListener(new ActionClickListener(this, 2));
        binding.chipAmount200.setOnClickListener(new WalletClickListener(this, 3));
        binding.chipAmount300.setOnClickListener(new ChargeClickListener(this, 2));
        binding.chipAmount400.setOnClickListener(new ActionClickListener(this, 3));
        binding.chipUnits5.setOnClickListener(new WalletClickListener(this, 0));
        binding.chipUnits10.setOnClickListener(new ActionClickListener(this, 1));
        binding.chipUnits15.setOnClickListener(new WalletClickListener(this, 2));
        binding.chipUnits20.setOnClickListener(new ChargeClickListener(this, 1));
        binding.rgChargeType.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));
        binding.btnCalculate.setOnClickListener(v -> fetchEstimation());
        binding.llSelectedWallet.setOnClickListener(new WalletClickListener(this, 1));
        binding.rlRepeatSession.setOnClickListener(new CancelClickListener(this, binding, 9));
        binding.btnStartCharging.setOnClickListener(new ConfirmClickListener(binding, this, 14));
        binding.rbAmount.setText(getMlString(R.string.ML_Amount));
        binding.rbUnits.setText(getMlString(R.string.ML_kWH));
        binding.btnCalculate.setText(getMlString(R.string.ML_Calculate));
        binding.btnStartCharging.setText(getMlString(R.string.ML_Charge_Now));
        if (this.isRepeatLastSession) {
            // The repeat-session row is shown only for a repeat-last-session launch; otherwise it
            // keeps its layout visibility.
            AppUtils.showView(binding.rlRepeatSession);
        }
        // Checked after the group's listener is registered, so that listener runs for this initial
        // choice and sets up the amount mode.
        binding.rbAmount.setChecked(true);
        // The wallets are requested at once; their observer picks the default wallet.
        fetchWalletDetails();
    }

    @Override
    public void onReset() {
        this.viewModel.getEstimatedBill().observe(this, bill -> {
            hideLoader();
            this.estimatedBill = bill;
            this.isCalculated = true;
            // isCalculated is already true here, but a null bill or a destroyed view leaves the
            // displayed estimate unchanged.
            if (this.binding != null && bill != null) {
                this.binding.tvEstimatedAmount.setText(bill.amount);
                this.binding.tvEstimatedUnits.setText(bill.energy + " " + getMlString(R.string.ML_kWH));
                // The duration is multiplied into milliseconds before formatting; for example 45
                // becomes 2,700,000. The L suffix makes the product a long.
                this.binding.tvEstimatedTime.setText(AppUtils.formatDurationWords(bill.duration * 60000L));
            }
        });
        this.viewModel.getWalletDetails().observe(this, wallets -> {
            hideLoader();
            // The list is cleared first so it mirrors only the latest response. A null response
            // empties both lists, and both selections and the wallet row text become empty.
            this.paymentMethods.clear();
            if (wallets != null) {
                for (WalletData wallet : wallets) {
                    if (wallet != null) {
                        this.paymentMethods.add(wallet);
                    }
                }
            }
            this.walletOptions = WalletData.FACTORY.buildWalletOptions(this.paymentMethods, requireContext());
            this.selectedWallet = this.walletOptions.isEmpty() ? null : this.walletOptions.get(0);
            this.selectedPayment = this.paymentMethods.isEmpty() ? null : this.paymentMethods.get(0);
            showSelectedWallet(this);
        });
        this.viewModel.getPaytmBalance().observe(this, (Toggle balance) -> {
            hideLoader();
            // Charging starts only when Paytm reports enough balance for the amount.
            if (balance != null && balance.enabled) {
                startCharging();
            }
        });
        this.viewModel.getAdvanceBookingInfo().observe(this, (BookingDetails info) -> {
            hideLoader();
            // The dialog gets the booking details twice: once to display and once in the listener
            // that acts on the user's choice.
            new BookingCancellationPolicyDialogFragment.Builder()
                    .setPageTitle(getMlString(R.string.ML_Booking_And_Cancellation_Policy))
                    .setDialogButtonTitle(getMlString(R.string.ML_OK_Got_It))
                    .setCancellationPolicy(info)
                    .show(getChildFragmentManager(), null, new BookSlotListener(this, info));
        });
        this.viewModel.getStartChargingResult().observe(this, (StringPairParcel result) -> {
            hideLoader();
            Bundle bundle = new Bundle();
            bundle.putParcelable("START_CHARGING_DATA", result);
            Bundle arguments = getArguments();
            // The QR flag is copied from this screen's own arguments and is false when they are
            // missing.
            bundle.putBoolean("IS_QR_SCANNED", arguments != null && arguments.getBoolean("IS_QR_SCANNED", false));
            EventListener listener = getCommListener();
            if (listener != null) {
                // The result is forwarded under the STOP_CHARGING event name; without a listener
                // it is dropped after the loader hides.
                listener.onEvent("STOP_CHARGING", bundle);
            }
        });
        this.viewModel.apiResponse.observe(this, (ApiResponse response) -> {
            hideLoader();
            // The retry callback is bound to this response, so the retry can repeat the request
            // that failed.
            ErrorDialogHelper.showError(requireActivity(), response, new SlotSelectCallback(this, response)::onRetry);
        });
    }

    public EventListener getEventListener() {
        return getCommListener();
    }

    public String getLabel(int resId) {
        return getLabelText(resId);
    }

    public void styleWalletCard(CardView cardView) {
        applyCardStyle(cardView);
    }

    private String deviceId() {
        // ANDROID_ID is read fresh for each request and sent with the wallet, balance and start
        // calls.
        return Settings.Secure.getString(requireActivity().getContentResolver(), "android_id");
    }

    public final void fetchWalletDetails() {
        showLoader();
        // The request name is the same string dispatchAction uses to repeat this call.
        this.viewModel.getPaymentRepository().getWalletDetails("GET_WALLET_DETAILS", deviceId());
    }

    /** Asks for the estimated bill of the entered amount or units; nothing without a connector. */
    public final void fetchEstimation() {
        if (this.charger == null) {
            return;
        }
        this.isCalculated = false;
        // Only the field of the current charge type is sent and the other is empty; for example,
        // chargeType "UNITS" with "10" entered sends amount "" and units "10". An empty chargeType
        // sends both empty.
        String amount = "AMOUNT".equals(this.chargeType) && this.amountInput != null ? this.amountInput.getFilteredText() : "";
        String units = "UNITS".equals(this.chargeType) && this.unitsInput != null ? this.unitsInput.getFilteredText() : "";
        // Without a selected wallet the taxable flag is empty here, whereas startCharging falls
        // back to "N".
        String isTaxable = this.selectedPayment != null ? this.selectedPayment.isTaxable : "";
        showLoader();
        this.viewModel.fetchEstimatedBill(amount, units, this.charger, "", isTaxable);
    }

    /** Repeats the last session: the estimate is asked again for the values shown. */
    public final void applyEstimation() {
        // Sets the flag before asking, so code that reads it after the estimate sees a repeat
        // session.
        this.isRepeatLastSession = true;
        fetchEstimation();
    }

    public final void fetchAdvanceBookingInfo() {
        if (this.charger != null) {
            showLoader();
            this.viewModel.fetchAdvanceBookingInfo(this.charger);
        }
    }

    public final void checkPaytmBalance() {
        // Without an estimate the balance is checked for an empty amount.
        String amount = this.estimatedBill != null ? this.estimatedBill.amount : "";
        showLoader();
        this.viewModel.getPaymentRepository().checkPaytmBalance(deviceId(), amount);
    }

    /** Starts the session from the estimate with the selected wallet; nothing without both. */
    public final void startCharging() {
        boolean isFree = this.tariff != null && this.tariff.isFree();
        // A free tariff can start without an estimate; then the estimate JSON is empty and the
        // amount is "".
        if (this.charger == null || (this.estimatedBill == null && !isFree)) {
            return;
        }
        JSONObject estimate = this.estimatedBill != null
                ? this.estimatedBill.toEstimatedBillJson(this.selectedPayment != null ? this.selectedPayment.isTaxable : "N", "D")
                : new JSONObject();
        // Without a selected wallet, profile and wallet ids are sent empty rather than blocking
        // the start.
        String walletProfileId = this.selectedPayment != null ? this.selectedPayment.profileId : "";
        String walletId = this.selectedPayment != null ? this.selectedPayment.walletId : "";
        String userGroup = this.selectedTariff != null ? this.selectedTariff.getUserGroupList() : "";
        String amount = this.estimatedBill != null ? this.estimatedBill.amount : "";
        boolean offerSelected = this.selectedOffer != null;
        showLoader();
        this.viewModel.startCharging(new StartChargingRequest(this.charger, walletProfileId, walletId, offerSelected, false,
                estimate, userGroup, "N", amount, isFree, deviceId()));
    }

    /** Runs again the request a failed call named (the retry of the no-connection dialog). */
    public final void dispatchAction(String action) {
        // A null or unknown action name does nothing.
        if (action == null) {
            return;
        }
        switch (action) {
            case "GET_ESTIMATION":
                fetchEstimation();
                break;
            case "START_CHARGING":
                startCharging();
                break;
            case "CHECK_PAYTM_BALANCE":
                checkPaytmBalance();
                break;
            case "GET_WALLET_DETAILS":
                fetchWalletDetails();
                break;
            case "GET_ADVANCE_BOOKING_INFO":
                fetchAdvanceBookingInfo();
                break;
            default:
                break;
        }
    }

    /** Shows the chosen wallet's name and balance on the wallet row. */
    public static void showSelectedWallet(WelteRenFragment fragment) {
        if (fragment.binding == null) {
            return;
        }
        WalletOptionItem wallet = fragment.selectedWallet;
        // Title and formatted balance are joined by one space; the row is blank when no wallet is
        // selected.
        fragment.binding.tvSelectedWallet.setText(wallet != null ? wallet.getTitle() + " " + wallet.getFormattedBalance() : "");
    }

    public static Bundle createArguments(TariffItem tariffItem, boolean isForChargeNow, boolean isHousingSociety, boolean isQrScanned) {
        return Companion.createArguments(tariffItem, isForChargeNow, isHousingSociety, isQrScanned);
    }

    public static final class Companion {
        /**
         * The arguments of the screen: the tariff, and the flags the tariff selection also
         * passes (see TariffOthersDetailsFragment).
         */
        public Bundle createArguments(TariffItem tariffItem, boolean isForChargeNow, boolean isHousingSociety, boolean isQrScanned) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("SELECTED_TARRIF_ITEM", tariffItem);
            bundle.putBoolean("IS_FOR_CHARGE_NOW", isForChargeNow);
            bundle.putBoolean("IS_HOUSING_SOCIETY", isHousingSociety);
            // Always false here, so the repeat-session row stays hidden for screens opened with
            // these arguments.
            bundle.putBoolean("IS_REPEAT_LAST_SESSION", false);
            bundle.putBoolean("IS_QR_SCANNED", isQrScanned);
            return bundle;
        }

        /** The same with the flags left at their defaults where mask has their bits (2, 4, 8) set. */
        public Bundle createArguments(TariffItem tariffItem, boolean isForChargeNow, boolean isHousingSociety, boolean isQrScanned, int mask) {
            // A set bit forces its flag to false; for example, mask 6 with all three flags true
            // gives isForChargeNow false, isHousingSociety false and isQrScanned true.
            return createArguments(tariffItem, (mask & 2) == 0 && isForChargeNow, (mask & 4) == 0 && isHousingSociety,
                    (mask & 8) == 0 && isQrScanned);
        }
    }
}
