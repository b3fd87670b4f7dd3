package app.station.details;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;

/**
 * Views of the edit vehicle form (layout em_edit_ev_fragment), looked up by EditEvFragment.
 * makeDropdown is the make field.
 */
public final class ChargerFormBinding {
    public final RelativeLayout root;
    public final AppCompatAutoCompleteTextView autocompleteMake;
    public final AppCompatAutoCompleteTextView makeDropdown;
    public final AppCompatAutoCompleteTextView autocompleteModel;
    public final SCMButton btnRemove;
    public final SCMButton btnSave;
    public final RelativeLayout container;
    public final CardView cvConnectors;
    public final ExSCMEditText edtRegistrationNumber;
    public final ExSCMEditText edtVINNumber;
    public final TextInputLayout eltMake;
    public final TextInputLayout eltModel;
    public final LinearLayout llButtonLayout;
    public final RecyclerView rcvConnectors;

    /**
     * autocompleteMake and autocompleteModel share a type, as do eltMake and eltModel, and
     * btnRemove and btnSave. Swapping either pair still compiles but binds make to model or save
     * to remove.
     */
    public ChargerFormBinding(RelativeLayout root, AppCompatAutoCompleteTextView autocompleteMake, AppCompatAutoCompleteTextView autocompleteModel, SCMButton btnRemove, SCMButton btnSave, RelativeLayout container, CardView cvConnectors, ExSCMEditText edtRegistrationNumber, ExSCMEditText edtVINNumber, TextInputLayout eltMake, TextInputLayout eltModel, LinearLayout llButtonLayout, RecyclerView rcvConnectors) {
        this.root = root;
        this.autocompleteMake = autocompleteMake;
        // makeDropdown has no parameter of its own. It always points to the same view as
        // autocompleteMake.
        this.makeDropdown = autocompleteMake;
        this.autocompleteModel = autocompleteModel;
        this.btnRemove = btnRemove;
        this.btnSave = btnSave;
        this.container = container;
        this.cvConnectors = cvConnectors;
        this.edtRegistrationNumber = edtRegistrationNumber;
        this.edtVINNumber = edtVINNumber;
        this.eltMake = eltMake;
        this.eltModel = eltModel;
        this.llButtonLayout = llButtonLayout;
        this.rcvConnectors = rcvConnectors;
    }

    /**
     * This class does not implement ViewBinding, so this getter is reached only through
     * ChargerFormBinding itself.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
