package com.jalvelix.healthclub.model;

import java.util.List;

import lombok.Getter;

/**
 * One page of a list: pageNo is the 1-based index of the page, total the count of all rows.
 */
@Getter
public class PageResult<T> {
    private List<T> rows;
    private int pageNo;
    private int total;
}
