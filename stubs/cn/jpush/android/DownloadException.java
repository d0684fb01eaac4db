// Stand-in for the JPush Android SDK's DownloadException (a failed rich-push download).
package cn.jpush.android;

public class DownloadException extends Exception {
    public DownloadException(String message) {
        super(message);
    }
}
