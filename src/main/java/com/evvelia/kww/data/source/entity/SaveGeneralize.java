package com.evvelia.kww.data.source.entity;

/**
 * Reply to saving a promotion request. Nothing in it is read.
 */
public class SaveGeneralize {
}
