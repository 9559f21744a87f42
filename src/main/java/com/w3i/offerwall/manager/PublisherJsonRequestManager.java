/*
 * Builds the JSON request bodies for the offer wall service. Each builder fills a request data
 * object, usually with a Session that carries only the session id plus call-specific fields, and
 * serializes it with a new Gson. Most builders have an overload without a session id that reads
 * the current id from SessionManager at call time and delegates. Builders that serialize catch
 * every exception, log it and return null. Some also return null with no log when there is no
 * session or the input fails a check. Static builders need no instance, while the create, end and
 * redeem builders are instance methods.
 */
package com.w3i.offerwall.manager;

import com.google.gson.Gson;
import com.w3i.advertiser.Device;
import com.w3i.advertiser.DeviceManager;
import com.w3i.advertiser.JsonRequestManager;
import com.w3i.advertiser.NetworkConnectionManager;
import com.w3i.common.Log;
import com.w3i.offerwall.business.CTAOffer;
import com.w3i.offerwall.business.CTAOfferClickRequestData;
import com.w3i.offerwall.business.CreateSessionRequestData;
import com.w3i.offerwall.business.EndSessionRequestData;
import com.w3i.offerwall.business.GetCTAOffersRequestData;
import com.w3i.offerwall.business.GetDeviceBalanceRequestData;
import com.w3i.offerwall.business.GetDeviceBalanceResponseData;
import com.w3i.offerwall.business.GetFeaturedOfferRequestData;
import com.w3i.offerwall.business.GetHistoryRequestData;
import com.w3i.offerwall.business.GetQualifiedOffersRequestData;
import com.w3i.offerwall.business.OfferBasic;
import com.w3i.offerwall.business.RedeemDeviceBalanceRequestData;
import com.w3i.offerwall.business.SaveOfferClickRequestData;
import com.w3i.offerwall.business.Session;
import com.w3i.offerwall.enums.SortOrder;
import com.w3i.offerwall.maap.MAAPFeaturedOfferRequestData;
import com.w3i.offerwall.maap.MAAPSaveOfferClickRequestData;

import java.util.Date;

/**
 * Produces the JSON requests for the Offer Wall.
 */
public class PublisherJsonRequestManager extends JsonRequestManager {

    /**
     * Looks up the Device through DeviceManager with the context held by
     * PublisherSharedDataManager, so that context must already be set when this constructor runs.
     */
    public PublisherJsonRequestManager()
    {
        super(DeviceManager.getDeviceInstance(PublisherSharedDataManager.getContext()));
    }

    /**
     * Hands the given device straight to the superclass, skipping the shared-context lookup of the
     * no-argument constructor.
     */
    public PublisherJsonRequestManager(final Device device)
    {
        super(device);
    }

    /**
     * Requests the currency the user has earned.
     *
     * @return JSON request string
     */
    public static String getAvailableDeviceBalanceRequest()
    {
        // Reads the session id when called and performs no session check, so whatever
        // SessionManager returns goes into the request.
        return getAvailableDeviceBalanceRequest( SessionManager.getSessionId() );
    }

    /**
     * Sends two timestamps: the previous balance date-time read from a new
     * CurrencyRedemptionManager, and the current moment as the balance date-time. It returns null
     * if any step throws.
     */
    public static String getAvailableDeviceBalanceRequest(final long sessionId)
    {
        String requestBody = null;
        try
        {
            // Get the last balance date.
            final CurrencyRedemptionManager currencyRedemptionManager = new CurrencyRedemptionManager();
            final String previousBalanceDateTime = currencyRedemptionManager.getBalanceDateTime();

            // Create the base request.
            final GetDeviceBalanceRequestData getCurrencyRequest = new GetDeviceBalanceRequestData();

            // Create the session.
            final Session session = getSession(sessionId);

            getCurrencyRequest.setSession(session);
            // Date.toString() gives the default-zone text form "EEE MMM dd HH:mm:ss zzz yyyy", so
            // the receiver must parse that layout rather than an ISO string.
            getCurrencyRequest.setBalanceDateTime( new Date().toString() );
            getCurrencyRequest.setPreviousBalanceDateTime( previousBalanceDateTime );

            // Create the outer JSON.
            final Gson jsonSerializer = new Gson();
            // By default Gson leaves out fields whose value is null, so a missing previous balance
            // date-time drops out of the JSON rather than appearing as null.
            requestBody = jsonSerializer.toJson(getCurrencyRequest);
        }
        catch ( final Exception e )
        {
            // Catch all exceptions.
            Log.d( "PublisherJsonRequestManager: Unexpected exception caught in getAvailableDeviceBalanceRequest()" );
            e.printStackTrace();
        }

        // Null here means serialization or setup threw; callers must check for it before sending.
        return requestBody;
    }

