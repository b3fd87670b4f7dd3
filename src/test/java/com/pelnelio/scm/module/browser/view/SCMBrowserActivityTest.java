package com.pelnelio.scm.module.browser.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import app.billing5.PayBillStepOneFragment;
import backend.BackendServer;
import backend.BillingEndpoints;
import com.pelnelio.scm.module.pdfviewer.view.PDFViewerActivity;
import com.pelnelio.tatapower.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import support.Modules;
import support.SignedIn;

/** The in-app browser opens the page it is given, as its launcher sends it; its TPApp bridge serves the page. */
@RunWith(RobolectricTestRunner.class)
public class SCMBrowserActivityTest {

    /**
     * The extras as the launcher sends them; language params are always asked for, and the header
     * flag varies by test.
     */
    private static Intent page(Class<? extends Activity> screen, String url, boolean headerRequired) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("com.pelnelio.scm.KEY_LAUNCH_URL", url)
                .putExtra("com.pelnelio.scm.KEY_TITLE", "Solar calculator")
                .putExtra("com.pelnelio.scm.KEY_ADD_LANGUAGE_PARAMS", true)
                .putExtra("com.pelnelio.scm.KEY_HEADER_REQUIRED", headerRequired);
    }

    @Test
    public void opensThePageOverHttpsWithTheLanguageAndItsTitle() {
        // Given over http, so the check below shows the browser loads it over https.
        Activity activity = Robolectric.buildActivity(SCMBrowserActivity.class,
                page(SCMBrowserActivity.class, "http://calculator.example/estimate?kw=3", true)).setup().get();
        WebView webView = activity.findViewById(R.id.webView);

        // The loaded URL keeps the page's own query and adds LanguageCode.
        Uri loaded = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("https", loaded.getScheme());
        assertEquals("3", loaded.getQueryParameter("kw"));
        assertEquals("EN", loaded.getQueryParameter("LanguageCode"));
        // The page is loaded with an AUTH_TOKEN header.
        assertTrue(shadowOf(webView).getLastAdditionalHttpHeaders().containsKey("AUTH_TOKEN"));
        assertEquals("Solar calculator", ((TextView) activity.findViewById(R.id.tvCenterHeaderText)).getText().toString());
    }

    @Test
    public void thePaymentPagesReceiptIsFetchedAndOpenedInTheViewer() throws Exception {
        BackendServer server = Modules.signedInWithoutBills();
        // A payment TX-91 on the account, so its receipt can be fetched.
        BillingEndpoints.addPayment(server, SignedIn.account, "TX-91", "2026-11-02", 640.0, "Card");
        // the payment page as the pay-bill step opens it (launchPaymentUrl)
        SCMBrowserActivity.SCMBrowserLauncher.launch(RuntimeEnvironment.getApplication(),
                "https://customerportal.utility.example/portal/PaymentRequestHandlerMobile.aspx?EncQuery=q", "Make Payment",
                false, false, true, null, null, null, 976);
        // launch only records the intent it starts; Modules.start builds it into the browser
        // activity.
        Activity browser = Modules.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the page's receipt link calls the TPApp bridge with the payment's number
        Object bridge = shadowOf((WebView) browser.findViewById(R.id.webView)).getJavascriptInterface("TPApp");
        ((PayBillStepOneFragment.ReceiptDownloader) bridge).downloadReceipt("TX-91");
        // Waits until the fetched receipt is handed to the viewer.
        Intent viewer = SignedIn.awaitStarted(browser);
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // With -1 as the default, a missing extra fails the check instead of passing it.
        assertEquals(2, viewer.getIntExtra("com.pelnelio.scm.DATA_TYPE", -1));
        // ISO-8859-1 maps each byte to one char, so the PDF's binary bytes don't break the text
        // checks.
        String saved = new String(Files.readAllBytes(Paths.get(viewer.getStringExtra("com.pelnelio.scm.DATA"))), StandardCharsets.ISO_8859_1);
        assertTrue(saved, saved.startsWith("%PDF-1.4") && saved.contains("Payment receipt TX-91"));
    }

    @Test
    public void withoutAPageTheBrowserCloses() {
        // Without a URL to load, the screen finishes during setup.
        Activity activity = Robolectric.buildActivity(SCMBrowserActivity.class,
                page(SCMBrowserActivity.class, "", false)).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFileThePageAsksForIsPickedAndHandedToThePage() {
        Activity activity = Robolectric.buildActivity(SCMBrowserForFileUploadActivity.class,
                page(SCMBrowserForFileUploadActivity.class, "https://forms.example/upload", false)).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        AtomicReference<Uri[]> handed = new AtomicReference<>();

        // handed::set stands for the page's callback and receives the picked files; the chooser
        // params are null.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, handed::set, null);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/7");
        // The chooser's result, with the picked content Uri as its data, reaches the page's
        // callback as its first element.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, handed.get()[0]);
    }
}
