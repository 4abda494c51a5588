package com.cynelio.worldplay.widget;

/**
 * Empty type with no fields or methods; it has no behavior of its own.
 */
public class RoundedImageView {
}
