/*
 * Builds an HTTP Basic authorization value: user and password are joined as "user:pass", encoded
 * by Base64Encoder in the given charset and prefixed with "Basic ". buildHeader goes through
 * buildHeaderWithDefaults with mask 4, which forces ISO-8859-1.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

public final class BasicAuth {

    public static final String buildHeaderWithCharset(String user, String pass, Charset charset) {
        Intrinsics.checkNotNullParameter(user, "username");
        Intrinsics.checkNotNullParameter(pass, "password");
        Intrinsics.checkNotNullParameter(charset, "charset");

        String username = user + ':' + pass;
        String base64Username = Base64Encoder.ENCODER.encode(username, charset).asString();
        return "Basic " + base64Username;
    }

    public static final String buildHeader(String user, String pass) {
        return buildHeaderWithDefaults(user, pass, null, 4, null);
    }

    // Falls back to ISO-8859-1 when bit 4 of the mask marks the charset as omitted.
    public static String buildHeaderWithDefaults(String user, String pass, Charset charset, int mask, Object marker) {
        // Only bit value 4 is checked; when it is set, any charset passed in is replaced, and
        // marker is never read.
        if ((mask & 4) != 0) {
            charset = StandardCharsets.ISO_8859_1;
            Intrinsics.checkNotNullExpressionValue(charset, "ISO_8859_1");
        }

        return buildHeaderWithCharset(user, pass, charset);
    }

}
