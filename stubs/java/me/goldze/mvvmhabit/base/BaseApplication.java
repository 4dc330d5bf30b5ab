// Stand-in for MVVMHabit's BaseApplication (me.goldze:mvvmhabit, not on Maven Central): the Application
// that remembers itself so code anywhere can reach it with getInstance().
package me.goldze.mvvmhabit.base;

import android.app.Application;

public class BaseApplication extends Application {
    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
    }

    public static synchronized void setApplication(Application application) {
        sInstance = application;
    }

    public static Application getInstance() {
        if (sInstance == null) {
            throw new NullPointerException("the Application must extend BaseApplication or call setApplication");
        }
        return sInstance;
    }
}
