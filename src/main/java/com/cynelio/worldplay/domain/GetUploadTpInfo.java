/*
 * Declares a class with no fields or methods, so its instances hold no state.
 */
package com.cynelio.worldplay.domain;

public class GetUploadTpInfo {
}
