package com.pelnelio.scm.module.switch_account.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config2.PreferenceStore;
import app.login.LoginViewModel;
import app.util2.ModuleNavigator;
import backend.BackendServer;
import backend.LoginEndpoints;
import com.pelnelio.scm.application.utils.SharedUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** "My service addresses": the signed-in user's service accounts as the backend lists them. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAccountActivityTest {
    private JSONObject user;

    /** The state the login leaves (until the shared sign-in fixture lands): login data, the flag, the accounts. */
    @Before
    public void signIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[] {new Signature(context.getPackageName().getBytes())};
        BackendServer server = BackendServer.start();
        LoginEndpoints.registerUser(server, "asha.rao", "9876543210", "246810", "Asha Rao");
        user = new JSONObject(((Map<?, ?>) server.state.get("login.users")).get("asha.rao").toString());
        PreferenceStore.set("com.pelnelio.scm.KEY_LOGIN_DATA_DATA", user.toString());
        PreferenceStore.put("com.pelnelio.scm.login_ISLoggedIn", true);
        SharedUser.loginData = null;
        LoginViewModel login = new LoginViewModel();
        login.fetchUserDetails(user.getString("UI"));
        await(() -> login.addressLiveData.getValue() != null);
    }

    @Test
    public void listsTheUsersOwnAccount() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleNavigator.INSTANCE.openModule(host, "ACCOUNT_INFO", new Bundle());
        Intent intent = shadowOf(host).getNextStartedActivity();
        ServiceAccountActivity activity = Robolectric.buildActivity(ServiceAccountActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        await(() -> texts(root).toString().contains(user.optString("AN")));
        assertTrue(texts(root).toString(), texts(root).toString().contains(user.optString("AN")));
        assertTrue(texts(root).toString(), texts(root).contains("Default"));
    }

    @Test
    public void linkAccountShowsTheAccountTypeAndSubmit() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = ServiceAccountActivity.launcher.createIntent(new Bundle(), host, "SERVICE_ACCOUNT_NEW");
        ServiceAccountActivity activity = Robolectric.buildActivity(ServiceAccountActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        await(() -> texts(root).contains("Submit"));
        assertTrue(texts(root).toString(), texts(root).contains("Submit"));
        assertTrue(texts(root).toString(), texts(root).contains("Usage Power"));
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
