/*
 * Saves ConfigEntry values into the OutagePolygonTheme table through one Room insertion adapter,
 * with no delete statement. bind() writes the config and utility ids as integers. The module name,
 * option and value are written as text or NULL, in the column order of the INSERT OR REPLACE
 * statement.
 */
package app.database2;

import app.account.ConfigEntry;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OutagePolygonDaoImpl implements OutagePolygonDao {
    public final RoomDatabase database;
    public final OutagePolygonInsertAdapter insertAdapter;

    public OutagePolygonDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new OutagePolygonInsertAdapter(__db);
    }

    public static final class OutagePolygonInsertAdapter extends EntityInsertionAdapter<ConfigEntry> {
        public OutagePolygonInsertAdapter(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public void bind(final SupportSQLiteStatement statement, final ConfigEntry value) {
            // ConfigID and UtilityID go through bindLong directly, with no nullif. A zero id is
            // therefore stored as 0, unlike MetricSystemData, where 0 becomes NULL.
            statement.bindLong(1, value.getConfigId());
            statement.bindLong(2, value.getUtilityId());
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

        @Override
        public String createQuery() {
            // The entity type is ConfigEntry while the table is OutagePolygonTheme. Each row holds
            // one config option and its value for a module name and utility id.
            return "INSERT OR REPLACE INTO `OutagePolygonTheme` (`ConfigID`,`UtilityID`,`ModuleName`,`ConfigOption`,`ConfigValue`) VALUES (?,?,?,?,?)";
        }
    }
}
