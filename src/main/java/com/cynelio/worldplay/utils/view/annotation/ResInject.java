/*
 * Marks a field with a resource id and ResType, the same pair ResLoader.loadRes takes; kept at
 * runtime for reflection.
 */
package com.cynelio.worldplay.utils.view.annotation;

import com.cynelio.worldplay.utils.view.ResType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 资源加载注入</br>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ResInject {
    int id();

    ResType type();
}
