/*
 * Holds two checks of the knowledge feature. Opening a brand from the service tab's 知识库 list must
 * show that brand's document and not a document the brand doesn't hold. The work tab must show the
 * corner label on the 知识库 entry and hide it on 考勤打卡. Each entry is found by its text, and
 * img_lable is looked up in that text's parent view.
 */
package com.torsaro.weibao.module_task.activity.liftknowledge;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14 brand knowledge: the service tab's 知识库 lists the brands; a brand opens its documents. */
@RunWith(RobolectricTestRunner.class)
public class LiftKnowledgeJobTest {

    @Test
    public void aBrandOpensItsDocuments() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        tap(home, "知识库");
        Activity brands = next();
        tap(brands, "奥的斯");
        Activity documents = next();
        assertNotNull(findText(documents.getWindow().getDecorView(), "GeN2 调试手册"));
        // The assertNull shows the document screen is filtered by the chosen brand rather than
        // listing every document.
        assertNull(findText(documents.getWindow().getDecorView(), "LEHY 电气原理图"));
    }

    @Test
    public void theWorkTabMarksKnowledgeAsNew() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        // the permission tree gives 知识库 a "new" corner mark that has not expired; 考勤打卡 has none
        View knowledge = (View) findText(home.getWindow().getDecorView(), "知识库").getParent();
        // VISIBLE on one entry and GONE on the other shows the label follows each entry's own
        // data, not one layout default.
        assertEquals(View.VISIBLE, knowledge.findViewById(R.id.img_lable).getVisibility());
        View attendance = (View) findText(home.getWindow().getDecorView(), "考勤打卡").getParent();
        assertEquals(View.GONE, attendance.findViewById(R.id.img_lable).getVisibility());
    }
}
