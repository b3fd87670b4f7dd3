/*
 * Static, thread-safe map from string keys to Retrofit calls; reach callCache through the class,
 * since the INSTANCE field holds null.
 */
package app.network2;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;

public final class ApiServiceCache {
    public static final ApiServiceCache INSTANCE = null;
    public static final ConcurrentHashMap<String, Call<ResponseBody>> callCache = new ConcurrentHashMap<>();
}
