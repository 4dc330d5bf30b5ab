package unnamed;

/**
 * A mobile number with its middle four digits hidden: 13812345678 becomes 138****5678. Other
 * values are shown as they are (null as "").
 */
public class PhoneFormatUtils {
    public static String formatMobile(String mobile) {
        if (mobile == null) {
            return "";
        }
        if (mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
