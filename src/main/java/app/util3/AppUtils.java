package app.util3;

import app.core.Message41;
import app.core.Message41Encoder;
import app.core.ConfigSnapshot;
import app.core.ConfigSnapshotEncoder;
import app.core.Message42;
import app.core.Message42Encoder;
import app.core.Message43;
import app.core.Message43Encoder;
import app.core.Message44;
import app.core.Message44Encoder;
import app.core.Message8;
import app.core.Message8Encoder;
import app.core.Message45;
import app.core.Message45Encoder;
import app.core.Message46;
import app.core.Message46Encoder;
import app.core.Message47;
import app.core.Message47Encoder;
import app.core.EventSink;
import app.core.EventSinkEncoder;
import app.core.Message33;
import app.core.Message33Encoder;
import app.core.Message30;
import app.core.Message30Encoder;
import app.core.Message48;
import app.core.Message48Encoder;
import app.core.Message49;
import app.core.Message49Encoder;
import app.core.Message50;
import app.core.Message50Encoder;
import app.core.Message51;
import app.core.Message51Encoder;
import app.core.Message52;
import app.core.Message52Encoder;
import app.core.LevelProvider;
import app.core.LevelProviderEncoder;
import app.core.Message53;
import app.core.Message53Encoder;
import app.core.Message54;
import app.core.Message54Encoder;
import app.core.MultimapHolder;
import app.core.MultimapHolderEncoder;
import app.core.Message55;
import app.core.Message55Encoder;
import app.core.Message56;
import app.core.Message56Encoder;
import app.core.Message57;
import app.core.Message57Encoder;
import app.core.Message58;
import app.core.Message58Encoder;
import app.core.Message59;
import app.core.Message59Encoder;
import app.core.Message60;
import app.core.Message60Encoder;
import app.core.ContextModel;
import app.core.ContextModelEncoder;
import app.core.Message9;
import app.core.Message9Encoder;
import app.core.Message32;
import app.core.Message32Encoder;
import app.core.Message19;
import app.core.Message19Encoder;
import app.core.ProtoMessageFour;
import app.core.ProtoMessageFourEncoder;
import app.core.Message61;
import app.core.Message61Encoder;
import app.core.Message62;
import app.core.Message62Encoder;
import app.core.Message63;
import app.core.Message63Encoder;
import app.core.Labeler;
import app.core.LabelerEncoder;
import app.core.Message64;
import app.core.Message64Encoder;
import app.core.Message65;
import app.core.Message65Encoder;
import app.core.Message66;
import app.core.Message66Encoder;
import app.core.Message67;
import app.core.Message67Encoder;
import app.core.Message68;
import app.core.Message68Encoder;
import app.core.Message69;
import app.core.Message69Encoder;
import app.core.EncodedTypeFive;
import app.core.EncodedTypeFiveEncoder;
import app.core.ProfileManager;
import app.core.ProfileManagerEncoder;
import app.core.Message20;
import app.core.Message20Encoder;
import app.core.Message70;
import app.core.Message70Encoder;
import app.core.Message71;
import app.core.Message71Encoder;
import app.core.Message72;
import app.core.Message72Encoder;
import app.core.Message73;
import app.core.Message73Encoder;
import app.core.Message74;
import app.core.Message74Encoder;
import app.core.Message75;
import app.core.Message75Encoder;
import app.core.Message76;
import app.core.Message76Encoder;
import app.core.Message77;
import app.core.Message77Encoder;
import app.core.Message78;
import app.core.Message78Encoder;
import app.core.Message79;
import app.core.Message79Encoder;
import app.core.Message80;
import app.core.Message80Encoder;
import app.core.Message81;
import app.core.Message81Encoder;
import app.core.Message82;
import app.core.Message82Encoder;
import app.core.Message83;
import app.core.Message83Encoder;
import app.core.Message84;
import app.core.Message84Encoder;
import app.core.Message85;
import app.core.Message85Encoder;
import app.core.Message86;
import app.core.Message86Encoder;
import app.core.IdentityKey;
import app.core.IdentityKeyEncoder;
import app.core.Message87;
import app.core.Message87Encoder;
import app.core.Message88;
import app.core.Message88Encoder;
import app.core.ValueHolder;
import app.core.ValueHolderEncoder;
import app.core.Message89;
import app.core.Message89Encoder;
import app.core.Message90;
import app.core.Message90Encoder;
import app.core.Message91;
import app.core.Message91Encoder;
import app.core.Message92;
import app.core.Message92Encoder;
import app.core.Message93;
import app.core.Message93Encoder;
import app.core.Message94;
import app.core.Message94Encoder;
import app.core.Message95;
import app.core.Message95Encoder;
import app.core.Message11;
import app.core.Message11Encoder;
import app.core.Message96;
import app.core.Message96Encoder;
import app.core.Message97;
import app.core.Message97Encoder;
import app.core.Message12;
import app.core.Message12Encoder;
import app.core.Message21;
import app.core.Message21Encoder;
import app.core.Message98;
import app.core.Message98Encoder;
import app.core.Message99;
import app.core.Message99Encoder;
import app.core.GroupRecord;
import app.core.GroupRecordEncoder;
import app.core.Message100;
import app.core.Message100Encoder;
import app.core.Message101;
import app.core.Message101Encoder;
import app.core.Message102;
import app.core.Message102Encoder;
import app.core.WrappedList;
import app.core.WrappedListEncoder;
import app.core.Message103;
import app.core.Message103Encoder;
import app.core.Message104;
import app.core.Message104Encoder;
import app.core.ModCountHolder;
import app.core.ModCountHolderEncoder;
import app.core.CollectionOwner;
import app.core.CollectionOwnerEncoder;
import app.core.Message105;
import app.core.Message105Encoder;
import app.core.Message106;
import app.core.Message106Encoder;
import app.core.Message40;
import app.core.Message40Encoder;
import app.core.DetectionModel;
import app.core.DetectionModelEncoder;
import app.core.Message107;
import app.core.Message107Encoder;
import app.core.Message108;
import app.core.Message108Encoder;
import app.core.Message109;
import app.core.Message109Encoder;
import app.core.Message110;
import app.core.Message110Encoder;
import app.core.Message111;
import app.core.Message111Encoder;
import app.core.Message112;
import app.core.Message112Encoder;
import app.core.Message31;
import app.core.Message31Encoder;
import app.core.Message18;
import app.core.Message18Encoder;
import app.core.Message113;
import app.core.Message113Encoder;
import app.core.Message114;
import app.core.Message114Encoder;
import app.core.MapHolder;
import app.core.MapHolderEncoder;
import app.core.Message115;
import app.core.Message115Encoder;
import app.core.Message116;
import app.core.Message116Encoder;
import app.core.Message13;
import app.core.Message13Encoder;
import app.core.Message7;
import app.core.Message7Encoder;
import app.core.Message117;
import app.core.Message117Encoder;
import app.core.Message118;
import app.core.Message118Encoder;
import app.core.MessageEight;
import app.core.MessageEightEncoder;
import app.core.Message119;
import app.core.Message119Encoder;
import app.core.Message120;
import app.core.Message120Encoder;
import app.core.Message121;
import app.core.Message121Encoder;
import app.core.SessionModel;
import app.core.SessionModelEncoder;
import app.core.KeyWrapper;
import app.core.KeyWrapperEncoder;
import app.core.Message122;
import app.core.Message122Encoder;
import app.core.ErrorModel;
import app.core.ErrorModelEncoder;
import app.core.Message123;
import app.core.Message123Encoder;
import app.core.Message124;
import app.core.Message124Encoder;
import app.core.Message125;
import app.core.Message125Encoder;
import app.core.Message126;
import app.core.Message126Encoder;
import app.core.Message127;
import app.core.Message127Encoder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.karumi.dexter.R;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;

