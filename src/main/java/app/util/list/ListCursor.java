/*
 * A ListIterator over a List that keeps cursor as the position between elements and lastIndex as
 * the element last returned by next or previous. add, remove and set change the list directly.
 */
package app.util.list;

import java.util.List;
import java.util.ListIterator;

public final class ListCursor implements ListIterator, kotlin.jvm.internal.markers.KMutableListIterator {
    public int cursor;
    public final Object list;
    // The index next() or previous() read last, the element that set and remove act on.
    private int lastIndex = -1;

    /**
     * The start index is not checked. hasNext and hasPrevious compare the cursor with the list's
     * current size and with zero.
     */
    public ListCursor(int index, List list) {
        this.list = list;
        this.cursor = index;
    }

    @Override
    public final void add(Object element) {
        ((List) this.list).add(this.cursor, element);
        // Advancing past the inserted element means a following next() returns what was at cursor
        // before the insert.
        this.cursor++;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < ((List) this.list).size();
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        int index = this.cursor;
        this.cursor = index + 1;
        this.lastIndex = index;
        return ((List) this.list).get(index);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        int index = this.cursor - 1;
        this.cursor = index;
        this.lastIndex = index;
        return ((List) this.list).get(index);
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void remove() {
        int index = this.lastIndex;
        // If next() returned index 2, the cursor was 3 and moves back to 2. After previous(), the
        // cursor already equals lastIndex. Before any next or previous call, lastIndex is -1.
        this.cursor = index;
        ((List) this.list).remove(index);
    }

    @Override
    public final void set(Object element) {
        ((List) this.list).set(this.lastIndex, element);
    }
}
