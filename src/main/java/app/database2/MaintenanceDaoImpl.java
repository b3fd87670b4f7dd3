/*
 * Stores MaintenanceInfo records in MaintenanceTable and clears that table, using one insertion
 * adapter and one shared delete statement built on the same RoomDatabase. The entity never
 * supplies maintanceID: bind() always sends 0 for it, and the four text columns take the entity's
 * value or NULL.
 */
package app.database2;

import app.account.MaintenanceInfo;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MaintenanceDaoImpl implements MaintenanceDao {

      public final RoomDatabase database;
      public final MaintenanceInsertAdapter insertAdapter;
      public final MaintenanceDeleteAll deleteAdapter;

      public MaintenanceDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MaintenanceInsertAdapter(database);
        this.deleteAdapter = new MaintenanceDeleteAll(database);
      }

      public static final class MaintenanceInsertAdapter extends EntityInsertionAdapter<MaintenanceInfo> {
        public MaintenanceInsertAdapter(RoomDatabase database) {
          super(database);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, MaintenanceInfo entity) {
          // The explicit check makes a null entity fail with NullPointerException before anything
          // is bound.
          if (entity == null) {
            throw new NullPointerException();
          } else {
            // 0 turns into NULL through nullif, so the id is generated
            statement.bindLong(1, 0);
            // Indexes 2 to 5 follow the column order in createQuery(): duration, date, detail,
            // then status.
            if (entity.duration == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.duration);
            }
            if (entity.date== null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.date);
            }
            if (entity.detail == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, entity.detail);
            }
            if (entity.status == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.status);
            }
          }
        }

        @Override
        public String createQuery() {
          // Because the key is always NULL, OR REPLACE can never match an existing row by
          // maintenanceID, so an insert never overwrites a row through that column.
          return "INSERT OR REPLACE INTO `MaintenanceTable` (`maintenanceID`,`MaintenanceDuration`,`MaintenanceDate`,`MaintenanceDetail`,`MaintenanceStatus`) VALUES (nullif(?, 0),?,?,?,?)";
        }
      }

      public static final class MaintenanceDeleteAll extends SharedSQLiteStatement {
        public MaintenanceDeleteAll(RoomDatabase database) {
          super(database);
        }

        @Override
        public String createQuery() {
          // No WHERE clause, so every maintenance row is removed.
          return "DELETE FROM MaintenanceTable";
        }
      }
}
