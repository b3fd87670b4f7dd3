/*
 * Shows a live camera preview whose frames go to a TextAnalyzer, with controls for the torch and
 * for closing the screen. onCreate wires the views, animators and view-model observers and creates
 * the CameraSource on the graphic overlay. Each onResume installs a fresh analyzer, marks the view
 * model as detecting and starts the preview. onPause stops it and onDestroy releases the camera
 * and shuts down the search engine. The view model's isDetecting flag is the shared guard:
 * startCamera does nothing while it is true, and stopCamera does nothing while it is false, so
 * repeated lifecycle calls do not start or stop twice.
 */
package com.pelnelio.scrocr.camerameter

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.pelnelio.tatapower.R
import java.io.IOException
import camerasource.CameraSource
import tr.DetectionViewModel
import tr.DetectionViewModel.DetectionState
import tr.SearchEngine
import vr.TextAnalyzer

class LiveObjectDetectionActivity : AppCompatActivity(), View.OnClickListener {

  private var cameraSource: CameraSource? = null
  private var preview: CameraSourcePreview? = null
  private var flashButton: View? = null

  // Bottom prompt chip and its enter animation.
  private var bottomPromptChip: Chip? = null
  private var bottomPromptAnimator: AnimatorSet? = null

  private var productSearchButton: ExtendedFloatingActionButton? = null
  private var searchButtonAnimator: AnimatorSet? = null
  private var searchProgressBar: ProgressBar? = null
  private var viewModel: DetectionViewModel? = null
  private var detectionState:DetectionViewModel.DetectionState?=null
  private var searchEngine: SearchEngine? = null

  /**
   * Calls finish after the default back handling so the activity closes even if super did not
   * finish it.
   */
  override fun onBackPressed() {
    super.onBackPressed()
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    searchEngine = SearchEngine(applicationContext)

     setContentView(R.layout.activity_live_object)
    preview = findViewById(R.id.camera_preview)
    val graphicOverlay = findViewById<GraphicOverlay>(
      R.id.camera_preview_graphic_overlay
    )
    // Overlay taps reach onClick, but no branch there matches the overlay's id, so they have no
    // effect.
    graphicOverlay.setOnClickListener(this)
    // The camera source draws onto the overlay; it is created once here and reused across resume
    // and pause.
    cameraSource = CameraSource(graphicOverlay)

    bottomPromptChip = findViewById(R.id.bottom_prompt_chip)
    // Loads the chip's enter animation and binds it to the chip so it can be started later.
    bottomPromptAnimator =
      (AnimatorInflater.loadAnimator(this, R.animator.bottom_prompt_chip_enter) as AnimatorSet).apply {
        setTarget(bottomPromptChip)
      }

    productSearchButton =
      findViewById<ExtendedFloatingActionButton>(R.id.product_search_button).apply {
        setOnClickListener(this@LiveObjectDetectionActivity)
      }
    searchButtonAnimator =
      (AnimatorInflater.loadAnimator(this, R.animator.search_button_enter) as AnimatorSet).apply {
        setTarget(productSearchButton)
      }
    searchProgressBar = findViewById(R.id.search_progress_bar)

    findViewById<View>(R.id.close_button).setOnClickListener(this)

    flashButton = findViewById<View>(R.id.flash_button).apply {
      setOnClickListener(this@LiveObjectDetectionActivity)
    }

    findViewById<View>(R.id.close_button).setOnClickListener(this)

    viewModel = ViewModelProvider(this).get(DetectionViewModel::class.java)
    viewModel!!.searchResults.observe(
      this,
      Observer { }
    )
    viewModel!!.errors.observe(
      this,
      Observer { }
    )
    viewModel!!.usageEvents.observe(
      this,
      Observer { }
    )


  }

  override fun onDestroy() {
    super.onDestroy()
    if (cameraSource != null) {
      cameraSource!!.release()
      cameraSource = null
    }
    searchEngine?.shutdown()
  }

  override fun onPause() {
    super.onPause()
    detectionState = DetectionState.NOT_STARTED
    stopCamera()
  }

  override fun onResume() {
    super.onResume()
    // Clears the flag first so the guard in startCamera lets this resume start the preview.
    viewModel?.isDetecting = false
    detectionState = DetectionState.NOT_STARTED
    // A new analyzer with default Latin text options replaces any previous one on every resume.
    cameraSource?.setFrameProcessor(TextAnalyzer(this, TextRecognizerOptions.Builder().build()))
    viewModel?.setDetectionState(DetectionState.DETECTING)
    startCamera()

    Log.i("Current_Activity:","(LiveObjectDetectionActivity.kt:0)")
  }




  private fun startCamera() {
    // Returns early when the camera was released after a failed start or when no view model exists
    // yet.
    val cameraSource = this.cameraSource ?: return
    val vm = viewModel ?: return
    if (vm.isDetecting) return

    try {
      vm.isDetecting = true
      // Clears results left from the previous session before frames arrive.
      vm.detectedObjects.clear()
      preview?.apply {
        this.cameraSource = cameraSource
        startRequested = true
        startCamera()
      }
    } catch (e: IOException) {
      Log.e("LiveObjectActivity", "Failed to start camera preview!", e)
      cameraSource.release()
      this.cameraSource = null
    }
  }

  private fun stopCamera() {
    // Stops the preview's camera but keeps the activity's cameraSource, so onResume can restart
    // it.
    if (viewModel?.isDetecting == true) {
      viewModel!!.isDetecting = false
      // Resets the flash button's state, so after a pause its selection no longer shows the torch
      // as on.
      flashButton?.isSelected = false
      if (preview?.cameraSource != null) {
        preview?.cameraSource?.stop()
        preview!!.cameraSource = null
        preview!!.startRequested = false
      }
    }
  }

  override fun onClick(view: View) {
    val id = view.id
    if (id == R.id.close_button) {
      onBackPressed()
      finish()
    } else if (id == R.id.flash_button) {
      // The button's selected state tracks the torch, so each click switches between torch and
      // off.
      if (flashButton?.isSelected == true) {
        flashButton?.isSelected = false
        cameraSource?.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
      } else {
        flashButton?.isSelected = true
        cameraSource?.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
      }
    }

  }

  companion object {

    private const val initialCode = 0

  }


}
