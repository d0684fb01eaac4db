/*
 * Public-field record for one exercise snapshot: action name, full and preview URLs, time and file
 * name.
 */
package com.jalvelix.healthclub.model;

public class ExerciseSnapshot {
    public String actionName;
    public String snapshotUrl;
    /**
     * 缩略图
     */
    public String snapshotPreviewUrl;
    /**
     * 拍摄时间
     */
    public String snapshotTime;
    /**
     * 快照文件名
     */
    public String snapshotFileName;
}
