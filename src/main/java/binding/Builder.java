package binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;

/**
 * The views of one profile option row (layout em_profile_selection_item_cell), looked up by
 * ProfileAdapter: the profile icon, the radio button and the title and subtitle texts. variant
 * is passed on as ProfileAdapter gives it.
 */
public final class Builder {
    public final ConstraintLayout root;
    public final IconTextView itvProfile;
    public final SCMRadioButton rbOption;
    public final SCMTextView tvSubTitle;
    public final SCMTextView tvTitle;
    public final int variant;

    /**
     * tvSubTitle comes before tvTitle; both are SCMTextView, so swapped arguments compile and put
     * each text in the other's view.
     */
    public Builder(ConstraintLayout root, IconTextView itvProfile, SCMRadioButton rbOption, SCMTextView tvSubTitle, SCMTextView tvTitle, int variant) {
        this.root = root;
        this.itvProfile = itvProfile;
        this.rbOption = rbOption;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.variant = variant;
    }

    /**
     * This class does not implement ViewBinding, so getRoot is called on it directly.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
