package unnamed;

public final class StreamResponseBody extends gu3 {
    public final String mediaType;
    public final long contentLength;
    public final tx3 source;

    /**
     * Values are stored as given and returned unchanged.
     */
    public StreamResponseBody(String mediaType, long contentLength, tx3 source) {
        this.mediaType = mediaType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return this.contentLength;
    }

    @Override
    public yt3 contentType() {
        // A null mediaType gives a null content type; otherwise the string goes to yt3.g.b.
        String type = this.mediaType;
        return type != null ? yt3.g.b(type) : null;
    }

    @Override
    public tx3 source() {
        return this.source;
    }
}
