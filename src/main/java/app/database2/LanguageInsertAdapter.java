/*
 * Maps a LanguageDataDB onto one INSERT OR REPLACE row of LanguageData. The four text columns may
 * be null, and the utility id is bound last as a number.
 */
package app.database2;

import com.pelnelio.scm.application.data.database.entities.LanguageDataDB;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LanguageInsertAdapter extends EntityInsertionAdapter {
    public LanguageInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The placeholder positions 1 to 5 follow this column order, and bind must keep to that
        // same order.
        return "INSERT OR REPLACE INTO `LanguageData` (`LanguageCode`,`LanguageName`,`LanguageDescription`,`IsDefault`,`UtilityID`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The cast fails with ClassCastException for any type other than LanguageDataDB.
        LanguageDataDB languageDataDB = (LanguageDataDB) obj;
        if (languageDataDB.getLanguageCode() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, languageDataDB.getLanguageCode());
        }
        if (languageDataDB.getLanguageName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, languageDataDB.getLanguageName());
        }
        if (languageDataDB.getLanguageDescription() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, languageDataDB.getLanguageDescription());
        }
        // IsDefault is bound as a string, not as a 1 or 0 flag, so it is stored exactly as the
        // getter returns it.
        if (languageDataDB.getIsDefault() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, languageDataDB.getIsDefault());
        }
        // UtilityID has no null branch and is always bound as a long.
        supportSQLiteStatement.bindLong(5, languageDataDB.getUtilityId());
    }
}
