package unnamed;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Reads and writes strings as Gson's own string adapter does: numbers and booleans read as their
 * text, JSON null as null.
 */
public final class StringAdapter extends TypeAdapter<String> {
    @Override
    public String read(JsonReader in) throws IOException {
        return TypeAdapters.STRING.read(in);
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        TypeAdapters.STRING.write(out, value);
    }
}
