/*
 * Four media kinds; each constant's string argument is not stored anywhere.
 */
package unnamed;

public enum MediaType {
    IMAGE("IMAGE"),
    VIDEO("VIDEO"),
    THUMBNAIL("THUMBNAIL"),
    IMAGE_AND_VIDEO("IMAGE_AND_VIDEO");

    MediaType(String value) {}
}
