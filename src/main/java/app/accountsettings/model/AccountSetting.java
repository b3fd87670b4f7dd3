package app.accountsettings.model;

/**
 * One settings record; only these two fields are kept from each parsed JSON entry.
 */
public final class AccountSetting {
  public int paymentConfig;
  public boolean paperless;
}
