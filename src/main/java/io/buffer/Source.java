/*
 * Byte producer that reads into a Buffer, returning a long, and exposes a Timeout.
 */
package io.buffer;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
   long read(Buffer sink, long byteCount);

   Timeout timeout();

   @Override
   void close() throws IOException;
}
