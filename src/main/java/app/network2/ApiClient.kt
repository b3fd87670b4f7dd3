/*
 * Builds and holds the HTTP stack for backend calls: a lazily created OkHttpClient with long
 * timeouts, optional certificate pinning and a loopback redirect, wrapped by a Retrofit instance
 * whose ApiService is itself created on first use. The helper methods shape request data before it
 * reaches that service, turning loosely typed maps into string maps, a JSON string, header maps
 * with a Content-Type, or multipart file parts. Nothing is built until scmRetrofit or
 * serviceHolder is first read, and that read builds the client too. Calls that carry a tagged
 * wrapper can be recorded in ApiServiceCache under their tag.
 */
package app.network2

import android.content.Context
import android.util.Log
import android.webkit.MimeTypeMap
import app.network.RetrofitResponseWrapper
import com.google.gson.Gson
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.InetAddress
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * chainKey is read only when the client is first built, and when it is null no pinning is set.
 */
class ApiClient(context: Context, chainKey: CertificatePinData?) {

    /**
     * Instances come through SingletonHolder, which receives the constructor reference and both
     * constructor arguments.
     */
    companion object : SingletonHolder<ApiClient, Context, CertificatePinData?>(::ApiClient)

    fun registerCallback(wrapper: Callback<ResponseBody>, call: Call<ResponseBody>) {
        /**
         * The wrapper must be a RetrofitResponseWrapper or this cast throws ClassCastException; a
         * null tag leaves the cache untouched, so untagged calls are never recorded.
         */
        val tag: String? = (wrapper as RetrofitResponseWrapper).tag
        if (tag != null) ApiServiceCache.callCache[tag] = call
    }


    /**
     * Copies non-null values, in input order, into a LinkedHashMap, keeping strings as they are
     * and turning everything else, JSON values included, into text via toString; for example {a=1,
     * b=null, c={"x":2}} gives {a=1, c={"x":2}}.
     */
    fun toStringValues(map: Map<String, Any?>): Map<String, String> {
        val resultMap = LinkedHashMap<String, String>()

        for ((key, value) in map) {
            if (value != null) {

                when (value) {
                    is JSONObject -> resultMap[key] = value.toString()
                    is JSONArray -> resultMap[key] = value.toString()
                    is String -> resultMap[key] = value
                    is Boolean -> resultMap[key] = value.toString()
                    is Int -> resultMap[key] = value.toString()
                    is Long -> resultMap[key] = value.toString()
                    is Float -> resultMap[key] = value.toString()
                    is Double -> resultMap[key] = value.toString()
                    else -> {
                        resultMap[key] = value.toString() // fallback
                    }
                }
            }
        }

        return resultMap
    }


