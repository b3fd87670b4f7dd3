package app.station.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

/** The views of layout/em_preview_directions.xml: the route summary and its back and go buttons. */
public final class EmPreviewDirectionsBinding implements ViewBinding {

    /**
     * Typed View, so bind accepts a root of any class without a cast.
     */
    public final View root;
    public final IconTextView ivBack;
    public final SCMTextView tvMiles;
    public final SCMTextView tvMinutes;
    public final SCMTextView tvStartPoint;
    public final SCMTextView tvEndPoint;
    public final SCMButton btnGo;

    public EmPreviewDirectionsBinding(View root, IconTextView ivBack, SCMTextView tvMiles, SCMTextView tvMinutes,
            SCMTextView tvStartPoint, SCMTextView tvEndPoint, SCMButton btnGo) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvMiles = tvMiles;
        this.tvMinutes = tvMinutes;
        this.tvStartPoint = tvStartPoint;
        this.tvEndPoint = tvEndPoint;
        this.btnGo = btnGo;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true. The returned binding wraps the inflated
     * view, not parent.
     */
    public static EmPreviewDirectionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_preview_directions, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EmPreviewDirectionsBinding bind(View view) {
        // Arguments are evaluated left to right, so the first missing id in this order is the one
        // reported. Each find's type is inferred from its constructor parameter; a view of the
        // wrong class throws ClassCastException here, not NullPointerException.
        return new EmPreviewDirectionsBinding(view, find(view, R.id.ivBack), find(view, R.id.tvMiles),
                find(view, R.id.tvMinutes), find(view, R.id.tvStartPoint), find(view, R.id.tvEndPoint),
                find(view, R.id.btnGo));
    }

    /**
     * Searches only view's descendants; view's own id never matches.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
