/*
 * Declares a model type with no fields, methods or state of any kind.
 */
package com.cynelio.worldplay.model;

public class EmptyModel {
}
