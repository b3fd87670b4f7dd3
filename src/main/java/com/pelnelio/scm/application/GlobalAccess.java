package com.pelnelio.scm.application;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.util.Log;

import java.util.Locale;
import java.util.Timer;

import androidx.room.Room;

import app.network.ApiRequestSender;
import com.pelnelio.scm.application.data.database.SCMDatabase;
import requests.RequestSender;

/**
 * The application object. It keeps the one running instance and hands out its context, its
 * resources and the request sender through static accessors and through its companion, which
 * stands for the application wherever a context is wanted.
 */
public class GlobalAccess extends Application {

    /** What the resource helpers take: anything that gives the application's context. */
    public interface GlobalAccessCompanion {
        Context getAppContext();
    }

    public interface AppContextProvider extends GlobalAccessCompanion {
    }

    /** Told when a place is picked in a location search. */
    public interface ResultCallback {
        void onResult();
    }

    /** The companion: a context that hands on to the running application once it is created. */
    public static final class Companion extends ContextWrapper implements AppContextProvider {
        Companion() {
            // The companion starts with no base context. Context calls made through it before
            // attach() reach a null base.
            super(null);
        }

        void attach(Context base) {
            // Only the first attach takes effect. ContextWrapper throws IllegalStateException if a
            // base is attached twice.
            if (getBaseContext() == null) {
                attachBaseContext(base);
            }
        }

        /**
         * This getter and the ones below return instance, which is null until onCreate has run.
         */
        public GlobalAccess getInstance() {
            return instance;
        }

        public GlobalAccess a() {
            return instance;
        }

        public GlobalAccess getApplication() {
            return instance;
        }

        public GlobalAccess getGlobalApplication() {
            return instance;
        }

        public GlobalAccess getGlobalApp() {
            return instance;
        }

        @Override
        public Context getAppContext() {
            return instance;
        }

        public Context getContext() {
            return instance;
        }

        public Context getGlobalAppContext() {
            return instance;
        }

        public Context getGlobalApplicationContext() {
            return instance;
        }
    }

    /**
     * Every field below refers to this one Companion object, so they all see the same state.
     */
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final Companion x = Companion;
    public static final Companion provider = Companion;
    public static final Companion contextProvider = Companion;
    public static final Companion appContext = Companion;
    public static final Companion appInstance = Companion;
    public static final Companion application = Companion;
    public static final Companion applicationContext = Companion;
    public static final Companion context = Companion;
    public static final Companion globalApp = Companion;
    public static final Companion globalApplication = Companion;
    public static final Companion globalAppContext = Companion;
    public static final Companion globalContext = Companion;
    public static final Companion analytics = Companion;

    /**
     * The database opens under SCMDatabase.DB_NAME, not under this name.
     */
    public static final String dataBaseName = "scm_database";

    /** The running application, set when it is created. */
    public static GlobalAccess instance;

    public Locale locale = Locale.getDefault();
    public boolean isSessionExpired;
    public Timer sessionTimer;
    public boolean initialized;
    /** The device's public IP address, as the IP lookup (IPIFY_TAG) last returned it. */
    public String ipAddress;

    /** The listener told when a place is picked in a location search; null when none is set. */
    public ResultCallback resultCallback;

    private RequestSender serviceItemListener;
    private SCMDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before attach(), so from here on the companion's getters and its base
        // context are the same object.
        instance = this;
        Companion.attach(this);
    }

    /** The sender every request of the app goes through (Retrofit on the shared OkHttp client). */
    public synchronized RequestSender getServiceItemListener() {
        if (serviceItemListener == null) {
            serviceItemListener = new ApiRequestSender(this, null);
        }
        return serviceItemListener;
    }

    /** The app's Room database, opened on first use. */
    public synchronized SCMDatabase getDatabase() {
        // The database is built once per process. Room's default builder throws if it is queried
        // on the main thread.
        if (database == null) {
            database = Room.databaseBuilder(this, SCMDatabase.class, SCMDatabase.DB_NAME).build();
        }
        return database;
    }

    public ResultCallback getResultCallback() {
        return resultCallback;
    }

    /**
     * This returns the same lazily built sender as getServiceItemListener().
     */
    public RequestSender getApiClient() {
        return getServiceItemListener();
    }

    public void printLog(String tag, String message) {
        // String.valueOf logs a null message as "null" instead of failing inside Log.
        Log.d(tag, String.valueOf(message));
    }

    public static GlobalAccess getInstance() {
        return instance;
    }

    public static GlobalAccess getGlobalApp() {
        return instance;
    }

    public static GlobalAccess getGlobalApplication() {
        return instance;
    }

    public static Context getGlobalAppContext() {
        return instance;
    }

    public static Context getGlobalApplicationContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context appContext() {
        return instance;
    }

    public static Resources getResource() {
        // The static resource helpers dereference instance, so they throw NullPointerException if
        // called before onCreate.
        return instance.getResources();
    }

    public static String getStringResource(int resId) {
        return instance.getResources().getString(resId);
    }

    public static String getResourceString(int resId) {
        return instance.getResources().getString(resId);
    }

    public static int getIntegerValue(int resId) {
        return instance.getResources().getInteger(resId);
    }

    public static void log(String message) {
        Log.d("GlobalAccess", String.valueOf(message));
    }

    public static void v(String message) {
        Log.v("GlobalAccess", String.valueOf(message));
    }
}
