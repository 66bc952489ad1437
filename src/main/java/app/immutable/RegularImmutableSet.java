package app.immutable;

import com.google.common.collect.UnmodifiableIterator;

import java.util.NoSuchElementException;

/**
 * An immutable set of the first size elements of an array, with a linear-probing hash table
 * (whose length is mask + 1) for contains. The set's hash code is computed once by its builder.
 */
public final class RegularImmutableSet<E> extends ImmutableSet<E> {
    public static final RegularImmutableSet<Object> EMPTY = new RegularImmutableSet<>(new Object[0], 0, new Object[1], 0, 0);

    private final Object[] elements;
    private final int hashCode;
    private final Object[] table;
    private final int mask;
    private final int size;

    public RegularImmutableSet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public boolean contains(Object target) {
        if (target == null) {
            return false;
        }
        // Probes from the element's slot until it or a free slot turns up, as construct placed it.
        for (int probe = Hashing.smear(target.hashCode()); ; ++probe) {
            Object value = table[probe & mask];
            if (value == null) {
                return false;
            }
            if (value.equals(target)) {
                return true;
            }
        }
    }

    @Override
    public UnmodifiableIterator<E> iterator() {
        return new UnmodifiableIterator<E>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            @SuppressWarnings("unchecked")
            public E next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return (E) elements[index++];
            }
        };
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public int hashCode() {
        return hashCode;
    }

    @Override
    public boolean isHashCodeFast() {
        return true;
    }
}