    /**
     * Returns one form-data part per usable file, skipping null entries and files that are missing
     * or zero bytes long, so a null or empty map yields an empty list; each part's content type
     * comes from getMimeType.
     */
    fun buildMultipartParts(files: Map<String, File?>?): List<MultipartBody.Part> {
        val parts = mutableListOf<MultipartBody.Part>()

        files?.forEach { (partName, file) ->
            if (file != null && file.exists() && file.length() > 0) {
                val requestBody: RequestBody = file.asRequestBody(file.getMimeType().toMediaTypeOrNull())

                val fileName: String? = file.name
                val cleaned = StringBuilder()
                if (fileName != null) {
                    try {
                        for (element in fileName) {
                            val c: Char = element
                            // Keeps only codes 32 to 126 plus tab, so résumé.pdf is sent as
                            // rsum.pdf, and a name made only of removed characters becomes an
                            // empty filename.
                            if (c.toInt() > 31 || c == '\t') { // allow standard printable chars + tab
                                if (c.toInt() < 127) cleaned.append(c) // remove non-ASCII
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("File Name Exception", "==>" + e.stackTrace)
                    }
                }
                val cleanedName: String = cleaned.toString()

                parts.add(MultipartBody.Part.createFormData(
                    partName,
                    cleanedName,
                    requestBody
                ))
            }
        }

        return parts
    }

    fun File.getMimeType(): String {
        val fileName: String? = this.name
        // extension including its leading dot, empty when the name has no dot
        val extension: String? = fileName?.let {
            val index = it.lastIndexOf(".")
            if (index >= 0) it.substring(index) else ""
        }
        val mimeType = if (extension != null && extension.isNotEmpty()) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1))
        } else "application/octet-stream"
        return mimeType ?: "image/*"
    }


    /**
     * Built on the first read of client, which happens when scmRetrofit is first built; connect,
     * read and write each allow up to ten minutes.
     */
    private val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(10, TimeUnit.MINUTES)
        builder.readTimeout(10, TimeUnit.MINUTES)
        builder.writeTimeout(10, TimeUnit.MINUTES)
        if (chainKey != null) {
            // Every pin in chainKey.pins is registered for the one host pattern, so a connection
            // to a matching host must present a certificate that matches at least one of them.
            val pinner = CertificatePinner.Builder()
                .add(chainKey.pattern, *chainKey.pins)
                .build()
            builder.certificatePinner(pinner)
        }
        // The one setting of the backend's address: when the system property scm.backend names a
        // server on this machine (for example http://127.0.0.1:8080), every request keeps its path
        // and query but goes to that server's scheme, host and port. Unset (the default), requests
        // go to the hosts they name; an address that is not loopback is ignored.
        System.getProperty("scm.backend")?.toHttpUrlOrNull()
            ?.takeIf { InetAddress.getByName(it.host).isLoopbackAddress }
            ?.let { local ->
                builder.addInterceptor { chain ->
                    val url = chain.request().url.newBuilder()
                        .scheme(local.scheme).host(local.host).port(local.port).build()
                    // Only scheme, host and port are replaced; method, headers and body go on
                    // unchanged with the rewritten request.
                    chain.proceed(chain.request().newBuilder().url(url).build())
                }
            }
        builder.build()
    }


    /**
     * Returns a copy with Content-Type set, overwriting any entry under that exact key:
     * requestType 1 gives application/json and any other value, such as 0 or 2, gives
     * application/x-www-form-urlencoded, while the input map is left unchanged.
     */
    fun withContentType(map: Map<String, String>, requestType: Int): Map<String, String> {
        val newMap = map.toMutableMap()
        newMap["Content-Type"] = when (requestType) {
            1 -> "application/json"
            else -> "application/x-www-form-urlencoded"
        }
        return newMap
    }

    /**
     * Like toStringValues, but a null map gives an empty result, and the HashMap does not keep
     * entry order; null values are still dropped.
     */
    fun toStringMap(map: Map<String, Any?>?): Map<String, String> {
        val resultMap = HashMap<String, String>()

        map?.forEach { (key, value) ->
            value?.let {
                resultMap[key] = it.toString()
            }
        }

        return resultMap
    }

    /**
     * Produces JSON object text with null values left out and a null map giving {}; nested
     * JSONObject and JSONArray values stay nested instead of becoming quoted strings as they do in
     * toStringValues.
     */
    fun toJsonString(map: Map<String, Any?>?): String {
        val jsonObject = JSONObject()

        map?.forEach { (key, value) ->
            if (value != null) {
                when (value) {
                    is JSONObject -> jsonObject.put(key, value)
                    is JSONArray -> jsonObject.put(key, value)
                    is String -> jsonObject.put(key, value)   // important: adds quotes
                    is Boolean -> jsonObject.put(key, value)
                    is Int -> jsonObject.put(key, value)
                    is Long -> jsonObject.put(key, value)
                    is Float -> jsonObject.put(key, value)
                    is Double -> jsonObject.put(key, value)
                    else -> jsonObject.put(key, value)     // fallback (objects/lists)
                }
            }
        }

        return jsonObject.toString()
    }





    /**
     * Built once on first read; relative paths in ApiService resolve against this fixed base URL,
     * and Gson converts bodies.
     */
    val scmRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://q.example/api/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }

    /** The service every request is built on, made from scmRetrofit on first use. */
    val serviceHolder: Lazy<ApiService> = lazy { scmRetrofit.create(ApiService::class.java) }


}
