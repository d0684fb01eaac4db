/*
 * Carries every result, from the server or from local work, in one shape; callers check isSuccess
 * before reading data.
 */
package com.jalvelix.healthclub.model;

import lombok.Getter;

/**
 * The server's envelope {status, message, data}; status 200 is success. Local tasks build their own with error/success.
 */
@Getter
public class ApiResponse<T> {
    public static final int SUCCESS = 200;

    private int status;
    private String message;
    private T data;

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public static <T> ApiResponse<T> error(String message) {
        ApiResponse<T> response = new ApiResponse<>();
        // Any status other than 200 makes isSuccess false; an error response leaves data null.
        response.status = 500;
        response.message = message;
        return response;
    }

    public static <T> ApiResponse<T> success(String message, T data) {
        ApiResponse<T> response = new ApiResponse<>();
        response.status = SUCCESS;
        response.message = message;
        response.data = data;
        return response;
    }
}
