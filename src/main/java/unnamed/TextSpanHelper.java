/*
 * Builds styled text for TextViews: it colours every occurrence of a substring or regex match,
 * puts an icon span on the first character, and turns up to three substrings into clickable links
 * with optional icons after them. The link methods all go through setClickableLinksWithIcons. It
 * first edits the text to make room for icons, then finds each link by its first occurrence in the
 * final text, attaches the spans, and installs LinkMovementMethod so taps reach them. Empty or
 * null text gives an empty Spanned or leaves the TextView untouched.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpanHelper {

    public static Spanned highlightText(String fullText, String partToHighlight, int highlightColor) {
        if (StringUtils.isEmpty(fullText)) {
            return new SpannableString("");
        }

        SpannableString spannableString = new SpannableString(fullText);
        if (StringUtils.isEmpty(partToHighlight)) {
            return spannableString;
        }

        int startIndex = fullText.indexOf(partToHighlight);
        while (startIndex != -1) {
            int endIndex = startIndex + partToHighlight.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(highlightColor);
            spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching from startIndex + 1 also finds overlapping occurrences: highlighting "aa"
            // in "aaa" colours 0-2 and 1-3.
            startIndex = fullText.indexOf(partToHighlight, startIndex + 1);
        }

        return spannableString;
    }

    public static Spanned highlightPatternWithIcon(String fullText, String patternRegex, int highlightColor, Drawable iconResId) {
        if (StringUtils.isEmpty(fullText)) {
            return new SpannableString("");
        }

        SpannableString spannableString = new SpannableString(fullText);

        // The regex is compiled again on every call.
        Pattern pattern = Pattern.compile(patternRegex);
        Matcher matcher = pattern.matcher(spannableString);

        // Each regex match found in turn gets its own colour span.
        while (matcher.find()) {
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(highlightColor);
            spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without bounds the drawable has zero size; its minimum width and height become the icon
        // size.
        iconResId.setBounds(0, 0, iconResId.getMinimumWidth(), iconResId.getMinimumHeight());
        CenteredImageSpan imageSpan = new CenteredImageSpan(iconResId);
        // The icon span covers index 0 to 1, the first character of the text.
        spannableString.setSpan(imageSpan, 0, 1, 1);

        return spannableString;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public static Spanned prependIcon(String text, Drawable iconResId) {
        if (StringUtils.isEmpty(text)) {
            return new SpannableString("");
        }

        SpannableString spannableString = new SpannableString(text);
        iconResId.setBounds(0, 0, iconResId.getMinimumWidth(), iconResId.getMinimumHeight());
        CenteredImageSpan imageSpan = new CenteredImageSpan(iconResId);
        // Same first-character icon placement as highlightPatternWithIcon, without any colouring.
        spannableString.setSpan(imageSpan, 0, 1, 1);

        return spannableString;
    }

    public static void setClickableLinks(TextView textView, String text, String firstLink, String secondLink, int linkColor, ReplyClickListener listener) {
        // Arguments shift one slot: firstLink takes the second slot with linkColor and
        // onSecondLinkClick, secondLink takes the third slot with no colour set and
        // onThirdLinkClick, and no icons are added.
        setClickableLinksWithIcons(textView, text, null, firstLink, secondLink, 0, linkColor, 0, false, false, null, listener);
    }

    public static void setClickableLinksWithIcons(TextView textView, String text, String firstLink, String secondLink, String thirdLink,
                                                  int firstLinkColor, int secondLinkColor, int thirdLinkColor, boolean addIconAfterFirstLink, boolean addIconAfterSecondLink, Drawable icon, ReplyClickListener listener) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // 当第一个和第二个一样时，第二个前面加空格
        if (!StringUtils.isEmpty(firstLink) && !StringUtils.isEmpty(secondLink) && firstLink.equals(secondLink)) {
            // Without the leading space, indexOf would return the first link's position, and both
            // spans would land on the same range.
            secondLink = " " + secondLink;
        }

        if (addIconAfterFirstLink && !StringUtils.isEmpty(firstLink)) {
            int firstLinkIndex = text.indexOf(firstLink);
            int iconPosition = firstLinkIndex + firstLink.length();
            //第一个链接后面加空格
            text = text.substring(0, iconPosition) + "  " + text.substring(iconPosition);
        }

        if (addIconAfterSecondLink && !StringUtils.isEmpty(secondLink)) {
            // Searched in text that already includes the first insertion, so the position matches
            // the final string.
            int firstLinkIndex = text.indexOf(secondLink);
            int iconPosition = firstLinkIndex + secondLink.length();
            text = text.substring(0, iconPosition) + "  " + text.substring(iconPosition);
        }

        // Built only after both insertions, so every index below refers to the final text.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        if (!StringUtils.isEmpty(firstLink)) {
            int firstLinkIndex = text.indexOf(firstLink);
            int firstLinkEndIndex = firstLinkIndex + firstLink.length();

            ClickableSpan firstClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onFirstLinkClick();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Colour 0 keeps the paint's current colour; super.updateDrawState is not
                    // called, so ClickableSpan's default link colour and underline are not
                    // applied.
                    if (firstLinkColor != 0) {
                        ds.setColor(firstLinkColor);
                    }
                }
            };

            builder.setSpan(firstClickableSpan, text.indexOf(firstLink), firstLinkEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (addIconAfterFirstLink && icon != null) {
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                CenteredImageSpan imageSpan = new CenteredImageSpan(icon);
                // Covers the second inserted space, one past the gap after the link.
                builder.setSpan(imageSpan, firstLinkEndIndex + 1, firstLinkEndIndex + 2, 1);
            }
        }

        if (!StringUtils.isEmpty(secondLink)) {
            // For a duplicated link this finds the space-prefixed form, so the span starts at that
            // space.
            int secondLinkIndex = text.indexOf(secondLink);
            int secondLinkEndIndex = secondLinkIndex + secondLink.length();

            ClickableSpan secondClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onSecondLinkClick();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (secondLinkColor != 0) {
                        ds.setColor(secondLinkColor);
                    }
                }
            };

            builder.setSpan(secondClickableSpan, text.indexOf(secondLink), secondLinkEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (addIconAfterSecondLink && icon != null) {
                // The same Drawable object is reused for this span, with its bounds set to the
                // same minimum size.
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                CenteredImageSpan imageSpan = new CenteredImageSpan(icon);
                builder.setSpan(imageSpan, secondLinkEndIndex + 1, secondLinkEndIndex + 2, 1);
            }
        }

        if (!StringUtils.isEmpty(thirdLink)) {
            int thirdLinkIndex = text.indexOf(thirdLink);
            int thirdLinkEndIndex = thirdLinkIndex + thirdLink.length();

            ClickableSpan thirdClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onThirdLinkClick();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (thirdLinkColor != 0) {
                        ds.setColor(thirdLinkColor);
                    }
                }
            };
            // The third link never gets an icon.
            builder.setSpan(thirdClickableSpan, text.indexOf(thirdLink), thirdLinkEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
        // A transparent highlight hides the press background on a tapped link.
        textView.setHighlightColor(Utils.getApp().getColor(R.color.transparent));
    }

    public static void setClickableLinksWithoutIcons(TextView textView, String text, String firstLink, String secondLink,
                                                     int firstLinkColor, int secondLinkColor, ReplyClickListener listener) {
        // Only two links and no icons: the third link slot is null.
        setClickableLinksWithIcons(textView, text, firstLink, secondLink, null,
                firstLinkColor, secondLinkColor, 0, false, false, null, listener);
    }
}
