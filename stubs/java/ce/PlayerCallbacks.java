// A stand-in for BetterVideoPlayer's callback interface (com.halilibo.bvpkotlin), relocated to
// package ce in this app; the library isn't served here. Only the methods the app implements.
package ce;

import com.halilibo.bvpkotlin.BetterVideoPlayer;

public interface PlayerCallbacks {
    void onCompletion();

    void onError(BetterVideoPlayer player, Exception e);

    void onPaused(BetterVideoPlayer player);

    void onPlaybackStarted(BetterVideoPlayer player);

    void onPreparing(BetterVideoPlayer player);

    void onPrepared(BetterVideoPlayer player);

    void onBuffering(BetterVideoPlayer player);

    void onControlsVisibilityChanged(BetterVideoPlayer player, boolean visible);
}
