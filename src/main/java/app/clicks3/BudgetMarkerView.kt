/*
 * Draws a chart marker for a CombinedChart: a white, grey-outlined callout with a triangular
 * pointer. It sits below the touched point when there is no room above and is kept within the
 * chart horizontally. refreshContent fills in the month name, a colour dot chosen by data set and
 * the formatted value. draw then asks getOffsetForDrawingAtPoint where the box goes and builds the
 * outline with matching rules, so the two must change together. getOffset caches one MPPointF that
 * the positioning code mutates in place.
 */
package app.clicks3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.billing4.Label
import app.drawable.DrawableBuilder
import app.currency.CurrencyFormatter
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R

class BudgetMarkerView(context: Context, chart: CombinedChart, labels: ArrayList<Label>?, monthMap: HashMap<Int, String>) : MarkerView(context, R.layout.budget_marker_view){


    /**
     * The pointer's base is 40 px wide, and its tip reaches arrowSize - arrowInset = 30 px beyond
     * the box edge.
     */
    internal val arrowSize = 40
    internal val arrowInset = 10f
    /**
     * Also subtracted in the above-point offset so the outline clears the point.
     */
    val strokeWidth: Float = 3f

    var entryType: Int = 0

    private var entries: ArrayList<Label>? = null
    private var monthNames: HashMap<Int,String>? = null

    private var monthView: TextView? = null
    private var consumedColorView: View? = null
    private var consumedView: TextView? = null

    /**
     * chartView must be set here because draw and the offset logic read the chart's width through
     * it.
     */
    init {
        chartView = chart
        entries = labels
        monthNames = monthMap

        monthView = findViewById<View>(R.id.tvMonth) as TextView
        consumedColorView = findViewById<View>(R.id.viewConsumedColor) as View
        consumedView = findViewById<View>(R.id.tvConsumed) as TextView
    }
    private var offset: MPPointF? = null

