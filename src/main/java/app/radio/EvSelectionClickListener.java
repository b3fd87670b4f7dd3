/*
 * Handles two click actions of the utility-type screen, picked by the integer given at
 * construction. Case 0 goes back. Any other value marks EV as chosen, looks up the config for
 * utility 7, stores a JSON payload describing the choice in preferences, records utility id 7 on
 * SharedUser and moves to the next screen.
 */
package app.radio;

import logging.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.account.AppConfig;
import app.address.UtilityQuery;
import app.base2.BaseActivity;
import app.config2.PreferenceStore;
import app.syvaro.UtilityPayload;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.splash.view.UtilityTypeActivity;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class EvSelectionClickListener implements View.OnClickListener {

    public final int caseId;

    public final UtilityTypeActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppConfig appConfig = null;
        // 0 means back; every other value runs the EV selection.
        switch (this.caseId) {
            case 0:
                BaseActivity this$0 = this.activity;
                int i = UtilityTypeActivity.STATIC_ID;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.onBackPressed();
                return;
            default:
                UtilityTypeActivity this$02 = this.activity;
                int i2 = UtilityTypeActivity.STATIC_ID;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The sheet is collapsed and the selection redrawn before the blocking lookup
                // below.
                UtilitySelectionSheet utilitySelectionSheet = this$02.selectionSheet;
                if (utilitySelectionSheet != null) {
                    utilitySelectionSheet.collapseSheet();
                }
                this$02.selectedUtilityType = "EV";
                this$02.refreshSelection();
                SharedUser sharedUser = SharedUser.instance;
                UtilityPayload payload = new UtilityPayload();
                payload.setType("EV");
                // Looks up the utility config on a single background thread and waits for it.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                // The query's first argument matches the id 7 stored below. shutdown lets the
                // submitted task finish and then ends the thread, and get blocks this click
                // handler until the result arrives.
                Future submit = executorService.submit(new UtilityQuery(7, 1));
                executorService.shutdown();
                try {
                    appConfig = (AppConfig) submit.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e2) {
                    ErrorLogger.log(e2);
                }
                // With no config or no name, String.valueOf turns the missing value into the text
                // "null" rather than a null discom.
                payload.setDiscom(String.valueOf(appConfig != null ? appConfig.getUtilityName() : null));
                payload.setUtilityId("7");
                // The EV flag is set here, and buildJson runs after every setter; its json field
                // is what gets written to preferences.
                payload.setEvSelected(true);
                payload.buildJson();
                PreferenceStore.putString("SELECTED_UTILITY_TYPE", String.valueOf(payload.json));
                SharedUser.setSelectedUtilityId(7);
                // Navigation comes last, after the preference write and the utility id update.
                this$02.navigateNext();
                return;
        }
    }

    public EvSelectionClickListener(UtilityTypeActivity utilityTypeSelectionActivity, int i) {
        this.caseId = i;
        this.activity = utilityTypeSelectionActivity;
    }
}
