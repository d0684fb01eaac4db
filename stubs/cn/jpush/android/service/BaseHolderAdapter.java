// Stand-in for the JPush Android SDK's BaseHolderAdapter (listener of a rich-push download).
package cn.jpush.android.service;

public class BaseHolderAdapter {
    public void onFileReady(String path, boolean cached) {
    }

    public void onResult(int result) {
    }
}
