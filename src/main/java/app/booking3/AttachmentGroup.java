/*
 * Parcels a group of attachments: four string fields followed by a list of Attachment, written and
 * read in the same fixed order. The list goes through writeList, so each element uses Attachment's
 * own Parcelable code. On the read side, Attachment's class loader is passed so that its CREATOR
 * can be found. A null string comes back as an empty string.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentGroup implements Parcelable {
    public String key = "";
    public String label = "";
    public String description = "";
    public String notes = "";
    public ArrayList<Attachment> attachments = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel writeToParcel, int flags) {
        Intrinsics.checkNotNullParameter(writeToParcel, "parcel");
        writeToParcel.writeString(key);
        writeToParcel.writeString(label);
        writeToParcel.writeString(description);
        writeToParcel.writeString(notes);
        // Must stay after the four strings, matching the readList call that follows the four
        // reads.
        writeToParcel.writeList(attachments);
    }

    public static final Creator<AttachmentGroup> CREATOR = new Creator<AttachmentGroup>() {

        public AttachmentGroup createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            AttachmentGroup attachmentGroup = new AttachmentGroup();
            String str;
            attachmentGroup.key = (str = source.readString()) == null ? "" : str;
            attachmentGroup.label = (str = source.readString()) == null ? "" : str;
            attachmentGroup.description = (str = source.readString()) == null ? "" : str;
            attachmentGroup.notes = (str = source.readString()) == null ? "" : str;

            ArrayList<Attachment> list2 = new ArrayList<>();
            // readList appends to this new empty list, so the group ends up with exactly the
            // elements that were parcelled.
            source.readList(list2, Attachment.class.getClassLoader());
            attachmentGroup.attachments = list2;
            return attachmentGroup;
        }

        public AttachmentGroup[] newArray(int size) {
            return new AttachmentGroup[size];
        }
    };
}
