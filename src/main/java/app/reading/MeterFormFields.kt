package app.reading

/**
 * Collection ids of the meter fields of the meter reading form (template "554"): meter number,
 * reading, reading date, consumer number and meter type. Their answers come from the scanned meter
 * details, so the form does not draw them.
 */
object MeterFormFields {
    /**
     * Five consecutive ids, 4827 to 4831, one per meter field listed above.
     */
    @JvmField
    val fieldIds = listOf(4827, 4828, 4829, 4830, 4831)
}
