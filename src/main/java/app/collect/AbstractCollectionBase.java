package app.collect;

import androidx.activity.l_2;
import filters.FilterSets;
import groups.GroupSets;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Objects;
import sets.SetRemoval;
import shared.SharedSets;
import views.ViewSets;

/** A set whose removeAll helper is chosen by the class id given to the constructor. */
public abstract class AbstractCollectionBase extends AbstractSet {

    /**
     * Fixed at construction. It selects the removeAll helper, and any value other than 0 to 5 uses
     * SharedSets.
     */
    public final int classId;

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.classId) {
            case 0:
                return SetRemoval.removeAll(this, collection);
            case 1:
                return l_2.E(this, collection);
            case 2:
                return ViewSets.removeAllFrom(this, collection);
            case 3:
                return SetRemoval.removeEach(this, collection);
            case 4:
                return FilterSets.removeAllFrom(this, collection);
            case 5:
                return GroupSets.removeAllFrom(this, collection);
            default:
                return SharedSets.removeAllFrom(this, collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        // Every case behaves the same: a null collection throws NullPointerException, otherwise
        // AbstractSet.retainAll decides.
        switch (this.classId) {
            case 0:
                Objects.requireNonNull(collection);
                return super.retainAll(collection);
            case 1:
                Objects.requireNonNull(collection);
                return super.retainAll(collection);
            case 2:
                Objects.requireNonNull(collection);
                return super.retainAll(collection);
            case 3:
                Objects.requireNonNull(collection);
                return super.retainAll(collection);
            case 4:
                Objects.requireNonNull(collection);
                return super.retainAll(collection);
            case 5:
                Objects.requireNonNull(collection);
                return super.retainAll(collection);
            default:
                Objects.requireNonNull(collection);
                return super.retainAll(collection);
        }
    }

    public AbstractCollectionBase(int classId) {
        super();
        this.classId = classId;
    }
}
