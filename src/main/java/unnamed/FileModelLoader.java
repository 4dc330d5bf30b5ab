package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public class FileModelLoader implements yu<File, File> {

    @Override
    public boolean a(@NonNull File file, @NonNull wu options) {
        return true;
    }

    @Override
    public pw<File> b(@NonNull File file, int width, int height, @NonNull wu options) {
        return new l00(file);
    }
}
