/*
 * Inflates one layout without attaching it to the parent and binds its single required child list,
 * failing at once if that child is absent.
 */
package app.station.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

public final class FaqsListBinding {

    public final ViewGroup rootView;
    public final View faqsList;

    public static FaqsListBinding inflate(
            LayoutInflater inflater, ViewGroup parent) {

        // attachToRoot is false, so the caller must add rootView to a parent itself.
        View rootView = inflater.inflate(R.layout.em_faqs_list_fragment, parent, false);
        int id = R.id.rcvFaqs;
        RecyclerView faqs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        // A missing rcvFaqs child throws NullPointerException naming the resource, rather than
        // returning a binding with a null list.
        if (faqs == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resName));
        }
        // The cast requires the layout root to be a ConstraintLayout; faqsList is stored as a
        // plain View, so callers cast it back.
        return new FaqsListBinding((ConstraintLayout) rootView, faqs);
    }

    public FaqsListBinding(ViewGroup rootView, View faqsList) {
        this.rootView = rootView;
        this.faqsList = faqsList;
    }
}
