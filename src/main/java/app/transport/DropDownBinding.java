package app.transport;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;

/**
 * Views of the add vehicle form (layout em_add_ev_fragment), looked up by AddElectricVehicleFragment.
 * Its listeners name the make field makeDropDown or dropdown, the model field modelDropDown and the
 * model's input layout modelInputLayout.
 */
public final class DropDownBinding {
    public final RelativeLayout root;
    public final AppCompatAutoCompleteTextView autocompleteMake;
    public final AppCompatAutoCompleteTextView makeDropDown;
    public final AppCompatAutoCompleteTextView dropdown;
    public final AppCompatAutoCompleteTextView autocompleteModel;
    public final AppCompatAutoCompleteTextView modelDropDown;
    public final SCMButton btnAdd;
    public final RelativeLayout container;
    public final CardView cvConnectors;
    public final ExSCMEditText edtRegistrationNumber;
    public final ExSCMEditText edtVINNumber;
    public final TextInputLayout eltMake;
    public final TextInputLayout eltModel;
    public final TextInputLayout modelInputLayout;
    public final RecyclerView rcvConnectors;

    /**
     * The alias fields are filled from the same arguments, so eleven views back fifteen fields.
     */
    public DropDownBinding(RelativeLayout root, AppCompatAutoCompleteTextView autocompleteMake, AppCompatAutoCompleteTextView autocompleteModel, SCMButton btnAdd, RelativeLayout container, CardView cvConnectors, ExSCMEditText edtRegistrationNumber, ExSCMEditText edtVINNumber, TextInputLayout eltMake, TextInputLayout eltModel, RecyclerView rcvConnectors) {
        this.root = root;
        this.autocompleteMake = autocompleteMake;
        // makeDropDown and dropdown are the autocompleteMake object itself, so an adapter or
        // listener set through any of the three names is seen through all.
        this.makeDropDown = autocompleteMake;
        this.dropdown = autocompleteMake;
        this.autocompleteModel = autocompleteModel;
        this.modelDropDown = autocompleteModel;
        this.btnAdd = btnAdd;
        this.container = container;
        this.cvConnectors = cvConnectors;
        this.edtRegistrationNumber = edtRegistrationNumber;
        this.edtVINNumber = edtVINNumber;
        this.eltMake = eltMake;
        this.eltModel = eltModel;
        // modelInputLayout and eltModel are one TextInputLayout, so an error set through either
        // shows on both.
        this.modelInputLayout = eltModel;
        this.rcvConnectors = rcvConnectors;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
