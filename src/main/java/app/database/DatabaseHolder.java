/*
 * Prepares the app's local database. migrate deletes the databases named susscmdb and sew_tp.db,
 * wipes the scm_shared_pref preferences, copies the sew_tp.db asset to dbPath, and only after that
 * records 98 under the db_old_version key in PreferenceStore. isMigrationDone reads that same key,
 * so a caller can skip migrate once it has succeeded. dbPath must hold the target file path before
 * migrate runs, because copyAssetDatabase writes there. No method here reads instance or creator.
 */
package app.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.config2.PreferenceStore;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.GlobalAccess.GlobalAccessCompanion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class DatabaseHolder<T, A extends Context> {
    /**
     * Volatile, so a value written by one thread is seen by readers on other threads without
     * locking.
     */
    public volatile T instance;
    public Function1<? super A, ? extends T> creator;
    public String dbPath = "";

    public DatabaseHolder(Function1<? super A, ? extends T> creator) {
        Intrinsics.checkNotNullParameter(creator, "creator");
        this.creator = creator;
    }

    public final void clearOldData(Context context) {
        context.deleteDatabase("susscmdb");
        // deleteDatabase returns true only when it removed an existing database, so newDB shows
        // whether sew_tp.db was present.
        boolean newDB = context.deleteDatabase("sew_tp.db");
        boolean oldDB = context.deleteDatabase("susscmdb");
        Log.e("RoomSingletonHolder", "SYstem data deleted " + newDB);
        Log.e("RoomSingletonHolder", "SYstem data deleted old " + oldDB);
    }

    // Copies the database bundled in the assets to dbPath.
    public final void copyAssetDatabase(Context context) throws IOException {
        InputStream myInput = context.getAssets().open("sew_tp.db");
        Intrinsics.checkNotNullExpressionValue(myInput, "context.assets.open(SCMDatabase.DB_NAME)");
        String databasePath = this.dbPath;
        File file = new File(databasePath);
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        file.createNewFile();
        // Opened in append mode, so the bytes go after any content already at dbPath rather than
        // replacing it.
        FileOutputStream myOutput = new FileOutputStream(file, true);
        byte[] buffer = new byte[1024];
        while (true) {
            // read returns -1 at the end of the asset, and that ends the loop just as a
            // zero-length read does.
            int length = myInput.read(buffer);
            if (length > 0) {
                myOutput.write(buffer, 0, length);
            } else {
                myOutput.flush();
                myOutput.close();
                myInput.close();
                GlobalAccessCompanion companion = GlobalAccess.Companion;
                // Throws if GlobalAccess.dataBaseName is null, but only after the file is written
                // and both streams are closed.
                Intrinsics.checkNotNull(GlobalAccess.dataBaseName);
                return;
            }
        }
    }

    public final boolean isMigrationDone() {
        Intrinsics.checkNotNullParameter("stored data " + PreferenceStore.getInt("com.pelnelio.scm.db_old_version", 0).intValue(), "msg");
        GlobalAccessCompanion companion = GlobalAccess.Companion;
        Intrinsics.checkNotNull(GlobalAccess.dataBaseName);
        // A missing key yields the default 0, so this reports false until migrate has stored its
        // marker.
        return PreferenceStore.getInt("com.pelnelio.scm.db_old_version", 0).intValue() == 98;
    }

    /**
     * The version is stored last, so if any step throws, the exception is only printed and
     * isMigrationDone stays false, and the migration runs again.
     */
    public final void migrate(Context context) {
        try {
            clearOldData(context);
            SharedPreferences preferences = context.getSharedPreferences("scm_shared_pref", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026f\", Context.MODE_PRIVATE)");
            // apply writes the cleared preferences in the background, and migrate does not wait
            // for that write to finish.
            preferences.edit().clear().apply();
            copyAssetDatabase(context);
            PreferenceStore.putInt("com.pelnelio.scm.db_old_version", 98);
            GlobalAccessCompanion companion = GlobalAccess.Companion;
            Intrinsics.checkNotNull(GlobalAccess.dataBaseName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
