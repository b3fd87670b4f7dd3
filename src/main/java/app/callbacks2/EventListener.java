/*
 * Callback that receives a named event together with an Android Bundle of parameters.
 */
package app.callbacks2;

import android.os.Bundle;

public interface EventListener {
     void onEvent(String event, Bundle params);
}
