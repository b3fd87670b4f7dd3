package vr

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import com.pelnelio.scrocr.camerameter.GraphicOverlay
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import processing.FrameProcessor
import tr.DetectionViewModel

/**
 * Reads text from camera frames with ML Kit, one frame at a time (frames that arrive meanwhile are
 * skipped), and posts the lines read to the screen's DetectionViewModel.
 */
class TextAnalyzer(context: Context, options: TextRecognizerOptionsInterface) : FrameProcessor {
    private val recognizer = TextRecognition.getClient(options)
    private val viewModel = (context as? ViewModelStoreOwner)?.let {
        ViewModelProvider(it).get(DetectionViewModel::class.java)
    }
    private val busy = AtomicBoolean(false)

    override fun process(data: ByteBuffer, width: Int, height: Int, rotationDegrees: Int, overlay: GraphicOverlay) {
        if (!busy.compareAndSet(false, true)) {
            return
        }
        // The camera reuses its buffer once this returns, so the recognizer gets a copy.
        val source = data.duplicate()
        source.rewind()
        val copy = ByteBuffer.allocate(source.remaining())
        copy.put(source)
        copy.rewind()
        val image = InputImage.fromByteBuffer(copy, width, height, rotationDegrees, InputImage.IMAGE_FORMAT_NV21)
        recognizer.process(image)
            .addOnSuccessListener { text ->
                val lines = text.textBlocks.flatMap { block -> block.lines.map { it.text } }
                viewModel?.detectedObjects?.addAll(lines)
                viewModel?.searchResults?.value = lines
                overlay.postInvalidate()
            }
            .addOnFailureListener { e -> viewModel?.errors?.value = e }
            .addOnCompleteListener { busy.set(false) }
    }

    override fun stop() {
        recognizer.close()
    }
}
