package com.jalvelix.healthclub.model;

import lombok.Getter;

/**
 * The WeChat account's user info, in WeChat's field names.
 */
@Getter
public class WxUserInfo {
    private String unionid;
    private String nickname;
    private String sex;
    private String headimgurl;
}
