/*
 * Retrofit interface covering PUT, POST, GET and DELETE requests, each bound to a full @Url rather
 * than a relative path. Every method also takes a query map and a header map, which Retrofit adds
 * to the request for that call. Each returns an unexecuted Call of the raw ResponseBody, so
 * parsing is left to the caller. Bodies come in three shapes: a prebuilt JSON RequestBody, form
 * fields from a map, or a list of multipart parts; getJson and deleteJson send none.
 */
package app.network2;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * Each MultipartBody.Part in the list becomes one part of the multipart body, in list order.
     */
    @Multipart
    @PUT
    Call<ResponseBody> putMultipart(@Url String url, @Part List<MultipartBody.Part> parts, @QueryMap Map<String, String> queries, @HeaderMap Map<String, String> headers);

    /**
     * The fixed Content-Type header goes out even though a GET carries no body.
     */
    @GET
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getJson(@Url String url, @QueryMap Map<String, String> queries, @HeaderMap Map<String, String> headers);

    @HTTP(method = "DELETE", hasBody = true)
    @FormUrlEncoded
    Call<ResponseBody> deleteForm(@Url String url, @FieldMap Map<String, String> fields, @QueryMap Map<String, String> queries, @HeaderMap Map<String, String> headers);

    @Headers("Content-Type: application/json")
    @PUT
    Call<ResponseBody> putJson(@Url String url, @Body RequestBody body, @QueryMap Map<String, String> queries, @HeaderMap Map<String, String> headers);

    @HTTP(hasBody = true, method = "DELETE")
    @Multipart
    Call<ResponseBody> deleteMultipart(@Url String url, @Part List<MultipartBody.Part> parts, @QueryMap Map<String, String> queries, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @PUT
    Call<ResponseBody> putForm(@Url String url, @FieldMap Map<String, String> fields, @QueryMap Map<String, String> queries, @HeaderMap Map<String, String> headers);

    @Multipart
    @POST
    Call<ResponseBody> postMultipart(@Url String url, @Part List<MultipartBody.Part> parts, @QueryMap Map<String, String> queries, @HeaderMap Map<String, String> headers);

    /**
     * Besides the JSON content type, this call asks the server to close the connection once the
     * response is done.
     */
    @Headers({"Content-Type: application/json", "Connection:close"})
    @POST
    Call<ResponseBody> postJson(@Url String url, @Body RequestBody body, @QueryMap Map<String, String> queries, @HeaderMap Map<String, String> headers);

    @DELETE
    @Headers("Content-Type: application/json")
    Call<ResponseBody> deleteJson(@Url String url, @QueryMap Map<String, String> queries, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postForm(@Url String url, @FieldMap Map<String, String> fields, @QueryMap Map<String, String> queries, @HeaderMap Map<String, String> headers);
}
