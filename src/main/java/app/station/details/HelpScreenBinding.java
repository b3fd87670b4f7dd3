package app.station.details;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;

/**
 * Holds the help screen views. Fields are filled by position from the constructor.
 */
public final class HelpScreenBinding {

    public final SCMButton submitButton;
    public final AppCompatImageView headerImage;
    public final RecyclerView listView;
    public final SCMTextView titleText;
    public final SCMTextView subtitleText;
    public final SCMTextView bodyText;
    public final SCMTextView noteText;
    public final SCMTextView valueOne;
    public final SCMTextView valueTwo;
    public final SCMTextView valueThree;
    public final SCMTextView valueFour;
    public final SCMTextView valueFive;
    public final SCMTextView valueSix;
    public final SCMTextView valueSeven;
    public final SCMTextView valueEight;
    public final SCMTextView valueNine;
    public final SCMTextView valueTen;
    public final SCMTextView valueEleven;

    /**
     * The rootView argument is not stored. Values one to eleven map in order, so tvValueN goes to
     * valueN. Keep the argument order in step with the field list.
     */
    public HelpScreenBinding(
            RelativeLayout rootView,
            SCMButton buttonSubmit,
            AppCompatImageView imageHeader,
            RecyclerView recyclerFaqs,
            SCMTextView tvTitle,
            SCMTextView tvSubtitle,
            SCMTextView tvBody,
            SCMTextView tvNote,
            SCMTextView tvValueOne,
            SCMTextView tvValueTwo,
            SCMTextView tvValueThree,
            SCMTextView tvValueFour,
            SCMTextView tvValueFive,
            SCMTextView tvValueSix,
            SCMTextView tvValueSeven,
            SCMTextView tvValueEight,
            SCMTextView tvValueNine,
            SCMTextView tvValueTen,
            SCMTextView tvValueEleven
    ) {
        this.submitButton = buttonSubmit;
        this.headerImage = imageHeader;
        // The recyclerFaqs argument becomes listView.
        this.listView = recyclerFaqs;
        this.titleText = tvTitle;
        this.subtitleText = tvSubtitle;
        this.bodyText = tvBody;
        this.noteText = tvNote;
        this.valueOne = tvValueOne;
        this.valueTwo = tvValueTwo;
        this.valueThree = tvValueThree;
        this.valueFour = tvValueFour;
        this.valueFive = tvValueFive;
        this.valueSix = tvValueSix;
        this.valueSeven = tvValueSeven;
        this.valueEight = tvValueEight;
        this.valueNine = tvValueNine;
        this.valueTen = tvValueTen;
        this.valueEleven = tvValueEleven;
    }

}
