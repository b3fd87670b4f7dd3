/*
 * Shows a contact-and-support screen: a list of contact actions chosen by login state, utility
 * type and feature flags, a second list served by ContactSupportAdapter, a chat button and four
 * social rows. setupContactOptions builds these when the view is created and again when the
 * default address changes, and each row tap goes to ContactItemClickHandler. onRefresh obtains
 * three fragment-scoped view models and onReset attaches observers to their data. So onRefresh
 * must run before onReset and before any tap that reaches a view model. Views are found through
 * findCachedView, whose cache is cleared when the view is destroyed.
 */
package app.contactsupport;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity;
import com.pelnelio.tatapower.R;

import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ModuleMenu;
import app.util2.ModuleNavigator;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import androidx.core.content.ContextCompat;
import app.model2.ResourceTexts;
import app.model.SimpleListItem;
import app.forms.MeterReadingData;
import app.service.ServiceViewModel;
import app.account2.ClickDispatcher;
import app.changepassword.ResultObserver;
import garvavio.viewmodel.GarvaVioViewModel;
import app.meter.api.MeterApiClient;
import profile.viewmodel.ProfileViewModel;
import support.SupportReason;
import decoration.DividerDecoration;
import app.features.FeatureFlags;
import app.listitem.SimpleListItemType;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ContactSupportFragment extends BasePickerFragment {
    public static final Companion companion = new Companion();
    public final ArrayList<SupportReason> items = new ArrayList<>();
    public OptionItem selectedOption;
    public ArrayList<OptionItem> optionItems = new ArrayList<>();

    /**
     * openMeterReadingForm hands this to the form arguments as it stands, null included.
     */
    public MeterReadingData formFields;

    /**
     * Assigned in onRefresh. onReset, ContactItemClickHandler and GuidTagCallback dereference
     * these fields, so none of them may run while the fields are still null.
     */
    public ServiceViewModel serviceViewModel;
    public GarvaVioViewModel garvaVioViewModel;
    public ProfileViewModel myProfileViewModel;

    /**
     * Raw map from boxed view id to View, filled by findCachedView and emptied together with the
     * view hierarchy.
     */
    public LinkedHashMap viewCache81;

    public ContactSupportFragment()
    {
        this.viewCache81 = new LinkedHashMap();
    }

    /**
     * Appends the Connect Me rows. Contact us (id 2) is always added. Track request (id 7) is
     * added only for a user who is logged in or type four, and not type six. For example, a
     * logged-out type-four user gets 2 and 7, while a logged-in type-six user gets only 2. These
     * ids must match the cases in ContactItemClickHandler.
     */
    public final void addConnectMeItems(ArrayList<AdapterItem> items) {
        int CONTACT_US = 2;
        SimpleListItem simpleListItem = new SimpleListItem(CONTACT_US, getMlString(R.string.ML_CONTACT_US));
        items.add(new SimpleListItemType.Items.Entry(simpleListItem));
        if (SharedUser.isLoggedIn() || SharedUser.isUtilityTypeFour()) {
            if (!SharedUser.isUtilityTypeSix()) {
                int TRACK_REQUEST = 7;
                SimpleListItem simpleListItem2 = new SimpleListItem(TRACK_REQUEST, getMlString(R.string.ML_Track_Request));
                items.add(new SimpleListItemType.Items.Entry(simpleListItem2));
            }
        }
    }

    /**
     * Asks the meter repository for details of the given meter; the result reaches the
     * getMeterDetails observer set up in onReset. A null garvaVioViewModel makes Intrinsics throw
     * an uninitialized-property exception, so the trailing throw null is never reached.
     */
    public final void submitGarvaVioQuery(String str) {
        hideLoader();
        GarvaVioViewModel garvaVioViewModel = this.garvaVioViewModel;
        if (garvaVioViewModel != null) {
            garvaVioViewModel.getGarvaVioRepository().fetchMeterDetails(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("garvaVioViewModel");
            throw null;
        }
    }

    /**
     * Same precondition as submitGarvaVioQuery: garvaVioViewModel must already be assigned, or
     * this throws instead of returning.
     */
    public final void refreshGarvaVio() {
        hideLoader();
        GarvaVioViewModel garvaVioViewModel = this.garvaVioViewModel;
        if (garvaVioViewModel != null) {
            MeterApiClient garvaVioRepository = garvaVioViewModel.getGarvaVioRepository();
            // The list comes back through the getMeterList observer registered in onReset.
            garvaVioRepository.fetchMeterList();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("garvaVioViewModel");
        throw null;
    }

    /**
     * Rebuilds the rows, adapters and visibilities from the current login, utility type and flags.
     * A fresh adapter replaces the previous one on every call.
     */
    public final void setupContactOptions() {
        // The chat button is shown only for utility types five and six.
        if (!SharedUser.isUtilityTypeFive() && !SharedUser.isUtilityTypeSix()) {
            AppUtils.setGone((ImageView) findCachedView(R.id.fab_chat));
        } else {
            AppUtils.showView((ImageView) findCachedView(R.id.fab_chat));
        }
        // The button's image is set even while it is hidden: one drawable for type five, the other
        // for every other utility.
        if (SharedUser.isUtilityTypeFive()) {
            Drawable localDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.chatbot_img_delhi);
            ((ImageView) findCachedView(R.id.fab_chat)).setBackground(localDrawable);
        } else {
            Drawable localDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.chatbot_img_mumbai);
            ((ImageView) findCachedView(R.id.fab_chat)).setBackground(localDrawable);
        }
        SCMTextView csLabel = (SCMTextView) findCachedView(R.id.csLabel);
        if (csLabel != null) {
            csLabel.setText(getMlString(R.string.ML_CONNECTME_Span_Emailtext) + " " + getMlString(R.string.ML_Stay_Connected));
        }
        // setup list items
        ArrayList<AdapterItem> arrayList = new ArrayList<>();
        // Logged-in users also need ConnectMe.Access in the helper's current list; logged-out
        // users need only the ConnectMe flag.
        if (FeatureFlags.isEnabled("ConnectMe")) {
            if (SharedUser.isLoggedIn()) {
                String ACCESS = "ConnectMe.Access";
                if (CommonHelper.helper.isInCurrentList(ACCESS)) {
                    ContactSupportFragment contactSupportFragment = this;
                    contactSupportFragment.addConnectMeItems(arrayList);
                }
            } else {
                ContactSupportFragment contactSupportFragment = this;
                contactSupportFragment.addConnectMeItems(arrayList);
            }
        }
        // Rows appear in append order. A logged-in type-five user who is not type six, with every
        // flag on and access granted, gets ids 2, 7, 9, 10, 11, 6, 1, 12, 13, 14.
        if (SharedUser.isLoggedIn()) {
            if (SharedUser.isUtilityTypeSix() || SharedUser.isUtilityTypeFive()) {
                String SUBMIT_METER_READING = "ConnectMe.SubmitMeterReading";
                if (FeatureFlags.isEnabled(SUBMIT_METER_READING)) {
                    int SUBMIT_METER_READING_ITEM = R.string.ML_ConnectMe_dropdn_txt_SubmitMeterReading;
                    String title9 = getMlString(SUBMIT_METER_READING_ITEM);

                    int METER_READING = 9;
                    SimpleListItem simpleListItem9 = new SimpleListItem(METER_READING, title9);
                    arrayList.add(new SimpleListItemType.Items.Entry(simpleListItem9));
                }
            }
        }
        if (SharedUser.isUtilityTypeFive()) {
            String EMPLOYEE_VERIFY = "ConnectMe.EmployeeVerification";
            if (FeatureFlags.isEnabled(EMPLOYEE_VERIFY)) {
                int EMPLOYEE_VERIFY_ITEM = R.string.ML_PreLogin_EmployeeVerification;
                String title10 = getMlString(EMPLOYEE_VERIFY_ITEM);

                int EMPLOYEE_VERIFY_VALUE = 10;
                SimpleListItem simpleListItem10 = new SimpleListItem(EMPLOYEE_VERIFY_VALUE, title10);
                arrayList.add(new SimpleListItemType.Items.Entry(simpleListItem10));
            }
        }
        // The street light complaint row (id 11) is added for every type-five user with no flag
        // check, unlike the rows around it.
        if (SharedUser.isUtilityTypeFive()) {
            int COMPLAINT = R.string.ML_PreLogin_StreetLightComplaint;
            String title11 = getMlString(COMPLAINT);

            int COMPLAINT_ITEM = 11;
            SimpleListItem simpleListItem11 = new SimpleListItem(COMPLAINT_ITEM, title11);
            arrayList.add(new SimpleListItemType.Items.Entry(simpleListItem11));
        }

        // The feedback row (id 6) needs login but no particular utility type; its tap branches on
        // type five.
        if (SharedUser.isLoggedIn()) {
            String FEEDBACK = "ConnectMe.Feedback";
            if (FeatureFlags.isEnabled(FEEDBACK)) {
                int FEEDBACK_ITEM = R.string.ML_LEAVE_FEED_BACK;
                String title6 = getMlString(FEEDBACK_ITEM);

                int FEEDBACK_VALUE = 6;
                SimpleListItem simpleListItem6 = new SimpleListItem(FEEDBACK_VALUE, title6);
                arrayList.add(new SimpleListItemType.Items.Entry(simpleListItem6));
            }
        }
        String FAQ = "FAQ";
        if (FeatureFlags.isEnabled(FAQ)) {
            // The FAQ row and the type-five rows below take their titles from ResourceTexts rather
            // than getMlString.
            String title1 = ResourceTexts.getResourceText(R.string.ML_FREQUENTLY_ASKED_QUES);

            int ASKED_QUES_VALUE = 1;
            SimpleListItem simpleListItem1 = new SimpleListItem(ASKED_QUES_VALUE, title1);
            arrayList.add(new SimpleListItemType.Items.Entry(simpleListItem1));
        }
        if (SharedUser.isUtilityTypeFive()) {
            String PANVEL_TRACK = "ConnectMe.TrackNewConnection";
            if (FeatureFlags.isEnabled(PANVEL_TRACK)) {
                String title12 = ResourceTexts.getResourceText(R.string.ML_TRACK_YOUR_NEW_CONNECTION_REQUEST);

                int PANVEL_VALUE = 12;
                SimpleListItem simpleListItem12 = new SimpleListItem(PANVEL_VALUE, title12);
                arrayList.add(new SimpleListItemType.Items.Entry(simpleListItem12));
            }
        }
        if (SharedUser.isUtilityTypeFive()) {
            String PANVEL_SANRLAAP = "ConnectMe.Sanlaap";
            if (FeatureFlags.isEnabled(PANVEL_SANRLAAP)) {
                String title13 = ResourceTexts.getResourceText(R.string.ML_Sanlaap_Virtual_Hearing_For_New_Connection);

                int PANVEL_SANRLAAP_VALUE = 13;
                SimpleListItem simpleListItem13 = new SimpleListItem(PANVEL_SANRLAAP_VALUE, title13);
                arrayList.add(new SimpleListItemType.Items.Entry(simpleListItem13));
            }
        }
        if (SharedUser.isUtilityTypeFive()) {
            String PANVEL_CUSTOMER_FEEDBACK = "ConnectMe.CustomerFeedBack";
            if (FeatureFlags.isEnabled(PANVEL_CUSTOMER_FEEDBACK)) {
                int FEEDBACK_VALUE = R.string.ML_ConnectMe_dropdn_txt_Feedback6;
                String title14 = ResourceTexts.getResourceText(FEEDBACK_VALUE);

                int PANVEL_FEEDBACK_VALUE = 14;
                SimpleListItem simpleListItem14 = new SimpleListItem(PANVEL_FEEDBACK_VALUE, title14);
                arrayList.add(new SimpleListItemType.Items.Entry(simpleListItem14));
            }
        }

        // The registry maps view type key 1 to the single row type, whose click listener is a
        // handler bound to this fragment. The adapter then serves the rows built above.
        RecyclerView contactSupportList = (RecyclerView) findCachedView(R.id.rcvContactSupportList);
        ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry();
        int LIST_ITEM = 1;
        ContactItemClickHandler contactItemClickHandler = new ContactItemClickHandler(this);
        itemTypeRegistry.register(LIST_ITEM, new SimpleListItemType(contactItemClickHandler));
        ItemAdapter arrayList2 = new ItemAdapter(arrayList, itemTypeRegistry);
        contactSupportList.setAdapter(arrayList2);
        RecyclerView utilityInfoList = (RecyclerView) findCachedView(R.id.utilityInfoList);
        FragmentActivity requireActivity = ContactSupportFragment.this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The second list gets its own adapter, built from the host activity.
        utilityInfoList.setAdapter(new ContactSupportAdapter(requireActivity));


        String FACEBOOK_KEY = "ConnectMe.Facebook";
        // GONE holds 8, the same value as View.GONE; the check below compares against both.
        int GONE = 8;
        // Each of the four social rows is shown or hidden by its own flag. The null checks skip a
        // row that findCachedView cannot find.
        if ((FeatureFlags.isEnabled(FACEBOOK_KEY))) {
            RelativeLayout rlFacebook = (RelativeLayout) findCachedView(R.id.rlFacebook);
            if (rlFacebook != null) {
                AppUtils.showView(rlFacebook);
            }
        } else {
            RelativeLayout rlFacebook = (RelativeLayout) findCachedView(R.id.rlFacebook);
            if (rlFacebook != null) {
                AppUtils.setGone(rlFacebook);
            }
        }
        String TWITTER_KEY = "ConnectMe.Twitter";
        if ((FeatureFlags.isEnabled(TWITTER_KEY))) {
            RelativeLayout rlTwitter = (RelativeLayout) findCachedView(R.id.rltwitter);
            if (rlTwitter != null) {
                AppUtils.showView(rlTwitter);
            }
        } else {
            RelativeLayout rlTwitter = (RelativeLayout) findCachedView(R.id.rltwitter);
            if (rlTwitter != null) {
                AppUtils.setGone(rlTwitter);
            }
        }
        String INSTAGRAM_KEY = "ConnectMe.Instagram";
        if ((FeatureFlags.isEnabled(INSTAGRAM_KEY))) {
            RelativeLayout rlInstagram = (RelativeLayout) findCachedView(R.id.rlinstagram);
            if (rlInstagram != null) {
                AppUtils.showView(rlInstagram);
            }
        } else {
            RelativeLayout rlInstagram = (RelativeLayout) findCachedView(R.id.rlinstagram);
            if (rlInstagram != null) {
                AppUtils.setGone(rlInstagram);
            }
        }
        String YOUTUBE_KEY = "ConnectMe.YouTube";
        if (FeatureFlags.isEnabled(YOUTUBE_KEY)) {
            RelativeLayout rlYoutube = (RelativeLayout) findCachedView(R.id.rlyoutube);
            if (rlYoutube != null) {
                AppUtils.showView(rlYoutube);
            }
        } else {
            RelativeLayout rlYoutube = (RelativeLayout) findCachedView(R.id.rlyoutube);
            if (rlYoutube != null) {
                AppUtils.setGone(rlYoutube);
            }
        }
        // This runs after all four rows are updated. So the visit label is hidden only when every
        // social row ended up gone, and the early return keeps it from being shown again.
        if (((RelativeLayout) findCachedView(R.id.rlFacebook)).getVisibility() == View.GONE && ((RelativeLayout) findCachedView(R.id.rltwitter)).getVisibility() == GONE && ((RelativeLayout) findCachedView(R.id.rlinstagram)).getVisibility() == GONE && ((RelativeLayout) findCachedView(R.id.rlyoutube)).getVisibility() == GONE) {
            SCMTextView labelvisit = (SCMTextView) findCachedView(R.id.labelvisit);
            Intrinsics.checkNotNullExpressionValue(labelvisit, "labelvisit");
            AppUtils.setGone((View) labelvisit);
            return;
        }
        SCMTextView labelvisit = (SCMTextView) findCachedView(R.id.labelvisit);
        Intrinsics.checkNotNullExpressionValue(labelvisit, "labelvisit");
        AppUtils.showView(labelvisit);
    }

    /**
     * Opens the meter reading dynamic form with communication type "669" for type five and "554"
     * otherwise, carrying formFields and the submit-meter-reading title.
     */
    public final void openMeterReadingForm() {
        String BUILD_ARGUMENTS = "669";
        String COMM_TYPE = "554";
        GarvaVioActivity.GarvaVioArgsFactory localGarvaVioArgsFactory = GarvaVioActivity.Companion;
        int                     SUBMIT_METER_READING = R.string.ML_ConnectMe_dropdn_txt_SubmitMeterReading;
        Bundle args = GarvaVioActivity.GarvaVioArgsFactory.buildArguments(SharedUser.isUtilityTypeFive() ? BUILD_ARGUMENTS : COMM_TYPE, "", false, null, 0, null, 0, getMlString(SUBMIT_METER_READING), false, formFields, 380);
        ModuleNavigator localObject2 = ModuleNavigator.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        localObject2.openModule(requireContext, "DYNAMIC_FORM_CONNECT_ME", args);
    }

    @Override
    public void onRefresh() {
        // ViewModelProvider(this) scopes each view model to this fragment, so repeated calls
        // return the same instances.
        this.garvaVioViewModel = (new ViewModelProvider(this)).get(GarvaVioViewModel.class);
        this.serviceViewModel = (new ViewModelProvider(this)).get(ServiceViewModel.class);
        this.myProfileViewModel = (new ViewModelProvider(this)).get(ProfileViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Type five tracks "Connect Me" as both screen and event regardless of login. In-range
        // types pick the screen name by login state. Any other utility sends no event.
        if (SharedUser.isUtilityTypeFive()) {
            boolean IS_LOGGED_IN = SharedUser.isLoggedIn();
            String CONNECT_ME = "Connect Me";
            trackEvent(CONNECT_ME, CONNECT_ME);
        } else if (SharedUser.isUtilityTypeInRange()) {
            boolean loggedIn = SharedUser.isLoggedIn();
            String CONNECT_ME = "Connect Me";
            String SCREEN_NAME = "Pre-login Connect me";
            BasePickerFragment basePickerFragment = this;
            String screenName = loggedIn ? CONNECT_ME : SCREEN_NAME;
            basePickerFragment.trackEvent(screenName, CONNECT_ME);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Builds the rows and attaches both adapters first; the calls below then configure size,
        // layout manager, animator and scrolling on the same lists.
        setupContactOptions();
        ((RecyclerView) findCachedView(R.id.rcvContactSupportList)).setHasFixedSize(true);
        ((RecyclerView) findCachedView(R.id.rcvContactSupportList)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) findCachedView(R.id.rcvContactSupportList)).setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView) findCachedView(R.id.rcvContactSupportList)).setNestedScrollingEnabled(false);
        RecyclerView rcvContactSupportList = (RecyclerView) findCachedView(R.id.rcvContactSupportList);
        if (rcvContactSupportList != null) {
            RecyclerView rcvContactSupportList2 = (RecyclerView) findCachedView(R.id.rcvContactSupportList);
            Intrinsics.checkNotNull(rcvContactSupportList2);
            Context context = rcvContactSupportList2.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "rcvContactSupportList!!.context");
            rcvContactSupportList.addItemDecoration(new DividerDecoration(context, 0, false, false, 0.0f, 0.0f, 126));
        }
        ((RecyclerView) findCachedView(R.id.utilityInfoList)).setHasFixedSize(true);
        ((RecyclerView) findCachedView(R.id.utilityInfoList)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((ImageView) findCachedView(R.id.fab_chat)).setOnClickListener(new SupportClickListener(this, 0));
        ((RelativeLayout) findCachedView(R.id.rlFacebook)).setOnClickListener(new SocialMediaClickListener(this, 0));
        ((RelativeLayout) findCachedView(R.id.rltwitter)).setOnClickListener(new ClickDispatcher(this, 28));
        ((RelativeLayout) findCachedView(R.id.rlinstagram)).setOnClickListener(new SupportClickListener(this, 1));
        ((RelativeLayout) findCachedView(R.id.rlyoutube)).setOnClickListener(new SocialMediaClickListener(this, 1));
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {

        // Logged-in users get the account header with sync, rename and add-utility all false.
        // Everyone else gets a plain toolbar titled from the CONTACT_SUPPORT module menu entry.
        if (SharedUser.isLoggedIn()) {
            boolean syncButton = false;
            boolean renameUtility = false;
            boolean addUtility = false;
            return buildAccountHeaderDefaults(this, syncButton, renameUtility, addUtility, null, null, 29, null);
        } else {
            String title = ModuleMenu.INSTANCE.getModuleTitle("CONTACT_SUPPORT");
            boolean LOGIN = false;
            return buildToolbarHeader(this, title, null, null, LOGIN, 14, null);
        }
    }

    @Override
    public void onReset() {
        // Requires onRefresh to have assigned all three view models; a null one throws
        // NullPointerException here.
        serviceViewModel.getTopics().observe(this, new ChooserOrContactObserver(this, 0));
        garvaVioViewModel.getMeterList().observe(this, new MeterListObserver(this, 0));
        garvaVioViewModel.getMeterDetails().observe(this, new ResultObserver(this, 2));
        myProfileViewModel.getGuid().observe(this, new ChooserOrContactObserver(this, 1));
        // One MeterListObserver instance watches the loading status of both the meter and profile
        // view models, so a change in either reaches it.
        MeterListObserver meterReadingObserver = new MeterListObserver(this, 1);
        garvaVioViewModel.loadingStatus.observe(this, meterReadingObserver);
        myProfileViewModel.loadingStatus.observe(this, meterReadingObserver);
    }

    // Looks up a view of the fragment's root by id, caching found views.
    public final View findCachedView(int paramInt) {

        // The int id is boxed to an Integer key. A miss is not cached, so a later call searches
        // again. Null comes back whenever getView() returns null or the id is absent from the
        // layout.
        View view = (View) this.viewCache81.get(paramInt);
        if (view == null) {
            View localView = getView();
            if (localView == null) {
                return null;
            }
            view = localView.findViewById(paramInt);
            if (view != null) {
                this.viewCache81.put(paramInt, view);
            } else {
                return null;
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        this.viewCache81.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.contact_and_support_fragment, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views of the destroyed hierarchy so a recreated view never gets stale entries from
        // the cache.
        this.viewCache81.clear();
    }

    @Override
    public void onDefaultAddressChanged() {
        // Rebuilds the rows and visibilities with the current login and utility state.
        setupContactOptions();
    }
    
    public static final class Companion {
    }
}
