package scheduler

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The RxJava schedulers the view models use: io for blocking work, ui for the main thread (a
 * scheduler over the main looper's Handler).
 */
class SchedulerProvider private constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val uiScheduler: Scheduler = Schedulers.from { runnable -> mainHandler.post(runnable) }

    fun io(): Scheduler = Schedulers.io()

    fun ui(): Scheduler = uiScheduler

    companion object {
        @JvmStatic
        val instance: SchedulerProvider by lazy { SchedulerProvider() }
    }
}
