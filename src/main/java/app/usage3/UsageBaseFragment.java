package app.usage3;

import app.account.UserProfile;
import app.base2.BasePickerFragment;
import app.core2.Preconditions;
import app.immutable.ProfileManager;
import com.pelnelio.scm.application.chooser.OptionItem;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.Lazy;

/**
 * Base for usage screens that operate under a selected user profile.
 * Holds the lazily loaded profile list and the selected profile.
 */
public abstract class UsageBaseFragment extends BasePickerFragment {

    public static final int DEFAULT_MODE = 0;

    /**
     * Loaded on first access only, from the profiles requested with true; later profile changes
     * are not reflected.
     */
    public final Lazy optionItems = (Lazy) Preconditions.lazy(ActiveProfileLoader.INSTANCE);
    public UserProfile userProfile;
    public LinkedHashMap cache = new LinkedHashMap<>();

    /**
     * Reads profile state at construction time, so the manager must already be populated before
     * the fragment is created.
     */
    public UsageBaseFragment() {
        ProfileManager profileManager = ProfileManager.INSTANCE;
        // With a single profile the default one is used, otherwise the current one
        this.userProfile = profileManager.getProfiles().size() == 1
                ? profileManager.getDefaultProfile()
                : profileManager.getCurrentProfile();
    }

    public final ArrayList<OptionItem> getOptionItems() {
        return (ArrayList) optionItems.getValue();
    }

    /** Called after the backing profile changes so subclasses can reset state. */
    public void onProfileChanged() {
    }

    @Override
    public void clearViewCache() {
        cache.clear();
    }

    @Override
    public void onDestroyView() {
        // The view cache is cleared after the superclass has torn down the view.
        super.onDestroyView();
        clearViewCache();
    }
}
