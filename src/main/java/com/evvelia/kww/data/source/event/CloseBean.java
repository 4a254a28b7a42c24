/*
 * Empty class; instances are told apart from others by their type alone.
 */
package com.evvelia.kww.data.source.event;

public class CloseBean {
}
