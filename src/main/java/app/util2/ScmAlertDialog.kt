/*
 * Builds and shows a custom alert dialog from an inflated layout that has a title row, a message
 * and up to four buttons. Callers fill an AlertController with texts, colours and listeners
 * through Builder. Builder.build then inflates the layout, hides each part whose text is empty,
 * copies texts and colours into the views, and wires each button to dismiss the dialog and then
 * call its listener. DialogHelper.show3 is the path every show form ends in: it replaces 0 colours
 * with theme colours, makes the dialog non-cancelable, builds it and shows it. The static
 * companion forms take positional arguments plus a bitmask of defaulted arguments and forward to
 * show3 on the given helper, or on ScmAlertDialog's companion when that is null.
 */
package app.util2

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.text.util.Linkify
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.base2.ActionClickListener
import app.config2.PreferenceStore
import app.model2.LabelUtils
import callback.ResultCallback
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.module.login.view.LoginActivity
import com.pelnelio.tatapower.R
import result.ApiResult

/**
 * A holder for the views of one shown dialog. Every lateinit field is set only inside
 * Builder.build, so reading one from an instance made any other way throws
 * UninitializedPropertyAccessException.
 */
class ScmAlertDialog {

    lateinit var alertDialog: AlertDialog
    /**
     * The controller the dialog was built from. The button click lambdas read their listeners from
     * it at click time, not at build time.
     */
    lateinit var scmAlertController: AlertController

    private lateinit var title_template: View
    lateinit var alertTitle: TextView

    private lateinit var contentPanel: View
    lateinit var message: TextView

    private lateinit var buttonPanel: View
    lateinit var btn_neutral: TextView
    lateinit var btn_negative: TextView
    lateinit var btn_positive: TextView
    lateinit var btn_enable: SCMButton

    /** The dialog helper itself, under the names the callers use. */
    companion object : Helper() {
        /**
         * All five names refer to the same companion object, which is a Helper and therefore a
         * DialogHelper, so Java code can call its instance methods through any of them.
         */
        @JvmField val launcher = this
        @JvmField val helper = this
        @JvmField val dialogHelper = this
        @JvmField val companion = this
        @JvmField val HELPER = this
    }

    /**
     * A new Builder creates a new AlertController, so settings never carry over from one dialog to
     * the next. The callers in this file make one Builder per dialog.
     */
    class Builder(activity: Activity) {
        val controller: AlertController = AlertController(activity)

