/*
 * Models the outcome of a background call as a closed set of subclasses, because the private
 * constructor lets only the nested classes extend Result. Success carries the returned data,
 * NetworkError carries an HTTP status together with a user-facing message wrapped in an Exception,
 * and Error wraps an arbitrary exception.
 */
package com.ralrazo.apps.androidapp.efimart.efimartclient;

public abstract class Result<T> {
    private Result() {
    }

    public static final class Success<T> extends Result<T> {
        public T data;

        public Success(T data) {
            super();
            this.data = data;
        }
    }

    public static final class NetworkError<T> extends Result<T> {
        public int status;
        public Exception exception;

        public NetworkError(int status) {
            super();
            this.status = status;

            // Maps known statuses to fixed messages. For example, 404 gives "Not found. Please try
            // again", while an unlisted status such as 502 gets the default message.
            switch (status) {
                case 400 -> this.exception = new Exception("Bad request. Please try again");
                case 401 -> this.exception = new Exception("Unauthorised. Please try again");
                case 403 -> this.exception = new Exception("Forbidden. Please try again");
                case 404 -> this.exception = new Exception("Not found. Please try again");
                case 409 -> this.exception = new Exception("Exists. Please try again");
                case 500 -> this.exception = new Exception("Server error. Please try again");
                case 503 -> this.exception = new Exception("Service unavailable. Please try again");
                default -> this.exception = new Exception("An error occured. Please try again");
            }
        }
    }

    public static final class Error<T> extends Result<T> {
        public Exception exception;

        public Error(Exception exception) {
            super();
            this.exception = exception;
        }
    }
}
