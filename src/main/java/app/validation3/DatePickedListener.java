/*
 * Handles the confirm button of a Material date picker for a registration field: the selection,
 * cast to a Long holding epoch milliseconds, is formatted as "dd/MM/yyyy", stored as the field's
 * response and shown in the input item. The adapter module reference is only null-checked here.
 */
package app.validation3;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.pelnelio.scm.application.GlobalAccess;
import app.account.model.InputItem;
import app.util2.DateUtils;
import registration.RegistrationField;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class DatePickedListener implements MaterialPickerOnPositiveButtonClickListener {

    public final RegistrationField $registrationData;

    public final CalendarAdapterDelegate.MyAdapterDelegateModule this$0;

    public final InputItem $itemContentView;

    public DatePickedListener(RegistrationField registrationField, CalendarAdapterDelegate.MyAdapterDelegateModule myAdapterDelegateModule, InputItem inputItem) {
        this.$registrationData = registrationField;
        this.this$0 = myAdapterDelegateModule;
        this.$itemContentView = inputItem;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object obj) {
        RegistrationField registrationField = this.$registrationData;
        final CalendarAdapterDelegate.MyAdapterDelegateModule this$0 = this.this$0;
        final InputItem itemContentView = this.$itemContentView;
        // The cast requires the picker's selection to be a Long; any other type throws
        // ClassCastException.
        final Long l = (Long) (obj);
        Intrinsics.checkNotNullParameter(registrationField, "$registrationData");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(itemContentView, "$itemContentView");
        Intrinsics.checkNotNullExpressionValue(l, "it");
        Intrinsics.checkNotNullParameter("Date String = " + new Date(l.longValue()), "msg");
        GlobalAccess.GlobalAccessCompanion globalAccessCompanion = GlobalAccess.Companion;
        // Intrinsics.checkNotNull throws a NullPointerException if GlobalAccess.instance is not
        // set, before the response is stored.
        Intrinsics.checkNotNull(GlobalAccess.instance);
        registrationField.setResponse("", DateUtils.instance.formatDateWithPattern(new Date(l.longValue()), "dd/MM/yyyy"));
        // The text is read back from the field's first response, so the view shows exactly what
        // was just stored.
        itemContentView.setText(registrationField.getFirstResponse().value);
    }
}
