/*
 * Builds mail attachments from a local file, a picked media item, a JSON array from the server, or
 * a Parcel. Each path fills the same public fields and sorts the attachment into a numeric type
 * from its path or media kind. The parcel write and read must handle the fields in the same order.
 * messageId is set only by JSON parsing and is never parceled.
 */
package app.mailbox;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import model.MediaItem;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.FileUtils;

/**
 * Represents a mail message attachment.
 */
public final class MailAttachment implements Parcelable {

    /**
     * This links an attachment to its message during MailMessage parsing. It stays empty for
     * attachments built from files, media items or parcels.
     */
    public String messageId = "";
    public int attachmentId;
    public android.net.Uri uri;
    public String name = "";
    public String path = "";

    /** 1=image, 2=video, 3=pdf, 4=other */
    public int type = 4;

    /**
     * Size is in bytes and date in epoch milliseconds when built from a File, because they come
     * from length() and lastModified().
     */
    public long size;
    public long date;

    public MailAttachment() {}

    /** An attachment for a file path; name, size and date come from the File, the type from the path. */
    public MailAttachment(String path, java.io.File file) {
        this.path = path;
        this.name = file.getName();
        this.uri = Uri.fromFile(file);
        this.size = file.length();
        this.date = file.lastModified();
        // The checks run in order image, video, pdf, so a path matching more than one test takes
        // the first match; anything unmatched is 4.
        this.type = FileUtils.INSTANCE.isImageUrl(path) ? 1
                : (FileUtils.INSTANCE.isVideoUrl(path) ? 2
                : (FileUtils.INSTANCE.isPdfUrl(path) ? 3 : 4));
    }

    // ---------- Parcelable ----------
    public static final AttachmentCreator CREATOR = new AttachmentCreator();

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // messageId is not written, so an attachment that is parceled and read back has an empty
        // messageId.
        dest.writeInt(attachmentId);
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeInt(type);
        dest.writeLong(size);
        dest.writeLong(date);
    }

    // ---------- Setters ----------

    public void setPath(String path) { this.path = path; }

    public void setName(String name) { this.name = name; }

    // ---------- Creator ----------

    public static final class AttachmentCreator implements Parcelable.Creator<MailAttachment> {

        /** Parse JSONArray of attachment objects from API response. */
        public java.util.ArrayList<MailAttachment> parseList(JSONArray jsonArray) {
            java.util.ArrayList<MailAttachment> list = new java.util.ArrayList<>();
            int len = jsonArray.length();
            // Each JSON object yields at most one attachment; entries whose name ends up empty are
            // dropped.
            for (int i = 0; i < len; i++) {
                JSONObject o = jsonArray.optJSONObject(i);
                MailAttachment att = new MailAttachment();
                att.messageId = o.optString("MessageId");
                o.optString("MessageDetailId");
                att.attachmentId = o.optInt("AttachmentId");
                // optString gives the text null for a JSON null. In that case the stored path and
                // display name come from AttachmentPath instead of AttachmentName, so the name
                // field takes priority when it holds a real value.
                if ("null".equals(o.optString("AttachmentName"))) {
                    att.path = o.optString("AttachmentPath");
                    att.setName(AppUtils.trimToEmpty(CommonHelper.helper.buildHelpUrl(o.optString("AttachmentPath"), "Notification")));
                } else {
                    att.path = o.optString("AttachmentName");
                    att.setName(AppUtils.trimToEmpty(CommonHelper.helper.buildHelpUrl(o.optString("AttachmentName"), "Notification")));
                }
                AppUtils.trimToEmpty(o.optString("AttachmentType"));
                att.type = FileUtils.INSTANCE.isImageUrl(att.path) ? 1
                        : (FileUtils.INSTANCE.isVideoUrl(att.path) ? 2
                        : (FileUtils.INSTANCE.isPdfUrl(att.path) ? 3 : 4));
                if (att.type == 4) {
                    att.type = FileUtils.INSTANCE.isImageUrl(att.path) ? 1 : (FileUtils.INSTANCE.isVideoUrl(att.path) ? 2 : (!FileUtils.INSTANCE.isPdfUrl(att.path) ? 4 : 3));
                }
                // If the built name is empty, it is rebuilt from the stored path, and a null
                // result becomes an empty string.
                if (AppUtils.isEmptyValue(att.name)) {
                    String url = CommonHelper.helper.buildHelpUrl(att.path, "Notification");
                    att.name = url != null ? url : "";
                }
                // Only attachments with a usable name reach the list, so the list can be shorter
                // than the JSON array.
                if (AppUtils.hasValue(att.name)) list.add(att);
            }
            return list;
        }

        /** Builds an attachment from a picked media item. */
        public MailAttachment fromMediaItem(MediaItem media) {
            MailAttachment attachment = new MailAttachment();
            int mediaType = media.type;
            // Media types 1, 2 and 3 keep their value and every other value becomes 4. For
            // example, media type 3 stays 3 (pdf) and media type 7 becomes 4.
            int type = 3;
            if (mediaType == 1) {
                type = 1;
            } else if (mediaType == 2) {
                type = 2;
            } else if (mediaType != 3) {
                type = 4;
            }
            attachment.type = type;
            attachment.setPath(media.path);
            attachment.setName(media.name);
            attachment.uri = media.uri;
            attachment.date = media.date;
            attachment.size = media.size;
            // The long id is narrowed to int, so only its low 32 bits are kept.
            attachment.attachmentId = (int) media.id;
            return attachment;
        }

        @Override
        public MailAttachment createFromParcel(Parcel source) {
            MailAttachment attachment = new MailAttachment();
            // Reads run in the same order as writeToParcel: id, name, uri, path, type, size, date.
            attachment.attachmentId = source.readInt();
            String name = source.readString();
            // A null string read from the parcel becomes empty, which keeps name and path non-null
            // as their defaults are.
            attachment.name = name == null ? "" : name;
            // The Uri's own class loader is passed so the Parcelable can be rebuilt.
            attachment.uri = (Uri) source.readParcelable(android.net.Uri.class.getClassLoader());
            String path = source.readString();
            attachment.path = path != null ? path : "";
            attachment.type = source.readInt();
            attachment.size = source.readLong();
            attachment.date = source.readLong();
            return attachment;
        }

        @Override public MailAttachment[] newArray(int size) { return new MailAttachment[size]; }
    }
}
