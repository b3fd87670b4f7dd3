/*
 * Drives parts of the splash sequence from observed updates. The kind field picks one body in
 * onChanged, and every body acts on the one SplashActivity passed in. Kind 0 and any kind above 3
 * ignore the value and move on with fetchNextSplashData. Kind 1 writes two preference entries from
 * a BillRequestFlags value, and kind 2 saves master data and then fetches splash data by a fixed
 * tag. Kind 3 swaps the progress dialog for the progress view and asks the login view model to
 * refresh settings.
 */
package app.radio;

import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.splash.view.SplashActivity;

import app.account.MaintenanceInfo;
import app.account.TextHolder;
import app.account.UtilityConfig;
import app.config2.PreferenceStore;
import app.syvaro.BillRequestFlags;
import app.login.LoginViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SplashConfigObserver implements Observer {
    public final SplashActivity activity;

    // selects which observer body this instance runs
    public final int kind;

    public SplashConfigObserver(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                SplashActivity activity = this.activity;
                // The value is never read, yet the cast still runs, so a non-null value of another
                // type throws ClassCastException here; a null value passes.
                MaintenanceInfo info = (MaintenanceInfo) value;
                SplashActivity.Companion companion = SplashActivity.Companion;
                // Every body starts with this null check, so an observer built with a null
                // activity fails on its first update rather than later inside an activity call.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.fetchNextSplashData();
                return;
            }
            case 1: {
                SplashActivity activity = this.activity;
                BillRequestFlags flags = (BillRequestFlags) value;
                SplashActivity.Companion companion = SplashActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SharedUser sharedUser = SharedUser.INSTANCE;
                // This unboxes flags.isPrimary, so a null flags value throws a
                // NullPointerException before anything is stored.
                PreferenceStore.put("MULTI_UTILITY_ENABLED", flags.isPrimary);
                // If requestJson is null, String.valueOf stores the four-letter text "null" rather
                // than leaving the entry out.
                PreferenceStore.put("UTILITY_CONFIG", String.valueOf(flags.requestJson));
                return;
            }
            case 2: {
                SplashActivity activity = this.activity;
                TextHolder masterData = (TextHolder) value;
                SplashActivity.Companion companion = SplashActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null update throws here, before anything is saved or fetched.
                Intrinsics.checkNotNullExpressionValue(masterData, "it");
                SharedUser sharedUser = SharedUser.INSTANCE;
                SharedUser.saveMasterData(masterData);
                // Unlike kind 0 and the default body, this step asks for its fetch by the fixed
                // tag instead of calling fetchNextSplashData.
                activity.fetchSplashData("GET_MASTER_URL_TAG");
                return;
            }
            case 3: {
                SplashActivity activity = this.activity;
                ArrayList list = (ArrayList) value;
                SplashActivity.Companion companion = SplashActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.dismissProgressDialog();
                activity.showProgress();
                LoginViewModel loginViewModel = activity.loginViewModel;
                if (loginViewModel == null) {
                    // This call always throws, naming loginViewModel, so refreshSettings runs only
                    // once the activity has assigned its view model; by then the dialog has
                    // already been dismissed and the progress view shown.
                    Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                    throw null;
                }
                loginViewModel.refreshSettings();
                return;
            }
            default: {
                SplashActivity activity = this.activity;
                UtilityConfig config = (UtilityConfig) value;
                SplashActivity.Companion companion = SplashActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.fetchNextSplashData();
                return;
            }
        }
    }
}
