package com.evvelia.kww.fragment.findcar;

/**
 * The car search condition that ConditionHelper keeps for the whole app.
 */
public class FindCarCondition {
}
