/*
 * Turns one click into one of several actions, chosen by the action code given at construction,
 * and casts target and payload to the types that code expects. Code 0 passes a service address to
 * a result handler. Codes 1 and 5 react to an API response in a usage or email-alert fragment
 * according to its request tag. Code 6 builds and shows an account popup menu for a
 * serviceaccount2 adapter, and every other code submits a preference for a service account list
 * fragment. A target or payload of the wrong type for its code fails with a ClassCastException on
 * click.
 */
package app.serviceaccount;

import accountinfo.ServiceAddress;
import android.content.Context;
import android.view.View;

import com.pelnelio.tatapower.R;

import app.callback3.ResultHandler;
import app.model3.ApiResponse;
import app.usage6.CompareUsageFragment;
import app.emailsettings.EmailAlertFragment;
import app.serviceaccount2.ServiceAccountListFragment;
import app.serviceaccount2.ServiceAccountMenuListener;
import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;
import app.util2.CommonHelper;
import profile.viewmodel.ProfileViewModel;
import usage.viewmodel.UsageViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ActionClickListener2 implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    /**
     * Selects the branch in onClick. Codes without their own case, such as 2, 3 or 4, fall into
     * the default branch.
     */
    public final int action;


    public ActionClickListener2(Object target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                ResultHandler handler = (ResultHandler) target;
                ServiceAddress serviceAddress = (ServiceAddress) payload;
                // The address must be non-null, but a null handler is allowed and makes the click
                // do nothing.
                Intrinsics.checkNotNullParameter(serviceAddress, "$serviceAddress");
                if (handler != null) {
                    handler.onStarted(serviceAddress);
                }
                break;
            }

            case 1: {
                ApiResponse apiResponse = (ApiResponse) target;
                CompareUsageFragment fragment = (CompareUsageFragment) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Only the two known tags act, and a response with any other tag is ignored.
                // apiResponse itself is not null-checked, so a null target fails at this read.
                if (Intrinsics.areEqual(apiResponse.requestTag, "GET_COMPARE")) {
                    fragment.loadCompareData();
                } else if (Intrinsics.areEqual(apiResponse.requestTag, "GET_METER_TYPE")) {
                    fragment.hideLoader();
                    UsageViewModel usageViewModel = fragment.viewModel;
                    // The view model must be set before a GET_METER_TYPE response is handled.
                    // Otherwise the helper throws, and the throw after it is never reached.
                    if (usageViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    usageViewModel.fetchHasNonAmiMeter();
                }
                break;
            }

            case 5: {
                ApiResponse apiResponse = (ApiResponse) target;
                EmailAlertFragment fragment = (EmailAlertFragment) payload;
                int defaultValue = EmailAlertFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Only GET_ESERVICES_TAG hides the loader and refetches the e-service contacts,
                // and the profile view model must already be set for that to work.
                if (Intrinsics.areEqual(apiResponse.requestTag, "GET_ESERVICES_TAG")) {
                    fragment.hideLoader();
                    ProfileViewModel profileViewModel = fragment.profileViewModel;
                    if (profileViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
                        throw null;
                    }
                    profileViewModel.fetchEserviceContacts();
                }
                break;
            }

            case 6: {
                app.serviceaccount2.ServiceAccountAdapter adapter = (app.serviceaccount2.ServiceAccountAdapter) target;
                ServiceAddress serviceAddress = (ServiceAddress) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(serviceAddress, "$serviceAddress");

                Intrinsics.checkNotNullExpressionValue(view, "it");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");

                // The popup is stored on the adapter before it is filled, so adapter.menuAdapter
                // always refers to the menu that was opened last.
                HelpMenuPopup popup = adapter.menuAdapter = new HelpMenuPopup(context, view);

                // Worked example: an account already enrolled in paperless, with the edit-email
                // feature absent from the current list, gets two items. These are the nickname
                // item with id 1 and the WhatsApp item whose id is the adapter's accountTypeKey.
                ArrayList<MenuItem2> menuList = new ArrayList<>();
                CommonHelper.Utils utils = CommonHelper.Companion;
                String editNickName = utils.getString2(R.string.ML_Edit_Nick_Name);
                menuList.add(new MenuItem2("1", editNickName, null, 8));

                if (utils.isInCurrentList("MyAccount.EditEmail")) {
                    String editEmail = utils.getString2(R.string.ML_MyAccount_Edit_EmailID);
                    menuList.add(new MenuItem2("6", editEmail, null, 8));
                }

                if (!serviceAddress.paperlessEnrolled) {
                    String paperless = utils.getString2(R.string.ML_Enroll_in_Paperless);
                    menuList.add(new MenuItem2("2", paperless, null, 8));
                }

                // The WhatsApp item takes its id from the adapter rather than from a fixed string,
                // so that id changes with accountTypeKey.
                String typeId = adapter.accountTypeKey;
                String whatsapp = utils.getString2(R.string.ML_HeaderMenu_Whatsapp_Preference);
                menuList.add(new MenuItem2(typeId, whatsapp, null, 8));

                popup.setItems(menuList);

                // The listener is attached after the items are set and before show, so choices
                // from the shown menu reach ServiceAccountMenuListener together with this address.
                HelpMenuPopup menuPopup = adapter.menuAdapter;
                if (menuPopup != null) {
                    menuPopup.listener = new ServiceAccountMenuListener(adapter, serviceAddress);
                }

                if (menuPopup != null) {
                    menuPopup.show(8388613);
                }
                break;
            }

            default: {
                ServiceAccountListFragment fragment = (ServiceAccountListFragment) target;
                ServiceAddress serviceAddress = (ServiceAddress) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(serviceAddress, "$serviceAddress");

                // Submits the preference with the flag set to true and the clicked account's id.
                ServiceAccountListFragment.submitPreference(fragment, true, serviceAddress.accountId);

                break;
            }
        }
    }


}
