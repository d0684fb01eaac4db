/*
 * A counselor's profile; Lombok generates getters only, and likeCount is boxed so a missing count
 * stays null rather than 0.
 */
package com.jalvelix.healthclub.model;

import java.util.Date;

import lombok.Getter;

@Getter
public class Counselor {
    private String id;
    private String counselorName;
    private String faceUrl;
    private String job;
    private Date employDate;
    private Date birthday;
    private String sex;
    private String features;
    private String introduction;
    private Integer likeCount;
}
