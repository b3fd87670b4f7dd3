/*
 * Loads every image row from the device's external MediaStore, newest first, into MediaItem
 * objects and hands the list to a MediaLoadCallback. The query runs inside ImageQueryTask, a
 * Runnable tied to its ImageQuery for the context and projection. The single-thread executor runs
 * submitted tasks one at a time. Each run that returns normally reports one outcome: onError when
 * the cursor is null or the thread is interrupted mid-scan, otherwise onSuccess with the filtered
 * list.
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

public final class ImageQuery {

    public final Context context;
    /**
     * Columns read for each row. Their order here does not matter, because each index is looked up
     * by name below.
     */
    public final String[] projection = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
    };

    /**
     * One worker thread, so queued tasks run in order and never scan the MediaStore at the same
     * time.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ArrayList<Future<?>> pendingFutures = new ArrayList<>();

    public ImageQuery(Context context) {
        this.context = context;
    }

    public final class ImageQueryTask implements Runnable {

        public final MediaLoadCallback callback;

        public ImageQueryTask(MediaLoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {

            // With no selection, every image is returned; DATE_ADDED DESC puts the newest first.
            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC"
            );

            // ContentResolver.query can return null when the provider is unavailable. That case is
            // reported through onError with a NullPointerException rather than as an empty
            // success.
            if (cursor == null) {
                callback.onError(new NullPointerException());
                return;
            }

            // Indices are resolved once per query, not once per row; getColumnIndex yields -1 for
            // a column the cursor lacks.
            int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int nameColumn = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
            int pathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int sizeColumn = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
            ArrayList<MediaItem> mediaItems = new ArrayList<>();

            if (cursor.moveToFirst()) {
                do {

                    // Checked before each row so a cancelled task stops early. Thread.interrupted
                    // also clears the flag, and the cursor is closed before the error is reported.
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

                    File file = null;
                    if (path != null && !path.isEmpty()) {
                        try { file = new File(path); } catch (Exception ignore) {}
                    }

                    // A row is kept only when the file at DATA still exists and both name and
                    // bucket name are present. For example, a row whose file was deleted, or whose
                    // path is empty, is skipped without an error.
                    if (file != null && file.exists() && name != null && path != null && bucketName != null) {
                        // The content Uri comes from the row _ID; for example, id 42 gives the
                        // images collection Uri with /42 appended.
                        Uri mediaUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                        // Images pass 1 in this slot, where VideoQuery passes 2, and use the
                        // constructor without a duration.
                        mediaItems.add(new MediaItem(id, name, mediaUri, path, bucketId, bucketName, 1 , size));
                    }

                } while (cursor.moveToNext());
            }

            cursor.close();

            callback.onSuccess(mediaItems);

            // Clears the interrupt flag, so an interrupt that arrives after the last row check
            // does not stay set on the reused executor thread.
            Thread.interrupted();

        }

    }

}
