/*
 * Static helpers for three jobs: simplifying regex syntax trees, building strings, and fetching a
 * cached store. simplifyNode walks a tree recursively and rewrites counted repeats into star,
 * plus, quest and concatenation nodes through makeNode, which reuses existing nodes where it can.
 * lenientFormat fills %s placeholders and tolerates a failing toString. getInstance guards the
 * lazily created cache with the Utils.class lock.
 */
package app.collect;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Utils {

    public static store.Registry registry;
    /**
     * getInstance creates this on first use and reads it while holding the Utils.class lock.
     */
    public static LruCache cache;

    /**
     * Simplify an AST node.
     */
    public static regex.RegexNode simplifyNode(regex.RegexNode node) {
        if (node == null) {
            return null;
        } else {
            // kinds are stored one above the values matched here
            switch(node.kind - 1) {
                // These kinds keep their own kind and only have their children simplified. The
                // original node comes back untouched when every child simplifies to the same
                // object, so unchanged subtrees stay shared.
                case 12:
                case 17: // concatenation
                case 18:
                    regex.RegexNode simpl = node;
                    for(int i = 0; i < node.children.length; i++) {
                        regex.RegexNode c = node.children[i];
                        regex.RegexNode sc = simplifyNode(c);
                        // Copy the node once the first child changes.
                        if (simpl == node && sc != c) {
                            // Children before i simplified to themselves, so their copied values
                            // are already right, and later writes go to the copy's array, never to
                            // the original one.
                            simpl = new regex.RegexNode(node);
                            simpl.value = null;
                            simpl.children = regex.NodeArrays.copyRange(node.children, 0, node.children.length);
                        }
                        if (simpl != node) {
                            simpl.children[i] = sc;
                        }
                    }
                    return simpl;
                case 13: // star
                case 14: // plus
                case 15: // quest
                    // Passing node as n lets makeNode hand back the original node when its child
                    // simplified to the same object.
                    return makeNode(node.kind,
                            node.flags,
                            simplifyNode(node.children[0]),
                            node
                    );
                case 16: // repeat
                    // A {0,0} repeat becomes a kind 2 node without its body being simplified.
                    if (node.min == 0 && node.max == 0) {
                        return new regex.RegexNode(2);
                    } else {
                        // The body is simplified once, and that one object is reused for every
                        // copy below, so all copies share a subtree.
                        regex.RegexNode body = simplifyNode(node.children[0]);
                        if (node.max == -1) {
                            // unbounded repeat
                            if (node.min == 0) {
                                // {0,}    -> *
                                return makeNode(14, node.flags, body, null);
                            } else if (node.min == 1) {
                                // {1,}   -> +
                                return makeNode(15, node.flags, body, null);
                            } else {
                                // {n,} -> n-1 copies followed by +
                                regex.RegexNode concat = new regex.RegexNode(18);
                                // For example, {3,} yields body, body, then body+, which requires
                                // at least three matches.
                                ArrayList<regex.RegexNode> nodeArr = new ArrayList<>();
                                for (int i = 0; i < node.min - 1; i++) {
                                    nodeArr.add(body);
                                }
                                nodeArr.add(makeNode(15, node.flags, body, null));
                                concat.children = nodeArr.toArray(new regex.RegexNode[nodeArr.size()]);
                                return concat;
                            }
                        } else {
                            // bounded repeat
                            ArrayList<regex.RegexNode> nodeArr = null;
                            if (node.min == 1 && node.max == 1) {
                                // {1,1} -> the body itself
                                return body;
                            } else if (node.min > 0) {
                                // For example, {2,4} starts with the two required copies, [body,
                                // body].
                                nodeArr = new ArrayList<>();
                                for (int i = 0; i < node.min; i++) {
                                    nodeArr.add(body);
                                }
                            }
                            // Each optional copy nests inside the previous one. For {2,4} the loop
                            // runs once (i = 3), giving quest(concat(body, quest(body))), which
                            // allows up to two extra matches after the required ones.
                            if (node.max > node.min) {
                                regex.RegexNode curNode = makeNode(16, node.flags, body, null);
                                for (int i = node.min + 1; i < node.max; i++) {
                                    regex.RegexNode nextNode = new regex.RegexNode(18);
                                    nextNode.children = new regex.RegexNode[]{body, curNode};
                                    curNode = makeNode(16, node.flags, nextNode, null);
                                }
                                // the optional part follows the required copies
                                if (nodeArr != null) {
                                    nodeArr.add(curNode);
                                } else {
                                    // With no required copies, {0,m} ends here with only the
                                    // nested optional chain; {0,1} yields body? directly.
                                    return curNode;
                                }
                            }
                            if (nodeArr != null) {
                                regex.RegexNode concat = new regex.RegexNode(18);
                                concat.children = nodeArr.toArray(new regex.RegexNode[nodeArr.size()]);
                                return concat;
                            } else {
                                // Reached only when min is not positive and max is not above min.
                                return new regex.RegexNode(1);
                            }
                        }
                    }
                default:
                    return node;
            }
        }
    }

    /**
     * Create node with simplify in mind
     */
    public static regex.RegexNode makeNode(int type, int opts, regex.RegexNode c, regex.RegexNode n) {
        // A kind 2 child is returned unwrapped whatever type is asked for. Wrapping a node in its
        // own kind with the same 0x20 flag bit collapses to the child: makeNode(14, f, c) with
        // c.kind 14 returns c, so a star of a star stays one star. n is returned when it already
        // wraps this exact child with the same type and bit.
        if (c.kind == 2) {
            return c;
        } else if (type == c.kind && (opts & 0x20) == (c.flags & 0x20)) {
            return c;
        } else if (n != null && n.kind == type && (n.flags & 0x20) == (opts & 0x20) && c == n.children[0]) {
            return n;
        } else {
            // Otherwise a new node takes opts as its flags and c as its only child.
            regex.RegexNode negClass = new regex.RegexNode(type);
            negClass.flags = opts;
            negClass.children = new regex.RegexNode[]{c};
            return negClass;
        }
    }

    /** Joins two strings with a ":". */
public static String joinWithColon(String prefix, String deviceId) {
  // String.valueOf counts a null deviceId as the four characters of "null"; the sizing only sets
  // the builder's capacity and never changes the text produced.
  int length = String.valueOf(deviceId).length();
  return text.Concat.appendAndBuild(new StringBuilder(android.support.v4.media.SharedHelpers.textLengthPlus(prefix, 1, length)), prefix, ":", deviceId);
}

/** Joins three strings with ":". */
public static String joinWithColons(String namespace, String firebaseAppName, String settingName) {
  int length = String.valueOf(firebaseAppName).length();
  int length1 = String.valueOf(settingName).length();
  // The capacity is the namespace length plus two colons plus the other two lengths: ("ns", "app",
  // "key") gives 2 + 2 + 3 + 3 = 10. namespace.length() is called directly, so a null namespace
  // throws NullPointerException, while the other two are counted through String.valueOf.
  StringBuilder builder = new StringBuilder(namespace.length() + 2 + length + length1);
  helpers.Outline.appendAll(builder, namespace, ":", firebaseAppName, ":");
  return builder.append(settingName).toString();
}

  /**
   * Replaces each {@code %s} in the template with the next argument; arguments left over are
   * appended in square brackets.
   */
  public static String lenientFormat(String template, Object... args) {
    // The first pass writes each argument's string form back into args, so an array passed in
    // directly is changed in place; a null argument becomes "null".
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      if (arg == null) {
        arg = "null";
      } else {
        try {
          arg = arg.toString();
        } catch (Exception e) {
          String name = arg.getClass().getName();
          String hash = Integer.toHexString(System.identityHashCode(arg));
          String objectToString = new StringBuilder(name.length() + 1 + String.valueOf(hash).length())
              .append(name).append('@').append(hash).toString();
          Logger.getLogger("com.google.common.base.Strings")
              .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                  objectToString.length() != 0
                      ? "Exception during lenientFormat for ".concat(objectToString)
                      : new String("Exception during lenientFormat for "), e);
          String exceptionName = e.getClass().getName();
          StringBuilder builder = new StringBuilder(
              android.support.v4.media.SharedHelpers.textLengthPlus(objectToString, 9, exceptionName.length()));
          helpers.Outline.appendAll(builder, "<", objectToString, " threw ", exceptionName);
          arg = builder.append(">").toString();
        }
      }
      args[i] = arg;
    }
    // The capacity is a guess of 16 characters per argument plus the template; it never affects
    // the result.
    StringBuilder builder = new StringBuilder(args.length * 16 + template.length());
    int templateStart = 0;
    int argIndex = 0;
    // Placeholders are filled left to right until the arguments or the %s markers run out. With
    // "%s + %s" and 1, 2, 3 the loop produces "1 + 2", and the leftover 3 is appended below as "
    // [3]".
    while (argIndex < args.length) {
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[argIndex]);
      templateStart = placeholderStart + 2;
      argIndex++;
    }
    // Text after the last used placeholder is copied as is, including unfilled markers: "%s and
    // %s" with the single argument x gives "x and %s".
    builder.append(template, templateStart, template.length());
    if (argIndex < args.length) {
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

  public static CacheStore getInstance(String source) {
    // The whole lookup, including lazy creation of the cache, runs under the Utils.class lock; the
    // inner synchronized block re-enters that same lock.
    synchronized (Utils.class) {
        // both flag bits are always set, so only the library name can be missing
        byte setFlags = (byte) ((byte) 1 | 2);
        // A null source throws IllegalStateException with the message "Missing required
        // properties: libraryName".
        if (setFlags != 3 || source == null) {
            StringBuilder missing = new StringBuilder();
            if (source == null) {
                missing.append(" libraryName");
            }
            if ((setFlags & 1) == 0) {
                missing.append(" enableFirelog");
            }
            if ((setFlags & 2) == 0) {
                missing.append(" firelogEventType");
            }
            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
        }
        // Only source varies between keys; the other two arguments are fixed at true and 1.
        CacheKey key = new CacheKey(source, true, 1);
        synchronized (Utils.class) {
            if (cache == null) {
                cache = new LruCache(0);
            }
            return (CacheStore) cache.get(key);
        }
    }
  }

  /**
   * Determines whether two possibly-null objects are equal.
   */
  public static boolean equal(Object obj1, Object obj2) {
    // The same reference, including both being null, counts as equal. Otherwise obj1.equals
    // decides, and only when obj1 is not null, so equal(null, "x") is false without any call.
    return obj1 == obj2 || obj1 != null && obj1.equals(obj2);
  }

}
