/*
 * Adds ads, push-token forwarding, Facebook posting and analytics reporting on top of
 * MainActivity. Banner and fullscreen ads come from ordered, semicolon-separated lists of network
 * names read through NativeLib. Each request starts at the first name, and a failure callback from
 * a network moves on to the name after it, so each list works as a fallback chain. The
 * previousCallToCache flag, set by preloadFullScreen, decides whether presenting uses an ad cached
 * earlier or asks the network directly. Chartboost is created in setupAds from onCreate, before
 * onStart forwards to it, and view changes are posted with runOnUiThread.
 */
package es.no2.basketmania;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.RevMobTestingMode;
import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.fullscreen.RevMobFullscreen;

import es.no2.no2gl.MainActivity;
import es.no2.no2gl.NativeLib;

import java.util.ArrayList;
import java.util.Collections;

public class BasketmaniaActivity extends MainActivity implements RequestListener,RevMobAdsListener,ChartboostDelegate
{
	/**
	 * Set by preloadFullScreen and cleared when a cached RevMob or Chartboost fullscreen is shown.
	 * didFailToLoadInterstitial also reads it to choose between continuing the caching chain and
	 * the presenting chain.
	 */
	boolean previousCallToCache;//flag for the cache and present commands
	
	/**
	 * Registered in onCreate with a required permission, so only senders that hold that permission
	 * reach it; unregistered in onDestroy.
	 */
	private final BroadcastReceiver mHandleTokenReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Constants.INTENT_FILTER_ACTION_TOKEN.equals(intent.getAction())) {
				String regId = intent.getExtras().getString(Constants.INTENT_EXTRA_PUSH_TOKEN);
				/*The token is sent as a JSON to certain method*/
				final String regIdJson  = "{\"token\":\""+regId+"\"}";
				notificationPost("push_notification_token",regIdJson);
			}
		}
	};
	
	//RevMob
	private RevMob revmob;
	/**
	 * A non-null value means a RevMob fullscreen was cached and has been neither shown nor failed;
	 * onRevMobAdNotReceived relies on this to tell fullscreen failures from banner failures.
	 */
	private RevMobFullscreen revmobFullscreen;
	/**
	 * Set by onRevMobAdReceived; the cached RevMob fullscreen is shown only once this is true.
	 */
	private boolean isRevmobFullscreenReady;
	
	//TapForTap
    private MMAdView adView;
    /**
     * Sizes are in dp; canFit and createMMediaBanner convert them to pixels with the screen
     * density.
     */
    private static final int IAB_LEADERBOARD_WIDTH = 728;
    private static final int IAB_LEADERBOARD_HEIGHT = 90;
    private static final int MED_BANNER_WIDTH = 480;
    private static final int MED_BANNER_HEIGHT = 60;
    // Default small banner size
    private static final int BANNER_AD_WIDTH = 320;
    private static final int BANNER_AD_HEIGHT = 50;
    
    //ParentView
    private ViewGroup mRootGroup;
	
	//ChartBoost
	private Chartboost cb;

    //GoogleAnalytics
    private Tracker mGaTracker;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// Must run first, because it sets the layout that findViewById searches.
		super.onCreate(savedInstanceState, R.layout.main, R.id.glview);
	    // Every banner is added to and removed from this view.
	    mRootGroup = (ViewGroup)findViewById(R.id.strawberrysdk_root_view);
		// Creates cb, which onStart, onStop, onKeyDown and onDestroy use afterwards.
		setupAds();
		
		registerReceiver(mHandleTokenReceiver, new IntentFilter(Constants.INTENT_FILTER_ACTION_TOKEN),
				Constants.PERMISSION_CDM_REGISTERED_TOKEN, null);
		// The launch intent is checked here, and later intents are checked in onNewIntent.
		checkExtras(getIntent());
		
		/* gets default tracker, by tracking id */
		mGaTracker = GoogleAnalytics.getInstance(this).getTracker(Constants.GOOGLE_ANALYTICS_UA);
		
		/*
		 * For Facebook integration.
		 */
		FacebookController.getInstance().setAppId("YOUR_FACEBOOK_APP_ID");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		checkExtras(intent);
	}

	private void checkExtras(Intent intent) {
		if (intent.hasExtra(Constants.INTENT_EXTRA_PUSH_MESSAGE)) {
		}
	}

    @Override 
    protected void onDestroy() {
    	// Posts banner removal to the UI thread before the receiver and the Chartboost session are
    	// released.
    	hideBanner();
    	unregisterReceiver(mHandleTokenReceiver);
        super.onDestroy();
		cb.onDestroy(this);
    }
    
    /*
     * For Facebook integration
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)    {
    	// Passes the result on so that a login started in postToFacebook can finish.
    	FacebookController.getInstance().onActivityResult( requestCode, resultCode, data);
    	super.onActivityResult(requestCode, resultCode, data);
    }
    
    /*
     * Upload Post to facebook wall.
     */
    public void postToFacebook(final String message){
		//check if gain rights, before actually do the post.
		if (!FacebookController.getInstance().isSessionValid()){
			// The post is published only from the callback and only on RESULT_OK; any other result
			// drops the message.
			FacebookController.getInstance().login(
					this,
					new FacebookController.Callback() {
						@Override
						public void onFinished(String extra,int errorCode) {
							if (errorCode == FacebookController.Callback.RESULT_OK){
								BasketmaniaActivity.this.facebookPublishInternal(message);
							}
						}
					});
		}
		else
		{
			facebookPublishInternal(message);
		}
    }
    private void facebookPublishInternal(final String message){
    	// Only the post text is supplied; caption, link, picture and names are left null.
    	FacebookController.getInstance().publish(
    			BasketmaniaActivity.this,
    			null,//caption
    			null,//link
    			null,//metaHumanReadble name
    			message,//post text
    			null,//picture url
    			null,//name
    			null);
    }
    
    
    /**
     * Start ads.
     */
    private void setupAds() {
    	MMSDK.setLogLevel(3);
        // Testing mode is disabled right after start, so RevMob serves live ads.
        revmob = RevMob.start(this, Constants.REVMOB_API_KEY);
        revmob.setTestingMode(RevMobTestingMode.DISABLED);
        cb = Chartboost.sharedChartboost();
        // Passing this as the delegate routes the Chartboost callbacks below to this activity.
        cb.onCreate(this, Constants.CHARTBOOST_APP_ID, Constants.CHARTBOOST_APP_SIGNATURE, this);
        cb.startSession();
    }
    
    @Override
    protected void onStart() {
		super.onStart();
	    cb.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		cb.onStop(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Chartboost gets the back key first; when it consumes it, for example by closing
				// an interstitial, the activity does not handle it.
				if (cb.onBackPressed())
	                return true;
				else
				 break;
			}
		}

		return super.onKeyDown(keyCode, event);
	}
	
	/*
	 * Logic for the ads cross-promotion with a preferred order.
	 * 
	 */
    private ArrayList<String> mBannerList;
    /**
     * Displays the banner for the ad
     * Computes the lists of ad-networks for banner display
     */
	@Override
	public void showBanner() {
		
		// The order is loaded lazily; if the stored string is empty the list stays null and the
		// load is tried again on the next call.
		if(mBannerList == null)
		{
			loadBannerList();
		}
		
		// Removing both networks' banners first leaves at most the newly chosen one on screen.
		hideBanner();
		presentBannerAfterMe(null);
		
	}
	
	private void loadBannerList(){
		// "revmob;tapfortap" yields [revmob, tapfortap]; trailing empty fields are dropped by
		// split.
		String ads = NativeLib.load_string_value("NO2_banner_order");
		if(ads != null && ads.length() != 0) {
			Log.w("BasketmaniaActivity", "loadBannerList: "+ads);
			String [] adsArray = ads.split(";");
			// For a string such as ";" split returns an empty array, so the list stays null.
			if (adsArray != null && adsArray.length != 0) {
				mBannerList = new ArrayList<String>();
				Collections.addAll(mBannerList, adsArray);
			}
		}
	}
	
	/**
	 * Remove the banner views of all the ad-networks
	 */
	@Override
	public void hideBanner() {
		
		removeRevmobBanner();
		removeMMediaBanner();

	}
	
	/**
	 * With null it starts at the first entry; with a name it picks the entry after that name's
	 * first occurrence. For [revmob, tapfortap], "revmob" leads to tapfortap, while "tapfortap" or
	 * an unlisted name ends the chain with no banner.
	 */
	private void presentBannerAfterMe(final String me) {
		Log.w("BasketmaniaActivity", "presentBannerAfterMe:"+me);
		if(me != null)
		{
			if(mBannerList.contains(me) && mBannerList.indexOf(me) < mBannerList.size() - 1)
			{
				presentBannerForAd(mBannerList.get(mBannerList.indexOf(me)+1));
			}
		}
		else
		{
			if(mBannerList != null && mBannerList.size() > 0)
			{
				Log.w("BasketmaniaActivity", "First option:" + mBannerList.get(0));
				presentBannerForAd(mBannerList.get(0));
			}
		}
	}
	
	private void presentBannerForAd(final String adName) {
		Log.w("BasketmaniaActivity", "presentBannerForAd:"+adName);
		// Any name other than these two is ignored, which ends the chain without a banner.
		if("revmob".equals(adName))
		{
			createRevmobBanner();
		}
		else if("tapfortap".equals(adName))
		{
			createMMediaBanner();
		}
	}
	
	private ArrayList<String> mFullScreenList;
	@Override
	public void preloadFullScreen() {
		
		if(mFullScreenList == null)
		{
			loadFullScreenList();
		}
		// With no order yet nothing is cached, and the flag is left as it was.
		if(mFullScreenList == null)
		{
			return;
		}
		// Set before caching starts, so failure callbacks continue the caching chain instead of
		// the presenting one.
		previousCallToCache = true;
		cacheFullScreenAfterMe(null);
	}
	private void loadFullScreenList(){
		String ads = NativeLib.load_string_value("NO2_fullscreen_order");
		if(ads != null && ads.length() != 0) {
			String [] adsArray = ads.split(";");
			if (adsArray != null && adsArray.length != 0) {
				mFullScreenList = new ArrayList<String>();
				Collections.addAll(mFullScreenList, adsArray);
			}
		}
	}
	/**
	 * Follows the same next-entry rule as presentBannerAfterMe, but caches instead of showing.
	 */
	private void cacheFullScreenAfterMe(final String me) {
		if(mFullScreenList == null)
		{
			loadFullScreenList();
		}
		if(me != null)
		{
			if(mFullScreenList.contains(me) && mFullScreenList.indexOf(me) < mFullScreenList.size() - 1)
			{
				cacheFullScreenForAd(mFullScreenList.get(mFullScreenList.indexOf(me)+1));
			}
		}
		else
		{
			if(mFullScreenList.size() > 0)
			{
				cacheFullScreenForAd(mFullScreenList.get(0));
			}
		}
	}
	
	private void cacheFullScreenForAd(final String adName)
	{
		// tapfortap has no fullscreen and only passes the request on to the next name.
		if("chartboost".equals(adName))
		{
			cacheChartboost();
		}
		else if("revmob".equals(adName))
		{
			cacheRevmob();
		}
		else if("tapfortap".equals(adName))
		{
			cacheMMedia();
		}
	}
	
	@Override
	public void showFullScreen(final int command) {
		
		// The command value is not used; presenting always starts from the first fullscreen
		// network.
		presentFullScreenAfterMe(null);
	}
	
	/**
	 * When previousCallToCache is true, each network shows its cached ad or hands over to the next
	 * name; otherwise each network is asked to show an ad directly.
	 */
	private void presentFullScreenAfterMe(final String me) {
		
		if(mFullScreenList == null)
		{
			loadFullScreenList();
		}
		if(me != null)
		{
			if(mFullScreenList.contains(me) && mFullScreenList.indexOf(me) < mFullScreenList.size() - 1)
			{
				presentFullScreenForAd(mFullScreenList.get(mFullScreenList.indexOf(me)+1));
			}
		}
		else
		{
			if(mFullScreenList != null && mFullScreenList.size() > 0)
			{
				presentFullScreenForAd(mFullScreenList.get(0));
			}
		}
	}
	
	private void presentFullScreenForAd(final String adName)
	{
		if("chartboost".equals(adName))
		{
			presentFullScreenChartboost();
		}
		else if("revmob".equals(adName))
		{
			presentFullScreenRevmob();
		}
		else if("tapfortap".equals(adName))
		{
			presentFullScreenMMedia();
		}
	}
	
	//---------------------------RevMob-----------------------------------
	
	/**Banner*/
	private void createRevmobBanner() {
		
		runOnUiThread( new Runnable() {
			@Override
		    public void run() {
		    	    // The activity is the listener, so a banner failure reaches
		    	    // onRevMobAdNotReceived.
		    	    RevMobBanner banner = revmob.createBanner(BasketmaniaActivity.this,BasketmaniaActivity.this);
		    	    // removeRevmobBanner finds the view by this tag.
		    	    banner.setTag("revmob");
		    	    	    	
		    	    //Define the width of the ad pixel by pixel
		    	    DisplayMetrics metrics= getResources().getDisplayMetrics();
		    	    int screenWidth = metrics.widthPixels;
		    	    int screenHeight = metrics.heightPixels;
		    	    // The shorter screen side keeps the banner within the screen in portrait and
		    	    // landscape.
		    	    int adWidth = Math.min(screenWidth,screenHeight);
		    	    
		    	    //We proportionally scale the RevMobBanner height to fit the screen width
		    	    int adHeight = (int)(BANNER_AD_HEIGHT*(adWidth/(BANNER_AD_WIDTH*1.0)));
		    	    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(adWidth,adHeight);	    	    
		    	    
		    	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		    	    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    	    mRootGroup.addView(banner,layoutParams);
			}
			
		});
		
	}
	
	private void removeRevmobBanner() {
		
		runOnUiThread( new Runnable() {
			@Override
		    public void run() {
		    	// Returns null when no RevMob banner is attached, so the removal is skipped.
		    	RevMobBanner banner = (RevMobBanner)mRootGroup.findViewWithTag("revmob");
		    	if(banner != null)
		    	{
					mRootGroup.removeView(banner);
		    	}
			}
		});
	}
	
	/**FullScreen*/
	private void cacheRevmob() {
		
		// Starts loading a new fullscreen; onRevMobAdReceived or onRevMobAdNotReceived reports the
		// outcome.
		isRevmobFullscreenReady = false;
		revmobFullscreen = revmob.createFullscreen(this, this);
	}
	
	//there will be announcements when the ad is received or an error occurred
	private void presentFullScreenRevmob() {
		if (previousCallToCache == true){
			//previous call was for the cache command
			if ((isRevmobFullscreenReady) && (revmobFullscreen != null)) {
				// Cleared so the next present without a new preload asks the network directly.
				previousCallToCache = false;
				revmobFullscreen.show();
				// Nulling it means a later not-received callback counts as a banner failure.
				revmobFullscreen = null;
				isRevmobFullscreenReady = false;
			} else {
				removeRevmobBanner();
				// If the cached ad is not ready, presenting moves on to the next network.
				presentFullScreenAfterMe("revmob");
			}
		} else {
			//previous call was for the present command
			revmob.showFullscreen(this, new RevMobAdsListener(){

				@Override
				public void onRevMobAdDisplayed() {
				}

				@Override
				public void onRevMobAdReceived() {
				}

				@Override
				public void onRevMobAdNotReceived(String message) {
					presentFullScreenAfterMe("revmob");
				}

				@Override
				public void onRevMobAdDismiss() {
				}

				@Override
				public void onRevMobAdClicked() {
				}
			});
		}
	}
	
	@Override
	public void onRevMobAdDisplayed() {
		
	}

	@Override
	public void onRevMobAdReceived() {
		
		isRevmobFullscreenReady = true;
	}

	/**
	 * If a cached fullscreen failed, unload it and cache the next ad-network.
	 * Otherwise the banner failed, so remove it and present the next banner.
	 */
	@Override
	public void onRevMobAdNotReceived(String message) {
		
		isRevmobFullscreenReady = false;
		// A non-null revmobFullscreen (cached and not yet shown) marks the failure as a fullscreen
		// one. Otherwise it is treated as a banner failure.
		if(revmobFullscreen!=null)
		{
			revmobFullscreen.hide();
			revmobFullscreen = null;
			// Continues the caching chain from the network after revmob.
			cacheFullScreenAfterMe("revmob");
		}
		else
		{
			removeRevmobBanner();
			presentBannerAfterMe("revmob");
		}
	}
	
	@Override
	public void onRevMobAdDismiss() {
		
	}

	@Override
	public void onRevMobAdClicked() {
		
	}
	
	//-------------------------TapForTap----------------------------------------
	protected boolean canFit(final int adWidth)
    {
        // Converts dp to pixels; at density 2.0, 728 dp becomes 1456 px, which does not fit a 1080
        // px wide screen.
        int adWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adWidth, 
                getResources().getDisplayMetrics());
        
        DisplayMetrics metrics= getResources().getDisplayMetrics();
    	    
        return (metrics.widthPixels >= adWidthPx);
    }
	
	
	private void createMMediaBanner(){
		runOnUiThread(new Runnable() {
           @Override
           public void run()
           {
           	//BUILD AN INSTANCE OF MMADVIEW
           	adView = new MMAdView(BasketmaniaActivity.this); 
           	adView.setApid("YOUR_MMEDIA_APID");
           	// removeMMediaBanner relies on the adView field rather than this tag.
           	adView.setTag("tapfortap");
           	
           	// Falls back to 320x50 when neither larger size fits.
           	int adWidth = BANNER_AD_WIDTH;
            int adHeight = BANNER_AD_HEIGHT;
           	
           	//SETS THE DEFAULT AD ID.
           	adView.setId(MMSDK.getDefaultAdId());
           	
           	// Takes the largest size that fits: at density 1.5 on a 1280 px wide screen, 728 dp is
           	// 1092 px, so the leaderboard is used.
           	if (canFit(IAB_LEADERBOARD_WIDTH))
            {
                adWidth = IAB_LEADERBOARD_WIDTH;
                adHeight = IAB_LEADERBOARD_HEIGHT;
            }
            else if (canFit(MED_BANNER_WIDTH))
            {
                adWidth = MED_BANNER_WIDTH;
                adHeight = MED_BANNER_HEIGHT;
            }	
           	
           	// The ad is sized in dp, while the layout below needs pixels.
           	adView.setWidth(adWidth); //Sets the width for the ad.
           	adView.setHeight(adHeight); //Sets the hight for the ad.
           	
           	int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adWidth, 
                    getResources().getDisplayMetrics());
           	
           	int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adHeight, 
                    getResources().getDisplayMetrics()); 
           	
           	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);	    	    
	    	    
	    	layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    	layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
           	
           	mRootGroup.addView(adView,layoutParams); 
           	                        
               MMRequest request = new MMRequest();

               // With the activity as listener, requestFailed advances the banner chain.
               adView.setListener(BasketmaniaActivity.this); // ADDS AN AD LISTENER
               adView.setMMRequest(request); //THIS DEFINES THE MMREQUEST
               // The ad is requested only after the view is attached.
               adView.getAd();
           }
       });
	}
	
	private void removeMMediaBanner(){
		runOnUiThread(new Runnable() {
	           @Override
	           public void run()
	           {
	        	   // adView is null after a removal, so repeated hides do nothing.
	        	   if(adView != null)
	        	   {
	        		   // Detaching the listener stops callbacks from the view being removed.
	        		   adView.setListener(null);
		        	   mRootGroup.removeView(adView);
		        	   adView=null;
	        	   }
	           }
		});
	}
	
	@Override
	public void MMAdOverlayLaunched(MMAd mmAd) {
		
	}

	@Override
	public void MMAdRequestIsCaching(MMAd mmAd) {
		
	}

	@Override
	public void requestCompleted(MMAd mmAd) {
		
	}
	
	@Override
	public void requestFailed(MMAd mmAd, MMException exception) {
		
		// A null adView means the banner was already removed, so a late failure does not advance
		// the chain.
		if(adView != null)
		{
			removeMMediaBanner();
			presentBannerAfterMe("tapfortap");
		}
	}

	@Override
	public void MMAdOverlayClosed(MMAd mmAd) {
		
	}

	@Override
	public void onSingleTap(MMAd mmAd) {
		
	}
	
	/**
	 * No fullscreen from this ad-network; skip to the next one.
	 */
	private void cacheMMedia(){
		// Keeps the caching chain going past this network.
		cacheFullScreenAfterMe("tapfortap");
	}
	
	private void presentFullScreenMMedia(){

		// Keeps the presenting chain going past this network.
		presentFullScreenAfterMe("tapfortap");
	}
	
	//-----------------------------Chartboost---------------------------------------------------
	
	private void cacheChartboost(){
		
		// The outcome arrives through didCacheInterstitial or didFailToLoadInterstitial.
		cb.cacheInterstitial();
	}
	
	private void presentFullScreenChartboost(){
		if(previousCallToCache == true)
		{
			// If nothing is cached yet, presenting moves on to the next network.
			if(cb.hasCachedInterstitial())
			{
				previousCallToCache = false;
				cb.showInterstitial();
			}
			else
			{
				presentFullScreenAfterMe("chartboost");
			}
		}
		else
		{ 
			// Direct path: Chartboost loads and shows in one step, and a failure comes back
			// through didFailToLoadInterstitial.
			cb.showInterstitial();
		}
	}
	
	@Override
	public boolean shouldDisplayInterstitial(String location) {
		
		// Chartboost is allowed to display every interstitial it has.
		return true;
	}

	@Override
	public boolean shouldRequestInterstitial(String location)
	{
		return true;
	}

	@Override
	public void didCacheInterstitial(String location)
	{
		
	}
	
	@Override	
	public void didFailToLoadInterstitial(String location){
		
		// The flag tells a failed cache from a failed direct show and continues the matching
		// chain.
		if(previousCallToCache )
		{
			cacheFullScreenAfterMe("chartboost");
		}
		else
		{
			presentFullScreenAfterMe("chartboost");
		}
		
	}

	@Override
	public void didDismissInterstitial(String location)
	{
		
	}
	
	@Override
	public void didCloseInterstitial(String location)
	{
		
	}

	@Override
	public void didClickInterstitial(String location)
	{
		
	}

	@Override
	public void didShowInterstitial(String location)
	{
		
	}

	@Override
	public boolean shouldDisplayLoadingViewForMoreApps() {
		return true;
	}

	@Override
	public boolean shouldRequestMoreApps() {
		// With both more-apps answers false, the more-apps page is never requested or shown.
		return false;
	}

	@Override
	public boolean shouldDisplayMoreApps() {
		return false;
	}

	@Override
	public void didFailToLoadMoreApps() {
		
	}

	@Override
	public void didCacheMoreApps() {
		
	}

	@Override
	public void didDismissMoreApps() {
		
	}

	@Override
	public void didCloseMoreApps() {
		
	}

	@Override
	public void didClickMoreApps() {
		
	}

	@Override
	public void didShowMoreApps() {
		
	}

	@Override
	public boolean shouldRequestInterstitialsInFirstSession() {
		
		return true;
	}

	@Override
	public void statsReportPageView(final String page)
	{
		// Uses the tracker obtained in onCreate; calling this before onCreate would find it null.
		mGaTracker.sendView(page);
	}

	@Override
	public void statsReportLogEvent(final String event)
	{
		// Sent with category "event" and the given string as the action, with no label or value.
		mGaTracker.sendEvent("event", event, null, null);
	}
}
