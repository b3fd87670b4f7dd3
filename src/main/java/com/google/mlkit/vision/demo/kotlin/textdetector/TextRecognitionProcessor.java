/*
 * Runs on-device text recognition on frames and draws a scan area and the recognized text onto the
 * overlay. For each result it walks every line of every block. The first line ever seen posts a
 * timer that sets canScanText four seconds later. After that, any line whose box maps inside the
 * scan area with confidence above 0.5 makes the whole overlay render into a bitmap. That bitmap is
 * cropped to the scan area, scaled so its longer side is 400 pixels, and passed to the onSuccess
 * callback. The two boolean flags and scanAreaGraphic are shared between result handling and the
 * timer, and scanAreaGraphic is replaced on every result.
 */
package com.google.mlkit.vision.demo.kotlin.textdetector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.demo.GraphicOverlay;
import com.google.mlkit.vision.demo.kotlin.VisionProcessorBase;
import com.google.mlkit.vision.demo.preference.PreferenceUtils;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

import app.support.types.Unit;

/** Processor for the text recognition demo. */
public final class TextRecognitionProcessor extends VisionProcessorBase<Text> {
  private static final String TAG = "TextRecProcessor";

  /**
   * Built from the options in the constructor and closed in stop(), so a stopped processor cannot
   * detect again.
   */
  private final TextRecognizer textRecognizer;

  private final Context context;
  /**
   * Receives each cropped scan-area bitmap; the two-argument constructor supplies a callback that
   * ignores it.
   */
  private final Function1<Bitmap, Unit> onSuccess;

  /**
   * These three display flags are read from preferences once at construction, so later preference
   * changes need a new processor.
   */
  private final boolean shouldGroupRecognizedTextInBlocks;
  private final boolean showLanguageTag;
  private final boolean showConfidence;

  public TextRecognitionProcessor(Context context, TextRecognizerOptionsInterface textRecognizerOptions) {
    // Delegates with a callback that ignores the bitmap and returns Unit.INSTANCE.
    this(context, textRecognizerOptions, it -> Unit.INSTANCE);
  }

  /**
   * Set on the first line seen and cleared only through the setter, so this instance posts the
   * scan-enabling timer once unless a caller resets it.
   */
  private boolean TEXT_RECOGNITION_DELAY_STARTED;
  /**
   * Stays false until the posted timer fires, which blocks any capture during the first four
   * seconds after a line is first seen.
   */
  private boolean canScanText;
  public ScanAreaGraphic scanAreaGraphic;

  public static final Companion COMPANION = new Companion();



  public TextRecognitionProcessor(Context context, TextRecognizerOptionsInterface  textRecognizerOptions ,
                                  final Function1<? super Bitmap, Unit> onSuccess) {
    super(context);

    this.context = context;
    // The cast narrows the wildcard type; this class only ever invokes the callback with a Bitmap.
    this.onSuccess = (Function1<Bitmap, Unit>) onSuccess;
    this.textRecognizer = TextRecognition.getClient(textRecognizerOptions);

    shouldGroupRecognizedTextInBlocks = PreferenceUtils.shouldGroupRecognizedTextInBlocks(context);
    showLanguageTag = PreferenceUtils.showLanguageTag(context);
    showConfidence = PreferenceUtils.shouldShowTextConfidence(context);
  }

  public static final class Companion {
    /**
     * Logs block, line and element counts, each element's text, box and corner points at verbose
     * level; a null result logs nothing.
     */
    private void logExtrasForTesting(Text text) {
      if (text != null) {
        Log.v("LogTagForTest", "Detected text has : " + text.getTextBlocks().size() + " blocks");
        int blockCount = text.getTextBlocks().size();
        for (int i = 0; i < blockCount; ++i) {
          List<Text.Line> lines = text.getTextBlocks().get(i).getLines();
          Log.v("LogTagForTest", String.format("Detected text block %d has %d lines", i, lines.size()));
          for (int j = 0; j < lines.size(); ++j) {
            List<Text.Element> elements = lines.get(j).getElements();
            Log.v("LogTagForTest", String.format("Detected text line %d has %d elements", j, elements.size()));
            for (int k = 0; k < elements.size(); ++k) {
              Text.Element element = elements.get(k);
              Log.v("LogTagForTest", String.format("Detected text element %d says: %s", k, element.getText()));
              Rect boundingBox = element.getBoundingBox();
              Log.v("LogTagForTest", String.format("Detected text element %d has a bounding box: %s",
                  k, boundingBox.flattenToString()));
              Point[] cornerPoints = element.getCornerPoints();
              Log.v("LogTagForTest", String.format("Expected corner point size is 4, get %d", cornerPoints.length));
              for (Point point : element.getCornerPoints()) {
                Log.v("LogTagForTest", String.format("Corner point for element %d is located at: x - %d, y = %d",
                    k, point.x, point.y));
              }
            }
          }
        }
      }

    }

