// Stand-in for LitePal's FluentQuery (org.litepal), which no registry serves: collects where()/order()
// and runs the query on the model's table.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private String selection;
    private String[] selectionArgs;
    private String orderBy;

    FluentQuery() {
    }

    /** conditions[0] is the SQL condition with ? placeholders; the rest are its arguments. */
    public FluentQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            selection = conditions[0];
            selectionArgs = conditions.length > 1
                    ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        }
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String table = LitePal.prepareTable(modelClass);
        List<T> result = new ArrayList<>();
        Cursor c = LitePal.database().query(table, null, selection, selectionArgs,
                null, null, orderBy);
        try {
            while (c.moveToNext()) {
                result.add(LitePal.fromCursor(modelClass, c));
            }
        } finally {
            c.close();
        }
        return result;
    }
}
