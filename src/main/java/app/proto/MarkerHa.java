/*
 * Final class that declares nothing and has only the members of Object.
 */
package app.proto;

public final class MarkerHa {}
