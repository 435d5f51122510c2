/*
 * Generic callback reporting either a selected object or a failure message.
 */
package com.ralrazo.apps.androidapp.interfaces;

public interface ObjectSelectedListener<Entity> {
    void onSelected(Entity selectedEntity);
    void onFailed(String message);
}
