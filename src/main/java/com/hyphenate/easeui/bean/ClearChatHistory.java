/*
 * Declares an empty class with no fields, constructors or methods beyond the defaults.
 */
package com.hyphenate.easeui.bean;

public class ClearChatHistory {

}
