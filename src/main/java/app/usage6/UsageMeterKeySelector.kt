/*
 * Maps a usage meter to its meter number, possibly null.
 */
package app.usage6

import com.pelnelio.scm.module.usage.model.UsageMeterData

object UsageMeterKeySelector : (UsageMeterData) -> String? {
    override fun invoke(data: UsageMeterData) = data.meterNumber
}
