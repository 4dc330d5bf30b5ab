package unnamed;

import java.io.IOException;

/**
 * A pull reader of JSON: objects and arrays are opened and closed around their members, and the
 * names of an object's members are matched against a set of names.
 */
public interface ft {

    /**
     * Names to match, by their position.
     */
    final class a {
        public final String[] strings;

        private a(String[] strings) {
            this.strings = strings;
        }

        public static a a(String... strings) {
            return new a(strings.clone());
        }
    }

    /**
     * Kinds of the next token.
     */
    enum b {
        BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL,
        END_DOCUMENT
    }

    /** The kind of the next token. */
    b b0() throws IOException;

    /** Opens an object. */
    void j() throws IOException;

    /** Closes an object. */
    void S() throws IOException;

    /** Opens an array. */
    void g() throws IOException;

    /** Closes an array. */
    void k() throws IOException;

    /** Whether the current object or array has another member. */
    boolean U() throws IOException;

    /** The position in names of the next member's name, or -1, leaving the name unread. */
    int d0(a names) throws IOException;

    /** The next string. */
    String Z() throws IOException;

    /** The next integer. */
    int X() throws IOException;

    /** The next boolean. */
    boolean V() throws IOException;

    /** Skips the next name. */
    void e0() throws IOException;

    /** Skips the next value, with all it holds. */
    void f0() throws IOException;
}
