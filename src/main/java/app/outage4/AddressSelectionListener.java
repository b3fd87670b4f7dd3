/*
 * Turns a progress callback into a scroll of the address list to the reported position.
 */
package app.outage4;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

import app.callbacks2.ProgressListener;

public final class AddressSelectionListener implements ProgressListener {
  public final ChooseAddressFragment fragment;

  public AddressSelectionListener(ChooseAddressFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The scroll is posted to the list's queue rather than done inside this callback.
   */
  @Override
  public void onProgress(int position) {
    ((RecyclerView) this.fragment.findChildById(R.id.rcvAddressList)).post(new ScrollRunnable(this.fragment, position));
  }
}
