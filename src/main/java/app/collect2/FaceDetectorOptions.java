/*
 * Takes a snapshot of a builder's six option values, each cast from the builder's field to its own
 * value type at construction.
 */
package app.collect2;

public final class FaceDetectorOptions {
    public final ClassificationModeValue classificationMode;
    public final DetectorModeValue detectorMode;
    public final FaceTrackerValue faceTracker;
    public final LandmarkModeValue landmarkMode;
    public final MinFaceSizeValue minFaceSize;
    public final PerformanceModeValue performanceMode;

    /**
     * Each builder field is cast to its specific type; a value of another type throws
     * ClassCastException here, while null passes through.
     */
    public FaceDetectorOptions(FaceDetectorOptionsBuilder options) {
        this.classificationMode = (ClassificationModeValue) options.classificationMode;
        this.detectorMode = (DetectorModeValue) options.detectorMode;
        this.faceTracker = (FaceTrackerValue) options.faceTracker;
        this.landmarkMode = (LandmarkModeValue) options.landmarkMode;
        this.minFaceSize = (MinFaceSizeValue) options.minFaceSize;
        this.performanceMode = (PerformanceModeValue) options.performanceMode;
    }
}
