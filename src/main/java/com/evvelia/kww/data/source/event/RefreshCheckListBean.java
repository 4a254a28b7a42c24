/*
 * Declares no state or behavior; only the class identity distinguishes its instances.
 */
package com.evvelia.kww.data.source.event;

public class RefreshCheckListBean {
}