    private Companion() {
    }
  }

  public final boolean getCanScanText() {
    return canScanText;
  }

  public final Function1<Bitmap, Unit> getOnSuccess() {
    return onSuccess;
  }

  /**
   * Throws instead of returning null, so callers must not read the graphic before the first
   * successful result sets it.
   */
  public final ScanAreaGraphic getScanAreaGraphic() {
    ScanAreaGraphic scanAreaGraphic = this.scanAreaGraphic;
    if (scanAreaGraphic != null) {
      return scanAreaGraphic;
    } else {
      throw new IllegalStateException("scanAreaGraphic has not been initialized");
    }
  }

  public final boolean getTEXT_RECOGNITION_DELAY_STARTED() {
    return TEXT_RECOGNITION_DELAY_STARTED;
  }

  public final void setCanScanText(boolean canScanText) {
    this.canScanText = canScanText;
  }

  public final void setScanAreaGraphic(ScanAreaGraphic scanAreaGraphic) {
    this.scanAreaGraphic = scanAreaGraphic;
  }

  public final void setTEXT_RECOGNITION_DELAY_STARTED(boolean textRecognitionDelayStarted) {
    TEXT_RECOGNITION_DELAY_STARTED = textRecognitionDelayStarted;
  }

  @Override
  public void stop() {
    super.stop();
    // The base processor is stopped before the recognizer it drives is closed.
    textRecognizer.close();
  }

  @Override
  public Task<Text> detectInImage(InputImage image) {
    // The returned Task completes asynchronously with the recognized Text.
    return textRecognizer.process(image);
  }

  @Override
  public void onSuccess(Text results, GraphicOverlay graphicOverlay) {
    // Passes a null InputInfo, and the capture condition requires a non-null one, so results
    // arriving through this overload are drawn but never reach the callback.
    onSuccess(null, results, graphicOverlay);
  }

  /**
   * Draws the scan area and the recognized text, and once scanning is allowed passes a crop of the
   * scan area to the callback for every confident line inside it.
   */

  public void onSuccess(final InputInfo inputInfo, Text text, final GraphicOverlay graphicOverlay) {

    Log.d(TAG, "On-device Text detection successful");
    COMPANION.logExtrasForTesting(text);
    // A fresh scan-area graphic is made per result, and TextGraphic below receives its rectangle
    // to test line positions against.
    this.setScanAreaGraphic(new ScanAreaGraphic(graphicOverlay));
    graphicOverlay.add(this.getScanAreaGraphic());
    final TextGraphic textGraphic = new TextGraphic(graphicOverlay, text, shouldGroupRecognizedTextInBlocks,
        showLanguageTag, showConfidence, scanAreaGraphic.getScannedAreaRect());
    graphicOverlay.add(textGraphic);
    Iterator iterator = text.getTextBlocks().iterator();
    // check every line against the scan area
    while (iterator.hasNext()) {
      Text.TextBlock block = (Text.TextBlock) iterator.next();
      Iterator iterator1 = block.getLines().iterator();

      while (iterator1.hasNext()) {
        Text.Line line = (Text.Line) iterator1.next();
        Rect currentRect = line.getBoundingBox();
        if (currentRect != null) {
          // Each integer line box is converted to a RectF and mapped by getFinalDrawRect before
          // the containment test.
          textGraphic.isInsideScannedArea(textGraphic.getFinalDrawRect(rectToRectF(currentRect, new RectF())));
        }
      }
    }
    Iterator iterator2 = text.getTextBlocks().iterator();
    // capture the bitmap here
    while (iterator2.hasNext()) {
      Text.TextBlock block = (Text.TextBlock) iterator2.next();
      Iterator iterator3 = block.getLines().iterator();
      while (iterator3.hasNext()) {
        Text.Line line = (Text.Line) iterator3.next();
        // Only the first line ever seen starts the delay; later lines skip this block while the
        // flag stays true.
        if (!TEXT_RECOGNITION_DELAY_STARTED) {
          TEXT_RECOGNITION_DELAY_STARTED = true;
          Log.e(TAG, "TEXT_RECOGNITION_DELAY_STARTED " + "Current Word:" + line.getText());
          // A Handler built with no arguments uses the calling thread's Looper, so this method
          // must run on a thread that has one, such as the main thread.
          Handler handler = new Handler();
          handler.postDelayed(() -> allowScanning(this), 4000);
        }
        Rect currentRect = line.getBoundingBox();
        // All five checks must hold. For example, a line inside the scan area with confidence 0.8
        // is still skipped until canScanText becomes true, and one with confidence exactly 0.5 is
        // always skipped.
        if (currentRect != null
            && textGraphic.isInsideScannedArea(textGraphic.getFinalDrawRect(rectToRectF(currentRect, new RectF())))
            && (double)line.getConfidence() > 0.5D
            && this.canScanText
            && inputInfo != null
        ) {
          // Renders the current overlay, with its graphics, into a new bitmap so that the scan
          // area can be cropped from what is shown.
          Bitmap bitmap = getGraphicOverlayBitmap(graphicOverlay);
          int bitmapWidth = bitmap.getWidth();
          int bitmapHeight = bitmap.getHeight();
          scanAreaGraphic.translateX((float) bitmapWidth);
          scanAreaGraphic.translateX((float) bitmapHeight);

          RectF currentCord = scanAreaGraphic.getScannedAreaRect();
          // The scan rectangle is truncated to ints. Bitmap.createBitmap throws
          // IllegalArgumentException if that region extends past the rendered bitmap's bounds.
          int left = (int) currentCord.left;
          int top = (int) currentCord.top;
          int width = (int) currentCord.width();
          int height = (int) currentCord.height();
          Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
          // Scales the crop so its longer side is 400 pixels.
          Bitmap resizedBitmap = getResizedBitmap(Bitmap.createBitmap(bitmap, left, top, width, height),400);
          // hand the cropped scan area to the caller
          this.onSuccess.invoke(resizedBitmap == null ? croppedBitmap:resizedBitmap);
        }
      }
    }

  }

