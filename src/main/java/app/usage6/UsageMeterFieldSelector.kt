/*
 * Picks a usage meter's meter number, which may be null.
 */
package app.usage6

import com.pelnelio.scm.module.usage.model.UsageMeterData

object UsageMeterFieldSelector : (UsageMeterData) -> String? {
    override fun invoke(data: UsageMeterData) = data.meterNumber
}
