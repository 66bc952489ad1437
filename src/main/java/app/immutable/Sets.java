package app.immutable;

import java.util.Set;

/**
 * The Set contract's equals and hashCode, for sets that compute them from their elements.
 */
public final class Sets {

    /** Equal when the other object is a set of the same size holding every element of this one. */
    public static boolean equalsImpl(Set<?> set, Object object) {
        if (set == object) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set<?> other = (Set<?>) object;
        try {
            return set.size() == other.size() && set.containsAll(other);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    /** The sum of the elements' hash codes. */
    public static int hashCodeImpl(Set<?> set) {
        int hashCode = 0;
        for (Object element : set) {
            hashCode += element == null ? 0 : element.hashCode();
        }
        return hashCode;
    }
}
