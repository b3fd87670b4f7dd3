/*
 * Binds a banner of three text lines from EvBannerData through the app's adapter-delegate scheme.
 * isForViewType claims positions holding ModuleData, and onCreateViewHolder inflates the banner
 * layout and hands every holder the one lazily made module. onBindViewHolder copies the heading,
 * subheading and second subheading into the matching views.
 */
package app.booking

import android.content.Context
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmEvBannerBottomsheetBinding
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

class EvBannerAdapterDelegate(context: Context) : AdapterDelegate() {
    /**
     * Lazily created module.
     */
    val moduleProvider = lazy { MyAdapterDelegateModule() }

    class EvBannerViewHolder(itemView: View, val module: MyAdapterDelegateModule) : BaseViewHolder(itemView)


    override fun isForViewType(items: Any, position: Int): Boolean {
        /**
         * items must be a List<AdapterItem>; the cast fails for any other object, and an
         * out-of-range position throws.
         */
        return (items as List<AdapterItem>)[position] is MyAdapterDelegateModule.ModuleData
    }

    /**
     * The module class.
     */
    class MyAdapterDelegateModule : AbstractObservable() {

        /**
         * The module data class.
         */
        data class ModuleData(
            val evBannerData: EvBannerData
        ) : AdapterItem

    }

    override fun onBindViewHolder(
        items: Any,
        pos: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val holder = viewHolder as EvBannerViewHolder

        val itemData: MyAdapterDelegateModule.ModuleData = (items as List<AdapterItem>)[pos] as MyAdapterDelegateModule.ModuleData


        // bind looks up the views inside the holder's existing layout rather than inflating one.
        // It therefore needs the row that onCreateViewHolder inflated from
        // em_ev_banner_bottomsheet.
        val binding = EmEvBannerBottomsheetBinding.bind(holder.itemView)
        binding.tvBannerHeading.text = itemData.evBannerData.heading
        binding.tvBannerSubHeading.text = itemData.evBannerData.subHeading
        binding.tvBannerSubHeading2.text = itemData.evBannerData.subHeading2
    }



    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EvBannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.em_ev_banner_bottomsheet, parent, false),
            moduleProvider.value as MyAdapterDelegateModule)
    }
}
