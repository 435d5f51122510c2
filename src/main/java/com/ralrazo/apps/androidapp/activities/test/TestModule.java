package com.ralrazo.apps.androidapp.activities.test;

/**
 * A module card shown by GridTestAdapter: a name and the drawable resource of its icon.
 */
public class TestModule {
    private final String name;
    private final int icon;

    public TestModule(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
