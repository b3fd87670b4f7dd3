/*
 * Sets up its base class with six MediaStore file columns and the external files content URI.
 * Results are sorted by date added, newest first.
 */
package app.media;

import android.content.Context;
import android.provider.MediaStore;

import v1.b_2;

public final class MediaFilesLoader extends b_2 {

    public static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MIME_TYPE,
    };

    public MediaFilesLoader(Context context) {
        super(context);
        n = PROJECTION;
        m = MediaStore.Files.getContentUri("external");
        // Descending order by date added puts the most recently added files first.
        o = MediaStore.Images.Media.DATE_ADDED + " DESC";
    }
}
