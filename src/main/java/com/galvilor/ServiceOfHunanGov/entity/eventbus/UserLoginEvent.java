package com.galvilor.ServiceOfHunanGov.entity.eventbus;

/**
 * Posted when the user has logged in, so the pages that show user data reload.
 */
public class UserLoginEvent {
}
