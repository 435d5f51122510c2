/*
 * Generic reply holding one value of the caller's type T, along with a message.
 */
package com.ralrazo.apps.androidapp.data.entities;

public class ComplexResponse<T> {
    public T value;
    public String message;
}