    /**
     * A null ctaOffer throws a NullPointerException inside the try, which is logged, and the
     * method returns null.
     */
    public static String getCTAOfferClickBody( final long sessionId, final CTAOffer ctaOffer )
    {

        String saveOfferClickString = null;

        try
        {
            // Create the parent data object.
            final CTAOfferClickRequestData saveOfferClickRequestData = new CTAOfferClickRequestData();

            // Create the session.
            final Session session = getSession(sessionId);

            // Add in the offer IDs and the session.
            saveOfferClickRequestData.setOfferId( ctaOffer.getOfferId() );
            // Both the offer id and its parent offer id are copied, so the request identifies the
            // CTA offer together with the offer it belongs to.
            saveOfferClickRequestData.setParentOfferId( ctaOffer.getParentOfferId() );
            saveOfferClickRequestData.setSession( session );

            // Create the save offer click JSON object by push it through a new serializer.
            final Gson jsonSerializer = new Gson();
            saveOfferClickString = jsonSerializer.toJson( saveOfferClickRequestData );
        }
        catch ( final Exception e )
        {
            Log.d( "PublisherJsonRequestManager: Unexpected exception caught in getCTAOfferClickBody (long, CTAOffer)." );
            e.printStackTrace();
        }

        return saveOfferClickString;

    }

    /**
     * Delegates only when SessionManager reports a session. Without one it returns null without
     * logging.
     */
    public static String getCTAOfferClickBody( final CTAOffer ctaOffer )
    {

        String body = null;

        try
        {
            if ( SessionManager.hasSession() )
            {
                final String sessionlessBody = getCTAOfferClickBody(SessionManager.getSessionId(),
                        ctaOffer);
                return sessionlessBody;
            }
        }
        catch ( final Exception e )
        {
            Log.d("PublisherJsonRequestManager: Unexpected exception caught in getCTAOfferClickBody (CTAOffer).");
            e.printStackTrace();
        }

        // Still null at this point, because the success path returns from inside the if block.
        return body;
    }

