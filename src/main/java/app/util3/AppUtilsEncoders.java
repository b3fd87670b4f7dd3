/*
 * Gathers unrelated helpers behind one class that acts as a binder converter, a component factory
 * and a config supplier. A camera instance is looked up in a small static cache under the lock of
 * AppUtils.class, and that cache is the only state these methods keep between calls. Binders
 * become update-service interfaces, either the local object or a proxy. Components and config come
 * from fresh or provider-held objects, and a registration method hands each listed model class
 * with its encoder to a subscriber. The static helpers escape a code point for a regex, draw a
 * random int from an inclusive range, run a suspending block, and tag a view with its saved-state
 * owner.
 */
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
import android.os.IBinder;
import android.os.IInterface;
import android.view.View;
import app.codec.BiometricUtils;
import app.core3.CaseMappingTables;
import app.core3.NamedMarker;
import proto.PrimarySentinel;
import proto.SecondarySentinel;
import app.transport.LruCache;
import app.threadcontext.ScopedContinuation;
import app.utils.Failure;
import app.executor.ExecutorHolder2;
import pubsub.Subscribable;
import appupdate.BinderConverter;
import appupdate.UpdateServiceInterface;
import appupdate.UpdateServiceProxy;
import appupdate.UpdateServiceStub;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import flags.ConfigSupplier;
import flags.FlagSource;
import flags.FlagSources;
import flagstore.FlagStore;
import random.RandomSource;
import ranges.IntegerRange;
import functions.BinaryFunction;
import casts.FunctionCasts;
import coroutines.SuspendState;
import jobs.JobStates;
import savedstate.SavedStateOwner;

/**
 * Members that R8 merged into AppUtils from libraries (the ML Kit logging encoders' registration,
 * Play Core's update-service binder, Firebase components and flags, coroutine helpers). Nothing in
 * the app calls them and the classes they name exist nowhere in the tree, so this file is left out
 * of the build; AppUtils keeps the app's own members.
 */
public class AppUtilsEncoders implements BinderConverter, ComponentFactory, ConfigSupplier {
    /**
     * Shared by every call to getCameraInstance, and read and written only inside blocks locked on
     * AppUtils.class, not on this class. New code that touches the field must take that same lock,
     * or two threads could each create a cache. It stays null until the first call creates it.
     */
    public static LruCache cache;

    /**
     * Returns the instance cached under a fixed options key. The class lock is held for the whole
     * call, so the cache is created only once, and the inner block on the same lock simply
     * re-enters it.
     */
    public static CameraInstance getCameraInstance() {
        synchronized (AppUtils.class) {
            // Each bit records a required property that was supplied: bit 1 for enableFirelog and
            // bit 2 for firelogEventType. A cleared bit adds that property's name to the exception
            // message, so a value of 1 would throw with " firelogEventType" appended. Here both
            // bits are set, 0 | 1 | 2 = 3, and the builder below goes ahead.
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
            // A fresh options object is built on each call and serves only as the lookup key. This
            // method does not store it anywhere.
            FirelogOptions options = new FirelogOptions("camera", true, 1);
            CameraInstance cameraInstance;
            synchronized (AppUtils.class) {
                // The cache is created lazily with room for two entries. The same options key is
                // used on every call, so every call reads the same slot.
                if (cache == null) {
                    cache = new LruCache(2);
                }
                // The cast takes whatever the cache holds for this key to be a CameraInstance. Any
                // other type would throw ClassCastException here, inside the lock. The result is
                // returned after the inner block exits, while the outer lock is still held.
                cameraInstance = (CameraInstance) cache.get(options);
            }
            return cameraInstance;
        }
    }

