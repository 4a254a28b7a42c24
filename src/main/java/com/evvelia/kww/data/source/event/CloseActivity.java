/*
 * Has no fields or methods; an instance carries no data, only its class type.
 */
package com.evvelia.kww.data.source.event;

public class CloseActivity {
}
