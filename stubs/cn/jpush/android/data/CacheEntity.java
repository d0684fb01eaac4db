// Stand-in for the JPush Android SDK's CacheEntity (a rich-push page to cache).
package cn.jpush.android.data;

public class CacheEntity extends Entity {
    public String md5;
}
