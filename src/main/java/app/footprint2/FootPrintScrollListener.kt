/*
 * Watches the list fragment's scrolling and acts once, when the last location comes into view. It
 * then sets showAll and either hides the loader (at selectedPosition 0) or appends itemTemplate as
 * a trailing row. Finally it notifies the parent's UpdateListener with selectedPosition and
 * timestamp.
 */
package app.footprint2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.UpdateListener
import com.pelnelio.tatapower.R

class FootPrintScrollListener(private val fragment : FootPrintListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.run {
                // showAll works as a one-shot latch: once it is set, later scrolls do nothing
                // until other code clears it.
                if (!fragment.showAll) {
                    val firstVisibleItem : Int = findFirstVisibleItemPosition()
                    val visibleItemCount : Int  = childCount
                    fragment.run {
                        // If locations is null, the right side is null and never equals an Int, so
                        // nothing fires.
                        if (findLastVisibleItemPosition() == locations?.size?.minus(1)) {
                            showAll = true
                            if (selectedPosition == 0) {
                                hideLoader()
                            } else if (!adapterItems.contains(itemTemplate)) {
                                adapterItems.add(itemTemplate)
                                view?.findViewById<RecyclerView>(R.id.rcvFootPrintList)?.adapter?.notifyItemInserted(adapterItems.size - 1)
                            }
                            (parentFragment as? UpdateListener)?.onUpdate(selectedPosition, timestamp)
                        }

                    }
                }
            }
        }
    }
}
