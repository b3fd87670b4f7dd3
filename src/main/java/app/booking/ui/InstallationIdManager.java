/*
 * Manages the installation auth token. register loads a stored AuthToken. If none is stored, it
 * registers a newly generated id through MessageLa using ConfigRpc.runWithBackoff and stores the
 * token that comes back. getToken returns the cached token, refreshing it through the same client
 * once it has expired. Each attempt is bracketed by a FetchCallback, started before and finished
 * in a finally block, and then logged with EventLogger under an InstallationEvent. register has to
 * leave a token in place before getToken, whose checkState calls require one. getInstance builds
 * one shared instance lazily.
 */
package app.booking.ui;

import android.content.Context;
import app.auth.AuthToken;
import app.binding.ConnectorItemBinding;
import app.common.Checks;
import app.dispatch2.DispatchHolder;
import app.executor.ServiceLocator;
import app.logging.EventLogger;
import java.io.IOException;

public final class InstallationIdManager {
    /**
     * Created on first use by getInstance, under the class lock.
     */
    public static InstallationIdManager instance;
    public final EventLogger eventLogger = new EventLogger();
    public final InstallationStorage storage;
    public AuthToken authToken;
    public final MessageLa rpcClient;

    public InstallationIdManager(Context context, ViewModel viewModel) {
        storage = new InstallationStorage(context);
        rpcClient = new MessageLa(viewModel, eventLogger);
    }

    /**
     * The synchronized method and the inner block both lock InstallationIdManager.class. Only the
     * first call builds the manager, using the Context from ServiceLocator and
     * ViewModelFactory.INSTANCE.
     */
    public static synchronized InstallationIdManager getInstance() {
        InstallationIdManager installationIdManager;
        synchronized (InstallationIdManager.class) {
            if (instance == null) {
                instance = new InstallationIdManager(ServiceLocator.getInstance().get(Context.class), ViewModelFactory.INSTANCE);
            }
            installationIdManager = instance;
        }
        return installationIdManager;
    }

    public final String getToken() throws InterruptedException {
        InstallationEvent installationEvent = InstallationEvent.INSTALLATION_ID_REFRESH_TEMPORARY_TOKEN;
        // A token must already be set, normally by register, before a token can be read.
        Checks.checkState(this.authToken != null);
        Checks.checkState(this.authToken != null);
        AuthToken currentToken = this.authToken;
        // An expired token is refreshed through the RPC client first.
        if (System.currentTimeMillis() >= currentToken.expiresAtMillis) {
            FetchCallback fetchCallback = new FetchCallback();
            fetchCallback.start();
            try {
                boolean result;
                MessageLa rpcClient2 = rpcClient;
                // If the client holds no token, no RPC is made, result is false, and the current
                // authToken is kept.
                if (rpcClient2.token == null) {
                    result = false;
                } else {
                    // runWithBackoff runs the DispatchHolder built from the client and this
                    // callback. A false return is recorded on the callback as a backoff failure.
                    result = ConfigRpc.runWithBackoff(new DispatchHolder(rpcClient2, fetchCallback, 11));
                    if (!result) {
                        fetchCallback.errors.add(FetchError.RPC_EXPONENTIAL_BACKOFF_FAILED);
                    }
                }
                if (result) {
                    // Only a successful refresh replaces the cached token, and the new value is
                    // read from the client's token field after the call.
                    authToken = rpcClient.token;
                }
            } finally {
                // The finally block runs even when the RPC throws, so the refresh event is logged
                // on every path.
                fetchCallback.finish();
                eventLogger.logEvent(installationEvent, fetchCallback);
            }
        }
        Checks.checkState(this.authToken != null);
        return this.authToken.getToken();
    }

    public final void register() throws IOException, InterruptedException {
        InstallationEvent installationEvent = InstallationEvent.INSTALLATION_ID_INIT;
        InstallationEvent installationEvent2 = InstallationEvent.INSTALLATION_ID_REGISTER_NEW_ID;
        FetchCallback fetchCallback = new FetchCallback();
        fetchCallback.start();
        try {
            // Storage errors are recorded on the outer callback, so they are logged under
            // INSTALLATION_ID_INIT.
            AuthToken readToken = storage.readToken(fetchCallback);
            if (readToken != null) {
                this.authToken = readToken;
            } else {
                // Nothing stored yet: register a newly generated installation id.
                FetchCallback fetchCallback2 = new FetchCallback();
                fetchCallback2.start();
                try {
                    // A new id is generated on every registration attempt, because nothing was
                    // stored.
                    PayloadKa request = new PayloadKa(InstallationIdGenerator.generateInstallationId());
                    MessageLa rpcClient2 = rpcClient;
                    if (!ConfigRpc.runWithBackoff(new ConnectorItemBinding(rpcClient2, request, fetchCallback2, 10))) {
                        // On failure both errors are recorded and authToken is left unchanged.
                        fetchCallback2.addError(FetchError.RPC_EXPONENTIAL_BACKOFF_FAILED);
                        fetchCallback2.addError(FetchError.RPC_ERROR);
                    } else {
                        AuthToken authToken2 = rpcClient.token;
                        authToken = authToken2;
                        // The client's token becomes authToken even when it is null, but only a
                        // non-null token is written to storage with this callback.
                        if (authToken2 != null) {
                            storage.writeToken(authToken2, fetchCallback2);
                        }
                    }
                } finally {
                    // The inner event is logged before the outer finally block runs, so
                    // INSTALLATION_ID_REGISTER_NEW_ID is logged ahead of INSTALLATION_ID_INIT.
                    fetchCallback2.finish();
                    eventLogger.logEvent(installationEvent2, fetchCallback2);
                }
            }
        } finally {
            fetchCallback.finish();
            eventLogger.logEvent(installationEvent, fetchCallback);
        }
    }
}
