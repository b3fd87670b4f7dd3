/*
 * Holds one host pattern and its certificate pins, which ApiClient passes to its pinner.
 */
package app.network2

class CertificatePinData(val pattern: String, val pins: Array<String>) {

    override fun toString(): String {
        return "CertificatePinData(pattern=$pattern, pins=${pins.contentToString()})"
    }

    /**
     * Arrays compare by identity, so pins is compared element by element and in order, and
     * hashCode uses contentHashCode to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CertificatePinData

        if (pattern != other.pattern) return false
        if (!pins.contentEquals(other.pins)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pattern.hashCode()
        result = 31 * result + pins.contentHashCode()
        return result
    }
}
