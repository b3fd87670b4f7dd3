/*
 * Draws one stroked box per recognized text block, or per line, onto a GraphicOverlay. A box is
 * green when it lies fully inside a scan window and red otherwise. The Text result and the window
 * are fixed at construction. On each redraw, draw walks the blocks and, when not grouping by
 * block, their lines, elements and symbols, logging text, bounds and corner points at each level.
 * Only blocks or lines get boxes. drawText maps each box from image coordinates to overlay
 * coordinates before the containment test, so the window must be given in overlay coordinates.
 */
package com.google.mlkit.vision.demo.kotlin.textdetector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.google.mlkit.vision.demo.GraphicOverlay;
import com.google.mlkit.vision.text.Text;

import java.util.Arrays;
import java.util.List;

public final class TextGraphic extends GraphicOverlay.Graphic {
    private static final int MARKER_COLOR = -1;
    private static final int MARKER_COLOR_ERROR = 0;
    private static final int MARKER_COLOR_SUCCESS = 0;
    private static final float STROKE_WIDTH = 4.0f;
    private static final String TAG = "TextGraphic";
    private static final int TEXT_COLOR = -16777216;
    private static final float TEXT_SIZE = 54.0f;
    private static final String TEXT_WITH_LANGUAGE_TAG_FORMAT = "%s:%s";
    private final Paint labelPaint;
    private final Paint rectPaint;
    private final Paint rectPaintError;
    private final Paint rectPaintSuccess;
    /**
     * Scan window in overlay coordinates; it is compared only against boxes that have already been
     * translated.
     */
    private final RectF scannerAreaRect;
    /**
     * True draws one box per block; false draws one box per line.
     */
    private final boolean shouldGroupTextInBlocks;
    private final boolean showConfidence;
    private final boolean showLanguageTag;
    private final Text text;
    private final Paint textPaint;
    public static final Companion Companion = new Companion();

    public TextGraphic(GraphicOverlay graphicOverlay, Text text, boolean shouldGroupTextInBlocks, boolean showLanguageTag, boolean showConfidence, RectF scannerAreaRect) {
        super(graphicOverlay);
        this.text = text;
        this.shouldGroupTextInBlocks = shouldGroupTextInBlocks;
        this.showLanguageTag = showLanguageTag;
        this.showConfidence = showConfidence;
        this.scannerAreaRect = scannerAreaRect;
        this.rectPaint = new Paint();
        this.rectPaintError = new Paint();
        this.rectPaintSuccess = new Paint();
        this.rectPaint.setColor(-1);
        this.rectPaint.setStyle(Paint.Style.STROKE);
        this.rectPaint.setStrokeWidth(4.0f);
        this.rectPaintError.setColor(Color.RED);
        this.rectPaintError.setStyle(Paint.Style.STROKE);
        this.rectPaintError.setStrokeWidth(4.0f);
        this.rectPaintSuccess.setColor(Color.GREEN);
        this.rectPaintSuccess.setStyle(Paint.Style.STROKE);
        this.rectPaintSuccess.setStrokeWidth(4.0f);
        Paint textPaint = new Paint();
        textPaint.setColor(-16777216);
        textPaint.setTextSize(54.0f);
        this.textPaint = textPaint;
        Paint labelPaint = new Paint();
        labelPaint.setColor(-1);
        labelPaint.setStyle(Paint.Style.FILL);
        this.labelPaint = labelPaint;
        postInvalidate();
    }

