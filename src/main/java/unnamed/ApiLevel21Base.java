/*
 * Empty abstract base type marked as requiring API level 21.
 */
package unnamed;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public abstract class ApiLevel21Base {
}
