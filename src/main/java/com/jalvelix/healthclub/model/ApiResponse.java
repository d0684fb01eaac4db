package com.jalvelix.healthclub.model;

public class ApiResponse<T> {
}
