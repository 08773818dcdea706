/*
 * Holds one shared zero-length int array for callers that need an empty value.
 */
package app.util;

public final class EmptyArrays {

    public static final int[] EMPTY_INTS = new int[]{};
}
