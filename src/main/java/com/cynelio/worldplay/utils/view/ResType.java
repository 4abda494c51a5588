/*
 * Lists the kinds of resource value the loader can fetch, one constant per kind.
 */
package com.cynelio.worldplay.utils.view;

/**
 * 资源类型，ResLoader.loadRes 按它取资源
 */
public enum ResType {
    Animation, Boolean, Color, ColorStateList, Dimension, DimensionPixelOffset, DimensionPixelSize, Drawable,
    Integer, IntArray, Movie, String, StringArray, Text, TextArray, Xml
}
