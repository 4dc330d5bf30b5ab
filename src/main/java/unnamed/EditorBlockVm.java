package unnamed;

/**
 * The content of a non-text block of the rich topic editor (image, video, link, game, divider);
 * getType() names the block kind ("image", "video", "link", "game", "divider").
 */
public interface EditorBlockVm {
    String getType();
}
