package tr

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Background worker of the live detection screen, held for the screen's life: shutdown stops it
 * when the screen is destroyed.
 */
class SearchEngine(context: Context) {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun shutdown() {
        executor.shutdown()
    }
}
