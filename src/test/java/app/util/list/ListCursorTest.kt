/*
 * Walks a ListCursor over a three-element list in both directions and checks that set and remove
 * change the element returned last.
 */
package app.util.list

import org.junit.Assert.assertEquals
import org.junit.Test

/** ListCursor's edits act on the element that next() or previous() returned last. */
class ListCursorTest {
    @Test fun setAndRemoveActOnTheElementJustReturned() {
        val list = mutableListOf<Any>("a", "b", "c")
        val cursor = ListCursor(0, list)
        cursor.next()
        cursor.set("A")
        assertEquals(listOf("A", "b", "c"), list)
        cursor.next()
        cursor.next()
        cursor.set("C")
        assertEquals(listOf("A", "b", "C"), list)
        cursor.previous()
        cursor.previous()
        // The two previous() calls returned "C" and then "b", so remove drops "b", and the next
        // next() returns "C" again.
        cursor.remove()
        assertEquals(listOf("A", "C"), list)
        assertEquals("C", cursor.next())
    }
}
