/*
 * Color spaces that can be chosen: standard sRGB and Display P3.
 */
package unnamed;

public enum ColorSpace {
    SRGB,
    DISPLAY_P3
}