    override fun draw(canvas: Canvas, x: Float, y: Float) {
        val paintStroke = android.graphics.Paint()
        paintStroke.strokeWidth = strokeWidth
        paintStroke.style = android.graphics.Paint.Style.STROKE
        paintStroke.strokeJoin = android.graphics.Paint.Join.ROUND
        paintStroke.color = ContextCompat.getColor(GlobalAccess.getGlobalAppContext(), R.color.md_grey_100)

        val paintFill = android.graphics.Paint()
        paintFill.style = android.graphics.Paint.Style.FILL
        paintFill.color = android.graphics.Color.WHITE

        val width = this.width.toFloat()
        val height = this.height.toFloat()
        // This is the same offset that positions the view content, so the outline and the text
        // line up.
        val offset = getOffsetForDrawingAtPoint(x,y)

        val saveId = canvas.save()

        var path = Path()
        // Take a 200x100 marker as an example. A point at y = 120 is under 140, so the box goes
        // below it: offset.y = 40 puts the box top 40 px below the point and the pointer tip 10 px
        // below it.
        if (y < arrowSize+height) {
            // marker below the point, arrow on its top edge
            path = Path()
            path.moveTo(0f, 0f)
            // The pointer is centred when a box centred on x fits on both sides. It is pinned to
            // the right end when x exceeds the box width, and otherwise it sits at the left end,
            // matching the x offsets chosen in getOffsetForDrawingAtPoint.
            if(x > width/2 && (chartView!!.width > (x+width/2))) {
                path.lineTo(width / 2 - arrowSize / 2, 0f)
                path.lineTo(width / 2, -arrowSize + arrowInset)
                path.lineTo(width / 2 + arrowSize / 2, 0f)
            } else if(x > width) {
                path.lineTo(width-arrowSize, 0f)
                path.lineTo(width, -arrowSize + arrowInset)
                path.lineTo(width, 0f)
            } else {
                path.lineTo(0f, -arrowSize + arrowInset)
                path.lineTo((0 + arrowSize).toFloat(), 0f)
            }
            path.lineTo(width, 0f)
            path.lineTo(width, height)
            path.lineTo(0f, height)
            path.lineTo(0f, 0f)
            path.offset(x + offset.x, y + offset.y)
        } else {
            // marker above the point, arrow on its bottom edge
            path = Path()
            // Here the box sits above the point. For a 100 px tall box, offset.y = -100 - 40 - 3 =
            // -143, so its bottom is 43 px above the point and the pointer tip 13 px above it.
            path.moveTo(0f, 0f)
            path.lineTo(width, 0f)
            path.lineTo(width, height)
            if(x > width/2 && (chartView!!.width > (x+width/2))) {
                path.lineTo(width / 2 + arrowSize / 2, height)
                path.lineTo(width / 2, height + arrowSize - arrowInset)
                path.lineTo(width / 2 - arrowSize / 2, height)
                path.lineTo(0f, height)
            } else if(x+width > chartView!!.width) {
                path.lineTo(width, height + arrowSize - arrowInset)
                path.lineTo(width-arrowSize, height)
                path.lineTo(0f, height)
            } else {
                path.lineTo((0 + arrowSize).toFloat(), height)
                path.lineTo(0f, height + arrowSize - arrowInset)
                path.lineTo(0f, height)
            }
            path.lineTo(0f, 0f)
            path.offset(x + offset.x, y + offset.y)
        }
        // The fill is drawn before the stroke so the outline stays visible over the white body.
        canvas.drawPath(path, paintFill)
        canvas.drawPath(path, paintStroke)


        // Moves the origin to the box's top-left so the inflated layout draws inside the outline.
        // restoreToCount then undoes this and any other change since the save.
        canvas.translate(x + offset.x, y + offset.y)

        draw(canvas)
        canvas.restoreToCount(saveId)
        // Requests another chart redraw after every marker draw.
        chartView!!.invalidate()
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {

        // dataSetIndex picks the dot colour: set 0 uses label 0, set 1 uses label 2, and any other
        // set uses label 1. Each of these label values must be a colour string that
        // Color.parseColor accepts, or it throws.
        entryType = highlight!!.dataSetIndex
        // The entry's x is truncated to an Int and used as the month map key. A missing key leaves
        // the month text empty.
        val monthpos = e!!.x.toInt()

        when(entryType) {
            0 -> {
                consumedColorView?.setBackground(DrawableBuilder().run {
                    solidColor(Color.parseColor(entries?.get(0)?.value))
                    oval()
                    build()
                })
            }
            1 -> {
                consumedColorView?.setBackground(DrawableBuilder().run {
                    solidColor(Color.parseColor(entries?.get(2)?.value))
                    oval()
                    build()
                })
            }
            else -> {
                consumedColorView?.setBackground(DrawableBuilder().run {
                    solidColor(Color.parseColor(entries?.get(1)?.value))
                    oval()
                    build()
                })
            }
        }


        consumedView?.setText(CurrencyFormatter.THIRD_INSTANCE.formatRupees(e.y.toDouble()))

        monthView?.text = monthNames?.get(monthpos)

        // The base class re-measures and lays out the view with the new texts, so the width and
        // height used for positioning match the content.
        super.refreshContent(e, highlight)
    }

    override fun getOffsetForDrawingAtPoint(posx: Float, posy: Float): MPPointF {

        val offset = getOffset()
        val width = this.width.toFloat()
        val height = this.height.toFloat()


        //set offset for position of marker arrow
        if(posy <= (arrowSize+height)) {
            // Below the point, the box top is placed 40 px under it.
            offset.y = arrowSize.toFloat()
        } else {
            offset.y = -(height) - arrowSize- strokeWidth
        }

        //set offset for position of marker on x-axis
        if(posx > width) {
            offset.x = -width
        } else {
            offset.x = 0f
            if(posx > width/2) {
                offset.x = -(width/2)
            }
        }

        // This chain decides the final x offset. With a box width of 200 and a chart width of
        // 1000, x = 150 gives -100, so the box spans 50 to 250. For x = 950, 1050 exceeds the
        // chart width, so the box is shifted a full width left.
        if(posx > width/2 && (chartView!!.width > (posx+width/2))){
            offset.x = -(width/2)
        } else if(posx > width) {
            offset.x = -width
        } else {
            offset.x = 0f
        }

        return offset
    }

    override fun getOffset(): MPPointF {
        // The offset is computed once, from the view's size at the first call. The same object is
        // returned afterwards and is mutated by getOffsetForDrawingAtPoint.
        if(offset == null) {
            // center the marker horizontally, above the point
            offset = MPPointF((-(this.width / 2)).toFloat(), (-this.height).toFloat())
        }
        return offset!!
    }
}
