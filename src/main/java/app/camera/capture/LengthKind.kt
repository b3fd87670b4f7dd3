package app.camera.capture

/**
 * Kind of an efficiency tip. SettingsState.pageNumber holds it as its 1-based number: 1 is PRICE
 * (savings tips), 2 is SPEED (educational tips).
 */
enum class LengthKind {
    PRICE,
    SPEED;

    companion object {
        /** The kind of a tip's 1-based kind number. */
        @JvmStatic
        fun of(number: Int): LengthKind = values()[number - 1]

        /** The 0-based index of a tip's 1-based kind number, as switched on by the tip screens. */
        @JvmStatic
        fun toIndex(number: Int): Int = number - 1
    }
}
