package com.evvelia.kww.data.source.entity;

/**
 * Reply to the car search's promotion request. The screens read nothing of it.
 */
public class Generalize {
}
