/*
 * Handles two click actions of the utility-type screen, picked by the integer given at
 * construction. Case 0 marks Power as chosen, redraws the selection and hands off to the
 * activity's onPowerSelected. Any other value marks SMART HOME as chosen, looks up the config for
 * utility 8, stores a JSON payload of the choice in preferences, records utility id 8 on
 * SharedUser and moves on.
 */
package app.radio;

import logging.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.account.AppConfig;
import app.address.UtilityQuery;
import app.config2.PreferenceStore;
import app.syvaro.UtilityPayload;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.splash.view.UtilityTypeActivity;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class UtilitySelectionClickListener implements View.OnClickListener {

    public final int caseId;

    public final UtilityTypeActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppConfig appConfig = null;
        // 0 selects Power; every other value runs the SMART HOME path.
        switch (this.caseId) {
            case 0:
                UtilityTypeActivity this$0 = this.activity;
                int i = UtilityTypeActivity.STATIC_ID;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.selectedUtilityType = "Power";
                // Nothing is stored in this branch; the activity's onPowerSelected takes over
                // after the redraw.
                this$0.refreshSelection();
                this$0.onPowerSelected();
                return;
            default:
                UtilityTypeActivity this$02 = this.activity;
                int i2 = UtilityTypeActivity.STATIC_ID;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                UtilitySelectionSheet utilitySelectionSheet = this$02.selectionSheet;
                if (utilitySelectionSheet != null) {
                    utilitySelectionSheet.collapseSheet();
                }
                this$02.selectedUtilityType = "SMART HOME";
                this$02.refreshSelection();
                SharedUser sharedUser = SharedUser.instance;
                UtilityPayload payload = new UtilityPayload();
                payload.setType("SMART HOME");
                // Looks up the utility config on a single background thread and waits for it.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                // The same single-thread lookup as the EV path, keyed by 8 to match the id stored
                // below. get blocks the click handler until the query ends.
                Future submit = executorService.submit(new UtilityQuery(8, 1));
                executorService.shutdown();
                try {
                    appConfig = (AppConfig) submit.get();
                } catch (InterruptedException e) {
                    // A failed or interrupted query is logged and leaves appConfig null, so the
                    // flow continues without a config.
                    ErrorLogger.log(e);
                } catch (ExecutionException e2) {
                    ErrorLogger.log(e2);
                }
                // Without a config or name, the discom becomes the text "null".
                payload.setDiscom(String.valueOf(appConfig != null ? appConfig.getUtilityName() : null));
                payload.setUtilityId("8");
                // No EV flag is set on this path. The JSON is built and saved under the same
                // preference key the EV path uses.
                payload.buildJson();
                PreferenceStore.putString("SELECTED_UTILITY_TYPE", String.valueOf(payload.json));
                SharedUser.setSelectedUtilityId(8);
                // Navigation comes last, after the preference and the selected utility id are
                // written.
                this$02.navigateNext();
                return;
        }
    }

    public UtilitySelectionClickListener(UtilityTypeActivity utilityTypeSelectionActivity, int i) {
        this.caseId = i;
        this.activity = utilityTypeSelectionActivity;
    }
}
