package unnamed;

import java.nio.charset.Charset;

import okio.ByteString;

/**
 * Base64 encoding of text, by okio's ByteString.
 */
public final class Base64Encoder {
    public static final Base64Encoder ENCODER = new Base64Encoder();

    private Base64Encoder() {
    }

    /**
     * Encodes {@code text} in {@code charset} and returns its Base64 form.
     */
    public Encoded encode(String text, Charset charset) {
        return new Encoded(ByteString.encodeString(text, charset).base64());
    }

    /**
     * The Base64 text of an encoded value.
     */
    public static final class Encoded {
        private final String base64;

        Encoded(String base64) {
            this.base64 = base64;
        }

        public String asString() {
            return base64;
        }
    }
}
