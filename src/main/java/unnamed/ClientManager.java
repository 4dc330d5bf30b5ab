package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The push client's state in the app: the package whose push service it uses, and the service
 * that it was last told to start.
 */
public final class ClientManager {
    private static final ClientManager INSTANCE = new ClientManager();

    public String packageName;
    public String serviceName;
    public String serviceData;
    public String sourcePackageName;

    private ClientManager() {
    }

    public static ClientManager getInstance() {
        return INSTANCE;
    }

    /**
     * The application's context.
     */
    public Context getContext() {
        return Utils.getApp();
    }

    public static Context getContext(ClientManager manager) {
        return manager.getContext();
    }

    public synchronized void saveServiceInfo(String serviceName, String serviceData, String sourcePackageName) {
        this.serviceName = serviceName;
        this.serviceData = serviceData;
        this.sourcePackageName = sourcePackageName;
    }

    public synchronized void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The saved service's package is one to skip: the service is forgotten.
     */
    public synchronized void onPackageSkipped() {
        serviceName = null;
        serviceData = null;
        sourcePackageName = null;
    }
}
