/*
 * Provides static helpers for three jobs: smearing hash codes, formatting %s templates in a way
 * that survives a failing toString, and compact hash tables. The table buckets live in byte, short
 * or int arrays, chosen by table size. Each next[] slot packs a hash prefix in the bits outside
 * mask and a 1-based link inside mask. findEntryIndex uses this layout to unlink a matching entry,
 * while newTable, getArrayValue and setArrayValue hide the array width. getFirelogSettings serves
 * settings from a cache that is created lazily and shared across the class.
 */
package app.booking.ui;

import app.collect2.ComponentFactory;
import app.metrics.codec.ObjectUtils;
import app.profile.ProfileUtils;
import app.proto.SharedUtils;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Hashing, lenient formatting and compact hash table helpers. */
public final class Hashing {

  /** Multiply with constant MURMUR_C1 before bit rotation */
  private static final int MURMUR_C1 = 0xcc9e2d51;

  /**
   * Second multiplier, applied after the rotation in smear.
   */
  private static final int MURMUR_C2 = 0x1b873593;

  /**
   * Created on the first getFirelogSettings call and then shared by every later call, under the
   * Hashing class lock.
   */
  public static ComponentFactory cachedSettings;

  /** Returns the smeared hash code of {@code a}, or the smeared value of 0 if {@code a} is null */
  public static int hashOf(Object a) {
    return smear(a == null ? 0 : a.hashCode());
  }

  /** Applies a Murmur-inspired 32-bit transform. */
  private static int smear(int k) {
    k *= MURMUR_C1;
    k = Integer.rotateLeft(k, 15);
    return k * MURMUR_C2;
  }

