/*
 * Opens the detail screen for a tapped tracked request in TrackRequestFragment2, but only when the
 * user's utility is type four; for other users a tap does nothing.
 */
package app.observers;

import android.content.Intent;
import android.os.Bundle;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.services.model.TrackResponseList;
import com.pelnelio.scm.module.services.view.TrackDetailViewActivity;

import app.itemaction.TrackRequestAdapterDelegate;

public final class TrackListListener implements TrackRequestAdapterDelegate.ItemClickListener {
    public final TrackRequestFragment2 fragment;

    @Override
    public void onItemClick(TrackResponseList trackResponseList) {
        if (SharedUser.isUtilityTypeFour()) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this.fragment.getActivity(), TrackDetailViewActivity.class);
            // The transaction id is passed under "submitsavedata" and the fragment's callFor under
            // the shared CALL_FOR key, the same key ServiceOptionsFragment reads its own callFor
            // from.
            bundle.putString("submitsavedata", trackResponseList.getTrasactionID());
            bundle.putInt("com.pelnelio.scm.CALL_FOR", this.fragment.callFor);
            intent.putExtras(bundle);
            this.fragment.startActivity(intent);
        }
    }
    
    public TrackListListener(TrackRequestFragment2 lineSearchFragment) {
        fragment = lineSearchFragment;
    }

}
