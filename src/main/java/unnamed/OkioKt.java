/*
 * Exposes file, stream and socket sinks and sources plus buffering wrappers as static calls, each
 * a single delegation, so callers need not know which helper owns each factory.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Static entry points that only forward to OkioStreams and OkioBuffers; no state or checks live here.
 */
public final class OkioKt {
   /**
    * The FileNotFoundException comes from the delegate, which also decides how a missing file or
    * directory is handled.
    */
   public static final ByteSink sink(File file) throws FileNotFoundException {
      return OkioStreams.b(file);
   }

   public static final ByteSink blackholeSink() {
      return OkioBuffers.a();
   }

   public static final BufferedByteSink bufferSink(ByteSink sink) {
      return OkioBuffers.b(sink);
   }

   public static final BufferedByteSource bufferSource(ByteSource source) {
      return OkioBuffers.c(source);
   }

   /**
    * Takes an AssertionError and returns a boolean decided entirely by the delegate.
    */
   public static final boolean isAndroidGetsException(AssertionError error) {
      return OkioStreams.c(error);
   }

   public static final ByteSink appendingSink(File file, boolean append) throws FileNotFoundException {
      return OkioStreams.d(file, append);
   }

   public static final ByteSink sinkFromStream(OutputStream stream) {
      return OkioStreams.e(stream);
   }

   /**
    * Socket-backed sink and source may throw IOException from the delegate when the socket's
    * streams cannot be obtained.
    */
   public static final ByteSink socketSink(Socket socket) throws IOException {
      return OkioStreams.f(socket);
   }

   /**
    * Not final and takes mask and marker, which are passed through untouched to the delegate.
    */
   public static ByteSink appendingSinkDefault(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
      return OkioStreams.g(file, append, mask, marker);
   }

   public static final ByteSource source(File file) throws FileNotFoundException {
      return OkioStreams.h(file);
   }

   public static final ByteSource sourceFromStream(InputStream stream) {
      return OkioStreams.i(stream);
   }

   public static final ByteSource socketSource(Socket socket) throws IOException {
      return OkioStreams.j(socket);
   }
}
