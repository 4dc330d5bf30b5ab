package unnamed;

/**
 * Where a page the script navigates to lives: a web url or a native screen.
 */
public enum PageType {
    WEB, NATIVE
}
