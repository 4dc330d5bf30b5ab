/*
 * File kinds paired with their suffix; getTempExtension prefixes ".temp", so JSON gives
 * ".temp.json" and ZIP gives ".temp.zip".
 */
package unnamed;

public enum FileType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileType(String extension) {
        this.extension = extension;
    }

    public String getTempExtension() {
        return ".temp" + extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}
