/*
 * Callback pair: onStarted receives a ServiceAddress, and onLoaded receives an address plus an
 * ArrayList of AccountContact.
 */
package app.callback3;

import accountinfo.AccountContact;
import accountinfo.ServiceAddress;

import java.util.ArrayList;

public interface ResultHandler {
    void onStarted(ServiceAddress address);

    void onLoaded(ServiceAddress address, ArrayList<AccountContact>contacts);

}