import app.codec.BiometricUtils;

import app.core3.CaseMappingTables;
import app.core3.NamedMarker;

import proto.PrimarySentinel;
import proto.SecondarySentinel;

import app.model2.LabelResolver;
import app.model2.SetBackedCollection;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.transport.LruCache;

import app.booking.StopsAdapterDelegate;

import app.profile.ProfileUtils;

import app.threadcontext.ScopedContinuation;

import app.utils.Failure;
import app.utils.Messages;

import app.maintenance.UserProfile;

import app.address.AccountLoadTask;

import app.executor.ExecutorHolder2;

import pubsub.Subscribable;

import appupdate.BinderConverter;
import appupdate.UpdateServiceInterface;
import appupdate.UpdateServiceProxy;
import appupdate.UpdateServiceStub;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.android.datatransport.Transformer;

import flags.ConfigSupplier;
import flags.FlagSource;
import flags.FlagSources;

import flagstore.FlagStore;

import checks.NullChecks;

import logging.ErrorLogger;

import random.RandomSource;

import ranges.IntegerRange;

import functions.BinaryFunction;

import casts.FunctionCasts;

import coroutines.SuspendState;

import jobs.JobStates;

import savedstate.SavedStateOwner;

import text.TextChecks;

public class AppUtils implements Transformer, StopsAdapterDelegate.StopsListener, BinderConverter, ComponentFactory, ConfigSupplier {

    public static LruCache cache;

