package tr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the live text detection screen. TextAnalyzer posts the text lines it reads from camera
 * frames to searchResults and its failures to errors.
 */
class DetectionViewModel : ViewModel() {
    enum class DetectionState { NOT_STARTED, DETECTING }

    val detectionState = MutableLiveData<DetectionState>()
    val searchResults = MutableLiveData<List<String>>()
    val errors = MutableLiveData<Exception>()
    val usageEvents = MutableLiveData<String>()

    /** True while the camera runs. */
    var isDetecting = false

    /** Text lines read since the camera started. */
    val detectedObjects = LinkedHashSet<String>()

    fun setDetectionState(state: DetectionState) {
        if (detectionState.value != state) {
            detectionState.value = state
        }
    }
}
