package imaging;

/**
 * Width and height of a camera preview, in pixels, as the camera delivers it (landscape).
 */
public final class ImageSize {
    /**
     * Both values are in the camera's landscape orientation, so on a portrait screen they appear
     * swapped.
     */
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
