/*
 * An empty class that declares no fields and no methods of its own.
 */
package com.torsaro.weibao.lib_network.bull.response;

public class FeedbackListResponse {
}
