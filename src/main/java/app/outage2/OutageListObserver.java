/*
 * Reacts to LiveData results for the outage screen, with the constructor's kind picking the
 * branch. Kind 0 receives the user's meters and either sends a JSON request for their planned
 * outages or, when there are none, shows a no-planned-outages alert. Any other kind receives a
 * planned-outage list, copies it into the static OutageFragment.plannedOutages and passes the
 * selected tab to the list fragment's marker listener. The owner's outageViewModel must be
 * initialized before kind 0 runs with a non-empty list.
 */
package app.outage2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.outage.OutageApi;
import app.outage3.OutageMeter;
import app.util2.DateUtils;
import io.OutageViewModel;
import outage.map.MapListener;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OutageListObserver implements Observer {
    public final OutageFragment owner;
    public final int kind;

    public OutageListObserver(final OutageFragment outageFragment, final int kind) {
        this.kind = kind;
        this.owner = outageFragment;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final OutageFragment outageFragment = this.owner;
                final ArrayList<OutageMeter> list = (ArrayList<OutageMeter>) o;
                final OutageFragment.Companion companion = OutageFragment.Companion;
                Intrinsics.checkNotNullParameter(outageFragment, "this$0");
                outageFragment.hideLoader();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                if (!list.isEmpty()) {
                    // The loader hidden above is shown again because a network request follows.
                    outageFragment.showLoader();
                    final OutageViewModel viewModel = outageFragment.outageViewModel;
                    if (viewModel != null) {
                        // Each meter becomes an object holding its four identifying fields, added
                        // in list order.
                        final JSONArray jsonArray = new JSONArray();
                        final Iterator<OutageMeter> iterator = list.iterator();
                        try {
                            while (iterator.hasNext()) {
                                final OutageMeter outageMeter = iterator.next();
                                final JSONObject obj = new JSONObject();
                                obj.put("sap_id", (Object) outageMeter.getSapId());
                                obj.put("meter_cabin_no", (Object) outageMeter.getMeterCabinNo());
                                obj.put("meter_sr_no", (Object) outageMeter.getMeterSrNo());
                                obj.put("customerno", (Object) outageMeter.getCustomerNo());
                                jsonArray.put((Object) obj);
                            }
                        } catch (JSONException e) {
                            // JSONException is passed on unchecked
                            throw sneakyThrow(e);
                        }
                        final OutageApi apiService = viewModel.getApiService();
                        Objects.requireNonNull(apiService);
                        final HashMap hashMap = new HashMap<>();
                        hashMap.put("meters_outage ", jsonArray);
                        // Today's date formatted as yyyy-MM-dd is sent as the start date.
                        hashMap.put("startDate  ", DateUtils.Companion.formatDate(new Date(), "yyyy-MM-dd"));
                        // The utility-type checks run in order, and the first true one swaps the
                        // base path for another service's path; when none is true, the default
                        // path is used.
                        String s = "https://portal-api.example/PortalAPI/Outage/Outage_PlannedOutageMeterNumberMain";
                        final SharedUser sharedUser = SharedUser.INSTANCE;
                        if (SharedUser.isUtilityTypeFour()) {
                            s = StringsKt.replace("https://portal-api.example/PortalAPI/Outage/Outage_PlannedOutageMeterNumberMain", "https://portal-api.example/PortalAPI/", "https://portal-api.example/SolarAPI/", false);
                        }
                        else if (SharedUser.isUtilityTypeSix()) {
                            s = StringsKt.replace("https://portal-api.example/PortalAPI/Outage/Outage_PlannedOutageMeterNumberMain", "https://portal-api.example/PortalAPI/", "https://portal-api.example/RegionC-API/", false);
                        }
                        else if (SharedUser.isUtilityTypeFive()) {
                            s = StringsKt.replace("https://portal-api.example/PortalAPI/Outage/Outage_PlannedOutageMeterNumberMain", "https://portal-api.example/PortalAPI/", "https://portal-api.example/RegionD-API/", false);
                        }
                        else if (SharedUser.isUtilityTypeSeven()) {
                            s = StringsKt.replace("https://portal-api.example/PortalAPI/Outage/Outage_PlannedOutageMeterNumberMain", "https://portal-api.example/PortalAPI/", "https://ev-service.example/EVAPI/", false);
                        }
                        ApiRequest.sendRequest(apiService, s, "GET_OUTAGE_LIST_BY_CUSTOMER_ID", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
                    }
                    else {
                        // Reached when outageViewModel was never set: the helper throws, and the
                        // throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("outageViewModel");
                        throw null;
                    }
                }
                else if (outageFragment.getActivity() != null) {
                    final ScmAlertDialog.Companion dialogHelper = ScmAlertDialog.Companion;
                    final String mlString = outageFragment.getMlString(R.string.ML_Outages_ErrMsg_NoPlannedOutages);
                    final FragmentActivity requireActivity = outageFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    ScmAlertDialog.Companion.showAlert(dialogHelper, mlString, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                }
                return;
            }
            default: {
                final OutageFragment outageFragment2 = this.owner;
                final ArrayList list2 = (ArrayList) o;
                final OutageFragment.Companion companion2 = OutageFragment.Companion;
                Intrinsics.checkNotNullParameter(outageFragment2, "this$0");
                outageFragment2.hideLoader();
                // The shared static list is replaced rather than merged, so it holds only the
                // latest result; a null list would make addAll throw.
                OutageFragment.plannedOutages.clear();
                OutageFragment.plannedOutages.addAll(list2);
                // The list fragment is cast to MapListener, so whatever getListFragment returns
                // must implement it. With no list fragment, the branch ends after storing the
                // list.
                final BasePickerFragment listFragment = outageFragment2.getListFragment();
                if (listFragment != null) {
                    ((MapListener) listFragment).setMarkerListener(outageFragment2.selectedTab);
                    return;
                }
            }
        }
    }

    /**
     * Throws any Throwable without declaring it, because the unchecked cast to T lets a checked
     * exception pass as unchecked. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e); nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
