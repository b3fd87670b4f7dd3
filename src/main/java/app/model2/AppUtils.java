/*
 * Collects static helpers that look up display text in three AppConfig2 text maps, keep
 * per-permission first-ask flags in the "ImagePicker" SharedPreferences file, write and read
 * nullable Dates in a Parcel, smear hash codes and build messages from "%s" templates, plus an
 * instance side that implements several callback interfaces with small fixed behaviors. The three
 * text getters share one pattern: when their map is empty they run a loader task on a new
 * single-thread executor and block until it ends, then look the key up and fall back to the key
 * itself when no usable text is found. Many public getters are thin aliases over getThemeText and
 * getAccountText, so a change to those two reaches all of them.
 */
package app.model2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import app.address.AccountLoadTask;
import app.address.ThemeConfigTask;
import app.common.InitState;
import app.config2.AppConfig2;
import app.config2.PreferenceStore;
import app.crash.EventSink;
import app.flags.FlagSet;
import app.flags.FlagSource;
import app.flags.ValueSupplier;
import app.labels.DefaultLabelTask;
import logging.ErrorLogger;
import app.net.NetCall;
import app.net.NetResponse;
import app.net.ResponseHandler;
import app.settings.SettingsSource;
import app.metrics.codec.UiHelpers;
import app.wiring.ComponentSource;
import app.wiring.ComponentWrapper;

