/*
 * Switches which fragment is visible in a container while keeping the others alive. Each switch
 * runs in one transaction that hides every other visible fragment in the same container, then
 * shows or adds the wanted one. Commits allow state loss, so a switch after onSaveInstanceState
 * still goes through but may not be restored.
 */
package com.torsaro.weibao.lib_base.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows fragments in a container: one at a time, the others kept but hidden.
 */
public class FragmentUtil {

    public interface NewFragmentCallback {
        Fragment newFragment();
    }

    /**
     * Shows the fragment with this tag in the container, creating it through the callback the
     * first time; the container's other fragments are hidden.
     */
    public static void startFragment(FragmentManager fm, int containerId, String tag, NewFragmentCallback callback) {
        Fragment fragment = fm.findFragmentByTag(tag);
        FragmentTransaction transaction = fm.beginTransaction();
        // Hides are queued before the new fragment is known. If the callback returns null, the
        // transaction is dropped uncommitted, so nothing is hidden either.
        hideOthers(fm, containerId, fragment, transaction);
        if (fragment == null) {
            fragment = callback.newFragment();
            if (fragment == null) {
                return;
            }
            // The tag is what lets the next call with the same tag find and reuse this fragment
            // instead of creating another.
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows this fragment in the container, adding it when it isn't there yet.
     */
    public static void startFragment(FragmentManager fm, Fragment fragment, int containerId) {
        FragmentTransaction transaction = fm.beginTransaction();
        hideOthers(fm, containerId, fragment, transaction);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // Added without a tag, so this fragment can later be found only through the reference
            // the caller keeps.
            transaction.add(containerId, fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public static void deleteFragment(FragmentManager fm, Fragment fragment) {
        // A null or not-added fragment is ignored.
        if (fragment != null && fragment.isAdded()) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    private static void hideOthers(FragmentManager fm, int containerId, Fragment keep, FragmentTransaction transaction) {
        for (Fragment other : fm.getFragments()) {
            // Only fragments whose container id matches are touched, and keep is compared by
            // reference. keep is null when the tagged fragment does not exist yet, and then every
            // visible fragment in the container is hidden.
            if (other != keep && other.getId() == containerId && !other.isHidden()) {
                transaction.hide(other);
            }
        }
    }
}
