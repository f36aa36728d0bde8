/*
 * Measures the top display cutout of the activity held by RUtils. Below Android P, without root
 * insets, or without a cutout, the height is 0; a notch means a height above 0.
 */
package zygame.ipk.notch;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import zygame.ipk.general.RUtils;

public class AndroidNotchUtils {

	public static int getTopHeight() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			return 0;
		}
		WindowInsets insets = ((Activity) RUtils.getContext()).getWindow().getDecorView().getRootWindowInsets();
		DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
		return cutout == null ? 0 : cutout.getSafeInsetTop();
	}

	public static boolean isNotch() {
		return getTopHeight() > 0;
	}
}
