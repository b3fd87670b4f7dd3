/*
 * Turns a tap on a contact-support list row into navigation, choosing the action by the row's
 * numeric id. Each id does one of three things: it opens a screen (an activity intent, a dynamic
 * form through ModuleNavigator, or an in-app browser), it hands an event bundle to the fragment's
 * communication listener, or it asks one of the fragment's view models to fetch data that the
 * fragment's observers then handle. The handler keeps no state of its own and reaches everything
 * through the ContactSupportFragment it was built with. The ids here must therefore match the ones
 * that fragment assigns when it builds the list.
 */
package app.contactsupport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.scm.module.browser.view.SCMBrowserForFileUploadActivity;
import com.pelnelio.scm.module.common.view.CommonActivity;
import com.pelnelio.scm.module.services.view.ServiceActivity;
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity;
import com.pelnelio.tatapower.R;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.util2.AppUtils;
import app.util2.ModuleNavigator;
import app.base2.BasePickerFragment;
import app.callbacks2.EventListener;
import app.address.UtilityQuery;
import app.account.AppConfig;
import app.model.SimpleListItem;
import app.listitem.SimpleListItemType;
import kotlin.jvm.internal.Intrinsics;
import logging.ErrorLogger;

public final class ContactItemClickHandler implements SimpleListItemType.ClickListener{
    /**
     * This is the owning fragment, used for context, string lookup, analytics, the listener and
     * its view models. Ids 2 and 9 dereference its view model fields, so onRefresh must have
     * assigned them before those rows are tapped.
     */
    public final ContactSupportFragment fragment;
    public ContactItemClickHandler(ContactSupportFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(SimpleListItem simpleListItem) {
        // Ids with no case of their own fall to the default branch, which opens the selected
        // utility's company page.
        switch (simpleListItem.id) {
            case 1: {
                // Module and submodule ids are both the string "8" and go with the "FAQ" screen
                // key to CommonActivity's intent factory.
                Bundle bundle = new Bundle();
                bundle.putString("MODULE_ID", "8");
                bundle.putString("SUBMODULE_ID", "8");
                CommonActivity.IntentFactory      companion    = CommonActivity.FACTORY;
                FragmentActivity requireActivity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Intent intent = companion.createIntent(requireActivity, "FAQ", bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
                BasePickerFragment fragmentAction = this.fragment;
                boolean    loggedIn       = SharedUser.isLoggedIn();
                String                            SOURCE_NAME    = "Login";
                // The analytics category depends on login state: "Common" when logged in, "Login"
                // otherwise. The action is always "FAQ".
                fragmentAction.trackEvent(loggedIn ? "Common" : SOURCE_NAME, "FAQ");
                break;
            }
            case 2: {
                // There are three outcomes. A logged-in type-six user asks the profile view model
                // for the GUID, and a logged-out type-six user gets the upload-capable browser on
                // the fixed contact page. Every other utility fetches service topics with "0".
                // Both fetches report back through observers registered in the fragment's onReset.
                if (SharedUser.isUtilityTypeSix()) {
                    if (SharedUser.isLoggedIn()) {
                        this.fragment.hideLoader();
                        this.fragment.myProfileViewModel.fetchSolarGuid();
                    } else {
                        SCMBrowserForFileUploadActivity.SCMBrowserForFileUploadLauncher companion = SCMBrowserForFileUploadActivity.launcher;
                        Context requireContext = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        SCMBrowserForFileUploadActivity.SCMBrowserForFileUploadLauncher.launch(requireContext, "https://customerportal.utility-portal.example/portal/contact-us-connect-me_template.aspx", this.fragment.getMlString(R.string.ML_CONTACT_US), false, false, 496);
                    }
                } else {
                    this.fragment.hideLoader();
                    this.fragment.serviceViewModel.fetchTopics("0");
                }
                break;
            }
            case 6: {
                // Type-five utilities get a dynamic form built with communication type "254" and
                // the feedback title. All others send a "FEEDBACK" event carrying module id 5 and
                // the user id.
                if (SharedUser.isUtilityTypeFive()) {
                    GarvaVioActivity.GarvaVioArgsFactory  companion = GarvaVioActivity.Companion;
                    String COMM_TYPE = "254";
                    Bundle arguments2 = companion.buildArguments(COMM_TYPE, "", false, null, 0, null, 0, this.fragment.getMlString(R.string.ML_ConnectMe_dropdn_txt_Feedback6), false, null, 1404);
                    ModuleNavigator localModuleNavigator2 = ModuleNavigator.INSTANCE;
                    Context requireContext2 = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    localModuleNavigator2.openModule(requireContext2, "DYNAMIC_FORM_CONNECT_ME", arguments2);
                } else {
                    Bundle bundle1 = new Bundle();
                    int MODULE_ID = 5;
                    bundle1.putInt("com.pelnelio.scm.KEY_MODULE_ID", MODULE_ID);
                    String userId = null;
                    String USER_ID = "com.pelnelio.scm.USER_ID";
                    // With no login data, userId stays null. It is passed through
                    // AppUtils.toSafeString before going into the bundle.
                    app.maintenance.UserProfile profileDao = SharedUser.getLoginData();
                    if (profileDao != null) {
                        userId = profileDao.userId;
                    }
                    bundle1.putString(USER_ID, AppUtils.toSafeString(userId));
                    BasePickerFragment picker = this.fragment;
                    String feedbackActivity = "FEEDBACK";
                    EventListener listener = picker.getCommListener();
                    // With no listener attached, the tap does nothing and raises no error.
                    if (listener != null) {
                        listener.onEvent(feedbackActivity, bundle1);
                    }
                }
                break;
            }
            case 7: {
                BasePickerFragment basePickerFragment = this.fragment;
                String track = "TRACK_SERVICE_REQUEST";
                EventListener listener = basePickerFragment.getCommListener();
                // Track (id 7) and saved (id 8) requests differ only in the event name. Both send
                // fresh ServiceActivity arguments and are dropped when no listener is attached.
                if (listener != null) {
                    ServiceActivity.ServiceArguments companion = ServiceActivity.ARGUMENTS;
                    listener.onEvent(track, companion.createArguments());

                }
                break;
            }
            case 8: {
                BasePickerFragment basePickerFragment2 = this.fragment;
                String saved = "SAVED_SERVICE_REQUEST";
                EventListener listener = basePickerFragment2.getCommListener();
                if (listener != null) {
                    ServiceActivity.ServiceArguments companion = ServiceActivity.ARGUMENTS;
                    listener.onEvent(saved, companion.createArguments());

                }
                break;
            }
            case 9: {
                // Type six refreshes the meter list through the fragment, which throws if
                // garvaVioViewModel has not been assigned. Other utilities open the meter reading
                // form directly.
                if (SharedUser.isUtilityTypeSix()) {
                    this.fragment.refreshGarvaVio();
                } else {
                    this.fragment.openMeterReadingForm();
                }
                break;
            }
            case 10: {
                GarvaVioActivity.GarvaVioArgsFactory  companion = GarvaVioActivity.Companion;
                // This is the employee verification form with communication type "670". Id 11
                // below is the same call with "672" and the street light complaint title.
                Bundle arguments = companion.buildArguments("670", "", false, null, 0, null, 0, this.fragment.getMlString(R.string.ML_PreLogin_EmployeeVerification), false, null, 1404);
                ModuleNavigator localModuleNavigator = ModuleNavigator.INSTANCE;
                Context requireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                localModuleNavigator.openModule(requireContext, "DYNAMIC_FORM_CONNECT_ME", arguments);
                break;
            }
            case 11: {
                GarvaVioActivity.GarvaVioArgsFactory  companion = GarvaVioActivity.Companion;
                Bundle arguments = companion.buildArguments("672", "",
                        false, null, 0, null, 0, this.fragment.getMlString(R.string.ML_PreLogin_StreetLightComplaint), false, null, 1404);
                ModuleNavigator localModuleNavigator = ModuleNavigator.INSTANCE;
                Context requireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                localModuleNavigator.openModule(requireContext, "DYNAMIC_FORM_CONNECT_ME", arguments);
                break;
            }
            case 12: {
                SCMBrowserActivity.SCMBrowserLauncher companion = SCMBrowserActivity.launcher;
                FragmentActivity requireActivity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Ids 12, 13 and 14 each open one fixed page in the in-app browser, titled with
                // the row's own text.
                SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity,
                        "https://www.distribution-portal.example/customer/complaint/view-current-status-Request.aspx",
                        simpleListItem.text, false, false, false, null, null, null, 1016);
                break;
            }
            case 13: {
                SCMBrowserActivity.SCMBrowserLauncher companion = SCMBrowserActivity.launcher;
                FragmentActivity requireActivity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity,
                        "https://www.distribution-portal.example/bookappointment/appointment/bookappointment.aspx",
                        simpleListItem.text, false, false, false, null, null, null, 1016);
                break;
            }
            case 14: {
                SCMBrowserActivity.SCMBrowserLauncher companion = SCMBrowserActivity.launcher;
                FragmentActivity requireActivity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity,
                        "https://www.distribution-portal.example/customer/aka/writetous.aspx",
                        simpleListItem.text, false, false, false, null, null, null, 1016);
                break;
            }
            default: {
                // Reads the selected utility's configuration on a one-off background thread, then
                // blocks the calling thread until the result arrives.
                int selectedUtilityId = SharedUser.getSelectedUtilityId();
                UtilityQuery query = new UtilityQuery(selectedUtilityId, 1);
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                Future future = executorService.submit(query);
                // shutdown does not cancel the submitted query; it only refuses new work, so the
                // thread ends once the query finishes.
                executorService.shutdown();

                Object result = null;
                try {
                    // get() waits for the query. If the wait is interrupted or the query fails,
                    // the error is logged, result stays null, and the code below carries on.
                    result = future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e2) {
                    ErrorLogger.log(e2);
                }
                AppConfig appConfig = (AppConfig) result;
                String URL = "";
                // A null config or null company URL leaves URL as the empty string, which is still
                // handed to the browser. For example, a query that throws gives result null, then
                // companyUrl null, then URL "".
                String companyUrl = appConfig != null ? appConfig.getCompanyUrl() : null;
                if (companyUrl != null) {
                    URL = companyUrl;
                }

                SCMBrowserActivity.SCMBrowserLauncher browserLauncher = SCMBrowserActivity.launcher;
                FragmentActivity activity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                SCMBrowserActivity.SCMBrowserLauncher.launch(activity, URL, simpleListItem.text, false, false, false, null, null, null, 1016);
                break;
            }
        }
    }
}
