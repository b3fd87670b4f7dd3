package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import android.widget.LinearLayout;

import com.pelnelio.tatapower.R;

/** The views of layout/em_send_email_dialog_fragment.xml. */
public final class EmSendEmailDialogFragmentBinding implements ViewBinding {

    /**
     * rootView aliases root.
     */
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final ExSCMEditText eltComments;
    public final ExSCMEditText eltEmail;

    public EmSendEmailDialogFragmentBinding(LinearLayout root, ExSCMEditText eltComments, ExSCMEditText eltEmail) {
        this.root = root;
        this.rootView = root;
        this.eltComments = eltComments;
        this.eltEmail = eltEmail;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmSendEmailDialogFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. The inflated view, not parent, is what
     * gets bound.
     */
    public static EmSendEmailDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_send_email_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Both edit fields are required. eltComments is checked first, so it is the one reported when
     * both are missing.
     */
    public static EmSendEmailDialogFragmentBinding bind(View view) {
        int id;
        id = R.id.eltComments;
        ExSCMEditText eltComments = ViewBindings.findChildViewById(view, id);
        if (eltComments == null) {
            throw missing(view, id);
        }
        id = R.id.eltEmail;
        ExSCMEditText eltEmail = ViewBindings.findChildViewById(view, id);
        if (eltEmail == null) {
            throw missing(view, id);
        }
        // The two fields share a type, so swapping them here would still compile.
        return new EmSendEmailDialogFragmentBinding((LinearLayout) view, eltComments, eltEmail);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