    /**
     * Returns the instance cached under a fixed options key. The class lock is held for the whole
     * call, so the cache is created only once, and the inner block on the same lock simply
     * re-enters it.
     */
    public static CameraInstance getCameraInstance() {
        synchronized (AppUtils.class) {
            byte b2 = (byte) (((byte) (0 | 1)) | 2);
            if (b2 != 3) {
                StringBuilder sb = new StringBuilder();
                if ((b2 & 1) == 0) {
                    sb.append(" enableFirelog");
                }
                if ((b2 & 2) == 0) {
                    sb.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
            }
            FirelogOptions options = new FirelogOptions("camera", true, 1);
            CameraInstance cameraInstance;
            synchronized (AppUtils.class) {
                // The cache is created lazily with room for two entries. The same options key is
                // used on every call, so every call reads the same slot.
                if (cache == null) {
                    cache = new LruCache(2);
                }
                cameraInstance = (CameraInstance) cache.get(options);
            }
            return cameraInstance;
        }
    }

    @Override
    public void onChargingStationClick(EMChargingStationUpdated chargingStation) {
        NullChecks.checkParameterNotNull(chargingStation, "chargingStation");
    }

    @Override
    public Object asInterface(IBinder iBinder) {
        UpdateServiceInterface service;
        int i10 = UpdateServiceStub.TOKEN;
        // A null binder gives null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // If the binder lives in this process, it already implements the interface and is used
        // directly. Otherwise calls go through a proxy that sends them across the binder.
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        if (iInterfaceQueryLocalInterface instanceof UpdateServiceInterface) {
            service = (UpdateServiceInterface) iInterfaceQueryLocalInterface;
        } else {
            service = new UpdateServiceProxy(iBinder);
        }
        return service;
    }

    @Override
    public Object create(ComponentContainer parsingContext) {
        return new ExecutorHolder2();
    }

    @Override
    public Object getConfig() {
        FlagSource flagSource = FlagSources.DEFAULT;
        return FlagStore.PROVIDER.get().getValue();
    }

    public void logDebug(String tag) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", tag, null);
        }
    }

    public void logError(String str, Throwable th2) {
        if (isLoggable(6)) {
            Log.e("FirebaseCrashlytics", str, th2);
        }
    }

    public void logVerbose(String str) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
    }

    public void logWarning(String str, Throwable th2) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", str, th2);
        }
    }

    public boolean isLoggable(int i10) {
        // Levels 4 and above are always logged. Lower levels (2 verbose, 3 debug) are logged only
        // when the platform log setting enables them for this tag.
        return 4 <= i10 || android.util.Log.isLoggable("FirebaseCrashlytics", i10);
    }

    @Override
    public Object apply(Object obj) {
        // Passes the payload through unchanged. Any object that is not a byte[] throws
        // ClassCastException.
        return (byte[]) obj;
    }
    public static final AppUtils sharedInstance = new AppUtils();

    /**
     * Registers one encoder per model class. A class missing from this list has no encoder here.
     */
    public void registerTypeAdapters(Subscribable gsonBuilder) {
        gsonBuilder.subscribe(Message41.class, Message41Encoder.INSTANCE);
        gsonBuilder.subscribe(ConfigSnapshot.class, ConfigSnapshotEncoder.INSTANCE);
        gsonBuilder.subscribe(Message42.class, Message42Encoder.INSTANCE);
        gsonBuilder.subscribe(Message43.class, Message43Encoder.INSTANCE);
        gsonBuilder.subscribe(Message44.class, Message44Encoder.INSTANCE);
        gsonBuilder.subscribe(Message8.class, Message8Encoder.INSTANCE);
        gsonBuilder.subscribe(Message45.class, Message45Encoder.INSTANCE);
        gsonBuilder.subscribe(Message46.class, Message46Encoder.INSTANCE);
        gsonBuilder.subscribe(Message47.class, Message47Encoder.INSTANCE);
        gsonBuilder.subscribe(EventSink.class, EventSinkEncoder.INSTANCE);
        gsonBuilder.subscribe(Message33.class, Message33Encoder.INSTANCE);
        gsonBuilder.subscribe(Message30.class, Message30Encoder.INSTANCE);
        gsonBuilder.subscribe(Message48.class, Message48Encoder.INSTANCE);
        gsonBuilder.subscribe(Message49.class, Message49Encoder.INSTANCE);
        gsonBuilder.subscribe(Message50.class, Message50Encoder.INSTANCE);
        gsonBuilder.subscribe(Message51.class, Message51Encoder.INSTANCE);
        gsonBuilder.subscribe(Message52.class, Message52Encoder.INSTANCE);
        gsonBuilder.subscribe(LevelProvider.class, LevelProviderEncoder.INSTANCE);
        gsonBuilder.subscribe(Message53.class, Message53Encoder.INSTANCE);
        gsonBuilder.subscribe(Message54.class, Message54Encoder.INSTANCE);
        gsonBuilder.subscribe(MultimapHolder.class, MultimapHolderEncoder.INSTANCE);
        gsonBuilder.subscribe(Message55.class, Message55Encoder.INSTANCE);
        gsonBuilder.subscribe(Message56.class, Message56Encoder.INSTANCE);
        gsonBuilder.subscribe(Message57.class, Message57Encoder.INSTANCE);
        gsonBuilder.subscribe(Message58.class, Message58Encoder.INSTANCE);
        gsonBuilder.subscribe(Message59.class, Message59Encoder.INSTANCE);
        gsonBuilder.subscribe(Message60.class, Message60Encoder.INSTANCE);
        gsonBuilder.subscribe(ContextModel.class, ContextModelEncoder.INSTANCE);
        gsonBuilder.subscribe(Message9.class, Message9Encoder.INSTANCE);
        gsonBuilder.subscribe(Message32.class, Message32Encoder.INSTANCE);
        gsonBuilder.subscribe(Message19.class, Message19Encoder.INSTANCE);
        gsonBuilder.subscribe(ProtoMessageFour.class, ProtoMessageFourEncoder.INSTANCE);
        gsonBuilder.subscribe(Message61.class, Message61Encoder.INSTANCE);
        gsonBuilder.subscribe(Message62.class, Message62Encoder.INSTANCE);
        gsonBuilder.subscribe(Message63.class, Message63Encoder.INSTANCE);
        gsonBuilder.subscribe(Labeler.class, LabelerEncoder.INSTANCE);
        gsonBuilder.subscribe(Message64.class, Message64Encoder.INSTANCE);
        gsonBuilder.subscribe(Message65.class, Message65Encoder.INSTANCE);
        gsonBuilder.subscribe(Message66.class, Message66Encoder.INSTANCE);
        gsonBuilder.subscribe(Message67.class, Message67Encoder.INSTANCE);
        gsonBuilder.subscribe(Message68.class, Message68Encoder.INSTANCE);
        gsonBuilder.subscribe(Message69.class, Message69Encoder.INSTANCE);
        gsonBuilder.subscribe(EncodedTypeFive.class, EncodedTypeFiveEncoder.INSTANCE);
        gsonBuilder.subscribe(ProfileManager.class, ProfileManagerEncoder.INSTANCE);
        gsonBuilder.subscribe(Message20.class, Message20Encoder.INSTANCE);
        gsonBuilder.subscribe(Message70.class, Message70Encoder.INSTANCE);
        gsonBuilder.subscribe(Message71.class, Message71Encoder.INSTANCE);
        gsonBuilder.subscribe(Message72.class, Message72Encoder.INSTANCE);
        gsonBuilder.subscribe(Message73.class, Message73Encoder.INSTANCE);
        gsonBuilder.subscribe(Message74.class, Message74Encoder.INSTANCE);
        gsonBuilder.subscribe(Message75.class, Message75Encoder.INSTANCE);
        gsonBuilder.subscribe(Message76.class, Message76Encoder.INSTANCE);
        gsonBuilder.subscribe(Message77.class, Message77Encoder.INSTANCE);
        gsonBuilder.subscribe(Message78.class, Message78Encoder.INSTANCE);
        gsonBuilder.subscribe(Message79.class, Message79Encoder.INSTANCE);
        gsonBuilder.subscribe(Message80.class, Message80Encoder.INSTANCE);
        gsonBuilder.subscribe(Message81.class, Message81Encoder.INSTANCE);
        gsonBuilder.subscribe(Message82.class, Message82Encoder.INSTANCE);
        gsonBuilder.subscribe(Message83.class, Message83Encoder.INSTANCE);
        gsonBuilder.subscribe(Message84.class, Message84Encoder.INSTANCE);
        gsonBuilder.subscribe(Message85.class, Message85Encoder.INSTANCE);
        gsonBuilder.subscribe(Message86.class, Message86Encoder.INSTANCE);
        gsonBuilder.subscribe(IdentityKey.class, IdentityKeyEncoder.INSTANCE);
        gsonBuilder.subscribe(Message87.class, Message87Encoder.INSTANCE);
        gsonBuilder.subscribe(Message88.class, Message88Encoder.INSTANCE);
        gsonBuilder.subscribe(ValueHolder.class, ValueHolderEncoder.INSTANCE);
        gsonBuilder.subscribe(Message89.class, Message89Encoder.INSTANCE);
        gsonBuilder.subscribe(Message90.class, Message90Encoder.INSTANCE);
        gsonBuilder.subscribe(Message91.class, Message91Encoder.INSTANCE);
        gsonBuilder.subscribe(Message92.class, Message92Encoder.INSTANCE);
        gsonBuilder.subscribe(Message93.class, Message93Encoder.INSTANCE);
        gsonBuilder.subscribe(Message94.class, Message94Encoder.INSTANCE);
        gsonBuilder.subscribe(Message95.class, Message95Encoder.INSTANCE);
        gsonBuilder.subscribe(Message11.class, Message11Encoder.INSTANCE);
        gsonBuilder.subscribe(Message96.class, Message96Encoder.INSTANCE);
        gsonBuilder.subscribe(Message97.class, Message97Encoder.INSTANCE);
        gsonBuilder.subscribe(Message12.class, Message12Encoder.INSTANCE);
        gsonBuilder.subscribe(Message21.class, Message21Encoder.INSTANCE);
        gsonBuilder.subscribe(Message98.class, Message98Encoder.INSTANCE);
        gsonBuilder.subscribe(Message99.class, Message99Encoder.INSTANCE);
        gsonBuilder.subscribe(GroupRecord.class, GroupRecordEncoder.INSTANCE);
        gsonBuilder.subscribe(Message100.class, Message100Encoder.INSTANCE);
        gsonBuilder.subscribe(Message101.class, Message101Encoder.INSTANCE);
        gsonBuilder.subscribe(Message102.class, Message102Encoder.INSTANCE);
        gsonBuilder.subscribe(WrappedList.class, WrappedListEncoder.INSTANCE);
        gsonBuilder.subscribe(Message103.class, Message103Encoder.INSTANCE);
        gsonBuilder.subscribe(Message104.class, Message104Encoder.INSTANCE);
        gsonBuilder.subscribe(ModCountHolder.class, ModCountHolderEncoder.INSTANCE);
        gsonBuilder.subscribe(CollectionOwner.class, CollectionOwnerEncoder.INSTANCE);
        gsonBuilder.subscribe(Message105.class, Message105Encoder.INSTANCE);
        gsonBuilder.subscribe(Message106.class, Message106Encoder.INSTANCE);
        gsonBuilder.subscribe(Message40.class, Message40Encoder.INSTANCE);
        gsonBuilder.subscribe(DetectionModel.class, DetectionModelEncoder.INSTANCE);
        gsonBuilder.subscribe(Message107.class, Message107Encoder.INSTANCE);
        gsonBuilder.subscribe(Message108.class, Message108Encoder.INSTANCE);
        gsonBuilder.subscribe(Message109.class, Message109Encoder.INSTANCE);
        gsonBuilder.subscribe(Message110.class, Message110Encoder.INSTANCE);
        gsonBuilder.subscribe(Message111.class, Message111Encoder.INSTANCE);
        gsonBuilder.subscribe(Message112.class, Message112Encoder.INSTANCE);
        gsonBuilder.subscribe(Message31.class, Message31Encoder.INSTANCE);
        gsonBuilder.subscribe(Message18.class, Message18Encoder.INSTANCE);
        gsonBuilder.subscribe(Message113.class, Message113Encoder.INSTANCE);
        gsonBuilder.subscribe(Message114.class, Message114Encoder.INSTANCE);
        gsonBuilder.subscribe(MapHolder.class, MapHolderEncoder.INSTANCE);
        gsonBuilder.subscribe(Message115.class, Message115Encoder.INSTANCE);
        gsonBuilder.subscribe(Message116.class, Message116Encoder.INSTANCE);
        gsonBuilder.subscribe(Message13.class, Message13Encoder.INSTANCE);
        gsonBuilder.subscribe(Message7.class, Message7Encoder.INSTANCE);
        gsonBuilder.subscribe(Message117.class, Message117Encoder.INSTANCE);
        gsonBuilder.subscribe(Message118.class, Message118Encoder.INSTANCE);
        gsonBuilder.subscribe(MessageEight.class, MessageEightEncoder.INSTANCE);
        gsonBuilder.subscribe(Message119.class, Message119Encoder.INSTANCE);
        gsonBuilder.subscribe(Message120.class, Message120Encoder.INSTANCE);
        gsonBuilder.subscribe(Message121.class, Message121Encoder.INSTANCE);
        gsonBuilder.subscribe(SessionModel.class, SessionModelEncoder.INSTANCE);
        gsonBuilder.subscribe(KeyWrapper.class, KeyWrapperEncoder.INSTANCE);
        gsonBuilder.subscribe(Message122.class, Message122Encoder.INSTANCE);
        gsonBuilder.subscribe(ErrorModel.class, ErrorModelEncoder.INSTANCE);
        gsonBuilder.subscribe(Message123.class, Message123Encoder.INSTANCE);
        gsonBuilder.subscribe(Message124.class, Message124Encoder.INSTANCE);
        gsonBuilder.subscribe(Message125.class, Message125Encoder.INSTANCE);
        gsonBuilder.subscribe(Message126.class, Message126Encoder.INSTANCE);
        gsonBuilder.subscribe(Message127.class, Message127Encoder.INSTANCE);
    }

    public static final AppUtils defaultInstance = new AppUtils();

    public static final AppUtils primaryInstance = new AppUtils();

    /**
     * Removes from the set every element of the collection and returns true if the set changed. It
     * walks whichever side is cheaper: the collection when it is not a Set or is no larger than
     * the set, otherwise the set itself, asking the collection about each element. A null
     * collection throws before any work is done.
     */
    public static boolean removeAllFrom(Set<?> set, Collection<?> collection) {
        boolean zRemove;
        Collection<?> collectionAsSet;
        Objects.requireNonNull(collection);
        if (collection instanceof SetBackedCollection) {
            // A set-backed wrapper is unwrapped to its set, so the size comparison and the
            // contains lookups run against the set.
            collectionAsSet = ((SetBackedCollection) collection).asSet();
        } else {
            collectionAsSet = collection;
        }
        if (!(collectionAsSet instanceof Set) || collectionAsSet.size() <= set.size()) {
            Iterator<?> it = collectionAsSet.iterator();
            zRemove = false;
            while (it.hasNext()) {
                zRemove |= set.remove(it.next());
            }
        } else {
            Iterator<?> it2 = set.iterator();
            zRemove = false;
            while (it2.hasNext()) {
                if (collectionAsSet.contains(it2.next())) {
                    it2.remove();
                    zRemove = true;
                }
            }
        }
        return zRemove;
    }

    public static final int[] EMPTY_INT_ARRAY = new int[0];

    /**
     * Sum of element hashes, as the Set hashCode contract requires. A null element counts as 0,
     * and overflow wraps silently, so the order of elements does not matter.
     */
    public static int hashCodeSum(Set<?> set) {
        int iHashCode = 0;
        for (Object obj : set) {
            iHashCode += obj != null ? obj.hashCode() : 0;
        }
        return iHashCode;
    }

    /**
     * Accepts a half-open range only when 0 <= start <= end <= size. For example, (2, 5, 5)
     * passes, (3, 2, 5) throws "end index (2) must not be less than start index (3)", and (0, 6,
     * 5) reports the end index as too large.
     */
    public static void checkFromToIndex(int i10, int i11, int i12) {
        String strMessage;
        String str;
        if (i10 >= 0 && i11 >= i10 && i11 <= i12) {
            return;
        }
        // The start index is checked first, so when both ends are bad, only the start is reported.
        if (i10 >= 0 && i10 <= i12) {
            if (!(i11 >= 0 && i11 <= i12)) {
                str = "end index";
                strMessage = outOfBoundsMessage(i11, i12, str);
            } else {
                strMessage = Messages.formatMessage("end index (%s) must not be less than start index (%s)", Integer.valueOf(i11), Integer.valueOf(i10));
            }
        } else {
            str = i10 >= 0 ? "start index" : "start index";
            strMessage = outOfBoundsMessage(i10, i12, str);
        }
        throw new IndexOutOfBoundsException(strMessage);
    }

    /**
     * Appends one code point in regex-literal form. A printable character is appended as is, with
     * a backslash added if it is a regex metacharacter. Anything else becomes an escape sequence.
     */
    public static void appendEscapedCodePoint(StringBuilder sb2, int i10) {
        boolean zMatchesRangeStep;
        if (i10 <= 255) {
            // Up to 255, printable means 32..126, or 161 and above except 173.
            if ((i10 < 32 || i10 >= 127) && (i10 < 161 || i10 == 173)) {
                zMatchesRangeStep = false;
            } else {
                zMatchesRangeStep = true;
            }
        } else {
            // Above 255, a code point is printable unless it falls into one of the five range
            // tables.
            zMatchesRangeStep = (BiometricUtils.matchesRangeStep(CaseMappingTables.PRINTABLE_FIRST, i10) || BiometricUtils.matchesRangeStep(CaseMappingTables.PRINTABLE_SECOND, i10) || BiometricUtils.matchesRangeStep(CaseMappingTables.PRINTABLE_THIRD, i10) || BiometricUtils.matchesRangeStep(CaseMappingTables.PRINTABLE_FOURTH, i10) || BiometricUtils.matchesRangeStep(CaseMappingTables.PRINTABLE_FIFTH, i10)) ? false : true;
        }
        if (zMatchesRangeStep) {
            if ("\\.+*?()|[]{}^$".indexOf((char) i10) >= 0) {
                sb2.append('\\');
            }
            sb2.appendCodePoint(i10);
            return;
        }
        if (i10 != 12) {
            if (i10 != 13) {
                if (i10 != 34) {
                    if (i10 != 92) {
                        switch (i10) {
                            case 8:
                                sb2.append("\\b");
                                return;
                            case 9:
                                sb2.append("\\t");
                                return;
                            case 10:
                                sb2.append("\\n");
                                return;
                            // Other non-printable values become hex escapes. For example, 7
                            // becomes \x07, padded to two digits, and values of 256 or more use
                            // the braced form \x{...}.
                            default:
                                String hexString = Integer.toHexString(i10);
                                if (i10 < 256) {
                                    sb2.append("\\x");
                                    if (hexString.length() == 1) {
                                        sb2.append('0');
                                    }
                                    sb2.append(hexString);
                                    return;
                                }
                                sb2.append("\\x{");
                                sb2.append(hexString);
                                sb2.append('}');
                                return;
                        }
                    }
                    sb2.append("\\\\");
                    return;
                }
                sb2.append("\\\"");
                return;
            }
            sb2.append("\\r");
            return;
        }
        sb2.append("\\f");
    }

    /**
     * Builds the message for an index outside [0, size]. A negative size is treated as a caller
     * error and throws IllegalArgumentException instead.
     */
    public static String outOfBoundsMessage(int i10, int i11, String str) {
        if (i10 < 0) {
            return Messages.formatMessage("%s (%s) must not be negative", str, Integer.valueOf(i10));
        }
        if (i11 >= 0) {
            return Messages.formatMessage("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i10), Integer.valueOf(i11));
        }
        throw new IllegalArgumentException(android.support.v4.media.g_2.p("negative size: ", i11));
    }

    public static final AppUtils secondaryInstance = new AppUtils();

    /**
     * Shifts the array left by two slots for each 90 degrees, so with x,y pairs each point moves
     * to the previous corner position. For example, with 8 values and 90 degrees, value 2 moves to
     * 0 and value 0 moves to 6. Degrees are divided by 90 with truncation, so 45 gives no shift.
     */
    public static float[] rotatePoints(float[] array, int i10) {
        float[] fArr = new float[array.length];
        int iLength = array.length;
        for (int i12 = 0; i12 < iLength; i12++) {
            int length = (i12 + ((i10 / 90) * (-2))) % array.length;
            // The Java remainder can be negative, so the length is added to bring the index into
            // range.
            if (length < 0) {
                length += array.length;
            }
            fArr[length] = array[i12];
        }
        return fArr;
    }

    /**
     * Blocks the caller until the task finishes on a new single-thread executor. Returns null when
     * the wait is interrupted or the task throws.
     */
    public static final UserProfile loadAccount(String accountNumber) {
        NullChecks.checkParameterNotNull(accountNumber, "accountNumber");
        AccountLoadTask worker = new AccountLoadTask(accountNumber, 1);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future future = executor.submit(worker);
        // Shutting down right after submitting lets the worker thread end once the single task is
        // done. The task that is already queued still runs.
        executor.shutdown();
        try {
            return (UserProfile) future.get();
        } catch (InterruptedException e10) {
            ErrorLogger.log(e10);
            return null;
        } catch (ExecutionException e11) {
            ErrorLogger.log(e11);
            return null;
        }
    }

    /**
     * Only 0, 90, 180 and 270 are accepted. 90 and 270 give true, 0 and 180 give false, and any
     * other value throws.
     */
    public static boolean isSidewaysRotation(int i10) {
        if (!(i10 == 90 || i10 == 270)) {
            if (!(i10 == 0 || i10 == 180)) {
                throw new IllegalArgumentException(android.support.v4.media.g_2.p("Invalid rotation degrees: ", i10));
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Returns a value from the inclusive range. An empty range throws.
     */
    public static final int nextRandomInRange(IntegerRange range) {
        RandomSource.SharedRandom random = RandomSource.SHARED;
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        // The upper bound is exclusive, so last + 1 is passed. That would overflow at
        // Integer.MAX_VALUE, so the next branch handles it.
        if (range.last < Integer.MAX_VALUE) {
            return random.nextInt(range.first, range.last + 1);
        }
        int i10 = range.first;
        // When last is MAX_VALUE, the range is shifted down by one and then back up. When first is
        // also MIN_VALUE, every int is allowed, so an unbounded nextInt is used.
        return i10 > Integer.MIN_VALUE ? random.nextInt(i10 - 1, range.last) + 1 : random.nextInt();
    }

    public static final AppUtils fallbackInstance = new AppUtils();

    public static final AppUtils mainInstance = new AppUtils();

    public static final PrimarySentinel firstSentinel = new PrimarySentinel();

    public static final SecondarySentinel secondSentinel = new SecondarySentinel();

    public static final int[] coordinatorAttrs = {R.attr.keylines, R.attr.statusBarBackground};

    public static final int[] layoutParamsAttrs = {android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};

    public static final NamedMarker noDecisionState = new NamedMarker("NO_DECISION");

    public static Dialog progressDialog = null;

    /**
     * Only one loading dialog is kept, in progressDialog. A showing one is dismissed before the
     * new one replaces it.
     */
    public static void showLoadingDialog(Context context) {
        String strGetControlLabel;
        NullChecks.checkParameterNotNull(context, "context");
        String string = context.getResources().getString(com.pelnelio.tatapower.R.string.ML_Common_Lbl_Loading);
        NullChecks.checkExpressionNotNull(string, "context.resources.getStr…ng.ML_Common_Lbl_Loading)");
        // Uses the resolved label when it has a value, otherwise the literal "Loading".
        if (TextChecks.hasValue(LabelResolver.getControlLabel(string))) {
            String string2 = context.getResources().getString(com.pelnelio.tatapower.R.string.ML_Common_Lbl_Loading);
            NullChecks.checkExpressionNotNull(string2, "context.resources.getStr…ng.ML_Common_Lbl_Loading)");
            strGetControlLabel = LabelResolver.getControlLabel(string2);
        } else {
            strGetControlLabel = "Loading";
        }
        try {
            // A finishing or destroyed activity cannot show a dialog, so nothing is done.
            if ((context instanceof Activity) && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                return;
            }
            Dialog dialog = progressDialog;
            if (dialog != null) {
                if (dialog.isShowing()) {
                    Dialog dialog2 = progressDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    progressDialog = null;
                }
            }
            Dialog dialog3 = new Dialog(context, com.pelnelio.tatapower.R.style.progress_dialog);
            dialog3.setContentView(com.pelnelio.tatapower.R.layout.custom_progress_dialog);
            TextView textView = (TextView) dialog3.findViewById(com.pelnelio.tatapower.R.id.id_tv_loadingmsg);
            if (textView != null) {
                textView.setText(strGetControlLabel);
            }
            // The dialog cannot be dismissed by the user. It stays up until code dismisses it.
            dialog3.setCancelable(false);
            Window window = dialog3.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            progressDialog = dialog3;
            dialog3.show();
            GlobalAccess.Companion companion = GlobalAccess.Companion;
            NullChecks.checkNotNull(GlobalAccess.appInstance);
        } catch (Exception e10) {
            e10.printStackTrace();
            GlobalAccess.Companion companion = GlobalAccess.Companion;
            NullChecks.checkNotNull(GlobalAccess.appInstance);
        }
    }

    /**
     * Corners of a rectangle at the origin as x,y pairs in the order top-left, top-right,
     * bottom-right, bottom-left. This is the same order as rectToPoints, and rotatePoints shifts
     * points along it.
     */
    public static float[] sizeToCorners(Size size) {
        float f10 = 0;
        float f11 = size.getWidth();
        float f12 = size.getHeight();
        return new float[]{f10, f10, f11, f10, f11, f12, f10, f12};
    }

    /**
     * Entry i here lines up with entry i of firebaseReservedParamNames. That is why the last two
     * short names repeat "_sno" and "_sid".
     */
    public static final String[] firebaseReservedEventNames = {"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};

    /**
     * Runs the block with the continuation. A thrown error becomes a Failure value instead of
     * escaping directly.
     */
    public static final Object invokeSuspend(ScopedContinuation continuation, Object obj, BinaryFunction block) {
        Object objA;
        try {
            FunctionCasts.prepareCall(block);
            objA = block.invoke(obj, continuation);
        } catch (Throwable th2) {
            objA = new Failure(th2);
        }
        Object objA2 = SuspendState.COROUTINE_SUSPENDED;
        // The block suspended, so the suspension marker is passed up unchanged.
        if (objA == objA2) {
            return objA2;
        }
        // A completed result is handed to the continuation. A pending state means the caller must
        // also suspend. A Failure is rethrown, and any other value is unboxed and returned.
        Object objM = continuation.completeWith(objA);
        if (objM != JobStates.PENDING) {
            if (!(objM instanceof Failure)) {
                return JobStates.unbox(objM);
            }
            throw rethrow(((Failure) objM).exception);
        }
        return objA2;
    }

    public static final String[] firebaseReservedParamNames = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};

    /**
     * Accepts 0 <= index < size and returns the index. A negative size throws
     * IllegalArgumentException rather than IndexOutOfBoundsException.
     */
    public static int checkIndex(int i10, int i11) {
        String string;
        if (i10 >= 0 && i10 < i11) {
            return i10;
        }
        if (i10 < 0) {
            string = Messages.formatMessage("%s (%s) must not be negative", "index", Integer.valueOf(i10));
        } else if (i11 >= 0) {
            string = Messages.formatMessage("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i10), Integer.valueOf(i11));
        } else {
            throw new IllegalArgumentException(android.support.v4.media.g_2.p("negative size: ", i11));
        }
        throw new IndexOutOfBoundsException(string);
    }

    /**
     * Only the first i10 slots are checked. The array is returned as is, so later elements may
     * still be null.
     */
    public static Object[] checkElementsNotNull(Object[] objArr, int i10) {
        for (int i11 = 0; i11 < i10; i11++) {
            if (objArr[i11] == null) {
                throw new NullPointerException(ProfileUtils.concatIntStringInt(20, "at index ", i11));
            }
        }
        return objArr;
    }

    /**
     * ASCII word character: A-Z, a-z, 0-9 or underscore.
     */
    public static boolean isWordChar(int i10) {
        return (i10 >= 65 && i10 <= 90) || (i10 >= 97 && i10 <= 122) || ((i10 >= 48 && i10 <= 57) || i10 == 95);
    }

    public static boolean isAlphanumeric(int i10) {
        return (i10 >= 48 && i10 <= 57) || (i10 >= 65 && i10 <= 90) || (i10 >= 97 && i10 <= 122);
    }

    public static final String randomRangeEmptyMessage(Object obj, Object obj2) {
        NullChecks.checkParameterNotNull(obj, "from");
        NullChecks.checkParameterNotNull(obj2, "until");
        return "Random range is empty: [" + obj + ", " + obj2 + ").";
    }

    /**
     * The lower bound is tested first, so if min > max the result is min.
     */
    public static float clampFloat(float f10, float f11, float f12) {
        if (f10 < f11) {
            return f11;
        }
        return f10 > f12 ? f12 : f10;
    }

    public static int clampInt(int i10, int i11, int i12) {
        if (i10 < i11) {
            return i11;
        }
        return i10 > i12 ? i12 : i10;
    }

    /**
     * Index of the highest set bit. For example, 8 and 10 both give 3, 1 gives 0, and 0 gives -1.
     */
    public static final int floorLog2(int i10) {
        return 31 - Integer.numberOfLeadingZeros(i10);
    }

    public static float[] rectToPoints(RectF rectF) {
        float[] fArr = new float[8];
        float f10 = rectF.left;
        fArr[0] = f10;
        float f11 = rectF.top;
        fArr[1] = f11;
        float f12 = rectF.right;
        fArr[2] = f12;
        fArr[3] = f11;
        fArr[4] = f12;
        float f13 = rectF.bottom;
        fArr[5] = f13;
        fArr[6] = f10;
        fArr[7] = f13;
        return fArr;
    }

    public static final void setViewTreeSavedStateRegistryOwner(View view, SavedStateOwner owner) {
        NullChecks.checkParameterNotNull(view, "<this>");
        view.setTag(com.pelnelio.tatapower.R.id.view_tree_saved_state_registry_owner, owner);
    }

    /**
     * Maps 0..4 to 1..5. Any other value maps to 0.
     */
    public static int mapPermissionLevel(int i10) {
        if (i10 == 0) {
            return 1;
        }
        if (i10 == 1) {
            return 2;
        }
        if (i10 != 2) {
            return i10 != 3 ? i10 != 4 ? 0 : 5 : 4;
        }
        return 3;
    }

    /**
     * Builds flags from the characters before (i10) and after (i11) a position. A negative
     * previous character sets 5 and a newline before it sets 1. A negative next character sets 10
     * and a newline after it sets 2. Then 16 is added when exactly one side is a word character,
     * otherwise 32. For example, ('a', ' ') gives 16.
     */
    public static int computeChangeFlags(int i10, int i11) {
        int i12;
        int i13;
        if (i10 < 0) {
            i12 = 5;
        } else {
            i12 = 0;
        }
        if (i10 == 10) {
            i12 |= 1;
        }
        if (i11 < 0) {
            i12 |= 10;
        }
        if (i11 == 10) {
            i12 |= 2;
        }
        if (isWordChar(i10) != isWordChar(i11)) {
            i13 = 16;
        } else {
            i13 = 32;
        }
        return i12 | i13;
    }

    /**
     * Null-safe equality in which two nulls are equal.
     */
    public static boolean areEqual(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj != null && obj.equals(obj2);
    }

    // Value of an ASCII hex digit, or -1 when the code point is not one.
    public static int hexDigitValue(int i10) {
        if (i10 >= 48 && i10 <= 57) {
            return i10 - 48;
        }
        if (i10 >= 97 && i10 <= 102) {
            return i10 - 87;
        }
        if (i10 >= 65 && i10 <= 70) {
            return i10 - 55;
        }
        return -1;
    }

    /**
     * Only 0, 1 and 2 have names. Any other value throws.
     */
    public static String granularityName(int i10) {
        if (i10 == 0) {
            return "GRANULARITY_PERMISSION_LEVEL";
        }
        if (i10 == 1) {
            return "GRANULARITY_COARSE";
        }
        if (i10 == 2) {
            return "GRANULARITY_FINE";
        }
        throw new IllegalArgumentException();
    }

    /**
     * Reverses the zigzag mapping of signed values to unsigned ones. For example, 3 gives -2, 4
     * gives 2 and 1 gives -1. The unsigned shift keeps the top bit from spreading.
     */
    public static int decodeZigZag32(int i10) {
        return -(i10 & 1) ^ i10 >>> 1;
    }

    public static long decodeZigZag64(long j10) {
        return -(j10 & 1L) ^ j10 >>> 1;
    }

    /**
     * Steps 0..13 up by one. 14 and anything outside that range go back to 0.
     */
    public static int nextLevel(int i10) {
        switch (i10) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            default:
                return 0;
        }
    }

    /**
     * Same rule as areEqual: reference match first, then equals, with two nulls counted as equal.
     */
    public static boolean equalsNullable(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj != null && obj.equals(obj2);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
