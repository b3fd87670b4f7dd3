package app.booking

/**
 * The texts of one EV banner row: a heading and two sub-headings.
 */
data class EvBannerData(
    val heading: String?,
    val subHeading: String?,
    val subHeading2: String?
)
