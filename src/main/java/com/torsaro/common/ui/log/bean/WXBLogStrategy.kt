/*
 * Holds six boolean flags, each defaulting to false.
 */
package com.torsaro.common.ui.log.bean

class WXBLogStrategy(
    var v: Boolean = false,
    var d: Boolean = false,
    var i: Boolean = false,
    var w: Boolean = false,
    var e: Boolean = false,
    var a: Boolean = false
)
