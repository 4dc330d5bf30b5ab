/*
 * Empty abstract base type, usable only on API level 21 or later.
 */
package unnamed;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public abstract class Api21Base {
}
