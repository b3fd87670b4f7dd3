/*
 * Builds lists of MediaItem from content providers and passes them to a MediaLoadCallback on the
 * calling thread. loadMediaItems queries a given uri and tries to resolve a filesystem path
 * through the document-provider rules. It copies the uri's bytes into the cache directory and
 * keeps a row only when that copy exists. PdfScanTask is a Runnable that queries external files
 * whose data path ends in pdf and keeps rows whose file exists. Both check the thread's interrupt
 * flag before each row and report onError when it is set, so the caller can stop a scan by
 * interrupting its thread.
 */
package app.mediapicker

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.MediaStore.Files
import callback.MediaLoadCallback
import model.MediaItem
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

internal class MediaLoader(private val context: Context) {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val pendingTasks = ArrayList<Future<*>>()

    /**
     * Shared by loadMediaItems as is, and by PdfScanTask with _ID appended.
     */
    private val projection =
        arrayOf(
            MediaStore.MediaColumns.DOCUMENT_ID,
            Files.FileColumns.DISPLAY_NAME,
            Files.FileColumns.DATA,
            Files.FileColumns.BUCKET_ID,
            Files.FileColumns.BUCKET_DISPLAY_NAME,
            Files.FileColumns.SIZE
        )

    /**
     * A null uri gives an empty list and a null cursor gives an error. Otherwise the result is one
     * MediaItem for each row whose content could be copied to the cache.
     */
    fun loadMediaItems(uri: Uri?, callback: MediaLoadCallback) {
        if (uri == null) {
            callback.onSuccess(ArrayList())
            return
        }

        val cursor = context.contentResolver.query(uri, projection, null, null, null)

        if (cursor == null) {
            callback.onError(NullPointerException())
            return
        }

        // Indexes are looked up once before the loop and reused for every row.
        val idColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DOCUMENT_ID)
        val displayNameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
        val dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
        val bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID)
        val bucketDisplayNameColumn =
            cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
        val sizeColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE)
        val mediaItems = ArrayList<MediaItem>()

        if (cursor.moveToFirst()) {
            do {
                // Thread.interrupted() also clears the flag. An interrupt ends the scan, drops the
                // rows gathered so far and reports onError in place of onSuccess.
                if (Thread.interrupted()) {
                    callback.onError(NullPointerException())
                    return
                }

                val id = cursor.getLong(idColumn)
                val displayName = cursor.getString(displayNameColumn)
                var filePath: String?
                val isDocumentUri: Boolean =
                    DocumentsContract.isDocumentUri(context.applicationContext, uri)
                var contentUri: Uri = uri
                var selection: String? = null
                var selectionArgs: Array<String>? = null
                // External storage document ids are split on colons and the volume part is
                // ignored. For example, primary:DCIM/a.jpg gives the external storage directory
                // plus /DCIM/a.jpg.
                if (isDocumentUri && "com.android.externalstorage.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":".toRegex()).toTypedArray()
                    filePath = Environment.getExternalStorageDirectory()
                        .toString() + "/" + split[1]
                } else {
                    if (isDocumentUri) {
                        if ("com.android.providers.downloads.documents" == uri.authority) {
                            val id = DocumentsContract.getDocumentId(uri)
                            val split = id.split(":".toRegex()).toTypedArray()
                            val split1 = split[split.size - 1]
                            val split_uri_select: Uri =
                                Uri.parse("content://downloads/public_downloads")
                            // The last colon-separated part of a download document id is appended
                            // only when it parses as a long; otherwise the original URI is kept.
                            contentUri = split1.toLongOrNull()
                                ?.let { ContentUris.withAppendedId(split_uri_select, it) } ?: contentUri
                        } else if ("com.android.providers.media.documents" == uri.authority) {
                            val docId = DocumentsContract.getDocumentId(uri)
                            val split = docId.split(":".toRegex()).toTypedArray()
                            // The first part of the id picks the MediaStore table. For example,
                            // image:42 targets images and selects _id=42. Any other type keeps the
                            // document uri but still gets that selection.
                            val type = split[0]
                            when (type) {
                                "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                            selection = "_id=?"
                            selectionArgs = arrayOf(split[1])
                        }
                    }

                    // A content uri is queried for its DATA column and a file uri gives its path
                    // directly. Any other scheme, or a query that fails or finds no row, leaves
                    // filePath null.
                    filePath = if ("content".equals(
                            contentUri.scheme,
                            ignoreCase = true
                        )
                    ) {
                        val projection = arrayOf(
                            MediaStore.Images.Media.DATA
                        )
                        try {
                            val cursor = context.contentResolver.query(
                                contentUri,
                                projection,
                                selection,
                                selectionArgs,
                                null
                            )
                            // use closes the inner cursor even when reading throws. A null cursor
                            // throws here and is caught, which gives null.
                            cursor!!.use {
                                val column_index = cursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                                if (cursor.moveToFirst()) {
                                    cursor.getString(column_index)
                                } else null
                            }
                        } catch (e: Exception) {
                            null
                        }
                    } else if ("file".equals(
                            contentUri.scheme,
                            ignoreCase = true
                        )
                    ) {
                        contentUri.path
                    } else {
                        null
                    }
                }
                val bucketId = cursor.getLong(bucketIdColumn)
                val bucketDisplayName = cursor.getString(bucketDisplayNameColumn)
                val size = cursor.getLong(sizeColumn)

                // Copy the content into the cache directory
                var fd: File? = null
                // The copy always opens the queried uri, not a per-row uri. It writes to the cache
                // under this row's display name and overwrites any file already there.
                try {
                    var size = 0
                    val byteArray = ByteArray(1000)
                    val stream1 = context.contentResolver.openInputStream(uri)
                    fd = stream1.use {
                        val filename2 = context.cacheDir.path + "/" + displayName
                        val filename3 = File(filename2)
                        // Rejects display names that resolve outside the cache directory, such as
                        // ../name. The IOException is swallowed below, so fd stays null and the
                        // row is dropped.
                        if (!filename3.canonicalPath.startsWith(context.cacheDir.canonicalPath + File.separator)) {
                            throw java.io.IOException("Invalid file name: $displayName")
                        }
                        val chunksize = 1000
                        FileOutputStream(filename3).use { os2 ->
                            while (true) {
                                // Reads up to 1000 bytes at a time. read returns -1 at end of
                                // stream, which ends the loop.
                                size = stream1?.read(byteArray, 0, chunksize) ?: 0
                                if (size < 0) break
                                os2.write(byteArray, 0, size)
                            }
                        }
                        filename3
                    }
                } catch (e: java.lang.Exception) {
                }
                // A row is kept only when the copy completed. Any exception during it leaves fd
                // null.
                if (fd != null && fd.exists()) {
                    // The resolved path is used when there is one, otherwise the cached copy's
                    // absolute path. A null bucket name becomes empty.
                    val mediaItem = MediaItem(
                        id,
                        displayName,
                        uri,
                        filePath ?: fd.absolutePath,
                        bucketId,
                        bucketDisplayName ?: "",
                        3,
                        size
                    )
                    mediaItems.add(mediaItem)
                }
            } while (cursor.moveToNext())
        }

        // The cursor is closed only on this path. onSuccess then receives every kept row, possibly
        // none.
        cursor.close()
        callback.onSuccess(mediaItems)
    }

    /**
     * Each run reports through callback: onError when the query returns null or the thread is
     * interrupted, otherwise onSuccess with the matching files.
     */
    internal inner class PdfScanTask(private val callback: MediaLoadCallback) : Runnable {

        override fun run() {
            // The LIKE pattern matches any DATA path ending in pdf. For example,
            // /storage/docs/report.pdf matches, and so does a path ending in mypdf with no dot.
            val selection = Files.FileColumns.DATA + " like ?"
            val selectionArgs = arrayOf("%pdf")
            // _ID is appended because this query takes each row id from it rather than from
            // DOCUMENT_ID.
            val cursor = context.contentResolver.query(
                Files.getContentUri("external"),
                projection + Files.FileColumns._ID,
                selection,
                selectionArgs,
                null
            )

            cursor?.apply {
                val idColumn = getColumnIndex(Files.FileColumns._ID)
                val displayNameColumn = getColumnIndex(Files.FileColumns.DISPLAY_NAME)
                val dataColumn = getColumnIndex(Files.FileColumns.DATA)
                val bucketIdColumn = getColumnIndex(Files.FileColumns.BUCKET_ID)
                val bucketDisplayNameColumn = getColumnIndex(Files.FileColumns.BUCKET_DISPLAY_NAME)
                val sizeColumn = getColumnIndex(Files.FileColumns.SIZE)
                val mediaItems = ArrayList<MediaItem>()

                if (moveToFirst()) {
                    do {
                        if (Thread.interrupted()) {
                            callback.onError(NullPointerException())
                            return
                        }

                        val id = getLong(idColumn)
                        val displayName = getString(displayNameColumn)
                        val data = getString(dataColumn)
                        val bucketId = getLong(bucketIdColumn)
                        val bucketDisplayName = getString(bucketDisplayNameColumn)
                        val size = getLong(sizeColumn)

                        // A row is kept only when DATA names an existing file and the display
                        // name, path and bucket name are all non-null.
                        val file = if (!data.isNullOrEmpty()) File(data) else null

                        if (file != null && file.exists() && displayName != null && data != null && bucketDisplayName != null) {
                            // Each kept item gets a content uri made from the external files uri
                            // plus the row id.
                            val uri = ContentUris.withAppendedId(
                                Files.getContentUri("external"),
                                id
                            )

                            val mediaItem = MediaItem(
                                id,
                                displayName,
                                uri,
                                data,
                                bucketId,
                                bucketDisplayName,
                                3,
                                size
                            )
                            mediaItems.add(mediaItem)
                        }
                    } while (moveToNext())
                }

                close()
                callback.onSuccess(mediaItems)
            } ?: run {
                // This return leaves run(), so the interrupt clear at the end runs only after a
                // non-null cursor.
                callback.onError(NullPointerException())
                return
            }
            // Clears any interrupt that arrived after the last row check, so the flag is not left
            // set on the thread.
            Thread.interrupted()
        }
    }
}
