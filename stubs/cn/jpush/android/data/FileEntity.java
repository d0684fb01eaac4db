// Stand-in for the JPush Android SDK's FileEntity (a rich-push file).
package cn.jpush.android.data;

public class FileEntity extends Entity {
    public String md5;
}
