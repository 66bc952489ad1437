/*
 * An ImmutableSet holding exactly one element: size is always 1, iteration yields the element
 * once, contains tests element.equals, and hashCode is the element's own hash, as the Set rule of
 * summing element hashes requires.
 */
package app.immutable;

import com.google.common.collect.Iterators;
import com.google.common.collect.UnmodifiableIterator;

/**
 * An immutable set of one element.
 */
public final class SingletonImmutableSet<E> extends ImmutableSet<E> {
    private final E element;

    public SingletonImmutableSet(E element) {
        this.element = element;
    }

    @Override
    public UnmodifiableIterator<E> iterator() {
        return Iterators.singletonIterator(element);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public boolean contains(Object object) {
        return element.equals(object);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }
}
