/*
 * Extends AbstractSet with a classId fixed at construction and overrides the two bulk-removal
 * methods. removeAll passes this set and the argument to BiometricUtils.removeAllElements.
 * retainAll checks the argument for null and then uses the inherited AbstractSet behaviour. In
 * both methods every case, including default, runs the same code, so the result does not depend on
 * classId.
 */
package app.collect;

import app.codec.BiometricUtils;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Objects;

/** A set whose removeAll helper is chosen by the class id given to the constructor. */
public abstract class AbstractCollectionBase extends AbstractSet {

    /**
     * Set once by the constructor and read by the switch in each bulk method; being final, it
     * cannot change afterwards.
     */
    public final int classId;

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.classId) {
            case 0:
                return BiometricUtils.removeAllElements(this, collection);
            case 1:
                return BiometricUtils.removeAllElements(this, collection);
            case 2:
                return BiometricUtils.removeAllElements(this, collection);
            case 3:
                return BiometricUtils.removeAllElements(this, collection);
            case 4:
                return BiometricUtils.removeAllElements(this, collection);
            case 5:
                return BiometricUtils.removeAllElements(this, collection);
            default:
                return BiometricUtils.removeAllElements(this, collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.classId) {
            case 0:
                // A null collection throws NullPointerException here, before any element of this
                // set is visited.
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
