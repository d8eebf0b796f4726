/*
 * Opens the home screen's contact tab while logged in and inspects the fragment placed in
 * fragment_container. The fragment's arguments must name the organisation script for the stored
 * unit id. Its container must hold one child while the empty view is gone. Closing the first-load
 * guide must store the guide's flag as false.
 */
package com.torsaro.weibao.lib_base.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.R;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils;
import com.torsaro.weibao.module_task.DialogTaps;
import com.torsaro.weibao.ui.main.fragment.ContactGuideDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's 通讯录 tab is a Weex page: the unit's organisation page, rendered in the tab, under its first-load guide. */
@RunWith(RobolectricTestRunner.class)
public class WXPageFragmentTest {

    @Test
    public void theContactTabRendersTheUnitsWeexPage() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        AppTestSupport.tap(home, "通讯录");
        WXPageFragment page = (WXPageFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The arguments are searched as text, so the check holds whichever key carries the URL.
        assertTrue(page.getArguments().toString().contains("/wb/page/addressBook/organizationalStructure.js?unitId="
                + LocalCache.getAuthResponse().getUnitId()));
        ViewGroup container = page.getView().findViewById(com.torsaro.weibao.lib_base.R.id.fl_container);
        // One child and a gone empty view together mean the page rendered rather than fell back to
        // its empty state.
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, page.getView().findViewById(com.torsaro.weibao.lib_base.R.id.ll_empty).getVisibility());

        // the first time, a guide over the tab; once closed it stays away
        DialogTaps.tapInDialog("我知道了");
        // Reading with a default of true means only a stored false passes, proving the close wrote
        // the flag.
        assertFalse(SharedPreferencesUtils.getInstance().getBoolean(ContactGuideDialogFragment.CONTACT_FIRST_LOAD_KEY, true));
    }
}
