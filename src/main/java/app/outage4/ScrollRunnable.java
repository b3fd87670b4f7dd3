/*
 * When run, scrolls the address list of a ChooseAddressFragment to a stored position;
 * AddressSelectionListener posts it to that list.
 */
package app.outage4;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollRunnable implements Runnable {
  public final ChooseAddressFragment fragment;
  public final int position;

  @Override
  public void run() {
    ChooseAddressFragment fragment = this.fragment;
    int position = this.position;
    // The list is looked up only when the task runs, so the fragment's view must still exist by
    // the time the queued task executes.
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    ((RecyclerView) fragment.findChildById(R.id.rcvAddressList)).scrollToPosition(position);
  }

  
  public ScrollRunnable(ChooseAddressFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }
}
