package unnamed;

/**
 * One tab of a CommonTabLayout (the tab library's CustomTabEntity as this app names it): its
 * title and the icons drawn when the tab is selected and when not.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
