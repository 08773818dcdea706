/*
 * Holds integer attribute id arrays for styled-attribute lookups; a lookup returns values in array
 * order, so an entry's position is its index.
 */
package app.ids;

/**
 * Attribute id arrays used for styled attribute lookups.
 */
public final class ResourceIds {

    public static final int[] layoutAttrs = {
        2130969012,
    };

    public static final int[] cardAttrs = {
        16843037,
        2130969431,
        2130969432,
        2130969433,
        2130969434,
        2130969435,
        2130969436,
        2130969437,
    };

    public static final int[] bannerAttrs = {
        2130968792,
        2130968799,
        2130969233,
        2130969368,
    };
}
