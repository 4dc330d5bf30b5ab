/*
 * Parcelable creator for ParcelableRequest: reading is delegated to a static method of
 * ParcelableRequest, and newArray returns an array of the given size with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.ParcelableRequest;

public final class ParcelableRequestCreator implements
        Parcelable.Creator<ParcelableRequest> {

    @Override
    public ParcelableRequest createFromParcel(Parcel source) {

        return ParcelableRequest.b(source);
    }

    @Override
    public ParcelableRequest[] newArray(int size) {

        return new ParcelableRequest[size];
    }
}
