package app.forms;

/**
 * A file a dynamic form attaches: its local path, the field's collection id, and the name the
 * server gave it once uploaded (empty until then).
 */
public final class Attachment {
    public String localPath = "";
    public int collectionId;
    /**
     * Starts empty rather than null, and stays so until the upload returns a name.
     */
    public String uploadedName = "";
}
