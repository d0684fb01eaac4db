package com.jalvelix.healthclub.model;

public class PageResult<T> {
}
