/*
 * Empty implementation of CompareAdapterDelegate.ModuleContract, passed to the compare modules as
 * their listener.
 */
package app.usage6;

import app.ui.widgets.CompareAdapterDelegate;

public final class UsageHistoryItemListener implements CompareAdapterDelegate.ModuleContract {
}
