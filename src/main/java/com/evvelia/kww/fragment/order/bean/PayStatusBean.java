/*
 * Carries no data; OrderDetailActivity receives it as an EventBus event.
 */
package com.evvelia.kww.fragment.order.bean;

public class PayStatusBean {
}
