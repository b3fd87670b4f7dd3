/*
 * Shows saved payment methods in a list and hosts a bottom sheet whose callbacks open
 * NewPaymentMethodActivity, all backed by a PaymentMethodViewModel. onRefresh creates the view
 * model and onReset subscribes the observers for its results, so onRefresh must run before onReset
 * and before every request method, since each of them dereferences paymentViewModel unchecked.
 * List callbacks record the chosen method in selectedPayment, then show a confirmation, request
 * autopay data or launch the activity with request code 1002. A successful return for that code
 * reloads through loadPaymentMethods, and so does every resume.
 */
package payment2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing4.CardPaymentInfo;
import resources.TextResources;
import app.payment4.PaymentMethodViewModel;
import app.util2.ScmAlertDialog;
import billing.parser.BillingApi;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.module.payment_method.view.NewPaymentMethodActivity;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;
import paymentmethods.PaymentMethodListAdapter;
import payment.PaymentMethodData;

import java.util.Calendar;
import java.util.LinkedHashMap;

public final class PaymentMethodFragment extends BasePickerFragment implements PaymentMethodListAdapter.PaymentMethodListener, PaymentSheetController.PaymentSheetListener {
  public static final PaymentMethodFragment.PaymentMethodCompanion companion = new PaymentMethodFragment.PaymentMethodCompanion();
  /**
   * Created in onViewCreated only when the sheet card view is found, so every caller null-checks
   * it.
   */
  public PaymentSheetController bottomSheet;
  /**
   * Read by PaymentMessageObserver to choose the autopay wording of the removal confirmation.
   */
  public boolean cardSelected;
  public CardPaymentInfo optionsHolder;
  public RecyclerView recyclerView;
  public PaymentMethodViewModel paymentViewModel;
  public String selectedOption;
  public int selectedIndex;
  /**
   * Set by onPaymentMethodEdited before any branch runs; selectPaymentMethod and the
   * non-card-selected removal path both require it non-null.
   */
  public PaymentMethodData selectedPayment;
  /**
   * Pending flags consumed by PaymentMessageObserver: the next result message clears one of them
   * and reloads the list instead of showing an alert.
   */
  public boolean refreshPending;
  public boolean reloadPending;
  /**
   * Views cached by id, filled lazily in onViewCreated and emptied in clearViewCache and
   * onDestroyView so that no cached view outlives its layout.
   */
  public LinkedHashMap viewCache;

  public PaymentMethodFragment() {
    super();
    this.optionsHolder = new CardPaymentInfo();
    this.selectedOption = "";
    this.selectedIndex = -1;
    this.viewCache = new LinkedHashMap();
  }

  /**
   * Sends the selected payment method to the view model as an update; selectedPayment must be set,
   * or checkNotNull throws.
   */
  public final void selectPaymentMethod() {
    this.hideLoader();
    PaymentMethodViewModel viewModel = this.paymentViewModel;
    PaymentMethodData payment = this.selectedPayment;
    Intrinsics.checkNotNull(payment);
    viewModel.updatePaymentMethod(payment);
  }

  /**
   * With no selected service address, no request is made. Otherwise the user id, utility account
   * number and account number go to the view model's deleteCreditCard, together with
   * selectedOption.
   */
  public final void loadPaymentMethods() {
    this.hideLoader();
    UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
    if(account != null) {
      PaymentMethodViewModel viewModel = this.paymentViewModel;
      viewModel.deleteCreditCard(account.getUserId(), account.getUtilityAccountNumber(), account.getAccountNumber(), this.selectedOption);
    }
  }

  /**
   * Reached for PAYMENT_DELETE, it deletes nothing itself: it asks the view model's billing
   * repository for autopay data with an empty argument.
   */
  public final void deletePaymentMethod() {
    this.hideLoader();
    PaymentMethodViewModel viewModel = this.paymentViewModel;
    viewModel.getBillingRepository().getValue().getAutoPay("");
  }

