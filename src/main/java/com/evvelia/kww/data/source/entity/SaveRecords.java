package com.evvelia.kww.data.source.entity;

/**
 * Reply to recording what the user looked at. Nothing in it is read.
 */
public class SaveRecords {
}
