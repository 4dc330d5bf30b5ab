package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public class StringTakeKt extends StringsBase {
    /**
     * Returns a string containing the first [n] characters from this string, or the entire string
     * if this string is shorter.
     */
    public static final String take(String $this$take, int n) {
        Intrinsics.checkNotNullParameter($this$take, "$this$take");
        if (n >= 0) {
            String result = $this$take.substring(0, RangesKt.coerceAtMost(n, $this$take.length()));
            Intrinsics.checkNotNullExpressionValue(result, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            return result;
        } else {
            String message = "Requested character count " + n + " is less than zero.";
            throw new IllegalArgumentException(message.toString());
        }
    }
}
