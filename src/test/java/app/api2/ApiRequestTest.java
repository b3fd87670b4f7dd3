package app.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.faq2.FaqAppInfoRequest;
import backend.BackendServer;
import result.ApiResult;

import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The request dispatcher: a request object of the app hands its request to the application's
 * sender, which sends it to the backend and gives the parsed answer, or the backend's refusal,
 * back to the caller under the request's tag.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    private final AtomicReference<String> tag = new AtomicReference<>();
    private final AtomicReference<ApiResult> result = new AtomicReference<>();
    private final AtomicReference<Thread> thread = new AtomicReference<>();

    @Test
    public void answerReachesTheCallerUnderItsTag() throws Exception {
        BackendServer.start();
        send(FaqAppInfoRequest::requestAppInfo);
        assertEquals("GET_FAQ_APP_INFO", tag.get());
        assertTrue(result.get() instanceof ApiResult.Success);
    }

    @Test
    public void refusalReachesTheCallerAsAnErrorWithTheServersMessage() throws Exception {
        BackendServer.start();
        send(request -> request.sendGuestMail("guest@mail.example", " "));
        assertEquals("SEND_MAIL_GUEST", tag.get());
        assertTrue(result.get() instanceof ApiResult.Error);
        assertEquals("Please enter your comments", result.get().getMessage());
    }

    @Test
    public void aFailingServerReachesTheCallerOnTheMainThreadAsCode101() throws Exception {
        BackendServer.start().register("*", "/Test/Fails", (request, server) -> {
            throw new IllegalStateException("down");
        });
        send(request -> ApiRequest.sendRequest(request, "https://svc.example/Test/Fails", "FAILS", new HashMap<>(),
                null, null, false, false, 0, null, false, null, false, 4088, null));
        assertEquals("FAILS", tag.get());
        assertEquals(101, ((ApiResult.Error) result.get()).getCode());
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
    }

    private void send(Consumer<FaqAppInfoRequest> call) throws InterruptedException {
        call.accept(new FaqAppInfoRequest((requestTag, apiResult) -> {
            tag.set(requestTag);
            thread.set(Thread.currentThread());
            result.set(apiResult);
        }));
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
