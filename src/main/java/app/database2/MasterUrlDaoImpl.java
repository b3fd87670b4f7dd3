/*
 * Writes ServiceInfo records into MasterUrlTable through a single Room insertion adapter. Unlike
 * its neighbours in this package, it has no delete statement. bind() reads three getters and
 * stores each as text or NULL, in the column order MasterID, ServiceName, LastUpdated.
 */
package app.database2;

import app.account.ServiceInfo;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MasterUrlDaoImpl implements MasterUrlDao {
    public final RoomDatabase database;
    public final MasterUrlInsertAdapter insertAdapter;

    public MasterUrlDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new MasterUrlInsertAdapter(__db);
        final AtomicBoolean _preparedFlag = new AtomicBoolean(false);
    }

    public static final class MasterUrlInsertAdapter extends EntityInsertionAdapter<ServiceInfo> {
        public MasterUrlInsertAdapter(final RoomDatabase db) {
            super(db);
        }

        @Override
        public void bind(final SupportSQLiteStatement statement, final ServiceInfo value) {
            // Each getter is called twice, once for the null test and once to bind the value.
            if (value.getMasterId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, value.getMasterId());
            }
            if (value.getServiceName() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.getServiceName());
            }
            if (value.getLastUpdated() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, value.getLastUpdated());
            }
        }

        @Override
        public String createQuery() {
            // MasterID comes straight from getMasterId(), with no nullif, so the entity sets that
            // column's value. OR REPLACE then replaces any row that the new one clashes with on a
            // key or unique column.
            return "INSERT OR REPLACE INTO `MasterUrlTable` (`MasterID`,`ServiceName`,`LastUpdated`) VALUES (?,?,?)";
        }
    }
}