    /**
     * Implements the converter by turning a binder into the update-service interface. The result
     * is returned as Object, so callers cast it to UpdateServiceInterface themselves.
     */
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
            // The proxy wraps the binder itself, so each call on it goes across the binder. A new
            // proxy is made on every call of this method.
            service = new UpdateServiceProxy(iBinder);
        }
        return service;
    }

    /**
     * Makes a new ExecutorHolder2 on every call and never reads the container. No dependencies are
     * resolved here, and repeated calls give separate objects.
     */
    @Override
    public Object create(ComponentContainer parsingContext) {
        return new ExecutorHolder2();
    }

    /**
     * Nothing is cached here, so the result is whatever the provider's store holds at the moment
     * of the call.
     */
    @Override
    public Object getConfig() {
        FlagSource flagSource = FlagSources.DEFAULT;
        return FlagStore.PROVIDER.get().getValue();
    }

    /**
     * Registers one encoder per model class. A class missing from this list has no encoder here.
     */
    public void registerTypeAdapters(Subscribable gsonBuilder) {
        // Each line pairs a model class with the single shared INSTANCE of its encoder, so every
        // subscriber registered through this method gets the same encoder objects. To add a model
        // class, import the class and its encoder and add one more line here. Nothing in this
        // method checks that an encoder fits its class, so the pair on each line must match.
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

    /**
     * Appends one code point in regex-literal form. A printable character is appended as is, with
     * a backslash added if it is a regex metacharacter. Anything else becomes an escape sequence.
     */
    public static void appendEscapedCodePoint(StringBuilder sb2, int i10) {
        // True when the code point can be written as itself. False sends it to the escape
        // sequences further down.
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
            // The value, cast to char, is looked up in this string of 14 regex metacharacters. For
            // example 46 ('.') becomes \. and 36 ('$') becomes \$, while 65 ('A') is written
            // alone.
            if ("\\.+*?()|[]{}^$".indexOf((char) i10) >= 0) {
                sb2.append('\\');
            }
            // appendCodePoint writes a code point above 0xFFFF as a surrogate pair, so this call
            // can add two chars to the builder.
            sb2.appendCodePoint(i10);
            return;
        }
        // Non-printable values are matched from the most specific form down. Here 12 and 13 give
        // \f and \r, while 8, 9 and 10 give \b, \t and \n in the switch. Values with no short form
        // fall to the hex forms.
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
                                // Integer.toHexString writes lowercase digits with no leading
                                // zeros. So 127 gives "7f" and is written \x7f, while 5 gives "5"
                                // and gets the padding zero, becoming \x05.
                                String hexString = Integer.toHexString(i10);
                                if (i10 < 256) {
                                    sb2.append("\\x");
                                    if (hexString.length() == 1) {
                                        sb2.append('0');
                                    }
                                    sb2.append(hexString);
                                    return;
                                }
                                // Values of 256 or more use braces because their hex can run past
                                // two digits. A non-printable 8232 would give "2028" and be
                                // written \x{2028}.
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
     * Returns a value from the inclusive range. An empty range throws.
     */
    public static final int nextRandomInRange(IntegerRange range) {
        // Every call draws from the one shared random source, so a result depends on what other
        // users of that source have drawn before.
        RandomSource.SharedRandom random = RandomSource.SHARED;
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        // The upper bound is exclusive, so last + 1 is passed. That would overflow at
        // Integer.MAX_VALUE, so the next branch handles it.
        if (range.last < Integer.MAX_VALUE) {
            // Example: the range 1..6 calls nextInt(1, 7), which yields 1 through 6.
            return random.nextInt(range.first, range.last + 1);
        }
        // Example for the shifted case: 5..Integer.MAX_VALUE calls nextInt(4, Integer.MAX_VALUE),
        // giving 4 through MAX_VALUE - 1. Adding 1 maps that back to 5 through MAX_VALUE without
        // overflow. The range MIN_VALUE..MAX_VALUE cannot shift down, since MIN_VALUE - 1 would
        // wrap around.
        int i10 = range.first;
        // When last is MAX_VALUE, the range is shifted down by one and then back up. When first is
        // also MIN_VALUE, every int is allowed, so an unbounded nextInt is used.
        return i10 > Integer.MIN_VALUE ? random.nextInt(i10 - 1, range.last) + 1 : random.nextInt();
    }

    /**
     * One shared instance, created when the class loads, so other code can compare a value against
     * it by identity.
     */
    public static final PrimarySentinel firstSentinel = new PrimarySentinel();

    /**
     * A second distinct instance of its own type, so it never equals the first sentinel by
     * identity.
     */
    public static final SecondarySentinel secondSentinel = new SecondarySentinel();

    /**
     * A single marker instance, created once at class load, that stands apart from every other
     * value by identity.
     */
    public static final NamedMarker noDecisionState = new NamedMarker("NO_DECISION");

    /**
     * Runs the block with the continuation. A thrown error becomes a Failure value instead of
     * escaping directly.
     */
    public static final Object invokeSuspend(ScopedContinuation continuation, Object obj, BinaryFunction block) {
        Object objA;
        try {
            FunctionCasts.prepareCall(block);
            // The block is called with obj first and the continuation second.
            objA = block.invoke(obj, continuation);
        } catch (Throwable th2) {
            // Catching Throwable, not just Exception, means errors such as OutOfMemoryError also
            // become a Failure. They are then passed to completeWith below rather than thrown from
            // here.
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
        // PENDING is compared by identity, so only the exact object that JobStates holds counts as
        // pending.
        if (objM != JobStates.PENDING) {
            if (!(objM instanceof Failure)) {
                return JobStates.unbox(objM);
            }
            // The Failure's stored exception is passed to rethrow and the result is thrown. The
            // throw statement also marks this branch as ending the method.
            throw rethrow(((Failure) objM).exception);
        }
        return objA2;
    }

    /**
     * Stores the owner as a tag on the view under the view_tree_saved_state_registry_owner id,
     * replacing any owner stored there before. Passing null leaves that tag null. Keyed tags are
     * kept apart from the view's plain tag, so setTag(Object) values are not touched.
     */
    public static final void setViewTreeSavedStateRegistryOwner(View view, SavedStateOwner owner) {
        NullChecks.checkParameterNotNull(view, "<this>");
        view.setTag(com.pelnelio.tatapower.R.id.view_tree_saved_state_registry_owner, owner);
    }
}
