/*
 * No fields or methods, so every instance is interchangeable with any other.
 */
package com.evvelia.kww.data.source.event;

public class SaleManBean {
}
