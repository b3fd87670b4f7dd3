/*
 * Inflates layout em_schedule_charger_fragment and collects its widgets into public final fields.
 * These are a dropdown, two chip groups and their chips, hours and minutes inputs, an input
 * layout, an image, a name label and a time field. inflate walks a fixed chain of ID lookups, each
 * nested inside the previous null check, so the binding is built only when every required view was
 * found. If a lookup fails, control falls out of the nesting to a single exception that names the
 * missing ID. The constructor is the only other way in, and it stores the views it is given
 * without checking them.
 */
package app.station.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView;
import com.pelnelio.tatapower.R;

public final class ScheduleChargerBinding {
    /**
     * Fields are final, so callers read widgets directly and cannot swap them after construction.
     */
    public final AppCompatAutoCompleteTextView autocompleteRepeatSession;
    public final ChipGroup cgDays;
    public final ChipGroup cgTime;
    public final Chip chipEightHours;
    public final Chip chipFourHours;
    public final Chip chipMonday;
    public final Chip chipSaturday;
    public final Chip chipSixHours;
    public final Chip chipThursday;
    public final Chip chipTuesday;
    public final Chip chipTwoHours;
    public final Chip chipWednesday;
    /**
     * edtHours and edtMinutes are separate inputs; nothing in this class links them or limits
     * their values.
     */
    public final ExSCMEditText edtHours;
    public final ExSCMEditText edtMinutes;
    public final TextInputLayout eltRepeatSession;
    public final AppCompatImageView ivCharger;
    public final LinearLayout root;
    public final SCMTextView tvChargerName;
    public final ExSCMTextView tvSelectTime;

    /**
     * The twenty-one parameters are matched by position, and many share the Chip or SCMTextView
     * type. For example, chipMonday is the seventh argument, so passing chips in a different order
     * compiles but puts the wrong chip in each field. No argument is null-checked.
     */
    public ScheduleChargerBinding(LinearLayout root, AppCompatAutoCompleteTextView autocompleteRepeatSession, ChipGroup cgDays, ChipGroup cgTime, Chip chipEightHours, Chip chipFourHours, Chip chipMonday, Chip chipSaturday, Chip chipSixHours, Chip chipThursday, Chip chipTuesday, Chip chipTwoHours, Chip chipWednesday, ExSCMEditText edtHours, ExSCMEditText edtMinutes, TextInputLayout eltRepeatSession, AppCompatImageView ivCharger, SCMTextView tvChargerName, SCMTextView tvSelectDuration, ExSCMTextView tvSelectTime, SCMTextView tvSelectrepeat) {
        this.autocompleteRepeatSession = autocompleteRepeatSession;
        this.cgDays = cgDays;
        this.cgTime = cgTime;
        this.chipEightHours = chipEightHours;
        this.chipFourHours = chipFourHours;
        this.chipMonday = chipMonday;
        this.chipSaturday = chipSaturday;
        this.chipSixHours = chipSixHours;
        this.chipThursday = chipThursday;
        this.chipTuesday = chipTuesday;
        this.chipTwoHours = chipTwoHours;
        this.chipWednesday = chipWednesday;
        this.edtHours = edtHours;
        this.edtMinutes = edtMinutes;
        this.eltRepeatSession = eltRepeatSession;
        this.ivCharger = ivCharger;
        this.root = root;
        this.tvChargerName = tvChargerName;
        this.tvSelectTime = tvSelectTime;
    }

