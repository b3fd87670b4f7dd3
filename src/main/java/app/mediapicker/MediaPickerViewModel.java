/*
 * Holds the picker's query helpers and the LiveData through which load results reach the UI. The
 * constructor builds the image, video and album queries on the application context, so they stay
 * valid for the view model's lifetime. It also seeds resultState with an idle state and an empty
 * list. config and selectedImages start null and must be assigned before their getters are called,
 * because the getters throw otherwise.
 */
package app.mediapicker;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import model.LoadState;
import model.MediaItem;
import model.MediaPickerConfig;
import model.MediaResult;
import kotlin.jvm.internal.Intrinsics;

public final class MediaPickerViewModel extends AndroidViewModel {

    public final ImageQuery imageQuery;
    public final VideoQuery videoQuery;
    public final MediaLoader albumQuery;
    /**
     * Shared output of the result callbacks, which post into it from worker threads.
     */
    public final MutableLiveData<MediaResult> resultState;

    public MediaPickerViewModel(Application application) {
        super(application);
        Context context = application.getApplicationContext();
        this.imageQuery = new ImageQuery(context);
        this.videoQuery = new VideoQuery(context);
        this.albumQuery = new MediaLoader(context);
        final MediaResult result = new MediaResult(LoadState.LoadStateIdle.INSTANCE, new ArrayList<MediaItem>());
        resultState = new MutableLiveData<>(result);
    }

    public MediaPickerConfig config;
    public MutableLiveData<ArrayList<MediaItem>> selectedImages;

    public final MediaPickerConfig getConfig() {
        MediaPickerConfig mediaPickerConfig = this.config;
        if (mediaPickerConfig != null) {
            return mediaPickerConfig;
        }
        // Throws UninitializedPropertyAccessException naming the property. The throw null after it
        // is never reached and only satisfies the compiler's return check.
        Intrinsics.throwUninitializedPropertyAccessException("config");
        throw null;
    }

    public final MutableLiveData<ArrayList<MediaItem>> getSelectedImages() {
        MutableLiveData<ArrayList<MediaItem>> mutableLiveData = this.selectedImages;
        if (mutableLiveData != null) {
            return mutableLiveData;
        }
        // Same unset guard as getConfig, applied to selectedImages.
        Intrinsics.throwUninitializedPropertyAccessException("selectedImages");
        throw null;
    }

}
