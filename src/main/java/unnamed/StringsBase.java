package unnamed;

/**
 * Base of the string helper classes (StringTakeKt); it adds no helpers of its own.
 */
public class StringsBase {
}
