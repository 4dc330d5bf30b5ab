/*
 * Editor block view model for a divider; it holds no data and only reports the type string
 * "divider".
 */
package com.garvivan.forum.entity.richeditor;

import unnamed.EditorBlockVm;

public final class DividerVm implements EditorBlockVm {
    @Override
    public String getType() {
        return "divider";
    }

}
