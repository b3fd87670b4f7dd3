/*
 * Reacts to the survey fragment's LiveData, choosing its branch from the type fixed at
 * construction. For a question list it dismisses the shared dialog and stores the list on the
 * fragment. It then wraps each question as an adapter item, sets up the question RecyclerView and
 * installs an adapter whose delegate passes answers to an AnswerCollector, and calls
 * loadSavedSurvey once the list exists. For an API response it dismisses the dialog and picks
 * retry, reconnect, session-expired or failure handling from the response code.
 */
package app.demandresponse;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.model2.ResourceTexts;
import decoration.SpacingDecoration;
import app.clicks2.ClickListener;
import app.clicks2.SurveyQuestionDelegate;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;
import app.model3.ApiResponse;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.billing.model.UsageDetail;
import app.billing.model.QuestionList2;

import java.util.ArrayList;

public final class ChangeObserver implements Observer {
    // 0 observes the survey questions, anything else the API response
    public final int type;
    public final SurveyQuestionFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                {
                    SurveyQuestionFragment fragment = owner;
                    // The cast assumes that type 0 observers are only attached to a source
                    // emitting QuestionList2; any other payload throws ClassCastException.
                    QuestionList2 it = (QuestionList2) obj;
                    int initialIndex = SurveyQuestionFragment.COMPANION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.dismissSharedDialog();
                    fragment.surveyData = it;
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    ArrayList<AdapterItem> items = new ArrayList<>();
                    // The assignment inside the loop header stores the question list on the
                    // fragment as savedItems and iterates that same list, giving one ModuleData
                    // per question in source order.
                    for (Object question : fragment.savedItems = it.questions) {
                        items.add(new SurveyQuestionDelegate.MyAdapterDelegateModule.ModuleData((UsageDetail) question));
                    }

                    // Nested scrolling is turned off and fixed size declared before the adapter is
                    // attached.
                    RecyclerView recyclerView = (RecyclerView) fragment.findViewCached(R.id.rcSurveyQuestion);
                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                    ((RecyclerView) fragment.findViewCached(R.id.rcSurveyQuestion)).setNestedScrollingEnabled(false);
                    ((RecyclerView) fragment.findViewCached(R.id.rcSurveyQuestion)).setItemAnimator(new DefaultItemAnimator());
                    ((RecyclerView) fragment.findViewCached(R.id.rcSurveyQuestion)).setHasFixedSize(true);
                    RecyclerView decoratedView = (RecyclerView) fragment.findViewCached(R.id.rcSurveyQuestion);
                    // The margin_16dp dimension is read in pixels and cast to int, dropping any
                    // fraction; for example 42.5 becomes 42.
                    int spacing = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_16dp);
                    decoratedView.addItemDecoration(new SpacingDecoration(spacing, 1));
                    RecyclerView recyclerView_ = (RecyclerView) fragment.findViewCached(R.id.rcSurveyQuestion);
                    ItemTypeRegistry registry = new ItemTypeRegistry<>();
                    AnswerCollector answerCollector = new AnswerCollector(fragment);
                    // The delegate is registered under key 1 and given the AnswerCollector as its
                    // Callback, so answers it reports end up in the fragment's items list, one per
                    // question id.
                    registry.register(1, new SurveyQuestionDelegate(answerCollector));
                    recyclerView_.setAdapter(new ItemAdapter(items, registry));
                    // Called last, once surveyData, savedItems and the adapter are all in place.
                    fragment.loadSavedSurvey();
                    return;
                }

            default:
                {
                    SurveyQuestionFragment fragment = owner;
                    // Any type other than 0 lands here, so such observers must be attached to a
                    // source emitting ApiResponse.
                    ApiResponse response = (ApiResponse) obj;
                    int initialIndex = SurveyQuestionFragment.COMPANION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.dismissSharedDialog();
                    int code = response.code;
                    // Codes 102 and 103 show a snackbar with a Retry action, and 105 opens the
                    // no-connection dialog. Code 401 shows the session-expired dialog, and every
                    // other code opens a failure screen carrying the response message.
                    if (code != 102 && code != 103) {
                        if (code != 105) {
                            if (code != 401) {
                                // The failure screen's arguments are the failure icon text, the
                                // failure colour with its display turned on, the localized failure
                                // label and the server message, all packed into a Bundle.
                                SuccessArgsBuilder builder = new SuccessArgsBuilder();
                                builder.statusIconCode = ResourceTexts.getResourceText(R.string.scm_failure);
                                builder.statusColor = fragment.requireContext().getColor(R.color.scm_failure_color);
                                builder.showStatusColor = true;
                                builder.transactionStatusLabel = fragment.getMlString(R.string.ML_FAILURE);
                                builder.setTransactionMessage(response.message);
                                Bundle message = builder.toBundle();
                                // Shown through the child fragment manager so it belongs to this
                                // fragment; NoOpCallback is passed as its callback.
                                SuccessFragment.FACTORY.show(fragment.getChildFragmentManager(), message,
                                        new NoOpCallback(), null);
                            } else {
                                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                                // requireActivity throws IllegalStateException if the fragment is
                                // no longer attached.
                                FragmentActivity activity = fragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                dialogHelper.showSessionExpired(activity);
                            }
                        } else {
                            // SurveyRetryCallback keeps both the fragment and the failed response
                            // for the retry.
                            fragment.showNoConnectionDialog(new SurveyRetryCallback(fragment, response));
                        }
                    } else {
                        FragmentActivity activity = fragment.getActivity();
                        // The snackbar is skipped when the fragment has no activity, so a response
                        // that arrives after detach shows nothing.
                        if (activity != null) {
                            CustomSnackbar.Companion.show(activity, response.message, -2,
                                    fragment.getMlString(R.string.ML_Retry), new ClickListener(fragment, response, 9), 224);
                        }
                    }
                    return;
                }
        }
    }

    public ChangeObserver(SurveyQuestionFragment surveyFrag, int index) {
        this.type = index;
        this.owner = surveyFrag;
    }
}
