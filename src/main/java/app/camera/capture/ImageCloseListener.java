/*
 * Handles an image-close event for its owner. Under the owner's lock it decrements b and closes
 * the owner when that count reaches zero while c is set. It then forwards the image to the owner's
 * listener f, if there is one.
 */
package app.camera.capture;

public final class ImageCloseListener implements androidx.camera.core.b_2.a_2 {
    public final androidx.camera.core.i_2 owner;

    @Override
    public final void b(androidx.camera.core.f_2 image) {
        androidx.camera.core.b_2.a_2 listener;
        androidx.camera.core.i_2 imageAnalysisAnalyzerWrapper = this.owner;
        boolean closeCondition = true;
        synchronized (imageAnalysisAnalyzerWrapper.a) {
            imageAnalysisAnalyzerWrapper.b--;
            // closeCondition stays true only when c is true and b is now zero; for example, b
            // going from 1 to 0 with c set closes the owner, while b going from 2 to 1 does not.
            if (!(!imageAnalysisAnalyzerWrapper.c || imageAnalysisAnalyzerWrapper.b != 0)) {
            } else {
                closeCondition=false;
            }
            if (closeCondition) {
                imageAnalysisAnalyzerWrapper.close();
            }
            listener = imageAnalysisAnalyzerWrapper.f;
        }
        // The listener is read while holding the lock but called after leaving it, so its callback
        // runs without the owner's lock held.
        if (listener != null) {
            listener.b(image);
        }
    }

    public ImageCloseListener(androidx.camera.core.i_2 imageAnalysisAnalyzerWrapper) {
        this.owner = imageAnalysisAnalyzerWrapper;
    }
}
