/*
 * Shows policy text rows and numbers them by adapter position when the list holds more than one
 * element. isForViewType claims ModuleData entries, onCreateViewHolder inflates the policy cell,
 * and onBindViewHolder writes the string through PolicyTextBinding. The count is the size of the
 * whole items list, so other element types in the same list also turn numbering on and shift the
 * numbers.
 */
package app.booking

import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.tatapower.R
import app.station.details.PolicyTextBinding
import app.adapter.AdapterDelegate

class WelteRenPolicyAdapterDelegate()
    : AdapterDelegate<List<*>>() {

    class MyAdapterDelegateModule() : AbstractObservable() {

        data class ModuleData(val policyString: String) : AdapterItem
    }

    class WelteRenPolicyViewHolder(itemView: View, val module: MyAdapterDelegateModule) :
        BaseViewHolder(itemView) {

    }

    /**
     * Built once on first access and handed to every holder this delegate creates.
     */
    private val moduleProvider: Lazy<MyAdapterDelegateModule> =
        lazy { MyAdapterDelegateModule() }

    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return (items[position] is MyAdapterDelegateModule.ModuleData)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WelteRenPolicyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.em_policy_cell_item, parent, false),
            module = moduleProvider.value
        )

    }

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on isForViewType having matched this position; any other element throws
        // ClassCastException.
        val item: MyAdapterDelegateModule.ModuleData =
            items[position] as MyAdapterDelegateModule.ModuleData
        // Counts every element of items, not only ModuleData entries.
        val welteRenPolicyCount = items.size
        val module: MyAdapterDelegateModule = (holder as WelteRenPolicyViewHolder).module
        // Example: with three items, the element at position 1 shows "2. " before its text, while
        // a single item is shown without a number.
        val binding = PolicyTextBinding.bind(holder.itemView)
        // Policies are numbered only when there is more than one
        binding.policyText.text = if (welteRenPolicyCount > 1)
            "${position + 1}. ${item.policyString}" else item.policyString
    }
}
