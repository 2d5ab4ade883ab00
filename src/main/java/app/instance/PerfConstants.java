/*
 * Holds fixed values: a log tag, a version string and a default-enabled flag set to false.
 */
package app.instance;

public abstract class PerfConstants {
    public static final String logTag = "FIREPERF";
    public static final String sdkVersion = "22.0.5";
    public static final Boolean defaultEnabled = Boolean.FALSE;
}
