/*
 * Response body that returns the media type, content length and byte source fixed at construction,
 * and does no reading or checking of its own.
 */
package unnamed;

public final class StreamResponseBody extends HttpResponseBody {
    public final String mediaType;
    /**
     * contentLength() returns this as given; nothing here compares it with the source.
     */
    public final long contentLength;
    public final BufferedByteSource source;

    public StreamResponseBody(String mediaType, long contentLength, BufferedByteSource source) {
        this.mediaType = mediaType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return this.contentLength;
    }

    @Override
    public HttpMediaType contentType() {
        // A null mediaType gives a null content type; otherwise the string goes to HttpMediaType.g.b.
        String type = this.mediaType;
        return type != null ? HttpMediaType.g.b(type) : null;
    }

    @Override
    public BufferedByteSource source() {
        return this.source;
    }
}
