/*
 * Answers configuration questions from two lazily loaded stores: ConfigPreferences for the "BL"
 * and "PSM" strings, and AppConfigStore for per-package settings and mode. A single shared
 * instance is created from the first context passed to getInstance. Each query makes sure its
 * store exists or is loaded before reading it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * 偏好设置帮助类
 */
public class PreferenceManager implements TimestampFilter {

  public Context appContext;
  public ConfigPreferences preferences;
  public AppConfigStore dataStore;

  public static volatile PreferenceManager instance;


  public PreferenceManager(Context context) {
    this.appContext = ContextUtils.getAppContext(context);
    this.dataStore = new AppConfigStore(appContext);
    this.preferences = new ConfigPreferences(appContext);

  }

  /**
   * The method is synchronized, so only one instance is built. Contexts passed on later calls are
   * ignored.
   */
  public static synchronized PreferenceManager getInstance(Context context) {
    if (instance == null) {
      instance = new PreferenceManager(context);
    }
    return instance;
  }


  /**
   * "BL" is a comma list of ids. For "12,,x,34" with sdid 34, the empty entry is skipped, "x" is
   * logged and skipped, and 34 matches, giving true. A missing or empty value gives false.
   */
  @Override
  public boolean accept(long sdid) {
    String bl = getPreferences().getString("BL");
    if (!TextUtils.isEmpty(bl)) {
      String[] blList = bl.split(",");
      for (String entry : blList) {
        if (!TextUtils.isEmpty(entry)) {
          try {
            long entryValue = Long.parseLong(entry);
            if (entryValue == sdid) {
              return true;
            }
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }
        }
      }
    }
    return false;
  }

  public void refreshConfig() {
    dataStore.refresh();
  }

  /**
   * 应用是否允许
   */
  public boolean isAppEnabled() {
    // With no settings for this package the app counts as enabled. Otherwise only status "1"
    // enables it.
    ensureDataStore();
    AppSettings appSettings = dataStore.getAppSettings(appContext.getPackageName());
    if (appSettings != null) {
      return "1".equals(appSettings.getStatus());
    }
    return true;
  }

  public boolean isLocationOnForMode(int mode) {
    return AppConfigStore.isModeOn(mode);
  }

  public boolean isLocationOn() {
    dataStore.ensureLoaded();
    return AppConfigStore.isModeOn(dataStore.getMode());
  }

  /**
   * PSM开关是否开启
   */
  public boolean isPsmEnabled() {
    String psm = getPreferences().getString("PSM");
    int fs = 0;
    if (!TextUtils.isEmpty(psm)) {
      try {
        fs = Integer.parseInt(psm);
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
    // "PSM" is read as a bit set with bit 0x4 tested. "6" gives true, "3" gives false, and a
    // missing or unparsable value becomes 0, giving false.
    return (fs & 0x4) != 0;
  }

  /**
   * A missing store is recreated but not loaded during this call. An existing store is loaded on
   * demand.
   */
  public final void ensureDataStore() {
    BaseConfigStore storage = this.dataStore;
    if (storage == null) {
      this.dataStore = new AppConfigStore(appContext);
    } else {
      storage.ensureLoaded();
    }
  }

  /**
   * Recreates the preferences store if it is null, otherwise loads it on demand, and returns the
   * current field.
   */
  public final ConfigPreferences getPreferences() {
    BaseConfigStore pref = this.preferences;
    if (pref == null) {
      this.preferences = new ConfigPreferences(appContext);
    } else {
      pref.ensureLoaded();
    }
    return this.preferences;
  }
}
