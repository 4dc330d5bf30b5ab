package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Where game downloads live and what state their files show. Downloads go to
 * &lt;root&gt;/mola_download as &lt;package&gt;.apk; while one runs (or stands paused) a
 * &lt;package&gt;.dltemp marker lies beside it, deleted when the download completes.
 * - getRootDir / downloadDir: the app's external files folder (its internal one without storage);
 * - the "partial" checks (hasTempFile, hasUnfinishedApk, isDownloading, ...): the marker exists;
 * - the "downloaded" checks (hasApkFile, isApkDownloaded, apkExists, ...): the APK exists and the
 *   marker does not;
 * - getPendingCount: downloaded APKs whose package is not installed on the device.
 */
public class ApkFileHelper {

    private static final String APK = ".apk";
    private static final String TEMP = ".dltemp";

    public static String getRootDir() {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static String downloadDir() {
        return getRootDir();
    }

    private static File file(String name) {
        return new File(getRootDir() + "/mola_download", name);
    }

    public static File getApkFile(String packageName) {
        return file(packageName + APK);
    }

    public static String getApkPath(String packageName) {
        return getApkFile(packageName).getAbsolutePath();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).isFile();
    }

    /** Deletes the named file of the download folder; true if it is gone. */
    public static boolean deleteFile(String name) {
        File f = file(name);
        return !f.exists() || f.delete();
    }

    public static boolean hasTempFile(String packageName) {
        return file(packageName + TEMP).exists();
    }

    public static boolean hasUnfinishedApk(String packageName) {
        return hasTempFile(packageName);
    }

    public static boolean hasPartialApk(String packageName) {
        return hasTempFile(packageName);
    }

    public static boolean hasDownloadRecord(String packageName) {
        return hasTempFile(packageName);
    }

    public static boolean isDownloading(String packageName) {
        return hasTempFile(packageName);
    }

    public static boolean isApkDownloading(String packageName) {
        return hasTempFile(packageName);
    }

    public static boolean isDownloadIncomplete(String packageName) {
        return hasTempFile(packageName);
    }

    public static boolean isDownloadFileExists(String packageName) {
        return hasTempFile(packageName);
    }

    public static boolean isDownloadable(String packageName) {
        return hasTempFile(packageName);
    }

    public static boolean hasApkFile(String packageName) {
        return getApkFile(packageName).isFile() && !hasTempFile(packageName);
    }

    public static boolean isApkDownloaded(String packageName) {
        return hasApkFile(packageName);
    }

    public static boolean isDownloaded(String packageName) {
        return hasApkFile(packageName);
    }

    public static boolean isApkReady(String packageName) {
        return hasApkFile(packageName);
    }

    public static boolean hasApk(String packageName) {
        return hasApkFile(packageName);
    }

    public static boolean apkExists(String packageName) {
        return hasApkFile(packageName);
    }

    public static int getPendingCount() {
        File[] files = new File(getRootDir() + "/mola_download").listFiles();
        int count = 0;
        if (files != null) {
            for (File f : files) {
                String name = f.getName();
                if (name.endsWith(APK)) {
                    String packageName = name.substring(0, name.length() - APK.length());
                    if (hasApkFile(packageName) && !AppUtils.isAppInstalled(packageName)) {
                        count++;
                    }
                }
            }
        }
        return count;
    }
}
