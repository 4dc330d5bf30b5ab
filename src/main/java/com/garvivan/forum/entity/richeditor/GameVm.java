package com.garvivan.forum.entity.richeditor;

import unnamed.EditorBlockVm;

/**
 * A game block of the rich editor, written into the topic as the game's id.
 */
public final class GameVm implements EditorBlockVm {
    private String id;

    public GameVm(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public String getType() {
        return BlockImageSpanType.GAME;
    }
}
