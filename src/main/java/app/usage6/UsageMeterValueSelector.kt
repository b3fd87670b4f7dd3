package app.usage6

import com.pelnelio.scm.module.usage.model.UsageMeterData

/**
 * Yields the meter id, not the meter number.
 */
object UsageMeterValueSelector : (UsageMeterData) -> String? {
    override fun invoke(data: UsageMeterData) = data.meterId
}
