@file:JvmName("ValidValues")

package utils

/**
 * The value to send for a text that may be missing: a null text becomes the empty string.
 */
fun getValidVal(value: String?): String = value ?: ""
