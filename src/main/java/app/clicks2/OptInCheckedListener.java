/*
 * Handles the opt-in toggle for one DrEvent. Turning it on calls onEventAction with "1" and the
 * event at once. Turning it off only shows a confirmation dialog whose OK and Cancel buttons get
 * click handlers built from the same listener, with the event passed only to the OK handler.
 */
package app.clicks2;

import android.app.Activity;
import android.widget.CompoundButton;

import app.billing.model.DrEvent;
import app.model2.AppUtils;
import app.util2.ScmAlertDialog;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class OptInCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final EventItemAdapterDelegate.EventClickListener eventClickListener;
    public final DrEvent event;
    public final Activity activity;

    public OptInCheckedListener(EventItemAdapterDelegate.EventClickListener eventClickListener, DrEvent event, Activity activity) {
        this.eventClickListener = eventClickListener;
        this.event = event;
        this.activity = activity;
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EventItemAdapterDelegate.EventClickListener eventClickListener = this.eventClickListener;
        DrEvent billingEvent = this.event;
        Activity activity = this.activity;
        // The captured values are checked on every change; a null listener, event or activity
        // throws NullPointerException before anything else runs.
        Intrinsics.checkNotNullParameter(eventClickListener, "$eventClickListener");
        Intrinsics.checkNotNullParameter(billingEvent, "$event");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        if (isChecked) {
            eventClickListener.onEventAction("1", billingEvent);
            return;
        }
        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
        String resourceText = AppUtils.getResourceText(R.string.ML_DR_OPT_OUT);
        String resourceText2 = AppUtils.getResourceText(R.string.ML_Others_Span_OK);
        app.contactsupport.ClickDispatcher clickDispatcher = new app.contactsupport.ClickDispatcher(eventClickListener, billingEvent, 1);
        String resourceText3 = AppUtils.getResourceText(R.string.ML_OTP_Btn_Cancel);
        ClickDispatcher clickDispatcher2 = new ClickDispatcher(eventClickListener, 0);

        // The message is the ML_DR_OPT_OUT text shown over activity. The OK text pairs with
        // clickDispatcher and the Cancel text with clickDispatcher2; the remaining nulls, zeros
        // and the trailing int are passed through as given.
        ScmAlertDialog.DialogHelper.show3(dialogHelper, resourceText, activity, (String) null, resourceText2, clickDispatcher, (String) null, null, resourceText3,
                clickDispatcher2, 0, 0, 0, 0, 0, 261324);
    }
}
