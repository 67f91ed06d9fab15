/*
 * Robolectric tests drive BasketmaniaActivity through the calls the no2gl engine makes, then check
 * the outcome through the stub SDKs' log lines and the views added to the root layout. Ad orders
 * reach the activity as system properties, which the NativeLib stub reads, and the stubs' static
 * noFill flags decide whether each network fills. Stub answers are posted to the main looper, so
 * each test idles it before asserting. Every test gets a fresh activity with FacebookController's
 * static mInstance cleared, and all these global settings are cleared after it.
 */
package es.no2.basketmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.millennialmedia.android.MMAdView;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class BasketmaniaActivityTest {

	private ActivityController<BasketmaniaActivity> controller;
	private BasketmaniaActivity activity;
	private ViewGroup root;

	@Before
	public void launch() throws Exception {
		// mInstance is static, so it outlives a test; clearing it drops any login an earlier test
		// left behind, which postToFacebookLogsInFirst needs because its first post must start a
		// login.
		Field instance = FacebookController.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		// setup() takes the activity through create, start and resume, so its layout is in place
		// before any engine call.
		controller = Robolectric.buildActivity(BasketmaniaActivity.class).setup();
		activity = controller.get();
		root = (ViewGroup) activity.findViewById(R.id.strawberrysdk_root_view);
	}

	@After
	public void reset() {
		// The flags and properties are static and live for the whole JVM, so without this a test's
		// no fill or ad order would leak into the next test.
		controller.destroy();
		System.clearProperty("NO2_banner_order");
		System.clearProperty("NO2_fullscreen_order");
		RevMob.noFill = false;
		MMAdView.noFill = false;
		Chartboost.noFill = false;
	}

	/**
	 * Runs every task posted to the paused main looper, including tasks those tasks post, so a
	 * whole waterfall of stub answers and fallbacks completes in one call.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Messages logged under tag during this test, oldest first; tests index into this list, so
	 * every extra line for the tag shifts the lines after it.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private void pressBack() {
		// A full press, down then up, so the activity sees BACK as a real key would send it.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Child 0 is the GL view, so only the children after it are ads; their tags are the network
	 * names from the ad order, and an empty list means no banner is placed.
	 */
	private List<String> banners() {
		List<String> tags = new ArrayList<String>();
		for (int i = 1; i < root.getChildCount(); i++) {
			tags.add((String) root.getChildAt(i).getTag());
		}
		return tags;
	}

	@Test
	public void launchShowsTheGameAndBackFinishes() {
		// Right after launch the root holds only the GL view: no ad is placed until the engine
		// asks.
		assertEquals(1, root.getChildCount());
		assertTrue(root.getChildAt(0) instanceof GLSurfaceView);
		assertEquals(R.id.glview, root.getChildAt(0).getId());
		// With no interstitial on show, BACK finishes the activity; compare
		// preloadedFullScreenShowsAndBackClosesIt, where BACK only closes the ad.
		pressBack();
		assertTrue(activity.isFinishing());
	}

	/**
	 * width and height are compared in pixels as set on the layout params, and each rule holds
	 * RelativeLayout.TRUE when that verb is set.
	 */
	private static void assertBottomCentred(View banner, int width, int height) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(width, params.width);
		assertEquals(height, params.height);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-mdpi")
	public void bannerWaterfallFallsBackAndHides() {
		// Networks are tried left to right, separated by semicolons; RevMob fills first here, so
		// tapfortap is never asked, which is why the Millennial Media log later holds a single
		// line.
		System.setProperty("NO2_banner_order", "revmob;tapfortap");
		activity.showBanner();
		idle();
		assertEquals(List.of("revmob"), banners());
		assertTrue(root.getChildAt(1) instanceof RevMobBanner);
		assertBottomCentred(root.getChildAt(1), 360, 56);

		// RevMob now answers no fill, so the waterfall moves on to tapfortap; the log line shows
		// that banner is a 480 by 60 Millennial Media view, and the earlier RevMob banner is gone
		// because only one tag remains.
		RevMob.noFill = true;
		activity.showBanner();
		idle();
		assertEquals(List.of("tapfortap"), banners());
		assertBottomCentred(root.getChildAt(1), 480, 60);
		assertEquals(List.of("banner 480x60 filled and shown for YOUR_MMEDIA_APID"), logs("MillennialMedia"));
		// hideBanner removes the view at once; no looper idle is needed before the check.
		activity.hideBanner();
		assertEquals(List.of(), banners());

		// With both networks out of fill the order runs out and nothing is placed.
		MMAdView.noFill = true;
		activity.showBanner();
		idle();
		assertEquals(List.of(), banners());
	}

	@Test
	public void preloadedFullScreenShowsAndBackClosesIt() {
		// Preloading caches the Chartboost interstitial, so showing it logs no second cache line:
		// session, cached, shown.
		System.setProperty("NO2_fullscreen_order", "chartboost;revmob;tapfortap");
		activity.preloadFullScreen();
		idle();
		activity.showFullScreen(0);
		idle();
		assertEquals(List.of("session started for YOUR_CHARTBOOST_APP_ID", "interstitial cached",
				"interstitial shown"), logs("Chartboost"));
		// BACK goes to the open interstitial first: Chartboost logs the close as its fourth line
		// and the activity keeps running.
		pressBack();
		assertEquals("interstitial closed", logs("Chartboost").get(3));
		assertFalse(activity.isFinishing());

		// The failed preload logs the no fill as Chartboost's fifth line, and the fullscreen then
		// comes from RevMob, next in the order, which is received and displayed once.
		Chartboost.noFill = true;
		activity.preloadFullScreen();
		idle();
		activity.showFullScreen(0);
		idle();
		assertEquals("interstitial failed to load: no fill", logs("Chartboost").get(4));
		assertEquals(List.of("fullscreen received for YOUR_REVMOB_APP_ID (testing DISABLED)",
				"fullscreen displayed"), logs("RevMob"));

		// A RevMob banner that fails after the shown fullscreen still falls back to the next banner.
		System.setProperty("NO2_banner_order", "revmob;tapfortap");
		RevMob.noFill = true;
		activity.showBanner();
		idle();
		assertEquals(List.of("tapfortap"), banners());
	}

	@Test
	public void directFullScreenWalksTheOrder() {
		// No preload here, so each showFullScreen loads on demand. Trace: call one fills from
		// Chartboost; call two gets no fill there, so RevMob is received and displayed; call three
		// gets no fill from both, so nothing shows and each network logs one more failure.
		System.setProperty("NO2_fullscreen_order", "chartboost;revmob");
		activity.showFullScreen(0);
		idle();
		Chartboost.noFill = true;
		activity.showFullScreen(0);
		idle();
		RevMob.noFill = true;
		activity.showFullScreen(0);
		idle();
		assertEquals(List.of("session started for YOUR_CHARTBOOST_APP_ID", "interstitial cached", "interstitial shown",
				"interstitial failed to load: no fill", "interstitial failed to load: no fill"), logs("Chartboost"));
		assertEquals(List.of("fullscreen received for YOUR_REVMOB_APP_ID (testing DISABLED)", "fullscreen displayed",
				"fullscreen not received: no fill"), logs("RevMob"));
	}

	@Test
	public void emptyAdOrderShowsNothingUntilSet() {
		// With neither property set both orders are empty: no banner is placed, and Chartboost
		// logs only the session start, with no cache or show.
		activity.showBanner();
		activity.preloadFullScreen();
		activity.showFullScreen(0);
		idle();
		assertEquals(List.of(), banners());
		assertEquals(List.of("session started for YOUR_CHARTBOOST_APP_ID"), logs("Chartboost"));

		// The orders are read again on each call, so setting them mid-run takes effect at once;
		// Chartboost's third line is then the show, after the session and cache lines.
		System.setProperty("NO2_banner_order", "revmob");
		System.setProperty("NO2_fullscreen_order", "chartboost");
		activity.showBanner();
		activity.showFullScreen(0);
		idle();
		assertEquals(List.of("revmob"), banners());
		assertEquals("interstitial shown", logs("Chartboost").get(2));
	}

	@Test
	public void statsReachAnalytics() {
		// A page view becomes a tracker view hit, and an event is sent with category event, the
		// event's name as action and a null label and value, as the second log line shows.
		activity.statsReportPageView("menu");
		activity.statsReportLogEvent("shot");
		assertEquals(List.of("YOUR_GA_TRACKING_ID view menu", "YOUR_GA_TRACKING_ID event event shot null null"),
				logs("GoogleAnalytics"));
	}

	@Test
	public void pushTokenReachesTheGame() {
		// A broadcast with another action is ignored even though it carries a token; only the
		// token action's extra is forwarded, wrapped as {"token":...} and posted to the game as
		// push_notification_token. idle() lets the queued broadcasts be delivered.
		activity.sendBroadcast(new Intent("es.no2.basketmania.OTHER").putExtra(Constants.INTENT_EXTRA_PUSH_TOKEN, "x"));
		activity.sendBroadcast(new Intent(Constants.INTENT_FILTER_ACTION_TOKEN)
				.putExtra(Constants.INTENT_EXTRA_PUSH_TOKEN, "abc"));
		idle();
		assertEquals(List.of("notificationPost push_notification_token {\"token\":\"abc\"}"), logs("no2gl"));
	}

	/**
	 * Answers the login activity that the Facebook stub's authorize started; a login must already
	 * be pending, or the lookup gives null. The login intent is returned so a test can check its
	 * extras, such as scope.
	 */
	private Intent answerLogin(int resultCode, Intent data) {
		Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(login, resultCode, data);
		idle();
		return login;
	}

	/**
	 * Each Facebook log line holds one dialog parameter, and this reads every line as a
	 * stream.publish attachment, so it only works while attachment is the only parameter posted.
	 */
	private List<JSONObject> posted() throws Exception {
		List<JSONObject> attachments = new ArrayList<JSONObject>();
		for (String message : logs("Facebook")) {
			attachments.add(new JSONObject(message.substring("dialog stream.publish attachment=".length())));
		}
		return attachments;
	}

	@Test
	public void postToFacebookLogsInFirst() throws Exception {
		// The first login is cancelled, so nothing is posted; the second succeeds and the post
		// follows it; the third call finds the session still valid, starts no login and posts at
		// once.
		activity.postToFacebook("Scored 42");
		answerLogin(Activity.RESULT_CANCELED, null);
		assertEquals(List.of(), posted());

		activity.postToFacebook("Scored 42");
		answerLogin(Activity.RESULT_OK, new Intent().putExtra("access_token", "token"));
		assertEquals("Scored 42", posted().get(0).getString("description"));

		activity.postToFacebook("Scored 50");
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertEquals("Scored 50", posted().get(1).getString("description"));
	}

	/**
	 * Keeps the last answer received; code is an Integer, so null shows that no answer came.
	 */
	private static class Result implements FacebookController.Callback {
		String data;
		Integer code;

		@Override
		public void onFinished(String data, int resultCode) {
			this.data = data;
			this.code = resultCode;
		}
	}

	@Test
	public void loginFetchesTheUser() throws Exception {
		// Runs AsyncTasks on the calling thread, so any task the login starts, such as fetching
		// the user, ends within answerLogin.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Result result = new Result();
		FacebookController.getInstance().login(activity, new String[] {"email"}, true, result);
		Intent login = answerLogin(Activity.RESULT_OK,
				new Intent().putExtra("access_token", "token").putExtra("name", "Ann").putExtra("id", "7"));
		// The permissions array is joined with commas into scope; a single entry gives just email.
		assertEquals("email", login.getStringExtra("scope"));
		assertEquals(FacebookController.Callback.RESULT_OK, (int) result.code);
		JSONObject user = new JSONObject(result.data);
		// Two keys, because the stub's Graph "me" answer copies every login extra except the
		// access token.
		assertEquals(2, user.length());
		assertEquals("Ann", user.getString("name"));
		assertEquals("7", user.getString("id"));
	}

	@Test
	public void loginAnswersMapToResultCodes() {
		// One Result takes all three answers, each overwriting the last. An OK answer with an
		// error extra becomes a FacebookError, passed on as its toString; RESULT_FIRST_USER is
		// neither OK nor cancelled, so the stub reports a DialogError, which maps to RESULT_ERROR.
		Result result = new Result();
		FacebookController.getInstance().login(activity, result);
		answerLogin(Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
		assertEquals(FacebookController.Callback.RESULT_FACEBOOK_ERROR, (int) result.code);
		assertEquals("com.facebook.android.FacebookError: denied", result.data);

		FacebookController.getInstance().login(activity, result);
		answerLogin(Activity.RESULT_FIRST_USER, null);
		assertEquals(FacebookController.Callback.RESULT_ERROR, (int) result.code);

		FacebookController.getInstance().login(activity, result);
		answerLogin(Activity.RESULT_CANCELED, null);
		assertEquals(FacebookController.Callback.RESULT_CANCEL, (int) result.code);
	}

	@Test
	public void publishReportsThePostIdAndAddsThePicture() throws Exception {
		Result result = new Result();
		// No login is answered here: the dialog is logged at once and answers on the looper with
		// post id 1, since this is the first dialog posted.
		FacebookController.getInstance().publish(activity, "Basketmania", "http://example.invalid/game", "Play",
				"Scored 42", "ball.png", "http://example.invalid/ball", result);
		idle();
		assertEquals(FacebookController.Callback.RESULT_OK, (int) result.code);
		assertEquals("{post_id=1}", result.data);
		// The picture arrives as an image media entry in the attachment, with the picture as src
		// and the link passed with it as href.
		JSONObject media = posted().get(0).getJSONArray("media").getJSONObject(0);
		assertEquals("image", media.getString("type"));
		assertEquals("ball.png", media.getString("src"));
		assertEquals("http://example.invalid/ball", media.getString("href"));
	}
}
