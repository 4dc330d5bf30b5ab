package unnamed;

/**
 * One entry of the menu grid: its icon resource, title and the count badge.
 */
public class MenuGridItem {

    public int icon;

    public String title;

    public int count;
}
