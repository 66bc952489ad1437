package app.immutable;

import java.util.AbstractCollection;

/**
 * Base of the package's read-only collections: the mutators inherited from AbstractCollection
 * throw, since add is unsupported and the iterators refuse remove.
 */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> {

    /** A list of the elements in iteration order. */
    public abstract ImmutableList<E> asList();

    /** True when this collection is a view of part of a larger one, which copies must not share. */
    public boolean isPartialView() {
        return false;
    }
}
