/*
 * Receives the approve or reject decision for a single BillRecord.
 */
package app.clicks3;

import app.billing4.BillRecord;

public interface RequestListener {
 void onApprove(BillRecord billRecord);

 void onReject(BillRecord billRecord);
}
