/*
 * Opens a selected video tutorial outside the app. It appends the tutorial's video id to a watch
 * URL and starts a VIEW intent for it from the tutorials fragment.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.faq.VideoTutorial;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import contactsupport.delegates.VideoTutorialAdapterDelegate;

public final class VideoTutorialClickListener implements VideoTutorialAdapterDelegate.VideoTutorialListener {

    /**
     * The fragment whose activity and package manager are used to launch the viewer.
     */
    public final VideoTutorialsFragment fragment;

    public VideoTutorialClickListener(VideoTutorialsFragment videoTutorialsFragment) {
        this.fragment = videoTutorialsFragment;
    }

    @Override
    public final void onVideoTutorialSelected(VideoTutorial videoTutorial) {
        Intrinsics.checkNotNullParameter(videoTutorial, "videoTutorial");
        Fragment videoTutorialsFragment = this.fragment;
        String str = videoTutorial.videoId;
        VideoTutorialsFragment.Companion companion = VideoTutorialsFragment.Companion;
        // requireNonNull throws a NullPointerException if the listener was built without a
        // fragment.
        Objects.requireNonNull(videoTutorialsFragment);
        // The id is appended as is, so id "abc" gives a URL ending in "?v=abc".
        String url = "https://www.youtube.com/watch?v=" + str;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // The viewer is not kept in the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Fall back to a plain view intent when nothing resolves the flagged one
        if (intent.resolveActivity(videoTutorialsFragment.requireActivity().getPackageManager()) != null) {
            videoTutorialsFragment.startActivity(intent);
        } else {
            videoTutorialsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        }
    }
}
