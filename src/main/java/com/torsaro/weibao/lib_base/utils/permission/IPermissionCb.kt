/*
 * Callbacks for permission request outcomes; onDialogDenied defaults to doing nothing.
 */
package com.torsaro.weibao.lib_base.utils.permission

interface IPermissionCb {
    fun onPermitted()
    fun onDenied()
    fun onDialogDenied(){}
    fun onNeverAsked()
}
