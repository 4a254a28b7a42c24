package com.evvelia.kww.data.source.entity;

/**
 * Reply to the check whether the login is still valid. The screens read nothing of it.
 */
public class JudgeLogin {
}
