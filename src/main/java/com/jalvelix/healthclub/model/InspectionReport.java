/*
 * An inspection report summary; Serializable, so it can be put into an Intent or Bundle as an
 * extra.
 */
package com.jalvelix.healthclub.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;

@Getter
public class InspectionReport implements Serializable {
    private String id;
    private int totalScore;
    private Date createTime;
}
