/*
 * Runs one deferred action chosen by an integer kind, casting the untyped target and payload to
 * the types that branch expects. Most branches touch views or fragments: they set an elevation,
 * start a place search, attach a text watcher, or match a chat workflow key. The two filtering
 * branches narrow saved or tracked requests by transaction id and hand the result to a
 * TaskDispatcher on the activity's UI thread. Every other kind passes its target and payload to
 * HyperServices.f.
 */
package app.camera.capture;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;


import com.google.android.material.appbar.AppBarLayout;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.module.chat.view.ChatActivity;
import com.pelnelio.scm.module.services.model.TrackRequestResponse;
import com.pelnelio.scm.module.services.model.TrackResponseList;

import in.dortarix.services.HyperServices;

import java.util.ArrayList;
import java.util.List;

import checks.NullChecks;
import app.evcharging.TripPlannerFragment2;
import app.location3.PreferredLocationDialog;
import app.redirect.RedirectionRequest;
import support.SavedRequest;
import app.base2.ToolbarViews;
import app.observers.TrackRequestFragment;
import app.observers.TrackRequestFragment2;
import bindings.ChartSummaryBinding;

/*
 * Runs one of several deferred actions, selected by kind, on the given target and payload.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects which branch of run() executes (13, 16 to 18, 20, 21); any other value falls to the
     * default branch, so target and payload must match the types that branch casts to.
     */
    public final int kind;
    /**
     * Cast per branch to the view, fragment or query that branch needs; a value of the wrong type
     * makes run() throw ClassCastException.
     */
    public final Object target;
    public final Object payload;

    @Override public final void run() {
        switch (kind) {
            case 13: {
                AppBarLayout activityBinding = (AppBarLayout) target;
                ToolbarViews.ToolbarConfig toolbarData = (ToolbarViews.ToolbarConfig) payload;
                NullChecks.checkParameter(toolbarData, "$toolbarData");
                // The config's bottom margin value is reused as the app bar's elevation.
                float f = toolbarData.marginBottom;
                androidx.core.view.ViewCompat.setElevation(activityBinding, f);
                break;
            }
            case 16: {
                TripPlannerFragment2 tripPlannerFragment2 = (TripPlannerFragment2) target;
                Editable editable = (Editable) payload;
                // Only the fragment is null-checked; a null Editable payload would fail at
                // toString() below.
                NullChecks.checkParameter(tripPlannerFragment2, "this$0");
                // The debounced place search of the typed destination, near the start point once
                // it is known.
                com.google.android.gms.maps.model.LatLng near = tripPlannerFragment2.sourceLatLng;
                // Until sourceLatLng has been set, both coordinates fall back to 0.0.
                tripPlannerFragment2.getViewModel().searchPlaces(editable.toString(), near != null ? near.latitude : 0.0,
                        near != null ? near.longitude : 0.0, false);
                break;
            }
            case 17: {
                ChartSummaryBinding this_with = (ChartSummaryBinding) target;
                PreferredLocationDialog this$0 = (PreferredLocationDialog) payload;
                NullChecks.checkParameter(this_with, "$this_with");
                NullChecks.checkParameter(this$0, "this$0");
                SCMEditText scmEditText = this_with.edtSearch;
                PreferredLocationDialog.Companion companion = PreferredLocationDialog.Companion;
                // Attaches the dialog's own text watcher to the binding's search field, so edits
                // there reach the dialog.
                scmEditText.addTextChangedListener(this$0.getTextWatcher());
                break;
            }
            case 18: {
                ChatActivity chatActivity = (ChatActivity) target;
                RedirectionRequest redirectionRequest = (RedirectionRequest) payload;
                NullChecks.checkParameter(chatActivity, "this$0");
                NullChecks.checkParameter(redirectionRequest, "$redirectionRequest");
                int i = ChatActivity.DEFAULT_FLAG;
                // The workflow key must be non-null, because its hashCode() is taken next.
                String string = redirectionRequest.workflow;
                String workflowName;
                // Switching on the key's hash picks a display name for the known workflows. A key
                // whose hash matches none of the listed cases returns from run() at once.
                switch (string.hashCode()) {
                    case -797929246:
                        workflowName = "Update Login Email Address";
                        break;
                    case -391879357:
                        workflowName = "Payment Plan";
                        break;
                    case 15238676:
                        workflowName = "Get a copy of my bill";
                        break;
                    case 82021761:
                        workflowName = "Usage";
                        break;
                    case 436758792:
                        workflowName = "Electric Outage (only for NIPSCO)/Electric Emergency (only for NIPSCO)/Gas Outage NIPSCO (only for NIPSCO)";
                        break;
                    case 465010948:
                        workflowName = "Paperless Billing Enrollment";
                        break;
                    case 870801723:
                        workflowName = "Report A Payment";
                        break;
                    case 1018323033:
                        workflowName = "AutoPay";
                        break;
                    case 1632046057:
                        workflowName = "I want to Start, Stop or Transfer Service";
                        break;
                    case 1777160210:
                        workflowName = "Update Password";
                        break;
                    default:
                        return;
                }
                string.equals(workflowName);
                break;
            }
            case 20: {
                CharSequence charSequence = (CharSequence) target;
                TrackRequestFragment trackRequestFragment = (TrackRequestFragment) payload;
                NullChecks.checkParameter(trackRequestFragment, "this$0");
                // The filtered list is held in an ObjectRef so that the same holder can be given
                // to the UI-thread dispatcher once it is filled.
                kotlin.jvm.internal.Ref.ObjectRef<List<SavedRequest>> objectRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
                objectRef.element = new ArrayList<>();
                // TextUtils.isEmpty treats both null and a zero-length query as empty. In that
                // case the result is the fragment's items list itself, not a filtered copy.
                if (TextUtils.isEmpty(charSequence)) {
                    objectRef.element = trackRequestFragment.items;
                } else {
                    Iterable<SavedRequest> modelsList = trackRequestFragment.items;

                    for(SavedRequest savedRequest: modelsList){
                        String transactionId = savedRequest.getTransactionId();
                        NullChecks.checkNotNull(charSequence);
                        // The match is a case-sensitive substring test on the transaction id. For
                        // example, the query "12" keeps "A123" but drops "A213".
                        if (kotlin.text.StringsKt.contains(transactionId, charSequence, false))
                        {
                            objectRef.element.add(savedRequest);
                        }
                    }
                }
                // getActivity() returns null when the fragment is not attached, and the filtered
                // list is then simply dropped.
                Activity activity = trackRequestFragment.getActivity();
                if (activity != null) {
                    // Kind 25 selects the dispatcher's branch for this fragment's list.
                    activity.runOnUiThread(new TaskDispatcher(objectRef, trackRequestFragment, 25));
                }

                break;
            }
            case 21: {
                CharSequence charSequence = (CharSequence) target;
                TrackRequestFragment2 trackRequestFragment2 = (TrackRequestFragment2) payload;
                NullChecks.checkParameter(trackRequestFragment2, "this$0");
                kotlin.jvm.internal.Ref.ObjectRef<List<TrackResponseList>> objectRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
                objectRef.element = new ArrayList<>();
                if (TextUtils.isEmpty(charSequence)) {
                    TrackRequestResponse trackRequestResponse = trackRequestFragment2.trackResponse;
                    // A trackResponse that was never set makes throwUninitialized throw with the
                    // name "arrayList". The throw null after it keeps this path from falling
                    // through.
                    if(trackRequestResponse==null){
                        NullChecks.throwUninitialized("arrayList");
                        throw null;
                    }

                    List<TrackResponseList> dataList = trackRequestResponse.getData();
                    boolean isAvailable;

                    // When the response carries no data list, the result is a fresh empty list
                    // rather than null.
                    if(dataList!=null){
                        isAvailable= true;
                    }else {
                        isAvailable = false;
                    }

                    if(isAvailable){
                        objectRef.element = dataList;
                    } else {
                        objectRef.element = new ArrayList<>();
                    }
                } else {
                    TrackRequestResponse trackRequestResponse = trackRequestFragment2.trackResponse;
                    if(trackRequestResponse==null){
                        NullChecks.throwUninitialized("arrayList");
                        throw null;
                    }

                    Iterable<TrackResponseList> dataList = trackRequestResponse.getData();

                    // Null data leaves the result empty, and entries whose transaction id is null
                    // are never matched.
                    if(dataList!=null){
                        for(TrackResponseList trackResponseList: dataList){
                            String transactionId1 = trackResponseList.getTrasactionID();
                            boolean isContainsValue;

                            if(transactionId1!=null){
                                NullChecks.checkNotNull(charSequence);
                                // Uses the same case-sensitive substring rule as kind 20, applied
                                // here to the response's transaction ids.
                                isContainsValue = kotlin.text.StringsKt.contains(transactionId1,charSequence,false);
                            } else{
                                isContainsValue = false;
                            }
                            if(isContainsValue){
                                objectRef.element.add(trackResponseList);
                            }
                        }
                    }
                }

                Activity activity = trackRequestFragment2.getActivity();
                if (activity != null) {
                    // Kind 27 selects the dispatcher's branch for the tracked-response list of
                    // this second fragment.
                    activity.runOnUiThread(new TaskDispatcher(objectRef, trackRequestFragment2, 27));
                }
                break;
            }
            default: {
                // For every unlisted kind, the target must be a HyperServices and the payload a
                // Throwable, or the casts throw.
                HyperServices.f((HyperServices) target, (Throwable) payload);
                break;
            }
        }
    }

    /**
     * The parameter order (target, payload, kind) differs from the field order, so callers must
     * pass the kind last.
     */
    public TaskRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
