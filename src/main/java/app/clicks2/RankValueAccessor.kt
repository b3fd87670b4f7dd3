/*
 * Gives each bar its height by converting the chart entry's value to Float.
 */
package app.clicks2

import app.usage2.BarComparator
import app.usage2.ChartEntry

class RankValueAccessor : BarComparator(){
    override fun getBarValue(entry: ChartEntry): Float {
        return entry.value.toFloat()
    }

}
