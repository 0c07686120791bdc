/*
 * Subclasses the Getui PushService without overriding or adding any behavior.
 */
package com.priretec.xj.push;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {
}
