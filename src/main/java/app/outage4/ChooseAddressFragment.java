/*
 * Shows a vertical list of address results passed in through the fragment arguments and lets the
 * user pick one. The factory sets the arguments bundle on a new instance. onViewCreated reads the
 * list, sets up the RecyclerView and attaches an adapter with an AddressSelectionListener, which
 * scrolls the list when a position is reported. Views are looked up through findChildById, whose
 * cache is emptied in onDestroyView.
 */
package app.outage4;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.metrics.codec.UiHelpers;
import app.model2.LabelUtils;
import app.listeners.ClickDispatcher;
import app.outage.data.TaggedResult;
import android.support.v4.media.StringBuilderFactory;
import decoration.SpacingDecoration;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ChooseAddressFragment extends BasePickerFragment {

  /**
   * Null when the arguments held no ArrayList under ADDRESS_LIST_KEY; in that case no adapter is
   * set and the list stays empty.
   */
  public ArrayList<TaggedResult> addresses;
  /**
   * Maps view ids to views already found; its entries belong only to the current view hierarchy.
   */
  public LinkedHashMap viewCache64;

  public static final ChooseAddressFragmentFactory Companion23 = new ChooseAddressFragmentFactory();

  /**
   * Neither refresh nor reset does anything on this screen.
   */
  @Override
  public final void onRefresh() {
  }

  @Override
  public final void onReset() {
  }

  public ChooseAddressFragment() {
    super();
    this.viewCache64 = new LinkedHashMap();
  }

  @Override
  public final ToolbarViews.ToolbarConfig getHeaderConfig() {
    String title = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.choose_address, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
    return BasePickerFragment.buildToolbarHeader(this, title, null, null, false, 14, null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(R.layout.report_outage_choose_address, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    if (this.getArguments() != null) {
      Bundle arguments = this.getArguments();
      ArrayList list = null;
      Serializable serializable = arguments != null ? arguments.getSerializable("ADDRESS_LIST_KEY") : null;
      // A value of another type under the key leaves the list null instead of causing a failed
      // cast.
      if (serializable instanceof ArrayList) {
        Bundle currentArguments = getArguments();
        list = currentArguments != null ? (ArrayList) currentArguments.getSerializable("ADDRESS_LIST_KEY") : null;
      }
      addresses = list;
    }

    // The cancel button is hidden, so Next, relabelled with the localised Done text, is the only
    // button shown.
    View target = this.findChildById(R.id.btnCancel);
    target.setVisibility(View.GONE);
    target = this.findChildById(R.id.btnNext);
    ((SCMButton) target).setText(LabelUtils.getLabel(R.string.ML_Common_Done));
    // A fixed size lets the list skip re-measuring itself when its items change. It then gets a
    // vertical linear layout, default animations and spacing from the cell-spacing dimension.
    target = this.findChildById(R.id.rcvAddressList);
    ((RecyclerView) target).setHasFixedSize(true);
    RecyclerView recyclerView = (RecyclerView) this.findChildById(R.id.rcvAddressList);
    this.getContext();
    recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
    recyclerView = (RecyclerView) this.findChildById(R.id.rcvAddressList);
    DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
    recyclerView.setItemAnimator(itemAnimator);
    ((RecyclerView) this.findChildById(R.id.rcvAddressList)).addItemDecoration(new SpacingDecoration((int) StringBuilderFactory.getDimension(GlobalAccess.instance, R.dimen.horizontal_vertical_cell_spacing), 1));
    if (this.addresses != null) {
      recyclerView = (RecyclerView) this.findChildById(R.id.rcvAddressList);
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      ArrayList<TaggedResult> addressList = this.addresses;
      // The listener holds this fragment, so positions reported by the adapter scroll this same
      // list.
      AddressSelectionListener selectionListener = new AddressSelectionListener(this);
      recyclerView.setAdapter(new AddressListAdapter(activity, addressList, selectionListener));
    }

    target = this.findChildById(R.id.btnNext);
    ((SCMButton) target).setOnClickListener(new ClickDispatcher(this, 8));
    ((RecyclerView) this.findChildById(R.id.rcvAddressList)).requestFocus();
    // After the list takes focus, it sends accessibility event type 8, the platform's view-focused
    // event, so accessibility services are told about the focus.
    target = this.findChildById(R.id.rcvAddressList);
    if (target != null) {
      target.sendAccessibilityEvent(8);
    }

  }

  @Override
  public final void clearViewCache() {
    this.viewCache64.clear();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the cache here stops findChildById from returning views of the destroyed hierarchy
    // after the view is created again.
    this.clearViewCache();
  }

  // Looks up a view by id, caching found views until the view is destroyed.
  public final View findChildById(int viewId) {
    View view = (View) this.viewCache64.get(viewId);
    // Only views that were found are cached, so a lookup that misses before the view exists is
    // tried again on the next call rather than stored as null.
    if (view == null) {
      View root = this.getView();
      if (root != null) {
        view = root.findViewById(viewId);
      } else {
        view = null;
      }

      if (view != null) {
        this.viewCache64.put(viewId, view);
      }
    }
   
    return view;
  }


  /**
   * Creates the fragment with the given arguments, which need the address ArrayList under
   * ADDRESS_LIST_KEY for the list to show anything.
   */
  public static final class ChooseAddressFragmentFactory {
    public final ChooseAddressFragment newInstance(Bundle args) {
      ChooseAddressFragment instance = new ChooseAddressFragment();
      instance.setArguments(args);
      return instance;
    }
  }
}
