package app.attachments

import android.view.View
import android.widget.TextView
import app.text.LinkSpan
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity

/**
 * Opens a smart form hyperlink's URL in the in-app browser, titled with the link's name.
 */
class LinkClickListener(val url: String, val title: String, val textView: TextView) : LinkSpan.OnLinkClickListener {
    override fun onLinkClick(view: View) {
        // The text view is used only for its context; the clicked view is not read.
        SCMBrowserActivity.SCMBrowserLauncher.launch(textView.context, url, title, false, false, false, null, null, null, 1016)
    }
}
