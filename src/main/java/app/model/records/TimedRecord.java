/*
 * Abstract parcelable record exposing id, message, title and date, implemented by SimpleRecord.
 */
package app.model.records;

import android.os.Parcelable;

import java.util.Date;

public abstract class TimedRecord implements Parcelable {
    public abstract String getId();

    public abstract String getMessage();

    public abstract String getTitle();

    public abstract Date getDate();
}
