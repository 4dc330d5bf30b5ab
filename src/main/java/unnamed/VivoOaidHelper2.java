/*
 * Gets an identifier string by querying a content provider and returns it through a callback,
 * after a system property check says whether this is supported. Any failure is reported through
 * the callback's onError, and the cursor is always closed.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Objects;

public class VivoOaidHelper2 implements IdentifierSupplier {

  public final Context context;

  public VivoOaidHelper2(Context context) {
    this.context = context;
  }

  @Override
  public boolean isSupported() {
    // Supported only when the property reads exactly "1"; "0" is passed as the default value.
    return SystemProperties.get("persist.sys.identifierid.supported", "0").equals("1");
  }

  @Override
  public void requestOaid(IdCallback callback) {
    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
    Cursor c = null;
    try {
      c = context.getContentResolver().query(uri, null, null, null, null);
      // A null cursor throws here, and the exception goes to onError like any other query failure.
      Objects.requireNonNull(c);
      c.moveToFirst();
      String id = c.getString(c.getColumnIndex("value"));
      // A null or empty value becomes an OaidException, so the caller gets onError instead of an
      // empty id.
      if (id == null || id.length() == 0) {
        throw new OaidException("OAID query failed");
      }
      callback.onSuccess(id);

    } catch (Exception ex) {
      callback.onError(ex);
    } finally {
      if (c != null) {
        c.close();
      }
    }
  }
}
