/*
 * Generic callback carrying one selected object of the given type.
 */
package com.ralrazo.apps.androidapp.interfaces;

public interface ObjectListener<Entity> {
    void onSelected(Entity selectedEntity);
}
