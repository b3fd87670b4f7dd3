/*
 * Handles two kinds of click on the ways to save screen, chosen by the kind code given at
 * construction. Code 0 opens the DSMProgrammes content page in the in-app browser, and any other
 * code asks the fragment to load efficiency data.
 */
package app.demandresponse;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util2.UrlBuilder;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

public final class ProgramsLinkClickListener implements View.OnClickListener {
    public final WaysToSaveFragment owner;
    public final int kind;

    public ProgramsLinkClickListener(WaysToSaveFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            {
                WaysToSaveFragment waysToSaveFragment = owner;
                Intrinsics.checkNotNullParameter(waysToSaveFragment, "this$0");
                UrlBuilder urlBuilder = new UrlBuilder("https://customerportal.example/login/Content.aspx");
                // The page is selected by the id query parameter, and the browser title is the
                // localized more-information string.
                UrlBuilder.addParam(urlBuilder, "id", "DSMProgrammes");
                String build = urlBuilder.build();
                FragmentActivity requireActivity = waysToSaveFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                String mlString = waysToSaveFragment.getMlString(R.string.ML_MoreInformation);
                // The selected utility id is passed to the browser as a string.
                SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity, build, mlString, false, false, false, null, null, String.valueOf(SharedUser.getSelectedUtilityId()), 504);
                return;
            }
            default:
            {
                WaysToSaveFragment waysToSaveFragment2 = owner;
                Intrinsics.checkNotNullParameter(waysToSaveFragment2, "this$0");
                // Every kind other than 0 ends here, so an unexpected code calls loadEfficiency
                // instead of being ignored.
                waysToSaveFragment2.loadEfficiency();
                return;
            }
        }
    }
}
