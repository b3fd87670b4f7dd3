package app.station.details;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;

/**
 * The views of layout/em_register_hyperlink_fragment.xml (the sign-up screen of RegisterFragment),
 * in the order RegisterFragment finds them.
 */
public final class ColorTheme {
    /**
     * Set by the caller as given; nothing here inflates, finds or checks any of these views.
     */
    public final ConstraintLayout root;
    public final SCMButton btnRegister;
    public final ExSCMEditText eltPhoneNumber;
    public final ImageView imgAppLogo;
    public final IconTextView ivAccount;
    public final AppCompatImageView ivLanguageIcon;
    public final LinearLayout llChangeLanguage;
    public final LinearLayout llLoginContainer;
    public final LinearLayout rlContainerLayout;
    public final SCMTextView tvAccountInfo;
    public final SCMTextView tvDontHaveAccount;
    public final SCMTextView tvHelpSupport;
    public final SCMTextView tvLegal;
    public final SCMTextView tvLogin;
    public final SCMTextView tvUpdateLanguage;
    public final SCMTextView tvVersion;

    /**
     * Stores every view exactly as passed, with no lookup and no null check. Same-typed parameters
     * sit next to each other (three LinearLayouts, then seven SCMTextViews at the end), so a
     * swapped argument compiles and silently binds the wrong view; keep the caller's order in step
     * with this list.
     */
    public ColorTheme(ConstraintLayout root, SCMButton btnRegister, ExSCMEditText eltPhoneNumber, ImageView imgAppLogo,
            IconTextView ivAccount, AppCompatImageView ivLanguageIcon, LinearLayout llChangeLanguage,
            LinearLayout llLoginContainer, LinearLayout rlContainerLayout, SCMTextView tvAccountInfo,
            SCMTextView tvDontHaveAccount, SCMTextView tvHelpSupport, SCMTextView tvLegal, SCMTextView tvLogin,
            SCMTextView tvUpdateLanguage, SCMTextView tvVersion) {
        this.root = root;
        this.btnRegister = btnRegister;
        this.eltPhoneNumber = eltPhoneNumber;
        this.imgAppLogo = imgAppLogo;
        this.ivAccount = ivAccount;
        this.ivLanguageIcon = ivLanguageIcon;
        this.llChangeLanguage = llChangeLanguage;
        this.llLoginContainer = llLoginContainer;
        this.rlContainerLayout = rlContainerLayout;
        this.tvAccountInfo = tvAccountInfo;
        this.tvDontHaveAccount = tvDontHaveAccount;
        this.tvHelpSupport = tvHelpSupport;
        this.tvLegal = tvLegal;
        this.tvLogin = tvLogin;
        this.tvUpdateLanguage = tvUpdateLanguage;
        this.tvVersion = tvVersion;
    }
}
