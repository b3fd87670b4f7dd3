/*
 * Binds one RecyclerView row that shows up to two saving tips from a Module.ModuleData item and
 * wires its links back to the host through two callbacks. onCreateViewHolder inflates the row and
 * pairs it with the Module from moduleProvider. onBindViewHolder looks up the views, stores them
 * on that Module, then sets texts, spans and click listeners. The first and second promotions of
 * filteredEfficiencyList feed the two slots: images are fetched through GlideImageLoader with a
 * URL and key chosen by login state, and titles and descriptions are set directly. Because
 * moduleProvider is lazy, all holders created here share one Module, which is refilled on every
 * bind.
 */
package app.touch

import app.metrics.codec.UiHelpers
import app.profile.ProfileUtils
import android.content.Context
import android.net.Uri
import android.support.v4.media.BaseModule
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scmimageloadinglib.view.SCMImageView
import com.pelnelio.tatapower.R
import app.model2.LocalizedStrings
import app.clicks2.ClickDispatcher
import app.clicks2.ClickListener
import app.util2.ThemeUtils
import app.util2.CommonHelper
import app.core.GeneralUtils
import app.image.GlideImageLoader
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.billing.model.Promotion
import app.myhome.report.MyHomeReportFragment

/**
 * callback receives view-more clicks and readMoreCallback receives read-more clicks; both are
 * vars, but each bind hands the objects current at that moment to the listeners it creates.
 */
