package app.charges;

import app.adapter.AdapterItem;
import app.billing.model2.MumbaiBillDetails;
import com.pelnelio.tatapower.R;

import java.util.List;

/** A recurring bill row of the non-energy charges list. */
public final class RecurringBillDelegate extends ChargeRowDelegate {
    public RecurringBillDelegate(ItemClickCallback listener) {
        super(listener);
    }

    @Override
    public boolean isForViewType(List<AdapterItem> items, int position) {
        // Only this class's own nested ItemData matches. Each charge delegate declares a class
        // with the same simple name, so one delegate's items never match another's.
        return items.get(position) instanceof Items.ItemData;
    }

    @Override
    MumbaiBillDetails detailsOf(AdapterItem item) {
        // The cast throws ClassCastException for any item that is not this class's ItemData.
        return ((Items.ItemData) item).billDetails;
    }

    @Override
    int numberLabel() {
        return R.string.ML_Bill_No;
    }

    @Override
    String number(MumbaiBillDetails details) {
        return details.getBillNumber();
    }

    @Override
    String amount(MumbaiBillDetails details) {
        return details.getBillAmount();
    }

    public static final class Items {
        private Items() {
        }

        /**
         * Wraps one bill for the list; a null billDetails gives a row with empty number and
         * amount.
         */
        public static final class ItemData implements AdapterItem {
            public final MumbaiBillDetails billDetails;

            public ItemData(MumbaiBillDetails billDetails) {
                this.billDetails = billDetails;
            }
        }
    }
}
