package app.payment.ui2

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import android.support.v4.media.BaseModule
import app.adapter.BaseViewHolder
import app.mailbox.NotificationItem
import app.model2.AppUtils
import app.util2.CommonHelper
import app.util2.ThemeUtils
import app.util2.AppUtils as ViewUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.CircleView
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.tatapower.R

class MessageItemAdapterDelegate(
    private var listener: MessageActionListener?,
    private var starListener: MessageStarListener
) : AdapterDelegate<List<AdapterItem?>>() {

    // 1 hides the selection checkboxes; any other value shows them.
    @JvmField var mode: Int = 1
    /**
     * One module instance is created on first use and shared by every view holder this delegate
     * creates, so its view fields and bindCount are common to all rows.
     */
    private val moduleProvider = lazy { MessageItemModule() }

    interface MessageActionListener {
        fun onMessageClick(message: NotificationItem, position: Int)
        fun onMessageLongClick(message: NotificationItem, position: Int)
        fun onMessageSelected(message: NotificationItem, position: Int)
    }

    interface MessageStarListener {
        fun onStarClick(message: NotificationItem)
    }

    class MessageViewHolder(
        itemView: View,
        val module: MessageItemModule
    ) : BaseViewHolder(itemView)

    /**
     * Looks up the row's views and binds a message to them.
     */
    class MessageItemModule : BaseModule() {

        private var rootView: View? = null
        private var titleView: TextView? = null
        private var subTitleView: TextView? = null
        private var dateView: TextView? = null
        private var detailView: TextView? = null
        private var viewAttachmentIcon: IconTextView? = null
        private var viewMessageButton: Button? = null
        private var attachmentIcon: TextView? = null
        private var starIcon: IconTextView? = null
        private var selectCheckBox: CheckBox? = null

        // Counts binds outside mode 1; the checkbox slide-in animation only plays on the first one.
        private var bindCount = 0

        /**
         * Wraps a message shown by this module.
         */
        data class ModuleData(var message: NotificationItem) : AdapterItem

        fun getViewId(): Int = R.layout.notification_message_item_view

        fun onBind(
            data: ModuleData,
            itemView: View,
            adapterPosition: Int,
            listener: MessageActionListener?,
            starListener: MessageStarListener,
            actionMode: Int
        ) {
            // The cached view references are reloaded from itemView on every bind because the
            // shared module may last have been bound to a different row.
            onInit(itemView)
            val item = data.message
            if (item.attached) {
                attachmentIcon?.let { ViewUtils.showView(it) }
            } else {
                attachmentIcon?.let { ViewUtils.setGone(it) }
            }

            // The message records the adapter position it was last bound at, which changes when
            // rows are inserted or removed before it.
            item.placeholderId = adapterPosition
            titleView?.text = item.reason
            subTitleView?.text = item.subject
            // In 24-hour format the stored createdDate is shown as is. Otherwise it goes through
            // formatRelativeDate.
            dateView?.text = if (CommonHelper.is24HourFormat()) {
                item.createdDate
            } else {
                CommonHelper.formatRelativeDate(item.createdDate)
            }
            detailView?.text = CommonHelper.fromHtmlCompat(item.dateDb)
            viewMessageButton?.text =
                AppUtils.getResourceText(R.string.ML_View_Message)
            viewMessageButton?.setTextColor(
                Color.parseColor(
                    ThemeUtils.getThemeColor()
                )
            )
            // In mode 1 the checkbox is hidden and the title, subtitle and date colours follow
            // message state. Replied takes precedence over unread, so a replied message never
            // shows the unread dot.
            if (actionMode == 1) {
                // Apply a reverse-slide out the left
                selectCheckBox?.let { checkBox ->
                    ViewUtils.setGone(checkBox)
                    val reverseSlideLeft = AnimationUtils.loadAnimation(
                        checkBox.context,
                        R.anim.right_to_left_slide
                    )
                    // This runs after the checkbox is set gone, so the reverse slide is started on
                    // a view that is already hidden.
                    selectCheckBox!!.startAnimation(reverseSlideLeft)
                }
                if (data.message.replied) {
                    titleView?.setTextColor(
                        itemView.context.resolveColor(
                            R.attr.scmTextColorTertiary,
                            Color.WHITE
                        )
                    )
                    subTitleView?.setTextColor(
                        itemView.context.resolveColor(
                            R.attr.scmTextColorTertiary,
                            Color.WHITE
                        )
                    )
                    dateView?.setTextColor(
                        itemView.context.resolveColor(
                            R.attr.scmTextColorTertiary,
                            Color.WHITE
                        )
                    )
                    // INVISIBLE rather than GONE keeps the dot's space, so the text layout does
                    // not shift between read and unread rows.
                    itemView.findViewById<View>(R.id.indicatorUnRead)?.visibility = View.INVISIBLE
                } else if (!data.message.read) {
                    titleView?.setTextColor(
                        itemView.context.resolveColor(
                            R.attr.scmTextColorPrimary,
                            Color.WHITE
                        )
                    )
                    subTitleView?.setTextColor(
                        itemView.context.resolveColor(
                            R.attr.scmTextColorPrimary,
                            Color.WHITE
                        )
                    )
                    dateView?.setTextColor(
                        itemView.context.resolveColor(
                            R.attr.scmTextColorPrimary,
                            Color.WHITE
                        )
                    )
                    // The unread dot is tinted with the theme button colour, which must be a
                    // string Color.parseColor accepts, or it throws.
                    itemView.findViewById<CircleView>(R.id.indicatorUnRead)?.let { ViewUtils.showView(it) }
                    itemView.findViewById<CircleView>(R.id.indicatorUnRead)?.setColor(Color.parseColor(ThemeUtils.getButtonColor()))
                } else {
                    titleView?.setTextColor(
                        itemView.context.resolveColor(
                            R.attr.scmTextColorTertiary,
                            Color.WHITE
                        )
                    )
                    subTitleView?.setTextColor(
                        itemView.context.resolveColor(
                            R.attr.scmTextColorTertiary,
                            Color.WHITE
                        )
                    )
                    dateView?.setTextColor(
                        itemView.context.resolveColor(
                            R.attr.scmTextColorTertiary,
                            Color.WHITE
                        )
                    )
                    itemView.findViewById<View>(R.id.indicatorUnRead)?.visibility = View.INVISIBLE
                }
            } else {
                // Because bindCount lives in the shared module, it counts binds across all rows,
                // not per row. Only the very first bind outside mode 1 since the module was
                // created plays the slide-in, and later rows just show the checkbox.
                if (bindCount == 0) {
                    selectCheckBox?.let { checkBox ->
                        ViewUtils.showView(checkBox)
                        // The animation in
                        val animSlideInLeft = AnimationUtils.loadAnimation(
                            checkBox.context,
                            R.anim.left_to_right_slide_in
                        )
                        selectCheckBox!!.startAnimation(animSlideInLeft)
                    }
                    itemView.findViewById<View>(R.id.indicatorUnRead)?.visibility = View.INVISIBLE
                } else {
                    selectCheckBox?.let { checkBox ->
                        ViewUtils.showView(checkBox)
                    }
                    itemView.findViewById<View>(R.id.indicatorUnRead)?.visibility = View.INVISIBLE
                }

                // This is never reset, including when mode returns to 1, so the slide-in plays at
                // most once for the module's lifetime.
                bindCount++
            }

            // The checkbox state is set on every bind, in either mode, so a recycled row never
            // keeps another message's check.
            selectCheckBox?.isChecked = data.message.flagged
            ViewUtils.applyPrimaryForeground(itemView)

            // Initialize event handling
            itemView.setOnClickListener(ItemClickListener(actionMode, listener, data, adapterPosition))
            itemView.setOnLongClickListener(ItemLongClickListener(data, listener, adapterPosition))
            viewAttachmentIcon?.setOnClickListener {
                listener?.onMessageClick(data.message, adapterPosition)
            }
            // Trashed messages hide the star. Otherwise a filled or blank star shows the saved
            // state.
            if (!item.trashed) {
                starIcon?.let { ViewUtils.showView(it) }
                if (item.saved) {
                    starIcon?.text = GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_star_filled)
                    starIcon?.setTextColor(
                        ContextCompat.getColor(
                            GlobalAccess.getGlobalAppContext(),
                            R.color.home_report_star_color
                        )
                    )
                } else {
                    starIcon?.text = GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_star_blank)
                    starIcon?.setTextColor(
                        ContextCompat.getColor(
                            GlobalAccess.getGlobalAppContext(),
                            R.color.toolbar_controller_color
                        )
                    )
                }
            } else {
                starIcon?.let { ViewUtils.setGone(it) }
            }
            // The star listener is attached even when the star is gone. It just cannot be tapped
            // while hidden.
            starIcon?.setOnClickListener {
                starListener.onStarClick(data.message)
            }
            starIcon?.contentDescription = AppUtils.getResourceText(R.string.ML_ContactUs_Save)
            attachmentIcon?.contentDescription =
                AppUtils.getResourceText(R.string.ML_This_mail_attachment)
        }

        /**
         * Initialize view bindings and references.
         */
        private fun onInit(itemView: View) {
            rootView = itemView
            titleView = itemView.findViewById(R.id.tvMessageTitle)
            subTitleView = rootView?.findViewById(R.id.tvMessageSubTitle)
            dateView = rootView?.findViewById(R.id.tvMessageDate)
            detailView = rootView?.findViewById(R.id.tvMessageDetail)
            viewAttachmentIcon = rootView?.findViewById(R.id.btnViewAttachment)
            viewMessageButton = rootView?.findViewById(R.id.btnViewMessage)
            attachmentIcon = rootView?.findViewById(R.id.icAttachment)
            selectCheckBox = rootView?.findViewById(R.id.cbMessage)
            starIcon = rootView?.findViewById(R.id.icStar)
        }
    }

    /**
     * This delegate claims a position only when its item is ModuleData. A null item is not
     * claimed.
     */
    override fun isForViewType(items: List<AdapterItem?>, position: Int): Boolean {
        return items[position] is MessageItemModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        val module = moduleProvider.value
        val itemView: View = LayoutInflater.from(parent.context).inflate(module.getViewId(), parent, false)
        // This passes the same shared module that supplied the layout id. No new module is made
        // per holder.
        return MessageViewHolder(itemView, moduleProvider.value)
    }

    override fun onBindViewHolder(
        items: List<AdapterItem?>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>
    ) {
        // Both casts rely on isForViewType having routed only ModuleData positions and holders
        // created by this delegate here. Anything else throws ClassCastException.
        val holder = viewHolder as MessageViewHolder
        val data = items[position] as MessageItemModule.ModuleData

        // holder.adapterPosition can be RecyclerView.NO_POSITION (-1) if the row is being removed.
        // That value would then reach placeholderId and the click handlers, while data still comes
        // from position.
        holder.module.onBind(data, holder.itemView, holder.adapterPosition, listener, starListener, mode)
    }
}

// Resolves a color attribute from the theme, or returns the default when it is not a color.
private fun Context.resolveColor(attr: Int, defaultColor: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    // Only inline colour values count. An attribute that resolves to a reference, such as a colour
    // state list resource, or that is missing, falls back to defaultColor. With resolveRefs true,
    // references to plain colours are followed first.
    return if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
        value.data
    } else {
        defaultColor
    }
}
