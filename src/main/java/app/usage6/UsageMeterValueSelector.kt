package app.usage6

import com.pelnelio.scm.module.usage.model.UsageMeterData

/**
 * Yields the meter's id (getId, which is its meter number).
 */
object UsageMeterValueSelector : (UsageMeterData) -> String? {
    override fun invoke(data: UsageMeterData) = data.id
}
