/*
 * Handles a pick in the history screen's profile chooser. The shared selection list keeps just the
 * picked item. When the id matches a profile, the fragment switches to it, redraws its header,
 * drops back to the default filter and reloads from page zero through updateFilterState. The
 * adapter in the shared reference then redraws and the sheet closes, whether or not a profile
 * matched.
 */
package app.usage3;

import app.account.UserProfile;
import app.immutable.ProfileManager;
import app.ui.options.OptionSelectListener;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.galnotec.usage.chooser.OptionItemUsageImpl;
import com.pelnelio.tatapower.R;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.profile.selection.ProfileAdapter;

/**
 * Applied when the user picks a profile from the usage picker; replaces
 * the active profile, resets the applied filter, and requests a fresh
 * history load from the fragment.
 */
public final class ProfileSelectListener implements OptionSelectListener {

    public final ArrayList<OptionItem> items;
    public final Ref.ObjectRef<ProfileAdapter> adapterRef;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final UsageHistoryFragment fragment;

    public ProfileSelectListener(ArrayList<OptionItem> items,
                          Ref.ObjectRef<ProfileAdapter> adapterRef,
                          com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet,
                          UsageHistoryFragment fragment) {
        this.items = items;
        this.adapterRef = adapterRef;
        this.bottomSheet = bottomSheet;
        this.fragment = fragment;
    }

    @Override
    public final void onOptionSelected(OptionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        items.clear();
        items.add(item);

        UserProfile selected = ProfileManager.INSTANCE.findProfile(item.getOptionId(), true);
        if (selected != null) {
            UsageHistoryFragment target = fragment;
            target.userProfile = selected;
            target.applyHeader();
            // The reset filter has option id DEFAULT, so paging stays off and the request sends
            // RECORD with 20. Its title is the default label, which updateFilterState displays as
            // the last-twenty text.
            target.filter = new OptionItemUsageImpl(
                    "DEFAULT",
                    target.getMlString(R.string.ML_Default),
                    "RECORD",
                    "20");
            target.updateFilterState();
        }

        ProfileAdapter adapter = adapterRef.element;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        bottomSheet.dismiss();
    }
}
