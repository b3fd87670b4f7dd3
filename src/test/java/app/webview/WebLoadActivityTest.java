package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The card page screen: shows the URL it is given; leaving it by back tells the caller it was cancelled. */
@RunWith(RobolectricTestRunner.class)
public class WebLoadActivityTest {
    @Test
    public void showsThePageAndBackCancels() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebLoadActivity.class)
                .putExtra("com.pelnelio.scm.KEY_LAUNCH_URL", "https://cards.example/3ds?ref=77")
                .putExtra("com.pelnelio.scm.KEY_TITLE", "Card check");
        WebLoadActivity activity = Robolectric.buildActivity(WebLoadActivity.class, intent).setup().get();
        // The URL from the launch extra is loaded as given.
        assertEquals("https://cards.example/3ds?ref=77", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());

        // Back must finish with RESULT_CANCELED, which is how the caller learns the card page was
        // abandoned.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
