/*
 * Generic contract for loading an entry by key, optionally with its relations, and for adding or
 * updating entries.
 */
package com.brivitra.formservice.mvc.service;

public interface BaseService<T, E> {
    E findByPK(T key, boolean withRelation);
    int add(E entry);
    int update(E entry);
}
