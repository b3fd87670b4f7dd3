package app.pdf2

import android.util.Base64
import com.pelnelio.scm.application.GlobalAccess
import java.io.File
import java.io.FileOutputStream
import net.zendezo.DownloadListener

/** Saving of PDFs that arrive as base64 text. */
object Utility {
    /**
     * Decodes the base64 PDF and writes it to fileNameWithExt in the app's cache folder "pdf",
     * replacing a file of that name; returns the file's path, or null when nothing could be
     * written. Runs on the caller's thread, so the listener is not called from here.
     */
    @JvmStatic
    fun savePdfFromBase64(base64String: String, listener: DownloadListener, fileNameWithExt: String): String? {
        // Malformed base64 throws IllegalArgumentException here, before any folder or file is
        // created.
        val bytes = Base64.decode(base64String, Base64.DEFAULT)
        val folder = File(GlobalAccess.getGlobalAppContext().cacheDir, "pdf")
        if (!folder.exists() && !folder.mkdirs()) {
            return null
        }
        // Only the last path segment of the given name is kept, so "a/b.pdf" is written as b.pdf
        // inside the folder.
        val name = if (fileNameWithExt.isEmpty()) "document.pdf" else File(fileNameWithExt).name
        val file = File(folder, name)
        // use closes the stream even when the write throws. The exception still reaches the
        // caller.
        FileOutputStream(file).use { it.write(bytes) }
        return file.absolutePath
    }
}
