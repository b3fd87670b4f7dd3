/*
 * A clickable, underlined text span on the payment plan enrolment screen. Clicking it opens the
 * in-app browser with the module title looked up for "PAY_BILL_PRELOGIN" and an empty URL
 * argument.
 */
package app.billing5;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util2.ModuleMenu;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PayBillLinkSpan extends ClickableSpan {
    public final EnrollPaymentPlanFragment fragment;

    public PayBillLinkSpan(EnrollPaymentPlanFragment enrollPaymentPlanFragment) {
        this.fragment = enrollPaymentPlanFragment;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "textView");
        String string = "PAY_BILL_PRELOGIN";
        // The title shown in the browser comes from the module menu entry for the pre-login pay
        // bill key, not from the span's own text.
        String string2 = ModuleMenu.INSTANCE.getModuleTitle(string);
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        SCMBrowserActivity.SCMBrowserLauncher.launch(activity, "", string2, false, false, false, null, null, null, 1016);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        super.updateDrawState(textPaint);
        // Underlining is forced after the superclass has styled the paint, so the text keeps the
        // default link styling and is always underlined.
        textPaint.setUnderlineText(true);
    }
}
