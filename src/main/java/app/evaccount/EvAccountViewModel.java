package app.evaccount;

import androidx.lifecycle.MutableLiveData;

import com.pelnelio.scm.galnotec.login.model.EVUserDetails;

import address.Address2;
import app.api.CityStateLookup;
import app.core2.Preconditions;
import app.profile.ProfileHandlerHolder;
import app.response.UserRepository;
import app.support.types.Lazy2;
import result.ApiResult;
import viewmodel.BaseViewModel;

/**
 * View model of the EV account screens (EvAccountFragment, EditAccountFragment): the user's
 * details, the verification email, the profile update and the city and state of a pin code. Each
 * success goes to the LiveData of its request tag; failures go to the base class's events.
 */
public final class EvAccountViewModel extends BaseViewModel {

    /**
     * Each helper is built on first get and receives this view model, so its results come back
     * through onApiResponse.
     */
    public final Lazy2<UserRepository> userRepository = Preconditions.lazy(() -> new UserRepository(this));
    /** Sends GET_VERIFIED (the verification email). */
    public final Lazy2<ProfileHandlerHolder> profileHandlerLazy = Preconditions.lazy(() -> new ProfileHandlerHolder(this));
    /** Sends UPDATE_PROFILE; the same request type, whose parser reads both tags. */
    public final Lazy2<ProfileHandlerHolder> accountRepository = Preconditions.lazy(() -> new ProfileHandlerHolder(this));
    public final Lazy2<CityStateLookup> cityStateLookup = Preconditions.lazy(() -> new CityStateLookup(this));

    public final MutableLiveData<EVUserDetails> userLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> verifyLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> profileUpdateResult = new MutableLiveData<>();
    public final MutableLiveData<Address2> cityStateResult = new MutableLiveData<>();

    @Override
    public final void onApiResponse(String tag, ApiResult result) {
        // Failures, and results with a null tag, go straight to the base class.
        if (result instanceof ApiResult.Success && tag != null) {
            Object data = ((ApiResult.Success) result).data;
            switch (tag) {
                case "GET_USER_DETAILS":
                    // The casts rely on each tag's parser yielding this type; a mismatch throws
                    // ClassCastException. setValue must run on the main thread.
                    userLiveData.setValue((EVUserDetails) data);
                    return;
                case "GET_VERIFIED":
                    verifyLiveData.setValue((String) data);
                    return;
                case "UPDATE_PROFILE":
                    profileUpdateResult.setValue((String) data);
                    return;
                case "GET_CITY_STATE_DETAIL":
                    cityStateResult.setValue((Address2) data);
                    return;
                // A success under an unknown tag also reaches the base class.
                default:
                    break;
            }
        }
        super.onApiResponse(tag, result);
    }
}
