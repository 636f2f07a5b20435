/*
 * Keeps process-wide lists of registered activities and fragments in one lazily created instance,
 * so callers can later finish every registered screen at once. Registration only appends, and
 * nothing here removes entries. Finishing fragments closes each fragment's host activity, not the
 * fragment alone.
 */
package com.company.lepayTeacher.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.LinkedList;
import java.util.List;

public class AppManager {
	private static AppManager instance;
	/**
	 * These are plain LinkedLists with no locking; only getInstance is synchronized.
	 */
	private List<Activity> activities = new LinkedList<>();
	private List<Fragment> fragments = new LinkedList<>();

	private AppManager() {

	}

	/**
	 * 单一实例
	 */
	public static synchronized AppManager getInstance() {
		// Synchronized on the class, so two threads racing on the first call still create only one
		// instance.
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void addFragment(Fragment fragment) {
		fragments.add(fragment);
	}

	/**
	 * 结束所有Fragment
	 */
	public void finishFragments() {
		try {
			// Any exception stops the loop, so later entries are not finished; the exception is
			// only printed.
			for (Fragment ff : fragments) {
				if (ff != null && ff.getActivity() != null) {
					ff.getActivity().finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	  /**
       * 结束所有Activity
       */
      public void finishActivities() {
          try {
              for (Activity ac : activities) {
                  if (ac != null) {
                      ac.finish();
                  }
              }
          }catch (Exception e){
              e.printStackTrace();
          }
	}

}
