package com.pelnelio.scm.module.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util2.ModuleNavigator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import support.SignedIn;

/** "My account": its entries, and the service addresses entry opening the account list. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {
    @Before
    public void signIn() throws Exception {
        SignedIn.user();
    }

    @Test
    public void serviceAddressesOpensTheAccountList() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleNavigator.INSTANCE.openModule(host, "MENU_MY_ACCOUNT", new Bundle());
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        await(() -> find(root, "MY service addresses") != null);

        click(root, "MY service addresses");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.pelnelio.scm.module.switch_account.view.ServiceAccountActivity.class.getName(),
                next.getComponent().getClassName());
        assertEquals("SERVICE_ACCOUNTS", next.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
    }

    /** Taps the row or tab that shows the text. */
    static void click(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
