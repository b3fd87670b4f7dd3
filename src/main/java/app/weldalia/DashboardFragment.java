/*
 * Builds a home dashboard as a single RecyclerView whose rows are chosen by the active utility
 * type and by whichever server responses have arrived. onViewCreated sets up the list, then calls
 * loadDashboardData, which sends the bill, banner, carousel, quick-link and comparison requests
 * through the view models. The LiveData observers registered in onReset store each response in a
 * field and call bindDashboardItems, which rebuilds the whole items list from those fields and
 * attaches a new ItemAdapter. The row callbacks held in fields send navigation events to the comm
 * listener or open browser screens. onRefresh must assign the view-model fields before
 * loadDashboardData or onReset run, because the getters throw while those fields are unset.
 */
package app.weldalia;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import account.service.LogoutViewModel;
import app.account.AppConfig;
import app.account.UtilityAccount;
import app.account3.BillingAdapterDelegate;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.address.ServiceAddressHelper;
import app.address.UtilityQuery;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model2.MumbaiBillDetails;
import app.billing.model2.MumbaiCurrentBillData;
import app.billing2.BillResponse;
import app.billing2.TextPair;
import app.billing3.ActionClickListener;
import app.billing4.BillHistory;
import app.billing4.CardPaymentInfo;
import app.billing4.Counter;
import app.billing5.ObserverRouter;
import app.binding.ViewBindingHolder;
import app.booking4.LiveDataObserver;
import app.callbacks2.EventListener;
import app.mumbai.BalanceAdapterDelegate;
import app.images.ImagesDataItem;
import app.changepassword.ResultObserver;
import app.config2.PreferenceStore;
import app.attachment.ClickDispatcher;
import app.core.GeneralUtils;
import app.crypto.CryptoHelper;
import billing2.BillingViewModel;
import app.dashboard.HomeHeaderAdapterDelegate;
import app.dashboard.BillingSolarAdapterDelegate;
import app.dashboard.BillComparisonDelegate;
import app.dashboard.DidYouKnowAdapterDelegate;
import app.dashboard.HomeGenerationKPIAdapterDelegate;
import app.dashboard.QuickActionsDelegate;
import app.dashboard.RewardProgramDelegate;
import app.dashboard.ScrollableBannerAdapterDelegate;
import app.dashboard.ScrollableImagesAdapterDelegate;
import app.dashboard.ScrollableUsageAdapterDelegate;
import app.dashboard.ClutterAdapterDelegate;
import app.dashboard.HomeSmartHomeAdapterDelegate;
import app.dashboard.HomeGenerationLastUpdatedAdapterDelegate;
import decoration.SpacingDecoration;
import analytics.Analytics;
import livebus.Event;
import livebus.EventCallback;
import app.features.FeatureFlags;
import app.feedback2.FunctionObserver;
import app.footprint2.ResponseObserver;
import app.forms.MeterReadingData;
import logging.ErrorLogger;
import app.login.LoginViewModel;
import app.meter.api.MeterApiClient;
import app.model4.AppRatingData;
import app.model4.Banner;
import app.model4.BillInfo;
import app.model4.HomeGenerationLastUpdatedData;
import app.model4.HomeUsageKPIData;
import app.model4.StatusInfo;
import profile.viewmodel.ProfileViewModel;
import app.response.UserRepository;
import fingerprint.BiometricAuthHelper;
import app.profile.ProfileUtils;
import app.actions.AddThermostatFragment;
import usage.viewmodel.UsageViewModel;
import usage.viewmodel2.UsageDashboardViewModel;
import app.usage2.MeterReading;
import app.usage4.UsageApiClient;
import app.util2.CommonHelper;
import app.util2.DateUtils;
import app.util2.ModuleMenu;
import app.util2.ModuleNavigator;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;
import app.util2.UrlBuilder;
import viewmodel.BaseViewModel;
import billing.parser.BillingApi;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;
import com.pelnelio.scm.module.billing.view.BillingActivity;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.scm.module.feedback.view.FeedbackActivity;
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity;
import com.pelnelio.scm.module.smart_home.model.DeviceData;
import com.pelnelio.tatapower.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class DashboardFragment extends BasePickerFragment implements BillComparisonDelegate.ComparisonListener {

    /**
     * Static, so it is shared by every instance of this fragment. onViewCreated shows the
     * touch-permission dialog only when this is true and the stored TOUCHENABBLED preference is
     * false, then resets it to false. As a result, only the first view creation after the flag is
     * set shows the dialog.
     */
    public static boolean showTouchPrompt;

    public static final Companion companion = new Companion();

    /**
     * Set by the carousel observer in onReset. When it is non-null and non-empty,
     * bindDashboardItems adds it as a scrollable images row after the type-specific rows.
     */
    public ArrayList<ImagesDataItem> alertList;

    /**
     * Set by the last-carousel observer. When it is non-empty it becomes the scrollable banner
     * row, always the final optional row in bindDashboardItems.
     */
    public ArrayList<ImagesDataItem> announcementList;

    /**
     * Assigned only in onRefresh. Every read checks it and throws an uninitialized-property
     * exception when it is still null.
     */
    public ProfileViewModel profileViewModel;

    /**
     * Set by the utility-bill observer and read by bindDashboardItems for the type-four and
     * default billing rows, which are added only while it is non-null. billEvents clears it before
     * reloading. onPayBillClick in sheetActions overwrites it with a conversion of billDetails.
     */
    public UtilityBillingResponse billingResponse;

    /**
     * Keeps the whole banner response. Its only use is the search for the entry named "RR2" that
     * becomes rrBanner.
     */
    public ArrayList<Banner> bannerList;

    /**
     * Filled by the rewards-balance observer. For type one, loadDashboardData resets it to null,
     * and every bindDashboardItems call that finds it null requests the prepaid billing history
     * again. The rewards row is shown only while it is non-null.
     */
    public Counter billSummary;

    /**
     * The last banner named "RR2" in the most recent banner list. A non-null value adds the
     * did-you-know row. For type five its link and link name are also opened by usageActions.
     */
    public Banner rrBanner;

    /**
     * Set from delhiBillLiveData. It supplies the type-five billing row and is converted into
     * billingResponse when that row's pay button is pressed.
     */
    public BillResponse billDetails;

    /**
     * The first entry of the bill-details list delivered on mumbaiBillLiveData, or null. The
     * type-six balance row is built from it.
     */
    public MumbaiBillDetails billItem;

    /**
     * Read through getViewModel, which throws until onRefresh assigns it. It supplies the
     * dashboard repository, most of the LiveData sources observed in onReset, and the usage and
     * billing repositories.
     */
    public UsageDashboardViewModel viewModel;

    /**
     * Read through getCurrentBillViewModel. It supplies the rewards LiveData and the prepaid
     * history fetch.
     */
    public BillingViewModel currentBillViewModel;

    /**
     * Read through getUsageViewModel. It supplies the daily generation fetch and the
     * compare-electric data.
     */
    public UsageViewModel usageViewModel;

    /**
     * Supplies the carousel, last-carousel and quick-links requests and their LiveData. Every use
     * checks it for null first.
     */
    public LoginViewModel loginViewModel;

    /**
     * Read from the "IsShowAboutMyHome" argument in onViewCreated. When true, the fragment
     * immediately sends an about-home or about-business module event, and the touch prompt is not
     * shown.
     */
    public boolean showAboutMyHome;

    public MeterReadingData formData;

    /**
     * The quick-links response. It drives the quick-actions row for types five and six. The
     * save-settings observer flips its isValid flag in place and refreshes only that row.
     */
    public StatusInfo ratingCard;

    public OptionItem selectedOption;

    public BiometricAuthHelper biometricHelper;

    /**
     * Replaced on every usage-billing response with a fresh copy of that list. It is shown as a
     * scrollable usage row only for types five and six.
     */
    public ArrayList<BillInfo> tips;

    /**
     * Created in onCreateView and set to null in onDestroyView. bindDashboardItems, onViewCreated
     * and the rating-update observer require it to be non-null, so they can only run while the
     * view exists.
     */
    public ViewBindingHolder binding;

    /**
     * Emptied by clearViewCache, which onDestroyView calls each time the view is torn down.
     */
    public LinkedHashMap cache = new LinkedHashMap<>();

    /**
     * Pairs delivered by the violation-notice observer. onInfoIconClick reads only the first pair
     * and does nothing when the list is empty.
     */
    public ArrayList<TextPair> textPairs = new ArrayList<>();

    /**
     * Rebuilt in place on every bind, and the adapter is given this same list. The rating-update
     * observer searches it by position, so its order must match what the adapter shows.
     */
    public ArrayList<AdapterItem> items = new ArrayList<>();

    /**
     * The readingTo of the first reading in the first meter group after the generation list is
     * sorted. It is expected in yyyy-MM-dd'T'HH:mm:ss form. It serves as the exact key for
     * generationList's readDate buckets and as the end of the daily generation window. When it is
     * empty, today's date is used for display.
     */
    public String lastUpdateDate = "";

    /**
     * Set by the generation observer and sorted there. bindDashboardItems groups it by siteId to
     * decide which sites contribute solar totals, and passes it unchanged to the solar billing
     * row.
     */
    public ArrayList<MeterReading> consumptionList = new ArrayList<>();

    /**
     * Set by the compare-electric observer. bindDashboardItems groups it by readDate, and also per
     * site, to compute the solar KPI values for the lastUpdateDate day.
     */
    public ArrayList<MeterReading> generationList = new ArrayList<>();

    public ArrayList<OptionItem> optionItems = new ArrayList<>();

    /**
     * Registered with both the app.dashboard billing delegate and the balance delegate. The
     * type-six rows are built from billItem, not billingResponse, so for type six the pay action
     * sends the quick-payment event with no bill bundle.
     */
    public final app.dashboard.BillingAdapterDelegate.BillingActionListener billingActions = new app.dashboard.BillingAdapterDelegate.BillingActionListener() {
        @Override
        public final void onPayNowClick() {
            // Every branch does nothing when no comm listener is set, so clicks are dropped rather
            // than failing.
            if (SharedUser.isUtilityTypeSix()) {
                EventListener listener = getCommListener();
                if (listener != null) {
                    listener.onEvent("BILLING_QUICK_BILL_PAYMENT_MUMBAI", null);
                }
            } else {
                EventListener listener = getCommListener();
                if (listener != null) {
                    listener.onEvent("Pay_Bill", BillingActivity.factory.createBillDataBundle(billingResponse));
                }
            }
        }

        @Override
        public final void onViewBillClick() {
            EventListener listener = getCommListener();
            if (listener != null) {
                listener.onEvent("BILLING", null);
            }
        }

        @Override
        public final void onAutoPayClick() {
        }
    };

    /**
     * Registered with the app.account3 billing delegate, which renders the type-five billDetails
     * row.
     */
    public final BillingAdapterDelegate.BillingActionListener sheetActions = new BillingAdapterDelegate.BillingActionListener() {
        @Override
        public final void onPayBillClick() {
            // Converts the type-five bill into the shared billingResponse form before building the
            // payment bundle. With no billDetails, the event still fires, carrying a bundle built
            // from null.
            BillResponse response = billDetails;
            billingResponse = response != null ? response.toUtilityBillingResponse() : null;
            EventListener listener = getCommListener();
            if (listener != null) {
                listener.onEvent("Pay_Bill", BillingActivity.factory.createBillDataBundle(billingResponse));
            }
        }

        @Override
        public final void onViewBillClick() {
            EventListener listener = getCommListener();
            if (listener != null) {
                listener.onEvent("BILLING", null);
            }
        }

        // Builds the violation-notice browser link from the first text pair: its value goes into
        // the "key" parameter and its key into "cano". Both parameters are added to the base
        // address before it is opened with the localized view-load-violation title.
        @Override
        public final void onInfoIconClick() {
            if (textPairs == null || textPairs.isEmpty()) {
                return;
            }
            UrlBuilder urlBuilder = new UrlBuilder("https://www.distribution.example/consumer/lvdn.aspx");
            UrlBuilder.addParam(urlBuilder, "key", textPairs.get(0).value);
            UrlBuilder.addParam(urlBuilder, "cano", textPairs.get(0).key);
            String url = urlBuilder.build();
            Context context = requireContext();
            SCMBrowserActivity.SCMBrowserLauncher.launch(context, url, getMlString(R.string.ML_view_load_violation),
                    false, false, false, null, null, null, 1008);
        }

        @Override
        public final void onAutoPayEnrollClick() {
        }
    };

    /**
     * Registered with the solar billing delegate. That row appears only for type four, when the
     * Billing flag is on and billingResponse is non-null.
     */
    public final BillingSolarAdapterDelegate.BillingActionListener consumptionActions = new BillingSolarAdapterDelegate.BillingActionListener() {
        @Override
        public final void onPayBillClicked() {
            EventListener listener = getCommListener();
            if (listener != null) {
                listener.onEvent("Pay_Bill", BillingActivity.factory.createBillDataBundle(billingResponse));
            }
        }

        @Override
        public final void onViewBillClicked() {
            EventListener listener = getCommListener();
            if (listener != null) {
                listener.onEvent("BILLING", null);
            }
        }

        @Override
        public final void onEnrollAutoPayClicked() {
        }
    };

    /**
     * Each rewards button maps to one fixed event name sent to the comm listener with no bundle.
     * Nothing happens when no listener is set.
     */
    public final RewardProgramDelegate.RewardProgramCallback rewardsActions = new RewardProgramDelegate.RewardProgramCallback() {
        @Override
        public final void onLearnMoreClick() {
            EventListener listener = getCommListener();
            if (listener != null) {
                listener.onEvent("REWARDS_HOW_IT_WORKS", null);
            }
        }

        @Override
        public final void onViewSummaryClick() {
            EventListener listener = getCommListener();
            if (listener != null) {
                listener.onEvent("REWARDS_DETAILS", null);
            }
        }

        @Override
        public final void onReferNowClick() {
            EventListener listener = getCommListener();
            if (listener != null) {
                listener.onEvent("REWARDS_REFER_A_FRIEND", null);
            }
        }
    };

    /**
     * Registered with the quick-actions delegate. That row appears for types five and six whenever
     * ratingCard is non-null.
     */
    public final QuickActionsDelegate.QuickActionsCallback paperlessActions = new QuickActionsDelegate.QuickActionsCallback() {
        @Override
        public final void onEnrollClick() {
            // Opens the auto-pay enrolment page in the in-app browser under the localized auto-pay
            // title. The trailing integer is passed as given.
            Context context = requireContext();
            SCMBrowserActivity.SCMBrowserLauncher.launch(
                    context,
                    "https://enach.example/master/Enachregistration.aspx",
                    getMlString(R.string.ML_Auto_Pay_Enroll),
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    1016
            );
        }

        // Hides the loader, asks the profile view model for the solar GUID, and records a "Service
        // / New Request" analytics event. It throws if onRefresh has not assigned
        // profileViewModel.
        @Override
        public final void onTrackingClick() {
            hideLoader();
            ProfileViewModel profileViewModel2 = profileViewModel;
            if (profileViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
                throw null;
            }
            profileViewModel2.fetchSolarGuid();
            trackEvent("Service", "New Request");
        }

        // Shows a confirmation dialog before paperless enrolment. The positive dispatcher receives
        // the clicked statusInfo along with this fragment, and the negative dispatcher receives
        // only the fragment. The integers passed to the dispatchers and to show3 are used as
        // given.
        @Override
        public final void onQuickLinkClick(StatusInfo statusInfo) {
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
            String message = getMlString(R.string.ML_Enroll_in_Paperless);
            FragmentActivity activity = requireActivity();
            String title = getMlString(R.string.ML_PAPERLESS_ENROLL);
            String negative = getMlString(R.string.ML_OTP_Btn_Cancel);
            String positive = getMlString(R.string.ML_Continue);
            app.contactsupport.ClickDispatcher positiveListener = new app.contactsupport.ClickDispatcher(DashboardFragment.this, statusInfo, 15);
            app.clicks2.ClickDispatcher negativeListener = new app.clicks2.ClickDispatcher(DashboardFragment.this, 22);
            ScmAlertDialog.DialogHelper.show3(dialogHelper, title, activity, message, positive, positiveListener, null,
                    null, negative, negativeListener, 0, 0, 0, 0, 0, 261320);
        }
    };

    /**
     * Subscribed in onAttach and removed in onDetach. It clears billingResponse before reloading,
     * so any bind that runs before the new bill arrives leaves out the type-four and default
     * billing rows.
     */
    public EventCallback billEvents = new EventCallback() {
        @Override
        public final void onEvent(Event event) {
            billingResponse = null;
            loadDashboardData();
        }
    };

    /**
     * Handles the did-you-know row's action by utility type. Type four opens the usage snapshot.
     * Type five opens the RR2 banner link, using empty strings when the banner or its fields are
     * missing. Type six requests the meter list. Every other type opens the dynamic meter-reading
     * form module.
     */
    public final DidYouKnowAdapterDelegate.OnActionListener usageActions = new DidYouKnowAdapterDelegate.OnActionListener() {
        @Override
        public final void onAction() {
            if (SharedUser.isUtilityTypeFour()) {
                DashboardFragment.this.onUsageClicked();
            } else if (SharedUser.isUtilityTypeFive()) {
                FragmentActivity activity = getActivity();
                // Throws when the fragment is not attached to an activity. A click is therefore
                // expected only while the row is on screen.
                Intrinsics.checkNotNull(activity);
                Banner banner = rrBanner;
                String bannerLink;
                if (banner == null || (bannerLink = banner.bannerLink) == null) {
                    bannerLink = "";
                }
                String display;
                if (banner == null || (display = banner.bannerLinkName) == null) {
                    display = "";
                }
                SCMBrowserActivity.SCMBrowserLauncher.launch(
                        activity,
                        bannerLink,
                        display,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        1008
                );
            } else if (SharedUser.isUtilityTypeSix()) {
                hideLoader();
                getViewModel().billingRepository.getValue().fetchMeterList();
            } else {
                Context context = getContext();
                if (context != null) {
                    // Builds the form arguments with form id "473" and the literal title. The
                    // remaining flags and the trailing integer are passed as given to the GarvaVio
                    // argument factory.
                    Bundle bundle = GarvaVioActivity.GarvaVioArgsFactory.buildArguments(
                            "473",
                            "Submit Meter Reading",
                            false,
                            null,
                            0,
                            null,
                            0,
                            null,
                            false,
                            null,
                            2044
                    );
                    ModuleNavigator.INSTANCE.openModule(context, "DYNAMIC_FORM_CONNECT_ME", bundle);
                }
            }
        }
    };

    /**
     * Forwards a chosen smart-home device as an add-thermostat event. deviceData must already
     * carry a selected device, or checkNotNull throws, although nothing is read when no listener
     * is set.
     */
    public final HomeSmartHomeAdapterDelegate.SmartHomeCallback thermostatActions = new HomeSmartHomeAdapterDelegate.SmartHomeCallback() {
        @Override
        public final void onDeviceSelected(DeviceData deviceData) {
            EventListener listener = getCommListener();
            if (listener != null) {
                OptionItemImpl optionItem = deviceData.getSelectedDevice();
                Intrinsics.checkNotNull(optionItem);
                listener.onEvent("ADD_THERMOSTAT_DEVICE", AddThermostatFragment.factory.buildArguments(optionItem, deviceData, null));
            }
        }
    };

    /**
     * Ignores the unit type it receives and always opens the usage snapshot, exactly as
     * onUsageClicked does.
     */
    public final StringResultCallback openUsage = new StringResultCallback() {
        @Override
        public final void onResult(String unitType) {
            onUsageClicked();
        }
    };

    /**
     * Hides the loader, then asks the billing repository for the details of the given meter. The
     * result is handled outside this method.
     */
    public final void loadMeterData(String value) {
        hideLoader();
        getViewModel().billingRepository.getValue().fetchMeterDetails(value);
    }

    /**
     * Sends every dashboard request but binds nothing itself. Each response arrives through an
     * observer from onReset, which stores it and rebuilds the list. The order runs: the bill
     * request for the current utility type, banners, two carousels, quick links for types five and
     * six only, and finally the bill-comparison data. Any exception is rethrown unchanged by
     * rethrow.
     */
    public final void loadDashboardData() {
        try {
            hideLoader();
            // Resetting the type-one summary makes the next bindDashboardItems call request the
            // prepaid history again, so the rewards row reappears only after fresh data arrives.
            if (SharedUser.isUtilityTypeOne()) {
                billSummary = null;
            }
            boolean isUtilityTypeFive = SharedUser.isUtilityTypeFive();
            String accountNumber = "";
            if (isUtilityTypeFive) {
                BillingApi.getCurrentBillDelhi(getViewModel().getDashboardRepository(), null, "11", 1, 2);
                BillingApi dashboardRepository = getViewModel().getDashboardRepository();
                Objects.requireNonNull(dashboardRepository);
                // The encrypted-response request carries one entry whose EncryptionWith and
                // EncryptionFor both hold the selected address's utility account number. Each
                // becomes an empty string when there is no selected address or number.
                HashMap parameters = new HashMap<>();
                JSONArray encryptionReqList = new JSONArray();
                JSONObject encryptionParams = new JSONObject();
                UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
                String utilityAccountNumber;
                if (selectedAddress == null || (utilityAccountNumber = selectedAddress.getUtilityAccountNumber()) == null) {
                    utilityAccountNumber = "";
                }
                encryptionParams.put("EncryptionWith", utilityAccountNumber);
                UtilityAccount selectedAddress2 = ServiceAddressHelper.getSelectedAddress();
                String utilityAccountNumber2;
                if (selectedAddress2 == null || (utilityAccountNumber2 = selectedAddress2.getUtilityAccountNumber()) == null) {
                    utilityAccountNumber2 = "";
                }
                encryptionParams.put("EncryptionFor", utilityAccountNumber2);
                encryptionReqList.put(encryptionParams);
                parameters.put("EncryptionReqList", encryptionReqList);
                ApiRequest.sendRequest(dashboardRepository, "https://gateway.example/RegionA-API/Account/GetEncryptedResp",
                        "GET_VIOLATION_NOTICE", parameters, null, null, false, false, 0, null, false, null, false, 4088, null);
            } else if (SharedUser.isUtilityTypeSix()) {
                UsageDashboardViewModel vm = getViewModel();
                // Type six requests the current bill by the selected address's utility account
                // number, or by an empty string when none is selected.
                UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
                String utilityAccountNumber;
                if (selectedAddress == null || (utilityAccountNumber = selectedAddress.getUtilityAccountNumber()) == null) {
                    utilityAccountNumber = "";
                }
                vm.getDashboardRepository().getCurrentBillMumbai(utilityAccountNumber, 1);
            } else {
                getViewModel().getDashboardRepository().getCurrentBill();
            }
            BillingApi bannerRepository = getViewModel().getDashboardRepository();
            Objects.requireNonNull(bannerRepository);
            HashMap bannerParameters = new HashMap<>();
            // The banner request uses the stored language code, defaulting to "EN". It asks for
            // module 1, sub-module 0 and experience 1.
            bannerParameters.put("LanguageCode", (String) PreferenceStore.get("com.pelnelio.scm.language_code", "EN"));
            bannerParameters.put("ModuleId", 1);
            bannerParameters.put("SubModuleId", 0);
            bannerParameters.put("ExperienceId", 1);
            ApiRequest.sendRequest(bannerRepository, "https://services.example/BannerAPI/Banner/GetBanners",
                    "GET_BANNER_DATA", bannerParameters, null, null, false, false, 0, null, false, null, false, 4088, null);
            hideLoader();
            LoginViewModel vm2 = loginViewModel;
            if (vm2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                throw null;
            }
            // The two carousel requests differ only in their tag and id ("3" and "4"). Their
            // results arrive on the carousal and last-carousal LiveData.
            vm2.getLoginApi().fetchCarousel("GET_CAROUSAL_DATA", "3");
            hideLoader();
            LoginViewModel vm3 = loginViewModel;
            if (vm3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                throw null;
            }
            vm3.getLoginApi().fetchCarousel("GET_LAST_CAROUSAL_DATA", "4");
            if (SharedUser.isUtilityTypeSix() || SharedUser.isUtilityTypeFive()) {
                hideLoader();
                LoginViewModel vm4 = loginViewModel;
                if (vm4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                    throw null;
                }
                UserRepository userRepo = vm4.getLoginApi();
                Objects.requireNonNull(userRepo);
                // The quick-links parameters come from the current user data. Each missing account
                // number, user id or utility account number is sent as an empty string, and IsCSR
                // is always false.
                HashMap parameters = new HashMap<>();
                CommonHelper.Utils util = CommonHelper.helper;
                UtilityAccount currentUserData = util.getCurrentUserData();
                String userAccountNumber;
                if (currentUserData == null || (userAccountNumber = currentUserData.getAccountNumber()) == null) {
                    userAccountNumber = "";
                }
                parameters.put("AccountNumber", userAccountNumber);
                UtilityAccount currentUserData2 = util.getCurrentUserData();
                String userId;
                if (currentUserData2 == null || (userId = currentUserData2.getUserId()) == null) {
                    userId = "";
                }
                parameters.put("UserId", userId);
                parameters.put("LanguageCode", util.getLanguageCode());
                parameters.put("IsCSR", Boolean.FALSE);
                UtilityAccount currentUserData3 = util.getCurrentUserData();
                String utilityAccountNumber;
                if (currentUserData3 == null || (utilityAccountNumber = currentUserData3.getUtilityAccountNumber()) == null) {
                    utilityAccountNumber = "";
                }
                GeneralUtils.putStringAndInt(parameters, "UtilityAccountNumber", utilityAccountNumber, 0, "GroupId");
                ApiRequest.sendRequest(userRepo,
                        util.resolvePortalUrl("https://gateway.example/PortalAPI/Account/GetDashboardQuickLinksData"),
                        "GET_QUICK_LINKS_DATA", parameters, null, null, false, false, 0, null, false, null, false, 4088, null);
            }
            hideLoader();
            UsageDashboardViewModel vm5 = getViewModel();
            // The comparison request falls back to the empty accountNumber initialised above when
            // there is no selected address or account number.
            UtilityAccount selectedAddress3 = ServiceAddressHelper.getSelectedAddress();
            if (selectedAddress3 != null) {
                String selectedAccountNumber = selectedAddress3.getAccountNumber();
                if (selectedAccountNumber != null) {
                    accountNumber = selectedAccountNumber;
                }
            }
            vm5.getDashboardRepository().getUsageAndBillGeneration("HOME_BILL_COMPARISION", accountNumber);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Requests a 30-day daily window that ends on the last-update day. When lastUpdateDate parses
     * to day D, the to-date is D and the from-date is D minus 29 days, which gives 30 days
     * inclusive. When parsing yields null, the current date stands in for D. The meter number and
     * site id are passed through unchanged, and both callers pass empty strings.
     */
    public void loadDailyGeneration(String meterNumber, String siteId) {
        hideLoader();
        Calendar currentCalendar = Calendar.getInstance();
        DateUtils dateUtils = DateUtils.instance;
        Date date = dateUtils.parseDate(lastUpdateDate, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US));
        String toDate = dateUtils.formatDate(date == null ? new Date() : date, "yyyy-MM-dd");
        currentCalendar.setTime(date == null ? new Date() : date);
        currentCalendar.add(Calendar.DATE, -29);
        Date time = currentCalendar.getTime();
        String fromDate = dateUtils.formatDate(time, "yyyy-MM-dd");
        getUsageViewModel().fetchGeneration(meterNumber, fromDate, toDate, "kWh", "DA", siteId);
    }

    /**
     * Requests monthly generation from a start date some months back up to today. The month count
     * comes from the utility's AppConfig, which UtilityQuery looks up on a single-thread executor
     * while this thread waits on future.get(). When the lookup fails or is interrupted, the error
     * is logged and 12 months is used. For example, a usageMonthDuration of 6 starts the range six
     * months before the current date.
     */
    public void loadMonthlyGeneration(String meterNumber, String siteId) {
        hideLoader();
        DateUtils dateUtils = DateUtils.instance;
        Calendar currentCalendar = dateUtils.getCurrentCalendar();
        String toDate = android.support.v4.media.MiscUtils.formatCalendar(currentCalendar, "currentCalendar.time", dateUtils, "yyyy-MM-dd");
        int utilityId = SharedUser.getSelectedUtilityId();
        UtilityQuery query = new UtilityQuery(utilityId, 1);
        ExecutorService service = Executors.newSingleThreadExecutor();
        Future future = service.submit(query);
        // shutdown lets the submitted query finish and then releases the worker thread, so each
        // call leaves no executor running.
        service.shutdown();
        Object result;
        try {
            result = future.get();
        } catch (InterruptedException e) {
            ErrorLogger.log(e);
            result = null;
        } catch (ExecutionException e) {
            ErrorLogger.log(e);
            result = null;
        }
        AppConfig appConfig = (AppConfig) result;
        currentCalendar.add(Calendar.MONTH, -(appConfig != null ? appConfig.getUsageMonthDuration() : 12));
        Date time = currentCalendar.getTime();
        String fromDate = dateUtils.formatDate(time, "yyyy-MM-dd");
        getViewModel().usageRepository.getValue().fetchGeneration("GET_GENERATION", meterNumber,
                fromDate, toDate, "kWh", "MO", siteId);
    }

    /**
     * Rebuilds the whole dashboard from the stored fields and then replaces the adapter. The list
     * always starts with the clutter row and then adds the rows for the current utility type.
     * Alerts, tips, the did-you-know banner and announcements follow in that fixed order, each
     * only when its data is present. Every observer calls this method, so it runs many times while
     * responses arrive, and the view must exist each time.
     */
    public final void bindDashboardItems() {
        // For type one, each bind that finds no rewards summary asks for the prepaid history
        // again, until the rewards-balance observer fills billSummary.
        if (SharedUser.isUtilityTypeOne() && billSummary == null) {
            getCurrentBillViewModel().fetchBillingHistoryPrepaid();
        }
        items.clear();
        items.add(new ClutterAdapterDelegate.ClutterModule.ClutterModuleData());
        if (SharedUser.isUtilityTypeFour()) {
            if (FeatureFlags.isEnabled("Billing")) {
                UtilityBillingResponse response = billingResponse;
                if (response != null) {
                    ArrayList<AdapterItem> list = items;
                    Context context = requireContext();
                    ArrayList<CardPaymentInfo> paymentInfos = new ArrayList<>();
                    ArrayList<MeterReading> readings = consumptionList;
                    list.add(new BillingSolarAdapterDelegate.BillingSolarModule.ModuleData(response, true, context,
                            paymentInfos, readings));
                }
            }
            String startDate;
            double totalCo2Reduction;
            double totalPerformanceRatio;
            double totalUtilizationFactor;
            String endDate;
            double totalSolarRadiation;
            double todayGeneration;
            // When there is no consumption data, every solar total and both range dates stay zero
            // or empty. The CO2, today-generation and utilization tiles still appear with zero
            // values.
            if (!consumptionList.isEmpty()) {
                // Groups consumption readings by siteId, keeping the order in which each site is
                // first seen. Only the set of sites is used below.
                LinkedHashMap metersBySite = new LinkedHashMap<>();
                for (Object element : consumptionList) {
                    String siteKey = ((MeterReading) element).siteId;
                    Object group = metersBySite.get(siteKey);
                    if (group == null) {
                        group = GeneralUtils.putNewList(metersBySite, siteKey);
                    }
                    ((List) group).add(element);
                }
                // Groups generation readings by their readDate string. A day's totals can be found
                // only when a bucket key equals lastUpdateDate exactly, character for character.
                LinkedHashMap generationByDate = new LinkedHashMap<>();
                for (Object element : generationList) {
                    String dateKey = ((MeterReading) element).readDate;
                    Object group = generationByDate.get(dateKey);
                    if (group == null) {
                        group = GeneralUtils.putNewList(generationByDate, dateKey);
                    }
                    ((List) group).add(element);
                }
                if (!metersBySite.isEmpty() && !generationByDate.isEmpty() && generationByDate.get(lastUpdateDate) != null) {
                    Iterable todayReadings = (List) generationByDate.get(lastUpdateDate);
                    if (todayReadings != null) {
                        // Today's generation sums the generation field of every reading on the
                        // last-update day, across all sites. Values that do not parse count as
                        // zero, so "5.5", "x" and "2" give 7.5.
                        todayGeneration = 0.0;
                        for (MeterReading reading : (Iterable<MeterReading>) todayReadings) {
                            todayGeneration += AppUtils.parseDoubleOrZero(reading.generation);
                        }
                    } else {
                        todayGeneration = 0.0;
                    }
                    String selectedDate = lastUpdateDate;
                    totalSolarRadiation = 0.0;
                    totalCo2Reduction = 0.0;
                    totalPerformanceRatio = 0.0;
                    totalUtilizationFactor = 0.0;
                    // For each site with consumption data, the code takes that site's generation
                    // readings for the last-update day and keeps the largest value of each metric.
                    // It then adds these per-site maxima to the totals. For example, site A with
                    // performance values 80 and 75 contributes 80, and site B with 70 contributes
                    // 70, for a total of 150.
                    for (Map.Entry entry : (Set<Map.Entry>) metersBySite.entrySet()) {
                        String siteId = (String) entry.getKey();
                        List meterReadings = (List) entry.getValue();
                        // A site's readings list is built from at least one element, so this check
                        // always passes for entries created by the grouping above.
                        if (!meterReadings.isEmpty()) {
                            LinkedHashMap readingsByDate = new LinkedHashMap<>();
                            for (Object element : generationList) {
                                if (!Objects.equals(((MeterReading) element).siteId, siteId)) {
                                    continue;
                                }
                                String dateKey = ((MeterReading) element).readDate;
                                Object group = readingsByDate.get(dateKey);
                                if (group == null) {
                                    group = GeneralUtils.putNewList(readingsByDate, dateKey);
                                }
                                ((List) group).add(element);
                            }
                            List dailyData = (List) readingsByDate.get(selectedDate);
                            // A site with no readings on the selected day contributes nothing. Its
                            // maxima stay null and are added as 0.0.
                            if (dailyData == null) {
                                dailyData = new ArrayList<>();
                            }
                            Log.e("filtered size", String.valueOf(dailyData.size()));
                            Double maxPerformanceRatio = null;
                            Double maxUtilizationFactor = null;
                            Double maxSolarRadiation = null;
                            Double maxCo2Reduction = null;
                            for (MeterReading reading : (List<MeterReading>) dailyData) {
                                double performanceRatio = AppUtils.parseDoubleOrZero(reading.usageCode4);
                                double utilizationFactor = AppUtils.parseDoubleOrZero(reading.usageCode5);
                                double solarRadiation = AppUtils.parseDoubleOrZero(reading.usageCode2);
                                double co2Reduction = AppUtils.parseDoubleOrZero(reading.usageCode3);
                                if (maxPerformanceRatio != null) {
                                    double current = maxPerformanceRatio;
                                    if (!(current < performanceRatio)) {
                                        performanceRatio = current;
                                    }
                                }
                                maxPerformanceRatio = performanceRatio;
                                if (maxUtilizationFactor != null) {
                                    double current = maxUtilizationFactor;
                                    if (!(current < utilizationFactor)) {
                                        utilizationFactor = current;
                                    }
                                    maxUtilizationFactor = utilizationFactor;
                                } else {
                                    maxUtilizationFactor = utilizationFactor;
                                }
                                if (maxSolarRadiation != null) {
                                    double current = maxSolarRadiation;
                                    if (!(current < solarRadiation)) {
                                        solarRadiation = current;
                                    }
                                    maxSolarRadiation = solarRadiation;
                                } else {
                                    maxSolarRadiation = solarRadiation;
                                }
                                if (maxCo2Reduction != null) {
                                    double current = maxCo2Reduction;
                                    if (!(current < co2Reduction)) {
                                        co2Reduction = current;
                                    }
                                }
                                maxCo2Reduction = co2Reduction;
                            }
                            totalPerformanceRatio += maxPerformanceRatio != null ? maxPerformanceRatio.doubleValue() : 0.0;
                            totalUtilizationFactor += maxUtilizationFactor != null ? maxUtilizationFactor.doubleValue() : 0.0;
                            totalSolarRadiation += maxSolarRadiation != null ? maxSolarRadiation.doubleValue() : 0.0;
                            totalCo2Reduction += maxCo2Reduction != null ? maxCo2Reduction.doubleValue() : 0.0;
                        }
                    }
                } else {
                    todayGeneration = 0.0;
                    totalSolarRadiation = 0.0;
                    totalCo2Reduction = 0.0;
                    totalPerformanceRatio = 0.0;
                    totalUtilizationFactor = 0.0;
                }
                Calendar calendar = Calendar.getInstance();
                DateUtils dateUtils = DateUtils.instance;
                // The end date is the current moment and the start date is the first day of the
                // current month. These two dates are used only in the performance-ratio subtitle.
                endDate = android.support.v4.media.MiscUtils.formatCalendar(calendar, "calendar.time", dateUtils, "yyyy-MM-dd'T'HH:mm:ss");
                calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
                Date time = calendar.getTime();
                startDate = dateUtils.formatDate(time, "yyyy-MM-dd'T'HH:mm:ss");
            } else {
                startDate = "";
                endDate = "";
                totalCo2Reduction = 0.0;
                totalPerformanceRatio = 0.0;
                totalUtilizationFactor = 0.0;
                totalSolarRadiation = 0.0;
                todayGeneration = 0.0;
            }
            String lastUpdateLabel = getMlString(R.string.ML_LastUpdateON) + ":";
            // Shows lastUpdateDate as "MMMM dd, yyyy". When it is empty, today's date in the same
            // format is shown instead.
            String lastUpdateText = lastUpdateDate.length() > 0
                    ? DateUtils.instance.convertDateFormat(lastUpdateDate, "yyyy-MM-dd'T'HH:mm:ss", "MMMM dd, yyyy", false)
                    : DateUtils.instance.formatDate(new Date(), "MMMM dd, yyyy");
            HomeGenerationLastUpdatedData lastUpdatedData = new HomeGenerationLastUpdatedData(lastUpdateLabel, lastUpdateText);
            items.add(new HomeGenerationLastUpdatedAdapterDelegate.MyAdapterDelegateModule.ModuleData(lastUpdatedData));
            String co2Title = getMlString(R.string.ML_CO2_Reduction1);
            Locale locale = Locale.ROOT;
            String co2TitleUpper = co2Title.toUpperCase(locale);
            String tonnes = getMlString(R.string.ML_Tonnes);
            Drawable co2Drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.img_co2_reduction);
            // The CO2 tile is always added, even when the total is zero. The trailing integer
            // argument to HomeUsageKPIData is passed as given.
            HomeUsageKPIData co2Data = new HomeUsageKPIData(co2TitleUpper, null, totalCo2Reduction, tonnes, co2Drawable, 50);
            items.add(new HomeGenerationKPIAdapterDelegate.MyAdapterDelegateModule.ModuleData(co2Data));
            // The performance-ratio tile appears only when some site contributed a non-zero value.
            // Its title drops any "(%)" and is upper-cased with the root locale.
            if (totalPerformanceRatio != 0.0) {
                String performanceTitle = StringsKt.replace(getMlString(R.string.ML_Performance_Ratio), "(%)", "", false)
                        .toUpperCase(locale);
                Drawable performanceDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.img_performance_ratio);
                String fromToDate = getMlString(R.string.ML_From_To_Date);
                DateUtils dateUtils = DateUtils.instance;
                String formattedStart = dateUtils.convertDateFormat(startDate, "yyyy-MM-dd'T'HH:mm:ss", "MMMM dd, yyyy", false);
                // Replaces only the first "#date#" with the start date; the second one takes the end date below.
                int index = StringsKt.indexOf(fromToDate, "#date#", 0, false);
                if (index >= 0) {
                    // Six is the length of "#date#", so endIndex points just past the placeholder
                    // that is being replaced.
                    int endIndex = index + 6;
                    if (endIndex < index) {
                        String message = "End index (" + endIndex + ") is less than start index (" + index + ").";
                        throw new IndexOutOfBoundsException(message);
                    }
                    fromToDate = new StringBuilder().append(fromToDate, 0, index).append((CharSequence) formattedStart)
                            .append(fromToDate, endIndex, fromToDate.length()).toString();
                }
                // After the first placeholder has been replaced by the start date, every remaining
                // "#date#" is replaced by the formatted end date.
                String performanceSubtitle = StringsKt.replace(fromToDate, "#date#",
                        dateUtils.convertDateFormat(endDate, "yyyy-MM-dd'T'HH:mm:ss", "MMMM dd, yyyy", false), false);
                HomeUsageKPIData performanceData = new HomeUsageKPIData(performanceTitle, performanceSubtitle,
                        totalPerformanceRatio, "%", performanceDrawable, 16);
                items.add(new HomeGenerationKPIAdapterDelegate.MyAdapterDelegateModule.ModuleData(performanceData));
            }
            String generationTitle = getMlString(R.string.ML_TodayGeneration).toUpperCase(locale);
            String generationUnit = getMlString(R.string.ML_DASHBOARD_Anchor_KWH);
            Drawable generationDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.img_generation_today);
            String asOn = getMlString(R.string.ML_As_On);
            DateUtils dateUtils = DateUtils.instance;
            // Today's generation tile is always added. Its subtitle places the last-update day
            // into the localized "as on" text.
            String generationSubtitle = StringsKt.replace(asOn, "#date#",
                    dateUtils.convertDateFormat(lastUpdateDate, "yyyy-MM-dd'T'HH:mm:ss", "MMMM dd, yyyy", false), false);
            HomeUsageKPIData generationData = new HomeUsageKPIData(generationTitle, generationSubtitle, todayGeneration,
                    generationUnit, generationDrawable, 16);
            items.add(new HomeGenerationKPIAdapterDelegate.MyAdapterDelegateModule.ModuleData(generationData));
            // The capacity shown when the selected address gives no plant capacity.
            double defaultCapacity = 0.0;
            // The solar-radiation tile is shown only when a non-zero total exists. The utilization
            // tile that follows is always added, even at zero.
            if (totalSolarRadiation != 0.0) {
                String radiationTitle = getMlString(R.string.ML_Solar_Radiation).toUpperCase(locale);
                Drawable radiationDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.img_solar_irradiance);
                String radiationSubtitle = StringsKt.replace(getMlString(R.string.ML_As_On), "#date#",
                        dateUtils.convertDateFormat(lastUpdateDate, "yyyy-MM-dd'T'HH:mm:ss", "MMMM dd, yyyy", false), false);
                HomeUsageKPIData radiationData = new HomeUsageKPIData(radiationTitle, radiationSubtitle,
                        totalSolarRadiation, "kWh/m2", radiationDrawable, 16);
                items.add(new HomeGenerationKPIAdapterDelegate.MyAdapterDelegateModule.ModuleData(radiationData));
            }
            String utilizationTitle = StringsKt.replace(getMlString(R.string.ML_Capacity_Utilization_Factor), "(%)", "", false)
                    .toUpperCase(locale);
            Drawable utilizationDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.img_utilization_factor);
            String utilizationSubtitle = StringsKt.replace(getMlString(R.string.ML_As_On), "#date#",
                    dateUtils.convertDateFormat(lastUpdateDate, "yyyy-MM-dd'T'HH:mm:ss", "MMMM dd, yyyy", false), false);
            HomeUsageKPIData utilizationData = new HomeUsageKPIData(utilizationTitle, utilizationSubtitle,
                    totalUtilizationFactor, "%", utilizationDrawable, 16);
            items.add(new HomeGenerationKPIAdapterDelegate.MyAdapterDelegateModule.ModuleData(utilizationData));
            UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
            Double plantCapacity;
            if (selectedAddress != null) {
                plantCapacity = selectedAddress.getPlantCapacity();
            } else {
                plantCapacity = null;
            }
            // The capacity tile is left out only when the address reports exactly
            // Double.MIN_VALUE. A missing address or a null capacity still shows the tile with
            // 0.0.
            if (!Intrinsics.areEqual(plantCapacity, Double.MIN_VALUE)) {
                String capacityTitle = getMlString(R.string.ML_PlantCapacity);
                double capacity = plantCapacity != null ? plantCapacity.doubleValue() : defaultCapacity;
                String capacityUnit = getMlString(R.string.ML_KwP);
                Drawable capacityDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.plant_capacity);
                HomeUsageKPIData capacityData = new HomeUsageKPIData(capacityTitle, null, capacity, capacityUnit,
                        capacityDrawable, 18);
                items.add(new HomeGenerationKPIAdapterDelegate.MyAdapterDelegateModule.ModuleData(capacityData));
            }
        } else if (SharedUser.isUtilityTypeFive()) {
            // Type five shows its billing row from billDetails when the Billing flag is on. It
            // adds the quick-actions row whenever ratingCard is present.
            if (FeatureFlags.isEnabled("Billing")) {
                BillResponse billResponse = billDetails;
                if (billResponse != null) {
                    ArrayList<AdapterItem> list = items;
                    Context context = requireContext();
                    ArrayList<CardPaymentInfo> paymentInfos = new ArrayList<>();
                    list.add(new BillingAdapterDelegate.BillingModule.ModuleData(billResponse, true, context, paymentInfos));
                }
            }
            StatusInfo status = ratingCard;
            if (status != null) {
                items.add(new QuickActionsDelegate.QuickActionsModule.ModuleData(status));
            }
        } else if (SharedUser.isUtilityTypeSix()) {
            // Unlike the other types, the type-six balance row is added whenever the Billing flag
            // is on, even when billItem is null, in which case the row receives a null response.
            if (FeatureFlags.isEnabled("Billing")) {
                MumbaiBillDetails details = billItem;
                UtilityBillingResponse response = details != null ? details.toBillingResponse() : null;
                Context context = requireContext();
                ArrayList<CardPaymentInfo> paymentInfos = new ArrayList<>();
                items.add(new BalanceAdapterDelegate.AdapterModule.ModuleData(response, true, context, paymentInfos));
            }
            StatusInfo status = ratingCard;
            if (status != null) {
                items.add(new QuickActionsDelegate.QuickActionsModule.ModuleData(status));
            }
        } else {
            // Every other utility type shows the bill row when a response exists and the rewards
            // row for type one. It always shows the bill-comparison row with its localized title
            // and description.
            if (FeatureFlags.isEnabled("Billing")) {
                UtilityBillingResponse response = billingResponse;
                if (response != null) {
                    ArrayList<AdapterItem> list = items;
                    Context context = requireContext();
                    ArrayList<CardPaymentInfo> paymentInfos = new ArrayList<>();
                    list.add(new app.dashboard.BillingAdapterDelegate.BillingModule.BillingModuleData(response, true, context, paymentInfos));
                }
            }
            if (SharedUser.isUtilityTypeOne()) {
                Counter billSummaryValue = billSummary;
                if (billSummaryValue != null) {
                    items.add(new RewardProgramDelegate.RewardProgramModule.ModuleData("", billSummaryValue));
                }
            }
            String title = getMlString(R.string.ML_HowDoingSoFar);
            String description = getMlString(R.string.ML_HowDoingSoFarDesc);
            items.add(new BillComparisonDelegate.ComparisonModule.ModuleData(title, description));
        }
        // The rows from here on are shared by all utility types and are appended after the
        // type-specific ones.
        Collection alerts = alertList;
        if (alerts != null && !alerts.isEmpty()) {
            items.add(new ScrollableImagesAdapterDelegate.ScrollableImagesModule.ModuleData(alertList));
        }
        Collection tipItems = tips;
        if (tipItems != null && !tipItems.isEmpty()) {
            // Tips are kept for every utility type but shown only for types five and six.
            if (SharedUser.isUtilityTypeSix() || SharedUser.isUtilityTypeFive()) {
                items.add(new ScrollableUsageAdapterDelegate.ScrollableUsageModule.ModuleData(tips));
            }
        }
        Banner banner = rrBanner;
        if (banner != null) {
            items.add(new DidYouKnowAdapterDelegate.DidYouKnowModule.ModuleData(banner));
        }
        Collection announcements = announcementList;
        if (announcements != null && !announcements.isEmpty()) {
            items.add(new ScrollableBannerAdapterDelegate.ScrollableBannerModule.ModuleData(announcementList));
        }
        ViewBindingHolder holder = binding;
        // Throws when called after onDestroyView, because binding is then null. Observers that
        // fire with no view would fail here.
        Intrinsics.checkNotNull(holder);
        RecyclerView rcvHomeModuleList = (RecyclerView) holder.list;
        ArrayList<AdapterItem> list = items;
        // Each bind creates a fresh registry and adapter over the same items list. The billing
        // delegates are registered under the same Billing flag that controls whether billing rows
        // are added above.
        ItemTypeRegistry registry = new ItemTypeRegistry<>();
        registry.register(1, new ClutterAdapterDelegate());
        if (FeatureFlags.isEnabled("Billing")) {
            FragmentActivity activity = requireActivity();
            registry.register(8, new BillingSolarAdapterDelegate(activity, consumptionActions, this));
            FragmentActivity activity2 = requireActivity();
            registry.register(2, new app.dashboard.BillingAdapterDelegate(activity2, billingActions, this));
            FragmentActivity activity3 = requireActivity();
            registry.register(11, new BillingAdapterDelegate(activity3, sheetActions, this));
            FragmentActivity activity4 = requireActivity();
            // The balance delegate shares billingActions with the app.dashboard billing delegate,
            // so its pay button follows the type-six branch of onPayNowClick.
            registry.register(12, new BalanceAdapterDelegate(activity4, billingActions, this));
        }
        registry.register(14, new RewardProgramDelegate(rewardsActions));
        // The comparison delegate receives the dashboard view model and this fragment, both as its
        // owner and as its ComparisonListener.
        registry.register(7, new BillComparisonDelegate(getViewModel(), this, this));
        registry.register(4, new HomeHeaderAdapterDelegate());
        registry.register(5, new HomeSmartHomeAdapterDelegate(thermostatActions));
        registry.register(9, new HomeGenerationKPIAdapterDelegate());
        registry.register(6, new DidYouKnowAdapterDelegate(usageActions));
        registry.register(10, new HomeGenerationLastUpdatedAdapterDelegate());
        registry.register(13, new ScrollableImagesAdapterDelegate());
        registry.register(15, new QuickActionsDelegate(paperlessActions));
        registry.register(16, new ScrollableUsageAdapterDelegate(openUsage));
        registry.register(17, new ScrollableBannerAdapterDelegate());
        rcvHomeModuleList.setAdapter(new ItemAdapter(list, registry));
    }

    /**
     * Assigns every view model, scoped to this fragment. ViewModelProvider returns the same
     * instance for the same owner and class, so repeated calls keep existing state. All getters
     * and checks elsewhere depend on this method having run.
     */
    @Override
    public final void onRefresh() {
        currentBillViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        viewModel = new ViewModelProvider(this).get(UsageDashboardViewModel.class);
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        usageViewModel = new ViewModelProvider(this).get(UsageViewModel.class);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    /**
     * Looks up the selected address and discards the result, then rebuilds the list exactly as
     * bindDashboardItems does.
     */
    public final void rebindDashboard() {
        ServiceAddressHelper.getSelectedAddress();
        bindDashboardItems();
    }

    /**
     * Sends the usage event with the USAGE_SNAPSHOT module id in its bundle. Nothing happens when
     * no comm listener is set.
     */
    @Override
    public final void onUsageClicked() {
        EventListener listener = getCommListener();
        if (listener != null) {
            Bundle bundle = new Bundle();
            bundle.putString("com.pelnelio.scm.MODULE", "USAGE_SNAPSHOT");
            listener.onEvent("USAGE", bundle);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Pairs with the unsubscribe in onDetach, so bill events on channel 6 reach billEvents
        // only while the fragment is attached.
        Analytics.INSTANCE.subscribe(6, this, billEvents);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The layout root is cast to NestedScrollView, so the layout must keep that root type.
        View view = inflater.inflate(R.layout.home_dashboard_fargement, group, false);
        NestedScrollView rootView = (NestedScrollView) view;
        // missingId follows which lookup is being attempted, so the exception names the first
        // required view that is absent.
        int missingId = R.id.greetingGradientView;
        View greetingGradientView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.greetingGradientView);
        if (greetingGradientView != null) {
            missingId = R.id.rcvHomeModuleList;
            RecyclerView rcvHomeModuleList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rcvHomeModuleList);
            if (rcvHomeModuleList != null) {
                // The root view is passed twice, along with the two children found. The resulting
                // root is returned as the fragment's view.
                return (NestedScrollView) (binding = new ViewBindingHolder(rootView, rootView, greetingGradientView,
                        rcvHomeModuleList, 12)).root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here is why bindDashboardItems and the row-refresh observer must
        // not run once the view is gone.
        binding = null;
        clearViewCache();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Removes the subscription made in onAttach so billEvents stops receiving bill events
        // after detach.
        Analytics.INSTANCE.unsubscribe(6, billEvents);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs a "Dashboard / Home" analytics event on every resume, not just the first.
        trackEvent("Dashboard", "Home");
    }

    /**
     * Configures the list, starts the dashboard loads, and requests the user's last rating from a
     * gateway chosen by utility type. It then either redirects to the about module or shows the
     * touch-permission dialog. The rating request needs profileViewModel from onRefresh.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            showAboutMyHome = arguments.getBoolean("IsShowAboutMyHome");
        }
        ViewBindingHolder holder = binding;
        Intrinsics.checkNotNull(holder);
        RecyclerView recyclerView = (RecyclerView) holder.list;
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The spacing dimension is cast to int, which drops any fractional pixels. The same value
        // goes to the spacing decoration for every row.
        int spacing = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.Companion,
                R.dimen.horizontal_vertical_cell_spacing);
        recyclerView.addItemDecoration(new SpacingDecoration(spacing, 1));
        loadDashboardData();
        ProfileViewModel profileViewModel2 = profileViewModel;
        if (profileViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        UtilityAccount utilityAccount = ServiceAddressHelper.getSelectedAddress();
        String userId;
        // The rating request sends the selected address's user id, or an empty string when there
        // is no selected address or id.
        if (utilityAccount == null || (userId = utilityAccount.getUserId()) == null) {
            userId = "";
        }
        LogoutViewModel apiClient = profileViewModel2.getApiClient();
        Objects.requireNonNull(apiClient);
        HashMap parameters = new HashMap<>();
        parameters.put("UserID", userId);
        String url = "https://gateway.example/PortalAPI/User/GetLastRating";
        // Only the shared portal API prefix is replaced. Types four, six, five and seven each swap
        // it for their own gateway prefix and keep the rest of the path. Every other type keeps
        // the portal address.
        if (SharedUser.isUtilityTypeFour()) {
            url = StringsKt.replace("https://gateway.example/PortalAPI/User/GetLastRating",
                    "https://gateway.example/PortalAPI/", "https://gateway.example/SolarAPI/", false);
        } else if (SharedUser.isUtilityTypeSix()) {
            url = StringsKt.replace("https://gateway.example/PortalAPI/User/GetLastRating",
                    "https://gateway.example/PortalAPI/", "https://gateway.example/RegionB-API/", false);
        } else if (SharedUser.isUtilityTypeFive()) {
            url = StringsKt.replace("https://gateway.example/PortalAPI/User/GetLastRating",
                    "https://gateway.example/PortalAPI/", "https://gateway.example/RegionA-API/", false);
        } else if (SharedUser.isUtilityTypeSeven()) {
            url = StringsKt.replace("https://gateway.example/PortalAPI/User/GetLastRating",
                    "https://gateway.example/PortalAPI/", "https://services.example/EVAPI/", false);
        }
        ApiRequest.sendRequest(apiClient, url, "GET_RATING_TAG", parameters, null, null, false, false, 0, null,
                false, null, false, 4088, null);
        if (showAboutMyHome) {
            // Customer type codes 1 and 8 open the home module, and every other code opens the
            // business module.
            int customerTypeCode = CommonHelper.helper.getCustomerTypeCode();
            String moduleId;
            if (customerTypeCode != 1 && customerTypeCode != 8) {
                moduleId = "ABOUT_MY_BUSINESS";
            } else {
                moduleId = "ABOUT_MY_HOME";
            }
            BaseBundle args = getArguments();
            if (args != null) {
                // The module id is also written into the fragment's own arguments, and that same
                // bundle is sent with the event.
                args.putString("com.pelnelio.scm.KEY_MODULE_ID", moduleId);
            }
            EventListener listener = getCommListener();
            if (listener != null) {
                listener.onEvent(moduleId, getArguments());
            }
        } else if (showTouchPrompt && !PreferenceStore.getBoolean("TOUCHENABBLED")) {
            showTouchPrompt = false;
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
            String title = getMlString(R.string.ML_TouchIdPermit);
            FragmentActivity activity = requireActivity();
            String message = getMlString(R.string.ML_Enable_Security);
            String positive = getMlString(R.string.ML_Enable);
            String negative = getMlString(R.string.ML_Not_Now);
            Context context = requireContext();
            TypedValue typedValue = android.support.v4.media.SharedHelpers.newTypedValue(context, "requireContext()");
            context.getTheme().resolveAttribute(R.attr.scmTextColorSecondary, typedValue, true);
            int type = typedValue.type;
            // Only color types (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT) carry a usable color value.
            int textColor = type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? typedValue.data : -1;
            ClickDispatcher positiveListener = new ClickDispatcher(this, 23);
            // A shared constant listener handles the "not now" button. The "enable" button goes to
            // a dispatcher bound to this fragment.
            ActionClickListener negativeListener = ActionClickListener.ACTION_DISABLE_TOUCH;
            ScmAlertDialog.DialogHelper.show3(dialogHelper, title, activity, message, null, null, positive,
                    positiveListener, negative, negativeListener, 0, textColor, 0, 0, 0, 244776);
        }
    }

    /**
     * Registers every observer with this fragment as the lifecycle owner. Most observers store
     * their value in a field and rebuild the list. Some start follow-up requests instead. The view
     * models must already be assigned, and each call adds a new set of observers.
     */
    @Override
    public void onReset() {
        LiveData rewardsBalance = getCurrentBillViewModel().getRewardsBalance();
        // Stores the rewards balance as billSummary and rebinds, which adds the type-one rewards
        // row and stops further prepaid-history requests.
        final class CounterObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                Counter counter = (Counter) value;
                DashboardFragment fragment = DashboardFragment.this;
                fragment.billSummary = counter;
                ServiceAddressHelper.getSelectedAddress();
                fragment.bindDashboardItems();
                return Unit.INSTANCE;
            }

            public CounterObserver() {
                super(1);
            }
        }
        CounterObserver counterObserver = new CounterObserver();
        rewardsBalance.observe(this, new FunctionObserver(counterObserver, 27));
        ProfileViewModel profileViewModel2 = profileViewModel;
        if (profileViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        LiveData profileData = profileViewModel2.getProfileData();
        // Decides whether to open the rating feedback screen. It ignores the profile value and
        // reads the stored rating JSON instead. With no stored data it does nothing. Status 0
        // measures from the first login, status 1 uses the "may be later" interval, status 2 uses
        // the "feedback after" interval, and any other status is never due.
        final class AppRatingObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                try {
                    String str = (String) value;
                    Context context = DashboardFragment.this.getActivity();
                    if (context != null) {
                        String appRatingDataStr = PreferenceStore.getString("com.pelnelio.scm_mobile.APP_RATING_DATA");
                        boolean isRatingDue = false;
                        AppRatingData appRatingData;
                        if (appRatingDataStr != null && appRatingDataStr.length() != 0) {
                            appRatingData = new AppRatingData(new JSONObject(appRatingDataStr));
                        } else {
                            appRatingData = null;
                        }
                        if (appRatingData != null) {
                            int ratingStatus = appRatingData.ratingStatus;
                            if (ratingStatus != 0) {
                                if (ratingStatus != 1) {
                                    if (ratingStatus == 2) {
                                        isRatingDue = appRatingData.isRatingDue("feedback_after_days");
                                    }
                                } else {
                                    isRatingDue = appRatingData.isRatingDue("may_be_later_days");
                                }
                            } else {
                                // The first-login date replaces lastRatingTime only on this
                                // in-memory copy. The stored JSON is left unchanged.
                                String firstLoginDate = PreferenceStore.getString("com.pelnelio.scm_mobile.FIRST_LOGIN_DATE");
                                appRatingData.lastRatingTime = firstLoginDate;
                                // An empty first-login date counts as due at once. Otherwise the
                                // date is parsed as UTC in "M/dd/yyyy h:m:s a" form.
                                if (firstLoginDate.length() != 0) {
                                    DateFormat dateFormat = new SimpleDateFormat("M/dd/yyyy h:m:s a", Locale.US);
                                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    Date lastRatingDate = dateFormat.parse(appRatingData.lastRatingTime);
                                    Date currentDate = new Date();
                                    // Due when the first login is at least three days (in milliseconds) ago.
                                    if (lastRatingDate == null || (currentDate.getTime() - lastRatingDate.getTime()) / 86400000 >= 3) {
                                        isRatingDue = true;
                                    }
                                } else {
                                    isRatingDue = true;
                                }
                            }
                            if (isRatingDue) {
                                // The feedback screen is opened with mode 1 and no extras.
                                // NEW_TASK is added before it is started from the activity
                                // context.
                                Intent intent = FeedbackActivity.Companion.createIntent(context, 1, null);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                } catch (Throwable throwable) {
                    // JSON and date parsing failures are rethrown unchanged rather than swallowed.
                    throw rethrow(throwable);
                }
            }

            public AppRatingObserver() {
                super(1);
            }
        }
        AppRatingObserver appRatingObserver = new AppRatingObserver();
        profileData.observe(this, new SwitchObserverA(appRatingObserver, 1));
        ProfileViewModel profileViewModel3 = profileViewModel;
        if (profileViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        LiveData usernameUpdate = profileViewModel3.getUsernameUpdate();
        // Opens the service-request tracking page in the in-app browser. It joins the received
        // value, the current user's address id and a template path with ProfileUtils. It encrypts
        // that text with key bytes derived from the user's encryption key and from
        // AppConfig.secureValue, trims surrounding line breaks, and passes the result as
        // WebViewKey.
        final class ServiceRequestObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                String str = (String) value;
                DashboardFragment.this.dismissSharedDialog();
                CryptoHelper keyEncoder = new CryptoHelper();
                StringBuilder builder = ProfileUtils.builderWithChar(str, '&');
                CommonHelper.Utils utils = CommonHelper.helper;
                UtilityAccount currentUserData = utils.getCurrentUserData();
                String plainText = ProfileUtils.appendStrings(builder,
                        currentUserData != null ? currentUserData.getAddressId() : null, "&service-request_template.aspx?id=3");
                CryptoHelper encryptor = new CryptoHelper();
                byte[] keyBytes = keyEncoder.toKeyBytes(SharedUser.getEncryptionKey());
                String encryptedData = encryptor.Encrypt(plainText, keyBytes, keyEncoder.toKeyBytes(app.config2.AppConfig.secureValue));
                String webViewKey = StringsKt.trim(encryptedData, '\n', '\r');
                // Type five uses its own portal page, and every other type uses the second one.
                String portalUrl = SharedUser.isUtilityTypeFive() ? "https://portal.example/RegionA/default.aspx"
                        : "https://portal.example/RegionB/default.aspx";
                UrlBuilder urlBuilder = new UrlBuilder(portalUrl);
                UrlBuilder.addParam(urlBuilder, "LanguageCode", (String) PreferenceStore.get("com.pelnelio.scm.language_code", "EN"));
                // The mobile-request value follows the theme: 2 in dark mode and 1 otherwise.
                if (utils.isDarkMode()) {
                    urlBuilder.withMobileRequest(2);
                } else {
                    urlBuilder.withMobileRequest(1);
                }
                UrlBuilder.addParam(urlBuilder, "WebViewKey", webViewKey);
                String trackUrl = urlBuilder.build();
                HashMap<String, String> headers = new HashMap<>();
                // The user's encryption key is also sent as the AUTH_TOKEN header when the page is
                // opened.
                headers.put("AUTH_TOKEN", SharedUser.getEncryptionKey());
                Intrinsics.checkNotNull(GlobalAccess.instance);
                Context context = DashboardFragment.this.requireContext();
                utils.openUrlInBrowser(context, trackUrl, headers, ModuleMenu.INSTANCE.getModuleTitle("TRACK_SERVICE_REQUEST"), true);
                return Unit.INSTANCE;
            }

            public ServiceRequestObserver() {
                super(1);
            }
        }
        ServiceRequestObserver serviceRequestObserver = new ServiceRequestObserver();
        usernameUpdate.observe(this, new SwitchObserverB(serviceRequestObserver, 0));
        LiveData bannerLiveData = getViewModel().bannerLiveData;
        // Stores the new banner list and scans it for entries named "RR2". The last match becomes
        // rrBanner. When nothing matches, the previous rrBanner is kept, so its did-you-know row
        // stays on screen.
        final class BannerObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                ArrayList list = (ArrayList) value;
                DashboardFragment.this.dismissSharedDialog();
                DashboardFragment fragment = DashboardFragment.this;
                fragment.bannerList = list;
                // A null list counts as zero entries, so the loop is skipped and only the rebind
                // happens.
                int size = list != null ? list.size() : 0;
                for (int i = 0; i < size; i++) {
                    ArrayList<Banner> banners = fragment.bannerList;
                    Banner banner = null;
                    Banner current;
                    String bannerName;
                    if (banners != null && (current = banners.get(i)) != null) {
                        bannerName = current.bannerName;
                    } else {
                        bannerName = null;
                    }
                    if (Intrinsics.areEqual(bannerName, "RR2")) {
                        ArrayList<Banner> banners2 = fragment.bannerList;
                        if (banners2 != null) {
                            banner = banners2.get(i);
                        }
                        fragment.rrBanner = banner;
                    }
                }
                DashboardFragment fragment2 = DashboardFragment.this;
                ServiceAddressHelper.getSelectedAddress();
                fragment2.bindDashboardItems();
                return Unit.INSTANCE;
            }

            public BannerObserver() {
                super(1);
            }
        }
        BannerObserver bannerObserver = new BannerObserver();
        bannerLiveData.observe(this, new SwitchObserverC(bannerObserver, 3));
        LoginViewModel loginViewModel2 = loginViewModel;
        if (loginViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }
        LiveData carousalLiveData = loginViewModel2.getCarousalLiveData();
        // Stores the carousel list as alertList and rebuilds the list. An empty or null list
        // removes the images row.
        final class AlertListObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                ArrayList list = (ArrayList) value;
                DashboardFragment.this.dismissSharedDialog();
                DashboardFragment fragment = DashboardFragment.this;
                fragment.alertList = list;
                ServiceAddressHelper.getSelectedAddress();
                fragment.bindDashboardItems();
                return Unit.INSTANCE;
            }

            public AlertListObserver() {
                super(1);
            }
        }
        AlertListObserver alertListObserver = new AlertListObserver();
        carousalLiveData.observe(this, new SwitchObserverA(alertListObserver, 2));
        LoginViewModel loginViewModel3 = loginViewModel;
        if (loginViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }
        LiveData lastCarousalLiveData = loginViewModel3.getLastCarousalLiveData();
        // Stores the last-carousel list as announcementList and rebuilds the list, which controls
        // the trailing scrollable banner row.
        final class AnnouncementObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                ArrayList list = (ArrayList) value;
                DashboardFragment.this.dismissSharedDialog();
                DashboardFragment fragment = DashboardFragment.this;
                fragment.announcementList = list;
                ServiceAddressHelper.getSelectedAddress();
                fragment.bindDashboardItems();
                return Unit.INSTANCE;
            }

            public AnnouncementObserver() {
                super(1);
            }
        }
        AnnouncementObserver announcementObserver = new AnnouncementObserver();
        lastCarousalLiveData.observe(this, new SwitchObserverB(announcementObserver, 1));
        LoginViewModel loginViewModel4 = loginViewModel;
        if (loginViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }
        LiveData quickLinksLiveData = loginViewModel4.getQuickLinksLiveData();
        // Stores the quick-links result as ratingCard and rebuilds the list, which adds or removes
        // the type-five and type-six quick-actions row.
        final class RatingCardObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                StatusInfo status = (StatusInfo) value;
                DashboardFragment.this.dismissSharedDialog();
                DashboardFragment fragment = DashboardFragment.this;
                fragment.ratingCard = status;
                ServiceAddressHelper.getSelectedAddress();
                fragment.bindDashboardItems();
                return Unit.INSTANCE;
            }

            public RatingCardObserver() {
                super(1);
            }
        }
        RatingCardObserver ratingCardObserver = new RatingCardObserver();
        quickLinksLiveData.observe(this, new SwitchObserverC(ratingCardObserver, 4));
        LiveData outageCountLiveData = getViewModel().usageBillingLiveData;
        // Replaces tips with a new list that copies the received entries, then rebuilds the list.
        final class TipsObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                ArrayList list = (ArrayList) value;
                DashboardFragment.this.dismissSharedDialog();
                DashboardFragment.this.tips = new ArrayList<>();
                ArrayList<BillInfo> tipList = DashboardFragment.this.tips;
                if (tipList != null) {
                    tipList.addAll(list);
                }
                DashboardFragment fragment = DashboardFragment.this;
                ServiceAddressHelper.getSelectedAddress();
                fragment.bindDashboardItems();
                return Unit.INSTANCE;
            }

            public TipsObserver() {
                super(1);
            }
        }
        TipsObserver tipsObserver = new TipsObserver();
        outageCountLiveData.observe(this, new SwitchObserverA(tipsObserver, 3));
        LiveData saveSettingsLiveData = getViewModel().saveSettingsLiveData;
        // After settings are saved, it flips ratingCard.isValid in place, which must be non-null.
        // It then refreshes only the quick-actions row rather than rebuilding everything. For
        // items [clutter, billing, quick actions], the index is 2. When no such row exists, the
        // whole adapter is refreshed.
        final class RatingUpdateObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                String str = (String) value;
                DashboardFragment.this.dismissSharedDialog();
                StatusInfo status = DashboardFragment.this.ratingCard;
                if (status != null) {
                    Boolean isValid = status.isValid;
                    Intrinsics.checkNotNull(isValid);
                    status.isValid = !isValid;
                    ArrayList<AdapterItem> list = DashboardFragment.this.items;
                    int ratingCardIndex = 0;
                    Iterator<AdapterItem> iterator = list.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            ratingCardIndex = -1;
                            break;
                        }
                        if (iterator.next() instanceof QuickActionsDelegate.QuickActionsModule.ModuleData) {
                            break;
                        }
                        ratingCardIndex++;
                    }
                    if (ratingCardIndex != -1) {
                        ViewBindingHolder holder = DashboardFragment.this.binding;
                        Intrinsics.checkNotNull(holder);
                        RecyclerView.Adapter adapter = ((RecyclerView) holder.list).getAdapter();
                        if (adapter != null) {
                            adapter.notifyItemChanged(ratingCardIndex);
                        }
                    } else {
                        ViewBindingHolder holder = DashboardFragment.this.binding;
                        Intrinsics.checkNotNull(holder);
                        RecyclerView.Adapter adapter = ((RecyclerView) holder.list).getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public RatingUpdateObserver() {
                super(1);
            }
        }
        RatingUpdateObserver ratingUpdateObserver = new RatingUpdateObserver();
        saveSettingsLiveData.observe(this, new SwitchObserverB(ratingUpdateObserver, 2));
        LiveData utilityBillLiveData = getViewModel().utilityBillLiveData;
        // Stores the utility bill and rebinds, which brings back the type-four or default billing
        // row that billEvents had cleared.
        final class BillingResponseObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                UtilityBillingResponse response = (UtilityBillingResponse) value;
                DashboardFragment.this.dismissSharedDialog();
                DashboardFragment fragment = DashboardFragment.this;
                fragment.billingResponse = response;
                fragment.rebindDashboard();
                return Unit.INSTANCE;
            }

            public BillingResponseObserver() {
                super(1);
            }
        }
        BillingResponseObserver billingResponseObserver = new BillingResponseObserver();
        utilityBillLiveData.observe(this, new SwitchObserverC(billingResponseObserver, 5));
        LiveData delhiBillLiveData = getViewModel().delhiBillLiveData;
        // Stores the type-five bill and rebinds. Unlike most observers, it does not dismiss the
        // shared dialog first.
        final class BillDetailsObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                BillResponse billResponse = (BillResponse) value;
                DashboardFragment fragment = DashboardFragment.this;
                fragment.billDetails = billResponse;
                ServiceAddressHelper.getSelectedAddress();
                fragment.bindDashboardItems();
                return Unit.INSTANCE;
            }

            public BillDetailsObserver() {
                super(1);
            }
        }
        BillDetailsObserver billDetailsObserver = new BillDetailsObserver();
        delhiBillLiveData.observe(this, new SwitchObserverC(billDetailsObserver, 0));
        LiveData violationNoticeLiveData = getViewModel().violationNoticeLiveData;
        // Stores the pairs that onInfoIconClick reads, then rebinds.
        final class ViolationNoticeObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                ArrayList list = (ArrayList) value;
                DashboardFragment.this.textPairs = list;
                DashboardFragment.this.rebindDashboard();
                return Unit.INSTANCE;
            }

            public ViolationNoticeObserver() {
                super(1);
            }
        }
        ViolationNoticeObserver violationNoticeObserver = new ViolationNoticeObserver();
        violationNoticeLiveData.observe(this, new LiveDataObserver(violationNoticeObserver, 29));
        LiveData mumbaiBillLiveData = getViewModel().mumbaiBillLiveData;
        // Only the first bill-details entry is kept. A null payload or an empty list leaves
        // billItem null, and the type-six balance row then shows with a null response.
        final class MumbaiBillObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                MumbaiCurrentBillData billData = (MumbaiCurrentBillData) value;
                DashboardFragment.this.dismissSharedDialog();
                DashboardFragment fragment = DashboardFragment.this;
                List<MumbaiBillDetails> billDetailsList;
                MumbaiBillDetails details;
                if (billData != null && (billDetailsList = billData.getBillDetails()) != null) {
                    details = CollectionsKt.firstOrNull(billDetailsList);
                } else {
                    details = null;
                }
                fragment.billItem = details;
                DashboardFragment.this.rebindDashboard();
                return Unit.INSTANCE;
            }

            public MumbaiBillObserver() {
                super(1);
            }
        }
        MumbaiBillObserver mumbaiBillObserver = new MumbaiBillObserver();
        mumbaiBillLiveData.observe(this, new FunctionObserver(mumbaiBillObserver, 28));
        LiveData historyRequestLiveData = getViewModel().invoiceAmountLiveData;
        // Ignores the received value and requests a one-year bill history that ends today. The
        // from-date is the same calendar day one year earlier.
        final class BillHistoryRequestObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                String str = (String) value;
                DashboardFragment.this.dismissSharedDialog();
                Objects.requireNonNull(DashboardFragment.this);
                DashboardFragment fragment = DashboardFragment.this;
                fragment.hideLoader();
                DateUtils dateUtils = DateUtils.instance;
                Calendar calendar = dateUtils.getCurrentCalendar();
                Date time = calendar.getTime();
                String toDate = dateUtils.formatDate(time, "yyyy-MM-dd");
                calendar.add(Calendar.YEAR, -1);
                Date time2 = calendar.getTime();
                String fromDate = dateUtils.formatDate(time2, "yyyy-MM-dd");
                fragment.hideLoader();
                fragment.getViewModel().getDashboardRepository().getBillHistory(fromDate, toDate, 1);
                return Unit.INSTANCE;
            }

            public BillHistoryRequestObserver() {
                super(1);
            }
        }
        BillHistoryRequestObserver billHistoryRequestObserver = new BillHistoryRequestObserver();
        historyRequestLiveData.observe(this, new SwitchObserverC(billHistoryRequestObserver, 1));
        LiveData billHistoryLiveData = getViewModel().billHistoryLiveData;
        // Ignores the history itself and uses its arrival to start the monthly generation request,
        // with an empty meter number and site id.
        final class BillHistoryOnlyObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                BillHistory history = (BillHistory) value;
                DashboardFragment.this.dismissSharedDialog();
                Objects.requireNonNull(DashboardFragment.this);
                DashboardFragment.this.loadMonthlyGeneration("", "");
                return Unit.INSTANCE;
            }

            public BillHistoryOnlyObserver() {
                super(1);
            }
        }
        BillHistoryOnlyObserver billHistoryOnlyObserver = new BillHistoryOnlyObserver();
        billHistoryLiveData.observe(this, new SwitchObserverA(billHistoryOnlyObserver, 0));
        LiveData generationLiveData = getViewModel().generationLiveData;
        // Stores the generation list as consumptionList and sorts lists of two or more with
        // DescendingDateComparator. It then groups the readings by meter number in their sorted
        // order. The first reading of the first meter group supplies lastUpdateDate, or an empty
        // string when it has no readingTo. An empty list leaves lastUpdateDate unchanged. The
        // daily generation request always follows.
        final class GenerationObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                ArrayList list = (ArrayList) value;
                DashboardFragment.this.dismissSharedDialog();
                DashboardFragment fragment = DashboardFragment.this;
                fragment.consumptionList = list;
                List readings = DashboardFragment.this.consumptionList;
                if (readings.size() > 1) {
                    CollectionsKt.sortWith(readings, new DescendingDateComparator<>());
                }
                LinkedHashMap groupedByMeter = new LinkedHashMap<>();
                for (Object element : DashboardFragment.this.consumptionList) {
                    String meterKey = ((MeterReading) element).meterNumber;
                    Object group = groupedByMeter.get(meterKey);
                    if (group == null) {
                        group = GeneralUtils.putNewList(groupedByMeter, meterKey);
                    }
                    ((List) group).add(element);
                }
                if (!groupedByMeter.isEmpty()) {
                    DashboardFragment fragment2 = DashboardFragment.this;
                    List firstGroup = (List) groupedByMeter.get(CollectionsKt.first(groupedByMeter.keySet()));
                    MeterReading firstReading;
                    String readingTo;
                    if (firstGroup == null || (firstReading = (MeterReading) CollectionsKt.firstOrNull(firstGroup)) == null
                            || (readingTo = firstReading.readingTo) == null) {
                        readingTo = "";
                    }
                    fragment2.lastUpdateDate = readingTo;
                }
                DashboardFragment.this.loadDailyGeneration("", "");
                return Unit.INSTANCE;
            }

            public GenerationObserver() {
                super(1);
            }
        }
        GenerationObserver generationObserver = new GenerationObserver();
        generationLiveData.observe(this, new FunctionObserver(generationObserver, 29));
        LiveData compareElectricData = getUsageViewModel().getCompareElectricData();
        // Stores the compare data as generationList and rebinds, which recomputes the solar KPI
        // tiles for the last-update day.
        final class CompareElectricDataObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                ArrayList list = (ArrayList) value;
                DashboardFragment.this.dismissSharedDialog();
                DashboardFragment.this.generationList = list;
                DashboardFragment.this.rebindDashboard();
                return Unit.INSTANCE;
            }

            public CompareElectricDataObserver() {
                super(1);
            }
        }
        CompareElectricDataObserver compareElectricDataObserver = new CompareElectricDataObserver();
        compareElectricData.observe(this, new SwitchObserverC(compareElectricDataObserver, 2));
        // One error observer instance handles the error LiveData of every view model, so all
        // failures are reported the same way.
        ResponseObserver errorObserver = new ResponseObserver(this, 14);
        getCurrentBillViewModel().getRewardsSummary().observe(this, new ObserverRouter(this, 20));
        getCurrentBillViewModel().getRewardsStatement().observe(this, new ResultObserver(this, 17));
        getViewModel().errorLiveData.observe(this, errorObserver);
        getCurrentBillViewModel().errorLiveData.observe(this, errorObserver);
        getViewModel().errorLiveData.observe(this, errorObserver);
        BaseViewModel profileBase = profileViewModel;
        if (profileBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        profileBase.errorLiveData.observe(this, errorObserver);
        getUsageViewModel().errorLiveData.observe(this, errorObserver);
        BaseViewModel loginBase = loginViewModel;
        if (loginBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }
        loginBase.errorLiveData.observe(this, errorObserver);
    }

    /**
     * Sends the usage event with the USAGE_COMPARE module id. This is the comparison-row
     * counterpart of onUsageClicked.
     */
    public final void onUsageCompareClicked() {
        EventListener listener = getCommListener();
        if (listener != null) {
            Bundle bundle = new Bundle();
            bundle.putString("com.pelnelio.scm.MODULE", "USAGE_COMPARE");
            listener.onEvent("USAGE", bundle);
        }
    }

    /**
     * Refreshes the header for the new address, then sends every dashboard request again. The list
     * is rebuilt as the responses arrive.
     */
    @Override
    public void onDefaultAddressChanged() {
        applyHeader();
        loadDashboardData();
    }

    /**
     * Returns the billing view model, throwing an uninitialized-property exception until onRefresh
     * has assigned it.
     */
    public final BillingViewModel getCurrentBillViewModel() {
        BillingViewModel vm = currentBillViewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentBillViewModel");
            throw null;
        }
        return vm;
    }

    /**
     * Returns the usage view model. It has the same precondition on onRefresh as the other
     * getters.
     */
    public final UsageViewModel getUsageViewModel() {
        UsageViewModel vm = usageViewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usageViewModel");
            throw null;
        }
        return vm;
    }

    /**
     * Returns the dashboard view model. Almost every load and observer goes through this getter,
     * so onRefresh must run first.
     */
    public final UsageDashboardViewModel getViewModel() {
        UsageDashboardViewModel vm = viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return vm;
    }

    @Override
    public void clearViewCache() {
        cache.clear();
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Uses the base class's account header defaults with the first flag on. The remaining
        // arguments are passed as given.
        return BasePickerFragment.buildAccountHeaderDefaults(this, true, false, false, null, null, 28, null);
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at each call site, and the cast is unchecked, so the original throwable
        // escapes unchanged. Callers write "throw rethrow(...)" only so that branch visibly ends,
        // since this method never returns.
        throw (T) thrown;
    }

    public static final class Companion {
    }
}
