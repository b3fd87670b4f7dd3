/*
 * Returns the runtime Java class of a non-null receiver; null throws.
 */
package app.util2

object ClassGetterB : kotlin.jvm.internal.PropertyReference1() {
    override fun get(receiver: Any?): Class<out Any> = receiver!!.javaClass
}
