/*
 * Routes a tap on a My Account row by its item id. The two About entries record the selection on
 * the fragment, hide its loader and send a template id request through the view model's
 * repository, with a module id taken from the selected address's customer type and an API base
 * chosen by utility type. Service addresses raise an ACCOUNT_INFO event, REGISTER_FOR_ESERVICE
 * opens EServicesActivity, and any other id is sent as an event named by the id itself. Every
 * event carries the fragment's savedBundle.
 */
package app.home;

import android.content.Intent;

import app.account.UtilityAccount;
import app.accountinfo.AccountInfoViewModel;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.callbacks2.EventListener;
import app.list.ListItemId;
import app.listeners.MyAccountListItemDelegate;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.mumbai.e_services.view.EServicesActivity;
import kotlin.text.StringsKt;
import profileservice.ProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class MyAccountItemClickListener implements MyAccountListItemDelegate.MyAccountItemClickListener {
    /**
     * Fragment whose state this listener reads and updates; set once at construction.
     */
    public final MyAccountFragment this$0;

    public MyAccountItemClickListener(MyAccountFragment myAccountFragment) {
        this.this$0 = myAccountFragment;
    }

    @Override
    public final void onItemClick(ListItemId listItemId) {
        if (Intrinsics.areEqual(listItemId.itemId, "ABOUT_MY_HOME") || Intrinsics.areEqual(listItemId.itemId, "ABOUT_MY_BUSINESS")) {
            MyAccountFragment myAccountFragment = this.this$0;
            myAccountFragment.selectedItem = listItemId;
            myAccountFragment.hideLoader();
            // Requires the fragment's viewModel, which onRefresh assigns.
            AccountInfoViewModel accountInfoViewModel = this.this$0.viewModel;
            ProfileViewModel repository = accountInfoViewModel.getRepository();
            HashMap hashMap = new HashMap();
            UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
            String str;
            // A missing address and a null customer type both fall back to an empty string.
            if (selectedAddress == null || (str = selectedAddress.getCustomerType()) == null) {
                str = "";
            }
            // Customer type "1" sends ModuleID 3; anything else, including the empty fallback,
            // sends 4.
            hashMap.put("ModuleID", Integer.valueOf(Intrinsics.areEqual(str, "1") ? 3 : 4));
            String url = "https://api.utility.example/PortalAPI/AboutMyHome/GetTemplateIdBasedOnModuleId";
            // The utility checks run in order and the first match wins; each swaps only the
            // PortalAPI base for its own base and keeps the AboutMyHome path, and with no match
            // the PortalAPI address is used.
            if (SharedUser.isUtilityTypeFour()) {
                url = StringsKt.replace("https://api.utility.example/PortalAPI/AboutMyHome/GetTemplateIdBasedOnModuleId", "https://api.utility.example/PortalAPI/", "https://api.utility.example/SolarAPI/", false);
            } else if (SharedUser.isUtilityTypeSix()) {
                url = StringsKt.replace("https://api.utility.example/PortalAPI/AboutMyHome/GetTemplateIdBasedOnModuleId", "https://api.utility.example/PortalAPI/", "https://api.utility.example/DivisionOne-API/", false);
            } else if (SharedUser.isUtilityTypeFive()) {
                url = StringsKt.replace("https://api.utility.example/PortalAPI/AboutMyHome/GetTemplateIdBasedOnModuleId", "https://api.utility.example/PortalAPI/", "https://api.utility.example/DivisionTwo-API/", false);
            } else if (SharedUser.isUtilityTypeSeven()) {
                url = StringsKt.replace("https://api.utility.example/PortalAPI/AboutMyHome/GetTemplateIdBasedOnModuleId", "https://api.utility.example/PortalAPI/", "https://ev-service.example/EVAPI/", false);
            }
            ApiRequest.sendRequest(repository, url, "GET_TEMPLATE_ID_MY_HOME_TAG", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
            return;
        } else if (Intrinsics.areEqual(listItemId.itemId, "MENU_SERVICE_ADDRESSES")) {
            // Without a communication listener the tap does nothing.
            EventListener commListener = this.this$0.getCommListener();
            if (commListener != null) {
                commListener.onEvent("ACCOUNT_INFO", this.this$0.savedBundle);
            }
        } else if (Intrinsics.areEqual(listItemId.itemId, "REGISTER_FOR_ESERVICE")) {
            Intent intent = new Intent(this.this$0.getContext(), EServicesActivity.class);
            // The intent is built from the fragment's context and started from its host activity.
            this.this$0.requireActivity().startActivity(intent);
        } else {
            EventListener commListener2 = this.this$0.getCommListener();
            if (commListener2 != null) {
                commListener2.onEvent(listItemId.itemId, this.this$0.savedBundle);
            }
        }
    }
}
