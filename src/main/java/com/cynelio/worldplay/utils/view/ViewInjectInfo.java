/*
 * Pairs a parent id with an arbitrary value, with equals and hashCode over both fields so equal
 * pairs match as map keys.
 */
package com.cynelio.worldplay.utils.view;

/**
 * View注入的信息</br>
 *
 */

public class ViewInjectInfo {
    public int parentId;
    public Object value;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewInjectInfo)) return false;

        ViewInjectInfo that = (ViewInjectInfo) o;

        if (parentId != that.parentId) return false;
        if (value == null) {
            return that.value == null;
        } else {
            return value.equals(that.value);
        }
    }

    @Override
    public int hashCode() {
        // A null value hashes as 0, so parentId 5 with no value gives 5.
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + parentId;
        return result;
    }
}
