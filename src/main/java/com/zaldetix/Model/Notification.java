package com.zaldetix.Model;

/**
 * One entry of a screen's notification list; the screens only hold lists of it.
 */
public class Notification {
}
