package app.charges;

import app.adapter.AdapterItem;
import app.billing.model2.MumbaiBillDetails;
import com.pelnelio.tatapower.R;

import java.util.List;

/** A security deposit row of the non-energy charges list. */
public final class SecurityDepositDelegate extends ChargeRowDelegate {
    public SecurityDepositDelegate(ItemClickCallback listener) {
        super(listener);
    }

    @Override
    public boolean isForViewType(List<AdapterItem> items, int position) {
        // Matches only SecurityDepositDelegate.Items.ItemData. The same-named classes of the other
        // charge delegates are separate types and never match here.
        return items.get(position) instanceof Items.ItemData;
    }

    @Override
    MumbaiBillDetails detailsOf(AdapterItem item) {
        // The cast throws ClassCastException for any item that is not this class's ItemData.
        return ((Items.ItemData) item).billDetails;
    }

    @Override
    int numberLabel() {
        return R.string.ML_SecurityDepositBillNo;
    }

    @Override
    String number(MumbaiBillDetails details) {
        return details.getSecDocument();
    }

    @Override
    String amount(MumbaiBillDetails details) {
        return details.getSecAmount();
    }

    public static final class Items {
        private Items() {
        }

        /**
         * Wraps one security deposit; a null billDetails gives a row with empty document number
         * and amount.
         */
        public static final class ItemData implements AdapterItem {
            public final MumbaiBillDetails billDetails;

            public ItemData(MumbaiBillDetails billDetails) {
                this.billDetails = billDetails;
            }
        }
    }
}
