/*
 * Mutable status record with a code, a validity flag and an empty default message.
 */
package app.model4;

public final class StatusInfo {
  public int code;

  public boolean isValid;

  public String message="";
}
