package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps every screen on the locale the application started with: init records it, wrap returns
 * a context whose configuration uses it (the context itself when none is recorded yet).
 */
public class LocaleWrapper {
    public static volatile Locale appLocale;

    public static void init(Application application) {
        appLocale = application.getResources().getConfiguration().getLocales().get(0);
    }

    public static Context wrap(Context base) {
        Locale locale = appLocale;
        if (base == null || locale == null) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }
}
