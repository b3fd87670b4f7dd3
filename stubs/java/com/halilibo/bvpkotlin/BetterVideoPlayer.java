// A stand-in for BetterVideoPlayer (com.halilibo.bvpkotlin), which isn't served here: a frame
// holding a platform VideoView, with only the members the app calls.
package com.halilibo.bvpkotlin;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import ce.PlayerCallbacks;

public class BetterVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private PlayerCallbacks callback;
    private boolean autoPlay;

    public BetterVideoPlayer(Context context) {
        this(context, null);
    }

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> {
            if (callback != null) callback.onPrepared(this);
            if (autoPlay) {
                videoView.start();
                if (callback != null) callback.onPlaybackStarted(this);
            }
        });
        videoView.setOnCompletionListener(mp -> {
            if (callback != null) callback.onCompletion();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (callback != null) callback.onError(this, new Exception("MediaPlayer error " + what + "/" + extra));
            return true;
        });
    }

    public void setCallback(PlayerCallbacks callback) {
        this.callback = callback;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSource(Uri source) {
        if (callback != null) callback.onPreparing(this);
        videoView.setVideoURI(source);
    }

    /** Pauses playback (the library's obfuscated pause). */
    public void f() {
        if (videoView.isPlaying()) {
            videoView.pause();
            if (callback != null) callback.onPaused(this);
        }
    }

    /** Shows or hides a caption view of the player (the library's obfuscated helper). */
    public static void a(BetterVideoPlayer player, TextView textView, int visibility) {
        textView.setVisibility(visibility);
    }
}
