/*
 * Declares one operation, load, which takes a Context, a SizedItem and a Launcher.
 */
package unnamed;

import android.content.Context;

public interface SizedItemLoader {

     void load(Context context, SizedItem resInfo, Launcher trans);
}
