package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.entity.BodyHandlerEntry;

/**
 * The only data read is one strong binder, passed through ParcelableBodyHandler.a.b into a_4. The writing side must
 * write exactly that binder.
 */
public final class BodyHandlerEntryCreator implements Parcelable.Creator<BodyHandlerEntry> {
    @Override
    public BodyHandlerEntry createFromParcel(Parcel in) {
        BodyHandlerEntry retv = new BodyHandlerEntry(null);
        retv.a_4 = ParcelableBodyHandler.a.b(in.readStrongBinder());
        return retv;
    }

    @Override
    public BodyHandlerEntry[] newArray(int size) {
        return new BodyHandlerEntry[size];
    }
}
