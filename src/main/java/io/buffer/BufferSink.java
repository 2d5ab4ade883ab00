/*
 * Buffered byte output that is also a Sink and a NIO WritableByteChannel. Each write method
 * returns the sink, so calls chain, e.g. sink.writeInt(1).writeUtf8(text). getBuffer exposes the
 * underlying Buffer, and writeAll returns a long count.
 */
package io.buffer;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface BufferSink extends Sink, WritableByteChannel {
   BufferSink write(byte[] source);

   BufferSink write(byte[] source, int offset, int byteCount);

   long writeAll(Source source);

   BufferSink writeByte(int b);

   BufferSink writeByteString(ByteString byteString);

   BufferSink writeDecimalLong(long value);

   BufferSink writeHexadecimalLong(long value);

   BufferSink writeInt(int i);

   BufferSink writeShort(int s);

   BufferSink writeUtf8(String string);

   BufferSink writeUtf8Range(String string, int beginIndex, int endIndex);

   Buffer getBuffer();

   @Override
   void flush();
}
