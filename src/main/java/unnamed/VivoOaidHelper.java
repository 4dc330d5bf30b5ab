/*
 * Queries a content provider for an OAID, takes the value column of the first row, saves it in
 * preferences and returns it. When the query gives no cursor or no rows, it returns an empty
 * string.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class VivoOaidHelper {
    public Context context;

    public VivoOaidHelper(Context context) {
        this.context = context;
    }

    public String getOaid() {
        String oaid = "";
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        Cursor cursor = this.context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("value"));
                // The preference is written only when a row exists, so a lookup with no result
                // leaves any earlier saved value in place.
                PreferenceUtils.saveString(this.context, "VIVO", "oaid", oaid);
            }
            cursor.close();
        }
        return oaid;
    }
}
