package app.dispatch2;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.biometric.b0_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.d0_2;

import bitmap.BitmapResource;

import bytes.ByteString;
import bytes.LiteralByteString;
import bytes.OutputTag;

import client.CallInfo;
import client.ErrorCode;
import client.FisClient;
import client.FocusListener2;
import client.JsonReader;
import client.LabelerKey;
import client.LoggingOptions;
import client.TokenState;

import collection.ArrayMap;

import com.google.android.gms.internal.mlkit_vision_object_detection_bundled.zzcq;
import com.google.android.gms.internal.mlkit_vision_pose_common.zzdd;
import com.google.android.gms.internal.vision.zzii;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.pelnelio.tatapower.R;

import config.FeatureFlags;

import encoding.EncodeStrategy;
import encoding.Options;
import encoding.ResourceEncoder;

import engine.Resource;

import eventlog.ActionModel;

import events.EventState;

import app.booking.ui.FetchCallback;
import app.booking.ui.FetchError;
import app.booking.ui.FetchSource;
import fetch.InstallationId;
import fetch.InstallationsClient;
import fetch.JsonObject;
import fetch.JsonParser;
import app.booking.ui.RetryableTask;

import http.Headers;

import inject.LazyValue;
import inject.ProviderFactory;
import inject.Supplier;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import json.JsonEncoderConfig;
import json.JsonValueWriter;

import measurement.EncodingStrategy;

import model.RatingViewHolder;

import packs.ABNRule;
import packs.AssetPackService;
import packs.ChunkState;
import packs.PackManager;
import packs.PackSession;
import packs.PackState;
import packs.PackStatus;
import packs.PackStorage;
import packs.SessionStateManager;
import packs.SliceState;

import phenotype.ConfigLoader;
import phenotype.FlagSource;
import phenotype.PhenotypeFlag;

import pool.BitmapPool;

import proto.ProtoEncoder;

import source.DataSource;

import sqlite.SqliteProgram;
import sqlite.SqliteQuery;

import tasks.BundleKeys;
import tasks.ClearFocusRunnable;

import telemetry.CursorModel;
import telemetry.EncoderConfig;
import telemetry.InstallationTokens;
import telemetry.LogDetails;
import telemetry.LogEvent;
import telemetry.LoggingInit;
import telemetry.PageConfig;
import telemetry.StringChecks;

/**
 * Members of DispatchHolder moved out unchanged (constructors renamed): the merged library lambdas
 * (asset-pack session state, phenotype flag lookup, ML Kit installation-token refresh, Glide bitmap
 * drawable encoder, SQLite argument binding, logging request encoder). Nothing in the app calls them
 * (only the uncalled library copy app.booking.ui.InstallationIdManager names tag 11), and the library
 * types they name exist nowhere in this app.
 */
