// Stand-in for firebase-database (com.google.firebase.database.PropertyName); not the real library.
// Gives the key a getter/setter/field is stored under by the in-memory database's object mapper.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface PropertyName {
    String value();
}
