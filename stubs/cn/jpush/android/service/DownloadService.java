// Stand-in for the JPush Android SDK's DownloadService (its running downloads).
package cn.jpush.android.service;

import cn.jpush.android.data.Entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class DownloadService {
    static final List<Entity> tasks = new CopyOnWriteArrayList<Entity>();
}
