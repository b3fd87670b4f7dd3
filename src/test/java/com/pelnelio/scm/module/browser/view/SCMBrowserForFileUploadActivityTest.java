package com.pelnelio.scm.module.browser.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.splash.SplashViewModel;
import backend.BackendServer;
import backend.LoginEndpoints;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.Screen;
import support.SignedIn;

/** A City Power guest's Contact us (login screen, Help and support): the utility's contact page opens in the upload-capable browser. */
@RunWith(RobolectricTestRunner.class)
public class SCMBrowserForFileUploadActivityTest {
    @Test
    public void contactUsOpensTheContactPage() throws Exception {
        BackendServer server = BackendServer.start();
        // The ConnectMe feature is switched on before any screen is built, so the hide/show config
        // fetched below already includes it.
        LoginEndpoints.setFeature(server, 6, 41, "ConnectMe", true);
        try {
            contactUs();
        } finally {
            // This runs even when an assertion fails, so the feature is not left on for later
            // tests.
            LoginEndpoints.setFeature(server, 6, 41, "ConnectMe", false);
        }
    }

    private static void contactUs() throws Exception {
        Activity login = SignedIn.loginScreen(R.id.rbTPCD);
        // the splash's hide/show request, as it makes it before the login screen
        SplashViewModel splash = new SplashViewModel();
        splash.requestHideShowConfig();
        // Help and support is clicked only after the config answer has arrived, so the click does
        // not race that request.
        SignedIn.await(() -> splash.hideShowLiveData.getValue() != null);
        login.findViewById(R.id.tvHelpSupport).performClick();
        Activity support = Modules.start(SignedIn.awaitStarted(login));
        RecyclerView items = support.findViewById(R.id.rcvContactSupportList);
        SignedIn.await(() -> items.getChildCount() > 0);
        items.getChildAt(0).performClick(); // Contact us, the first item

        Intent page = SignedIn.awaitStarted(support);
        // The target class is checked before the intent is launched, so a wrong screen fails here
        // and not at the URL check.
        assertEquals(SCMBrowserForFileUploadActivity.class.getName(), page.getComponent().getClassName());
        Activity browser = Modules.start(page);
        assertEquals("https://customerportal.utility-portal.example/portal/contact-us-connect-me_template.aspx",
                shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(Screen.texts(browser).contains("Contact us"));
    }
}
