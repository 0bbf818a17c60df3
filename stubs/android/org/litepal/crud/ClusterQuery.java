/*
 * Stand-in for LitePal 1.x's org.litepal.crud.ClusterQuery: the query that DataSupport.where, order
 * and limit return, run against SQLite by Tables.
 */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    String[] mConditions;
    String mOrderBy;
    String mLimit;

    ClusterQuery() {
    }

    public ClusterQuery where(String... conditions) {
        mConditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        mLimit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    /** With isEager, the models that each row refers to (its many-to-one fields) are loaded too. */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        synchronized (DataSupport.class) {
            return Tables.query(modelClass, mConditions, mOrderBy, mLimit, isEager);
        }
    }
}
