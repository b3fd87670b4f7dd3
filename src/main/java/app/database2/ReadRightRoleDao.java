package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.account.ReadRightRole;
import dao.MetricSystemStore;

/**
 * Data access for ReadRightRole: an insert adapter and a statement that clears the table, both
 * built once around the given database.
 */
public final class ReadRightRoleDao implements MetricSystemStore {
    public final RoomDatabase database;
    public final ReadRightRoleInsertAdapter insertAdapter;
    public final ReadRightRoleDeleteAll deleteAdapter;

    public ReadRightRoleDao(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new ReadRightRoleInsertAdapter(__db);
        this.deleteAdapter = new ReadRightRoleDeleteAll(__db);
    }

    /**
     * Writes one ReadRightRole per row: the role id in slot 1 and the right name in slot 2.
     */
    public static final class ReadRightRoleInsertAdapter extends EntityInsertionAdapter<ReadRightRole> {
        public ReadRightRoleInsertAdapter(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public void bind(final SupportSQLiteStatement statement, final ReadRightRole value) {
            statement.bindLong(1, value.getRoleId());
            if (value.getRightName() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.getRightName());
            }
        }

        /**
         * The key is (RoleID, RightName), so writing the same right of a role again replaces it.
         */
        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `ReadRightRole` (`RoleID`,`RightName`) VALUES (?,?)";
        }
    }

    /**
     * Deletes every row of ReadRightRole.
     */
    public static final class ReadRightRoleDeleteAll extends SharedSQLiteStatement {
        public ReadRightRoleDeleteAll(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM ReadRightRole";
        }
    }
}
