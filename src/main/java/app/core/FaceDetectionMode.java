/*
 * Three detection modes, each holding a fixed int from 0 to 2 that size() returns.
 */
package app.core;

public enum FaceDetectionMode implements SizedValue
{
    UNKNOWN(0),
    BOUNDING_BOX_ONLY(1),
    FACE_MESH(2);
    
    public final int value;

    private FaceDetectionMode(int n2) {
        this.value = n2;
    }

    @Override
    public final int size() {
        return this.value;
    }

}
