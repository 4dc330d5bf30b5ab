package unnamed;

import okhttp3.MediaType;

/**
 * A media type such as {@code text/plain; charset=utf-8}, parsed and held by OkHttp's MediaType.
 */
public final class HttpMediaType {
    /** Parses media types. */
    public static final a g = new a();

    private final MediaType mediaType;

    HttpMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpMediaType && ((HttpMediaType) other).mediaType.equals(mediaType);
    }

    @Override
    public int hashCode() {
        return mediaType.hashCode();
    }

    /** Returns the media type as it was given. */
    @Override
    public String toString() {
        return mediaType.toString();
    }

    /** Parses media types. */
    public static final class a {
        a() {
        }

        /**
         * Parses {@code mediaType}.
         *
         * @throws IllegalArgumentException if it is not a well-formed media type
         */
        public HttpMediaType b(String mediaType) {
            return new HttpMediaType(MediaType.get(mediaType));
        }
    }
}
