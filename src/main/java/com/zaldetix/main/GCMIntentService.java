package com.zaldetix.main;

/**
 * The push service's log tag is taken from this class's name; GCMIntentService_chat does the work.
 */
public class GCMIntentService {
}
