package es.no2.basketmania;

/**
 * Keys and intent names used across the app. The action and extra names must match those used by
 * whatever broadcasts the push token, otherwise the token receiver in BasketmaniaActivity ignores
 * the intent.
 */
public final class Constants {

    // Sender ID for GCM
	static final String GCM_SENDER_ID		       = "YOUR_GCM_SENDER_ID";

	// Whether the client is on debug mode
	static final boolean DEBUG				= BuildConfig.DEBUG;
	
	// Google Analytics identifier
	static final String GOOGLE_ANALYTICS_UA		   = "YOUR_GA_TRACKING_ID";
	
	// Parameter name for GCM messages
    static final String PUSH_PARAM_MESSAGE	       = "message";

    // Action for GCM token intent broadcast
    static final String INTENT_FILTER_ACTION_TOKEN = "es.no2.basketmania.INTENT_FILTER_ACTION_TOKEN";

    // Extras for GCM token intent broadcast
    static final String INTENT_EXTRA_PUSH_TOKEN	   = "es.no2.basketmania.INTENT_EXTRA_PUSH_TOKEN";

    // Extras for GCM message intent broadcast
    static final String INTENT_EXTRA_PUSH_MESSAGE  = "es.no2.basketmania.INTENT_EXTRA_PUSH_MESSAGE";
    
    // Permission required to receive GCM intent
    static final String PERMISSION_CDM_REGISTERED_TOKEN
    											   = "es.no2.basketmania.permission.CDM_REGISTERED_TOKEN";
    
    // RevMob API Key
    static final String REVMOB_API_KEY			   = "YOUR_REVMOB_APP_ID";
    
    // TapForTap API Key
    static final String TAPFORTAP_API_KEY          = "YOUR_TAPFORTAP_API_KEY";
    
    // ChartBoost API Keys
    static final String CHARTBOOST_APP_ID          = "YOUR_CHARTBOOST_APP_ID";
    static final String CHARTBOOST_APP_SIGNATURE   = "YOUR_CHARTBOOST_APP_SIGNATURE";
}
