package app.immutable;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * A read-only list over an array.
 */
public final class ImmutableList<E> extends AbstractList<E> implements RandomAccess {
    private final Object[] elements;

    private ImmutableList(Object[] elements) {
        this.elements = elements;
    }

    /** Wraps the array without copying it: the caller hands it over and no longer writes to it. */
    public static <E> ImmutableList<E> asImmutableList(Object[] elements) {
        return new ImmutableList<>(elements);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
