/*
 * Wraps one link string as an editor block; it cannot change after construction, and getType
 * answers BlockImageSpanType.LINK whatever the link holds.
 */
package com.garvivan.forum.entity.richeditor;

import unnamed.EditorBlockVm;

/**
 * A link block of the rich editor.
 */
public final class LinkVm implements EditorBlockVm {
    private String link;

    public LinkVm(String link) {
        this.link = link;
    }

    public final String getLink() {
        return this.link;
    }

    @Override
    public String getType() {
        return BlockImageSpanType.LINK;
    }
}
