/*
 * Recycler adapter for choosing among direction routes. Each row is a radio button labelled with
 * the route number and the first leg's duration and distance, plus a tag and icon picked by row
 * position. Rows are drawn from filteredItems, and a row is checked when its route's overview
 * polyline equals that of any route in selectedItems. Clicks go to a RouteClickListener that
 * toggles the row and notifies the DirectionSelectionListener.
 */
package app.booking;

import kotlin.text.StringsKt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import app.booking3.DirectionRoute;
import app.booking3.RouteLeg;
import app.core.GeneralUtils;
import app.model2.AppUtils;
import app.evcharging.DirectionSelectionListener;

import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import com.pelnelio.tatapower.databinding.EmLayoutRouteSelectionCellBinding;

import androidx.appcompat.content.res.AppCompatResources;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Source of the rows and of getItemCount; the constructor points it at the same list object as
   * items, so changing one changes the other.
   */
  public ArrayList<DirectionRoute> filteredItems;
  public ArrayList<DirectionRoute> items;
  /**
   * Matched to rows by overview polyline, not by identity; an empty list leaves every row
   * unchecked.
   */
  public ArrayList<DirectionRoute> selectedItems;
  public DirectionSelectionListener callback;


    public static final class RouteViewHolder extends RecyclerView.ViewHolder {
        public final  EmLayoutRouteSelectionCellBinding binding;
        public DirectionSelectionListener callback;

        public RouteViewHolder( EmLayoutRouteSelectionCellBinding binding) {
            super(binding.root);
            this.binding = binding;
        }


    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {


      return filteredItems.size();
    }

    public RouteAdapter(ArrayList<DirectionRoute> items, ArrayList<DirectionRoute> selectedItems, DirectionSelectionListener callback) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        this.items =  items;
        this.selectedItems = selectedItems;
        this.callback = callback;
        this.filteredItems = new ArrayList();
        this.filteredItems = items;
   }

    // androidx.recyclerview.widget.RecyclerView.Adapter
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        boolean isNotify = false;
        Intrinsics.checkNotNullParameter(holder, "holder");


        ArrayList<DirectionRoute> selectedRoutes = this.selectedItems;
        // All selected routes are scanned with no early exit; one match is enough to check the
        // row.
        if (!selectedRoutes.isEmpty()) {
            for  (DirectionRoute directionRoute : selectedRoutes) {
                ArrayList<DirectionRoute> filterRoutes = this.filteredItems;
                if (directionRoute.getOverviewPolyline().equals(filterRoutes.get(position).getOverviewPolyline())) {
                    isNotify = true;
                }
            }
        }
        RouteViewHolder routeViewHolder =  (RouteViewHolder) holder;

        Object v1 =  this.filteredItems.get(position);
        Intrinsics.checkNotNullExpressionValue(v1, "filteredItems[position]");
        DirectionSelectionListener listener = this.callback;
        EmLayoutRouteSelectionCellBinding binding =  routeViewHolder.binding;
        binding.radioButton.setChecked(isNotify);
        // Only the first leg is read, so each route needs at least one leg or get(0) throws
        // IndexOutOfBoundsException. The word hours in the duration is replaced by the localized
        // hour text, case-sensitively.
        String sh = StringsKt.replace(((DirectionRoute) v1).getLegs().get(0).getDuration().getText(), "hours", AppUtils.getResourceText(R.string.ML_HR), false);
        // Example: position 0 with duration 2 hours 5 mins and distance 120 km gives the route
        // label, a space, 1, then (2 <hour text> 5 mins/120 km); numbering starts at 1.
        binding.radioButton.setText(AppUtils.getResourceText(R.string.ML_Route) + " " + (position + 1) + " (" + sh + "/" + ((DirectionRoute) v1).getLegs().get(0).getDistance().getText() + ")");
        // Positions 0, 1 and 2 get fixed tags and icons in that order; later positions set no tag
        // or icon and only hide the disclaimer layout.
        switch (position) {
            case 0:
                binding.textView.setText(AppUtils.getResourceText(R.string.ML_Fastest));
                binding.imageView.setImageDrawable(AppCompatResources.getDrawable(routeViewHolder.itemView.getContext(), R.drawable.em_route_start_icon));
                break;
            case 1:
                binding.textView.setText(AppUtils.getResourceText(R.string.ML_High_Charging_Stations));
                binding.imageView.setImageDrawable(AppCompatResources.getDrawable(routeViewHolder.itemView.getContext(), R.drawable.em_route_stop_icon));
                break;
            case 2:
                binding.textView.setText(AppUtils.getResourceText(R.string.ML_No_Tolls));
                binding.imageView.setImageDrawable(AppCompatResources.getDrawable(routeViewHolder.itemView.getContext(), R.drawable.em_route_end_icon));
                break;
            default:
                RelativeLayout relativeLayout = binding.disclaimerLayout;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlRouteDisclaimer");
                app.util2.AppUtils.setGone(relativeLayout);
                break;
        }



        // The click listener captures the route and position at bind time, so the callback reports
        // the row as it was last bound.
        routeViewHolder.callback = listener;
        routeViewHolder.itemView.setOnClickListener(new RouteClickListener(routeViewHolder, binding, listener, (DirectionRoute) v1, position));



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");

       // Inflated without attaching to the parent; the root must be a LinearLayout for the binding
       // cast.
       View inflate = GeneralUtils.inflateView(parent, R.layout.em_layout_route_selection_cell, parent, false);



        // i always holds the id being looked up, so the exception at the end names the first
        // missing view in the order image, radio button, disclaimer, text.
        int i = R.id.ivImageView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);

        if (appCompatImageView != null) {

                i = R.id.rbOption;
                SCMRadioButton sCMRadioButton = (SCMRadioButton) ViewBindings.findChildViewById(inflate, i);
                if (sCMRadioButton != null) {

                        i = R.id.rlRouteDisclaimer;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                        if (relativeLayout != null) {
                          i = R.id.tvTextOfRoute;
                          SCMTextView sCMTextView = (SCMTextView) ViewBindings.findChildViewById(inflate, i);
                          if (sCMTextView != null) {


                            EmLayoutRouteSelectionCellBinding binding = new EmLayoutRouteSelectionCellBinding((LinearLayout) inflate, appCompatImageView,sCMRadioButton,relativeLayout,sCMTextView);
                            return new RouteViewHolder(binding);

                          }


                  }
              }
          }


        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


}
