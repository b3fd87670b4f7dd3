package app.charges;

import app.billing.model2.MumbaiBillDetails;

/** Told which non-energy charge row (recurring bill, request segment, security deposit) was tapped. */
public interface ItemClickCallback {
    /**
     * billDetails is null when the tapped row's item carries no details.
     */
    void onItemClick(MumbaiBillDetails billDetails);
}
