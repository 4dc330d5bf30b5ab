/*
 * Declares an interface by its signatures alone: one method may return a null Bitmap, one returns
 * a non-null ByteBuffer, and one takes a Bitmap.Config. Its nested interface's methods hand out
 * and take back Bitmaps, int arrays and byte arrays, sized by the arguments they are given.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public interface BitmapFrameDecoder {
    @Nullable
    Bitmap a();

    void b();

    int c();

    void clear();

    int d();

    void e(@NonNull Bitmap.Config config);

    @NonNull
    ByteBuffer f();

    void g();

    int h();

    int i();

    interface a {
        @NonNull
        Bitmap a(int width, int height, @NonNull Bitmap.Config config);

        @NonNull
        int[] b(int size);

        void c(@NonNull Bitmap bitmap);

        void d(@NonNull byte[] bytes);

        @NonNull
        byte[] e(int size);

        void f(@NonNull int[] array);
    }
}
