/*
 * Declares an empty class with no fields or methods; instances carry no state.
 */
package com.evvelia.kww.data.source.entity;

public class VideoModel {
}