import com.google.android.datatransport.Transformer;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.pelnelio.scm.application.GlobalAccess;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AppUtils implements EventSink, ResponseHandler, ComponentFactory, ValueSupplier, Transformer {
    public static final com.google.android.gms.internal.mlkit_vision_mediapipe.z6_2 MEDIAPIPE_PRIMARY = new com.google.android.gms.internal.mlkit_vision_mediapipe.z6_2();
    public static final com.google.android.gms.internal.mlkit_vision_mediapipe.b7_2 MEDIAPIPE_SECONDARY = new com.google.android.gms.internal.mlkit_vision_mediapipe.b7_2();
    public static final AppUtils INSTANCE = new AppUtils();
    public static final AppUtils SECOND_INSTANCE = new AppUtils();
    public static final AppUtils THIRD_INSTANCE = new AppUtils();

    /**
     * Stores false under the permission name, so every later isFirstTimeAskingPermission call for
     * that name returns false; apply() writes the change asynchronously.
     */
    public static final void markPermissionAsked(Context context, String permission) {
        context.getSharedPreferences("ImagePicker", Context.MODE_PRIVATE).edit().putBoolean(permission, false).apply();
    }

    /**
     * Resolves controlID against AppConfig2.accountTexts, using the language code saved in
     * PreferenceStore (default "EN") to build the loader when the map is empty. Returns the mapped
     * text, or controlID unchanged when the map has no entry or isEmptyValue rejects the entry.
     */
    public static final String getAccountText(String controlID) {
        String languageCode = (String) PreferenceStore.get("com.pelnelio.scm.language_code", "EN");
        if (AppConfig2.accountTexts.isEmpty()) {
            AccountLoadTask task = new AccountLoadTask(languageCode, 0);
            Object result = new ArrayList<>(1);
            // A new executor is made for each call; calling shutdown() before get() does not
            // cancel the submitted task, it only stops the executor from taking more work, so its
            // thread exits after this one task.
            ExecutorService service = Executors.newSingleThreadExecutor();
            Future future = service.submit(task);
            service.shutdown();
            try {
                // Blocks the calling thread until the task ends; an interruption or a failure
                // inside the task is only logged, and the lookup below then runs against the map
                // as it stands.
                result = future.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
            }
            List list = (List) result;
        }
        // A missing key gives null here, and the emptiness check then decides whether the key or
        // the mapped text is returned.
        String text = AppConfig2.accountTexts.get(controlID);
        if (!app.util2.AppUtils.isEmptyValue(text)) {
            controlID = text;
        }
        return controlID;
    }

    /**
     * Same lookup as getAccountText, but against AppConfig2.themeTexts, with ThemeConfigTask as
     * the loader. Example: if themeTexts maps "btnSave" to "Save", getThemeText("btnSave") returns
     * "Save", while an unknown "btnX" comes back as "btnX".
     */
    public static final String getThemeText(String controlID) {
        String languageCode = (String) PreferenceStore.get("com.pelnelio.scm.language_code", "EN");
        if (AppConfig2.themeTexts.isEmpty()) {
            ThemeConfigTask task = new ThemeConfigTask(languageCode, 0);
            Object result = new ArrayList<>(1);
            ExecutorService service = Executors.newSingleThreadExecutor();
            Future future = service.submit(task);
            service.shutdown();
            try {
                result = future.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
            }
            List list = (List) result;
        }
        String text = AppConfig2.themeTexts.get(controlID);
        if (!app.util2.AppUtils.isEmptyValue(text)) {
            controlID = text;
        }
        return controlID;
    }

    /**
     * Same lookup against AppConfig2.defaultTexts, except the loader is always built with the
     * fixed language "EN" instead of the saved language code.
     */
    public static final String getDefaultText(String key) {
        if (AppConfig2.defaultTexts.isEmpty()) {
            DefaultLabelTask task = new DefaultLabelTask("EN", 2);
            Object result = new ArrayList<>(1);
            ExecutorService service = Executors.newSingleThreadExecutor();
            Future future = service.submit(task);
            service.shutdown();
            try {
                result = future.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
            }
            List list = (List) result;
        }
        String text = AppConfig2.defaultTexts.get(key);
        if (!app.util2.AppUtils.isEmptyValue(text)) {
            key = text;
        }
        return key;
    }

    /**
     * Returns true for any permission name never passed to markPermissionAsked, because true is
     * the default when the key is absent.
     */
    public static final boolean isFirstTimeAskingPermission(Context context, String permission) {
        return context.getSharedPreferences("ImagePicker", Context.MODE_PRIVATE).getBoolean(permission, true);
    }

    /**
     * Must read the same layout writeDate wrote: one int flag, then a long of epoch milliseconds
     * only when the flag is non-zero. Example: a null date was written as a single 0, so this
     * returns null and reads no long, leaving the parcel at the next field.
     */
    public static final Date readDate(Parcel parcel) {
        return parcel.readInt() != 0 ? new Date(parcel.readLong()) : null;
    }

    public static final void writeDate(Parcel parcel, Date date) {
        // A leading flag tells readDate whether a timestamp follows
        if (date != null) {
            parcel.writeInt(1);
            parcel.writeLong(date.getTime());
        } else {
            parcel.writeInt(0);
        }
    }

    // Returns the value whose ordinal (value - 1) matches, or 1 if none does
    public static int valueForOrdinal(int ordinal) {
        // Example: ordinal 2 matches value 3 on the third pass and returns 3; ordinal 7, or any
        // negative ordinal, matches nothing and falls through to 1.
        int[] values = {1, 2, 3};
        for (int index = 0; index < 3; index++) {
            int value = values[index];
            int valueOrdinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (valueOrdinal == ordinal) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Computes the same result as smearedHash: null counts as hash code 0, and since smear keeps 0
     * at 0, hashOf(null) is 0.
     */
    public static int hashOf(Object value) {
        return (int) (Integer.rotateLeft((int) ((value == null ? 0 : value.hashCode()) * -862048943L), 15) * 461845907L);
    }

    /**
     * Replaces each "%s" in template, in order, with the next argument; placeholders left after
     * the arguments run out stay as literal "%s", and arguments left after the placeholders run
     * out are added at the end. Example: ("x=%s", 1, 2) yields "x=1 [2]", and ("%s and %s", "a")
     * yields "a and %s". A null template or a null args array throws NullPointerException.
     */
    public static String lenientFormat(String template, Object... args) {
        int argIndex = 0;
        int index = 0;
        int length;
        // The first pass converts every argument to its string form in place, so the caller's
        // array holds Strings after the call.
        while (true) {
            length = args.length;
            if (index >= length) {
                break;
            }
            Object arg = args[index];
            // A null argument becomes the text "null" instead of failing.
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String name = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    int nameLength = name.length();
                    int hexLength = String.valueOf(hexString).length();
                    String objectToString = new StringBuilder(nameLength + 1 + hexLength).append(name).append('@').append(hexString).toString();
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            objectToString.length() != 0 ? "Exception during lenientFormat for ".concat(objectToString)
                            : new String("Exception during lenientFormat for "), e);
                    String exceptionName = e.getClass().getName();
                    int exceptionNameLength = exceptionName.length();
                    StringBuilder builder = new StringBuilder(android.support.v4.media.SharedHelpers.textLengthPlus(objectToString, 9, exceptionNameLength));
                    UiHelpers.appendAll(builder, "<", objectToString, " threw ", exceptionName);
                    arg = builder.append(">").toString();
                }
            }
            args[index] = arg;
            index++;
        }
        // The capacity is only a size guess of 16 characters per argument plus the template
        // length; the builder grows past it as needed.
        StringBuilder builder = new StringBuilder(length * 16 + template.length());
        int templateStart = 0;
        int argCount;
        while (true) {
            argCount = args.length;
            if (argIndex >= argCount) {
                break;
            }
            // Searching from templateStart, just past the previous placeholder, means substituted
            // text is never rescanned, so an argument that itself contains "%s" is not expanded.
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            // Skips the two characters of "%s".
            templateStart = placeholderStart + 2;
            argIndex++;
        }
        // Copies the template tail after the last used placeholder, which may still hold unmatched
        // "%s" markers.
        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in square brackets
        if (argIndex < argCount) {
            builder.append(" [");
            builder.append(args[argIndex]);
            // Extra arguments are joined with ", ", so leftovers a, b and c give " [a, b, c]".
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }


    @Override // EventSink
    public void onEvent(Bundle bundle) {
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag; the bundle is not read.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override // ValueSupplier
    public Object supply() {
        FlagSet flags = FlagSource.current;
        // Calls load() on SettingsSource.shared at every call and returns its value().
        return SettingsSource.shared.load().value();
    }

    /**
     * Resolves the string resource through the global application context and uses that text as
     * the control id for getThemeText; a resId that does not exist makes getString throw
     * Resources.NotFoundException.
     */
    public static final String getThemeTextForResource(int resId) {
        String string = GlobalAccess.Companion.getGlobalAppContext().getString(resId);
        return getThemeText(string);
    }

    /** The control text of the label whose id is this string resource (getThemeTextForResource). */
    public static final String getResourceText(int resId) {
        return getThemeTextForResource(resId);
    }

    /**
     * Alias of getThemeTextForResource, as are getResourceText and getLocalizedString, so all
     * three return identical results.
     */
    public static final String getString(int resId) {
        return getThemeTextForResource(resId);
    }

    public static final String getLocalizedString(int resId) {
        return getThemeTextForResource(resId);
    }

    /**
     * Alias of getThemeText for callers that already hold a control id.
     */
    public static final String getControlText(String controlID) {
        return getThemeText(controlID);
    }

    /** The label text (account label table) of this string resource, or the resource text. */
    public static final String getLabel(int resId) {
        return getAccountText(GlobalAccess.Companion.getGlobalAppContext().getString(resId));
    }

    /**
     * Alias of getAccountText, as is getMessageText.
     */
    public static final String getControlLabel(String controlID) {
        return getAccountText(controlID);
    }

    public static final String getMessageText(String controlID) {
        return getAccountText(controlID);
    }

    /**
     * Alias of readDate; it reads the layout that writeNullableDate and writeDate produce.
     */
    public static final Date readNullableDate(Parcel parcel) {
        return readDate(parcel);
    }

    public static final void writeNullableDate(Parcel parcel, Date date) {
        writeDate(parcel, date);
    }

    /**
     * Delegates to the same-named method of app.util2.AppUtils; updateTabTextStyles below does
     * likewise.
     */
    public static final void styleTabLayout(com.google.android.material.tabs.TabLayout tabLayout) {
        app.util2.AppUtils.styleTabLayout(tabLayout);
    }

    public static final void updateTabTextStyles(com.google.android.material.tabs.TabLayout tabLayout) {
        app.util2.AppUtils.updateTabTextStyles(tabLayout);
    }

    // Mixes the hash bits with a multiply, rotate and multiply
    public static int smear(int hashCode) {
        // The products are computed as long and cut back to int, so overflow wraps silently;
        // smear(0) is 0 because both multiplications and the rotation keep zero at zero.
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    /**
     * Null counts as hash code 0, so smearedHash(null) is 0.
     */
    public static int smearedHash(Object value) {
        return smear(value == null ? 0 : value.hashCode());
    }

    /**
     * Returns "" for null and the same String otherwise.
     */
    public static String nullToEmpty(String value) {
        int state = InitState.value;
        return value == null ? "" : value;
    }

    @Override // ResponseHandler
    public void handle(NetCall call, NetResponse response) {
    }

    @Override // Transformer
    public Object apply(Object obj) {
        // A null passes through as null; any other object that is not a byte[] throws
        // ClassCastException.
        return (byte[]) obj;
    }

    @Override // ComponentFactory
    public Object create(ComponentContainer container) {
        // Looks up ComponentSource in the container and wraps the result in a new ComponentWrapper
        // on every call.
        return new ComponentWrapper(container.get(ComponentSource.class));
    }
}
