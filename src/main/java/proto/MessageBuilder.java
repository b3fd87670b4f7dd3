/*
 * Builder type whose constructors each hand one registered default instance to CacheWriteTask; the
 * overload picked by parameter types, plus the int where there is one, decides which. Message
 * classes call these constructors with cast nulls, and no constructor reads its object arguments.
 */
package proto;

import android.support.v4.media.a_2;
import android.support.v4.media.b_2;
import android.support.v4.media.c_2;

import androidx.activity.l_2;
import androidx.biometric.a0_2;

import core.CoreContext;
import selector.SelectorKey;

public final class MessageBuilder extends CacheWriteTask implements MessageType {
    public MessageBuilder() {
        // The no-argument form always wraps the NextClickListener default.
        super(NextClickListener.getDefaultInstance());
    }

    public MessageBuilder(int type) {
        // Type 3 selects ComposeMessageFragment; every other value, including 0 and negatives,
        // selects ColorTheme.
        super(type != 3 ? ColorTheme.getDefaultInstance() : ComposeMessageFragment.getDefaultInstance());
    }

    public MessageBuilder(CoreContext context, int type) {
        // The checks run in order 18, 19, 20; for example 20 picks GeneratedMessageH3, which is
        // what that class's method 5 passes, and 21 falls through to ToolbarBackListener.
        super(type == 18 ? AmountTextWatcher.getDefaultInstance()
                : type == 19 ? PaymentDateDialog.getDefaultInstance()
                : type == 20 ? GeneratedMessageH3.getDefaultInstance()
                : ToolbarBackListener.getDefaultInstance());
    }

    public MessageBuilder(l_2 activity) {
        super(ReceiptFragment.getDefaultInstance());
    }

    public MessageBuilder(a0_2 prompt) {
        super(EnrollFragment.getDefaultInstance());
    }

    public MessageBuilder(BillRequestSettings settings) {
        super(ProfileFragment.getDefaultInstance());
    }

    public MessageBuilder(BillRequestSettings settings, int type) {
        // Only 7 gives EfficiencyTipsFragment; any other type gives EntrySetView.
        super(type != 7 ? EntrySetView.getDefaultInstance() : EfficiencyTipsFragment.getDefaultInstance());
    }

    /**
     * The declared type of the second argument alone chooses between the PaymentFragment,
     * TransferFragment and RefundFragment defaults.
     */
    public MessageBuilder(BillRequestSettings settings, a_2 arg1) {
        super(PaymentFragment.getDefaultInstance());
    }

    public MessageBuilder(BillRequestSettings settings, b_2 arg1) {
        super(TransferFragment.getDefaultInstance());
    }

    public MessageBuilder(BillRequestSettings settings, c_2 arg1) {
        super(RefundFragment.getDefaultInstance());
    }

    /**
     * The SelectorKey forms choose by the count and types of the arguments that follow; for
     * example (SelectorKey, a_2, a_2, b_2) yields CardFragment, while four arguments ending in a_2
     * yield ScheduleFragment.
     */
    public MessageBuilder(SelectorKey arg1) {
        super(AccountAdapter.getDefaultInstance());
    }

    public MessageBuilder(SelectorKey arg1, a_2 arg2) {
        super(EncodeMode.getDefaultInstance());
    }

    public MessageBuilder(SelectorKey arg1, a_2 arg2, a_2 arg3) {
        super(SplitFragment.getDefaultInstance());
    }

    public MessageBuilder(SelectorKey arg1, a_2 arg2, a_2 arg3, a_2 arg4) {
        super(ScheduleFragment.getDefaultInstance());
    }

    public MessageBuilder(SelectorKey arg1, a_2 arg2, a_2 arg3, b_2 arg4) {
        super(CardFragment.getDefaultInstance());
    }

    public MessageBuilder(SelectorKey arg1, a_2 arg2, b_2 arg3) {
        super(HistoryFragment.getDefaultInstance());
    }

    public MessageBuilder(SelectorKey arg1, a_2 arg2, c_2 arg3) {
        super(DisputeFragment.getDefaultInstance());
    }

    /**
     * With b_2 second, the result is FocusListener2 on its own; a third argument of type a_2, b_2
     * or c_2 gives StationsMapFragment, ContactFragment or ReviewDetailsFragment.
     */
    public MessageBuilder(SelectorKey arg1, b_2 arg2) {
        super(FocusListener2.getDefaultInstance());
    }

    public MessageBuilder(SelectorKey arg1, b_2 arg2, a_2 arg3) {
        super(StationsMapFragment.getDefaultInstance());
    }

    public MessageBuilder(SelectorKey arg1, b_2 arg2, b_2 arg3) {
        super(ContactFragment.getDefaultInstance());
    }

    public MessageBuilder(SelectorKey arg1, b_2 arg2, c_2 arg3) {
        super(ReviewDetailsFragment.getDefaultInstance());
    }

    public MessageBuilder(SelectorKey arg1, c_2 arg2) {
        super(LoginFragment.getDefaultInstance());
    }

    public MessageBuilder(SelectorKey arg1, c_2 arg2, a_2 arg3) {
        super(ReferralFragment.getDefaultInstance());
    }

    public MessageBuilder(SelectorKey arg1, c_2 arg2, b_2 arg3) {
        super(RatesFragment.getDefaultInstance());
    }

    public MessageBuilder(SelectorKey arg1, c_2 arg2, c_2 arg3) {
        super(ServicesFragment.getDefaultInstance());
    }
}
