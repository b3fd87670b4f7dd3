/*
 * Holds the two account values that the settings parser keeps: payment configuration and the
 * paperless flag.
 */
package app.accountsettings.model;

import java.io.Serializable;

public final class AccountSetting implements Serializable {
  public int paymentConfig;
  public boolean paperless;
}
