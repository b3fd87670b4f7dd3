/*
 * Zero-argument function that, when invoked, returns the profiles ProfileManager gives for the
 * true flag; UsageBaseFragment wraps INSTANCE in a lazy holder.
 */
package app.usage3;

import app.immutable.ProfileManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActiveProfileLoader extends Lambda implements Function0 {

    public static final ActiveProfileLoader INSTANCE = new ActiveProfileLoader();

    public ActiveProfileLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ProfileManager.INSTANCE.getAllProfiles(true);
    }
}
