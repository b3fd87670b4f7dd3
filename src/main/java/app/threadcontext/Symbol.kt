package app.threadcontext

/** A named marker value, compared by identity; prints as <name>. */
class Symbol(@JvmField val symbol: String) {
    /**
     * For example, Symbol("DONE") prints as <DONE>, with no quotes.
     */
    override fun toString(): String = "<$symbol>"
}
