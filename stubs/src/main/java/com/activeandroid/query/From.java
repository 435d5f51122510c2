// Stand-in for ActiveAndroid (com.activeandroid), which is not served; written for this project.
// The table part of a select or delete: where conditions (joined by AND, or by OR through or)
// with their arguments, the order, and running it.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {

    private final Class<? extends Model> type;
    private final boolean select;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> arguments = new ArrayList<>();
    private String orderBy;

    From(Class<? extends Model> type, boolean select) {
        this.type = type;
        this.select = select;
    }

    public From where(String clause, Object... args) {
        return append(" AND ", clause, args);
    }

    public From or(String clause, Object... args) {
        return append(" OR ", clause, args);
    }

    private From append(String joiner, String clause, Object[] args) {
        if (where.length() > 0) {
            where.append(joiner);
        }
        where.append(clause);
        for (Object arg : args) {
            // Booleans are stored as 1 and 0.
            arguments.add(arg instanceof Boolean ? ((Boolean) arg ? 1 : 0) : arg);
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    private String toSql(String limit) {
        StringBuilder sql = new StringBuilder(select ? "SELECT * FROM " : "DELETE FROM ")
                .append(Cache.getTableInfo(type).getTableName());
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }

    private String[] getArguments() {
        String[] args = new String[arguments.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(arguments.get(i));
        }
        return args;
    }

    /** Runs the query: a select returns its models, a delete removes its rows and returns null. */
    public <T extends Model> List<T> execute() {
        if (!select) {
            Cache.openDatabase().execSQL(toSql(null), getArguments());
            return null;
        }
        return query(null);
    }

    /** Runs the select for its first model, or null when no row matches. */
    public <T extends Model> T executeSingle() {
        List<T> models = query("1");
        return models.isEmpty() ? null : models.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> query(String limit) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = Cache.openDatabase().rawQuery(toSql(limit), getArguments())) {
            while (cursor.moveToNext()) {
                T model = (T) type.getDeclaredConstructor().newInstance();
                model.loadFromCursor(cursor);
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
        return models;
    }
}
