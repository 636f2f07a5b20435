/*
 * Checked exception that carries an optional ErrorType category; the category's fixed message
 * becomes the exception text unless the caller supplies its own detail message.
 */
package com.caltevan.bsbandlib.error;

public class BandException extends java.lang.Exception {

    private ErrorType errorType = null;

    public BandException(ErrorType errorType){
        // A null category gives an empty message instead of a NullPointerException, and
        // getErrorType then returns null.
        super(errorType == null ? "" : errorType.message);
        this.errorType = errorType;
    }

    public BandException(String detailMessage, ErrorType error){
        super(detailMessage);
        this.errorType = error;
    }

    public enum ErrorType{

        EXCEPTION_TYPE_TIMEOUT("your operate timeout"),
        EXCEPTION_TYPE_PARAMS_ERROR("input wrong params"),
        ;

        ErrorType(String message){
            this.message = message;
        }

        private String message;

    }

    public ErrorType getErrorType(){
        return errorType;
    }
}
