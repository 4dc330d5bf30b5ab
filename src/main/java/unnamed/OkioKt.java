package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Static entry points that only forward to cy3 and dy3; no state or checks live here.
 */
public final class OkioKt {
   public static final my3 sink(File file) throws FileNotFoundException {
      return cy3.b(file);
   }

   public static final my3 blackholeSink() {
      return dy3.a();
   }

   public static final sx3 bufferSink(my3 sink) {
      return dy3.b(sink);
   }

   public static final tx3 bufferSource(oy3 source) {
      return dy3.c(source);
   }

   public static final boolean isAndroidGetsException(AssertionError error) {
      return cy3.c(error);
   }

   public static final my3 appendingSink(File file, boolean append) throws FileNotFoundException {
      return cy3.d(file, append);
   }

   public static final my3 sinkFromStream(OutputStream stream) {
      return cy3.e(stream);
   }

   public static final my3 socketSink(Socket socket) throws IOException {
      return cy3.f(socket);
   }

   public static my3 appendingSinkDefault(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
      return cy3.g(file, append, mask, marker);
   }

   /**
    * The file-based openers declare FileNotFoundException and the socket ones IOException, so
    * callers must handle each.
    */
   public static final oy3 source(File file) throws FileNotFoundException {
      return cy3.h(file);
   }

   public static final oy3 sourceFromStream(InputStream stream) {
      return cy3.i(stream);
   }

   public static final oy3 socketSource(Socket socket) throws IOException {
      return cy3.j(socket);
   }
}
