/*
 * String key-value store backed by Settings.System through a ContentResolver obtained in init.
 * Both putString and getString use that stored resolver, so init must return true first. Any
 * exception from a read or write is printed, logged with the key, and swallowed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public final class SettingsStore implements SettingsCacheApi {

  public ContentResolver contentResolver;

  @Override
  public final boolean init(Context context) {
    // When SdkChecker rejects, the resolver stays null and init returns false.
    if (SdkChecker.isSupported()) {
      contentResolver = context.getContentResolver();
      return true;
    } else {
      return false;
    }
  }


  @Override
  public final void putString(String key, String val) {
    try {
      Settings.System.putString(contentResolver, key, val);
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.info("SettingsCache", "putString error by " + key);
    }
  }

  @Override
  public final String getString(String key, String defVal) {
    String result = defVal;
    try {
      // On success the stored value replaces defVal, even when it is null; defVal is returned only
      // if this call throws.
      result = Settings.System.getString(contentResolver, key);
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.info("SettingsCache", "getString error by " + key);
    }
    return result;
  }
}
