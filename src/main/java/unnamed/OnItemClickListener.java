/*
 * Callback receiving the clicked item's view and its list position.
 */
package unnamed;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
