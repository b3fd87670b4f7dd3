package app.station.details

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.pelnelio.scm.application.widget.SCMColorArcProgressBar
import com.pelnelio.scm.application.widget.SCMTextView

/**
 * Views of layout/em_stop_charging_fragment.xml, as StopChargingEVFragment looks them up.
 */
class ChargingBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val imgEVAnimation: LottieAnimationView,
    @JvmField val imgStaticEV: AppCompatImageView,
    @JvmField val labelStop: SCMTextView,
    @JvmField val lineDividerCost: View,
    @JvmField val llChargingDetails: LinearLayout,
    @JvmField val llOTP: LinearLayout,
    @JvmField val llStopChargingInfo: LinearLayout,
    @JvmField val llTimeremaining: LinearLayout,
    @JvmField val progressBar: SCMColorArcProgressBar,
    @JvmField val rlseekbarStop: RelativeLayout,
    @JvmField val seekbarStop: SeekBar,
    @JvmField val tvChargingStatus: SCMTextView,
    @JvmField val tvChargingStoppedSubTitle: SCMTextView,
    @JvmField val tvChargingStoppedTitle: SCMTextView,
    @JvmField val tvDelayedProcessing: SCMTextView,
    @JvmField val tvElapsedtimeValue: SCMTextView,
    @JvmField val tvOTP: SCMTextView,
    @JvmField val tvTimeRemainingValue: SCMTextView,
    @JvmField val tvUnitsChargedValue: SCMTextView
)
