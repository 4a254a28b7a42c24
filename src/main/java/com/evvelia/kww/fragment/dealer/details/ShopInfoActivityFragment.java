/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.evvelia.kww.fragment.dealer.details;

public class ShopInfoActivityFragment {
}
