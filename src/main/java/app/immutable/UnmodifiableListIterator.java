/*
 * Base for read-only list iterators: add and set always throw UnsupportedOperationException, and
 * UnmodifiableIterator blocks remove, so subclasses supply only navigation.
 */
package app.immutable;

import com.google.common.collect.UnmodifiableIterator;
import com.google.errorprone.annotations.DoNotCall;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {
    @Override
    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
