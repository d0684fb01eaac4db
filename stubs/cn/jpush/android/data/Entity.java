// Stand-in for the JPush Android SDK's Entity (a rich-push file to download).
package cn.jpush.android.data;

public class Entity {
    public String id;
    public int retryCount = -1;
    public String url;

    public String getUrl() {
        return url;
    }

    public boolean isCacheEntity() {
        return this instanceof CacheEntity;
    }

    public boolean isFileEntity() {
        return this instanceof FileEntity;
    }

    public boolean isDownloadEntity() {
        return !isCacheEntity() && !isFileEntity();
    }
}
