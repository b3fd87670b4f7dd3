package model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked or listed media file: its store id, display name, content uri, file path, album
 * (bucket), type (1 image, 2 video, 3 document), size in bytes and, for videos, duration in ms.
 */
public final class MediaItem implements Parcelable {
    public final long id;
    public final String name;
    public final Uri uri;
    public final String path;
    public final long bucketId;
    public final String bucketName;
    public final int type;
    public final long size;
    public final long duration;
    /**
     * date is not a constructor argument and is set after the item is built, yet it is still
     * written to the parcel.
     */
    public long date;

    public MediaItem(long id, String name, Uri uri, String path, long bucketId, String bucketName, int type, long size, long duration) {
        this.id = id;
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.type = type;
        this.size = size;
        this.duration = duration;
    }

    public MediaItem(long id, String name, Uri uri, String path, long bucketId, String bucketName, int type, long size) {
        // Items that are not videos get a duration of 0.
        this(id, name, uri, path, bucketId, bucketName, type, size, 0L);
    }

    /** What the grid loads as the item's picture: the file itself. */
    public String getThumbnail() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        // Items are equal by id and path only; name, uri, size and date are ignored. A null path
        // compares as the text "null".
        return o instanceof MediaItem && ((MediaItem) o).id == id && String.valueOf(path).equals(String.valueOf(((MediaItem) o).path));
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, so equal items always share a hash.
        return Long.hashCode(id) * 31 + String.valueOf(path).hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match createFromParcel's read order field for field. date is
        // written last, after the constructor fields.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeLong(bucketId);
        dest.writeString(bucketName);
        dest.writeInt(type);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeLong(date);
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            MediaItem item = new MediaItem(in.readLong(), in.readString(), in.readParcelable(Uri.class.getClassLoader()),
                    in.readString(), in.readLong(), in.readString(), in.readInt(), in.readLong(), in.readLong());
            // date is read last, matching the order in which writeToParcel writes it.
            item.date = in.readLong();
            return item;
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
