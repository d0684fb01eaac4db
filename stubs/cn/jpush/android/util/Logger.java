// Stand-in for the JPush Android SDK's Logger (no-op).
package cn.jpush.android.util;

/**
 * Every method here writes nothing, while the JPush SDK's Logger sends tagged messages to the
 * Android log.
 */
public class Logger {
    public static void debug() {
    }

    public static void debug(String tag, String message) {
    }

    public static void info() {
    }

    public static void info(String tag, String message) {
    }

    public static void warn() {
    }

    public static void warn(String tag, String message) {
    }

    public static void verbose() {
    }

    public static void verbose(String tag, String message) {
    }

    public static void d() {
    }

    public static void d(String tag, String message) {
    }

    public static void v() {
    }

    public static void v(String tag, String message) {
    }

    public static void w() {
    }

    public static void w(String tag, String message) {
    }

    public static void error() {
    }

    public static void i() {
    }

    public static void printStackTrace() {
    }

    public static void logInvalid() {
    }

    public static void exceptionWarning() {
    }

    public static void ioWarning() {
    }

    public static void downloadWarning() {
    }
}