    /**
     * Rewrites rect in place into overlay coordinates, then strokes it green if it is inside the
     * scan window and red otherwise. Taking min and max keeps left at or below right even if
     * translateX reverses the horizontal axis.
     */
    private final void drawText(String text, RectF rect, float labelHeight, Canvas canvas) {
        float leftX = translateX(rect.left);
        float rightX = translateX(rect.right);
        rect.left = Math.min(leftX, rightX);
        rect.right = Math.max(leftX, rightX);
        rect.top = translateY(rect.top);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, isInsideScannedArea(rect) ? this.rectPaintSuccess : this.rectPaintError);
    }

    /**
     * Prefixes the tag as "tag:text" when showLanguageTag is set. Confidence is appended to two
     * decimals only when showConfidence is set and a value is given. Example: tag "en", text "Hi",
     * confidence 0.876 gives "en:Hi (0.88)". String.format uses the default locale, so the decimal
     * mark can differ.
     */
    private final String getFormattedText(String text, String languageTag, Float confidence) {
        if (this.showLanguageTag) {
            text = String.format(TEXT_WITH_LANGUAGE_TAG_FORMAT, Arrays.copyOf(new Object[]{languageTag, text}, 2));
        }
        if (!this.showConfidence || confidence == null) {
            return text;
        }
        return String.format("%s (%.2f)", Arrays.copyOf(new Object[]{text, confidence}, 2));
    }

    @Override // com.google.mlkit.vision.demo.GraphicOverlay.Graphic
    public void draw(Canvas canvas) {
        // Runs on every redraw and logs every level it visits, each time.
        Log.d(TAG, "Text is IMRKJ: " + this.text.getText());
        List<Text.TextBlock> textBlocks = this.text.getTextBlocks();
        for (Text.TextBlock textBlock : textBlocks) {
            StringBuilder blockMessage = new StringBuilder();
            blockMessage.append("TextBlock text is: ");
            blockMessage.append(textBlock.getText());
            Log.d(TAG, blockMessage.toString());
            Log.d(TAG, "TextBlock boundingbox is: " + textBlock.getBoundingBox());
            Log.d(TAG, "TextBlock cornerpoint is: " + Arrays.toString(textBlock.getCornerPoints()));
            // Block mode passes null confidence, so block labels never show one.
            if (this.shouldGroupTextInBlocks) {
                String blockText = textBlock.getText();
                String blockLanguage = textBlock.getRecognizedLanguage();
                drawText(getFormattedText(blockText, blockLanguage, null), new RectF(textBlock.getBoundingBox()), (textBlock.getLines().size() * 54.0f) + 8.0f, canvas);
            } else {
                // Line mode draws one box per line, with that line's confidence; elements and
                // symbols below are logged but never drawn.
                List<Text.Line> lines = textBlock.getLines();
                for (Text.Line line : lines) {
                    StringBuilder lineMessage = new StringBuilder();
                    lineMessage.append("Line text is: ");
                    lineMessage.append(line.getText());
                    Log.d(TAG, lineMessage.toString());
                    Log.d(TAG, "Line boundingbox is: " + line.getBoundingBox());
                    Log.d(TAG, "Line cornerpoint is: " + Arrays.toString(line.getCornerPoints()));
                    Log.d(TAG, "Line confidence is: " + line.getConfidence());
                    Log.d(TAG, "Line angle is: " + line.getAngle());
                    // A new RectF for each line, because drawText overwrites the rect it is given.
                    RectF lineRect = new RectF(line.getBoundingBox());
                    String lineText = line.getText();
                    String lineLanguage = line.getRecognizedLanguage();
                    drawText(getFormattedText(lineText, lineLanguage, Float.valueOf(line.getConfidence())), lineRect, 62.0f, canvas);
                    List<Text.Element> elements = line.getElements();
                    for (Text.Element element : elements) {
                        StringBuilder elementMessage = new StringBuilder();
                        elementMessage.append("Element text is: ");
                        elementMessage.append(element.getText());
                        Log.d(TAG, elementMessage.toString());
                        Log.d(TAG, "Element boundingbox is: " + element.getBoundingBox());
                        Log.d(TAG, "Element cornerpoint is: " + Arrays.toString(element.getCornerPoints()));
                        Log.d(TAG, "Element language is: " + element.getRecognizedLanguage());
                        Log.d(TAG, "Element confidence is: " + element.getConfidence());
                        Log.d(TAG, "Element angle is: " + element.getAngle());
                        List<Text.Symbol> symbols = element.getSymbols();
                        for (Text.Symbol symbol : symbols) {
                            StringBuilder symbolMessage = new StringBuilder();
                            symbolMessage.append("Symbol text is: ");
                            symbolMessage.append(symbol.getText());
                            Log.d(TAG, symbolMessage.toString());
                            Log.d(TAG, "Symbol boundingbox is: " + symbol.getBoundingBox());
                            Log.d(TAG, "Symbol cornerpoint is: " + Arrays.toString(symbol.getCornerPoints()));
                            Log.d(TAG, "Symbol confidence is: " + symbol.getConfidence());
                            Log.d(TAG, "Symbol angle is: " + symbol.getAngle());
                        }
                    }
                }
            }
        }
    }

    /**
     * Same image-to-overlay mapping as drawText, but into a new RectF, leaving the argument
     * unchanged. Example: if translateX maps x to 320 − x, left 10 and right 50 become 310 and
     * 270, stored as left 270, right 310.
     */
    public final RectF getFinalDrawRect(RectF rect) {
        RectF drawRect = new RectF();
        float leftX = translateX(rect.left);
        float rightX = translateX(rect.right);
        drawRect.left = Math.min(leftX, rightX);
        drawRect.right = Math.max(leftX, rightX);
        drawRect.top = translateY(rect.top);
        drawRect.bottom = translateY(rect.bottom);
        return drawRect;
    }

    /**
     * Strict containment: every edge of textRect must lie strictly inside the window, so a box
     * that touches or crosses any edge counts as outside. Example: window (40, 425, 960, 580)
     * contains (100, 450, 500, 560) but not (100, 425, 500, 560), whose top equals the window's
     * top.
     */
    public final boolean isInsideScannedArea(RectF textRect) {
        RectF scannerAreaRect = this.scannerAreaRect;
        return scannerAreaRect.right > textRect.right && scannerAreaRect.left < textRect.left && scannerAreaRect.top < textRect.top && scannerAreaRect.bottom > textRect.bottom;
    }

    /**
     * Empty holder; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
