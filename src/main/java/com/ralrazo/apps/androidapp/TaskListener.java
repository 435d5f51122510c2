/*
 * Callback pair for the start and end of a task, each returning a string.
 */
package com.ralrazo.apps.androidapp;

public interface TaskListener {
    String onTaskStarted();
    String onTaskFinished(String result);
}
