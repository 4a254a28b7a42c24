/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate): listener of client events (data migration).
 */
package com.hyphenate;

public interface EMClientListener {
    void onMigrate2x(boolean success);
}
