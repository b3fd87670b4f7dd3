/*
 * Writes a payment mode and an encoded payment token through the service address DAO's prepared
 * update statement, as a coroutine body run on demand. The constructor captures the two strings.
 * create copies them into a fresh instance bound to a new continuation, and invoke calls create
 * and then invokeSuspend with Unit. invokeSuspend has no suspension point, so the whole update
 * runs to completion on the calling thread. It fetches the DAO from the app-wide instance, binds
 * both values and executes the statement inside a transaction.
 */
package app.address;

import com.pelnelio.scm.application.GlobalAccess;

import kotlin.ResultKt;
import app.database2.ServiceAddressDao;
import app.database2.ServiceAddressDaoImpl;
import app.util2.AppUtils;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;

/* compiled from: ServiceAddressHelper.kt */
@DebugMetadata(c = "com.pelnelio.scm.application.helper.ServiceAddressHelper$updatePaymentConfig$1", f = "ServiceAddressHelper.kt", l = {}, m = "invokeSuspend")
public final class PaymentConfigUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    // Raw token as passed in; it is encoded only when the body runs, not at construction.
    public final String $paymentToken;
    public final String $paymentMode;

    public PaymentConfigUpdater(String str, String str2, Continuation<? super PaymentConfigUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.$paymentToken = str;
        this.$paymentMode = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PaymentConfigUpdater(this.$paymentToken, this.$paymentMode, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if this body is resumed with a failed result; on a normal start the argument is
        // Unit and is otherwise ignored.
        ResultKt.throwOnFailure(obj);
        GlobalAccess.GlobalAccessCompanion globalAccessCompanion = GlobalAccess.Companion;
        GlobalAccess globalAccess = GlobalAccess.instance;
        // Throws a NullPointerException if the global instance has not been set yet, before any
        // database work starts.
        Intrinsics.checkNotNull(globalAccess);
        ServiceAddressDao dao = globalAccess.getDatabase().serviceAddressDao();
        String encodedToken = AppUtils.encode(this.$paymentToken);
        String paymentMode = this.$paymentMode;
        ServiceAddressDaoImpl serviceAddressDaoImpl = (ServiceAddressDaoImpl) dao;
        serviceAddressDaoImpl.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = serviceAddressDaoImpl.updatePaymentStatement.acquire();
        // Parameter 1 takes the mode and parameter 2 the encoded token; a null value is bound as
        // SQL NULL instead of failing.
        if (paymentMode == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, paymentMode);
        }
        if (encodedToken == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, encodedToken);
        }
        serviceAddressDaoImpl.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Success is marked only after the statement ran; if executeUpdateDelete throws,
            // endTransaction rolls the update back.
            serviceAddressDaoImpl.database.setTransactionSuccessful();
        } finally {
            serviceAddressDaoImpl.database.endTransaction();
            // The statement goes back to the DAO's shared holder after the transaction ends,
            // whether or not the update succeeded.
            serviceAddressDaoImpl.updatePaymentStatement.release(statement);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PaymentConfigUpdater) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
