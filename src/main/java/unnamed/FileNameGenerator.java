package unnamed;

/**
 * Gives the name a file is stored under, from the name (or URL) it came from.
 */
public interface FileNameGenerator {
    String resolveFileName(String originName);
}
