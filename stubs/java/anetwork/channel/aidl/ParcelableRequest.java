// Stand-in for the network SDK's ParcelableRequest (anetwork.channel.aidl, Alibaba's networksdk, not
// on Maven Central): a request handed across processes. b reads one from a parcel: URL, method and
// headers, in that order.
package anetwork.channel.aidl;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

public class ParcelableRequest {
    public String url;
    public String method;
    public Map<String, String> headers = new HashMap<>();

    public static ParcelableRequest b(Parcel in) {
        ParcelableRequest request = new ParcelableRequest();
        request.url = in.readString();
        request.method = in.readString();
        in.readMap(request.headers, ParcelableRequest.class.getClassLoader());
        return request;
    }
}
