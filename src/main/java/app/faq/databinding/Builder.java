package app.faq.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;

/**
 * The views of one FAQ cell, bound once per bind: its root card, the arrow, the question row and
 * the answer and question texts. variant names the cell layout the views came from.
 */
public final class Builder {
    public final CardView root;
    public final View itvDownArrow;
    public final RelativeLayout rlQuestion;
    public final View tvAnswer;
    public final View tvQuestion;
    public final int variant;

    /**
     * The views are stored as passed; none is checked for null.
     */
    public Builder(CardView root, View itvDownArrow, RelativeLayout rlQuestion, View tvAnswer, View tvQuestion, int variant) {
        this.root = root;
        this.itvDownArrow = itvDownArrow;
        this.rlQuestion = rlQuestion;
        this.tvAnswer = tvAnswer;
        this.tvQuestion = tvQuestion;
        this.variant = variant;
    }

    public CardView getRoot() {
        return root;
    }
}
