package app.camera.capture

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

/**
 * The datatransport library's critical section that DispatchingCallback also implemented, moved
 * out of it unchanged: nothing in the app runs it, and y5.j_2 and s5.q_2 (the library's own
 * obfuscated scheduler and transport context) exist nowhere in this app.
 */
class OtherVersionDispatchingCallback(val owner: Any?, val arg: Any?, val kind: Int) :
    SynchronizationGuard.CriticalSection<Any?> {

    override fun execute(): Any? {
        // Both casts throw ClassCastException when owner or arg has another type. The kind field
        // is never read.
        return (owner as y5.j_2).c.N(arg as s5.q_2)
    }
}
