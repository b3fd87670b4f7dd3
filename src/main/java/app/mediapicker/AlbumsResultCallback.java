/*
 * Forwards the outcome of a media load to the view model's resultState LiveData as a MediaResult.
 * postValue lets these callbacks run on a worker thread, and observers are notified on the main
 * thread.
 */
package app.mediapicker;

import java.util.ArrayList;

import callback.MediaLoadCallback;
import model.LoadState;
import model.MediaItem;
import model.MediaResult;

public final class AlbumsResultCallback implements MediaLoadCallback {

    public final MediaPickerViewModel viewModel;

    public AlbumsResultCallback(MediaPickerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(ArrayList<MediaItem> mediaItems) {
        viewModel.resultState.postValue(new MediaResult(LoadState.LoadStateSuccess.INSTANCE, mediaItems));
    }

    @Override
    public void onError(Throwable error) {
        final ArrayList<MediaItem> items = new ArrayList<>();
        // A failure is posted as LoadStateSuccess with a new empty list, so observers see the same
        // state as a load that found nothing. The Throwable is not passed on.
        viewModel.resultState.postValue(new MediaResult(LoadState.LoadStateSuccess.INSTANCE, items));
    }
}
