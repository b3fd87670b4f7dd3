package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.account.BannerInfo;
import dao.LabelStore;

/**
 * Data access for BannerURLInfo: an insert adapter and a statement that clears the table, both
 * built once around the given database.
 */
public final class BannerInfoDao implements LabelStore {
    public final RoomDatabase database;
    public final BannerInfoInsertAdapter insertAdapter;
    public final BannerInfoDeleteAll deleteAdapter;

    public BannerInfoDao(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new BannerInfoInsertAdapter(__db);
        this.deleteAdapter = new BannerInfoDeleteAll(__db);
    }

    /**
     * Writes one BannerInfo per row. The id is always generated; content, link and navigation
     * mode map to slots 2 to 4.
     */
    public static final class BannerInfoInsertAdapter extends EntityInsertionAdapter<BannerInfo> {
        public BannerInfoInsertAdapter(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public void bind(final SupportSQLiteStatement statement, final BannerInfo value) {
            // 0 turns into NULL through nullif, so the id is generated
            statement.bindLong(1, 0);
            if (value.getBannerContent() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.getBannerContent());
            }
            if (value.getLinkUrl() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, value.getLinkUrl());
            }
            // NavigationMode is stored as 1 or 0.
            statement.bindLong(4, value.getNavigationMode() ? 1L : 0L);
        }

        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `BannerURLInfo` (`bannerInfoId`,`BannerContent`,`LinkURL`,`NavigationMode`) VALUES (nullif(?, 0),?,?,?)";
        }
    }

    /**
     * Deletes every row of BannerURLInfo.
     */
    public static final class BannerInfoDeleteAll extends SharedSQLiteStatement {
        public BannerInfoDeleteAll(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM BannerURLInfo";
        }
    }
}
