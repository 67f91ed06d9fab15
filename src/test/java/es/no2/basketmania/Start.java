/*
 * Runs the app under Robolectric as a manual trial with no assertions. The stub SDKs' log lines go
 * to standard output, and each ad call is followed by idling the main looper, so posted answers
 * and fallbacks run before the next call. It ends by printing every view in the root layout.
 */
package es.no2.basketmania;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does and makes the engine's usual calls on it. The ad orders come from
 * the command line: mvn -q test -Dtest=Start -DNO2_banner_order=... -DNO2_fullscreen_order=...
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		BasketmaniaActivity activity = Robolectric.buildActivity(BasketmaniaActivity.class).setup().get();
		activity.showBanner();
		shadowOf(Looper.getMainLooper()).idle();
		activity.preloadFullScreen();
		shadowOf(Looper.getMainLooper()).idle();
		activity.showFullScreen(0);
		shadowOf(Looper.getMainLooper()).idle();
		activity.statsReportPageView("menu");
		activity.statsReportLogEvent("shot");
		ViewGroup root = (ViewGroup) activity.findViewById(R.id.strawberrysdk_root_view);
		// Child 0 is the GL view; any child after it is a placed banner.
		for (int i = 0; i < root.getChildCount(); i++) {
			System.out.println("root view holds " + root.getChildAt(i));
		}
	}
}
