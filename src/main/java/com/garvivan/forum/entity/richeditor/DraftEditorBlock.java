/*
 * Mutable holder for one block of saved draft rich text: a blockType string plus optional payloads
 * for text, image, game, link, video or divider, and the inline style entities of the text.
 * Nothing here ties blockType to which payload is set, so readers must check the type and expect
 * the other payloads to be null. All accessors are final, plain getters and setters.
 */
package com.garvivan.forum.entity.richeditor;

import java.util.List;

import unnamed.EditorBlock;

public final class DraftEditorBlock {
    private String blockType;
    private String text;
    private ImageVm image;
    private GameVm game;
    private LinkVm link;
    /**
     * Stored with a wildcard so the setter accepts lists of any InlineStyleEntity subtype.
     */
    private List<? extends EditorBlock.InlineStyleEntity> inlineStyleEntities;
    private VideoVm video;
    private DividerVm divider;

    public final String getBlockType() {
        return this.blockType;
    }

    public final void setBlockType(String blockType) {
        this.blockType = blockType;
    }

    public final GameVm getGame() {
        return this.game;
    }

    public final void setGame(GameVm game) {
        this.game = game;
    }

    public final LinkVm getLink() {
        return this.link;
    }

    public final void setLink(LinkVm link) {
        this.link = link;
    }

    public final ImageVm getImage() {
        return this.image;
    }

    public final void setImage(ImageVm image) {
        this.image = image;
    }

    public final VideoVm getVideo() {
        return this.video;
    }

    public final void setVideo(VideoVm video) {
        this.video = video;
    }

    public final DividerVm getDivider() {
        return this.divider;
    }

    public final void setDivider(DividerVm divider) {
        this.divider = divider;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    /**
     * The unchecked cast hands back the same stored list without copying, so changes through it
     * affect this block; callers should only add elements of the list's real subtype.
     */
    public final List<EditorBlock.InlineStyleEntity> getInlineStyleEntities() {
        return (List<EditorBlock.InlineStyleEntity>) this.inlineStyleEntities;
    }

    public final void setInlineStyleEntities(List<? extends EditorBlock.InlineStyleEntity> inlineStyleEntities) {
        this.inlineStyleEntities = inlineStyleEntities;
    }
}
