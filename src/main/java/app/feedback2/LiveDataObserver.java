/*
 * Adapts a Kotlin one-argument function to the LiveData Observer interface, so a lambda can be
 * registered with observe. Each value delivered to onChanged goes straight to the stored callback,
 * and the callback's return value is discarded. The constructor stores a kind, but as the switch
 * shows, each value from 0 to 28 and any other number leads to the same single call.
 */
package app.feedback2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Observer {
    /**
     * Receives each observed value unchanged. The Observer is raw, so values arrive as Object and
     * any cast is left to the callback.
     */
    public final Function1 callback;
    /**
     * Only chooses a switch branch; for example, kind 3 and kind 99 both end in one
     * callback.invoke(obj).
     */
    public final int kind;

    public LiveDataObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // A null value is passed to the callback as is, because this class adds no null
                // check.
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            case 4:
                this.callback.invoke(obj);
                return;
            case 5:
                this.callback.invoke(obj);
                return;
            case 6:
                this.callback.invoke(obj);
                return;
            case 7:
                this.callback.invoke(obj);
                return;
            case 8:
                this.callback.invoke(obj);
                return;
            case 9:
                this.callback.invoke(obj);
                return;
            case 10:
                this.callback.invoke(obj);
                return;
            case 11:
                this.callback.invoke(obj);
                return;
            case 12:
                this.callback.invoke(obj);
                return;
            case 13:
                this.callback.invoke(obj);
                return;
            case 14:
                this.callback.invoke(obj);
                return;
            case 15:
                this.callback.invoke(obj);
                return;
            case 16:
                this.callback.invoke(obj);
                return;
            case 17:
                this.callback.invoke(obj);
                return;
            case 18:
                this.callback.invoke(obj);
                return;
            case 19:
                this.callback.invoke(obj);
                return;
            case 20:
                this.callback.invoke(obj);
                return;
            case 21:
                this.callback.invoke(obj);
                return;
            case 22:
                this.callback.invoke(obj);
                return;
            case 23:
                this.callback.invoke(obj);
                return;
            case 24:
                this.callback.invoke(obj);
                return;
            case 25:
                this.callback.invoke(obj);
                return;
            case 26:
                this.callback.invoke(obj);
                return;
            case 27:
                this.callback.invoke(obj);
                return;
            case 28:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