  /**
   * Called by the delayed runnable posted in onSuccess.
   */
  private void allowScanning(final TextRecognitionProcessor textRecognitionProcessor) {
    textRecognitionProcessor.canScanText = true;
  }

  /**
   * The bitmap matches the overlay's current size, and createBitmap throws if either dimension is
   * zero. Laying out at the current bounds before drawing gives the view its frame for the render.
   */
  public Bitmap getGraphicOverlayBitmap(GraphicOverlay graphicOverlay) {
    Bitmap b = Bitmap.createBitmap(
        graphicOverlay.getWidth(), graphicOverlay.getHeight(),
        Bitmap.Config.ARGB_8888);
    Canvas backgroundCanvas = new Canvas(b);
    graphicOverlay.layout(graphicOverlay.getLeft(),graphicOverlay.getTop(),
        graphicOverlay.getRight(),graphicOverlay.getBottom());
    graphicOverlay.draw(backgroundCanvas);
    return b;

  }

  public Bitmap getResizedBitmap(Bitmap bm, int newSize) {
    // Worked examples: an 800x400 crop has ratio 2 and becomes 400x200. A 300x600 crop has ratio
    // 0.5 and becomes 200x400. A square crop takes the else branch and becomes 400x400.
    float ratio = (float) bm.getWidth() / (float) bm.getHeight();
    int finalWidth = newSize;
    int finalHeight = newSize;
    if (ratio > 1) {
      finalWidth = newSize;
      float heightf = newSize / ratio;
      finalHeight = (int) heightf;
    } else {
      finalHeight = newSize;
      float widthf = newSize * ratio;
      finalWidth = (int) widthf;
    }
    return Bitmap.createScaledBitmap(bm, finalWidth, finalHeight, true);
  }


  /**
   * Converts based on src's left, top, right and bottom values.
   *
   * @param src  The {@link RectF} object containing the dimensions to be copied.
   * @param dest the {@link Rect} object where the converted dimensions will be stored.
   */
  public Rect rectFToRect(RectF src, Rect dest) {
    // The casts truncate toward zero, so 10.7 becomes 10 and -0.5 becomes 0; dest is filled in
    // place and also returned.
    dest.left = (int) src.left;
    dest.top = (int) src.top;
    dest.right = (int) src.right;
    dest.bottom = (int) src.bottom;
    return dest;
  }

  /**
   * Converts based on src's left, top, right and bottom values.
   *
   * @param src  The {@link Rect} object containing the dimensions to be copied.
   * @param dest the {@link RectF} object where the converted dimensions will be stored.
   */

  public RectF rectToRectF(Rect src, RectF dest) {
    // Widening int to float copies each edge exactly for ordinary screen coordinates.
    dest.left = (float) src.left;
    dest.top = (float) src.top;
    dest.right = (float) src.right;
    dest.bottom = (float) src.bottom;
    return dest;
  }

  @Override
  public void onFailure(Exception e) {
    // Only logs the failure; no state changes and no retry is made.
    Log.w(TAG, "Text detection failed." + e);
  }

}