class PowerSavingTipsAdapterDelegate(
    private val context: Context,
    var callback: ViewMoreCallback,
    var readMoreCallback: ReadMoreCallback
) : AdapterDelegate() {

  /**
   * Links a row view to the Module that keeps its child views.
   */
  class ViewHolder(itemView: View, val module: Module) : BaseViewHolder(itemView)

  /**
   * Holds views found on bind; each stays null when the layout has no matching id, so all uses go
   * through safe calls or null checks.
   */
  class Module : BaseModule() {
    var savingTipsText: TextView? = null
    var viewMoreLabel: TextView? = null
    var icon1Image: SCMImageView? = null
    var title1: TextView? = null
    var subTitle1: TextView? = null
    var icon2Image: SCMImageView? = null
    var title2: TextView? = null
    var subTitle2: TextView? = null
    var readMore1Label: TextView? = null
    var readMore2Label: TextView? = null

    /**
     * filteredEfficiencyList supplies the tips in order: index 0 fills the first slot and index 1
     * the second.
     */
    data class ModuleData(
        var fragmentManager: FragmentManager,
        val selectedTab: MyHomeReportFragment.UsageTypes.UsageType,
        val filteredEfficiencyList: ArrayList<Promotion>
    ) : AdapterItem
  }

  /**
   * Implemented by the host to react to the view-more link.
   */
  interface ViewMoreCallback {
    fun onViewMore()
  }

  /**
   * Implemented by the host, which receives a Promotion when a read-more link is used.
   */
  interface ReadMoreCallback {
    fun onReadMore(promotion: Promotion)

  }

  /**
   * Lazy, so the first access builds the Module and each later access returns that same instance.
   */
  private val moduleProvider: Lazy<Module> = lazy {
    Module()
  }


  /**
   * Throws ClassCastException if items is not a List, and an index error if position is outside
   * it.
   */
  override fun isForViewType(items: Any, position: Int): Boolean {
    val itemsList: List<*> = items as List<*>
    return itemsList[position] is Module.ModuleData
  }

  override fun onBindViewHolder(
      items: Any,
      position: Int,
      holder: RecyclerView.ViewHolder,
      payloads: List<Any>
  ) {
    val itemsList: List<*> = items as List<*>
    val viewHolder = holder as ViewHolder
    val data = itemsList[position] as Module.ModuleData
    // These locals hold the property values at bind time; the listeners built below capture these
    // objects, so reassigning the properties later does not change rows already bound.
    val callback = callback
    val readMoreCallback = readMoreCallback
    val module = viewHolder.module

    val view = viewHolder.itemView
    module.savingTipsText = view.findViewById<TextView>(R.id.tvSavingTips)
    module.viewMoreLabel = view.findViewById<TextView>(R.id.tvViewMoreSavingTips)

    module.readMore1Label = view.findViewById<TextView>(R.id.tvReadMore1)
    module.readMore2Label = view.findViewById<TextView>(R.id.tvReadMore2)

    module.icon1Image = view.findViewById<SCMImageView>(R.id.icon1)
    module.icon2Image = view.findViewById<SCMImageView>(R.id.icon2)

    module.title1 = view.findViewById<TextView>(R.id.tvTitle1)
    module.title2 = view.findViewById<TextView>(R.id.tvTitle2)

    module.subTitle1 = view.findViewById<TextView>(R.id.tvSubTitle1)
    module.subTitle2 = view.findViewById<TextView>(R.id.tvSubTitle2)
    val filteredEfficiencyList = data.filteredEfficiencyList
    // The colour comes from the current theme instance and is applied only when the view exists.
    module.viewMoreLabel?.let {
      ProfileUtils.setTextColorFromHex(ThemeUtils.getInstance(), it)
    }

    // Copied into a local val so the smart cast to non-null holds while the label is passed
    // around.
    val readMore1Label = module.readMore1Label
    if (readMore1Label != null) {
      // Wraps the label's current text in a SpannableString, lets UiHelpers add the span to it,
      // then writes it back so the label shows the spanned copy.
      val ss1 = SpannableString(readMore1Label.getText().toString())
      UiHelpers.setUnderlineSpan(
          readMore1Label,
          ss1,
          UnderlineSpan(),
          0,
          0
      )
      readMore1Label.text = ss1
    }

    val readMore2Label = module.readMore2Label
    if (readMore2Label != null) {
      val ss1 = SpannableString(readMore2Label.getText().toString())
      UiHelpers.setUnderlineSpan(
          readMore2Label,
          ss1,
          UnderlineSpan(),
          0,
          0
      )
      readMore2Label.text = ss1
    }

    // Both read-more links take the same list, callback and code 6, though through different
    // listener classes; the view-more link gets the view-more callback with code 5.
    module.viewMoreLabel?.setOnClickListener(
        ClickDispatcher(callback, 5)
    )

    module.readMore1Label?.setOnClickListener(
        ClickListener(filteredEfficiencyList, readMoreCallback, 6)
    )

    module.readMore2Label?.setOnClickListener(
        app.contactsupport.ClickDispatcher(filteredEfficiencyList, readMoreCallback, 6)
    )

    module.viewMoreLabel?.text = String.format(
        (LocalizedStrings.getResourceText((R.string.ML_VIEW_MORE_SAVING_TIPS)))
    )

    // Identity comparison: POWER gets the power tips heading, and any other tab gets the water
    // one.
    if (data.selectedTab === MyHomeReportFragment.UsageTypes.UsageType.POWER) {
      module.savingTipsText?.text =
        LocalizedStrings.getResourceText((R.string.ML_div_Efficiency_PowerSavingTips))
    } else {
      module.savingTipsText?.text =
        LocalizedStrings.getResourceText(R.string.ML_div_Efficiency_WaterSavingTips)
    }
    // Item 1 is read only when the list holds at least two promotions; otherwise the second
    // title, text and icon, like all of them with an empty list, keep whatever a previous bind
    // left in them.
    if (filteredEfficiencyList.size > 0) {
      if (module.icon1Image != null) {
        // Logged-in users get their own encryption key and others get the pre-login key; the same
        // key is used both to build the image URL and to load it.
        val secureKey = if (SharedUser.isLoggedIn()) {
          SharedUser.getEncryptionKey()
        } else {
          SharedUser.getPreLoginEncryptionKey()
        }
        GlideImageLoader.INSTANCE.loadUri(
            Uri.parse(
                CommonHelper.buildImageUrl(
                    filteredEfficiencyList.get(0).imageUrl, "Efficiency", secureKey
                )
            ),
            secureKey, module.icon1Image!!, -1, -1, null, null, 1
        )
      }

      // Loads the same way as the first icon but from index 1; the size check keeps get(1) from
      // throwing on a one-item list.
      if (module.icon2Image != null && filteredEfficiencyList.size > 1) {
        val secureKey = if (SharedUser.isLoggedIn()) {
          SharedUser.getEncryptionKey()
        } else {
          SharedUser.getPreLoginEncryptionKey()
        }
        GlideImageLoader.INSTANCE.loadUri(
            Uri.parse(
                CommonHelper.buildImageUrl(
                    filteredEfficiencyList.get(1).imageUrl, "Efficiency", secureKey
                )
            ),
            secureKey, module.icon2Image!!, -1, -1, null, null, 1
        )
      }

      // With a list of three, only indices 0 and 1 reach the row; this bind does not display the
      // third.
      module.title1?.text = filteredEfficiencyList.get(0).title
      if (filteredEfficiencyList.size > 1) module.title2?.text = filteredEfficiencyList.get(1).title

      // Descriptions pass through CommonHelper.fromHtmlCompat before display, while titles are set
      // as they are.
      module.subTitle1?.text = CommonHelper.fromHtmlCompat(filteredEfficiencyList.get(0).description)
      if (filteredEfficiencyList.size > 1) module.subTitle2?.text = CommonHelper.fromHtmlCompat(filteredEfficiencyList.get(1).description)
    }
  }

  /**
   * Inflates detached from the parent so the RecyclerView can attach the view itself; the holder
   * gets the shared Module.
   */
  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val module = moduleProvider.value

    val inflater = LayoutInflater.from(parent.context)

    val view = inflater.inflate(R.layout.home_report_savingtips_adapter_item_cell, parent, false)
    return ViewHolder(view, moduleProvider.value)
  }


}
