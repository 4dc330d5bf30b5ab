/*
 * Empty marker interface marked as requiring API level 21.
 */
package unnamed;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface  ApiLevel21Marker {
}
