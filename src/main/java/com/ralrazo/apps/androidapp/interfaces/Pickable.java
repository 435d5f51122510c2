/*
 * Serializable item that supplies a title and answers whether it matches a keyword.
 */
package com.ralrazo.apps.androidapp.interfaces;

import java.io.Serializable;

public interface Pickable extends Serializable {
    String getTitle();

    boolean search(String keyword);
}
