package unnamed;

import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Method;

/**
 * Base of a versioned parcel: values are written as numbered fields, so a reader can seek to the
 * fields it knows. It keeps the caches of the read and write methods and classes that its
 * sub-writers share.
 */
public abstract class VersionedParcelBase {
    public final SimpleArrayMap<String, Method> readMethods;
    public final SimpleArrayMap<String, Method> writeMethods;
    public final SimpleArrayMap<String, Class> classes;

    public VersionedParcelBase(SimpleArrayMap<String, Method> readMethods, SimpleArrayMap<String, Method> writeMethods, SimpleArrayMap<String, Class> classes) {
        this.readMethods = readMethods;
        this.writeMethods = writeMethods;
        this.classes = classes;
    }

    public abstract byte[] readByteArray();

    public abstract void writeByteArray(byte[] bytes);

    public abstract CharSequence readCharSequence();

    public abstract void writeCharSequence(CharSequence charSequence);

    public abstract boolean readBoolean();

    public abstract void writeBoolean(boolean value);

    public abstract int readInt();

    public abstract void writeInt(int value);

    public abstract <T extends Parcelable> T readParcelable();

    public abstract void writeParcelable(Parcelable p);

    public abstract String readString();

    public abstract void writeString(String s);

    /**
     * Moves the reader to the field fieldId; false when the parcel has no such field.
     */
    public abstract boolean seekToField(int fieldId);

    /**
     * Starts writing the field fieldId.
     */
    public abstract void startField(int fieldId);

    /**
     * Ends the field being written.
     */
    public abstract void closeField();

    /**
     * A parcel that writes or reads a nested object in place.
     */
    public abstract VersionedParcelBase createSubWriter();
}