        /**
         * Reads the controller once to set up the views. Only the listeners are looked up again
         * later, when a button is clicked, so a listener set after build still takes effect, while
         * texts and colours do not.
         */
        fun build(): ScmAlertDialog {
            val dialog = ScmAlertDialog()
            dialog.scmAlertController = controller
            val alertDialog = AlertDialog.Builder(controller.activity)
            val inflater = controller.activity.layoutInflater
            // Inflates with a null parent. The view gets its parent only from setView below, so
            // layout parameters on the root of the XML are not applied at this point.
            val alertView = inflater.inflate(R.layout.scm_alert_dialog_with_text, null)
            dialog.title_template = alertView.findViewById(R.id.title_template)
            dialog.alertTitle = alertView.findViewById(R.id.alertTitle)
            dialog.contentPanel = alertView.findViewById(R.id.contentPanel)
            dialog.message = alertView.findViewById(R.id.message)
            dialog.buttonPanel = alertView.findViewById(R.id.buttonPanel)
            dialog.btn_neutral = alertView.findViewById(R.id.btn_neutral)
            dialog.btn_negative = alertView.findViewById(R.id.btn_negative)
            dialog.btn_positive = alertView.findViewById(R.id.btn_positive)
            dialog.btn_enable = alertView.findViewById(R.id.btn_enable)
            // Makes the message selectable so users can copy text from it, links included.
            dialog.message.setTextIsSelectable(true)
            // Linkify.ALL turns web addresses, e-mail addresses and phone numbers in the message
            // into clickable links. They take the theme colour, and Color.parseColor throws
            // IllegalArgumentException if that string cannot be parsed.
            if (controller.linkify) {
                dialog.message.autoLinkMask = Linkify.ALL
                dialog.message.linksClickable = true
                dialog.message.setLinkTextColor(Color.parseColor(ThemeUtils.getThemeColor()))
            }
            // TextUtils.isEmpty is true for both null and "". A button whose text is null or empty
            // is therefore hidden. For example, show3's default enableText of null hides
            // btn_enable.
            val hasNegativeButton = !TextUtils.isEmpty(controller.negativeText)
            val hasPositiveButton = !TextUtils.isEmpty(controller.positiveText)
            val hasNeutralButton = !TextUtils.isEmpty(controller.neutralText)
            val hasEnableButton = !TextUtils.isEmpty(controller.enableText)

            val hasTitle = !TextUtils.isEmpty(controller.title)
            val hasContent = !TextUtils.isEmpty(controller.message)

            dialog.btn_neutral.visibility = if (hasNeutralButton) View.VISIBLE else View.GONE
            dialog.btn_negative.visibility = if (hasNegativeButton) View.VISIBLE else View.GONE
            dialog.btn_positive.visibility = if (hasPositiveButton) View.VISIBLE else View.GONE
            dialog.btn_enable.visibility = if (hasEnableButton) View.VISIBLE else View.GONE

            dialog.title_template.visibility = if (hasTitle) View.VISIBLE else View.GONE
            dialog.contentPanel.visibility = if (hasContent) View.VISIBLE else View.GONE
            // The whole button row is hidden only when all four button texts are empty, so a bare
            // message dialog leaves no blank strip at the bottom.
            dialog.buttonPanel.visibility =
                if (hasNegativeButton || hasPositiveButton || hasNeutralButton || hasEnableButton) View.VISIBLE else View.GONE
            dialog.message.text = CommonHelper.helper.fromHtmlCompat(controller.message)
            dialog.message.setTextColor(controller.messageColor)
            dialog.alertTitle.text = controller.title
            dialog.alertTitle.setTextColor(controller.titleColor)
            // The size is in scaled pixels, so the default of 20 follows the user's font scale
            // setting.
            dialog.alertTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, controller.titleSize.toFloat())

            if (controller.title.isEmptyValue()) dialog.alertTitle.setGone()

            if (hasNeutralButton) {
                dialog.btn_neutral.text = controller.neutralText
            }
            if (hasNegativeButton) {
                dialog.btn_negative.text = controller.negativeText
            }
            if (hasPositiveButton) {
                dialog.btn_positive.text = controller.positiveText
            }
            if (hasEnableButton) {
                dialog.btn_enable.text = controller.enableText
            }
            // setView must come before create(): the AlertDialog takes the view from the builder
            // at that point.
            alertDialog.setView(alertView)
            alertDialog.setCancelable(controller.cancelable)
            dialog.alertDialog = alertDialog.create()

            // The window exists only after create(). Clearing its background leaves only the
            // inflated layout drawn, without the platform's default dialog frame.
            dialog.alertDialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )

