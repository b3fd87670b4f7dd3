/*
 * Abstract base that joins AbstractStub with RemoteResultService and sets VERSION to 0.
 */
package app.model2;

public abstract class AbstractRemoteService extends AbstractStub implements RemoteResultService {
    public static final int VERSION;

    static {
        VERSION = 0;
    }

}
