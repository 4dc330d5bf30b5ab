package unnamed;

/**
 * Kind of a banner item on the game page.
 */
public enum BannerMediaType {
    VIDEO,
    IMAGE
}