            // Only the positive and negative buttons get colours from the controller. The neutral
            // and enable buttons keep the colours from the layout.
            dialog.btn_positive.setTextColor(controller.positiveTextColor)
            dialog.btn_negative.setTextColor(controller.negativeTextColor)
            // Each button closes the dialog, then hands the click to its listener, if any.
            dialog.btn_positive.setOnClickListener { dialog.alertDialog.dismiss(); controller.positiveListener?.onClick(dialog.btn_positive) }
            dialog.btn_negative.setOnClickListener { dialog.alertDialog.dismiss(); controller.negativeListener?.onClick(dialog.btn_negative) }
            dialog.btn_neutral.setOnClickListener { dialog.alertDialog.dismiss(); controller.neutralListener?.onClick(dialog.btn_neutral) }
            dialog.btn_enable.setOnClickListener { dialog.alertDialog.dismiss(); controller.enableListener?.onClick(dialog.btn_enable) }
            return dialog
        }


        /**
         * Ignores both of its arguments. It clears the stored flag, logs the user out, then starts
         * the login screen with a flag marking the logout. Intent.FLAG_ACTIVITY_CLEAR_TASK only
         * works together with FLAG_ACTIVITY_NEW_TASK; combined, they empty the task so Back cannot
         * return to the logged-in screens. The current activity is finished after the start call.
         */
        class LogoutCallback(private val activity: Activity) : ResultCallback {
            override fun onResult(name: String?, result: ApiResult<*>?) {

                PreferenceStore.put("TOUCHENABBLED", false)
                SharedUser.logout()
                val intent = LoginActivity.createIntent(activity)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("FROM_LOGOUT", true)
                activity.startActivity(intent)
                activity.finish()
            }
        }

        /**
         * Trims the message, so leading or trailing blank lines add no padding. For example, "
         * Paid\n" becomes "Paid". A message of only spaces becomes "" and hides the content panel
         * in build.
         */
        fun setMessage(message: String, color: Int): Builder {
            controller.message = message.trim()
            controller.messageColor = color
            return this
        }
    }

    /**
     * Holds the settings that build reads. The empty-text defaults hide every button. A colour of
     * 0 reaches the views as is when the Builder is used directly, and 0 is fully transparent.
     * show3 replaces 0 with a theme colour before it gets here.
     */
    class AlertController(val activity: Activity) {
        var linkify: Boolean = true
        var title: String = ""
        var message: String = ""
        var cancelable: Boolean = false
        var positiveText: CharSequence? = ""
        var negativeText: CharSequence? = ""
        var neutralText: CharSequence? = ""
        var enableText: CharSequence? = ""
        var positiveListener: View.OnClickListener? = null
        var negativeListener: View.OnClickListener? = null
        var neutralListener: View.OnClickListener? = null
        var enableListener: View.OnClickListener? = null
        var positiveTextColor = 0
        var negativeTextColor = 0
        var messageColor = 0
        var titleColor = 0
        /**
         * The title text size in sp, used as is by build.
         */
        var titleSize = 20
    }

    /** Names the Java callers reach the dialog helper's static forms under. */
    open class Helper : DialogHelper()
    /**
     * Declares no members of its own, so it offers exactly DialogHelper's methods.
     */
    open class DialogLauncher : DialogHelper()

    /**
     * Every show method here ends in show3, whether it is a Kotlin form with named defaults or a
     * static companion form. Each call builds and shows one new dialog.
     */
    open class DialogHelper() {

        /**
         * The Java-callable forms of the dialog with default arguments: helper is the dialog
         * helper, and each set bit of defaultMask leaves an argument at its default (bit 0 the
         * message, 2 the title, 4 and 5 the positive button, 6 and 7 the enable button, 8 and 9
         * the negative button, 10 linkify, 11 to 14 the button, message and title colours).
         */
        companion object {
            /**
             * A null activity throws NullPointerException at the !! below. A null helper falls
             * back to ScmAlertDialog.helper. Arguments whose bit is clear pass through, with null
             * message and title becoming "". linkify is true when its bit is set or the Int is
             * non-zero. For example, mask 0x14 sets bits 2 and 4: the title becomes the
             * Common_Message text, the positive button reads OK, and the rest come from the
             * arguments. titleSize is never passed, so it stays at 20.
             */
            @JvmStatic
            fun show3(
                helper: DialogHelper?, message: String?, activity: Activity?, title: String?,
                positiveText: CharSequence?, positiveListener: View.OnClickListener?,
                enableText: CharSequence?, enableListener: View.OnClickListener?,
                negativeText: CharSequence?, negativeListener: View.OnClickListener?,
                linkify: Int, positiveTextColor: Int, negativeTextColor: Int, messageColor: Int, titleColor: Int,
                defaultMask: Int
            ) {
                val act = activity!!
                (helper ?: ScmAlertDialog.helper).show3(
                    message = if (defaultMask and 1 != 0) "" else message ?: "",
                    activity = act,
                    title = if (defaultMask and 4 != 0) LabelUtils.getResourceText(R.string.Common_Message) else title ?: "",
                    positiveText = if (defaultMask and 0x10 != 0) LabelUtils.getResourceText(R.string.ML_Others_Span_OK) else positiveText,
                    positiveListener = if (defaultMask and 0x20 != 0) null else positiveListener,
                    enableText = if (defaultMask and 0x40 != 0) null else enableText,
                    enableListener = if (defaultMask and 0x80 != 0) null else enableListener,
                    negativeText = if (defaultMask and 0x100 != 0) null else negativeText,
                    negativeListener = if (defaultMask and 0x200 != 0) null else negativeListener,
                    linkify = if (defaultMask and 0x400 != 0) true else linkify != 0,
                    positiveTextColor = if (defaultMask and 0x800 != 0) Color.parseColor(ThemeUtils.getThemeColor()) else positiveTextColor,
                    negativeTextColor = if (defaultMask and 0x1000 != 0) ThemeUtils.resolveColorAttr(act, R.attr.scmTextColorTertiary) else negativeTextColor,
                    messageColor = if (defaultMask and 0x2000 != 0) ThemeUtils.resolveColorAttr(act, R.attr.scmTextColorPrimary) else messageColor,
                    titleColor = if (defaultMask and 0x4000 != 0) ThemeUtils.resolveColorAttr(act, R.attr.scmTextColorPrimary) else titleColor,
                )
            }

            /**
             * This form and each one-line form below it, through success$default, pass all sixteen
             * arguments to the static show3 in the same order. They differ only in name, so the
             * mask rules above hold for all of them.
             */
            @JvmStatic fun `show3$default`(h: DialogHelper?, m: String?, a: Activity?, t: String?, pt: CharSequence?, pl: View.OnClickListener?, et: CharSequence?, el: View.OnClickListener?, nt: CharSequence?, nl: View.OnClickListener?, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, mask: Int) = show3(h, m, a, t, pt, pl, et, el, nt, nl, i1, i2, i3, i4, i5, mask)
            @JvmStatic fun show(h: DialogHelper?, m: String?, a: Activity?, t: String?, pt: CharSequence?, pl: View.OnClickListener?, et: CharSequence?, el: View.OnClickListener?, nt: CharSequence?, nl: View.OnClickListener?, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, mask: Int) = show3(h, m, a, t, pt, pl, et, el, nt, nl, i1, i2, i3, i4, i5, mask)
            @JvmStatic fun `show$default`(h: DialogHelper?, m: String?, a: Activity?, t: String?, pt: CharSequence?, pl: View.OnClickListener?, et: CharSequence?, el: View.OnClickListener?, nt: CharSequence?, nl: View.OnClickListener?, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, mask: Int) = show3(h, m, a, t, pt, pl, et, el, nt, nl, i1, i2, i3, i4, i5, mask)
            @JvmStatic fun showAlert(h: DialogHelper?, m: String?, a: Activity?, t: String?, pt: CharSequence?, pl: View.OnClickListener?, et: CharSequence?, el: View.OnClickListener?, nt: CharSequence?, nl: View.OnClickListener?, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, mask: Int) = show3(h, m, a, t, pt, pl, et, el, nt, nl, i1, i2, i3, i4, i5, mask)
            @JvmStatic fun `showAlert$default`(h: DialogHelper?, m: String?, a: Activity?, t: String?, pt: CharSequence?, pl: View.OnClickListener?, et: CharSequence?, el: View.OnClickListener?, nt: CharSequence?, nl: View.OnClickListener?, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, mask: Int) = show3(h, m, a, t, pt, pl, et, el, nt, nl, i1, i2, i3, i4, i5, mask)
            @JvmStatic fun showAlertDefault(h: DialogHelper?, m: String?, a: Activity?, t: String?, pt: CharSequence?, pl: View.OnClickListener?, et: CharSequence?, el: View.OnClickListener?, nt: CharSequence?, nl: View.OnClickListener?, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, mask: Int) = show3(h, m, a, t, pt, pl, et, el, nt, nl, i1, i2, i3, i4, i5, mask)
            @JvmStatic fun showAlertDialog(h: DialogHelper?, m: String?, a: Activity?, t: String?, pt: CharSequence?, pl: View.OnClickListener?, et: CharSequence?, el: View.OnClickListener?, nt: CharSequence?, nl: View.OnClickListener?, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, mask: Int) = show3(h, m, a, t, pt, pl, et, el, nt, nl, i1, i2, i3, i4, i5, mask)
            @JvmStatic fun showMessage(h: DialogHelper?, m: String?, a: Activity?, t: String?, pt: CharSequence?, pl: View.OnClickListener?, et: CharSequence?, el: View.OnClickListener?, nt: CharSequence?, nl: View.OnClickListener?, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, mask: Int) = show3(h, m, a, t, pt, pl, et, el, nt, nl, i1, i2, i3, i4, i5, mask)
            @JvmStatic fun `showMessage$default`(h: DialogHelper?, m: String?, a: Activity?, t: String?, pt: CharSequence?, pl: View.OnClickListener?, et: CharSequence?, el: View.OnClickListener?, nt: CharSequence?, nl: View.OnClickListener?, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, mask: Int) = show3(h, m, a, t, pt, pl, et, el, nt, nl, i1, i2, i3, i4, i5, mask)
            @JvmStatic fun showDialog(h: DialogHelper?, m: String?, a: Activity?, t: String?, pt: CharSequence?, pl: View.OnClickListener?, et: CharSequence?, el: View.OnClickListener?, nt: CharSequence?, nl: View.OnClickListener?, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, mask: Int) = show3(h, m, a, t, pt, pl, et, el, nt, nl, i1, i2, i3, i4, i5, mask)
            @JvmStatic fun `showDialog$default`(h: DialogHelper?, m: String?, a: Activity?, t: String?, pt: CharSequence?, pl: View.OnClickListener?, et: CharSequence?, el: View.OnClickListener?, nt: CharSequence?, nl: View.OnClickListener?, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, mask: Int) = show3(h, m, a, t, pt, pl, et, el, nt, nl, i1, i2, i3, i4, i5, mask)
            @JvmStatic fun showWithDefaults(h: DialogHelper?, m: String?, a: Activity?, t: String?, pt: CharSequence?, pl: View.OnClickListener?, et: CharSequence?, el: View.OnClickListener?, nt: CharSequence?, nl: View.OnClickListener?, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, mask: Int) = show3(h, m, a, t, pt, pl, et, el, nt, nl, i1, i2, i3, i4, i5, mask)
            @JvmStatic fun `success$default`(h: DialogHelper?, m: String?, a: Activity?, t: String?, pt: CharSequence?, pl: View.OnClickListener?, et: CharSequence?, el: View.OnClickListener?, nt: CharSequence?, nl: View.OnClickListener?, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, mask: Int) = show3(h, m, a, t, pt, pl, et, el, nt, nl, i1, i2, i3, i4, i5, mask)

            /**
             * The form with the title first and the message third; the positive button is the
             * fifth and sixth argument, the negative the seventh and eighth, and the tenth (bit
             * 14) the negative button's text colour.
             */
            @JvmStatic
            fun showWithDrawable(
                helper: DialogHelper?, title: String?, activity: Activity?, message: String?,
                unused1: Any?, unused2: Any?, positiveText: CharSequence?, positiveListener: View.OnClickListener?,
                negativeText: CharSequence?, negativeListener: View.OnClickListener?,
                i1: Int, negativeTextColor: Int, i3: Int, i4: Int, i5: Int, defaultMask: Int
            ) {
                // Only bit 14 of the mask is read. Nothing else is defaulted, so a null
                // positiveText hides the positive button here, and a null title becomes "" and
                // hides the title row. The enable button keeps show3's default of null and stays
                // hidden.
                val act = activity!!
                (helper ?: ScmAlertDialog.helper).show3(
                    message = message ?: "",
                    activity = act,
                    title = title ?: "",
                    positiveText = positiveText,
                    positiveListener = positiveListener,
                    negativeText = negativeText,
                    negativeListener = negativeListener,
                    negativeTextColor = if (defaultMask and 0x4000 != 0) ThemeUtils.resolveColorAttr(act, R.attr.scmTextColorTertiary) else negativeTextColor,
                )
            }

            /** Kotlin callers' static form: an information dialog with an OK button. */
            fun show(message: String?, activity: Activity, title: String = LabelUtils.getResourceText(R.string.Common_Message)) =
                ScmAlertDialog.helper.show3(message = message ?: "", activity = activity, title = title)
        }

        /** An alert with an OK button by default; the names the Kotlin callers pass. */
        fun showAlert(
            message: String?,
            activity: Activity,
            title: String = LabelUtils.getResourceText(R.string.Common_Message),
            positiveButtonText: CharSequence? = LabelUtils.getResourceText(R.string.ML_Others_Span_OK),
            positiveButtonListener: View.OnClickListener? = null,
            enableText: CharSequence? = null,
            enableListener: View.OnClickListener? = null,
            negativeButtonText: CharSequence? = null,
            negativeClickListener: View.OnClickListener? = null,
        ) = show3(message ?: "", activity, title, positiveButtonText, positiveButtonListener, enableText, enableListener, negativeButtonText, negativeClickListener)

        /**
         * A null message becomes "", which hides the content panel. With the defaults, the dialog
         * has the Common_Message title and an OK button that only closes it.
         */
        fun show(
            message: String?,
            activity: Activity,
            title: String = LabelUtils.getResourceText(R.string.Common_Message),
            positiveText: CharSequence? = LabelUtils.getResourceText(R.string.ML_Others_Span_OK),
            onPositiveClick: View.OnClickListener? = null,
        ) = show3(message ?: "", activity, title, positiveText, onPositiveClick)

        /**
         * Behaves like show above, under the parameter names these callers use.
         */
        fun showSimple(
            message: String?,
            parentActivity: Activity,
            title: String = LabelUtils.getResourceText(R.string.Common_Message),
            button1Text: CharSequence? = LabelUtils.getResourceText(R.string.ML_Others_Span_OK),
            button1Listener: View.OnClickListener? = null,
        ) = show3(message ?: "", parentActivity, title, button1Text, button1Listener)

        /**
         * Adds a negative button but no listener for it, so that button only dismisses the dialog.
         */
        fun showDialog(
            message: String?,
            activity: Activity,
            title: String = LabelUtils.getResourceText(R.string.Common_Message),
            positiveButtonText: CharSequence? = LabelUtils.getResourceText(R.string.ML_Others_Span_OK),
            positiveListener: View.OnClickListener? = null,
            negativeButtonText: CharSequence? = null,
        ) = show3(message ?: "", activity, title, positiveButtonText, positiveListener, negativeText = negativeButtonText)

        /**
         * Only the title can be changed. The OK button has no listener, so a click just closes the
         * dialog.
         */
        fun showAlertDialog(
            message: String?,
            activity: Activity,
            title: String = LabelUtils.getResourceText(R.string.Common_Message),
        ) = show3(message ?: "", activity, title)

        /**
         * Forwards to showSessionExpired with the same activity.
         */
        fun showSessionExpiredDialog(context: Activity) = showSessionExpired(context)

        @JvmOverloads
        fun showSessionExpired(
            context: Activity
        ) {
            // Passed empty to ActionClickListener. No entries are put into it here.
            val urlContent = hashMapOf<String, String>()
            val header = hashMapOf<String, String>()
            // Basic credentials made of the logged-in user and the session token
            val auth = Base64.encodeToString(
                StringBuilder().append("${SharedUser.loginData?.userName}:${SharedUser.getSessionToken()}")
                    .toString()
                    .toByteArray(Charsets.UTF_8), Base64.NO_WRAP
            )
            // The header map is passed to ActionClickListener, which the positive button calls
            // after the dialog is dismissed.
            header["SourceType"] = "1"
            // The value is "Basic " followed by the Base64 of "user:token". NO_WRAP keeps the
            // encoded text on one line with no line breaks. If loginData is null, the string
            // template puts the text null in place of the user name.
            header["Authorization"] = "Basic $auth"

            // Uses the default title and OK text. Because show3 makes the dialog non-cancelable,
            // the only way out is the OK button, which runs ActionClickListener with the given
            // maps, the activity and 1.
            show3(
                message = LabelUtils.getResourceText(R.string.Login_SessionExpired),
                activity = context,
                positiveListener = ActionClickListener(urlContent, header, context, 1)
            )
        }

        @JvmOverloads
        fun show3(
            message: String = "",
            activity: Activity,
            title: String = LabelUtils.getResourceText(R.string.Common_Message),
            positiveText: CharSequence? = LabelUtils.getResourceText(R.string.ML_Others_Span_OK),
            positiveListener: View.OnClickListener? = null,
            enableText: CharSequence? = null,
            enableListener: View.OnClickListener? = null,
            negativeText: CharSequence? = null,
            negativeListener: View.OnClickListener? = null,
            linkify: Boolean = true,
            positiveTextColor: Int = 0,
            negativeTextColor: Int = 0,
            messageColor: Int = 0,
            titleColor: Int = 0,
            titleSize: Int = 20,
        ) {
            // Inside this block, controller and setMessage refer to the new Builder.
            with(Builder(activity)) {

                controller.title = title
                // A 0 colour (a caller's defaulted colour argument) is the default colour, not transparent.
                controller.titleColor = if (titleColor == 0) ThemeUtils.resolveColorAttr(activity, R.attr.scmTextColorPrimary) else titleColor
                controller.titleSize = titleSize
                // The message goes through setMessage, so it is trimmed. A 0 colour becomes the
                // theme's primary text colour, the same as the title.
                setMessage(message, if (messageColor == 0) ThemeUtils.resolveColorAttr(activity, R.attr.scmTextColorPrimary) else messageColor)
                // The default of true turns links on in the message unless a caller passes false.
                controller.linkify = linkify
                // Always non-cancelable, so back press and outside taps leave the dialog open;
                // only a button can close it.
                controller.cancelable = false

                // A null or empty positiveText hides the positive button, even when a listener is
                // given.
                controller.positiveText = positiveText
                controller.positiveListener = positiveListener
                // Color.parseColor reads the theme colour string, so a 0 argument gives the same
                // accent as the link colour in build.
                controller.positiveTextColor = if (positiveTextColor == 0) Color.parseColor(ThemeUtils.getThemeColor()) else positiveTextColor

                controller.enableText = enableText
                controller.enableListener = enableListener

                controller.negativeText = negativeText
                controller.negativeListener = negativeListener
                // A 0 colour becomes the tertiary text colour, so the negative button looks weaker
                // than the positive one.
                controller.negativeTextColor = if (negativeTextColor == 0) ThemeUtils.resolveColorAttr(activity, R.attr.scmTextColorTertiary) else negativeTextColor

                // The neutral text is set to null, so dialogs from show3 never show the neutral
                // button. Only a Builder used directly can show it.
                controller.neutralText = null
                controller.neutralListener = null
                // show3 returns Unit and keeps no reference to the built ScmAlertDialog. With
                // cancelable false, only one of its buttons can dismiss it.
                build().alertDialog.show()
            }
        }
    }
}
