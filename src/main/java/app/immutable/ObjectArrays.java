package app.immutable;

/**
 * Checks on arrays handed to the immutable collections.
 */
public final class ObjectArrays {

    /** Returns the element, or throws naming its index when it is null. */
    public static Object checkElementNotNull(Object element, int index) {
        if (element == null) {
            throw new NullPointerException("at index " + index);
        }
        return element;
    }
}
