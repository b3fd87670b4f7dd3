package androidx.lifecycle;

/**
 * The app's obfuscated name for lifecycle's MutableLiveData; hands on to the real class.
 */
public class s_2<T> extends MutableLiveData<T> {

    public s_2() {
        super();
    }
}
