package app.profile3;

import app.usage6.HighUsageAlertDialogFragment;

/**
 * The branch of ActionClickListener's action -1 for another version's high-usage alert, moved out
 * verbatim: only the left-out usage6/HighUsageAlertDialogFragment passed itself to it.
 */
final class OtherVersionActionClickListener {
    /**
     * The class has no instances; only the static onClick is used.
     */
    private OtherVersionActionClickListener() {
    }

    static void onClick(Object target) {
                // Any other target, including null, is ignored, since instanceof is false for
                // null.
                if (target instanceof HighUsageAlertDialogFragment) {
                    // The back arrow of the alert closes it.
                    ((HighUsageAlertDialogFragment) target).dismiss();
                }
    }
}
