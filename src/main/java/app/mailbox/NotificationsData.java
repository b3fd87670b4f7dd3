/*
 * An immutable pair of a parsed notification list and a server total count. Its equality and hash
 * are based on both the list contents and the count.
 */
package app.mailbox;

import java.util.List;
import java.util.Objects;

/**
 * Holds parsed notification list + total count.
 */
public final class NotificationsData {

    public final List<NotificationItem> notifications;
    public final long totalCount;

    public NotificationsData(List<NotificationItem> notifications, long totalCount) {
        this.notifications = notifications;
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return "NotificationsData(notifications=" + notifications + ", totalCount=" + totalCount + ')';
    }

    @Override
    public int hashCode() {
        // The list must be non-null here because its hashCode is called directly. For example, an
        // empty list (hash 1) with totalCount 5 gives 1 * 31 + 5 = 36.
        return notifications.hashCode() * 31 + Long.hashCode(totalCount);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationsData)) return false;
        NotificationsData o = (NotificationsData) other;
        // The list is compared element by element through List.equals, which calls each
        // NotificationItem's equals.
        if (!Objects.equals(notifications, o.notifications)) return false;
        return totalCount == o.totalCount;
    }
}
