/*
 * Empty final class that ActionHandler3b casts its incoming values to.
 */
package app.proto;

public final class MarkerH8 {}
