/*
 * A touch handler for text views that tracks which link span is under the finger. On press it
 * marks that span selected and selects its text, and moving off the span clears both. On release
 * or any other action it clears them, and if the span is still pressed it hands the event to the
 * superclass, which clicks the link. The pressed span lives in a field between events, and one
 * instance is shared through the static provider.
 */
package app.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import checks.NullChecks;

public final class LinkTouchMethod extends LinkMovementMethod {

    /**
     * Created lazily by LinkMethodProvider.getInstance, so its pressedSpan field is shared by
     * every text view given this instance.
     */
    public static LinkTouchMethod instance;
    public static final LinkMethodProvider provider = new LinkMethodProvider();
    public LinkSpan pressedSpan;

    public LinkTouchMethod() {
    }

    // Returns the link span under the touch point, or null if there is none.
    public LinkSpan findLinkSpan(@NonNull TextView widget, @NonNull Spannable spannable, @NonNull MotionEvent event) {
        // Converts the touch point from view to layout coordinates; a touch at x 50 with 10 px
        // left padding and a scroll of 30 maps to layout x 70.
        float xPipe = event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        float yPipe = event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical((int) yPipe);
        int position = layout.getOffsetForHorizontal(line, xPipe);
        Object[] found = spannable.getSpans(position, position, LinkSpan.class);
        NullChecks.checkExpression(found, "spannable.getSpans(posit…lickableSpan::class.java)");
        LinkSpan[] spans = (LinkSpan[]) found;
        // XOR with true negates the empty check, so a span is returned only when one was found and
        // the offset lies within the first span's bounds.
        return (spans.length == 0) ^ true && position >= spannable.getSpanStart(spans[0]) && position <= spannable.getSpanEnd(spans[0])
                ? spans[0] : null;
    }

    // Highlights the pressed link while the finger stays on it and clicks it on release.
    @Override
    public boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent event) {
        if (widget != null && spannable != null && event != null) {
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.pressedSpan = this.findLinkSpan(widget, spannable, event);
                    if (this.pressedSpan != null) {
                        this.pressedSpan.selected = true;
                        Selection.setSelection(spannable, spannable.getSpanStart(this.pressedSpan), spannable.getSpanEnd(this.pressedSpan));
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    LinkSpan pressedSpan = this.findLinkSpan(widget, spannable, event);
                    // The press is cancelled only when a span was pressed and the finger is now
                    // over a different span or over none; moving within the same span keeps it
                    // highlighted.
                    if (this.pressedSpan != null && pressedSpan != this.pressedSpan) {
                        if (this.pressedSpan != null) {
                            this.pressedSpan.selected = false;
                        }

                        this.pressedSpan = null;
                        Selection.removeSelection(spannable);
                    }
                    break;
                default:
                    if (this.pressedSpan != null) {
                        if (this.pressedSpan != null) {
                            this.pressedSpan.selected = false;
                        }

                        // The superclass is reached only while a span is still pressed, so a
                        // release after sliding off the link does not click it. The span is
                        // unselected first so the redraw shows its normal colors.
                        super.onTouchEvent(widget, spannable, event);
                    }

                    this.pressedSpan = null;
                    Selection.removeSelection(spannable);
            }
        }

        return true;
    }

    public static final class LinkMethodProvider {

        public LinkMethodProvider() {
        }

        public LinkTouchMethod getInstance() {
            if (LinkTouchMethod.instance == null) {
                LinkTouchMethod.instance = new LinkTouchMethod();
            }

            if (LinkTouchMethod.instance != null) {
                return LinkTouchMethod.instance;
            } else {
                NullChecks.throwUninitialized("instance");
                throw null;
            }
        }
    }
}
