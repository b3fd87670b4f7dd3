/*
 * Observes ServiceViewModel results for TrackRequestFragment, with the mode fixed at construction.
 * Mode 0 receives a SavedRequestList, stores its items on the fragment and shows them. Any other
 * mode treats the emission only as a trigger and reloads the saved template for the fragment's
 * callFor and current search text.
 */
package app.observers;

import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.tatapower.R;

import app.service.ServiceViewModel;
import support.SavedRequestList;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceObserver implements Observer {
    public final int mode;
    public final TrackRequestFragment owner;
    /**
     * Holds the watcher this observer last attached; it belongs to this observer instance, so only
     * watchers added by this observer are removed.
     */
    private SearchTextWatcher searchWatcher;

    @Override
    public void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                TrackRequestFragment fragment = owner;
                SavedRequestList list = (SavedRequestList) obj;

                fragment.dismissSharedDialog();
                // Pre-login users get a live filter; the previous watcher is replaced, so repeated
                // emissions keep a single watcher on the field.
                if (SharedUser.isPreLogin()) {
                    SCMEditText edtSearch = (SCMEditText) fragment._$_findCachedViewById(R.id.edtSearch);
                    if (searchWatcher != null) {
                        edtSearch.removeTextChangedListener(searchWatcher);
                    }
                    searchWatcher = new SearchTextWatcher(fragment);
                    edtSearch.addTextChangedListener(searchWatcher);
                }
                // The fragment's items field is replaced on every emission, not merged.
                fragment.items = list.items;
                fragment.showRecords(list);
                return;
            }
            default: {
                TrackRequestFragment fragment2 = owner;
                String str = (String) obj;
                fragment2.hideLoader();
                ServiceViewModel serviceViewModel = fragment2.serviceViewModel;
                if (serviceViewModel != null) {
                    // The emitted string is not used; the search field text and callFor drive the
                    // reload, and serviceViewModel must already be set.
                    serviceViewModel.fetchSavedTemplate(String.valueOf(fragment2.callFor), String.valueOf(((SCMEditText) fragment2._$_findCachedViewById(R.id.edtSearch)).getText()));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("serviceViewModel");
                throw null;
            }
        }
    }

    public ServiceObserver(TrackRequestFragment lineSearchFragment, int n) {
        mode = n;
        owner = lineSearchFragment;
    }

}
