/*
 * Maps a Feature onto one INSERT OR REPLACE row of HideShowData, with its id, name, status and
 * utility id filled in by their column position.
 */
package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.account.Feature;

public final class HideShowInsertAdapter extends EntityInsertionAdapter {
    public HideShowInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `HideShowData` (`FeatureId`,`FeatureName`,`Status`,`UtilityId`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The cast throws ClassCastException if the adapter is handed anything other than a
        // Feature.
        Feature feature = (Feature) obj;
        supportSQLiteStatement.bindLong(1, feature.getFeatureId());
        // A null name is stored as SQL NULL, because bindString cannot take a null value.
        if (feature.getFeatureName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, feature.getFeatureName());
        }
        // The boolean status is stored as an integer, so true becomes 1 and false becomes 0.
        supportSQLiteStatement.bindLong(3, feature.getStatus() ? 1L : 0L);
        supportSQLiteStatement.bindLong(4, feature.getUtilityId());
    }
}
