/*
 * Shows the sign-up screen, where a user enters a phone number to get a registration OTP.
 * onCreateView inflates the layout and binds its views into a ColorTheme holder. onViewCreated
 * fills the texts, builds the phone input helper and attaches the click listeners. onRefresh
 * creates the view model, and onReset observes its OTP and city/state results. The register
 * button's validation flow and the retry listener both end in requestOtp, which reads the phone
 * input and hands the trimmed number to the view model, so these shared fields must be set up
 * before any path reads them.
 */
package app.login2;

import kotlin.text.StringsKt;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;


import app.evcharging.FragmentObserver;
import app.station.details.ColorTheme;
import app.base2.BasePickerFragment;
import app.base2.ToolbarBuilder;
import app.util2.CommonHelper;
import app.syvaro.UtilityPayload;
import app.account.model.InputItem;
import app.callbacks2.EnabledChecker;
import app.galnotec.registration.RegistrationViewModel;
import app.brameza.ClickDispatcher;
import actions.SwitchingObserver;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterFragment extends BasePickerFragment implements EnabledChecker {
    /**
     * Has no members. This single static instance is what the listeners read.
     */
    public static final EMRegisterHyperLinkFragmentCompanion Companion41 = new EMRegisterHyperLinkFragmentCompanion();
    /**
     * Set only by onRefresh. Reading it through getViewModel before then throws.
     */
    public RegistrationViewModel viewModel;
    /**
     * Assigned in onCreateView and cleared in onDestroy. Readers call checkNotNull, so any access
     * outside that window fails.
     */
    public ColorTheme binding;
    /**
     * Built in onViewCreated. requestOtp tolerates null here, while the register click path does
     * not.
     */
    public InputItem phoneNumberFormatter;
    /**
     * Emptied both by clearViewCache and when the view is destroyed. Nothing in this class adds
     * entries to it.
     */
    public LinkedHashMap viewCache;

    public RegisterFragment() {
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Reports enabled always, whatever state the form is in.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Reached from the register button's validation success and from the no-connection retry.
     */
    public final void requestOtp() {
        hideLoader();
        RegistrationViewModel viewModel2 = getViewModel();
        InputItem inputItem = this.phoneNumberFormatter;
        // Trims whitespace around the filtered number before sending, so " 98765 " is sent as
        // "98765".
        viewModel2.sendRegistrationOtp(StringsKt.trim(String.valueOf(inputItem != null ? inputItem.getFilteredText() : null)).toString());
    }

    /**
     * Returns the field if set. Otherwise it throws UninitializedPropertyAccessException naming
     * viewModel; that helper always throws, so the throw null line is never reached.
     */
    public final RegistrationViewModel getViewModel() {
        RegistrationViewModel registrationViewModel = this.viewModel;
        if (registrationViewModel != null) {
            return registrationViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onRefresh() {
        // The provider is scoped to this fragment, so repeated calls return the same view model
        // instance while the fragment lives.
        RegistrationViewModel registrationViewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);
        Intrinsics.checkNotNullParameter(registrationViewModel, "<set-?>");
        this.viewModel = registrationViewModel;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public app.base2.ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The toolbar header carries the localized sign-up title.
        return BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_Register_Btn_SignUp), null, null, false, 14, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container. The returned root is attached by the
        // fragment machinery.
        View inflate = inflater.inflate(R.layout.em_register_hyperlink_fragment, viewGroup, false);
        // i always holds the ID currently being looked up, so when a lookup fails the exception
        // below names the first missing view.
        int i = R.id.btnRegister;
        // Each lookup must succeed before the next one runs. Any null falls straight out of the
        // nesting to the throw.
        SCMButton findChildViewById = (SCMButton) ViewBindings.findChildViewById(inflate, R.id.btnRegister);
        if (findChildViewById != null) {
            i = R.id.eltPhoneNumber;
            ExSCMEditText findChildViewById2 = (ExSCMEditText) ViewBindings.findChildViewById(inflate, R.id.eltPhoneNumber);
            if (findChildViewById2 != null) {
                i = R.id.imgAppLogo;
                ImageView findChildViewById3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgAppLogo);
                if (findChildViewById3 != null) {
                    i = R.id.iv_account;
                    IconTextView findChildViewById4 = (IconTextView) ViewBindings.findChildViewById(inflate, R.id.iv_account);
                    if (findChildViewById4 != null) {
                        i = R.id.ivLanguageIcon;
                        AppCompatImageView findChildViewById5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivLanguageIcon);
                        if (findChildViewById5 != null) {
                            i = R.id.llChangeLanguage;
                            LinearLayout findChildViewById6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llChangeLanguage);
                            if (findChildViewById6 != null) {
                                i = R.id.llLoginContainer;
                                LinearLayout findChildViewById7 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llLoginContainer);
                                if (findChildViewById7 != null) {
                                    i = R.id.llNoAccount;
                                    LinearLayout findChildViewById8 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llNoAccount);
                                    if (findChildViewById8 != null) {
                                        i = R.id.rlAccountType;
                                        RelativeLayout findChildViewById9 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlAccountType);
                                        if (findChildViewById9 != null) {
                                            i = R.id.rlContainerLayout;
                                            LinearLayout findChildViewById10 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.rlContainerLayout);
                                            if (findChildViewById10 != null) {
                                                i = R.id.tvAccountInfo;
                                                SCMTextView findChildViewById11 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvAccountInfo);
                                                if (findChildViewById11 != null) {
                                                    i = R.id.tvDontHaveAccount;
                                                    SCMTextView findChildViewById12 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvDontHaveAccount);
                                                    if (findChildViewById12 != null) {
                                                        i = R.id.tvHelpSupport;
                                                        SCMTextView findChildViewById13 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvHelpSupport);
                                                        if (findChildViewById13 != null) {
                                                            i = R.id.tvLegal;
                                                            SCMTextView findChildViewById14 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvLegal);
                                                            if (findChildViewById14 != null) {
                                                                i = R.id.tvLogin;
                                                                SCMTextView findChildViewById15 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvLogin);
                                                                if (findChildViewById15 != null) {
                                                                    i = R.id.tvUpdateLanguage;
                                                                    SCMTextView findChildViewById16 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvUpdateLanguage);
                                                                    if (findChildViewById16 != null) {
                                                                        i = R.id.tvVersion;
                                                                        SCMTextView findChildViewById17 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvVersion);
                                                                        if (findChildViewById17 != null) {
                                                                            // The layout root must be a ConstraintLayout, or
                                                                            // this cast throws ClassCastException.
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                            // Argument order must match the ColorTheme
                                                                            // constructor's parameter order, since most entries
                                                                            // share a view type.
                                                                            this.binding = new ColorTheme(constraintLayout, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5, findChildViewById6, findChildViewById7, findChildViewById10, findChildViewById11, findChildViewById12, findChildViewById13, findChildViewById14, findChildViewById15, findChildViewById16, findChildViewById17);
                                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                                                            return constraintLayout;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, a missing tvLegal gives
        // "Missing required view with ID: " followed by tvLegal's resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, any binding access guarded by checkNotNull throws.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The app bar belongs to the host activity, not to this layout. It is hidden while this
        // screen shows, and its absence is tolerated.
        AppBarLayout appBarLayout = (AppBarLayout) requireActivity().findViewById(R.id.appBarLayout);
        // Starts as GONE (8) and becomes VISIBLE (0) unless the utility type is seven, so the
        // language switcher is hidden only for that type.
        int i = 8;
        if (appBarLayout != null) {
            appBarLayout.setVisibility(View.GONE);
        }
        ColorTheme colorTheme = this.binding;
        Intrinsics.checkNotNull(colorTheme);
        ColorTheme colorTheme2 = colorTheme;
        View linearLayout = colorTheme2.llChangeLanguage;
        SharedUser sharedUser = SharedUser.INSTANCE;
        if (!SharedUser.isUtilityTypeSeven()) {
            i = 0;
        }
        linearLayout.setVisibility(i);
        TextView sCMTextView = colorTheme2.tvUpdateLanguage;
        CommonHelper.Utils utils = CommonHelper.Companion;
        sCMTextView.setText(utils.getLocalizedStringFormatted(R.string.ML_App_Language));
        colorTheme2.tvLegal.setText(utils.getString(R.string.ML_Legal));
        colorTheme2.tvHelpSupport.setText(utils.getString(R.string.ML_Contact));
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ExSCMEditText exSCMEditText = colorTheme2.eltPhoneNumber;
        Intrinsics.checkNotNullExpressionValue(exSCMEditText, "eltPhoneNumber");
        // Built before the listeners are attached, so the register click always finds
        // phoneNumberFormatter set.
        InputItem inputItem = new InputItem(requireContext, exSCMEditText);
        inputItem.configure(6);
        this.phoneNumberFormatter = inputItem;
        SCMTextView it2 = colorTheme2.tvLogin;
        Intrinsics.checkNotNullExpressionValue(it2, "it");
        utils.underlineText(it2);
        SCMTextView it3 = colorTheme2.tvLegal;
        Intrinsics.checkNotNullExpressionValue(it3, "it");
        utils.underlineText(it3);
        SCMTextView it4 = colorTheme2.tvHelpSupport;
        Intrinsics.checkNotNullExpressionValue(it4, "it");
        utils.underlineText(it4);
        colorTheme2.tvVersion.setText(utils.getAppVersionLabel());
        ColorTheme colorTheme3 = this.binding;
        Intrinsics.checkNotNull(colorTheme3);
        ColorTheme colorTheme4 = colorTheme3;
        // Views that share a listener class differ only by the code passed in. For
        // RegisterClickListener, 0 opens login and 1 validates and requests the OTP.
        colorTheme4.llChangeLanguage.setOnClickListener(new SupportClickListener(this, 0));
        colorTheme4.tvLogin.setOnClickListener(new RegisterClickListener(this, 0));
        colorTheme4.tvLegal.setOnClickListener(new ClickDispatcher(this, 19));
        colorTheme4.tvHelpSupport.setOnClickListener(new SupportClickListener(this, 1));
        colorTheme4.btnRegister.setOnClickListener(new RegisterClickListener(this, 1));
        // The selected utility is stored as JSON text and parsed here into a UtilityPayload each
        // time the view is created.
        UtilityPayload utilityPayload = new Gson().fromJson(SharedUser.getSelectedUtilityType(), UtilityPayload.class);
        ColorTheme colorTheme5 = this.binding;
        Intrinsics.checkNotNull(colorTheme5);
        ColorTheme colorTheme6 = colorTheme5;
        String type = utilityPayload.getType();
        // The hash comparison only narrows the candidate and equals confirms it. An unmatched type
        // such as "Gas" therefore leaves ivAccount's text unchanged.
        int hashCode = type.hashCode();
        if (hashCode != -1349754634) {
            if (hashCode != -1250609183) {
                if (hashCode != 2225) {
                    if (hashCode == 77306085 && type.equals("Power")) {
                        colorTheme6.ivAccount.setText(getString(R.string.scm_electric_generation));
                    }
                } else if (type.equals("EV")) {
                    colorTheme6.ivAccount.setText(getString(R.string.scm_charging_station));
                }
            } else if (type.equals("Rooftop")) {
                colorTheme6.ivAccount.setText(getString(R.string.scm_sun_icon));
            }
        } else if (type.equals("SMART HOME")) {
            colorTheme6.ivAccount.setText(getString(R.string.scm_smart_home_tp));
        }
        // The account line shows the payload's discom value whichever type matched.
        colorTheme6.tvAccountInfo.setText(utilityPayload.getDiscom());
    }

    @Override
    public void onReset() {
        // Both observers use this fragment as lifecycle owner, so they stop receiving updates once
        // it is destroyed. getViewModel throws if onRefresh has not run yet.
        getViewModel().getSendOtpResult().observe(this, new FragmentObserver(this, 7));
        getViewModel().getCityStateResult().observe(this, new SwitchingObserver(this, 11));
    }

    /**
     * An empty type whose only instance is Companion41.
     */
    public static final class EMRegisterHyperLinkFragmentCompanion {
    }
}