  @Override
  public final void onPaymentMethodSelected(PaymentMethodData paymentMethod) {
    // Calendar field 1 is the year, cut to its last two digits; field 2 is the zero-based month,
    // shifted by one to run 1 to 12 like the stored month.
    int year = Calendar.getInstance().get(1) % 100;
    int month = Calendar.getInstance().get(2) + 1;
    // Warn once the card's two-digit expiry year and month have been reached
    if(year > Integer.parseInt(paymentMethod.country) || year == Integer.parseInt(paymentMethod.country) && month >= Integer.parseInt(paymentMethod.postalCode)) {
      String message = paymentMethod.isExpired() ? TextResources.getResourceText(R.string.ML_PaymentInfo_ExpiredCardMsg) : TextResources.getResourceText(R.string.ML_PaymentInfo_ExpiryCardMsg);
      ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
      FragmentActivity activity = this.requireActivity();
      ScmAlertDialog.DialogHelper.showAlert$default(dialogHelper, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
    }
  }

  @Override
  public final void onSheetDismissed() {
    NewPaymentMethodActivity.Companion activityCompanion = NewPaymentMethodActivity.Companion;
    Context context = this.requireContext();
    Bundle bundle = new Bundle();
    bundle.putInt("com.pelnelio.scm.EXTRA_ACTION", 1);
    bundle.putInt("com.pelnelio.scm.EXTRA_SUB_ACTION", 3);
    bundle.putInt("com.pelnelio.scm.PAYMENT_TYPE", 0);
    this.startActivityForResult(activityCompanion.createIntent(context, bundle), 1002);
  }

  @Override
  public final void onCloseRequested() {
    NewPaymentMethodActivity.Companion activityCompanion = NewPaymentMethodActivity.Companion;
    Context context = this.requireContext();
    Bundle bundle = new Bundle();
    bundle.putInt("com.pelnelio.scm.EXTRA_ACTION", 1);
    bundle.putInt("com.pelnelio.scm.EXTRA_SUB_ACTION", 3);
    bundle.putInt("com.pelnelio.scm.PAYMENT_TYPE", 1);
    this.startActivityForResult(activityCompanion.createIntent(context, bundle), 1002);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(resultCode == Activity.RESULT_OK && requestCode == 1002) {
      this.loadPaymentMethods();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    PaymentSheetController sheet = this.bottomSheet;
    if(sheet != null) {
      sheet.collapse();
    }

    this.loadPaymentMethods();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    PaymentSheetController sheet = this.bottomSheet;
    if(sheet != null) {
      sheet.collapse();
    }

    LinkedHashMap cache = this.viewCache;
    // The sheet card is looked up in viewCache first. On a miss it is searched in the root view
    // and cached only when found, so a missing card leaves no sheet controller.
    View sheetView = (View)cache.get(R.id.llChoosePayMethodBottomSheet);
    if(sheetView == null) {
      View root = this.getView();
      if(root != null) {
        sheetView = root.findViewById(R.id.llChoosePayMethodBottomSheet);
        if(sheetView != null) {
          cache.put(R.id.llChoosePayMethodBottomSheet, sheetView);
        }
        else {
          sheetView = null;
        }
      }
      else {
        sheetView = null;
      }
    }

    CardView sheetCard = (CardView)sheetView;
    if(sheetCard != null) {
      this.bottomSheet = new PaymentSheetController(sheetCard);
    }

    LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
    RecyclerView list = (RecyclerView)view.findViewById(R.id.rcvPaymentMethod);
    this.recyclerView = list;
    if(list != null) {
      list.setLayoutManager(layoutManager);
    }
  }

  @Override
  public final ToolbarViews.ToolbarConfig getHeaderConfig() {
    return BasePickerFragment.buildToolbarHeader$default(this, TextResources.getResourceText(R.string.ML_MYACCOUNT_Lbl_PaymentMode), null, null, false, 14, null);
  }

  /**
   * Subscribes six observers tied to this fragment's lifecycle, where the kind argument picks how
   * each result is read; for example, default card results use PaymentMessageObserver kind 0 and
   * API errors use kind 1.
   */
  @Override
  public final void onReset() {
    PaymentMethodViewModel viewModel = this.paymentViewModel;
    viewModel.getPaymentToken().observe(this, new PaymentStateObserver(this, 0));
    PaymentMethodViewModel viewModel1 = this.paymentViewModel;
    viewModel1.getPaymentMethods().observe(this, new PaymentListObserver(this, 0));
    PaymentMethodViewModel viewModel2 = this.paymentViewModel;
    viewModel2.getDefaultCardResult().observe(this, new PaymentMessageObserver(this, 0));
    PaymentMethodViewModel viewModel3 = this.paymentViewModel;
    viewModel3.getPaymentMethodResponse().observe(this, new PaymentStateObserver(this, 1));
    PaymentMethodViewModel viewModel4 = this.paymentViewModel;
    viewModel4.getAutoPayData().observe(this, new PaymentListObserver(this, 1));
    PaymentMethodViewModel viewModel5 = this.paymentViewModel;
    viewModel5.apiError.observe(this, new PaymentMessageObserver(this, 1));
  }

  @Override
  public final void onPaymentMethodEdited(PaymentMethodData paymentMethod, String option) {
    this.selectedPayment = paymentMethod;
    GlobalAccess.Companion globalCompanion = GlobalAccess.Companion;
    Intrinsics.checkNotNull(GlobalAccess.instance);
    // A null option throws in the string switch, and unknown options do nothing;
    // PAYMENT_CARD_CLICK and PAYMENT_EDIT launch the same activity with the same bundle.
    switch(option) {
      case "PAYMENT_DELETE":
        this.deletePaymentMethod();
        break;
      case "PAYMENT_DEFAULT": {
        String message = TextResources.getResourceText(R.string.ML_SET_DEFAULT_PAYMENT_METHOD);
        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
        String title = this.getMlString(R.string.ML_Make_Default);
        FragmentActivity activity = this.requireActivity();
        String positiveText = this.getMlString(R.string.ML_Make_Default);
        String cancelText = this.getMlString(R.string.ML_OTP_Btn_Cancel);
        CardActionClickListener listener = new CardActionClickListener(this, 1);
        ScmAlertDialog.DialogHelper.showAlert$default(dialogHelper, message, activity, title, positiveText, listener, null, null, cancelText, null, 0, 0, 0, 0, 0, 261832);
        break;
      }
      case "PAYMENT_CARD_CLICK": {
        NewPaymentMethodActivity.Companion activityCompanion = NewPaymentMethodActivity.Companion;
        Context context = this.requireContext();
        this.startActivityForResult(activityCompanion.createIntent(context, NewPaymentMethodActivity.Companion.buildBundle(paymentMethod, 1, 4, 0, 56)), 1002);
        break;
      }
      case "PAYMENT_EDIT": {
        NewPaymentMethodActivity.Companion activityCompanion = NewPaymentMethodActivity.Companion;
        Context context = this.requireContext();
        this.startActivityForResult(activityCompanion.createIntent(context, NewPaymentMethodActivity.Companion.buildBundle(paymentMethod, 1, 4, 0, 56)), 1002);
        break;
      }
      default:
        break;
    }
  }

  @Override
  public final void onRefresh() {
    // The only place paymentViewModel is assigned; ViewModelProvider scoped to this fragment
    // returns the same instance on repeated calls while the fragment's store lives.
    this.paymentViewModel = new ViewModelProvider(this).get(PaymentMethodViewModel.class);
  }

  @Override
  public final void clearViewCache() {
    this.viewCache.clear();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_manage_payment_method, container, false);
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    this.viewCache.clear();
  }

  public static final class PaymentMethodCompanion {
  }

}
