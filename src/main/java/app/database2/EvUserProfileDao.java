package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.account.UserProfile;
import com.google.gson.Gson;
import dao.MaintenanceStore;

/**
 * Data access for EVUserProfiles: an insert adapter and a statement that clears the table, both
 * built once around the given database.
 */
public final class EvUserProfileDao implements MaintenanceStore {
    public final RoomDatabase database;
    public final EvUserProfileInsertAdapter insertAdapter;
    public final EvUserProfileDeleteAll deleteAdapter;

    public EvUserProfileDao(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EvUserProfileInsertAdapter(__db);
        this.deleteAdapter = new EvUserProfileDeleteAll(__db);
    }

    /**
     * Writes one UserProfile per row, in the column order of EVUserProfiles. The group ids are
     * stored as a JSON list, which the reader turns back into a list with Gson.
     */
    public static final class EvUserProfileInsertAdapter extends EntityInsertionAdapter<UserProfile> {
        public EvUserProfileInsertAdapter(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public void bind(final SupportSQLiteStatement statement, final UserProfile value) {
            if (value.getProfileType() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, value.getProfileType());
            }
            if (value.getProfileId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.getProfileId());
            }
            if (value.getAccountId() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, value.getAccountId());
            }
            if (value.getUserStatus() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, value.getUserStatus());
            }
            if (value.getOrganizationName() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, value.getOrganizationName());
            }
            String userGroupIds = new Gson().toJson(value.getUserGroupIds());
            if (userGroupIds == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, userGroupIds);
            }
        }

        /**
         * ProfileId is the key, so a profile written again replaces the stored one.
         */
        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `EVUserProfiles` (`ProfileType`,`ProfileId`,`AccountId`,`UserStatus`,`OrganizationName`,`UserGroupIdList`) VALUES (?,?,?,?,?,?)";
        }
    }

    /**
     * Deletes every row of EVUserProfiles.
     */
    public static final class EvUserProfileDeleteAll extends SharedSQLiteStatement {
        public EvUserProfileDeleteAll(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM EVUserProfiles";
        }
    }
}
