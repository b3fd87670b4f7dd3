package app.attachment

/**
 * Turns the single-text-field dialog's field type into the name carried in its arguments and back;
 * an unknown name or type counts as plain text (2).
 */
object AttachmentHelper {
    private val fieldTypes = linkedMapOf(
        "USER_ID" to 1,
        "TEXT" to 2,
        "ACCOUNT_EMAIL" to 4,
        "EMAIL" to 5,
        "PHONE" to 6,
        "NICK_NAME" to 9
    )

    @JvmStatic
    fun getFieldType(name: String?): Int = fieldTypes[name] ?: 2

    @JvmStatic
    fun getFieldTypeName(type: Int): String =
        fieldTypes.entries.firstOrNull { it.value == type }?.key ?: "TEXT"
}
