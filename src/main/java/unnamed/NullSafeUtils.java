/*
 * Small helpers that turn possibly null values into plain defaults.
 */
package unnamed;

/**
 * 代码的健壮性
 *
 */
public class NullSafeUtils {

    public static String emptyString() {
        return "";
    }

    public static boolean isTrue(Boolean target){
        if(target != null){
            return target;
        }
        // A null Boolean maps to false.
        return false;
    }

}
