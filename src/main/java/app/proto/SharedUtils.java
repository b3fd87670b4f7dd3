/*
 * Static helpers: lazily created singleton executors, hash helpers, lenient string formatting, a
 * small dispatcher for calling functions held in a script Scope, a cached CommonComponent lookup,
 * set removal and null-safe equality. All three executor getters follow one pattern: an unlocked
 * read of the holder's static field, then a locked re-check, so that first callers racing each
 * other create only one instance. componentCache is the only state this class owns.
 */
package app.proto;

import android.os.Handler;
import android.os.Looper;
import cache.InstanceCache;
import collect.CollectionWrapper;
import eval.CoordinatorBinding;
import executors.BackgroundExecutor;
import executors.MainExecutorHolder;
import executors.MainHandlerExecutor;
import executors.UiExecutor;
import js.ArgumentChecker;
import js.JsFunction;
import js.JsIdentifier;
import js.JsValue;
import js.Scope;
import text.StringAppender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SharedUtils {
    /**
     * Null until commonComponent first runs, which creates it while holding the SharedUtils.class
     * lock.
     */
    public static InstanceCache componentCache;

    public static Executor backgroundExecutor() {
        BackgroundExecutor executor;
        if (BackgroundExecutor.instance != null) {
            executor = BackgroundExecutor.instance;
        } else {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an executor.
            synchronized (BackgroundExecutor.class) {
                if (BackgroundExecutor.instance == null) {
                    BackgroundExecutor.instance = new BackgroundExecutor(0);
                }
            }
            executor = BackgroundExecutor.instance;
        }
        return executor;
    }

    public static Executor uiExecutor() {
        UiExecutor executor;
        if (UiExecutor.instance != null) {
            executor = UiExecutor.instance;
        } else {
            synchronized (UiExecutor.class) {
                if (UiExecutor.instance == null) {
                    UiExecutor.instance = new UiExecutor();
                }
            }
            executor = UiExecutor.instance;
        }
        return executor;
    }

    public static ScheduledExecutorService mainThreadScheduler() {
        MainHandlerExecutor executor;
        if (MainExecutorHolder.instance != null) {
            executor = MainExecutorHolder.instance;
        } else {
            synchronized (MainExecutorHolder.class) {
                if (MainExecutorHolder.instance == null) {
                    // The Handler is built on the main Looper no matter which thread makes the
                    // first call.
                    MainExecutorHolder.instance = new MainHandlerExecutor(new Handler(Looper.getMainLooper()));
                }
            }
            executor = MainExecutorHolder.instance;
        }
        return executor;
    }

    // spreads the hash bits with the Murmur3 mixing constants
    public static int smearedHash(Object o) {
        // Multiplying as a long and then casting keeps the low 32 bits, which matches wrapping int
        // multiplication; a null object hashes to 0 because every step maps 0 to 0.
        return (int) (Integer.rotateLeft((int) ((o == null ? 0 : o.hashCode()) * -862048943L), 15) * 461845907L);
    }

    /**
     * Sums element hashes with null counted as 0 and int overflow wrapping, so iteration order
     * does not matter; an empty set gives 0, and the Integers 1 and 2 give 3.
     */
    public static int setHashCode(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    /**
     * Stringifies every argument, writing each one back into args so the caller's array changes,
     * then fills each "%s" with the next argument. Extra arguments follow in brackets, and extra
     * placeholders stay literal: ("x=%s", 1, 2, 3) gives "x=1 [2, 3]", and ("%s + %s", 1) gives "1
     * + %s".
     */
    public static String lenientFormat(String template, Object... args) {
        int argIndex = 0;
        int index = 0;
        int argCount;
        while (true) {
            argCount = args.length;
            if (index >= argCount) {
                break;
            }
            Object arg = args[index];
            if (arg == null) {
                arg = "null";
            } else {
                // A throwing toString does not stop formatting: a warning is logged and the
                // argument becomes "<ClassName@hexIdentityHash threw ExceptionClass>".
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String className = arg.getClass().getName();
                    String hash = Integer.toHexString(System.identityHashCode(arg));
                    int classNameLength = className.length();
                    int hashLength = String.valueOf(hash).length();
                    String objectName = new StringBuilder(classNameLength + 1 + hashLength).append(className).append('@').append(hash).toString();
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            objectName.length() != 0 ? "Exception during lenientFormat for ".concat(objectName)
                            : new String("Exception during lenientFormat for "), e);
                    String exceptionName = e.getClass().getName();
                    int exceptionNameLength = exceptionName.length();
                    StringBuilder builder = new StringBuilder(android.support.v4.media.SharedHelpers.textLengthPlus(objectName, 9, exceptionNameLength));
                    StringAppender.appendAll(builder, "<", objectName, " threw ", exceptionName);
                    arg = builder.append(">").toString();
                }
            }
            args[index] = arg;
            index++;
        }
        StringBuilder builder = new StringBuilder(argCount * 16 + template.length());
        int start = 0;
        int total;
        while (true) {
            total = args.length;
            if (argIndex >= total) {
                break;
            }
            // Only the template is searched, starting just past the last placeholder, so "%s"
            // inside an inserted argument is never filled.
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, start, placeholder);
            builder.append(args[argIndex]);
            start = placeholder + 2;
            argIndex++;
        }
        builder.append(template, start, template.length());
        if (argIndex < total) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * target must be a JsIdentifier. A name bound in scope is called with context and args and
     * takes precedence, so a binding named hasOwnProperty hides the built-in. A bound
     * non-function, or any other unknown name, throws IllegalArgumentException. The hasOwnProperty
     * built-in needs one argument and returns TRUE when scope holds that argument's string, for
     * example "foo" when foo is bound.
     */
    public static JsValue callMethod(Scope scope, JsValue target, CoordinatorBinding context, List args) {
        JsIdentifier identifier = (JsIdentifier) target;
        if (scope.has(identifier.name)) {
            JsValue member = scope.get(identifier.name);
            if (!(member instanceof JsFunction)) {
                throw new IllegalArgumentException(String.format("%s is not a function", identifier.name));
            }
            return ((JsFunction) member).call(context, args);
        }
        if (!"hasOwnProperty".equals(identifier.name)) {
            throw new IllegalArgumentException(String.format("Object has no function %s", identifier.name));
        }
        ArgumentChecker.checkArgs("hasOwnProperty", 1, args);
        // args is cast to ArrayList, so any other List type throws ClassCastException; the
        // argument is resolved through context before being read as a string.
        if (scope.has(context.resolve((JsValue) ((ArrayList) args).get(0)).asString())) {
            return JsValue.TRUE;
        }
        return JsValue.FALSE;
    }

    /**
     * Returns what componentCache gives for the "common" logging options. The null check and the
     * lookup both run under the SharedUtils.class lock; the inner synchronized re-enters a lock
     * already held, which Java allows without blocking.
     */
    public static CommonComponent commonComponent() {
        CommonComponent component;
        synchronized (SharedUtils.class) {
            byte flags = (byte) ((byte) 1 | 2);
            if (flags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((flags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((flags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            MlKitLoggingOptions options = new MlKitLoggingOptions("common", true, 1);
            synchronized (SharedUtils.class) {
                if (componentCache == null) {
                    componentCache = new InstanceCache(1);
                }
                component = (CommonComponent) componentCache.get(options);
            }
        }
        return component;
    }

    /**
     * Removes every element of collection from set and reports whether set changed. When
     * collection is a Set larger than set, it walks set and asks collection, so the cost follows
     * the smaller side; otherwise it calls set.remove for each element. For example, {1, 2}
     * against the Set {2, 3, 4} takes the first path, removes 2 and returns true.
     */
    public static boolean removeAll(Set set, Collection collection) {
        Objects.requireNonNull(collection);
        // A CollectionWrapper is replaced by the collection its asCollection returns, so the Set
        // check and size comparison apply to that.
        if (collection instanceof CollectionWrapper) {
            collection = ((CollectionWrapper) collection).asCollection();
        }
        boolean isSet = collection instanceof Set;
        boolean changed = false;
        if (isSet && collection.size() > set.size()) {
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    changed = true;
                }
            }
            return changed;
        }
        for (Object element : collection) {
            // OR-assigning keeps changed true once any removal succeeds, even when later elements,
            // such as duplicates, are already gone.
            changed |= set.remove(element);
        }
        return changed;
    }

    /**
     * True when both are the same reference or both are null; otherwise first.equals decides, and
     * a null first with a non-null second gives false.
     */
    public static boolean equal(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }
}
