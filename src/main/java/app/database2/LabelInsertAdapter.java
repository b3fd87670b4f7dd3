/*
 * Maps a ControlResource onto one INSERT OR REPLACE row of LabelTable. All ten columns are
 * strings, and each one is bound in turn as text or as SQL NULL.
 */
package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.account.ControlResource;

public final class LabelInsertAdapter extends EntityInsertionAdapter {
    public LabelInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The column order here sets the placeholder positions that bind uses, 1 to 10. If a new
        // row conflicts on a key with an existing row, OR REPLACE swaps out the old row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `LabelTable` (`ControlGuId`,`ControlId`,`ControlText`,`ControlTitle`,`ControlPlaceHolder`,`LanguageCode`,`ModuleGuId`,`LastUpdated`,`ErrorMessage`,`UtilityId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Each getter result is checked for null before binding, because bindString does not
        // accept null. A null value is stored as SQL NULL, so a missing field is kept as empty in
        // the row.
        ControlResource controlResource = (ControlResource) obj;
        if (controlResource.getControlGuId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, controlResource.getControlGuId());
        }
        if (controlResource.getControlId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, controlResource.getControlId());
        }
        if (controlResource.getControlText() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, controlResource.getControlText());
        }
        if (controlResource.getControlTitle() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, controlResource.getControlTitle());
        }
        if (controlResource.getControlPlaceholder() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, controlResource.getControlPlaceholder());
        }
        if (controlResource.getLanguageCode() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, controlResource.getLanguageCode());
        }
        if (controlResource.getModuleGuId() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, controlResource.getModuleGuId());
        }
        if (controlResource.getLastUpdated() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, controlResource.getLastUpdated());
        }
        if (controlResource.getErrorMessage() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, controlResource.getErrorMessage());
        }
        // UtilityId is stored as text here. getLabels compares it with a bound long and reads it
        // back as a string.
        if (controlResource.getUtilityId() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, controlResource.getUtilityId());
        }
    }
}
