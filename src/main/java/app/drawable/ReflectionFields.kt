package app.drawable

/**
 * Writers for fields of drawable state classes that have no public setter; DrawableBuilder sets
 * a ring's and a gradient's settings on GradientDrawable's constant state through them.
 */
object ReflectionFields {
    /**
     * Class.forName runs when this object is first used, so a missing class throws there.
     */
    val gradientStateClass = StateFieldWriter("android.graphics.drawable.GradientDrawable\$GradientState")
}

/** Sets named fields of one class on objects of it, by reflection. */
class StateFieldWriter(className: String) {
    private val stateClass: Class<*> = Class.forName(className)

    /**
     * Looked up again on every call; this finds only fields declared on the class itself, and an
     * unknown name throws NoSuchFieldException.
     */
    private fun field(name: String) = stateClass.getDeclaredField(name).apply { isAccessible = true }

    /**
     * A null target works only for a static field; for an instance field it throws
     * NullPointerException.
     */
    fun setIntValue(target: Any?, value: Int, name: String) = field(name).setInt(target, value)

    fun setFloatValue(target: Any?, value: Float, name: String) = field(name).setFloat(target, value)

    fun setBooleanValue(target: Any?, value: Boolean, name: String) = field(name).setBoolean(target, value)
}
