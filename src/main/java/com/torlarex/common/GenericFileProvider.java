/*
 * An empty FileProvider subclass that inherits all of its file-sharing behavior.
 */
package com.torlarex.common;

import android.annotation.SuppressLint;

import androidx.core.content.FileProvider;

@SuppressLint("Registered")
public class GenericFileProvider extends FileProvider {
}
