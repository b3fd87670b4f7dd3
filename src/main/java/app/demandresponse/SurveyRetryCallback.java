/*
 * Retry hook for the no-connection dialog on the survey screen. It keeps the fragment and the
 * failed response, and on retry passes the response tag to retryRequest, which reruns the matching
 * survey request.
 */
package app.demandresponse;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class SurveyRetryCallback implements NoConnectionDialogFragment.RetryListener {

  public final SurveyQuestionFragment fragment;
  public final ApiResponse response;

  public SurveyRetryCallback(SurveyQuestionFragment fragment, ApiResponse response) {
    this.fragment = fragment;
    this.response = response;
  }

  @Override
  public final void onRetry() {
      SurveyQuestionFragment surveyFragment = this.fragment;
      String tag = this.response.tag;
      int companion = SurveyQuestionFragment.COMPANION;
      surveyFragment.retryRequest(tag);
   }
}
