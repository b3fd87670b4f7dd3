/*
 * Base activity for choosing a payment method. It shows the payment-mode layout and lets a
 * subclass add the first fragment. It then swaps in the bank or card detail fragment when a type
 * is picked and returns the chosen data to the caller.
 */
package payment2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import app.base2.BaseActivity;
import app.base2.ToolbarViews;
import app.util2.CommonHelper;
import payment.PaymentMethodData;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.pelnelio.tatapower.R;

public abstract class PaymentMethodActivity2 extends BaseActivity implements PaymentMethodTypeFragment.OnPaymentMethodTypeListener {

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final ToolbarViews.ToolbarConfig getToolbarConfig() {
        return createToolbar(app.util2.AppUtils.getResourceText(R.string.ML_Payment_Mode));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method);
        // initFragment runs after setContentView, so the fragment container exists when a subclass
        // adds its first fragment.
        initFragment();
    }

    public abstract void initFragment();

    public final void showBankDetails() {
        // Both detail fragments are built from the activity's intent extras and added into
        // R.id.fragmentContainer under a fixed tag.
        BankDetailFragment newInstance = BankDetailFragment.Companion.newInstance(getIntent().getExtras());
        CommonHelper.Utils utils = CommonHelper.helper;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        utils.addFragment(supportFragmentManager, R.id.fragmentContainer, newInstance, "BankDetailFragment", true, true);
    }

    public final void showCardDetails() {
        CardDetailFragment newInstance = CardDetailFragment.FACTORY.newInstance(getIntent().getExtras());
        CommonHelper.Utils utils = CommonHelper.helper;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        utils.addFragment(supportFragmentManager, R.id.fragmentContainer, newInstance, "CardDetailFragment", true, true);
    }

    @Override
    public void onPaymentTypeSelected(@NotNull String paymentMethodType) {
        // The hash is compared first and equals then confirms the literal, so only the exact
        // uppercase texts CARD and BANK open a screen; any other text does nothing.
        int hashCode = paymentMethodType.hashCode();
        if (hashCode != -1741862919) {
            if (hashCode != 2031164) {
                if (hashCode == 2061072 && paymentMethodType.equals("CARD")) {
                    showCardDetails();
                }
            } else if (paymentMethodType.equals("BANK")) {
                showBankDetails();
            }
        } else {
            // WALLET opens no detail screen.
            paymentMethodType.equals("WALLET");
        }
    }

    @Override
    public final void onBackPressed() {
        // With fragments on the back stack, back pops one and calls onResume directly. With none,
        // a caller that used startActivityForResult gets RESULT_CANCELED before finish.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            onResume();
            return;
        }
        if (getCallingActivity() != null) {
            setResult(Activity.RESULT_CANCELED, (Intent) null);
        }
        finish();
    }

    /**
     * When started for a result, sends RESULT_OK (-1) with the data and the oneTime flag as
     * extras; null data gives RESULT_OK with no intent. The activity finishes in every case.
     */
    public final void returnPaymentResult(@Nullable PaymentMethodData paymentMethodData, boolean oneTime) {
        Intent intent;
        if (getCallingActivity() != null) {
            if (paymentMethodData != null) {
                intent = new Intent();
                intent.putExtra("com.pelnelio.scm.PAYMENT_METHOD_DATA", paymentMethodData);
                intent.putExtra("com.pelnelio.scm.One_Time", oneTime);
            } else {
                intent = null;
            }
            int resultCode = -1;
            setResult(resultCode, intent);
        }
        finish();
    }
}
