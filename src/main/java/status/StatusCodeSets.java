package status;

import java.util.Set;

import v4.z_2;

public abstract class StatusCodeSets {
    /**
     * Only the two codes 7 and 20 belong to this set.
     */
    public static final Set<Integer> statusCodes = z_2.N(new Integer[]{7, 20});
}