public final class OtherVersionDispatchHolder implements SqliteQuery, ResourceEncoder, FlagSource, PageConfig, LoggingOptions,
        RetryableTask, ABNRule, Supplier
{
    public Object delegate;
    public Object payload;

    /**
     * Runtime type code for this instance.
     */
    public int tag;

    /**
     * Only the tag is stored. The marker is not kept, and delegate and payload stay null.
     */
    public OtherVersionDispatchHolder(int type, android.support.v4.media.b_2 marker)
    {
        this.tag = type;
    }

    /**
     * The identity-based set compares members by reference, so objects that are equal but distinct
     * are all kept.
     */
    public OtherVersionDispatchHolder(ReferenceOwner owner)
    {
        // Tag 0 keeps the owner in payload and the identity set in delegate.
        this.tag = 0;
        delegate = Collections.newSetFromMap(new IdentityHashMap<>());
        this.payload = owner;
    }

    /**
     * Tag 9 pairs an EventState delegate with a fresh RatingViewHolder payload, the pairing that
     * toBytes, setCallback and getAdId cast to. Logging is initialized after both fields are set.
     */
    public OtherVersionDispatchHolder(EventState request)
    {
        this.tag = 9;
        this.payload = new RatingViewHolder();
        delegate = request;
        LoggingInit.ensureInitialized();
    }

    public OtherVersionDispatchHolder(int type, android.support.v4.media.a_2 marker)
    {
        this.tag = type;
        // Type 4 uses an AtomicReference with an ArrayMap. Every other type uses two HashMaps,
        // which is what selectMap expects.
        if (type != 4)
        {
            delegate = new HashMap<>();
            this.payload = new HashMap<>();
            return;
        }
        delegate = new AtomicReference<>();
        this.payload = new ArrayMap<>();
    }

    /**
     * A negative size throws NegativeArraySizeException here, after the tag is set but before
     * either field. Size 0 gives an empty buffer.
     */
    public OtherVersionDispatchHolder(int size)
    {
        this.tag = 15;
        // The same buffer is kept in payload and handed to a_2 together with its size, and
        // buildResult later reads it back from payload.
        byte[] buffer = new byte[size];
        this.payload = buffer;
        Logger logger = zzii.b;
        delegate = new zzii.a_2(buffer, size);
    }

    public OtherVersionDispatchHolder(int size, OutputTag outputTag)
    {
        this(size);
    }

    /**
     * Tag 7 keeps the d0_2 in delegate and a fresh RatingViewHolder in payload. ActionModel is
     * initialized after both fields are set.
     */
    public OtherVersionDispatchHolder(d0_2 request)
    {
        this.tag = 7;
        this.payload = new RatingViewHolder();
        delegate = request;
        ActionModel.ensureInitialized();
    }

    /**
     * Tag 16 stores only the source, and delegate stays null.
     */
    public OtherVersionDispatchHolder(DataSource request)
    {
        this.tag = 16;
        this.payload = request;
    }

    public OtherVersionDispatchHolder(AppMeasurementDynamiteService request, EncodingStrategy messageEventData)
    {
        // Tag 17 keeps the service in payload and the strategy in delegate, which is the opposite
        // order from the general constructor.
        tag = 17;
        this.payload = request;
        this.delegate = messageEventData;
    }

    /**
     * This needs an EventState delegate, as set by the tag 9 constructor. It returns this so calls
     * can be chained.
     */
    @Override
    public final PageConfig setCallback(LogDetails callback)
    {
        ((EventState) this.delegate).details = callback;
        return this;
    }

    @Override
    public final String getAdId()
    {
        // build() is called on every lookup. The id is returned only when it is non-null and
        // non-empty.
        CursorModel advertisingIdInfo = ((EventState) this.delegate).build().request;
        if (advertisingIdInfo != null)
        {
            String identifier = advertisingIdInfo.identifier;
            int loaded = StringChecks.loaded;
            if (identifier != null && !identifier.isEmpty())
            {
                return Objects.requireNonNull(advertisingIdInfo.identifier, "null reference");
            }
        }
        // "NA" is returned for both a missing request and a null or empty identifier.
        return "NA";
    }

    /**
     * toBytes writes its format flags into whatever object is stored here.
     */
    @Override
    public final PageConfig setRequestType(RatingViewHolder request)
    {
        this.payload = request;
        return this;
    }

    /**
     * The payload must be a RatingViewHolder and the delegate an EventState. Both are updated
     * before encoding, so the request snapshot reflects the chosen format.
     */
    @Override
    public final byte[] toBytes(int batchSize)
    {
        // batchSize ^ 1 equals 1 only when batchSize is 0. So 0 gives 0 ^ 1 = 1 and JSON, while 1
        // gives 0 and 2 gives 3, both binary. The batch size is not passed to either encoder, so
        // every nonzero value produces the same output.
        RatingViewHolder request = (RatingViewHolder) this.payload;
        // a batch size of 0 selects JSON output, anything else the binary encoding
        request.jsonFormat = (1 == (batchSize ^ 1));
        ((RatingViewHolder) this.payload).pending = Boolean.FALSE;
        ((EventState) this.delegate).request = new CursorModel((RatingViewHolder) this.payload);
        try
        {
            // Initialization runs on both paths before any LogEvent is built from the delegate.
            LoggingInit.ensureInitialized();
            if (batchSize != 0)
            {
                LogEvent builder = new LogEvent((EventState) this.delegate);
                EncoderConfig options = new EncoderConfig();
                FeatureFlags.INSTANCE.configure(options);
                // The encoder maps are copied into new HashMaps, so the codec does not share maps
                // with the config object.
                ProtoEncoder codec =
                        new ProtoEncoder(new HashMap<>(options.objectEncoders),
                                new HashMap<>(options.valueEncoders), options.fallbackEncoder, 2);
                return codec.encode(builder);
            }
            else
            {
                LogEvent builder = new LogEvent((EventState) this.delegate);
                JsonEncoderConfig options = new JsonEncoderConfig();
                FeatureFlags.INSTANCE.configure(options);
                // Null-valued fields are left out of the JSON output.
                options.ignoreNullValues = true;
                StringWriter out = new StringWriter();
                // An IOException while writing to the StringWriter is ignored, and whatever text
                // was written is still returned.
                try
                {
                    JsonValueWriter prettyJsonCodec =
                            new JsonValueWriter(out, options.objectEncoders, options.valueEncoders,
                                    options.fallbackEncoder, options.ignoreNullValues);
                    prettyJsonCodec.add(builder);
                    prettyJsonCodec.close();
                    prettyJsonCodec.jsonWriter.flush();
                }
                catch (IOException e)
                {
                    // ignore
                }
                // The JSON text is returned as UTF-8 bytes. The catch below only applies if the
                // "utf-8" charset name is rejected.
                return out.toString().getBytes("utf-8");
            }
        }
        catch (UnsupportedEncodingException uee)
        {
            throw new UnsupportedOperationException(
                    "Failed to covert logging to UTF-8 byte array", uee);
        }
    }

    /**
     * Tag 18 applies a session state update from a bundle and reports whether
     * it was taken; any other tag builds a pack manager from the two suppliers.
     */
    @Override
    public final Object get()
    {
        switch (this.tag)
        {
            case 18:
            {
                SessionStateManager manager = (SessionStateManager) this.delegate;
                Bundle bundle = (Bundle) this.payload;
                // A null manager fails here, before the bundle is read.
                Objects.requireNonNull(manager);
                int sessionId = bundle.getInt("session_id");
                Boolean updated;
                // A missing session_id reads as 0 from the Bundle, so a bundle without one is
                // rejected here.
                if (sessionId == 0)
                {
                    updated = Boolean.FALSE;
                }
                else
                {
                    HashMap sessions = manager.sessions;
                    // The id is boxed here so containsKey looks up the same Integer key that put
                    // uses when a new session is stored below.
                    Integer sessionKey = sessionId;
                    if (sessions.containsKey(sessionKey))
                    {
                        PackSession session = manager.getSession(sessionId);
                        // The status key is built from the stored pack name, not read from the
                        // bundle. An update must therefore use the same pack name as the session
                        // it targets.
                        int status = bundle.getInt(BundleKeys.forPack("status", session.state.name));
                        PackState state = session.state;
                        // The stored status is read before anything is written, so isStale
                        // compares the old value with the incoming one. Only the non-stale path
                        // then overwrites state.status.
                        int currentStatus = state.status;
                        // A stale update does not overwrite the stored status. Instead the stored
                        // status (4, 5 or 6) decides which notification is sent again to the
                        // service.
                        if (PackStatus.isStale(currentStatus, status))
                        {
                            SessionStateManager.logger.info("Found stale update for session %s with status %d.",
                                    sessionKey, currentStatus);
                            PackState staleState = session.state;
                            String packName = staleState.name;
                            int staleStatus = staleState.status;
                            if (staleStatus == 4)
                            {
                                ((AssetPackService) manager.service.get()).notifyPackCompleted(sessionId, packName);
                            }
                            else if (staleStatus == 5)
                            {
                                ((AssetPackService) manager.service.get()).notifySessionFailed(sessionId);
                            }
                            else if (staleStatus == 6)
                            {
                                ((AssetPackService) manager.service.get())
                                        .removePacks(Arrays.asList(new String[]{packName}));
                            }
                        }
                        else
                        {
                            // The new status is stored before the terminal check, so the session
                            // keeps its final status even after it is released below.
                            state.status = status;
                            if (PackStatus.isTerminal(status))
                            {
                                // A terminal status posts the clear runnable and releases the pack
                                // name from the tracker. Chunk availability is not updated on this
                                // path.
                                manager.post(new ClearFocusRunnable(manager, sessionId));
                                // The name released is the stored one, which the status write
                                // above leaves unchanged.
                                manager.packTracker.release(session.state.name);
                            }
                            else
                            {
                                // Slices and chunks come from the stored session. The bundle only
                                // switches chunks to available, keyed by the stored pack name and
                                // slice id.
                                for (SliceState slice : (List<SliceState>) state.slices)
                                {
                                    List intents = bundle.getParcelableArrayList(
                                            BundleKeys.forSlice("chunk_intents", session.state.name, slice.id));
                                    if (intents != null)
                                    {
                                        // Intent i marks chunk i of the same slice. The intent
                                        // list is assumed to line up with the stored chunks and be
                                        // no longer than them.
                                        for (int i = 0; i < intents.size(); i++)
                                        {
                                            // Only intents that carry data mark a chunk available.
                                            // Chunks are never marked unavailable here.
                                            if (intents.get(i) != null
                                                    && ((Intent) intents.get(i)).getData() != null)
                                            {
                                                ((ChunkState) slice.chunks.get(i)).available = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // An unknown session id creates a new session from the bundle's pack keys.
                        // Missing numeric keys default to 0 and a missing version tag to "".
                        String packName = SessionStateManager.packName(bundle);
                        long version = bundle.getLong(BundleKeys.forPack("pack_version", packName));
                        String versionTag = bundle.getString(BundleKeys.forPack("pack_version_tag", packName), "");
                        int status = bundle.getInt(BundleKeys.forPack("status", packName));
                        long totalBytes = bundle.getLong(BundleKeys.forPack("total_bytes_to_download", packName));
                        List<String> sliceIds = bundle.getStringArrayList(BundleKeys.forPack("slice_ids", packName));
                        ArrayList slices = new ArrayList<>();
                        // A missing slice_ids list gives a pack with no slices instead of failing.
                        for (String sliceId : sliceIds == null ? Collections.<String>emptyList() : sliceIds)
                        {
                            List intents = bundle.getParcelableArrayList(
                                    BundleKeys.forSlice("chunk_intents", packName, sliceId));
                            ArrayList chunks = new ArrayList<>();
                            if (intents == null)
                            {
                                intents = Collections.emptyList();
                            }
                            for (Intent intent : (List<Intent>) intents)
                            {
                                // A chunk starts available exactly when its intent entry is
                                // non-null.
                                chunks.add(new ChunkState(intent != null));
                            }
                            // A missing hash is stored as null and a missing size as 0. Nothing
                            // here rejects either.
                            String hash = bundle.getString(
                                    BundleKeys.forSlice("uncompressed_hash_sha256", packName, sliceId));
                            long size = bundle.getLong(BundleKeys.forSlice("uncompressed_size", packName, sliceId));
                            int patchFormat = bundle.getInt(
                                    BundleKeys.forSlice("patch_format", packName, sliceId), 0);
                            SliceState slice;
                            // A nonzero patch format stores compression format 0. Otherwise the
                            // compression format is read and the patch format is 0, so at most one
                            // of the two is nonzero.
                            if (patchFormat != 0)
                            {
                                slice = new SliceState(sliceId, hash, size, chunks, 0, patchFormat);
                            }
                            else
                            {
                                String compressionKey = BundleKeys.forSlice("compression_format", packName, sliceId);
                                int compressionFormat = bundle.getInt(compressionKey, 0);
                                slice = new SliceState(sliceId, hash, size, chunks, compressionFormat, 0);
                            }
                            slices.add(slice);
                        }
                        PackState newState = new PackState(packName, version, status, totalBytes, slices, versionTag);
                        // A missing app_version_code is stored as 0.
                        PackSession newSession = new PackSession(sessionId, bundle.getInt("app_version_code"), newState);
                        // A later bundle with this id takes the update path above instead of
                        // creating a second session.
                        manager.sessions.put(sessionId, newSession);
                    }
                    // TRUE is returned for every nonzero id, known or new, including a stale
                    // update that changed nothing. The result therefore only says the bundle
                    // carried a session id.
                    updated = Boolean.TRUE;
                }
                return updated;
            }
            default:
            {
                // The storage supplier is resolved now. The second supplier is wrapped lazily and
                // is not called until the PackManager asks for it.
                Object storage = ((Supplier) this.delegate).get();
                LazyValue lazy = ProviderFactory.lazy((Supplier) this.payload);
                return new PackManager((PackStorage) storage, lazy);
            }
        }
    }

    @Override
    public final void bind(SqliteProgram binder)
    {
        // The payload must be an Object[] or null, or the cast fails before anything is bound. A
        // type outside the list below, such as Character or BigDecimal, throws
        // IllegalArgumentException, and the earlier elements stay bound.
        Object[] params = (Object[]) this.payload;
        // A null parameter array binds nothing. A null element binds SQL NULL.
        if (params != null)
        {
            // SQLite parameters are 1-based, so element i binds at index i + 1.
            for (int i = 0; i < params.length; i++)
            {
                Object param = params[i];
                int index = i + 1;
                // null has to be tested first. It is not an instance of any type below, so it
                // would otherwise reach the final else and throw.
                if (param == null)
                {
                    ((BindingStatement) binder).bindNull(index);
                }
                else if (param instanceof byte[])
                {
                    byte[] blob = (byte[]) param;
                    ((BindingStatement) binder).bindBlob(index, blob);
                }
                else if (param instanceof Float)
                {
                    // Float is widened to double, so the bound value is the exact float value,
                    // e.g. 0.1f binds as 0.10000000149011612.
                    double d = ((Float) param).floatValue();
                    ((BindingStatement) binder).bindDouble(index, d);
                }
                else if (param instanceof Double)
                {
                    double d = ((Double) param).doubleValue();
                    ((BindingStatement) binder).bindDouble(index, d);
                }
                else if (param instanceof Long)
                {
                    long l = ((Long) param).longValue();
                    ((BindingStatement) binder).bindLong(index, l);
                }
                else if (param instanceof Integer)
                {
                    // Integer, Short and Byte are all widened to long. Negative values keep their
                    // sign.
                    long l = ((Integer) param).intValue();
                    ((BindingStatement) binder).bindLong(index, l);
                }
                else if (param instanceof Short)
                {
                    long l = ((Short) param).shortValue();
                    ((BindingStatement) binder).bindLong(index, l);
                }
                else if (param instanceof Byte)
                {
                    // Byte and Short keep their sign when widened, e.g. (byte) -1 binds as -1, not
                    // 255.
                    long l = ((Byte) param).byteValue();
                    ((BindingStatement) binder).bindLong(index, l);
                }
                else if (param instanceof String)
                {
                    String str = (String) param;
                    ((BindingStatement) binder).bindString(index, str);
                }
                else if (param instanceof Boolean)
                {
                    // Boolean is stored as the integer 1 or 0.
                    long l = ((Boolean) param).booleanValue() ? 1L : 0L;
                    ((BindingStatement) binder).bindLong(index, l);
                }
                else
                {
                    // The message lists the accepted types. Boolean is also accepted above.
                    throw new IllegalArgumentException("Cannot bind " + param
                            + " at index " + index
                            + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
            }
        }
    }

    @Override
    public final Object lookup()
    {
        PhenotypeFlag flag = (PhenotypeFlag) this.delegate;
        ConfigLoader loader = (ConfigLoader) this.payload;
        // Only the loader is checked for null. A null flag fails at flag.key, after the config may
        // already have been read and cached.
        Objects.requireNonNull(loader);
        Map map;
        // The debug flag bypasses the cache: the config is reread on every lookup and the cache is
        // left untouched.
        if (PhenotypeFlag.isFlagEnabled("gms:phenotype:phenotype_flag:debug_disable_caching"))
        {
            map = loader.readConfig();
        }
        else
        {
            map = loader.cachedConfig;
        }
        // Double-checked load: the cache is checked again under the lock so concurrent callers
        // read the config only once and all see the same map.
        if (map == null)
        {
            // If the debug read at the top returned null, this block still runs and may store a
            // fresh read in the cache.
            synchronized (loader.cacheLock)
            {
                map = loader.cachedConfig;
                if (map == null)
                {
                    map = loader.readConfig();
                    // readConfig must return a HashMap here, or the cast throws and the cache is
                    // not set.
                    loader.cachedConfig = (HashMap) map;
                }
            }
        }
        // A config that is still null is treated as empty, so a missing flag yields null and does
        // not throw.
        return (String) (map == null ? Collections.emptyMap() : map).get(flag.key);
    }

    @Override
    public final boolean execute()
    {
        try
        {
            switch (this.tag)
            {
                case 11:
                {
                    InstallationsClient restClient = (InstallationsClient) this.delegate;
                    FetchCallback fetchCallback = (FetchCallback) this.payload;
                    FetchSource fidCallInfo =
                            FetchSource.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN;
                    // The URL is endpoint, "/projects/", project number, "/installations/", fid,
                    // "/authTokens:generate". For example, endpoint E, project 12 and fid F give
                    // "E/projects/12/installations/F/authTokens:generate".
                    String fisExchangeEndPoint = restClient.endpoint;
                    String projectNumberFormatted = (String) restClient.options.projectNumber;
                    String fisRequestUrl = String.format(
                            "%s/projects/%s/installations/%s/authTokens:generate", fisExchangeEndPoint,
                            projectNumberFormatted, ((InstallationId) restClient.tokens.installation).fid);
                    Headers.Builder headersBuilder = new Headers.Builder();
                    // A null String token becomes the text "null" through String.valueOf, so the
                    // header then reads "FIS_v2 null".
                    String fisAuthToken = String.valueOf(restClient.tokens.getRefreshToken());
                    // With an empty refresh token the header is just "FIS_v2 " with nothing after
                    // the prefix.
                    headersBuilder.add("authorization", fisAuthToken.length() != 0
                            ? ("FIS_v2 ".concat(fisAuthToken)) : new String("FIS_v2 "));
                    headersBuilder.add("x-goog-api-key", (String) restClient.options.apiKey);
                    Headers httpHeaders = headersBuilder.build();
                    // The body always carries the fixed sdkVersion "o:a:mlkit:1.0.0", with the
                    // keys unquoted as written.
                    String requestBody = String.format("{installation:{sdkVersion:'%s'}}", "o:a:mlkit:1.0.0");
                    long currentTimeMillis = System.currentTimeMillis();
                    FetchCallback callbackInfo = new FetchCallback();
                    // start and stop bracket only the post call, so the recorded timing leaves out
                    // parsing and logging.
                    callbackInfo.start();
                    String fisResponseJson = restClient.post(httpHeaders, fisRequestUrl, requestBody,
                            fetchCallback, callbackInfo);
                    callbackInfo.stop();
                    // A null response means post produced no body. The event is logged and the
                    // refresh counts as failed.
                    if (fisResponseJson == null)
                    {
                        restClient.eventLogger.log(fidCallInfo, callbackInfo);
                        return false;
                    }
                    // This stays false unless both the token and the expiry were read. Malformed
                    // or incomplete JSON therefore returns false after the listener is told the
                    // error, instead of throwing.
                    boolean refreshed = false;
                    try
                    {
                        // fisResponse stays null when parsing fails. The parsed flag keeps the
                        // traversal block from running with it.
                        JsonObject fisResponse = null;
                        boolean parsed = false;
                        try
                        {
                            // Only zzcq is caught here. Any other exception from parse or
                            // getAsJsonObject goes to the outer catch, where the event is logged
                            // and the exception rethrown.
                            fisResponse = JsonParser.parse(fisResponseJson).getAsJsonObject();
                            parsed = true;
                        }
                        catch (zzcq zzcq1)
                        {
                            // The capacity is presized to fit the message: "Error parsing JSON
                            // object returned from <" is 41 characters and ">:\n" is 3, giving 44
                            // plus the URL and the raw response.
                            int errorDetailsLength =
                                    fisRequestUrl.length() + 44 + fisResponseJson.length();
                            Log.e("MLKitFbInstsRestClient", new StringBuilder(errorDetailsLength)
                                    .append("Error parsing JSON object returned from <")
                                    .append(fisRequestUrl).append(">:\n").append(fisResponseJson)
                                    .toString(), zzcq1);
                            FetchError errorInfo =
                                    FetchError.RPC_RETURNED_MALFORMED_RESULT;
                            // The error is set on callbackInfo before the event is logged below,
                            // so the logged event carries the malformed-result error.
                            callbackInfo.setError(errorInfo);
                            fetchCallback.listener.onError(errorInfo);
                        }
                        if (parsed)
                        {
                            try
                            {
                                String fisAuthTokenValue = fisResponse.get("token").getAsString();
                                String fisAuthTokenExpiresInStr = fisResponse.get("expiresIn").getAsString();
                                // The expiry is based on the time read before post, not on when
                                // the response arrived.
                                long authTokenExpirationTimeMs = InstallationsClient.computeExpiry(
                                        currentTimeMillis, fisAuthTokenExpiresInStr);
                                Log.d("MLKitFbInstsRestClient", "refreshed auth token");
                                Log.d("MLKitFbInstsRestClient",
                                        fisAuthTokenExpiresInStr.length() != 0
                                                ? ("auth token expires in: "
                                                        .concat(fisAuthTokenExpiresInStr))
                                                : new String("auth token expires in: "));
                                // 39 is the 19-character prefix "auth token expiry: " plus room
                                // for up to 20 characters of a signed long.
                                Log.d("MLKitFbInstsRestClient", new StringBuilder(39)
                                        .append("auth token expiry: ").append(authTokenExpirationTimeMs)
                                        .toString());
                                InstallationTokens prefs = restClient.tokens;
                                InstallationId fisClient2 = (InstallationId) prefs.installation;
                                String refreshTokenValue = prefs.getRefreshToken();
                                // A new token object replaces the old one. It keeps the
                                // installation and refresh token and carries the new auth token
                                // and its computed expiry.
                                restClient.tokens = new InstallationTokens(fisClient2, refreshTokenValue,
                                        fisAuthTokenValue, authTokenExpirationTimeMs, 1);
                                refreshed = true;
                            }
                            catch (IllegalStateException | NullPointerException
                                    | ClassCastException exception)
                            {
                                FetchError errorInfo =
                                        FetchError.RPC_RETURNED_INVALID_RESULT;
                                // As with the parse error, the error is set before the final log
                                // call, so the logged event carries the invalid-result error.
                                callbackInfo.setError(errorInfo);
                                fetchCallback.listener.onError(errorInfo);
                                // This is reached only after a successful parse, so fisResponse is
                                // non-null here.
                                String parsedJson = fisResponse.toString();
                                // The capacity is presized to the literal text: "Error traversing
                                // JSON object returned from <" (44) plus ">:\nraw json:\n" (13)
                                // plus "\nparsed json:\n" (14) gives 71, plus the URL, raw and
                                // parsed JSON.
                                int errorDetailsLength = fisRequestUrl.length() + 71 +
                                        fisResponseJson.length() + parsedJson.length();
                                Log.e("MLKitFbInstsRestClient", new StringBuilder(errorDetailsLength)
                                        .append("Error traversing JSON object returned from <")
                                        .append(fisRequestUrl).append(">:\nraw json:\n")
                                        .append(fisResponseJson).append("\nparsed json:\n")
                                        .append(parsedJson).toString(), exception);
                            }
                        }
                    }
                    catch (Throwable throwable)
                    {
                        // The event is logged before rethrowing, so a failed call still records
                        // its timing and any error set on callbackInfo.
                        restClient.eventLogger.log(fidCallInfo, callbackInfo);
                        throw throwable;
                    }
                    // The call event is logged exactly once on each path: the null response above,
                    // the catch-and-rethrow below, and here after success or a handled parse or
                    // traversal error.
                    restClient.eventLogger.log(fidCallInfo, callbackInfo);
                    return refreshed;
                }
                // Every tag other than 11 takes this path. It builds the same request as tag 11,
                // but from a FisClient and CallInfo, with the literal "PROJECT_NUMBER" in the URL.
                default:
                {
                    FisClient fisClient = (FisClient) this.delegate;
                    CallInfo fisRpcReq = (CallInfo) this.payload;
                    Object[] objArr = new Object[3];
                    objArr[0] = fisClient.endpoint;
                    // options is checked for null before apiKey is read below, even though the
                    // project number is the fixed literal and not taken from options.
                    Objects.requireNonNull(fisClient.options);
                    objArr[1] = "PROJECT_NUMBER";
                    objArr[2] = fisClient.tokens.installation.fid;
                    String fisRequestUrl = String.format(
                            "%s/projects/%s/installations/%s/authTokens:generate", objArr);
                    Headers.Builder headersBuilder2 = new Headers.Builder();
                    // Unlike tag 11, the empty token is not checked here, but the header comes out
                    // the same, because "FIS_v2 ".concat("") is "FIS_v2 ". A null String token
                    // becomes the text "null" through String.valueOf, giving "FIS_v2 null".
                    String formatted = String.valueOf(fisClient.tokens.refreshToken);
                    headersBuilder2.add("authorization", "FIS_v2 ".concat(formatted));
                    headersBuilder2.add("x-goog-api-key", fisClient.options.apiKey);
                    Headers httpHeaders = headersBuilder2.build();
                    String requestBody = String.format("{installation:{sdkVersion:'%s'}}", "o:a:mlkit:1.0.0");
                    long currentTimeMillis = System.currentTimeMillis();
                    CallInfo callbackInfo = new CallInfo();
                    callbackInfo.start();
                    String fisResponseJson = fisClient.post(
                            httpHeaders, fisRequestUrl, requestBody, fisRpcReq, callbackInfo);
                    callbackInfo.stop();
                    if (fisResponseJson == null)
                    {
                        fisClient.eventLogger.g(
                                LabelerKey.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN, callbackInfo);
                        return false;
                    }
                    boolean refreshed = false;
                    try
                    {
                        FocusListener2 jsonObject = null;
                        boolean parsed = false;
                        try
                        {
                            jsonObject = JsonReader.parse(fisResponseJson).getAsJsonObject();
                            parsed = true;
                        }
                        catch (zzdd zzdd1)
                        {
                            Log.e("MLKitFbInstsRestClient",
                                    "Error parsing JSON object returned from <" + fisRequestUrl
                                            + ">:\n" + fisResponseJson,
                                    zzdd1);
                            ErrorCode errorInfo =
                                    ErrorCode.RPC_RETURNED_MALFORMED_RESULT;
                            callbackInfo.setError(errorInfo);
                            fisRpcReq.listener.onError(errorInfo);
                        }
                        if (parsed)
                        {
                            try
                            {
                                String fisAuthTokenValue = jsonObject.get("token").getAsString();
                                String fisAuthTokenExpiresInStr = jsonObject.get("expiresIn").getAsString();
                                long authTokenExpirationTimeMs = FisClient.computeExpiry(currentTimeMillis,
                                        fisAuthTokenExpiresInStr);
                                Log.d("MLKitFbInstsRestClient", "refreshed auth token");
                                Log.d("MLKitFbInstsRestClient",
                                        "auth token expires in: " + fisAuthTokenExpiresInStr);
                                Log.d("MLKitFbInstsRestClient",
                                        "auth token expiry: " + authTokenExpirationTimeMs);
                                // tokens is read once, so the installation and refresh token in
                                // the new state come from the same snapshot.
                                TokenState tokens = fisClient.tokens;
                                // Only the auth token and its expiry change. The installation and
                                // refresh token are carried over from the previous state.
                                fisClient.tokens = new TokenState(tokens.installation,
                                        tokens.refreshToken, fisAuthTokenValue,
                                        authTokenExpirationTimeMs);
                                refreshed = true;
                            }
                            catch (IllegalStateException | NullPointerException
                                    | ClassCastException exception)
                            {
                                ErrorCode errorInfo =
                                        ErrorCode.RPC_RETURNED_INVALID_RESULT;
                                callbackInfo.setError(errorInfo);
                                fisRpcReq.listener.onError(errorInfo);
                                Log.e("MLKitFbInstsRestClient",
                                        "Error traversing JSON object returned from <"
                                                + fisRequestUrl + ">:\nraw json:\n"
                                                + fisResponseJson + "\nparsed json:\n"
                                                + jsonObject.toString(),
                                        exception);
                            }
                        }
                    }
                    catch (Throwable throwable)
                    {
                        fisClient.eventLogger.g(
                                LabelerKey.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN, callbackInfo);
                        throw throwable;
                    }
                    fisClient.eventLogger.g(
                            LabelerKey.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN, callbackInfo);
                    return refreshed;
                }
            }
        }
        catch (Throwable throwable2)
        {
            // Every Throwable from either branch ends here, so checked exceptions reach the caller
            // unwrapped and not as a RuntimeException. The return value is never produced; "throw"
            // only satisfies the compiler.
            throw rethrowUnchecked(throwable2);
        }
    }

    @Override
    public final String getName()
    {
        // This is only meaningful when delegate holds a String, as with the String constructor,
        // which uses tag 1.
        return (String) delegate;
    }

    @Override
    public final int getType()
    {
        // This is always 0, whatever the tag.
        return 0;
    }

    public final ByteString buildResult()
    {
        // buildResult throws unless output.b() returns 0, so it wraps the payload buffer only in
        // that case.
        zzii output = (zzii) this.delegate;
        // The check comes before the buffer is wrapped, so a short write never yields a
        // ByteString.
        if (output.b() != 0)
        {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
        // The byte array wrapped here is the same one passed to a_2 by the size constructor.
        return new LiteralByteString((byte[]) this.payload);
    }

    @Override
    public final boolean encode(Object data, File file, Options options)
    {
        // data must be a Resource whose get() returns a BitmapDrawable. Anything else fails with
        // ClassCastException.
        Resource resource = (Resource) data;
        // The drawable's bitmap is wrapped together with the pool from delegate, and encoding is
        // delegated to the encoder held in payload.
        BitmapResource encoder =
                new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.delegate);
        // The file and options are passed through unchanged.
        return ((ResourceEncoder) this.payload).encode(encoder, file, options);
    }

    @Override
    public final EncodeStrategy load(Options options)
    {
        // The strategy comes from the wrapped encoder, so it matches whatever encode will do.
        return ((ResourceEncoder) this.payload).load(options);
    }

    /**
     * Sneaky rethrow. Because of erasure, the cast to T is never checked, so a checked Throwable
     * leaves a method that declares none, with its type and stack unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed. The
        // method always throws and never returns normally.
        throw (T) thrown;
    }
}
