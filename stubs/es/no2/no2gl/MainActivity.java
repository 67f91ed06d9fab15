/*
 * Stand-in for the Java side of the no2gl engine. The native game and its GL renderer are not
 * here: the GL view is looked up but gets no renderer, and what would go to the game is logged.
 */
package es.no2.no2gl;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public abstract class MainActivity extends Activity {

	private View glView;

	protected void onCreate(Bundle savedInstanceState, int layoutId, int glViewId) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		glView = findViewById(glViewId);
	}

	/** Hands a named JSON notification to the native game; here it is logged. */
	public void notificationPost(String name, String json) {
		Log.i("no2gl", "notificationPost " + name + " " + json);
	}

	// Called by the native game.
	public abstract void showBanner();

	public abstract void hideBanner();

	public abstract void preloadFullScreen();

	public abstract void showFullScreen(int command);

	public abstract void statsReportPageView(String page);

	public abstract void statsReportLogEvent(String event);
}
