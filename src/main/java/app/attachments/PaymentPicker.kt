/*
 * Runs a searchable picker of RegionInfo entries backed by MeterApiClient. onSearch sends a
 * non-empty query to a city-or-state or zip search chosen by searchFor, and the client reports
 * back through onResult, which replaces the AutoCompleteAdapter's items with a successful result
 * list. An empty query, or an event with subject 8 on the analytics bus, clears the list instead.
 * Each row shows a zip code or a region name and routes clicks to a ClickListener.
 */
package app.attachments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.forms.RegionInfo
import app.meter.api.MeterApiClient
import app.ui.dispatch.ClickListener
import callback.ResultCallback
import com.pelnelio.tatapower.R
import livebus.Analytics
import livebus.Event
import livebus.EventCallback
import picker.BasePicker
import picker.PickerHelper
import result.ApiResult

class PaymentPicker(context: Context, val searchFor: String, val lifecycleOwner: LifecycleOwner) : BasePicker<RegionInfo>(context),
    ResultCallback {
    /**
     * Created on first search with this picker as its ResultCallback, so responses arrive in
     * onResult.
     */
    private val repositoryLazy = lazy { MeterApiClient(this@PaymentPicker) }
    private var adapter: AutoCompleteAdapter? = null
    override fun onResult(requestTag:String,apiResult: ApiResult<out Any>) {
        // Non-success results, and success results under other request tags, change nothing.
        when (apiResult) {
            is ApiResult.Success -> when (requestTag) {
                "SEARCH_CITY_OR_STATE","SEARCH_ZIP_CODE" -> {
                    val list = apiResult.data
                    // The check only proves a List; the cast then assumes an ArrayList of
                    // RegionInfo.
                    if (list is List<*>) {
                        (list as ArrayList<RegionInfo>).let { adapter?.setItems(it) }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onSearch(charSequence: CharSequence?) {
        // Each call registers eventListener for subject 8, bound to lifecycleOwner.
        Analytics.instance.observe(8, lifecycleOwner, eventListener)
        // A null query does nothing; a non-empty query with a searchFor other than "0", "1" or "2"
        // sends no request.
        if (charSequence!=null) {
            if (charSequence.isNotEmpty()) {
                when (searchFor) {
                    "0","1" -> {
                        repositoryLazy.value.searchCityOrState(searchFor, charSequence.toString())
                    }
                    "2" -> {
                        repositoryLazy.value.searchZipId(charSequence.toString())
                    }
                }
            }
            else {
                adapter?.setItems(ArrayList())
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun createConfig(): PickerHelper.Config = PickerHelper.Config()
    val eventListener = object : EventCallback() {
        override fun onEvent(it: Event) {
            if (it.subject == 8) {
                adapter?.setItems(ArrayList())
                adapter?.notifyDataSetChanged()
            }
        }
    }
    inner class AutoCompleteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        @JvmField
        var items = ArrayList<RegionInfo>()
        /**
         * Copies into the existing list rather than replacing it; callers must call
         * notifyDataSetChanged themselves.
         */
        fun setItems(list: ArrayList<RegionInfo>) {
            items.clear()
            items.addAll(list)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return AutoCompleteViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.simple_list_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class AutoCompleteViewHolder(val rootView: View) :
            RecyclerView.ViewHolder(rootView) {
            val label: TextView? = rootView.findViewById(R.id.tvLabel)

            init {
                rootView.findViewById<View>(com.karumi.dexter.R.id.container)
            }

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder = (holder as AutoCompleteViewHolder)
            val regionInfo = items[position]

            // A regionId of 0 shows the zip code, any other id the region name.
            if(regionInfo.regionId==0){
                holder.label?.text=regionInfo.zipCode
            }else{
                holder.label?.text=regionInfo.regionName

            }

            holder.rootView.setOnClickListener(ClickListener(this,position,this@PaymentPicker))
        }


    }

}
