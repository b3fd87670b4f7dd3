package wc;

import androidx.room.RoomDatabase;

import app.account.TextPair;
import app.database2.LastApiUpdateDaoImpl;

import com.pelnelio.scm.application.GlobalAccess;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one MasterID / LastUpdated pair (first / second) into LastApiUpdateTable, replacing the
 * stamp stored for that MasterID. The data parsers run it after reading the module's stamp
 * (ThemeConfigTask / AccountLoadTask), so the table records the data as current. Every caller
 * passes mode 2, the LastApiUpdateTable write.
 */
public final class TextPairTask implements Callable {
    public final TextPair pair;
    public final int mode;

    public TextPairTask(TextPair pair, int mode) {
        this.pair = pair;
        this.mode = mode;
    }

    @Override
    public Object call() {
        GlobalAccess globalAccess = GlobalAccess.instance;
        LastApiUpdateDaoImpl dao = (LastApiUpdateDaoImpl) globalAccess.getDatabase().lastApiUpdateDao();
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            dao.insertAdapter.insert(this.pair);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
