package app.station.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;

/**
 * The binding that shared ScheduleChargerBinding's file: a card with icons and rows, stored in
 * fields that keep the other binding's names.
 */
public final class ScheduleChargerCardBinding {
    /**
     * The fields are typed loosely (View, ViewGroup, TextView), so the card's widgets fit them.
     * The declared types say nothing about the widget each name suggests.
     */
    public final View autocompleteRepeatSession;
    public final ViewGroup cgDays;
    public final View cgTime;
    public final TextView chipEightHours;
    public final TextView chipFourHours;
    public final View chipMonday;
    public final View chipSaturday;
    public final View chipSixHours;
    public final TextView chipThursday;
    public final TextView chipTuesday;
    public final TextView chipTwoHours;
    public final TextView chipWednesday;
    public final View edtHours;
    public final View edtMinutes;
    public final View eltRepeatSession;
    public final AppCompatImageView ivCharger;
    public final LinearLayout root;
    public final SCMTextView tvChargerName;
    public final View tvSelectTime;

    /**
     * Second use of the same field set for a different layout: the card, icons and rows go into
     * fields named after chips and inputs. For example, chipMonday receives a RelativeLayout.
     * sCMTextView2, sCMTextView3 and the ConstraintLayout's siblings beyond those shown are not
     * stored anywhere.
     */
    public ScheduleChargerCardBinding(CardView cardView, ConstraintLayout constraintLayout, IconTextView iconTextView, IconTextView iconTextView2, IconTextView iconTextView3, AppCompatImageView appCompatImageView, LinearLayout linearLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, SCMTextView sCMTextView, SCMTextView sCMTextView2, SCMTextView sCMTextView3, SCMTextView sCMTextView4, SCMTextView sCMTextView5, SCMTextView sCMTextView6, SCMTextView sCMTextView7, SCMTextView sCMTextView8, SCMTextView sCMTextView9, SCMTextView sCMTextView10, SCMTextView sCMTextView11) {
        // Field names do not describe what is stored in this variant; rely on the constructor's
        // parameter order, not the names.
        this.autocompleteRepeatSession = cardView;
        // The ConstraintLayout goes into cgDays, the only ViewGroup-typed field.
        this.cgDays = constraintLayout;
        this.cgTime = iconTextView;
        // The IconTextViews sit in TextView-typed fields, so anything beyond TextView needs a cast
        // back.
        this.chipEightHours = iconTextView2;
        this.chipFourHours = iconTextView3;
        this.ivCharger = appCompatImageView;
        // root is the LinearLayout argument, not the CardView; the CardView is held in
        // autocompleteRepeatSession.
        this.root = linearLayout;
        this.chipMonday = relativeLayout;
        this.chipSaturday = relativeLayout2;
        this.chipSixHours = relativeLayout3;
        // sCMTextView goes to tvChargerName, and sCMTextView4 through sCMTextView11 fill the
        // remaining eight fields in argument order.
        this.tvChargerName = sCMTextView;
        this.chipThursday = sCMTextView4;
        this.chipTuesday = sCMTextView5;
        this.chipTwoHours = sCMTextView6;
        this.chipWednesday = sCMTextView7;
        this.edtHours = sCMTextView8;
        this.edtMinutes = sCMTextView9;
        this.eltRepeatSession = sCMTextView10;
        this.tvSelectTime = sCMTextView11;
    }
}