  /**
   * Fills each %s in turn with the next argument's string form; any %s left over stays literal.
   * For example, "a %s b" with args 1 and 2 gives "a 1 b [2]". The args array is overwritten in
   * place with those string forms.
   */
  public static String lenientFormat(String template, Object... args) {
    for (int i = 0; i < args.length; i++) {
      args[i] = lenientToString(args[i]);
    }
    // Reserves room for the template plus about 16 characters per argument.
    StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
    int templateStart = 0;
    int i = 0;
    while (i < args.length) {
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[i++]);
      // Moves past the two characters of the consumed placeholder.
      templateStart = placeholderStart + 2;
    }
    // Appends the rest of the template that follows the last placeholder used.
    builder.append(template, templateStart, template.length());
    // if we run out of placeholders, append the extra args in square braces
    if (i < args.length) {
      builder.append(" [");
      builder.append(args[i++]);
      while (i < args.length) {
        builder.append(", ");
        builder.append(args[i++]);
      }
      builder.append(']');
    }
    return builder.toString();
  }

  /**
   * Never lets a toString failure escape. The failure is logged at WARNING and replaced by a
   * marker that names the class, the identity hash and the exception type.
   */
  private static String lenientToString(Object o) {
    if (o == null) {
      return "null";
    }
    try {
      return o.toString();
    } catch (Exception e) {
      // Default toString() behavior - see Object.toString()
      String objectToString = o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
      Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING,
              "com.google.common.base.Strings",
              "lenientToString",
              "Exception during lenientFormat for " + objectToString,
              e);
      return "<" + objectToString + " threw " + e.getClass().getName() + ">";
    }
  }

  /**
   * Finds the entry whose key matches and, when values is non-null, whose value also matches. It
   * unlinks that entry from its bucket chain and returns its index, or -1 if there is no match.
   * The keys and values arrays themselves are left untouched.
   */
  public static int findEntryIndex(
      Object targetKey,
      Object targetVal,
      int mask,
      Object table,
      int[] next,
      Object[] keys,
      Object[] values) {
    int h = SharedUtils.hashOne(targetKey);
    // The low bits pick the bucket. The table holds the 1-based index of the chain's first entry,
    // and 0 means the bucket is empty.
    int tableIndex = h & mask;
    int newNext = Hashing.getArrayValue(table, tableIndex);
    if (newNext == 0) {
      return -1;
    }
    int nextMask = ~mask;
    // Each next[] entry keeps the hash bits outside mask, so a mismatch there rejects the entry
    // without comparing keys.
    int hashPrefix = h & nextMask;
    int lastEntryIndex = -1;
    do {
      // Links are 1-based, so subtracting 1 gives the array index.
      int entryIndex = newNext - 1;
      int entry = next[entryIndex];
      if ((entry & nextMask) == hashPrefix
          && ObjectUtils.equal(targetKey, keys[entryIndex])
          && (values == null || ObjectUtils.equal(targetVal, values[entryIndex]))) {
        // With mask 0xFF, an entry 0x12340005 has hash prefix 0x12340000 and link 5, which leads
        // to index 4.
        int expectedNewNext = entry & mask;
        // If the removed entry heads the chain, the bucket now points at its successor. Otherwise
        // the predecessor keeps its own prefix bits and takes over the removed entry's link.
        if (lastEntryIndex == -1) {
          // we need to update the root link from table[]
          setArrayValue(table, tableIndex, expectedNewNext);
        } else {
          // we need to update the link from the chain
          next[lastEntryIndex] =
              (expectedNewNext & mask) | (next[lastEntryIndex] & nextMask);
        }
        return entryIndex;
      }
      lastEntryIndex = entryIndex;
      // Follows the link to the next entry; a link of 0 ends the chain.
      newNext = entry & mask;
    } while (newNext != 0);
    return -1;
  }

  /**
   * Builds a key for appId and returns the cached FirelogSettings for that key, creating the
   * ComponentFactory cache the first time.
   */
  public static synchronized FirelogSettings getFirelogSettings(String appId) {
        byte init = 1;
        // Both required properties are always set, so the else branch is never taken.
        byte firelog = (byte) (init | 2);
        if (firelog == 3) {
            final FirelogSettingsKey settingsKey = new FirelogSettingsKey(appId, true, 1);
            // This is the same monitor the synchronized static method already holds, so entering
            // it again does not block.
            synchronized (Hashing.class) {
                if (cachedSettings == null) {
                    cachedSettings = new ComponentFactory(1);
                }

                return (FirelogSettings) cachedSettings.get(settingsKey);
            }
        } else {
            StringBuilder missing = new StringBuilder();
            if ((firelog & 1) == 0) {
                missing.append(" enableFirelog");
            }

            if ((firelog & 2) == 0) {
                missing.append(" firelogEventType");
            }

            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }

  /**
   * Reads a bucket as unsigned, so byte and short tables give values up to 255 and 65535 instead
   * of negative numbers.
   */
  public static int getArrayValue(Object array, int index) {
    if (array instanceof byte[]) {
      return ((byte[]) array)[index] & 0xFF;
    } else if (array instanceof short[]) {
      return ((short[]) array)[index] & 0xFFFF;
    } else {
      return ((int[]) array)[index];
    }
  }

  public static Object newTable(int size) {
    // Rejects any size that is not a power of two between 2 and 2^30; for example, 3 fails because
    // highestOneBit(3) is 2.
    if (size < 2 || size > 1 << 30 || Integer.highestOneBit(size) != size) {
      throw new IllegalArgumentException(
              ProfileUtils.buildWithCapacity(52, "must be power of 2 between 2^1 and 2^30: ", size));
    } else if (size <= 1 << 8) {
      return new byte[size];
    } else if (size <= 1 << 16) {
      return new short[size];
    } else {
      return new int[size];
    }
  }

  /**
   * Writes with narrowing casts that getArrayValue's masks undo; for example, 200 stored in a
   * byte[] reads back as 200.
   */
  public static void setArrayValue(Object array, int index, int value) {
    if (array instanceof byte[]) {
      ((byte[]) array)[index] = (byte) value;
    } else if (array instanceof short[]) {
      ((short[]) array)[index] = (short) value;
    } else {
      ((int[]) array)[index] = value;
    }
  }
}
