package unnamed;

import android.content.Context;

public class OuidManager {
	public OuidManager() {
	}

	/**
	 * Must run before isSupported or getOuid, which throw otherwise. The support result is stored
	 * before the ready flag is set.
	 */
	public static void init(Context context) {
		zy3.b = az3.b.a.b(context.getApplicationContext());
		zy3.a = true;
	}

	public static boolean isSupported() {
		if (!zy3.a) {
			throw new RuntimeException("SDK Need Init First!");
		} else {
			return zy3.b;
		}
	}

	public static String getOuid(Context context) {
		if (!zy3.a) {
			throw new RuntimeException("SDK Need Init First!");
		} else {
			return az3.b.a.a(context.getApplicationContext(), "OUID");
		}
	}

}
