/*
 * Keeps the selected service address in a static field and keeps the stored address list in step
 * with it. Database work goes through coroutine bodies run with runBlocking on the IO dispatcher,
 * so each public method that touches the database blocks its caller until the work is done.
 * replaceServiceAddresses runs the delete-all step, inserts the new list and then re-picks the
 * selection. getSelectedAddress fills an empty selection from the stored default.
 * setSelectedAddress also resets state held in AppConfig2 and Analytics.
 */
package app.address;

import com.pelnelio.scm.application.GlobalAccess;

import analytics.Analytics;
import app.account.UtilityAccount;
import kotlin.ResultKt;
import app.config2.AppConfig2;
import app.database2.ServiceAddressDao;
import app.database2.ServiceAddressDaoImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * An object that manages service addresses.
 *
 * This class provides methods for replacing, retrieving, and setting the currently
 * selected service address.
 */
public final class ServiceAddressHelper {

    // The currently selected account.
    public static UtilityAccount selectedAddress;

    // Replaces existing service addresses with the given list.
    public static void replaceServiceAddresses(ArrayList<UtilityAccount> addresses) throws InterruptedException {
        // Two separate blocking calls: the delete has finished and committed in its own
        // transaction before the insert starts in another.
        CoroutineDispatcher scope = Dispatchers.getIO();
        BuildersKt.runBlocking(scope, new ServiceAddressDeleter(null));
        BuildersKt.runBlocking(scope, new ServiceAddressReplacer(addresses, null));

        // The first address flagged as default wins; later default flags are ignored.
        UtilityAccount defaultAddress = null;
        for (UtilityAccount addr : addresses) {
            if (addr.isDefaultAccount()) {
                defaultAddress = addr;
                break;
            }
        }

        UtilityAccount match = null;
        for (UtilityAccount addr : addresses) {
            // Compares by account number, not object identity, so an address in the new list with
            // the selected account number counts as a match.
            if (Intrinsics.areEqual(addr.getAccountNumber(), selectedAddress != null ? selectedAddress.getAccountNumber() : null)) {
                match = addr;
                break;
            }
        }

        // The selection changes only when a default exists and there is either no selection or its
        // account number is absent from the new list. Example: selected A, and the list holds A
        // and default B, so A stays. If the list holds only B (default) and C, B is selected. With
        // no default, or an empty list, the selection is left untouched.
        if (defaultAddress != null && (selectedAddress == null || match == null)) {
            setSelectedAddress(defaultAddress);
        }
    }

    // Returns the currently selected account.
    public static UtilityAccount getSelectedAddress() {
        // Only while nothing is selected: each such call reads the whole table again, and if no
        // stored row is flagged default the result stays null.
        if (selectedAddress == null) {
            List<app.account.UtilityAccount> list = getServiceAddressList();
            int index = 0;
            int size = list.size();
            while (index < size) {
                int nextIndex = index + 1;
                if (list.get(index).isDefaultAccount()) {
                    setSelectedAddress(list.get(index));
                    break;
                }
                index = nextIndex;
            }
        }
        return selectedAddress;
    }

    // Gets all service addresses.
    public static List<UtilityAccount> getServiceAddressList() {
        try {
            // Blocks until the loader returns; any exception, checked or not, reaches the caller
            // unwrapped through rethrow.
            return (List) BuildersKt.runBlocking(Dispatchers.getIO(), new ServiceAddressListLoader(null));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Sets the currently selected account.
    public static void setSelectedAddress(UtilityAccount account) {
        // A null account throws here before any state changes.
        Intrinsics.checkNotNullParameter(account, "address");
        selectedAddress = account;
        ServiceAddressCache serviceAddressCache = ServiceAddressCache.instance;
        AppConfig2 appConfig2 = AppConfig2.instance;
        // Selecting an address, even the same one again, resets the AppConfig2 counter to 0,
        // clears its entries and sets the analytics selected index to 0.
        AppConfig2.counter = 0;
        AppConfig2.entries.clear();
        Analytics.instance.setSelectedIndex(0);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; declaring a
        // RuntimeException return lets callers write throw rethrow(...) although the method never
        // returns normally.
        throw (T) thrown;
    }

    /* compiled from: ServiceAddressHelper.kt */
    @DebugMetadata(c = "com.pelnelio.scm.application.helper.ServiceAddressHelper$deleteOldAndInsertServiceAddress$1", f = "ServiceAddressHelper.kt", l = {}, m = "invokeSuspend")
    static final class ServiceAddressReplacer extends SuspendLambda implements Function2<Object, Object, Object> {
        // List captured for insertion; create hands the same list object to the new instance.
        final ArrayList<UtilityAccount> $addrList;

        ServiceAddressReplacer(ArrayList<UtilityAccount> arrayList, Continuation<? super ServiceAddressReplacer> continuation) {
            super(2, (Continuation) continuation);
            this.$addrList = arrayList;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ServiceAddressReplacer(this.$addrList, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            GlobalAccess.GlobalAccessCompanion globalAccessCompanion = GlobalAccess.Companion;
            GlobalAccess globalAccess = GlobalAccess.instance;
            Intrinsics.checkNotNull(globalAccess);
            ServiceAddressDao dao = globalAccess.getDatabase().serviceAddressDao();
            ArrayList<UtilityAccount> arrayList = this.$addrList;
            ServiceAddressDaoImpl serviceAddressDaoImpl = (ServiceAddressDaoImpl) dao;
            serviceAddressDaoImpl.database.assertNotSuspendingTransaction();
            // All rows are inserted in one transaction: if the adapter throws partway, success is
            // never marked and endTransaction discards every row already inserted.
            serviceAddressDaoImpl.database.beginTransaction();
            try {
                serviceAddressDaoImpl.insertionAdapter.insert(arrayList);
                serviceAddressDaoImpl.database.setTransactionSuccessful();
            } finally {
                serviceAddressDaoImpl.database.endTransaction();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            return ((ServiceAddressReplacer) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
