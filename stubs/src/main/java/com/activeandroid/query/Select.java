// Stand-in for ActiveAndroid (com.activeandroid), which is not served; written for this project.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    /** Selects all rows (the default). */
    public Select all() {
        return this;
    }

    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
