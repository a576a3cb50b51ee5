/*
 * Holds a fixed, read-only set of two integer status codes, 7 and 20.
 */
package status;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class StatusCodeSets {
    public static final Set<Integer> statusCodes = SetsKt.setOf(new Integer[]{7, 20});
}
