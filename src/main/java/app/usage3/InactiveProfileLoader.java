/*
 * Zero-argument function returning the profiles ProfileManager gives for the false flag;
 * UsageHistoryFragment wraps INSTANCE in a lazy holder, so the lookup runs on first access.
 */
package app.usage3;

import app.immutable.ProfileManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InactiveProfileLoader extends Lambda implements Function0 {

    public static final InactiveProfileLoader INSTANCE = new InactiveProfileLoader();

    @Override
    public final Object invoke() {
        return ProfileManager.INSTANCE.getAllProfiles(false);
    }

    public InactiveProfileLoader() {
        super(0);
    }
}
