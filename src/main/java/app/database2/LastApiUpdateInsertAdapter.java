/*
 * Writes a TextPair into LastApiUpdateTable with INSERT OR REPLACE. The first string of the pair
 * goes to MasterID and the second string goes to LastUpdated.
 */
package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.account.TextPair;

public final class LastApiUpdateInsertAdapter extends EntityInsertionAdapter {
    public LastApiUpdateInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `LastApiUpdateTable` (`MasterID`,`LastUpdated`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Both fields of the pair are read directly, and each one is bound as SQL NULL when it is
        // null.
        TextPair textPair = (TextPair) obj;
        String masterId = textPair.first;
        if (masterId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, masterId);
        }
        // LastUpdated is stored as text in whatever form the pair holds; it is not converted.
        String lastUpdated = textPair.second;
        if (lastUpdated == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, lastUpdated);
        }
    }
}
