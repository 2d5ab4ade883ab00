/*
 * Declares a frame reader: each nextFrame call reads from the underlying source and reports what
 * it read through callbacks on the Handler2 passed in, one callback per frame kind. Closeable lets
 * close release that source.
 */
package app.http2;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.HeadersMode;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.List;

import okio.ByteString;

public interface FrameReader extends Closeable {

    /**
     * Callback set a caller implements; since nextFrame takes it per call, a different handler may
     * be used for each frame.
     */
    interface Handler2 {
        void ackSettings();

        /**
         * The handler receives the BufferedSource itself, so it reads the payload bytes from it
         * and may throw EOFException.
         */
        void data(boolean z, int i, okio.BufferedSource bufferedSource, int i2, int i3) throws EOFException;

        void goAway(int i, ErrorCode errorCode, ByteString byteString);

        void headers(boolean z, boolean z2, int i, int i2, List list, HeadersMode headersMode);

        void ping(boolean z, int i, int i2);

        void priority(int i, int i2, int i3, boolean z);

        void pushPromise(int i, int i2, List list);

        void rstStream(int i, ErrorCode errorCode);

        void settings(boolean z, Settings settings);

        void windowUpdate(int i, long j);
    }

    /**
     * Reads the next frame and hands it to the given handler.
     */
    boolean nextFrame(Handler2 handler2) throws IOException;
}