    /**
     * The returned root is not attached to viewGroup, so the caller must add it. A missing
     * required child throws NullPointerException instead of returning a partial binding.
     */
    public static ScheduleChargerBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        // i always holds the ID currently being looked up. It is the only state carried out of the
        // nested checks to the throw at the end.
        int i = R.id.autocompleteRepeatSession;
        // With attachToRoot false, inflate returns the layout's own root rather than viewGroup;
        // the LinearLayout cast when constructing relies on this.
        View inflate = inflater.inflate(R.layout.em_schedule_charger_fragment, viewGroup, false);
        // ViewBindings.findChildViewById searches the inflated tree and yields null for an absent
        // ID, which each following check turns into an early exit.
        AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.autocompleteRepeatSession);
        if (appCompatAutoCompleteTextView != null) {
            // Each step repeats the pattern: set i, look up the view, then descend only on
            // success. For example, if cgDays is absent, i is R.id.cgDays when the chain breaks,
            // and the exception text ends with that ID's resource name.
            i = R.id.cgDays;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(inflate, R.id.cgDays);
            if (chipGroup != null) {
                i = R.id.cgTime;
                ChipGroup chipGroup2 = (ChipGroup) ViewBindings.findChildViewById(inflate, R.id.cgTime);
                if (chipGroup2 != null) {
                    i = R.id.chipEightHours;
                    Chip chip = (Chip) ViewBindings.findChildViewById(inflate, R.id.chipEightHours);
                    if (chip != null) {
                        i = R.id.chipFourHours;
                        Chip chip2 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chipFourHours);
                        if (chip2 != null) {
                            // Lookups run in this exact order, so when several views are missing
                            // only the first in the chain is reported; fixing it can reveal the
                            // next on a later run.
                            i = R.id.chipFriday;
                            Chip chip3 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chipFriday);
                            if (chip3 != null) {
                                i = R.id.chipMonday;
                                Chip chip4 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chipMonday);
                                if (chip4 != null) {
                                    i = R.id.chipSaturday;
                                    Chip chip5 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chipSaturday);
                                    if (chip5 != null) {
                                        i = R.id.chipSixHours;
                                        Chip chip6 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chipSixHours);
                                        if (chip6 != null) {
                                            i = R.id.chipSunday;
                                            Chip chip7 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chipSunday);
                                            if (chip7 != null) {
                                                i = R.id.chipThursday;
                                                Chip chip8 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chipThursday);
                                                if (chip8 != null) {
                                                    i = R.id.chipTuesday;
                                                    Chip chip9 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chipTuesday);
                                                    if (chip9 != null) {
                                                        i = R.id.chipTwoHours;
                                                        Chip chip10 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chipTwoHours);
                                                        if (chip10 != null) {
                                                            i = R.id.chipWednesday;
                                                            Chip chip11 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chipWednesday);
                                                            if (chip11 != null) {
                                                                // From here the expected types change to the custom
                                                                // text inputs and other widgets. A view with the
                                                                // right ID but a different class fails with
                                                                // ClassCastException rather than the missing-view
                                                                // exception.
                                                                i = R.id.edtHours;
                                                                ExSCMEditText exSCMEditText = (ExSCMEditText) ViewBindings.findChildViewById(inflate, R.id.edtHours);
                                                                if (exSCMEditText != null) {
                                                                    i = R.id.edtMinutes;
                                                                    ExSCMEditText exSCMEditText2 = (ExSCMEditText) ViewBindings.findChildViewById(inflate, R.id.edtMinutes);
                                                                    if (exSCMEditText2 != null) {
                                                                        i = R.id.eltRepeatSession;
                                                                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.eltRepeatSession);
                                                                        if (textInputLayout != null) {
                                                                            i = R.id.ivCharger;
                                                                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivCharger);
                                                                            if (appCompatImageView != null) {
                                                                                i = R.id.tvChargerName;
                                                                                SCMTextView sCMTextView = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvChargerName);
                                                                                if (sCMTextView != null) {
                                                                                    // The lookups continue in the same way through the
                                                                                    // text views, and each one must succeed for the
                                                                                    // chain to reach the constructor.
                                                                                    i = R.id.tvSelectDuration;
                                                                                    SCMTextView sCMTextView2 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvSelectDuration);
                                                                                    if (sCMTextView2 != null) {
                                                                                        i = R.id.tvSelectTime;
                                                                                        ExSCMTextView exSCMTextView = (ExSCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvSelectTime);
                                                                                        if (exSCMTextView != null) {
                                                                                            i = R.id.tvSelectTimeHeading;
                                                                                            SCMTextView sCMTextView3 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvSelectTimeHeading);
                                                                                            if (sCMTextView3 != null) {
                                                                                                i = R.id.tvSelectrepeat;
                                                                                                SCMTextView sCMTextView4 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvSelectrepeat);
                                                                                                if (sCMTextView4 != null) {
                                                                                                    // This is reached only when all twenty-three lookups
                                                                                                    // returned a view. Local names follow lookup order,
                                                                                                    // not field names: chip4 is chipMonday and chip8 is
                                                                                                    // chipThursday. The positions here must therefore
                                                                                                    // line up exactly with the constructor's parameters.
                                                                                                    return new ScheduleChargerBinding((LinearLayout) inflate, appCompatAutoCompleteTextView, chipGroup, chipGroup2, chip, chip2, chip4, chip5, chip6, chip8, chip9, chip10, chip11, exSCMEditText, exSCMEditText2, textInputLayout, appCompatImageView, sCMTextView, sCMTextView2, exSCMTextView, sCMTextView4);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check lands here. getResourceName turns the numeric ID into its full
        // resource name; for example, it ends in tvChargerName if that was the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
