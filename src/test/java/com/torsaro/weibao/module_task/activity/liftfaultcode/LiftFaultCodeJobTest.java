/*
 * Searches a fault code from the service tab. The search screen's keyword field gets a code and a
 * search editor action, and the screen started by that search must show the code's description.
 * The hint text is tapped before the field is looked up inside lay_search_press.
 */
package com.torsaro.weibao.module_task.activity.liftfaultcode;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14 fault codes: the service tab's 故障代码 search finds a code's description. */
@RunWith(RobolectricTestRunner.class)
public class LiftFaultCodeJobTest {

    @Test
    public void aSearchedCodeShowsItsDescription() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        tap(home, "故障代码");
        Activity search = next();
        tap(search, "请输入故障代码查询");
        EditText keyword = search.findViewById(R.id.lay_search_press).findViewById(R.id.et_keyword);
        keyword.setText("E30");
        // The search is started through the editor action, as a keyboard's search key would start
        // it, rather than by a button.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity description = next();
        assertNotNull(findText(description.getWindow().getDecorView(), "故障说明：平层位置异常"));
    }
}
