/*
 * Immutable hash set built from arrays. The static factories send every input of two or more
 * elements through construct, which removes duplicates using an open-addressed table sized by
 * chooseTableSize. construct then hands the unique elements, their summed hash and the table to
 * RegularImmutableSet. Empty and one-element results go to the shared empty set or a
 * SingletonImmutableSet instead. copyOf returns an existing set as is when it can, and the list
 * view from asList is created on first use and cached in a field.
 */
package app.immutable;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableIterator;
import com.google.errorprone.annotations.concurrent.LazyInit;
import com.google.j2objc.annotations.RetainedWith;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {
    /**
     * Cached list view, null until asList first runs; it is transient, so it is rebuilt after
     * deserialization.
     */
    @LazyInit
    @CheckForNull
    @RetainedWith
    public transient ImmutableList<E> asList;



    @Override
    public ImmutableList<E> asList() {
        // The field is read once into a local so the null check and the return see the same value.
        ImmutableList<E> result = this.asList;
        return result == null ? (this.asList = this.createAsList()) : result;
    }

    @Override
    public boolean equals(@CheckForNull Object object) {
        if (object == this) {
            return true;
        } else {
            // Hash codes are compared only when both sides report them as cheap, and a mismatch
            // then proves inequality without walking the elements. Otherwise Sets.equalsImpl
            // decides.
            return object instanceof ImmutableSet && this.isHashCodeFast() && ((ImmutableSet)object).isHashCodeFast() && this.hashCode() != object.hashCode() ? false : Sets.equalsImpl(this, object);
        }
    }

    @Override
    public int hashCode() {
        return Sets.hashCodeImpl(this);
    }

    @Override
    public abstract UnmodifiableIterator<E> iterator();

    /**
     * Returns false here, so equals skips the hash shortcut unless a subclass overrides this.
     */
    public boolean isHashCodeFast() {
        return false;
    }

    public ImmutableList<E> createAsList() {
        return ImmutableList.asImmutableList(this.toArray());
    }

    /**
     * True when fewer than about three quarters of the slots would be kept, computed with shifts.
     * For tableSize 8 the bound is 4 + 2 = 6, so keeping 5 trims.
     */
    public static boolean shouldTrim(int elementsToKeep, int tableSize) {
        return elementsToKeep < (tableSize >> 1) + (tableSize >> 2);
    }

    public static int chooseTableSize(int setSize) {
        setSize = Math.max(setSize, 2);
        // This bound is 0.7 × 2^30, so any larger size would need more than 2^30 slots. The table
        // is capped there, and sizes of 2^30 or more fail the argument check.
        if (setSize < 751619276) {
            // Smallest power of two that keeps the load factor below 0.7.
            int tableSize = Integer.highestOneBit(setSize - 1) << 1;

            // Trace: setSize 5 gives highestOneBit(4) << 1 = 8, and 8 × 0.7 = 5.6 covers 5;
            // setSize 6 doubles to 16. Since anything below 2 is raised to 2, the smallest table
            // is 4.
            while((double)tableSize * 0.7 < (double)setSize) {
                tableSize <<= 1;
            }

            return tableSize;
        } else {
            Preconditions.checkArgument(setSize < 1073741824, "collection too large");
            return 1073741824;
        }
    }

    /**
     * Requires n ≤ elements.length. The array is rewritten in place: unique elements are compacted
     * to its front in first-seen order, and slots uniques to n - 1 are nulled.
     */
    public static <E> ImmutableSet<E> construct(int n, Object... elements) {
        switch (n) {
            case 0:
                return of();
            case 1:
                E elem = (E) Objects.requireNonNull(elements[0]);
                return of(elem);
            default:
                int tableSize = chooseTableSize(n);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                // Sum of the hashes of unique elements only, which is the set's hash code.
                int hashCode = 0;
                int uniques = 0;

                for(int i = 0; i < n; ++i) {
                    E element = (E) ObjectArrays.checkElementNotNull(elements[i], i);
                    int hash = element.hashCode();

                    // Probe linearly until a free slot or an equal element is found.
                    for(int probe = Hashing.smear(hash); ; ++probe) {
                        int index = probe & mask;
                        Object value = table[index];
                        if (value == null) {
                            // Writing back into elements is safe because uniques never passes i.
                            elements[uniques++] = element;
                            table[index] = element;
                            hashCode += hash;
                            break;
                        }

                        // An equal element is already stored, so the duplicate is dropped and
                        // neither uniques nor hashCode changes.
                        if (value.equals(element)) {
                            break;
                        }
                    }

                }

                Arrays.fill(elements, uniques, n, (Object)null);
                // Three outcomes. One unique element, as from of(x, x), becomes a singleton. Heavy
                // duplication triggers a rebuild: n = 10 gives a 16-slot table, and if only 2 are
                // unique, chooseTableSize(2) = 4 < 8, so construct reruns with 4 slots. Otherwise
                // the table is kept as it is.
                if (uniques == 1) {
                    Object element = elements[0];
                    Objects.requireNonNull(element);
                    return new SingletonImmutableSet(element);
                } else if (chooseTableSize(uniques) < tableSize / 2) {
                    // Too many duplicates: rebuild with a smaller table.
                    return construct(uniques, elements);
                } else {
                    // The array is copied down to uniques only when shouldTrim says it is under
                    // three quarters used; for length 10 the bound is 7, so 6 uniques are copied.
                    Object[] uniqueElements = shouldTrim(uniques, elements.length) ? Arrays.copyOf(elements, uniques) : elements;
                    return new RegularImmutableSet(uniqueElements, hashCode, table, mask, uniques);
                }
        }
    }

    public static <E> ImmutableSet<E> copyOf(Collection<? extends E> elements) {
        // SortedSet inputs and partial views are always copied; other ImmutableSet instances are
        // returned as they are.
        if (elements instanceof ImmutableSet && !(elements instanceof SortedSet)) {
            ImmutableSet<E> set = (ImmutableSet)elements;
            if (!set.isPartialView()) {
                return set;
            }
        }

        // construct overwrites the array it receives, so it is given the array from toArray rather
        // than one the caller holds.
        Object[] array = elements.toArray();
        return construct(array.length, array);
    }

    public static <E> ImmutableSet<E> of() {
        return (ImmutableSet<E>) RegularImmutableSet.EMPTY;
    }

    public static <E> ImmutableSet<E> of(E element) {
        return new SingletonImmutableSet(element);
    }

    public static <E> ImmutableSet<E> of(E e1, E e2) {
        return construct(2, e1, e2);
    }

    public static <E> ImmutableSet<E> of(E e1, E e2, E e3) {
        return construct(3, e1, e2, e3);
    }

    public static <E> ImmutableSet<E> of(E[] elements) {
        switch (elements.length) {
            case 0:
                return of();
            case 1:
                E onlyElement = elements[0];
                return of(onlyElement);
            default:
                // The clone keeps construct's in-place compaction from altering the caller's
                // array.
                return construct(elements.length, (Object[])elements.clone());
        }
    }


}
