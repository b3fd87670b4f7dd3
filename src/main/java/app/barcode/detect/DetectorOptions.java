/*
 * Abstract detector options: a package label, an image format and an enabled flag.
 */
package app.barcode.detect;

public abstract class DetectorOptions {
    public abstract String getPackageLabel();

    public abstract int getImageFormat();

    public abstract boolean isEnabled();
}
