// Stand-in for the JPush Android SDK's ProgressHandler (download progress ticks).
package cn.jpush.android.service;

import android.os.Handler;
import android.os.Looper;

class ProgressHandler extends Handler {
    ProgressHandler(FileDownloader downloader, Looper looper, BaseHolderAdapter listener) {
        super(looper);
    }
}
