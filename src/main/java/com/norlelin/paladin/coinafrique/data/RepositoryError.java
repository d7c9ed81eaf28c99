/*
 * Throwable that carries an integer status code, set at construction.
 */
package com.norlelin.paladin.coinafrique.data;

public class RepositoryError extends Throwable {

    public int code;
    
    public RepositoryError(int code) {
        this.code = code;
    }
}
