/*
 * Controls status-bar visibility for an activity and detects an on-screen navigation bar. The
 * processFullScreen method forwards to fullScreenOrNot, which overwrites the decor view's system
 * UI flags. The isNavigationBarExist method inspects the decor view's direct children by resource
 * name.
 */
package com.dorritor.circle.architecture.ui.veldenix.process;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class WindowManagerUtil {

    /**
     * 全屏 隐藏和显示状态栏
     *
     * @param fullScreenOrNot true or false
     * @param activity        the activity
     * @param rootView        the rootview
     */
    public static void processFullScreen(boolean fullScreenOrNot, Activity activity, View rootView) {
        fullScreenOrNot(fullScreenOrNot, activity);
    }


    /**
     * 全屏 隐藏和显示状态栏
     *
     * @param fullScreenOrNot true or false
     * @param activity        the activity
     */
    public static void fullScreenOrNot(boolean fullScreenOrNot, Activity activity) {
        if (fullScreenOrNot) {
            // Immersive plus fullscreen hides the status bar and lets the content extend under it.
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            // setSystemUiVisibility replaces the whole flag set, so this branch also clears the
            // fullscreen flags set above; the light status bar flag asks for dark status icons.
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 判断是否有NavigationBar
     *
     * @param activity The activity
     * @return true or false
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an id are skipped, since getResourceEntryName would throw for
                // View.NO_ID.
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
