/*
 * Callback that receives one TimedRecord.
 */
package listeners;

import app.model.records.TimedRecord;

public interface ResultListener {
    void onResult(TimedRecord timedRecord);
}
