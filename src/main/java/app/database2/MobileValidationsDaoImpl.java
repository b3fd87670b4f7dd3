/*
 * Persists ControlProperty entries into MobileValidations and can wipe that table; each entry is a
 * control name, a property name and a value. Both operations are built on one RoomDatabase in the
 * constructor. bind() maps the three public string fields to placeholders 1 to 3, in the column
 * order of the INSERT OR REPLACE statement, and binds NULL for any field that is null.
 */
package app.database2;

import app.account.ControlProperty;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MobileValidationsDaoImpl implements MobileValidationsDao {
    public final RoomDatabase database;
    public final MobileValidationsInsertAdapter insertAdapter;
    public final MobileValidationsDeleteAll deleteAdapter;

    public MobileValidationsDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new MobileValidationsInsertAdapter(__db);
        this.deleteAdapter = new MobileValidationsDeleteAll(__db);
    }

    public static final class MobileValidationsInsertAdapter extends EntityInsertionAdapter<ControlProperty> {
        public MobileValidationsInsertAdapter(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public void bind(final SupportSQLiteStatement statement, final ControlProperty value) {
            // Only the fields are null-checked, so a null ControlProperty fails on this first
            // field read. This differs from MaintenanceDaoImpl, which checks the entity
            // explicitly.
            if (value.controlName == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, value.controlName);
            }
            if (value.propertyName == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.propertyName);
            }
            if (value.value == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, value.value);
            }
        }

        @Override
        public String createQuery() {
            // No generated id column is involved, so any replacement under OR REPLACE depends on
            // the table's own key or unique columns among these three.
            return "INSERT OR REPLACE INTO `MobileValidations` (`ControlName`,`PropertyName`,`Value`) VALUES (?,?,?)";
        }
    }

    public static final class MobileValidationsDeleteAll extends SharedSQLiteStatement {
        public MobileValidationsDeleteAll(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public String createQuery() {
            // Takes no arguments and clears every validation row.
            return "DELETE FROM MobileValidations";
        }
    }
}
