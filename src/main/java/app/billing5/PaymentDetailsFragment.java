/*
 * Shows a payment-details summary with three rows for mobile number, payment method and auto pay
 * date, each built from the same lblTitle/tvSubTitle row layout. onViewCreated resolves each row's
 * title and subtitle inside its own container, sets titles, wires click listeners and loads the
 * reminder-day options. The subtitles are filled only by refreshSummary, which reads mobileNumber,
 * selectedPaymentMethod and selectedOption. It runs at view creation, after an option is picked
 * through optionSelectionListener, and after a successful payment-method result in
 * onActivityResult. getData/setData hold an AccountHolder for the host.
 */
package app.billing5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.account2.ClickDispatcher;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing4.AccountHolder;
import app.callbacks2.LabelProvider;
import app.callbacks2.LifecycleCallbacks;
import app.callbacks2.ValueHolder;
import app.ui.options.OptionSelectListener;
import app.model2.ResourceTexts;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ThemeUtils;
import billing2.ThrowingEventHandler;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.module.payment_method.view.PaymentMethodActivity;
import com.pelnelio.tatapower.R;
import payment.PaymentMethodData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class PaymentDetailsFragment extends BasePickerFragment
    implements LabelProvider, ValueHolder {
  public static final int DEFAULT_VALUE = 0;
  public TextView autoPayDateSubtitle;
  public TextView paymentMethodTitleLabel;
  public View paymentMethodView;
  public TextView contactTitleLabel;
  public View autoPayDateView;
  public TextView autoPayDateTitleLabel;
  public View contactDetailView;
  public TextView contactSubtitle;
  public TextView paymentMethodSubtitle;

  /**
   * Starts empty, so the contact row shows its hint instead of a number until a value is assigned.
   */
  public String mobileNumber = "";
  /**
   * Holds the reminder-day choices and is rebuilt on each onViewCreated.
   */
  public ArrayList<OptionItem> options = new ArrayList<>();
  public OptionItem selectedOption;
  public PaymentMethodData selectedPaymentMethod;
  public LinkedHashMap viewCache148 = new LinkedHashMap();

  /**
   * Stores the picked option and redraws the summary straight away, so the auto pay row shows the
   * new title.
   */
  public final OptionSelectListener optionSelectionListener = new OptionSelectListener() {
    @Override
    public final void onOptionSelected(OptionItem item) {
      PaymentDetailsFragment fragment = PaymentDetailsFragment.this;
      fragment.selectedOption = item;
      fragment.refreshSummary();
    }
  };

  public LifecycleCallbacks presenter;
  /**
   * Passed in from outside through setData and returned unchanged by getData.
   */
  public AccountHolder data;

  @Override
  public final Object getData() {
    return data;
  }

  @Override
  public void setData(Object obj) {
    // The cast throws ClassCastException if anything other than an AccountHolder, or null, is
    // passed.
    data = (AccountHolder) obj;
  }

  public final void refreshSummary() {
    // For each row, a non-empty value becomes the subtitle text; otherwise only the hint is set. A
    // TextView shows its hint only while its text is empty, so text set earlier stays visible.
    // Every subtitle may be null before onViewCreated, so each write is guarded.
    if (AppUtils.hasValue(selectedPaymentMethod != null ? selectedPaymentMethod.bankBranchNumber : null)) {
      TextView textViewPaymentMethod3 = this.paymentMethodSubtitle;
      if (textViewPaymentMethod3 != null) {
        textViewPaymentMethod3.setText(this.selectedPaymentMethod != null ? this.selectedPaymentMethod.bankBranchNumber : null);
      }
    } else {
      TextView textViewPaymentMethod4 = this.paymentMethodSubtitle;
      if (textViewPaymentMethod4 != null) {
        textViewPaymentMethod4.setHint(getMlString(R.string.ML_Select));
      }
    }
    if (AppUtils.hasValue(this.selectedOption != null ? this.selectedOption.getTitle() : null)) {
      TextView textViewAutoPay2 = this.autoPayDateSubtitle;
      if (textViewAutoPay2 != null) {
        textViewAutoPay2.setText(this.selectedOption != null ? this.selectedOption.getTitle() : null);
      }
    } else {
      TextView textViewAutoPay = this.autoPayDateSubtitle;
      if (textViewAutoPay != null) {
        textViewAutoPay.setHint(getMlString(R.string.ML_Select));
      }
    }
    // A non-empty number is passed through formatMaskedText before display instead of being shown
    // as entered.
    if (AppUtils.hasValue(this.mobileNumber)) {
      TextView textViewContact2 = this.contactSubtitle;
      if (textViewContact2 != null) {
        textViewContact2.setText(ThemeUtils.instance.formatMaskedText(this.mobileNumber));
      }
    } else {
      TextView textViewContact = this.contactSubtitle;
      if (textViewContact != null) {
        textViewContact.setHint("##########");
      }
    }
  }

  @Override
  public void onActivityResult(int i, int i2, Intent intent) {
    super.onActivityResult(i, i2, intent);
    // Result of the payment method picker
    if (i == 1001 && i2 == Activity.RESULT_OK) {
      selectedPaymentMethod = PaymentMethodActivity.companion.getPaymentMethod(intent);
      StringBuilder sb = new StringBuilder();
      sb.append("Payment Method: \n");
      sb.append(selectedPaymentMethod);
      String tag = sb.toString();
      // Throws NullPointerException if GlobalAccess.instance is null, before the summary is
      // refreshed.
      Objects.requireNonNull(GlobalAccess.instance);
      refreshSummary();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fetched on attach, so the callbacks are ready before any view is created.
    presenter = getLifecycleCallbacks();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    contactDetailView = findCachedView(R.id.clContactDetail);
    // The three rows reuse the ids lblTitle and tvSubTitle, so each is looked up inside its own
    // container; a fragment-wide search would return the first row's views each time. A missing
    // container leaves that row's labels null.
    contactTitleLabel = contactDetailView != null ? (TextView) contactDetailView.findViewById(R.id.lblTitle) : null;
    contactSubtitle = contactDetailView != null ? (TextView) contactDetailView.findViewById(R.id.tvSubTitle) : null;
    paymentMethodView = findCachedView(R.id.clPaymentMethod);
    paymentMethodTitleLabel = paymentMethodView != null ? (TextView) paymentMethodView.findViewById(R.id.lblTitle) : null;
    paymentMethodSubtitle = paymentMethodView != null ? (TextView) paymentMethodView.findViewById(R.id.tvSubTitle) : null;
    autoPayDateView = findCachedView(R.id.clAutoPayDate);
    autoPayDateTitleLabel = autoPayDateView != null ? (TextView) autoPayDateView.findViewById(R.id.lblTitle) : null;
    autoPayDateSubtitle = autoPayDateView != null ? (TextView) autoPayDateView.findViewById(R.id.tvSubTitle) : null;
    // Each row that exists gets the primary foreground applied before its title and click listener
    // are set.
    if (contactDetailView != null) {
      AppUtils.applyPrimaryForeground(contactDetailView);
    }
    if (paymentMethodView != null) {
      AppUtils.applyPrimaryForeground(paymentMethodView);
    }
    if (autoPayDateView != null) {
      AppUtils.applyPrimaryForeground(autoPayDateView);
    }
    SCMButton btnNext = (SCMButton) findCachedView(R.id.btnNext);
    if (btnNext != null) {
      btnNext.setMLKey(R.string.ML_UserRegistration_Btn_Next);
    }
    if (contactTitleLabel != null) {
      contactTitleLabel.setText("Mobile Phone Number");
    }
    if (paymentMethodTitleLabel != null) {
      paymentMethodTitleLabel.setText(ResourceTexts.getResourceText(R.string.ML_ACCOUNT_Txt_PaymentMethods));
    }
    if (autoPayDateTitleLabel != null) {
      autoPayDateTitleLabel.setText("Auto Pay Date");
    }
    // Runs after the row subtitles are resolved, so the initial hints or values land on real
    // views.
    refreshSummary();
    // The same button is fetched again; the earlier lookup stored it in the cache, so this call
    // returns the cached view.
    SCMButton btnNext2 = (SCMButton) findCachedView(R.id.btnNext);
    if (btnNext2 != null) {
      btnNext2.setOnClickListener(new AutoPayClickListener(this, 0));
    }
    SCMButton btnCancel = (SCMButton) findCachedView(R.id.btnCancel);
    if (btnCancel != null) {
      btnCancel.setOnClickListener(new PaymentMethodClickListener2(this, 0));
    }
    View view2 = contactDetailView;
    if (view2 != null) {
      view2.setOnClickListener(new ClickDispatcher(this, 10));
    }
    View view3 = autoPayDateView;
    if (view3 != null) {
      view3.setOnClickListener(new AutoPayClickListener(this, 1));
    }
    View view4 = paymentMethodView;
    if (view4 != null) {
      view4.setOnClickListener(new PaymentMethodClickListener2(this, 1));
    }
    // Clearing first keeps the list from holding the reminder-day options twice when the view is
    // created again.
    options.clear();
    options.addAll(CommonHelper.helper.buildReminderDayOptions());
  }

  // Looks a view up once and keeps it by id
  public final View findCachedView(int i) {
    LinkedHashMap linkedHashMap = viewCache148;
    // The id is boxed into an Integer key. A miss is not stored, and when getView() is null the
    // method returns null without caching.
    View valueOf = (View) linkedHashMap.get(Integer.valueOf(i));
    if (valueOf == null) {
      valueOf = null;
      View view = getView();
      if (view != null) {
        View findViewById = view.findViewById(i);
        if (findViewById != null) {
          valueOf = findViewById;
          linkedHashMap.put(Integer.valueOf(i), findViewById);
        } else {
          return null;
        }
      }
    }
    return valueOf;
  }

  @Override
  public void onRefresh() {
    ThrowingEventHandler viewModel = new ViewModelProvider(this).get(ThrowingEventHandler.class);
  }

  @Override
  public String getLabel() {
    // Fixed label given to LabelProvider callers.
    return "Payment Details";
  }

  @Override
  public void clearViewCache() {
    viewCache148.clear();
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    return layoutInflater.inflate(R.layout.fragment_enroll_text_to_pay_step_one, viewGroup, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    viewCache148.clear();
  }

  @Override
  public ToolbarViews.ToolbarConfig getHeaderConfig() {
    return null;
  }

  @Override
  public void onReset() {
  }
}
