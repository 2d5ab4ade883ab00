/*
 * Declares the writing side that matches FrameReader: one method per frame kind, plus
 * connectionPreface, flush and maxDataLength. Every write can throw IOException, and Closeable
 * lets close release the sink.
 */
package app.http2;

import io.grpc.okhttp.internal.framed.ErrorCode;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public interface FrameWriter extends Closeable {
    void ackSettings(Settings settings) throws IOException;

    void connectionPreface() throws IOException;

    void data(boolean z, int i, okio.Buffer buffer, int i2) throws IOException;

    void flush() throws IOException;

    /**
     * Unlike the reader's goAway, which delivers a ByteString, the writer takes raw bytes.
     */
    void goAway(int i, ErrorCode errorCode, byte[] bArr) throws IOException;

    void headers(boolean z, boolean z2, int i, int i2, List list) throws IOException;

    int maxDataLength();

    void ping(boolean z, int i, int i2) throws IOException;

    void rstStream(int i, ErrorCode errorCode) throws IOException;

    void settings(Settings settings) throws IOException;

    void windowUpdate(int i, long j) throws IOException;
}
