/*
 * The message Analytics posts: a subject plus optional data, each also copied into a second field.
 * Only subject and data take part in equality, hashing and toString.
 */
package livebus;

import android.support.v4.media.SharedHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class Event {

    public final Object data;
    public final int subject;
    /** The subject and data under the other names the screens read them by. */
    public final int type;
    public final int id;
    public final Object payload;

    public Event(int subject) {
        this.subject = subject;
        this.data = null;
        // A subject-only event has null data and payload.
        this.type = this.id = subject;
        this.payload = null;
    }

    @Override
    public String toString() {
        // Example: Event(2, "x") prints as "SCMEvent(subject=2, data=x)".
        StringBuilder builder = SharedHelpers.builderOf("SCMEvent(subject=");
        builder.append(this.subject);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }

    public Event(int subject, Object data) {
        this.subject = subject;
        this.data = data;
        this.type = this.id = subject;
        this.payload = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event event = (Event) obj;
        if (this.subject != event.subject) {
            return false;
        }
        return Intrinsics.areEqual(this.data, event.data);
    }

    @Override
    public int hashCode() {
        // Example: subject 2 with null data hashes to 62.
        return (this.data == null ? 0 : this.data.hashCode()) + (this.subject * 31);
    }
}
