package unnamed;

/**
 * The one-element set helpers under the name that SetUtilsKt extends: SetsKt's singleton.
 */
public class SingletonSets extends SetsKt {
}
