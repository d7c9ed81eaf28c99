/*
 * Holds a Class<T> token given at construction and returns it, so code can know T at run time.
 */
package com.norlelin.paladin.coinafrique.utils;

public class ResourceGenerator<T> {

    private Class<T> type;

    public ResourceGenerator(Class<T> clazz) {
        this.type = clazz;
    }

    public Class<T> getType() {
        return this.type;
    }
}
