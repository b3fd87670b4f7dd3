/*
 * Handles a pick in a UsageBaseFragment's profile chooser. The shared selection list is cut down
 * to the picked item, and the matching profile replaces the fragment's userProfile before
 * onProfileChanged runs. The adapter in the shared reference then redraws and the sheet closes.
 * The list and reference are shared with the code that built the sheet, which is how the adapter
 * sees the new choice.
 */
package app.usage3;

import app.account.UserProfile;
import app.immutable.ProfileManager;
import app.ui.options.OptionSelectListener;
import com.pelnelio.scm.application.chooser.OptionItem;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.profile.selection.ProfileAdapter;

/**
 * Applied when the user selects a profile from the base picker; replaces
 * the active profile on the fragment, refreshes the adapter and closes the sheet.
 */
public final class BaseProfileSelectListener implements OptionSelectListener {

    public final ArrayList<OptionItem> items;
    public final Ref.ObjectRef<ProfileAdapter> adapterRef;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final UsageBaseFragment fragment;

    public BaseProfileSelectListener(ArrayList<OptionItem> items,
                              Ref.ObjectRef<ProfileAdapter> adapterRef,
                              com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet,
                              UsageBaseFragment fragment) {
        this.items = items;
        this.adapterRef = adapterRef;
        this.bottomSheet = bottomSheet;
        this.fragment = fragment;
    }

    @Override
    public final void onOptionSelected(OptionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // Clearing first keeps the choice single: afterwards the list holds exactly the picked
        // item.
        items.clear();
        items.add(item);

        // If no profile matches the option id, the fragment keeps its current profile, but the
        // list, adapter and sheet still update.
        UserProfile selected = ProfileManager.INSTANCE.findProfile(item.getOptionId(), true);
        if (selected != null) {
            UsageBaseFragment target = fragment;
            target.userProfile = selected;
            target.onProfileChanged();
        }

        ProfileAdapter adapter = adapterRef.element;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        bottomSheet.dismiss();
    }
}
