package app.attachments

import app.base2.SelectionCallback
import app.mailbox.MailAttachment

/**
 * What the attachment rows of a form ask of their screen: open a picked file, tell that a file
 * was refused, and start the picker for up to a number of files.
 */
interface PickerCallback {
    fun onFileSelected(mailAttachment: MailAttachment)

    fun onPickerDismissed()

    /**
     * The picked files reach the screen later, through selectionCallback, not as a return value.
     */
    fun onListReady(selectionCallback: SelectionCallback, requestCode: Int)
}
