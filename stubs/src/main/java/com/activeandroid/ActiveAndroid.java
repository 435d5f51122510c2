// Stand-in for ActiveAndroid (com.activeandroid), which is not served; written for this project.
package com.activeandroid;

public final class ActiveAndroid {

    private ActiveAndroid() {
    }

    /** Registers the models and serializers and opens the database, creating missing tables. */
    public static void initialize(Configuration configuration, boolean loggingEnabled) {
        Cache.initialize(configuration);
    }
}
