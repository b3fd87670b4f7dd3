package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.account.ThemeConfig;

/**
 * Data access for the ThemeConfiguration table. It can only insert: nothing here deletes rows.
 */
public final class ThemeConfigDaoImpl implements ThemeConfigDao {
    public final RoomDatabase database;
    public final ThemeConfigInsertAdapter insertAdapter;

    public ThemeConfigDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new ThemeConfigInsertAdapter(__db);
    }

    /**
     * Writes one ThemeConfig per row. ConfigID and UtilityID are bound as integers and are never
     * NULL. The three text fields map to slots 3 to 5.
     */
    public static final class ThemeConfigInsertAdapter extends EntityInsertionAdapter<ThemeConfig> {
        public ThemeConfigInsertAdapter(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public void bind(final SupportSQLiteStatement statement, final ThemeConfig value) {
            // Slot order must match the column list of createQuery: ConfigID, UtilityID,
            // ModuleName, ConfigOption, ConfigValue.
            statement.bindLong(1, value.getConfigId());
            statement.bindLong(2, value.getUtilityId());
            // A null text field is stored as SQL NULL, not as an empty string. The same rule holds
            // for slots 4 and 5.
            if (value.getModuleName() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, value.getModuleName());
            }
            if (value.getConfigOption() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, value.getConfigOption());
            }
            if (value.getConfigValue() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, value.getConfigValue());
            }
        }

        /**
         * ConfigID is the key, so OR REPLACE overwrites a row whose ConfigID matches.
         */
        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `ThemeConfiguration` (`ConfigID`,`UtilityID`,`ModuleName`,`ConfigOption`,`ConfigValue`) VALUES (?,?,?,?,?)";
        }
    }
}
