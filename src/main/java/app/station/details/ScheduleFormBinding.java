/*
 * Holds references to the widgets of a form. These are four buttons, two chip groups with eight
 * chips, several row, card and panel layouts, hours and minutes inputs, an image, a radio button,
 * a list, a segmented control and sixteen labels. It neither inflates nor searches views: the
 * single constructor receives every view and stores it in a final field, so the caller must
 * already have located them all.
 */
package app.station.details;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.SegmentedGroup;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;

public final class ScheduleFormBinding {
    public final SCMButton primaryButton;
    public final SCMButton secondaryButton;
    public final SCMButton thirdButton;
    public final SCMButton fourthButton;
    /**
     * dayGroup and timeGroup are the first and second ChipGroup arguments. The eight chips
     * likewise follow argument order, with chipOne being the first Chip passed.
     */
    public final ChipGroup dayGroup;
    public final ChipGroup timeGroup;
    public final Chip chipOne;
    public final Chip chipTwo;
    public final Chip chipThree;
    public final Chip chipFour;
    public final Chip chipFive;
    public final Chip chipSix;
    public final Chip chipSeven;
    public final Chip chipEight;
    /**
     * rowOne comes from the second RelativeLayout parameter, relativeLayout2, and rowTwo from the
     * third. rowThree and rowFour come from relativeLayout4 and relativeLayout5, which sit later
     * in the list after the RecyclerView.
     */
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final LinearLayout sectionLayout;
    public final CardView cardOne;
    public final CardView cardTwo;
    public final ExSCMEditText inputHours;
    public final ExSCMEditText inputMinutes;
    public final AppCompatImageView iconImage;
    /**
     * panelOne to panelThree take the second to fourth LinearLayout arguments, while sectionLayout
     * takes the first.
     */
    public final LinearLayout panelOne;
    public final LinearLayout panelTwo;
    public final LinearLayout panelThree;
    public final SCMRadioButton radioOption;
    public final RecyclerView recyclerList;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowFour;
    public final SegmentedGroup segmentedControl;
    public final SCMTextView label1;
    public final SCMTextView label2;
    public final SCMTextView label3;
    public final SCMTextView label4;
    public final SCMTextView label5;
    public final SCMTextView label6;
    public final SCMTextView label7;
    public final SCMTextView label8;
    public final SCMTextView label9;
    public final SCMTextView label10;
    public final SCMTextView label11;
    public final SCMTextView label12;
    public final SCMTextView label13;
    public final SCMTextView label14;
    public final SCMTextView label15;
    public final SCMTextView label16;

    /**
     * The forty-seven parameters are matched purely by position. Many share a type, so the
     * compiler cannot catch two swapped arguments of the same type, and the wrong widget would
     * simply land in the field. Nothing is null-checked, so a null argument stays in its field
     * until it is used.
     */
    public ScheduleFormBinding(RelativeLayout relativeLayout, SCMButton sCMButton, SCMButton sCMButton2, SCMButton sCMButton3, SCMButton sCMButton4, ChipGroup chipGroup, ChipGroup chipGroup2, Chip chip, Chip chip2, Chip chip3, Chip chip4, Chip chip5, Chip chip6, Chip chip7, Chip chip8, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, LinearLayout linearLayout, CardView cardView, CardView cardView2, ExSCMEditText exSCMEditText, ExSCMEditText exSCMEditText2, AppCompatImageView appCompatImageView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, SCMRadioButton sCMRadioButton, RecyclerView recyclerView, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, SegmentedGroup segmentedGroup, SCMTextView sCMTextView, SCMTextView sCMTextView2, SCMTextView sCMTextView3, SCMTextView sCMTextView4, SCMTextView sCMTextView5, SCMTextView sCMTextView6, SCMTextView sCMTextView7, SCMTextView sCMTextView8, SCMTextView sCMTextView9, SCMTextView sCMTextView10, SCMTextView sCMTextView11, SCMTextView sCMTextView12, SCMTextView sCMTextView13, SCMTextView sCMTextView14, SCMTextView sCMTextView15, SCMTextView sCMTextView16) {
        this.primaryButton = sCMButton;
        this.secondaryButton = sCMButton2;
        this.thirdButton = sCMButton3;
        this.fourthButton = sCMButton4;
        this.dayGroup = chipGroup;
        this.timeGroup = chipGroup2;
        this.chipOne = chip;
        this.chipTwo = chip2;
        this.chipThree = chip3;
        this.chipFour = chip4;
        this.chipFive = chip5;
        this.chipSix = chip6;
        this.chipSeven = chip7;
        this.chipEight = chip8;
        this.rowOne = relativeLayout2;
        this.rowTwo = relativeLayout3;
        this.sectionLayout = linearLayout;
        this.cardOne = cardView;
        this.cardTwo = cardView2;
        // inputHours and inputMinutes are the first and second ExSCMEditText arguments; nothing
        // here validates or links their values.
        this.inputHours = exSCMEditText;
        this.inputMinutes = exSCMEditText2;
        this.iconImage = appCompatImageView;
        this.panelOne = linearLayout2;
        this.panelTwo = linearLayout3;
        this.panelThree = linearLayout4;
        this.radioOption = sCMRadioButton;
        this.recyclerList = recyclerView;
        this.rowThree = relativeLayout4;
        this.rowFour = relativeLayout5;
        this.segmentedControl = segmentedGroup;
        // Labels are numbered by argument order: the fifth SCMTextView passed becomes label5, and
        // the sixteenth becomes label16.
        this.label1 = sCMTextView;
        this.label2 = sCMTextView2;
        this.label3 = sCMTextView3;
        this.label4 = sCMTextView4;
        this.label5 = sCMTextView5;
        this.label6 = sCMTextView6;
        this.label7 = sCMTextView7;
        this.label8 = sCMTextView8;
        this.label9 = sCMTextView9;
        this.label10 = sCMTextView10;
        this.label11 = sCMTextView11;
        this.label12 = sCMTextView12;
        this.label13 = sCMTextView13;
        this.label14 = sCMTextView14;
        this.label15 = sCMTextView15;
        this.label16 = sCMTextView16;
    }
}
