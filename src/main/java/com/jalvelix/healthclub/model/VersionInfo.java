package com.jalvelix.healthclub.model;

import lombok.Getter;

/**
 * The latest app version: latest and forceUpdate are "true"/"false".
 */
@Getter
public class VersionInfo {
    public String latest;
    private String downloadUrl;
    private String forceUpdate;
    private String changeLog;
}
