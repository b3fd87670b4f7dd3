package app.base2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.tatapower.R;

import app.account.UserProfile;
import app.account.UtilityAccount;
import app.immutable.ProfileManager;
import app.model.ActionCallback;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.ui.options.ItemSelectionDialogFragment2;
import app.ui.options.OptionSelectListener;
import app.util2.DateUtils;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.pelnelio.scm.application.chooser.OptionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.address.ServiceAddressHelper;
import app.callbacks2.EventListener;
import app.callbacks2.LifecycleCallbacks;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.usage2.MeterInfo;
import app.util2.CommonHelper;
import app.util2.ThemeUtils;
import app.util3.AppUtils;
import model.MediaItem;
import profile.viewmodel.ProfileViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Base of the app's screens (fragments). It gives the screen's toolbar header, the hooks the
 * host calls (refresh, reset, retry, action), the event listener of the host (the parent fragment
 * or the activity), the loader, and the localized labels.
 */
public abstract class BasePickerFragment extends Fragment {

    /** Java callers' handle on the static members (the compiled Kotlin companion). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /** The request tag of the last result an observer handed to its screen. */
    public static String cachedTag = "";

    private EventListener commListener;

    /** The activity this screen is attached to, or null while detached. */
    public Activity hostActivity;

    /** True while the account picker that the header opens is showing (DismissListener clears it). */
    public boolean accountWindowShowing;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the screen's use and cleared in onDetach.
        hostActivity = getActivity();
        // The parent fragment is preferred over the activity. With neither one a listener,
        // commListener stays null.
        if (getParentFragment() instanceof EventListener) {
            commListener = (EventListener) getParentFragment();
        } else if (context instanceof EventListener) {
            commListener = (EventListener) context;
        }
    }

    /**
     * Screens create their view models in onRefresh (or initViewModel, createViewModel,
     * initViewModels): these run here, before the view, as the screens' onCreateView and
     * onViewCreated read the view models.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hooks run in this fixed order once per fragment instance. A view made again from the
        // back stack does not create new view models.
        initViewModel();
        createViewModel();
        initViewModels();
        onRefresh();
    }

    /**
     * Screens attach their observers, bound to this fragment's lifecycle, in onReset (or
     * setObservers, observeViewModel), some of them reading their views (binding, view lifecycle)
     * or what the screen's onViewCreated set up: they run once the first view is made whole.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // observersAttached is never cleared, so the hooks run for the first view only. They bind
        // to the fragment's lifecycle, which outlives later views.
        if (!observersAttached) {
            observersAttached = true;
            onReset();
            setObservers();
            observeViewModel();
        }
    }

    /** Set once the observer hooks ran, so a view made again (back from the back stack) adds none twice. */
    private boolean observersAttached;

    /**
     * Set while another screen or window the header opened covers this one; cleared when the screen
     * returns.
     */
    /** Nothing to keep: the header is applied again each time the screen resumes (onResume). */
    public void setInBackground() {
    }

    /**
     * The screen's header replaces the host's toolbar (BaseActivity.onResume) each time the screen
     * shows, once its view is set up (getHeaderConfig reads what onViewCreated set), and again when
     * it returns (the profile or address may have changed meanwhile).
     */
    @Override
    public void onResume() {
        super.onResume();
        // This runs after super.onResume, so the header is applied again each time the screen
        // comes back to the front.
        applyHeader();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached screen holds no reference to its old host and sends it no events.
        commListener = null;
        hostActivity = null;
    }

    /** The listener of the host that receives this screen's events, or null. */
    public EventListener getCommListener() {
        return commListener;
    }

    /** The same listener, under the name some screens use. */
    public EventListener getListener() {
        return commListener;
    }

    /** The host (parent fragment or activity) told when this screen's work starts and ends, or null. */
    public LifecycleCallbacks getPageCallback() {
        // The parent fragment is checked first, so a nested screen reports to it and not to the
        // activity.
        if (getParentFragment() instanceof LifecycleCallbacks) {
            return (LifecycleCallbacks) getParentFragment();
        }
        if (getActivity() instanceof LifecycleCallbacks) {
            return (LifecycleCallbacks) getActivity();
        }
        return null;
    }

    public LifecycleCallbacks getLifecycleCallbacks() {
        return getPageCallback();
    }

    /** The toolbar the host shows for this screen; null keeps the host's toolbar as it is. */
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        return null;
    }

    /**
     * The usual header of a screen: the title in the centre and, when showBack is true, a back
     * icon (leftIcon, or the arrow when null) that takes the host activity back.
     */
    public ToolbarViews.ToolbarConfig buildToolbarHeader(String title, String leftIcon, String leftIconDescription, boolean showBack) {
        ToolbarViews.ToolbarConfig config = new ToolbarViews.ToolbarConfig();
        ToolbarViews.ToolbarConfig.withCenterText(config, title);
        config.toolbarDescription = title;
        if (showBack) {
            // A null icon or description falls back to the localized arrow and "go back" labels.
            String icon = leftIcon != null ? leftIcon : getString(R.string.scm_arrow_left);
            String description = leftIconDescription != null ? leftIconDescription : getString(R.string.go_back);
            ToolbarViews.ToolbarConfig.withLeftIcon(config, icon, view -> {
                // The activity is looked up at click time, so a header built earlier does nothing
                // once the screen is detached.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }, View.IMPORTANT_FOR_ACCESSIBILITY_YES, description, 0, 16);
        }
        return config;
    }

    public ToolbarViews.ToolbarConfig buildToolbarHeader(String title, String leftIcon, String leftIconDescription) {
        return buildToolbarHeader(title, leftIcon, leftIconDescription, true);
    }

    public ToolbarViews.ToolbarConfig buildToolbarHeader(String title, String leftIcon) {
        return buildToolbarHeader(title, leftIcon, null, true);
    }

    public ToolbarViews.ToolbarConfig buildToolbarHeader(String title) {
        return buildToolbarHeader(title, null, null, true);
    }

    /**
     * The same for Java callers in the compiled form: each set bit of mask leaves the matching
     * argument at its default (2 the icon, 4 its description, 8 showBack, which defaults to true).
     */
    public static ToolbarViews.ToolbarConfig buildToolbarHeader$default(BasePickerFragment fragment, String title, String leftIcon, String leftIconDescription, boolean showBack, int mask, Object unused) {
        // Bits follow the argument positions: title 1, leftIcon 2, description 4, showBack 8. The
        // title has no default, so bit 1 changes nothing. For example, mask 10 drops the icon and
        // forces showBack to true.
        return fragment.buildToolbarHeader(title, (mask & 2) != 0 ? null : leftIcon,
                (mask & 4) != 0 ? null : leftIconDescription, (mask & 8) != 0 || showBack);
    }

    public static ToolbarViews.ToolbarConfig buildToolbarHeader(BasePickerFragment fragment, String title, String leftIcon, String leftIconDescription, boolean showBack, int mask, Object unused) {
        return buildToolbarHeader$default(fragment, title, leftIcon, leftIconDescription, showBack, mask, unused);
    }

    public static ToolbarViews.ToolbarConfig buildToolbarHeaderDefault(BasePickerFragment fragment, String title, String leftIcon, String leftIconDescription, boolean showBack, int mask, Object unused) {
        return buildToolbarHeader$default(fragment, title, leftIcon, leftIconDescription, showBack, mask, unused);
    }

    /** A header with the title in the centre, the back icon when showBack, and the given right icons. */
    public ToolbarViews.ToolbarConfig buildCenteredHeader(String title, boolean showBack, ArrayList<ToolbarViews.ToolbarRightIcon> rightIcons) {
        ToolbarViews.ToolbarConfig config = buildToolbarHeader(title, null, null, showBack);
        config.rightIcons = rightIcons;
        // A null or empty list both leave hasRightIcons false.
        config.hasRightIcons = rightIcons != null && !rightIcons.isEmpty();
        return config;
    }

    public ToolbarViews.ToolbarConfig buildCenteredHeader(String title) {
        return buildCenteredHeader(title, true, null);
    }

    /** Compiled form for Java callers: bit 2 leaves showBack at true, bit 4 the right icons at none. */
    public static ToolbarViews.ToolbarConfig buildCenteredHeader$default(BasePickerFragment fragment, String title, boolean showBack, ArrayList<ToolbarViews.ToolbarRightIcon> rightIcons, int mask, Object unused) {
        // Here title is bit 1, showBack 2 and rightIcons 4. For example, mask 6 gives a back icon
        // and no right icons.
        return fragment.buildCenteredHeader(title, (mask & 2) != 0 || showBack, (mask & 4) != 0 ? null : rightIcons);
    }

    public static ToolbarViews.ToolbarConfig buildCenteredHeader(BasePickerFragment fragment, String title, boolean showBack, ArrayList<ToolbarViews.ToolbarRightIcon> rightIcons, int mask, Object unused) {
        return buildCenteredHeader$default(fragment, title, showBack, rightIcons, mask, unused);
    }

    /**
     * The header of the account screens: the back icon when showBackButton; the selected account's
     * name as the left header when applyAccountLabel, a click on which opens the account picker when
     * accountSelectionEnabled and the user has more than one account (not while the picker shows);
     * and, given a site or a site listener, the site selector (shown when accountSelectionEnabled).
     */
    public ToolbarViews.ToolbarConfig buildAccountHeader(boolean showBackButton, boolean applyAccountLabel, boolean accountSelectionEnabled, View.OnClickListener siteClickListener, MeterInfo selectedSite) {
        ToolbarViews.ToolbarConfig config = new ToolbarViews.ToolbarConfig();
        if (showBackButton) {
            ToolbarViews.ToolbarConfig.withLeftIcon(config, getString(R.string.scm_arrow_left), new MenuClickListener(this, 0),
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES, getString(R.string.go_back), 0, 16);
        }
        if (applyAccountLabel) {
            UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
            config.hasLeftHeader = true;
            // With no selected address, the label is empty rather than null.
            config.leftHeaderText = account != null ? account.getDisplayName() : "";
            config.headerImportance = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
            // With one account, or while the picker is already showing, the label is not
            // clickable. This stops a second picker opening over the first.
            if (accountSelectionEnabled && !accountWindowShowing && ServiceAddressHelper.getServiceAddressList().size() > 1) {
                config.siteClickListener = new MenuClickListener(this, 1);
            }
        }
        // This runs after the account label, so a given site replaces the account picker's click
        // listener with siteClickListener.
        if (selectedSite != null || siteClickListener != null) {
            config.showSiteSelector = accountSelectionEnabled;
            config.selectedSite = selectedSite;
            config.siteClickListener = siteClickListener;
        }
        return config;
    }

    /** The account header with the arguments left out at their defaults (back icon, label, selection, no site). */
    public ToolbarViews.ToolbarConfig buildAccountHeaderDefaults() {
        return buildAccountHeader(true, true, true, null, null);
    }

    public ToolbarViews.ToolbarConfig buildAccountHeaderDefaults(boolean showBackButton) {
        return buildAccountHeader(showBackButton, true, true, null, null);
    }

    public ToolbarViews.ToolbarConfig buildAccountHeaderDefaults(boolean showBackButton, boolean applyAccountLabel) {
        return buildAccountHeader(showBackButton, applyAccountLabel, true, null, null);
    }

    public ToolbarViews.ToolbarConfig buildAccountHeaderDefaults(boolean showBackButton, boolean applyAccountLabel, boolean accountSelectionEnabled) {
        return buildAccountHeader(showBackButton, applyAccountLabel, accountSelectionEnabled, null, null);
    }

    /** Compiled form for Java callers: bits 1, 2, 4 leave the three flags at true, 8 and 16 the site listener and site at none. */
    public static ToolbarViews.ToolbarConfig buildAccountHeaderDefaults(BasePickerFragment fragment, boolean showBackButton, boolean applyAccountLabel, boolean accountSelectionEnabled, View.OnClickListener siteClickListener, MeterInfo selectedSite, int mask, Object unused) {
        // Each set bit forces its flag to true or its object to null. For example, mask 28 keeps
        // the first two flags as passed, turns selection on and drops the site listener and site.
        return fragment.buildAccountHeader((mask & 1) != 0 || showBackButton, (mask & 2) != 0 || applyAccountLabel,
                (mask & 4) != 0 || accountSelectionEnabled, (mask & 8) != 0 ? null : siteClickListener, (mask & 16) != 0 ? null : selectedSite);
    }

    /**
     * The header of the EV screens: the EV toolbar with the selected profile (the address the user
     * charges under). When clickEvent is given the profile shows its arrow and a click on it calls
     * clickEvent (the screens open their profile picker); homeStyle gives the home screen's gradient
     * look, and showDiscomSwitch shows the switch button, which opens the same picker.
     */
    public ToolbarViews.ToolbarConfig buildAddressHeader(boolean homeStyle, boolean showDiscomSwitch, UserProfile userProfile, View.OnClickListener clickEvent) {
        ToolbarViews.ToolbarConfig config = new ToolbarViews.ToolbarConfig();
        config.showEvToolbar = true;
        config.useGradient = homeStyle;
        config.selectedProfile = userProfile;
        config.showArrowAction = clickEvent != null;
        config.evProfileClickListener = clickEvent;
        config.controllerText = getString(R.string.scm_arrow_down);
        config.showDiscomSwitch = showDiscomSwitch;
        // The switch button uses the same click as the profile. Without the switch, no site click
        // is set.
        config.siteClickListener = showDiscomSwitch ? clickEvent : null;
        return config;
    }

    public ToolbarViews.ToolbarConfig buildAddressHeader(boolean homeStyle, UserProfile userProfile, View.OnClickListener clickEvent) {
        return buildAddressHeader(homeStyle, false, userProfile, clickEvent);
    }

    /**
     * Compiled form for Java callers: bits 1 and 2 leave the two flags at false, 4 the profile at
     * the selected one, 8 the click at none.
     */
    public static ToolbarViews.ToolbarConfig buildAddressHeaderDefaults(BasePickerFragment fragment, boolean homeStyle, boolean showDiscomSwitch, UserProfile userProfile, View.OnClickListener clickEvent, int mask, Object unused) {
        // These two flags default to false, so a set bit clears them. For example, mask 1 with
        // homeStyle true gives false. Bit 4 reads the selected profile at call time.
        return fragment.buildAddressHeader((mask & 1) == 0 && homeStyle, (mask & 2) == 0 && showDiscomSwitch,
                (mask & 4) != 0 ? ProfileManager.instance.getSelectedProfile() : userProfile, (mask & 8) != 0 ? null : clickEvent);
    }

    /**
     * The EV header whose events go to the screen as names: with showProfile a click on the
     * profile opens the profile picker over the screen, telling it first "SET_IN_BACKGROUND".
     */
    public ToolbarViews.ToolbarConfig buildAddressHeaderDefaults(boolean showProfile, UserProfile currentProfile, Function1<? super String, Unit> eventListener) {
        View.OnClickListener profileClick = null;
        // Only a BaseBottomSheetFragment can open the profile sheet. Any other screen gets a
        // header without a profile click even when showProfile is true.
        if (showProfile && this instanceof BaseBottomSheetFragment) {
            profileClick = view -> {
                // The event is sent before the sheet opens, so the screen knows it is covered
                // before the sheet shows.
                eventListener.invoke("SET_IN_BACKGROUND");
                ((BaseBottomSheetFragment) this).showProfileSelectionSheet();
            };
        }
        return buildAddressHeader(false, false, currentProfile, profileClick);
    }

    /**
     * The header with the user's address on the left; a click on the toolbar calls addressClick.
     * homeStyle gives it the home screen's gradient look.
     */
    public ToolbarViews.ToolbarConfig buildAddressHeaderDefaults(boolean homeStyle, String address, View.OnClickListener addressClick) {
        ToolbarViews.ToolbarConfig config = new ToolbarViews.ToolbarConfig();
        config.useGradient = homeStyle;
        config.hasLeftHeader = true;
        // A null address shows as an empty label.
        config.leftHeaderText = address != null ? address : "";
        config.headerImportance = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        config.siteClickListener = addressClick;
        return config;
    }

    /** The header of the list screens in the compiled form: title, right icons, and bit 4 leaves showBack at true. */
    public static ToolbarViews.ToolbarConfig buildListHeader$default(BasePickerFragment fragment, String title, ArrayList<ToolbarViews.ToolbarRightIcon> rightIcons, boolean showBack, int mask, Object unused) {
        // For list headers, title is bit 1, rightIcons 2 and showBack 4. The right icons have no
        // default, so bit 2 changes nothing.
        return fragment.buildCenteredHeader(title, (mask & 4) != 0 || showBack, rightIcons);
    }

    public static ToolbarViews.ToolbarConfig buildListHeader(BasePickerFragment fragment, String title, ArrayList<ToolbarViews.ToolbarRightIcon> rightIcons, boolean showBack, int mask, Object unused) {
        return buildListHeader$default(fragment, title, rightIcons, showBack, mask, unused);
    }

    /** The list screens' header as Kotlin callers write it: the title, the right icons and the back icon. */
    public ToolbarViews.ToolbarConfig buildListHeader(String title, ArrayList<ToolbarViews.ToolbarRightIcon> rightIcons) {
        return buildCenteredHeader(title, true, rightIcons);
    }

    /** buildToolbarHeader$default under the other names Java callers use. */
    public static ToolbarViews.ToolbarConfig buildHeaderConfig$default(BasePickerFragment fragment, String title, String leftIcon, String leftIconDescription, boolean showBack, int mask, Object unused) {
        return buildToolbarHeader$default(fragment, title, leftIcon, leftIconDescription, showBack, mask, unused);
    }

    public static ToolbarViews.ToolbarConfig buildHeaderConfigDefault(BasePickerFragment fragment, String title, String leftIcon, String leftIconDescription, boolean showBack, int mask, Object unused) {
        return buildToolbarHeader$default(fragment, title, leftIcon, leftIconDescription, showBack, mask, unused);
    }

    public static ToolbarViews.ToolbarConfig createHeaderConfig(BasePickerFragment fragment, String title, String leftIcon, String leftIconDescription, boolean showBack, int mask, Object unused) {
        return buildToolbarHeader$default(fragment, title, leftIcon, leftIconDescription, showBack, mask, unused);
    }

    /** Leaves this screen as the toolbar's back icon does. */
    public void goBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /** The same; subclasses whose goBack steps back inside the screen call this to leave it. */
    public void navigateBack() {
        if (getActivity() != null) {
            // This must not call goBack, because subclasses override goBack to step back inside
            // the screen.
            getActivity().onBackPressed();
        }
    }

    /** Called when the screen's cancel button is pressed; leaves the screen as goBack does. */
    public void onActionButtonClick() {
        // This goes through goBack, so a subclass's override of goBack applies to the cancel
        // button too.
        goBack();
    }

    /** Ends the host activity with RESULT_OK and data as its result. */
    public void finishWithResult(Intent data) {
        if (getActivity() != null) {
            // The result must be set before finish, or it does not reach the calling activity.
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    /** Called when the user picks another default account (address); screens reload for it. */
    public void onDefaultAddressChanged() {
    }

    /** Called when the host asks the screen to load its data again. */
    public void onRefresh() {
    }

    /** Called when the host asks the screen to return to its first state. */
    public void onReset() {
    }

    /** Called when the user retries after an error. */
    public void onRetry() {
    }

    /** Called when the user takes the screen's main action. */
    public void onAction() {
    }

    /** Sets up the screen's view models. */
    public void initViewModel() {
    }

    /** Shows this screen's header in the activity's toolbar. */
    public void applyHeader() {
        ToolbarViews.ToolbarConfig config = getHeaderConfig();
        // A null config, or a detached screen, leaves the host's toolbar unchanged.
        if (config != null && getActivity() != null) {
            ToolbarViews.layoutHelper.applyToolbar(getActivity(), config);
        }
    }

    /** Hooks a screen fills to create its view models and observe them. */
    public void createViewModel() {
    }

    public void initViewModels() {
    }

    public void setObservers() {
    }

    public void observeViewModel() {
    }

    public void onUnRegisterViewModels() {
    }

    /** Forgets the views the screen looked up; called when its view is destroyed. */
    public void clearViewCache() {
    }

    public void clearFindViewByIdCache() {
        clearViewCache();
    }

    public void _clearFindViewByIdCache() {
        clearViewCache();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Logs that the user reached a part of the app (module and submodule names) with this screen,
     * as the other bases do through ProfileViewModel.logBehaviour.
     */
    public void trackEvent(String module, String submodule) {
        // This returns early while detached, because requireContext and requireActivity below
        // would throw.
        if (getActivity() == null || getContext() == null) {
            return;
        }
        TelephonyManager phoneManager = (TelephonyManager) requireContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Locale.ROOT keeps the upper-casing independent of the device language. The country comes
        // from the mobile network the phone is registered on, not from the device locale.
        String countryIso = phoneManager != null ? phoneManager.getNetworkCountryIso().toUpperCase(Locale.ROOT) : "";
        String countryName = new Locale("", countryIso).getDisplayCountry();
        CommonHelper.Utils helper = CommonHelper.Companion;
        String userId = helper.getCurrentUserData() != null ? helper.getCurrentUserData().getUserId() : "";
        String accountNumber = helper.getCurrentUserData() != null ? helper.getCurrentUserData().getAccountNumber() : "";
        String utilityAccountNumber = helper.getCurrentUserData() != null ? helper.getCurrentUserData().getUtilityAccountNumber() : "";
        // The view model is scoped to this fragment, so every call on the same screen reuses one
        // instance.
        new ViewModelProvider(this).get(ProfileViewModel.class).logBehaviour(
                module, submodule, userId, accountNumber, utilityAccountNumber,
                String.valueOf(helper.getFragmentIndex(getClass().getCanonicalName())),
                helper.getScreenResolution(requireActivity()),
                requireActivity().getComponentName().getClassName(),
                countryIso, countryName);
    }

    public void logScreenView(String module, String screen) {
        trackEvent(module, screen);
    }

    /** The localized label of a string resource. */
    public String getMlString(int resId) {
        return CommonHelper.Companion.getString2(resId);
    }

    /** A localized label's text as shown: its HTML markup rendered to plain text. */
    public String formatMlText(String text) {
        // Legacy mode separates block elements with blank lines. Tags are dropped and entities are
        // decoded.
        return androidx.core.text.HtmlCompat.fromHtml(text, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
    }

    public String getLabelText(int resId) {
        return getMlString(resId);
    }

    public String getLocalizedLabel(int resId) {
        return getMlString(resId);
    }

    /** Gives a card the rounded, raised look of the app's sheets and panels. */
    public void styleCardView(CardView cardView) {
        // The sizes are given in dp and converted to pixels. At density 2.0 the radius is 24 px
        // and the elevation 8 px.
        float density = cardView.getResources().getDisplayMetrics().density;
        cardView.setRadius(12 * density);
        cardView.setCardElevation(4 * density);
        cardView.setUseCompatPadding(true);
    }

    public void applyCardStyle(CardView cardView) {
        styleCardView(cardView);
    }

    public void showLoader() {
        if (getActivity() != null) {
            AppUtils.showLoadingDialog(getActivity());
        }
    }

    public void hideLoader() {
        // The dialog is shared through a static field. It is cleared even when not showing, so the
        // next showLoader starts a new one.
        if (AppUtils.progressDialog != null && AppUtils.progressDialog.isShowing()) {
            AppUtils.progressDialog.dismiss();
        }
        AppUtils.progressDialog = null;
    }

    public void showProgress() {
        showLoader();
    }

    public void showSharedLoader() {
        showLoader();
    }

    public void showSharedDialog() {
        showLoader();
    }

    /** Dismisses the loading dialog the screens share. */
    public void dismissSharedDialog() {
        hideLoader();
    }

    public void clearLoaderView() {
        hideLoader();
    }

    /** Shows the no-connection dialog over this screen; Retry calls the listener. */
    public void showNoConnectionDialog(NoConnectionDialogFragment.RetryListener listener) {
        NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
        dialog.retryListener = listener;
        // On the child fragment manager, the dialog goes away with this screen.
        dialog.show(getChildFragmentManager(), "NoConnectionDialogFragment");
    }

    /** Opens the option chooser over this screen; the listener gets the option the user picks. */
    public void openChooser(ArrayList<OptionItem> options, OptionSelectListener listener) {
        ItemSelectionDialogFragment2.Builder builder = new ItemSelectionDialogFragment2.Builder();
        builder.setItems(options, listener, null, null);
        builder.show(getChildFragmentManager());
    }

    /**
     * Opens the date picker on the date shown (as DateUtils.toDisplayDate writes it; none when it
     * doesn't parse), from today on; onPicked gets the picked day.
     */
    public void openPicker(String shownDate, Function1<Date, Unit> onPicked) {
        Date selected = null;
        try {
            // This expects the full month name, the day and a four-digit year in the app locale. A
            // null or unmatched string throws and leaves no date selected.
            selected = new SimpleDateFormat("MMMM d, yyyy", DateUtils.instance.getAppLocale()).parse(shownDate);
        } catch (Exception e) {
            // Nothing picked yet
        }
        MaterialPickerOnPositiveButtonClickListener<Long> listener = selection -> onPicked.invoke(new Date(selection));
        DateUtils.instance.showDatePicker(getChildFragmentManager(), listener, "", new Date(), null, selected, null);
    }

    /** Receives the items the attachment picker returns; set before the picker opens. */
    public SelectionCallback pickCallback;

    /** How many items the open picker may still return (0 or less: no limit). */
    private int pickLimit;

    /**
     * onActivityResult ignores any other request code, so this must differ from the codes other
     * pickers of the screen use.
     */
    private static final int REQUEST_PICK_ATTACHMENT = 7301;

    /**
     * The attachment chooser: a sheet offering an image, a video, a PDF or a document; the picked
     * items (at most limit of them when limit is above 0) go to callback.
     */
    public void showAttachmentOptions(SelectionCallback callback, int limit) {
        View view = getLayoutInflater().inflate(R.layout.doc_pick_layout, null);
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity());
        dialog.setContentView(view);
        dialog.show();
        // Color.parseColor throws IllegalArgumentException on a color string it cannot read.
        int color = Color.parseColor(ThemeUtils.getPrimaryColor());
        // The views are looked up after setContentView and show. A layout missing any of them
        // makes the calls below throw NullPointerException.
        TextView btnImage = dialog.findViewById(R.id.selectImage);
        TextView btnVideo = dialog.findViewById(R.id.selectVideo);
        TextView btnPdf = dialog.findViewById(R.id.selectPdf);
        TextView btnDocx = dialog.findViewById(R.id.selectDocx);
        View btnCancel = dialog.findViewById(R.id.btnCancel);
        btnImage.setTextColor(color);
        btnVideo.setTextColor(color);
        btnPdf.setTextColor(color);
        btnDocx.setTextColor(color);
        btnCancel.setOnClickListener(new DialogDismissClickListener(dialog, 17));
        btnImage.setOnClickListener(new CallbackClickListener(dialog, this, callback, limit, 0));
        btnVideo.setOnClickListener(new CallbackSelectClickListener(dialog, this, callback, limit, 0));
        btnPdf.setOnClickListener(new FragmentCallbackClickListener(dialog, this, callback, limit, 0));
        btnDocx.setOnClickListener(new CallbackClickListener(dialog, this, callback, limit, 1));
    }

    /** Opens the gallery for images (image true) or videos; the result goes to pickCallback. */
    public void showMediaPicker(boolean image, int limit) {
        // pickCallback is not set here; a caller must set it before opening the gallery, or the
        // result is dropped.
        startPicker(image ? "image/*" : "video/*", null, limit);
    }

    /** Opens the document picker (PDF and Word files); the result goes to callback. */
    public void pickDocument(SelectionCallback callback, int limit) {
        // The callback is set before the picker starts, so the result has somewhere to go.
        pickCallback = callback;
        startPicker("*/*", new String[]{"application/pdf", "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"}, limit);
    }

    /** Opens the document picker for PDF files; the result goes to callback. */
    public void pickPdf(SelectionCallback callback, int limit) {
        pickCallback = callback;
        startPicker("application/pdf", null, limit);
    }

    private void startPicker(String type, String[] mimeTypes, int limit) {
        // Only one limit is kept; a picker opened later replaces the limit of an earlier one.
        pickLimit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        if (mimeTypes != null) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        // Multiple selection is offered unless the limit is exactly 1. For example, limit 3 allows
        // multiple picks, and onActivityResult drops the files after the third.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit != 1);
        startActivityForResult(intent, REQUEST_PICK_ATTACHMENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, never reaches the callback; it is not sent an
        // empty list.
        if (requestCode != REQUEST_PICK_ATTACHMENT || resultCode != Activity.RESULT_OK || data == null || pickCallback == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // A multiple pick comes in ClipData, which is read first. A single pick may come only in
        // getData.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<MediaItem> items = new ArrayList<>();
        for (Uri uri : uris) {
            // Only files that copied count toward the limit. For example, with limit 2 and four
            // picks where the first copy fails, the second and third are kept.
            if (pickLimit > 0 && items.size() >= pickLimit) {
                break;
            }
            MediaItem item = toMediaItem(uri);
            if (item != null) {
                items.add(item);
            }
        }
        // This can be an empty list when every copy failed.
        pickCallback.onSelected(items);
    }

    /**
     * A picked file as the app's media item: a copy in the cache (the uploads read files), its name
     * and size, and its kind (1 image, 2 video, 3 PDF, 4 other document).
     */
    private MediaItem toMediaItem(Uri uri) {
        ContentResolver resolver = requireContext().getContentResolver();
        // The last path segment is the fallback when the provider gives no display name. If that
        // is null too, the copy is named after "null".
        String name = uri.getLastPathSegment();
        // try-with-resources closes the cursor and skips a null one.
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        }
        String mime = resolver.getType(uri);
        int type = 4;
        if (mime != null && mime.startsWith("image/")) {
            type = 1;
        } else if (mime != null && mime.startsWith("video/")) {
            type = 2;
        } else if ("application/pdf".equals(mime)) {
            type = 3;
        }
        // The time prefix keeps two picks of the same name apart. getName drops any directory
        // parts, so the copy lands directly in the cache directory.
        File file = new File(requireContext().getCacheDir(), System.currentTimeMillis() + "_" + new File(String.valueOf(name)).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // A provider that gives no stream makes this file be skipped.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A failed copy skips this file only; the others still reach the callback.
            return null;
        }
        // The copy's modification time stands in as the item's date, not the original file's.
        MediaItem item = new MediaItem(file.lastModified(), name, uri, file.getAbsolutePath(), 0, "", type, file.length());
        item.date = file.lastModified();
        return item;
    }

    /** Shows the success screen over this screen; the callback runs when the user closes it. */
    public void showSuccessDialog(ActionCallback callback) {
        SuccessArgsBuilder args = new SuccessArgsBuilder();
        args.transactionStatusLabel = getMlString(R.string.ML_SUCCESS);
        args.setTransactionMessage(getMlString(R.string.ML_Success_Message));
        // On the child fragment manager, the success screen is removed with this screen.
        SuccessFragment.Companion.show(getChildFragmentManager(), args.toBundle(), callback, null);
    }
}
