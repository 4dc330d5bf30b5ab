package unnamed;

import java.io.IOException;

/**
 * A pull reader of JSON: objects and arrays are opened and closed around their members, and the
 * names of an object's members are matched against a set of names.
 */
public interface JsonReader {

    /**
     * Names to match, by their position.
     */
    final class Names {
        public final String[] strings;

        private Names(String[] strings) {
            this.strings = strings;
        }

        public static Names of(String... strings) {
            return new Names(strings.clone());
        }
    }

    /**
     * Kinds of the next token.
     */
    enum Token {
        BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL,
        END_DOCUMENT
    }

    Token peek() throws IOException;

    void beginObject() throws IOException;

    void endObject() throws IOException;

    void beginArray() throws IOException;

    void endArray() throws IOException;

    boolean hasNext() throws IOException;

    /**
     * The position in names of the next member's name, or -1, leaving that name unread.
     */
    int selectName(Names names) throws IOException;

    void skipName() throws IOException;

    String nextString() throws IOException;

    int nextInt() throws IOException;

    double nextDouble() throws IOException;

    boolean nextBoolean() throws IOException;

    /**
     * Skips the next value, with all it holds.
     */
    void skipValue() throws IOException;
}
