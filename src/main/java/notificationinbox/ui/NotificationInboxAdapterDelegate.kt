/*
 * Renders notification inbox rows in a RecyclerView as one delegate among item types.
 * isForViewType claims items wrapped in ModuleData. onCreateViewHolder inflates the cell and gives
 * the holder a module instance that this delegate creates once. onBindViewHolder reads the wrapped
 * Notification and fills in the title, description, image and formatted date, and it toggles the
 * mark-as-read action by read state. Delete and mark-as-read clicks are passed to the Listener
 * with the bound Notification.
 */
package notificationinbox.ui

import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.net.Uri
import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.GlideImageLoader
import app.metrics.codec.ResourceUtils
import app.notification.Notification
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmNotificationInboxItemCellBinding

class NotificationInboxAdapterDelegate(
    private var listener: Listener
) : AdapterDelegate() {
    /**
     * Created on the first onCreateViewHolder call, then shared by every holder this delegate
     * creates.
     */
    private val moduleProvider = lazy { MyAdapterDelegateModule() }

    /**
     * The position must be a valid index into items, otherwise the list access throws.
     */
    override fun isForViewType(items: MutableList<out AdapterItem>, position: Int) =
        items[position] is MyAdapterDelegateModule.ModuleData

    override fun onBindViewHolder(
        items: MutableList<out AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // This cast depends on isForViewType having matched this position first.
        val data = items[position] as MyAdapterDelegateModule.ModuleData

        // This cast assumes the holder came from this delegate's onCreateViewHolder.
        with(holder as NotificationInboxViewHolder) {
            with(module) {
                data.run {
                    with(itemView) {
                        // The binding is rebuilt from itemView on every bind instead of being kept
                        // in the holder.
                        with(EmNotificationInboxItemCellBinding.bind(this)) {
                            val notificationData =
                                this@run.notificationInboxDetailsData
                            notificationTitle.text = notificationData.pageTitle
                            tvDelete.setTextColor(ResourceUtils.getColor(R.color.switch_thumb_color))
                            tvMarkAsRead.setTextColor(ResourceUtils.getColor(R.color.switch_thumb_color))
                            CommonHelper.applyTextStyle(tvDelete)
                            CommonHelper.applyTextStyle(tvMarkAsRead)

                            // A recycled row carries the listeners of its earlier item, so the
                            // click handler is set again here to capture the notification that is
                            // bound now.
                            tvDelete.setOnClickListener(null)
                            tvDelete.setOnClickListener { listener.onDeleteClick(notificationData) }

                            // A read row gets the theme color and loses the mark-as-read action.
                            // An unread row gets the fixed color and an action bound to the
                            // current notification.
                            if (notificationData.readReceipt) {
                                notificationTitle.setTextColor(ResourceUtils.getThemeColor(context))
                                AppUtils.hide(tvMarkAsRead)
                            } else {
                                notificationTitle.setTextColor(ResourceUtils.getColor(R.color.switch_thumb_color))
                                AppUtils.show(tvMarkAsRead)
                                tvMarkAsRead.setOnClickListener { listener.onMarkAsReadClick(notificationData) }
                            }

                            notificationData.imageUrl.let {
                                // A null value, an empty value and the literal text "null" in any
                                // case, such as "NULL", all count as no image, and the image view
                                // is hidden.
                                if (!it.isNullOrEmpty() && !it.equals("null", true)) {
                                    AppUtils.show(imgNotification)
                                    val uri = Uri.parse(it)
                                    GlideImageLoader.INSTANCE.loadUri(
                                        uri, "", imgNotification, -1, -1, null, null, 2
                                    )
                                } else
                                    AppUtils.hide(imgNotification)
                            }

                            notificationData.notificationMessage.let {
                                // The same rule as for the image applies here, so a message of
                                // "Null" hides the description instead of showing that word.
                                if (!it.isNullOrEmpty() && !it.equals("null", true)) {
                                    AppUtils.show(tvDescription)
                                    tvDescription.text = it
                                } else
                                    AppUtils.hide(tvDescription)
                            }

                            // The input is parsed with a pattern that includes milliseconds and a
                            // Z offset such as +0530, and it is shown as day, short month name,
                            // year and 12-hour time with an AM/PM marker.
                            tvDate.text = DateUtils.instance.convertDateFormat(
                                notificationData.createdDate,
                                "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd MMM yyyy, hh:mm aa", true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself. The parent is still
     * passed so the layout params of the cell are kept.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        NotificationInboxViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.em_notification_inbox_item_cell,
                parent,
                false
            ),
            moduleProvider.value
        )

    class MyAdapterDelegateModule : BaseModule() {
        // Wraps a Notification so it can sit in the adapter's item list, and it is the type that
        // isForViewType matches.
        data class ModuleData(val notificationInboxDetailsData: Notification) : AdapterItem
    }

    class NotificationInboxViewHolder(
        itemView: View,
        val module: MyAdapterDelegateModule
    ) : BaseViewHolder(
        itemView
    )

    /**
     * Each callback receives the Notification of the clicked row.
     */
    interface Listener {
        fun onDeleteClick(notification: Notification)
        fun onMarkAsReadClick(notification: Notification)
    }
}
