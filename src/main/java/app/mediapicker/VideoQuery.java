/*
 * Collects every video row in the external MediaStore, newest first, as MediaItem objects that
 * carry a duration, and delivers the list to a MediaLoadCallback. VideoQueryTask does the work as
 * a Runnable bound to its VideoQuery for the context and projection. The single-thread executor
 * means submitted tasks never overlap. A run that returns normally reports once: onError for a
 * null cursor or an interrupt during the scan, and onSuccess with the kept rows otherwise.
 */
package app.mediapicker;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import callback.MediaLoadCallback;
import model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class VideoQuery {

    public final Context context;
    /**
     * Adds DURATION to the columns the image query uses. Positions here do not matter, because
     * indices are looked up by name.
     */
    public final String[] projection = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.Video.Media.DURATION
    };

    /**
     * A single worker, so a queued task waits until the previous scan has finished.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ArrayList<Future<?>> pendingFutures = new ArrayList<>();

    public VideoQuery(Context context) {
        this.context = context;
    }

    public final class VideoQueryTask implements Runnable {

        public final MediaLoadCallback callback;

        public VideoQueryTask(MediaLoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {

            // The whole video collection with no filter, ordered by DATE_ADDED with the newest
            // first.
            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Video.Media.DATE_ADDED + " DESC"
            );

            // A null cursor is reported as an error carrying a NullPointerException, not as an
            // empty list.
            if (cursor == null) {
                callback.onError(new NullPointerException());
                return;
            }

            int idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID);
            int nameColumn = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME);
            int pathColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            int bucketIdColumn = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID);
            int bucketNameColumn = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            int sizeColumn = cursor.getColumnIndex(MediaStore.Video.Media.SIZE);
            // Index lookups happen once per query; a column the cursor lacks yields -1.
            int durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);

            ArrayList<MediaItem> mediaItems = new ArrayList<>();

            if (cursor.moveToFirst()) {
                do {

                    // Polled for each row so a cancellation stops the scan. The interrupt flag is
                    // cleared by this call, and the cursor is closed before onError so it is not
                    // left open.
                    if (Thread.interrupted()) {
                        cursor.close();
                        callback.onError(new NullPointerException());
                        return;
                    }

                    long id = cursor.getLong(idColumn);
                    String name = cursor.getString(nameColumn);
                    String path = cursor.getString(pathColumn);
                    long bucketId = cursor.getLong(bucketIdColumn);
                    String bucketName = cursor.getString(bucketNameColumn);
                    long size = cursor.getLong(sizeColumn);
                    // Duration is read as a long from the DURATION column and stored on the item.
                    long duration = cursor.getLong(durationColumn);

                    File file = null;
                    if (path != null && !path.isEmpty()) {
                        try { file = new File(path); } catch (Exception ignore) {}
                    }

                    // Keeps only rows with an existing file and a non-null name and bucket name. A
                    // blank DATA path leaves file null and drops the row.
                    if (file != null && file.exists() && name != null && path != null && bucketName != null) {
                        // For example, _ID 7 becomes the video collection Uri ending in /7.
                        Uri mediaUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                        // Passes 2 in the slot where ImageQuery passes 1, and adds the duration as
                        // the last argument.
                        mediaItems.add(new MediaItem(id, name, mediaUri, path, bucketId, bucketName, 2 , size, duration));
                    }

                } while (cursor.moveToNext());
            }

            cursor.close();

            callback.onSuccess(mediaItems);

            // Drops any interrupt that came after the final row check, so the flag is not left set
            // on the reused worker thread.
            Thread.interrupted();

        }

    }

}
