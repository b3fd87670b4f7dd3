/*
 * Runs the service address DAO's delete-all statement as a coroutine body with no suspension
 * point, so it runs synchronously once started. invoke builds a fresh instance through create and
 * runs invokeSuspend with Unit. The body takes the prepared statement, executes it inside a
 * transaction and releases it afterwards. ServiceAddressHelper.replaceServiceAddresses runs it
 * before inserting a new list.
 */
package app.address;

import com.pelnelio.scm.application.GlobalAccess;

import kotlin.ResultKt;
import app.database2.ServiceAddressDaoImpl;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;

/* compiled from: ServiceAddressHelper.kt */
@DebugMetadata(c = "com.pelnelio.scm.application.helper.ServiceAddressHelper$deleteServiceAddressData$1", f = "ServiceAddressHelper.kt", l = {}, m = "invokeSuspend")
public final class ServiceAddressDeleter extends SuspendLambda implements Function2<Object, Object, Object> {

    public ServiceAddressDeleter(Continuation<? super ServiceAddressDeleter> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ServiceAddressDeleter((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result; otherwise the argument is ignored.
        ResultKt.throwOnFailure(obj);
        GlobalAccess.GlobalAccessCompanion globalAccessCompanion = GlobalAccess.Companion;
        GlobalAccess globalAccess = GlobalAccess.instance;
        Intrinsics.checkNotNull(globalAccess);
        ServiceAddressDaoImpl serviceAddressDaoImpl = (ServiceAddressDaoImpl) globalAccess.getDatabase().serviceAddressDao();
        serviceAddressDaoImpl.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = serviceAddressDaoImpl.deleteAllStatement.acquire();
        serviceAddressDaoImpl.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Only reached when the delete succeeded; an exception skips it, so endTransaction
            // rolls the delete back and the old rows stay.
            serviceAddressDaoImpl.database.setTransactionSuccessful();
        } finally {
            serviceAddressDaoImpl.database.endTransaction();
            // Release comes after endTransaction, so the shared statement is returned even when
            // the delete fails.
            serviceAddressDaoImpl.deleteAllStatement.release(statement);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ServiceAddressDeleter) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
