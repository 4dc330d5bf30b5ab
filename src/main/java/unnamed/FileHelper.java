package unnamed;

import java.io.File;

/**
 * Each method passes straight through to java.io.File with no extra checks.
 */
public class FileHelper {
    /**
     * This method returns whether this file exists;
     */
    public boolean exists(File file) {
        return file.exists();
    }

    /**
     * This method returns a new File;
     */
    public File newFile(String name) {
        return new File(name);
    }

    /**
     * This method returns file length;
     */
    public long getLength(File file) {
        return file.length();
    }
}
