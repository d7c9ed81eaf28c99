/*
 * Single-method callback that receives one value of type T.
 */
package com.norlelin.paladin.coinafrique.utils;

public interface GenericCallback<T> {
    void run(T pParam);
}
