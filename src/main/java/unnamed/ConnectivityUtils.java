/*
 * Reports whether the active network exists and is available; it returns false when the
 * connectivity service or the active network info is missing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityUtils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().
				getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		
		NetworkInfo network = manager.getActiveNetworkInfo();
		return network != null && network.isAvailable();
	}
	
}
