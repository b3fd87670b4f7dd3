package lambdas;

import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Lambdas shared by several screens.
 */
public final class SharedLambdas {
    /** Tab indicators of the tutorial pager: plain dots, no text. */
    public static final TabLayoutMediator.TabConfigurationStrategy TAB_CONFIGURATION_STRATEGY = (tab, position) -> {
    };

    /**
     * No instances are made; the class holds shared constants only.
     */
    private SharedLambdas() {
    }
}
