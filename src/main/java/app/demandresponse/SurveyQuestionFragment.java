/*
 * Survey screen that requests its questions as soon as the view is created and routes the submit
 * button through ClickRouter. observeViewModel watches four view model streams: survey questions,
 * the save result, the saved survey and the generic responses. Both loaders send a form with the
 * selected account's number and user id, each defaulting to "", plus the language code. Each
 * request carries a tag that retryRequest later matches to run the same loader again.
 * createViewModel must run before observeViewModel or either loader.
 */
package app.demandresponse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import androidx.lifecycle.ViewModelProvider;
import app.account.UtilityAccount;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model.QuestionList2;
import app.billing5.ObserverRouter;
import app.chooser2.ClickRouter;
import app.efficiency.EfficiencyViewModel;
import app.footprint2.ResponseObserver;
import app.savings.SavingsProvider;
import app.util2.CommonHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyQuestionFragment extends BasePickerFragment {

  public static final int COMPANION = 0;
  public final ArrayList items = new ArrayList();
  public QuestionList2 surveyData;
  public EfficiencyViewModel viewModel;
  public ToggleCallback listener;
  public ArrayList savedItems = new ArrayList();
  public LinkedHashMap _$_findViewCache = new LinkedHashMap();
  public SurveyQuestionFragment() {
    super();
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Clearing drops references to views from the destroyed layout, so findViewCached looks them
    // up again in the next one.
    this._$_findViewCache.clear();
  }

  @Override
  public final void clearViewCache() {
    _$_findViewCache.clear();
  }

  @Override
  public final void createViewModel() {
    viewModel = new ViewModelProvider(this).get(EfficiencyViewModel.class);
  }

  @Override
  public final void observeViewModel() {
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    viewModel.getSurveyQuestion().observe(this, new ChangeObserver(this, 0));
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    viewModel.getSaveSurveyQuestion().observe(this, new ResponseObserver(this, 5));
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    viewModel.getSavedSurvey().observe(this, new ObserverRouter(this, 13));
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    viewModel.responses.observe(this, new ChangeObserver(this, 1));
  }

  /**
   * SurveyRetryCallback calls this with the failed response's tag; only GET_SURVEY_QUESTION and
   * GET_SAVED_SURVEY are rerun, and any other tag, null included, is ignored.
   */
  public final void retryRequest(String tag) {
    if (Intrinsics.areEqual(tag, "GET_SURVEY_QUESTION")) {
      loadSurveyQuestion();
    } else if (Intrinsics.areEqual(tag, "GET_SAVED_SURVEY")) {
      loadSavedSurvey();
    }
  }

  public final void loadSurveyQuestion() {
    hideLoader();
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    SavingsProvider provider = viewModel.getApi();
    HashMap params = new HashMap();
    CommonHelper.Utils utils = CommonHelper.Companion;
    // The selected account is read twice, once for the account number and once for the user id; a
    // missing account or a null value puts "" in the form.
    UtilityAccount account = app.immutable.ProfileManager.getSelectedAccount();
    String userId = "";
    String accountNumber;
    if (account == null || (accountNumber = account.getAccountNumber()) == null) {
      accountNumber = "";
    }
    params.put("AccountNumber", accountNumber);
    // Every value goes out as a string, including the zero question id and the two flags.
    params.put("QuestionID", "0");
    params.put("LanguageCode", utils.getLanguageCode());
    params.put("IsPower", "true");
    params.put("IsGas", "true");
    UtilityAccount currentAccount = app.immutable.ProfileManager.getSelectedAccount();
    if (currentAccount != null) {
      String accountUserId = currentAccount.getUserId();
      if (accountUserId != null) {
        userId = accountUserId;
      }
    }
    params.put("UserID", userId);
    // CommonHelper.buildUrl turns the endpoint string into the final URL; retryRequest matches the
    // GET_SURVEY_QUESTION tag to rerun this method.
    ApiRequest.sendRequest(provider, utils.buildUrl("https://prod-api.portal.example/PortalAPI/Efficiency/GetAboutMyHomeSurveyQuestion"),
        "GET_SURVEY_QUESTION", params, null, null, false, false, 0, null, false, null, false, 4088, null);
  }

  /**
   * Sends the saved-survey request, tagged GET_SAVED_SURVEY, with the same account and language
   * fields as loadSurveyQuestion plus Mode "2" and an empty OptionList.
   */
  public final void loadSavedSurvey() {
    hideLoader();
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    SavingsProvider provider = viewModel.getApi();
    HashMap params = new HashMap();
    CommonHelper.Utils utils = CommonHelper.Companion;
    UtilityAccount account = app.immutable.ProfileManager.getSelectedAccount();
    String userId = "";
    String accountNumber;
    if (account == null || (accountNumber = account.getAccountNumber()) == null) {
      accountNumber = "";
    }
    params.put("AccountNumber", accountNumber);
    params.put("Mode", "2");
    params.put("LanguageCode", utils.getLanguageCode());
    params.put("OptionList", "");
    UtilityAccount currentAccount = app.immutable.ProfileManager.getSelectedAccount();
    if (currentAccount != null) {
      String accountUserId = currentAccount.getUserId();
      if (accountUserId != null) {
        userId = accountUserId;
      }
    }
    params.put("UserID", userId);
    ApiRequest.sendRequest(provider, utils.buildUrl("https://prod-api.portal.example/PortalAPI/Efficiency/ManageAccountOption"),
        "GET_SAVED_SURVEY", params, null, null, false, false, 0, null, false, null, false, 4088, null);
  }

  @Override
  public final ToolbarViews.ToolbarConfig getHeaderConfig() {
    // No toolbar configuration is supplied for this screen.
    return null;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // The question request goes out before the submit listener is set; findViewCached can find the
    // button here because getView already returns the newly created view.
    this.loadSurveyQuestion();
    ((SCMButton) this.findViewCached(R.id.btnSubmit)).setOnClickListener(new ClickRouter(this, 5));
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(R.layout.efficiency_survey_question, container, false);
  }

  // Looks a view up once and keeps it in the cache by id.
  public final View findViewCached(int id) {
    LinkedHashMap cache = this._$_findViewCache;
    View view = (View) cache.get(id);
    // On a miss the root view is searched; only found views are cached, so a missing id or an
    // absent view returns null and is searched again next time.
    if (view == null) {
      View root = this.getView();
      if (root != null) {
        view = root.findViewById(id);
        if (view != null) {
          cache.put(id, view);
          return view;
        }
      }
      view = null;
    }

    return view;
  }
}
