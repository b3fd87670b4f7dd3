/*
 * Fills each item of a WeatherBundle with an icon bitmap whose URL is the item's caption, reusing
 * the bitmapCache reached through the WeatherBundle type. Fetching and scaling run on the IO
 * dispatcher. The listener then receives the whole list on the main thread, including items whose
 * icon failed, and afterwards the passed scope is cancelled, so each scope serves one run.
 */
package app.util2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Downloads the weather icons that are not cached yet, scales them to 40x40,
 * caches them and notifies the listener on the main thread.
 */
class WeatherIconDownloadCoroutine(
    private val icons: WeatherBundle,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            for (data in icons.weatherData) {
                if (AppUtils.hasValue(data.getCaption())) {
                    // The caption is both the download URL and the cache key; on a hit no request
                    // is made and the cached bitmap is just stored again and set on the item.
                    var bitmap = WeatherBundle.bitmapCache.get(data.getCaption())
                    if (bitmap == null) {
                        var scaled: Bitmap? = null
                        try {
                            val connection = URL(data.getCaption())
                                .openConnection() as HttpURLConnection
                            connection.setDoInput(true)
                            connection.connect()
                            // decodeStream returns null for data that is not an image; the !!
                            // below then throws, the inner catch leaves scaled null, and the item
                            // keeps whatever bitmap it had.
                            val downloaded: Bitmap? = BitmapFactory.decodeStream(connection.getInputStream())
                            try {
                                val width = downloaded!!.width
                                val height = downloaded.height
                                val size = 40f
                                val matrix = Matrix()
                                // Separate factors force 40x40 whatever the aspect ratio, e.g. an
                                // 80x120 image is scaled by 0.5 and by 1/3.
                                matrix.postScale(size / width, size / height)
                                scaled = Bitmap.createBitmap(downloaded, 0, 0, width, height, matrix, false)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        bitmap = scaled
                    }

                    if (bitmap != null) {
                        WeatherBundle.bitmapCache.put(data.getCaption()!!, bitmap)
                        data.setBitmap(bitmap)
                    }
                }
            }

            // This launch is a child of the withContext block, so invoke returns only after the
            // listener has run and the scope has been cancelled.
            launch(Dispatchers.Main) {
                val sink = icons.listener
                sink?.onItemsLoaded(icons.weatherData)
                scope.cancel()
            }
        }
    }
}

/** Downloads this bundle's icons in scope, then hands the items to its listener. */
suspend fun WeatherBundle.execute(scope: CoroutineScope) = WeatherIconDownloadCoroutine(this, scope)()

/** Starts execute on a new main-thread scope, which the download cancels when it is done. */
fun WeatherBundle.start() {
    val scope = CoroutineScope(Dispatchers.Main)
    scope.launch { execute(scope) }
}
