package model;

import java.util.ArrayList;

/** A media query's state and the items it found. */
public final class MediaResult {
    public final LoadState status;
    public final ArrayList<MediaItem> media;

    /**
     * The list is kept as passed, not copied, so later changes to it show here.
     */
    public MediaResult(LoadState status, ArrayList<MediaItem> media) {
        this.status = status;
        this.media = media;
    }
}
