package com.torsaro.weibao.lib_network.pigeon.inner;

import java.io.Serializable;

/**
 * Element of Notice's maintenanceInfo list. No field of it is read; it is Serializable because
 * Notice travels as a Serializable extra.
 */
public class MaintenanceInfo implements Serializable {
}