    /**
     * Same pattern as the single-argument click builder: null when there is no session, otherwise
     * the body built with the current session id.
     */
    public static String getCTAOffersBody ( final long offerId )
    {
        try
        {
            if ( SessionManager.hasSession() )
            {
                final String sessionlessBody = getCTAOffersBody(SessionManager.getSessionId(),
                        offerId);
                return sessionlessBody;
            }
        }
        catch ( final Exception e )
        {
            Log.d("PublisherJsonRequestManager: Unexpected exception caught in getCTAOffersBody(long).");
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Sets only the offer id and the session on the request before serializing.
     */
    public static String getCTAOffersBody ( final long sessionId, final long offerId )
    {

        String body = null;

        try
        {
            final GetCTAOffersRequestData getCTAOffersRequest = new GetCTAOffersRequestData();

            // Create the session.
            final Session session = getSession(sessionId);

            getCTAOffersRequest.setOfferId( offerId );
            getCTAOffersRequest.setSession( session );

            final Gson jsonSerializer = new Gson();
            body = jsonSerializer.toJson( getCTAOffersRequest );
        }
        catch ( final Exception e )
        {
            Log.d("PublisherJsonRequestManager: Unexpected exception caught in getCTAOffersBody(long, long).");
            e.printStackTrace();
        }

        return body;

    }

    /**
     * Requests the featured offer.
     *
     * @return JSON request string
     */
    public static String getFeaturedOfferRequest()
    {
        // Unlike the CTA and MAAP builders, this overload does not call hasSession before reading
        // the id.
        return getFeaturedOfferRequest( SessionManager.getSessionId() );
    }

    public static String getFeaturedOfferRequest(final long sessionId)
    {
        // Create the base.
        String requestBody = null;
        try
        {
            final GetFeaturedOfferRequestData getFeaturedOfferRequest = new GetFeaturedOfferRequestData();

            // Create the session.
            final Session session = getSession(sessionId);

            getFeaturedOfferRequest.setSession( session );

            final Gson jsonSerializer = new Gson();
            requestBody = jsonSerializer.toJson( getFeaturedOfferRequest );
        }
        catch ( final Exception e )
        {
            // Catch all exceptions.
            Log.d( "PublisherJsonRequestManager: Unexpected exception caught in getFeaturedOfferRequest()" );
            e.printStackTrace();
        }

        return requestBody;
    }

    /**
     * Puts the parameters first and the session id second, the reverse of the other two-argument
     * builders, so the overloads are not interchangeable by position.
     */
    public static String getHistoryBody( HistoryDownloadParams historyDownloadParams )
    {
        return getHistoryBody( historyDownloadParams, SessionManager.getSessionId() );
    }

    /**
     * Copies the start and stop indexes, the sort column and the sort order from the params. A
     * null params object throws inside the try, and the method returns null.
     */
    public static String getHistoryBody( HistoryDownloadParams historyDownloadParams, long sessionId )
    {

        String body = null;

        try
        {
            // Create the get history request.
            final GetHistoryRequestData getHistoryRequest = new GetHistoryRequestData();

            final Session session = getSession( sessionId );

            getHistoryRequest.setSession( session );
            getHistoryRequest.setOfferIndexStart( historyDownloadParams.getStart() );
            getHistoryRequest.setOfferIndexStop( historyDownloadParams.getStop() );
            getHistoryRequest.setSortColumn( historyDownloadParams.getSortColumn() );
            getHistoryRequest.setSortDirection( historyDownloadParams.getSortOrder() );

            // Serialize the history request.
            final Gson serializer = new Gson();
            body = serializer.toJson( getHistoryRequest );
        }
        catch ( final Exception e )
        {
            Log.d("PublisherJsonRequestManager: Unexpected exception caught in getHistoryBody()" );
            e.printStackTrace();
        }

        return body;

    }

    /**
     * Builds the body only while a session exists; otherwise the method returns null.
     */
    public static String getMAAPFeaturedOfferBody()
    {

        String body = null;

        try
        {
            if ( SessionManager.hasSession() )
            {
                // Build the data object.
                final MAAPFeaturedOfferRequestData requestData = new MAAPFeaturedOfferRequestData();
                final Session session = getSession( SessionManager.getSessionId() );
                requestData.setSession( session );

                // Serialize the MAAP request.
                final Gson serializer = new Gson();
                body = serializer.toJson( requestData );

            }
        }
        catch ( final Exception e )
        {
            Log.d( "PublisherJsonRequestManager: Unexpected exception caught in getCTAOfferClickBody (long, CTAOffer)." );
            e.printStackTrace();
        }

        return body;

    }

    /**
     * Needs a session and a non-null offer. A null offer throws inside the try, which is logged,
     * and the method returns null.
     */
    public static String getMAAPSaveOfferClickBody( final OfferBasic offerBasic )
    {

        String body = null;

        try
        {
            if ( SessionManager.hasSession() )
            {

                // Build the data object.
                final MAAPSaveOfferClickRequestData saveOfferClickRequliestData = new MAAPSaveOfferClickRequestData();
                final Session session = getSession( SessionManager.getSessionId() );
                saveOfferClickRequliestData.setSession( session );
                saveOfferClickRequliestData.setOfferId( offerBasic.getId() );

                // Serialize the MAAP request.
                final Gson serializer = new Gson();
                body = serializer.toJson( saveOfferClickRequliestData );

            }
        }
        catch ( final Exception e )
        {
            Log.d("PublisherJsonRequestManager: Unexpected exception caught in getMAAPSaveOfferClickBody()" );
            e.printStackTrace();
        }

        return body;

    }

    /**
     * Requests a list of offers that the user qualifies for.
     *
     * @param start current offer index
     * @param stop last offer index
     * @param sortDirection for the requested offers
     * @param sessionId for the current session
     * @return JSON request string
     */
    public static String getQualifiedOffersRequest(final int start, final int stop, final SortOrder sortDirection, final long sessionId)
    {

        // Serves as the common sink for both OfferDownloadParams overloads.
        String requestBody = null;

        try
        {
            // Create the get qualified offers request.
            final GetQualifiedOffersRequestData getOffersRequest = new GetQualifiedOffersRequestData();

            final Session session = getSession( sessionId );

            getOffersRequest.setSession( session );
            // Converts the SortOrder enum to its value before storing it. A null sortDirection
            // throws here and is caught. The fourth input is always passed as 0.
            getOffersRequest.setGetQualifiedOffersInputs( start, stop, sortDirection.getSortOrderValue(), 0 );

            // Serialize the qualified offers request.
            final Gson serializer = new Gson();
            requestBody = serializer.toJson( getOffersRequest );

        }
        catch ( final Exception e )
        {
            // Catch all exceptions.
            Log.d( "PublisherJsonRequestManager: Unexpected exception caught in getQualifiedOffersRequest()" );
            e.printStackTrace();
        }

        return requestBody;

    }

    public static String getQualifiedOffersRequest( final OfferDownloadParams offerDownloadParams )
    {
        return getQualifiedOffersRequest(offerDownloadParams, SessionManager.getSessionId());
    }

    public static String getQualifiedOffersRequest( final OfferDownloadParams offerDownloadParams, final long sessionId )
    {
        // The params are dereferenced here, outside any try block, so a null params object throws
        // a NullPointerException to the caller instead of returning null.
        return getQualifiedOffersRequest( offerDownloadParams.getStart(), offerDownloadParams.getStop(), offerDownloadParams.getSortDirection(), sessionId );
    }

    /**
     * Requests the record of what offers the user has taken.
     *
     * @param offer to save
     * @return JSON request string
     */
    public static String getSaveOfferClickRequest(final OfferBasic offer)
    {
        // Delegates with the current session id, so the id guard below still applies.
        return getSaveOfferClickRequest(offer, SessionManager.getSessionId());
    }

    public static String getSaveOfferClickRequest(final OfferBasic offer,
            final long sessionId)
    {

        String requestBody = null;

        // Rejects a null offer or any session id below 1, such as 0 or -5, by returning null
        // before the try block, with nothing logged.
        if ( offer == null || sessionId < 1L )
        {
            return requestBody;
        }

        try
        {
            // An offer with no selected currency also yields null without a log, because the
            // request needs the publisher currency id.
            if ( offer.getSelectedCurrency() != null )
            {

                final long offerId = offer.getId();
                // The currency id is a String, while the offer id is a long.
                final String publisherCurrencyId = offer.getSelectedCurrency()
                        .getId();

                // Create the parent data object.
                final SaveOfferClickRequestData saveOfferClickRequestData = new SaveOfferClickRequestData();

                // Create the session.
                final Session session = getSession( sessionId );

                // Add in the session, currency, and offer ID.
                saveOfferClickRequestData.setSession( session );
                saveOfferClickRequestData.setPublisherCurrencyId( publisherCurrencyId );
                saveOfferClickRequestData.setOfferId( offerId );

                // Create the save offer click JSON object by push it through a new serializer.
                final Gson jsonSerializer = new Gson();
                requestBody = jsonSerializer.toJson( saveOfferClickRequestData );
            }

        }
        catch ( final Exception e )
        {
            // Catch all errors.
            Log.d("PublisherJsonRequestManager: Unexpected exception caught in getSaveOfferClickRequest()");
            e.printStackTrace();

        }

        return requestBody;
    }

    /**
     * Each session-based request gets a new Session with only the id set; nothing else on the
     * Session is filled in.
     */
    private static Session getSession(final long sessionId)
    {

        final Session session = new Session();
        session.setSessionId(sessionId);

        return session;
    }

    public String getCreateSessionRequest()
    {
        // Reads the app id and the publisher user id from shared data at call time, so both must
        // already be stored there.
        return getCreateSessionRequest(
                PublisherSharedDataManager.getAppId(),
                PublisherSharedDataManager.getPublisherUserId()
        );

    }

    /**
     * Gathers device details (UDIDs from the superclass helper, name, OS version, hacked and SDK
     * flags), the cellular state and the publisher identifiers into one create-session request.
     */
    public String getCreateSessionRequest(final long appId, final String publisherUserId)
    {
        String requestBody = null;
        try
        {
            // Used only to read the previous session end time when a previous session id exists.
            final SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager();
            // Needs the shared context in the same way the no-argument constructor does.
            final NetworkConnectionManager cm = NetworkConnectionManager.getInstance( PublisherSharedDataManager.getContext() );
            final Device device = getDevice();

            final CreateSessionRequestData createSessionRequestData = new CreateSessionRequestData();

            createSessionRequestData.setUdids( generateUdidJsonCollection() );
            createSessionRequestData.setDeviceGenerationInfo( device.getDeviceName() );
            createSessionRequestData.setOsVersion( device.getOsVersion() );
            createSessionRequestData.setOnCellular( cm.isOnCellular() );
            createSessionRequestData.setHacked( device.isHacked() );
            createSessionRequestData.setUsingSDK( device.isUsingSdk() );
            // The same fixed SDK version string is sent with every create-session request.
            createSessionRequestData.setPublisherSDKVersion( "3.2.2" );
            createSessionRequestData.setAppId( appId );
            createSessionRequestData.setPublisherUserId( publisherUserId );

            // The previous session id and its end time are added only together, and only when
            // SessionManager reports a previous id. Otherwise Gson omits those fields if they are
            // null.
            if ( SessionManager.hasPreviousSessionId() )
            {
                createSessionRequestData.setPreviousSessionId( SessionManager.getPreviousSessionId() );
                createSessionRequestData.setPreviousSessionEndTime( sharedPreferenceManager.getPreviousSessionEndTime() );
            }

            final Gson jsonSerializer = new Gson();
            requestBody = jsonSerializer.toJson(createSessionRequestData);
        }
        catch ( final Exception e )
        {
            Log.d("PublisherJsonRequestManager: Unexpected exception caught in getCreateSessionRequest()");
            e.printStackTrace();
        }

        return requestBody;
    }

    public String getEndSessionRequest()
    {
        return getEndSessionRequest( SessionManager.getSessionId() );
    }

    /**
     * Builds a body only for positive ids. An id of 0 or -1 returns null without logging.
     */
    public String getEndSessionRequest(final long sessionId)
    {
        String requestBody = null;

        if ( sessionId > 0 )
        {
            try
            {
                final EndSessionRequestData endSessionRequestData = new EndSessionRequestData();
                // Sets the id directly on the request object instead of wrapping it in a Session
                // like the other builders do.
                endSessionRequestData.setSessionID( sessionId );
                final Gson jsonSerializer = new Gson();
                requestBody = jsonSerializer.toJson( endSessionRequestData );
            }
            catch ( final Exception e )
            {
                Log.d( "PublisherJsonRequestManager: Unexpected exception caught in getEndSessionRequest()" );
                e.printStackTrace();
            }
        }

        return requestBody;
    }

    /**
     * Requests to redeem user earned currency.
     *
     * @return JSON request string
     */
    public String getRedeemCurrencyRequest()
    {
        return getRedeemCurrencyRequest( SessionManager.getSessionId() );
    }
    
    public String getRedeemCurrencyRequest(final long sessionId)
    {
        // Passes a null response, so no balance is stored and the request uses the balance
        // date-time the manager already holds.
        return getRedeemCurrencyRequest( null, sessionId );
    }
    
    /**
     * Requests to redeem user earned currency.
     *
     * @param dataResponse JSON response data
     * @return JSON request string
     */
    public String getRedeemCurrencyRequest( final GetDeviceBalanceResponseData dataResponse )
    {
        // Reads the current session id from SessionManager and keeps the supplied response.
        return getRedeemCurrencyRequest( dataResponse, SessionManager.getSessionId() );
    }

    /**
     * Requests to redeem user earned currency.
     *
     * @param dataResponse JSON response data
     * @param sessionId valid session ID
     * @return JSON request string
     */
    public String getRedeemCurrencyRequest(final GetDeviceBalanceResponseData dataResponse, final long sessionId)
    {
        // Stores the response before reading the balance date-time, so the read happens after the
        // manager has been given the new response. With a null response only the previously held
        // date-time is used.
        String requestBody = null;
        try
        {
            // Get the last balance date.
            final CurrencyRedemptionManager currencyRedemptionManager = new CurrencyRedemptionManager();

            // Save the device balance, if available.
            if ( dataResponse != null )
            {
                // Skipped for null so that setDeviceBalance is never called without data.
                currencyRedemptionManager.setDeviceBalance( dataResponse );
            }

            // Get the balance date.
            final String balanceDateTime = currencyRedemptionManager.getBalanceDateTime();

            final RedeemDeviceBalanceRequestData redeemCurrencyRequest = new RedeemDeviceBalanceRequestData();
            final Session session = getSession( sessionId );

            redeemCurrencyRequest.setSession( session );
            // Only the session and the balance date-time go into the redeem request; no amount is
            // set on it here.
            redeemCurrencyRequest.setBalanceDateTime( balanceDateTime );

            final Gson jsonSerializer = new Gson();
            requestBody = jsonSerializer.toJson( redeemCurrencyRequest );
        }
        catch ( final Exception e )
        {
            Log.d("PublisherJsonRequestManager: Unexpected exception caught in getRedeemCurrencyRequest()");
            e.printStackTrace();
        }

        // Null when any step threw, including the call that stores the balance.
        return requestBody;
    }

}
