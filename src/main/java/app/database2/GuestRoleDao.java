package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.account.Role;
import dao.MasterUrlStore;

/**
 * Data access for GuestRole. It can only insert: nothing here deletes rows.
 */
public final class GuestRoleDao implements MasterUrlStore {
    public final RoomDatabase database;
    public final GuestRoleInsertAdapter insertAdapter;

    public GuestRoleDao(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new GuestRoleInsertAdapter(__db);
    }

    /**
     * Writes one Role per row: RoleID in slot 1 and RoleName in slot 2.
     */
    public static final class GuestRoleInsertAdapter extends EntityInsertionAdapter<Role> {
        public GuestRoleInsertAdapter(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public void bind(final SupportSQLiteStatement statement, final Role value) {
            statement.bindLong(1, value.roleId);
            if (value.roleName == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.roleName);
            }
        }

        /**
         * RoleID is the key, so a role written again replaces the stored one.
         */
        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `GuestRole` (`RoleID`,`RoleName`) VALUES (?,?)";
        }
    }
}
