/*
 * Writes and reads values in an Android Parcel as numbered fields for VersionedParcelBase. Each
 * field is a size int, an id int and then its payload, and the size counts from the start of the
 * header to the field's end. Writers call startField, which first closes the previous field by
 * backfilling its size; readers call seekToField, which jumps from header to header until it finds
 * the wanted id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.RestrictTo;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Method;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ParcelSerializer extends VersionedParcelBase {
	public final String indent;
	public final int endPosition;
	public final Parcel parcel;
	public final int startPosition;
	/**
	 * Maps the open field's id to the parcel position of its size placeholder.
	 */
	public final SparseIntArray positions = new SparseIntArray();

	/**
	 * -1 means no field is open, which makes closeField do nothing.
	 */
	public int currentFieldId = -1;
	public int readPosition = 0;
	public int currentField = -1;

	public ParcelSerializer(Parcel parcel) {
		this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new SimpleArrayMap<>(), new SimpleArrayMap<>(), new SimpleArrayMap<>());
	}

	public ParcelSerializer(Parcel parcel, int start, int end, String indent, SimpleArrayMap<String, Method> readMethods, SimpleArrayMap<String, Method> writeMethods, SimpleArrayMap<String, Class> readCache) {
		super(readMethods, writeMethods, readCache);
		this.parcel = parcel;
		startPosition = start;
		endPosition = end;
		readPosition = startPosition;
		this.indent = indent;
	}

	@Override
	public byte[] readByteArray() {
		int size = parcel.readInt();
		if (size < 0) {
			return null;
		} else {
			byte[] bytes = new byte[size];
			parcel.readByteArray(bytes);
			return bytes;
		}
	}

	@Override
	public void writeByteArray(byte[] bytes) {
		// The length goes first so that null can be written as -1; parcel.writeByteArray adds its
		// own length as well, which parcel.readByteArray consumes on the read side.
		if (bytes != null) {
			parcel.writeInt(bytes.length);
			parcel.writeByteArray(bytes);
		} else {
			parcel.writeInt(-1);
		}
	}

	@Override
	public CharSequence readCharSequence() {
		return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
	}

	@Override
	public void writeCharSequence(CharSequence charSequence) {
		TextUtils.writeToParcel(charSequence, parcel, 0);
	}

	@Override
	public boolean readBoolean() {
		return parcel.readInt() != 0;
	}

	@Override
	public void writeBoolean(boolean value) {
		parcel.writeInt(value ? 1 : 0);
	}

	@Override
	public int readInt() {
		return parcel.readInt();
	}

	@Override
	public void writeInt(int value) {
		parcel.writeInt(value);
	}

	@Override
	public <T extends Parcelable> T readParcelable() {
		return parcel.readParcelable(ParcelSerializer.class.getClassLoader());
	}

	@Override
	public void writeParcelable(Parcelable p) {
		parcel.writeParcelable(p, 0);
	}

	@Override
	public String readString() {
		return parcel.readString();
	}

	@Override
	public void writeString(String s) {
		parcel.writeString(s);
	}

	@Override
	public boolean seekToField(int fieldId) {
		while (readPosition < endPosition) {
			// A matching current id returns at once; otherwise the ids are compared as decimal
			// strings, so with current 3 and wanted 20, "3" sorts after "20" and the scan returns
			// false.
			if (currentField == fieldId) {
				return true;

			} else if (
					String.valueOf(currentField).compareTo(String.valueOf(fieldId)) > 0
			) {
				return false;
			}

			parcel.setDataPosition(readPosition);

			// Reads the header of the field at readPosition, which leaves the parcel at that
			// field's payload, and moves readPosition past the whole field by adding its size.
			int size = parcel.readInt();
			currentField = parcel.readInt();

			readPosition += size;
		}

		return currentField == fieldId;
	}

	@Override
	public void startField(int fieldId) {
		closeField();

		currentFieldId = fieldId;
		positions.put(currentFieldId, parcel.dataPosition());
		writeInt(0);
		writeInt(currentFieldId);
	}

	@Override
	public void closeField() {
		final int key = currentFieldId;
		if (key >= 0) {
			final int position = positions.get(key);
			final int nowPosition = parcel.dataPosition();

			// Example: a field started at position 100 and closed at 140 gets size 40 written into
			// its placeholder, and writing then continues at 140.
			parcel.setDataPosition(position);
			parcel.writeInt(nowPosition - position);
			parcel.setDataPosition(nowPosition);
		}
	}

	@Override
	public VersionedParcelBase createSubWriter() {
		// The sub-writer shares the parcel and the method caches; its end is the parent's end when
		// no field has been read, otherwise the end of the field last sought.
		return new ParcelSerializer(parcel, parcel.dataPosition(), (readPosition == startPosition) ? endPosition : readPosition, (indent + "  "), readMethods, writeMethods, classes);
	}
}
