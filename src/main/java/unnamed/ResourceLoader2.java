package unnamed;

import android.content.Context;

public interface ResourceLoader2 {

     /**
      * Implementations load resInfo using the given Context and Launcher.
      */
     void load(Context context, SizedItem resInfo, Launcher trans);
}
