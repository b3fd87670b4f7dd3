package app.config2

/**
 * Constants the screens read. The encryption IV that the code names IVKEY isn't part of these sources:
 * it comes from the "scm.ivkey" setting (a system property) and is empty when that isn't set, so the
 * requests that encrypt with it fail until it is configured.
 */
object Constants {
    @JvmField
    val IVKEY: String = System.getProperty("scm.ivkey", "")
}
