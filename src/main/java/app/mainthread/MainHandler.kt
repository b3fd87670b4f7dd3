/*
 * Builds Handlers whose messages run asynchronously, and on first use of the object tries to wrap
 * one for the main looper as a coroutine dispatcher. createHandler picks its route by platform
 * level. From Android P it calls Handler.createAsync reflectively. Before P it looks up the hidden
 * (Looper, Callback, boolean) constructor and passes true, and it falls back to a plain
 * Handler(looper) when that constructor is absent.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher as MainThreadDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Built eagerly on first access; a failure leaves it null and the result is not kept.
        val dispatcher: MainThreadDispatcher? = runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher(null)
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val invoke = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper)
            if (invoke != null) {
                return invoke as Handler
            }
            // Reached only when createAsync returns null; this path does not fall back to a plain
            // Handler.
            throw NullPointerException("null cannot be cast to non-null type android.os.Handler")
        }
        // Older platforms: use the hidden async constructor when it is present
        val declaredConstructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        return declaredConstructor.newInstance(looper, null, true)
    }
}
