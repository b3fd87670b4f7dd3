/*
 * Draws the popup for a highlighted point on a rate chart: a white bubble with a grey outline and
 * an arrow toward the point, holding the entry's rate, time and colour swatch. refreshContent
 * fills the layout from the entry's TariffInfo. getOffsetForDrawingAtPoint decides whether the
 * bubble sits below or above the point and how far left it shifts. draw builds the outline path
 * from the same rules and then renders the layout inside it. The bubble goes below the point when
 * there is less than its height plus the arrow above the point.
 */
package app.usage6

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.currency.CurrencySymbols
import app.drawable.DrawableBuilder
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.pelnelio.scm.application.GlobalAccess
import app.usage2.TariffInfo as UsageRatesData
import com.pelnelio.tatapower.R

class UsageRatesMarkerView(
    context: Context,
    chart: CombinedChart
) : MarkerView(context, R.layout.layout_usagerates_markerview) {



    private var consumedText: TextView? = null
    private var monthText: TextView? = null
    private var consumedColorView: View? = null
    /**
     * Arrow height in pixels. arrowOffset shortens it, so the tip sits 30 px beyond the bubble
     * edge.
     */
    val ARROW_SIZE: Int = 40
    /**
     * Built once in getOffset from the size at that moment. Both methods return this same object,
     * so every getOffsetForDrawingAtPoint call overwrites it.
     */
    private var cachedOffset: MPPointF? = null
    private val arrowOffset: Float = 10f
    private val strokeWidth: Float = 3f

    init {

        // chartView must be set, because draw and the offset rule both compare against the chart's
        // width.
        setChartView(chart)

        // Initialize views from the layout
        consumedText = findViewById<View>(R.id.tvConsumed) as TextView
        monthText = findViewById<View>(R.id.tvMonth) as TextView
        consumedColorView = findViewById<View>(R.id.viewConsumedColor) as View

    }


    /**
     * Example: a 200 px wide marker at posX 150 on a 1080 px chart gets offset x -100 and a
     * centred arrow, so the tip lands at x 150. Below the point, offset y is 40, which puts the
     * tip 10 px under posY.
     */
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {

        val paint = Paint()
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.color = ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.md_grey_100)
        val paint1 = Paint()
        paint1.style = Paint.Style.FILL
        paint1.color = Color.WHITE
        val w = width.toFloat()
        val h = height.toFloat()
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val saveId = canvas.save()

        val path = Path()

        if (posY < h + ARROW_SIZE) {
            val startY = 0f
            path.moveTo(0f, startY)
            if (posX > w / 2 && chartView.width > posX + w / 2) {
                path.lineTo(w / 2 - ARROW_SIZE / 2, startY)
                path.lineTo(w / 2, startY - ARROW_SIZE + arrowOffset)
                path.lineTo(w / 2 + ARROW_SIZE / 2, startY)
            } else if (posX > w) {
                path.lineTo(w - ARROW_SIZE, startY)
                path.lineTo(w, startY - ARROW_SIZE + arrowOffset)
                path.lineTo(w, startY)
            } else {
                path.lineTo(0f, startY - ARROW_SIZE + arrowOffset)
                path.lineTo(0f + ARROW_SIZE, startY)
            }
            path.lineTo(w, startY)
            path.lineTo(w, startY + h)
            path.lineTo(0f, startY + h)
            path.lineTo(0f, startY)
            path.offset(posX + offset.x, posY + offset.y)
        } else {
            path.moveTo(0f, 0f)
            path.lineTo(w, 0f)
            path.lineTo(w, h)

            if (posX > w / 2 && chartView.width > posX + w / 2) {
                path.lineTo(w / 2 + ARROW_SIZE / 2, h)
                path.lineTo(w / 2, h + ARROW_SIZE - arrowOffset)
                path.lineTo(w / 2 - ARROW_SIZE / 2, h)
                path.lineTo(0f, h)
            } else if (posX + w > chartView.width) {
                path.lineTo(w, h + ARROW_SIZE - arrowOffset)
                path.lineTo(w - ARROW_SIZE, h)
                path.lineTo(0f, h)
            } else {
                path.lineTo(0f + ARROW_SIZE, h)
                path.lineTo(0f, h + ARROW_SIZE - arrowOffset)
                path.lineTo(0f, h)
            }
            path.lineTo(0f, 0f)
            path.offset(posX + offset.x, posY + offset.y)
        }

        // The path is filled first and then stroked, so the outline sits on top of the white fill.
        canvas.drawPath(path, paint1)
        canvas.drawPath(path, paint)
        canvas.translate(posX + offset.x, posY + offset.y)
        // The one-argument View.draw renders the inflated layout at the translated bubble origin.
        // The save and restore keep that translation out of later chart drawing.
        draw(canvas)
        canvas.restoreToCount(saveId)
        chartView.invalidate()
    }

    /**
     * entry.data must be a TariffInfo; any other value, or a null entry, throws on the cast.
     */
    override fun refreshContent(entry: Entry?, highlight: Highlight?) {

        consumedText?.let {
            val currency = if (CurrencySymbols.getSymbol().equals("₹", false)) CurrencySymbols.getSymbol()!! else "₹"
            val rawAmount = (entry?.data as UsageRatesData).rate
            it.text = StringBuilder().append(currency).append(rawAmount).toString()
        }

        monthText?.text = (entry?.data as UsageRatesData).currentTime

        val color = (entry?.data as UsageRatesData).color

        consumedColorView?.let {
            val builder = DrawableBuilder().apply {
                config.solidColor = color
                config.shape = 1

            }
            it.background = builder.build()

        }
        super.refreshContent(entry, highlight)
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = getOffset()
        val w = width.toFloat()
        val h = height.toFloat()

        if (posY <= h + ARROW_SIZE) {
            offset.y = ARROW_SIZE.toFloat()
        } else {
            offset.y = -h - ARROW_SIZE - strokeWidth
        }

        if (posX > w) {
            offset.x = -w
        } else {
            offset.x =  0f
            if (posX > w / 2) {
                offset.x = -(w / 2)
            }
        }


        // Final x rule: centred when the point has half a marker width of room on both sides,
        // shifted a full width left when posX exceeds the width, otherwise starting at the point.
        if (posX > w / 2 && chartView.width > posX + w / 2) {
            offset.x = -(w / 2)
        } else if (posX > w) {
            offset.x = -w
        } else {
            offset.x =  0f
        }
        return offset
    }

    override fun getOffset(): MPPointF {
        if (cachedOffset == null) {
            cachedOffset = MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }
        return cachedOffset as MPPointF
    }
}
