package app.crash;

import android.os.Bundle;

/**
 * Receives an analytics event, given as its parameter bundle.
 */
public interface EventSink {
    void onEvent(Bundle bundle);
}
