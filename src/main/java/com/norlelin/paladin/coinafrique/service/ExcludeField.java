/*
 * Declares a field-only marker annotation with no members, kept at run time so reflection can
 * detect it.
 */
package com.norlelin.paladin.coinafrique.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ExcludeField {
}
