package com.evvelia.kww.data.source.entity;

/**
 * Reply to the request that records a car search for promotion. The screens read nothing of it.
 */
public class Generalize {
}
