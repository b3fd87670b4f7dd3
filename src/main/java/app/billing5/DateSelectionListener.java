/*
 * Receives the date chosen in a Material date picker and hands it to one of three fragments,
 * chosen by kind. The picker delivers epoch milliseconds as a Long. Each branch wraps that value
 * in a Date, stores it on its fragment and shows it as formatted text. Kind 0 sets a pay-later
 * date, kind 1 sets an invitation date, and any other kind sets the start date of an energy-usage
 * range.
 */
package app.billing5;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;
import app.guestuser.InviteUserFragment;
import app.usage6.EnergyUsageDataFragment;
import app.util2.DateUtils;

import java.util.Date;

public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener {
    public final int kind;
    /**
     * Typed only as Fragment. Each branch casts it to the class that its kind expects, so a
     * mismatched owner and kind fails with a ClassCastException on the first click.
     */
    public final Fragment owner;
    @Override
    public final void onPositiveButtonClick(Object object) {
        switch (kind) {
            case 0: {
                PaymentDateDialogFragment fragment = (PaymentDateDialogFragment)this.owner;
                Long l10 = (Long)object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null Long from the picker throws here, before any fragment state changes.
                Intrinsics.checkNotNullExpressionValue(l10, "it");
                long longValue = l10;
                Intrinsics.checkNotNullParameter("Date String = " + new Date(longValue), "msg");
                GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
                // The global application must already be set, or this check throws before the date
                // is stored.
                Intrinsics.checkNotNull(GlobalAccess.globalApplication);
                long longValue1 = l10;
                // The date is stored first, and the label then reads it back from the field.
                fragment.payLaterDate = new Date(longValue1);
                TextView view = (SCMTextView)fragment.findViewById(R.id.tvPayLater);
                // When the label view is not found, the date is still kept and only the text stays
                // unchanged.
                if (view != null) {
                    DateUtils dateUtils = DateUtils.INSTANCE;
                    Date date = fragment.payLaterDate;
                    Intrinsics.checkNotNull(date);
                    view.setText(dateUtils.formatLongDate(date));
                }
                return;
            }
            case 1: {
                InviteUserFragment fragment = (InviteUserFragment)this.owner;
                Long l12 = (Long)object;
                InviteUserFragment.Companion companion = InviteUserFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(l12, "it");
                long longValue = l12;
                Intrinsics.checkNotNullParameter("Date String = " + new Date(longValue), "msg");
                GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
                Intrinsics.checkNotNull(GlobalAccess.globalApplication);
                long longValue1 = l12;
                fragment.invitationDate = new Date(longValue1);
                // Unlike kind 0, this branch leaves the label update to the fragment's own method.
                fragment.updateInvitationDateText();
                return;
            }
            default: {
                EnergyUsageDataFragment fragment = (EnergyUsageDataFragment)this.owner;
                Long l14 = (Long)object;
                EnergyUsageDataFragment.Companion companion = EnergyUsageDataFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(l14, "it");
                long longValue = l14;
                Intrinsics.checkNotNullParameter("Date String = " + new Date(longValue), "msg");
                GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
                Intrinsics.checkNotNull(GlobalAccess.globalApplication);
                long longValue1 = l14;
                Date date = new Date(longValue1);
                // The date goes through the fragment's setter, and the same local Date is then
                // formatted for the subtitle.
                fragment.setFromDate(date);
                TextView view = fragment.fromDateSubtitle;
                if (view != null) {
                    view.setText(DateUtils.INSTANCE.formatLongDate(date));
                }
                return;
            }
        }
    }

    public DateSelectionListener(Fragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
