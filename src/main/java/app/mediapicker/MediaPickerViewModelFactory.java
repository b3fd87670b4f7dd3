/*
 * Supplies the Application to MediaPickerViewModel's constructor when a ViewModelProvider requests
 * that class.
 */
package app.mediapicker;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import t1.CreationExtras;

public final class MediaPickerViewModelFactory implements ViewModelProvider.Factory {

    public final Application application;

    public MediaPickerViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes of MediaPickerViewModel, such as ViewModel
        // itself; any unrelated class throws.
        if (modelClass.isAssignableFrom(MediaPickerViewModel.class)) {
            return (T) new MediaPickerViewModel(application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        // The creation extras are ignored, and the request is served by the single-argument
        // create.
        return create(cls);
    }

}
