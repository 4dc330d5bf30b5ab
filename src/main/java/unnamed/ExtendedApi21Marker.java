/*
 * Marker interface extending Api21Marker, likewise requiring API level 21 or higher.
 */
package unnamed;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface ExtendedApi21Marker extends Api21Marker { }
