/*
 * Value object pairing a tutorial title with a video id. Equality, hashing and the text form all
 * use both fields.
 */
package app.faq;

import app.core.GeneralUtils;

import android.support.v4.media.SharedHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class VideoTutorial {
    public final String title;
    public final String videoId;

    public VideoTutorial(String title, String videoId) {
        this.title = title;
        this.videoId = videoId;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise the other object must be a VideoTutorial
        // whose title and videoId both match under areEqual, which accepts nulls.
        if (this != other) {
            if (other instanceof VideoTutorial) {
                VideoTutorial videoTutorial = (VideoTutorial) other;
                if (!Intrinsics.areEqual(this.title, videoTutorial.title) || !Intrinsics.areEqual(this.videoId, videoTutorial.videoId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return GeneralUtils.appendChar(SharedHelpers.builderOf("VideoTutorial(title=").append(this.title).append(", videoId="), this.videoId, ')');
    }

    @Override
    public int hashCode() {
        // Hash is title hash times 31 plus videoId hash, so equal pairs hash alike; both fields
        // must be non-null here or hashCode throws NullPointerException.
        int hashCode = this.title.hashCode() * 31;
        return this.videoId.hashCode() + hashCode;
    }
}
