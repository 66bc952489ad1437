/*
 * Keeps a copied list of track strings and a cursor into it; next wraps from the last item back to
 * index 0, and current returns null when the list is empty.
 */
package app.player;

import java.util.ArrayList;
import java.util.List;

public final class Playlist {
    public final List<String> items = new ArrayList<>();
    public int index = 0;

    public final void setItems(List<String> values) {
        items.clear();
        if (values != null) items.addAll(values);
    }

    public final void setIndex(int value) {
        index = value;
    }

    public final void next() {
        if (index == items.size() - 1) index = 0;
        else ++index;
    }

    public final String current() {
        return items.isEmpty() ? null : items.get(index);
    }

    public final boolean isLast() {
        return index == items.size() - 1;
    }
}
