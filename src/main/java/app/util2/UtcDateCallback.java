package app.util2;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UtcDateCallback extends Lambda implements Function1 {
    public final MaterialPickerOnPositiveButtonClickListener listener;

    public UtcDateCallback(MaterialPickerOnPositiveButtonClickListener listener) {
        super(1);
        this.listener = listener;
    }

    /**
     *
     * @param o the selected day in UTC milliseconds, or null
     * @return Unit
     */
    @Override
    public final Object invoke(Object o) {
        Long dateInLong = (Long) o;
        // A null value, meaning no selection, is passed through unchanged.
        if (dateInLong != null) {
            // Shift the UTC day back by the local time zone offset
            TimeZone timeZone = TimeZone.getDefault();
            // This reverses the offset added when the picker was built, so local midnight of the
            // chosen day reaches the listener. For example, at UTC+5:30, midnight UTC minus
            // 19800000 ms gives local midnight.
            dateInLong = dateInLong - timeZone.getOffset(dateInLong);
        }
        MaterialPickerOnPositiveButtonClickListener selectionListener = this.listener;
        // Without a listener, the selection is dropped.
        if (selectionListener != null) {
            selectionListener.onPositiveButtonClick(dateInLong);
        }

        return Unit.INSTANCE;
    }
}
