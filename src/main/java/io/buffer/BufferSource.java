/*
 * Buffered byte input that is also a Source and a NIO ReadableByteChannel. It offers typed reads
 * of bytes, shorts, ints, decimal longs, strings and lines, plus byte-string searches, option
 * selection, skipping and draining into a Sink. The methods that declare EOFException can fail
 * mid-read, while exhausted and request return booleans instead. peek returns another
 * BufferSource.
 */
package io.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface BufferSource extends Source, ReadableByteChannel {
   Buffer getBuffer();

   Buffer buffer();

   boolean exhausted();

   void require(long byteCount) throws EOFException;

   boolean request(long byteCount);

   byte readByte() throws EOFException;

   ByteString readByteString(long byteCount) throws EOFException;

   byte[] readByteArray();

   byte[] readByteArrayOfLength(long byteCount) throws EOFException;

   ByteString readByteStringAll() throws EOFException;

   short readShort() throws EOFException;

   int readInt() throws EOFException;

   long readDecimalLong() throws EOFException;

   String readString(Charset charset);

   String readUtf8Line() throws EOFException;

   String readUtf8LineStrict(long limit) throws EOFException;

   void skip(long byteCount);

   long readAll(Sink sink);

   long indexOfByteString(ByteString bytes);

   long indexOfByteStringFromStart(ByteString bytes);

   int select(Options options);

   InputStream inputStream();

   BufferSource peek();
}
