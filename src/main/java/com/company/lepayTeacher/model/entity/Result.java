/*
 * Generic wrapper for a server reply with a code, description, success flag and a typed detail.
 * Static helpers turn a plain message, an HTTP response or a throwable into an Error that holds
 * one message string.
 */
package com.company.lepayTeacher.model.entity;

import retrofit2.Response;

/**
 * 服务器返回的统一数据结构：code、description、success 与数据 detail
 */
public class Result<T> {
    private int code;
    private String description;
    private boolean success;
    private T detail;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getDetail() {
        return detail;
    }

    public void setDetail(T detail) {
        this.detail = detail;
    }

    public static Error buildError(String errorMessage) {
        return new Error(errorMessage);
    }

    /**
     * Joins the HTTP status code and message with a space; for example, code 404 and message "Not
     * Found" give "404 Not Found". The response body is not read.
     */
    public static Error buildError(Response<?> response) {
        return new Error(response.code() + " " + response.message());
    }

    /**
     * Uses only the throwable's message; when that is null the Error holds null and toString shows
     * 'null'.
     */
    public static Error buildError(Throwable throwable) {
        return new Error(throwable.getMessage());
    }

    /**
     * Its message is set once in the constructor and has no setter, so an Error cannot change
     * after creation.
     */
    public static class Error {
        private final String errorMessage;

        public Error(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        @Override
        public String toString() {
            return "Error{errorMessage='" + errorMessage + "'}";
        }
    }
}
