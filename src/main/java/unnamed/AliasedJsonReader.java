package unnamed;

import java.io.IOException;

/**
 * JsonReader under the short names some parsers call it by; each short name does what the
 * JsonReader method it hands on to does.
 */
public interface AliasedJsonReader extends JsonReader {

    /**
     * Names to match, by their position.
     */
    final class a {
        public final JsonReader.Names names;

        private a(JsonReader.Names names) {
            this.names = names;
        }

        public static a a(String... strings) {
            return new a(JsonReader.Names.of(strings));
        }
    }

    /**
     * Kinds of the next token, named as JsonReader.Token names them.
     */
    enum b {
        BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL,
        END_DOCUMENT
    }

    default b b0() throws IOException {
        return b.valueOf(peek().name());
    }

    default void j() throws IOException {
        beginObject();
    }

    default void S() throws IOException {
        endObject();
    }

    default void g() throws IOException {
        beginArray();
    }

    default void k() throws IOException {
        endArray();
    }

    default boolean U() throws IOException {
        return hasNext();
    }

    default int d0(a names) throws IOException {
        return selectName(names.names);
    }

    default String Z() throws IOException {
        return nextString();
    }

    default int X() throws IOException {
        return nextInt();
    }

    default boolean V() throws IOException {
        return nextBoolean();
    }

    default void e0() throws IOException {
        skipName();
    }

    default void f0() throws IOException {
        skipValue();
    }
}
