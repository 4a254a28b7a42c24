/*
 * Carries no data of its own; its class type is the only information an instance holds.
 */
package com.evvelia.kww.data.source.event;

public class UpdateUnReadNum {
}
