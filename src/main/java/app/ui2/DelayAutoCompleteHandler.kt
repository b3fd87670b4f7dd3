/*
 * Runs delayed autocomplete filtering: each message's obj text and arg1 value go to
 * DelayAutoCompleteTextView.performDelayedFiltering for the wrapped view.
 */
package app.ui2

import android.os.Handler
import android.os.Message
import com.pelnelio.scm.application.widget.DelayAutoCompleteTextView

class DelayAutoCompleteHandler(private val autoCompleteView: DelayAutoCompleteTextView) :
    Handler() {
    override fun handleMessage(msg: Message) {
        with(autoCompleteView) { DelayAutoCompleteTextView.performDelayedFiltering(this, msg.obj as CharSequence, msg.arg1) }
    }
}
