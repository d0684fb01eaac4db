/*
 * The result of an upload: the URL of the stored face picture.
 */
package com.jalvelix.healthclub.model;

import lombok.Getter;

@Getter
public class UploadResult {
    private String faceUrl;
}
