package com.galvilor.ServiceOfHunanGov.service;

import com.igexin.sdk.PushService;

/**
 * The push SDK's service, run under the app's own name.
 */
public class GetuiPushService extends PushService {
}
