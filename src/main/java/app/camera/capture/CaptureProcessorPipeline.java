/*
 * Holds the state of an image bundle processor that wraps a delegate: a completion resolver,
 * processing and released flags, a lock object and the pipeline input.
 */
package app.camera.capture;

import concurrent.FutureAdapter;
import imaging.ImageBundleProcessor;

public final class CaptureProcessorPipeline implements ImageBundleProcessor {
    public ImageBundleProcessor delegate;
    public FutureAdapter.Resolver<Void> completer;
    public boolean processing;
    public Object lock;
    public boolean released;
    public ImageMetadata pipelineInput;

    public final void finishProcessing() {
        throw null;
    }
}
