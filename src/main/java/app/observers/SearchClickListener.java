/*
 * Handles clicks on TrackRequestFragment's search controls, with behaviour chosen by the mode
 * given at construction. Mode 0 checks the entered request id. A logged-in user then posts a
 * CHECK_IF_SAVED_FORM_EXIST request, while a pre-login user asks ServiceViewModel for the saved
 * template directly. Any other mode calls setupSearchButton, which is how the alert shown by
 * ResultObserver mode 0 hands control back.
 */
package app.observers;

import android.text.TextUtils;
import android.view.View;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.tatapower.R;

import java.util.HashMap;

import app.api2.ApiRequest;
import app.data.ServiceDataClient;
import app.listeners.ClickDispatcher;
import app.service.ServiceViewModel;
import app.util2.CommonHelper;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final TrackRequestFragment owner;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                TrackRequestFragment fragment = owner;
                // An empty search field stops here with a blank-request-id alert. The text is read
                // through String.valueOf, so a null Editable becomes the string "null" and is not
                // treated as empty.
                if (TextUtils.isEmpty(String.valueOf(((SCMEditText) fragment._$_findCachedViewById(R.id.edtSearch)).getText()))) {
                    ScmAlertDialog.Companion.show$default(ScmAlertDialog.companion, fragment.getMlString(R.string.ML_BlankRequestID), fragment.requireActivity(), null, fragment.getMlString(R.string.ML_Others_Span_OK), new ClickDispatcher(fragment, 18), null, null, null, null, 0, 0, 0, 0, 0, 262092);
                    return;
                } else if (!SharedUser.isPreLogin()) {
                    fragment.hideLoader();
                    ServiceViewModel serviceViewModel = fragment.serviceViewModel;
                    if (serviceViewModel != null) {
                        String requestTypeId = String.valueOf(fragment.callFor);
                        String saveId = String.valueOf(((SCMEditText) fragment._$_findCachedViewById(R.id.edtSearch)).getText());
                        ServiceDataClient dataClient = serviceViewModel.getServiceApi();
                        HashMap<String, Object> params = new HashMap<>();
                        CommonHelper.Utils commonHelper = CommonHelper.companion;
                        params.put("LanguageCode", commonHelper.getLanguageCode());
                        params.put("isPreLogin", SharedUser.isPreLogin());
                        params.put("EncSaveID", saveId);
                        params.put("AccountNumber", "0");
                        params.put("RequestTypeId", requestTypeId);
                        params.put("SaveID", saveId);
                        params.put("UserID", "0");
                        params.put("UtilityAccountNumber", "0");
                        params.put("GroupId", 0);
                        // For utility type four the endpoint goes through resolveUrl; otherwise
                        // the literal address is used.
                        ApiRequest.sendRequest(dataClient,
                                SharedUser.isUtilityTypeFour()
                                        ? commonHelper.resolveUrl("https://service-portal.example/PortalAPI/Service/CheckIfSavedFormExist")
                                        : "https://service-portal.example/PortalAPI/Service/CheckIfSavedFormExist",
                                "CHECK_IF_SAVED_FORM_EXIST", params, null, null, false, false, 0, null, false, null,
                                false, 4088, null);
                        return;
                    } else {
                        // serviceViewModel must be assigned before the click; otherwise this
                        // throws the uninitialized-property exception.
                        Intrinsics.throwUninitializedPropertyAccessException("serviceViewModel");
                        throw null;
                    }
                } else {
                    // Pre-login users skip the existence check and request the saved template for
                    // callFor and the entered text.
                    fragment.hideLoader();
                    ServiceViewModel serviceViewModel2 = fragment.serviceViewModel;
                    if (serviceViewModel2 != null) {
                        serviceViewModel2.fetchSavedTemplate(String.valueOf(fragment.callFor), String.valueOf(((SCMEditText) fragment._$_findCachedViewById(R.id.edtSearch)).getText()));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("serviceViewModel");
                        throw null;
                    }
                }
            }
            default: {
                TrackRequestFragment fragment2 = owner;
                fragment2.setupSearchButton();
                return;
            }
        }
    }
    
    public SearchClickListener(TrackRequestFragment lineSearchFragment, int n) {
        mode = n;
        owner = lineSearchFragment;
    }

}
