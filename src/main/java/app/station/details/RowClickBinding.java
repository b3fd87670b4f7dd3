package app.station.details;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.tatapower.R;

/** The views of layout/em_trip_planner_filter_fragment.xml: the facility switches and the reset button. */
public final class RowClickBinding implements ViewBinding {

    public final View root;
    public final SCMSwitchButton btnStore;
    public final SCMSwitchButton btnParking;
    public final SCMSwitchButton btnPark;
    public final SCMSwitchButton btnCoffee;
    public final SCMSwitchButton btnToilet;
    public final SCMSwitchButton btnExcludeParking;
    public final SCMSwitchButton btnUnavailableParking;
    public final SCMSwitchButton btnExcludeHomeCharger;
    public final SCMButton btnReset;

    public RowClickBinding(View root, SCMSwitchButton btnStore, SCMSwitchButton btnParking, SCMSwitchButton btnPark, SCMSwitchButton btnCoffee, SCMSwitchButton btnToilet, SCMSwitchButton btnExcludeParking, SCMSwitchButton btnUnavailableParking, SCMSwitchButton btnExcludeHomeCharger, SCMButton btnReset) {
        this.root = root;
        this.btnStore = btnStore;
        this.btnParking = btnParking;
        this.btnPark = btnPark;
        this.btnCoffee = btnCoffee;
        this.btnToilet = btnToilet;
        this.btnExcludeParking = btnExcludeParking;
        this.btnUnavailableParking = btnUnavailableParking;
        this.btnExcludeHomeCharger = btnExcludeHomeCharger;
        this.btnReset = btnReset;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Every switch and the reset button are looked up under the given view. The first missing ID
     * aborts with a NullPointerException naming that resource, so a partly filled binding is never
     * returned.
     */
    public static RowClickBinding bind(View view) {
        return new RowClickBinding(view, find(view, R.id.btnStore), find(view, R.id.btnParking), find(view, R.id.btnPark), find(view, R.id.btnCoffee), find(view, R.id.btnToilet), find(view, R.id.btnExcludeParking), find(view, R.id.btnUnavailableParking), find(view, R.id.btnExcludeHomeCharger), find(view, R.id.btnReset));
    }

    /**
     * T is inferred at each call from the matching constructor parameter. A view of another class
     * fails with a ClassCastException there, not inside this method.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
