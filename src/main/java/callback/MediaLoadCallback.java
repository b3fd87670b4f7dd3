package callback;

import java.util.ArrayList;

import model.MediaItem;

/** Receives the items a media query found, or its failure. */
public interface MediaLoadCallback {
    void onSuccess(ArrayList<MediaItem> mediaItems);

    /**
     * error is a Throwable, so Errors as well as Exceptions can arrive here.
     */
    void onError(Throwable error);
}
