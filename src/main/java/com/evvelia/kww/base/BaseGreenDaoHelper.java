/*
 * Declares generic storage operations: add one or many items, delete all or by string id, query,
 * and update.
 */
package com.evvelia.kww.base;

import java.util.List;

public interface BaseGreenDaoHelper {
    <T> void add(T t);
    <T> void addAll(List<T> list);
    void deleteAll();
    void delete(String id);
    <T> T query(String id);
    <T> void updata(T t);
}
