/*
 * Immutable LogResponse that holds the milliseconds to wait before the next request, with
 * equality, hashing and text based only on that number.
 */
package logging;

final class LogResponseImpl extends LogResponse {
    private final long nextRequestWaitMillis;

    LogResponseImpl(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        // Matches any LogResponse, not only this class, by comparing just the wait.
        if (obj instanceof LogResponse) {
            LogResponse logResponse = (LogResponse)obj;
            if (this.nextRequestWaitMillis == logResponse.getNextRequestWaitMillis())
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long l = this.nextRequestWaitMillis;
        // Folds the high 32 bits into the low ones, then XORs a fixed constant. For a wait of 5
        // the fold gives 5.
        return (int)(l ^ l >>> 32L) ^ 0xF4243;
    }

    @Override
    public String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
