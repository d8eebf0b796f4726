package com.torsaro.weibao.lib_network.bull.response

/**
 * A deletion request awaiting approval: taskType 1 deletes a contract, any other value a project.
 * taskFirstName and taskFirstValue are the label and value of its main detail line.
 */
data class OATask(
    var id: Int = 0,
    var taskType: Int? = null,
    var taskName: String? = null,
    var taskFirstName: String? = null,
    var taskFirstValue: String? = null,
    var createTime: String? = null,
    var requestUserName: String? = null,
    var requestUserPhone: String? = null,
)
