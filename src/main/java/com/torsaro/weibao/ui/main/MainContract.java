/*
 * The activity implements View and drives Presenter. In onCreate it calls init with its fragment
 * manager and then created. It calls jump with each tab code the bottom bar reports, and detach in
 * onDestroy. The presenter answers through View's methods.
 */
package com.torsaro.weibao.ui.main;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The main screen (bottom tabs) and its presenter.
 */
public interface MainContract {

    interface View {
        Context context();

        /** Shows these tabs and selects the one at selectIndex. */
        void initBottomNavigation(List<MainPresenter.Navigation_Menu> menus, int selectIndex);

        /** Shows these tabs and selects the one with this code. */
        void initBottomNavigation(List<MainPresenter.Navigation_Menu> menus, String selectCode);

        void showMineTaskPopup(boolean show);

        void changeTab(String tab);
    }

    interface Presenter {
        void init(FragmentManager fm);

        void created();

        void jump(String destination);

        void detach();
    }
}
