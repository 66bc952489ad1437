/*
 * Static helpers over Iterable that delegate to Guava's Iterators, with faster index-based paths
 * when the input is a List or Collection. removeIf compacts random-access lists in place with set
 * calls. When the list refuses set, it falls back to element-by-element removal through
 * removeFromRange.
 */
package app.immutable;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

public final class Iterables {


    public static <T> boolean any(Iterable<T> iterable, Predicate<? super T> predicate) {
        return Iterators.any(iterable.iterator(), predicate);
    }


    public static <E> Collection<E> toCollection(Iterable<E> iterable) {
        // Returns the argument itself when it is already a Collection; any other iterable is
        // copied into a new ArrayList.
        return iterable instanceof Collection ? (Collection)iterable : Lists.newArrayList(iterable.iterator());
    }



    public static <T> T getFirstOrDefault(Iterable<? extends T> iterable, T defaultValue) {
        // Returns defaultValue when the iterable is empty.
        return Iterators.getNext(iterable.iterator(), defaultValue);
    }


    /**
     * Lists are read by index. An empty one throws NoSuchElementException, as does the iterator
     * path for any empty iterable.
     */
    public static <T> T getLast(Iterable<T> iterable) {
        if (iterable instanceof List) {
            List<T> list = (List)iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            } else {
                return getLastElement(list);
            }
        } else {
            return Iterators.getLast(iterable.iterator());
        }
    }


    public static <T> T getLastOrDefault(Iterable<? extends T> iterable, T defaultValue) {
        // Empty collections return the default without creating an iterator.
        if (iterable instanceof Collection) {
            Collection<? extends T> collection = (Collection)iterable;
            if (collection.isEmpty()) {
                return defaultValue;
            }

            if (iterable instanceof List) {
                return getLastElement((List<? extends T>) iterable);
            }
        }

        return Iterators.getLast(iterable.iterator(), defaultValue);
    }

    public static <T> T getLastElement(List<T> list) {
        return list.get(list.size() - 1);
    }

    @CanIgnoreReturnValue
    public static <T> boolean removeIf(Iterable<T> iterable, Predicate<? super T> predicate) {
        // Only random-access lists take the compacting path, where get and set by index are cheap.
        if (iterable instanceof RandomAccess && iterable instanceof List) {
            return removeIfFromRandomAccessList((List)iterable, Preconditions.checkNotNull(predicate));
        } else {
            return Iterators.removeIf(iterable.iterator(), predicate);
        }
    }

    /**
     * Trace for [a, B, c, D] where capitals match: a stays at 0, B is skipped, c is set at 1, D is
     * skipped. The tail from 2 is then cleared, leaving [a, c], and 4 != 2 returns true.
     */
    public static <T> boolean removeIfFromRandomAccessList(List<T> list, Predicate<? super T> predicate) {
        // toRemove is the write position, equal to the count of kept elements so far.
        int toRemove = 0;
        int to= 0;

        T element;
        // Compact the kept elements to the front, then clear the tail.
        for(to = 0; to < list.size(); ++to) {
            element = list.get(to);
            if (!predicate.apply(element)) {
                // Until something has been skipped, both indices match and the element is already
                // in place.
                if (to > toRemove) {
                    try {
                        list.set(toRemove, element);
                    } catch (UnsupportedOperationException e) {
                        // The list refuses set, so removeFromRange finishes with remove calls.
                        // Returning true is correct because to > toRemove means a match was
                        // already skipped.
                        removeFromRange(list, predicate, toRemove, to);
                        return true;
                    } catch (IllegalArgumentException e) {
                        removeFromRange(list, predicate, toRemove, to);
                        return true;
                    }
                }

                ++toRemove;
            }
        }

        // The tail from toRemove holds matched elements and stale copies; clearing it leaves only
        // the kept ones.
        list.subList(toRemove, list.size()).clear();
        // After the loop, to equals the size, so this is true exactly when something was removed.
        return to != toRemove;
    }

    /**
     * First removes matches after index to, going from the end backward so lower indices stay
     * valid. It keeps the unmatched element at to, then drops from..to-1, which hold matched or
     * already-copied elements.
     */
    public static <T> void removeFromRange(List<T> list, Predicate<? super T> predicate, int from, int to) {
        for(int i = list.size() - 1; i > to; --i) {
            if (predicate.apply(list.get(i))) {
                list.remove(i);
            }
        }

        for(int i = to - 1; i >= from; --i) {
            list.remove(i);
        }

    }


    public static Object[] toArray(Iterable<?> iterable) {
        return toCollection(iterable).toArray();
    }
}
