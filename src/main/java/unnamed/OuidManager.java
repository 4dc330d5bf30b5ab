/*
 * Gates open-ID lookups behind one init call: isSupported and getOuid throw a RuntimeException
 * until init has run. Every call uses the application context.
 */
package unnamed;

import android.content.Context;

public class OuidManager {
	public OuidManager() {
	}

	public static void init(Context context) {
		OuidState.b = HeytapOpenIdClient.b.a.b(context.getApplicationContext());
		// The flag is set only after the call above returns, so if that call throws, later checks
		// still throw.
		OuidState.a = true;
	}

	public static boolean isSupported() {
		if (!OuidState.a) {
			throw new RuntimeException("SDK Need Init First!");
		} else {
			return OuidState.b;
		}
	}

	public static String getOuid(Context context) {
		if (!OuidState.a) {
			throw new RuntimeException("SDK Need Init First!");
		} else {
			return HeytapOpenIdClient.b.a.a(context.getApplicationContext(), "OUID");
		}
	}

}
