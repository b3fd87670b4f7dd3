package app.usage6

/**
 * Supplies a fresh buffer for a lazily created property.
 */
object UsageStateFactory: () -> BaseBuffer{
    override fun invoke() = BaseBuffer()
}
