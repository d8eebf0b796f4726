package com.torsaro.weibao.module_task.modules.rescue;

import com.torsaro.weibao.lib_base.weex.WXPageActivity;

/**
 * The rescue report pages (submit and view), Weex pages opened with the rescue's task id
 * ("key_task_id") and the page address as the intent's data.
 */
public class RescueWXPageActivity extends WXPageActivity {
}
