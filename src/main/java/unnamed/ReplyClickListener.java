package unnamed;

/**
 * Taps on the (up to three) links that TextSpanHelper marks in a line of text, in the order of
 * its firstLink, secondLink and thirdLink arguments.
 */
public interface ReplyClickListener {
    void onFirstLinkClick();

    void onSecondLinkClick();

    void onThirdLinkClick();
}
