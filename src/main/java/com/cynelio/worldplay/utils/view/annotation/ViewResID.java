/*
 * Marks a field with an int id and an optional parentId, readable at runtime by reflection.
 */
package com.cynelio.worldplay.utils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ViewResID {
    int value();

    int parentId() default 0;
}
