/*
 * Static helpers that create sources and sinks for sockets, input streams and files through
 * PlatformIo, and wrap a bare Source or Sink in its buffered form through RealBuffers.
 * isAndroidGetsocketError also delegates to PlatformIo. Only the socket variants declare
 * IOException.
 */
package io.buffer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public abstract class OkioKt {
   public static final boolean isAndroidGetsocketError(AssertionError error) {
      return PlatformIo.isAndroidGetsocketError(error);
   }

   public static final BufferSource bufferSource(Source source) {
      return RealBuffers.bufferSource(source);
   }

   public static final BufferSink bufferSink(Sink sink) {
      return RealBuffers.bufferSink(sink);
   }

   public static final Source source(Socket socket) throws IOException {
      return PlatformIo.source(socket);
   }

   public static final Sink sink(Socket socket) throws IOException {
      return PlatformIo.sink(socket);
   }

   public static final Source source(InputStream stream) {
      return PlatformIo.source(stream);
   }

   public static final Source source(File file) {
      return PlatformIo.source(file);
   }
}
