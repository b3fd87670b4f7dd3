/*
 * Serializable type with no fields; recommendation entries are stored as empty instances of it.
 */
package app.billing.model;

import java.io.Serializable;

public final class PlaceholderData implements Serializable {}
