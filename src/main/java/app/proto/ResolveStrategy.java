/*
 * Abstract base whose subclasses compute an int mode from a Context and a d0_2.
 */
package app.proto;

import android.content.Context;

public abstract class ResolveStrategy {
    public abstract int resolveMode(Context context, androidx.fragment.app.d0_2 fm);
}
