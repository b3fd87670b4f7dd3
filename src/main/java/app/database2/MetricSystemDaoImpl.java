/*
 * Keeps MetricSystem key/value entries in MetricSystemData, using an insertion adapter for writes
 * and a shared statement that deletes every row, both on the same RoomDatabase. The entity's
 * sortOrder feeds the metricSystemId column through nullif. A zero therefore reaches the table as
 * NULL, while any other number is written as given.
 */
package app.database2;

import app.account.MetricSystem;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MetricSystemDaoImpl implements MetricSystemDao {
    public final RoomDatabase database;
    public final MetricSystemInsertAdapter insertAdapter;
    public final MetricSystemDeleteAll deleteAdapter;

    public MetricSystemDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new MetricSystemInsertAdapter(__db);
        this.deleteAdapter = new MetricSystemDeleteAll(__db);
    }

    public static final class MetricSystemInsertAdapter extends EntityInsertionAdapter<MetricSystem> {
        public MetricSystemInsertAdapter(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public void bind(final SupportSQLiteStatement statement, final MetricSystem value) {
            // sortOrder goes into metricSystemId, not into a separate order column. For example,
            // sortOrder 0 binds 0 and nullif(0, 0) gives NULL, while sortOrder 3 gives nullif(3,
            // 0) = 3 and is stored as 3.
            statement.bindLong(1, value.sortOrder);
            if (value.getKey() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.getKey());
            }
            if (value.getValue() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, value.getValue());
            }
        }

        @Override
        public String createQuery() {
            // Key and Value are text columns and are bound as NULL when their getters return null.
            return "INSERT OR REPLACE INTO `MetricSystemData` (`metricSystemId`,`Key`,`Value`) VALUES (nullif(?, 0),?,?)";
        }
    }

    public static final class MetricSystemDeleteAll extends SharedSQLiteStatement {
        public MetricSystemDeleteAll(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public String createQuery() {
            // Takes no arguments and removes all rows, including those whose id came from a
            // nonzero sortOrder.
            return "DELETE FROM MetricSystemData";
        }
    }
}
