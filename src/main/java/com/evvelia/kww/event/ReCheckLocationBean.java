/*
 * Declares an empty public class with no fields or methods, so an instance carries nothing but its
 * type.
 */
package com.evvelia.kww.event;

public class ReCheckLocationBean {
}
