package com.w3i.offerwall.manager;

import com.google.gson.Gson;
import com.w3i.common.Log;
import com.w3i.offerwall.business.CTAOfferClickResponseData;
import com.w3i.offerwall.business.DeviceHistoryResponseData;
import com.w3i.offerwall.business.EndSessionResponseData;
import com.w3i.offerwall.business.GetCTAOffersResponseData;
import com.w3i.offerwall.business.GetDeviceBalanceResponseData;
import com.w3i.offerwall.business.GetFeaturedOfferResponseData;
import com.w3i.offerwall.business.GetQualifiedOffersResponseData;
import com.w3i.offerwall.business.RedeemDeviceBalanceResponseData;
import com.w3i.offerwall.business.SaveOfferClickResponseData;
import com.w3i.offerwall.business.SessionResponseData;
import com.w3i.offerwall.maap.MAAPFeaturedOfferResponseData;
import com.w3i.offerwall.maap.MAAPSaveOfferClickResponseData;

/**
 * A static class with methods that deserialize JSON response strings
 * into Java objects. Each method returns null if deserialization fails.
 */

public class JsonParserFactory {

    
    /**
     * Deserialize the json response from calling GetAvailableDeviceBalance endpoint
     * @param json
     * @return An object whose type is GetDeviceBalanceResponseData
     */
    public static GetDeviceBalanceResponseData getAvailableDeviceBalance(final String json)
    {
    	// A new Gson is created on every call, so no parser instance is shared between calls or
    	// threads here. Any Exception is printed and turned into a null result. Errors are not
    	// caught and still propagate.
    	GetDeviceBalanceResponseData getAvailableDeviceBalanceResponse = null;
        
        try{
        	Gson gson = new Gson();
        	getAvailableDeviceBalanceResponse = gson.fromJson(json, GetDeviceBalanceResponseData.class);
        } catch (Exception e){
            Log.d("Exception caught while deserializing response.");
            e.printStackTrace();
        }
        return getAvailableDeviceBalanceResponse;
    	
    }
    
    /**
     * Deserialize the json response from calling CTAOfferClick endpoint
     * @param json
     * @return An object whose type is CTAOfferClickResponseData
     */
    public static CTAOfferClickResponseData getCTAOfferClick(final String json)
    {
    	// The log text is the same in every method, so only the stack trace shows which endpoint's
    	// response failed.
    	CTAOfferClickResponseData saveOfferClickResponse = null;
        
        try{
        	Gson gson = new Gson();
        	saveOfferClickResponse = gson.fromJson(json, CTAOfferClickResponseData.class);
        } catch (Exception e){
            Log.d("Exception caught while deserializing response.");
            e.printStackTrace();
        }
        return saveOfferClickResponse;    	
    }
    
    /**
     * Deserialize the json response from calling GetCTAOffers endpoint
     * @param json
     * @return An object whose type is GetCTAOffersResponseData
     */
    public static GetCTAOffersResponseData getCTAOffers(final String json)
    {
    	// Same pattern: the result stays null unless the Gson call returns normally.
    	GetCTAOffersResponseData getCTAOffersResponse = null;
        
        try{
        	Gson gson = new Gson();
        	getCTAOffersResponse = gson.fromJson(json, GetCTAOffersResponseData.class);
        } catch (Exception e){
            Log.d("Exception caught while deserializing response.");
            e.printStackTrace();
        }
        return getCTAOffersResponse;    	
    }
    
    /**
     * Deserialize the json response from calling createSession endpoint
     * @param json
     * @return An object whose type is SessionResponseData
     */
    public static SessionResponseData getCreateSessionResponse(final String json)
    {
        // Callers must check for null before reading session fields, since any parse failure
        // returns null.
        SessionResponseData createSessionResponse = null;
        
        try{
        	Gson gson = new Gson();
        	createSessionResponse = gson.fromJson(json, SessionResponseData.class);
        } catch (Exception e){
            Log.d("Exception caught while deserializing response.");
            e.printStackTrace();
        }
        return createSessionResponse;
    	
    }
    
    /**
     * Deserialize the json response from calling GetDeviceHistory endpoint
     * @param json
     * @return An object whose type is DeviceHistoryResponseData
     */
    public static DeviceHistoryResponseData getDeviceHistory(final String json)
    {
    	// A fresh parser per call; nothing is cached between responses.
    	DeviceHistoryResponseData getDeviceHistoryResponse = null;
        
        try{
        	Gson gson = new Gson();
        	getDeviceHistoryResponse = gson.fromJson(json, DeviceHistoryResponseData.class);
        } catch (Exception e){
            Log.d("Exception caught while deserializing response.");
            e.printStackTrace();
        }
        return getDeviceHistoryResponse;
    	
    }
    
    /**
     * Deserialize the json response from calling EndSession endpoint
     * @param json
     * @return An object whose type is EndSessionResponseData
     */
    public static EndSessionResponseData getEndSessionResponse(final String json)
    {
    	// A null return means the parse threw; the caught exception is not passed on to the
    	// caller.
    	EndSessionResponseData endSessionResponse = null;
        
        try{
        	Gson gson = new Gson();
        	endSessionResponse = gson.fromJson(json, EndSessionResponseData.class);
        } catch (Exception e){
            Log.d("Exception caught while deserializing response.");
            e.printStackTrace();
        }
        return endSessionResponse;
    	
    }
    
    /**
     * Deserialize the json response from calling GetFeaturedOffer endpoint
     * @param json
     * @return An object whose type is GetFeaturedOfferResponseData
     */
    public static GetFeaturedOfferResponseData getFeaturedOffer(final String json)
    {
        // The target class is in the business package. Its MAAP counterpart is parsed by
        // getMAAPFeaturedOfferResponseData.
        GetFeaturedOfferResponseData getFeaturedOfferResponse = null;
        
        try{
            Gson gson = new Gson();
            getFeaturedOfferResponse = gson.fromJson(json, GetFeaturedOfferResponseData.class);
        } catch (Exception e){
            Log.d("Exception caught while deserializing response.");
            e.printStackTrace();
        }
        return getFeaturedOfferResponse;    	
    }
    
    /**
     * Deserialize the json response from calling MAAP featured offer endpoint
     * @param json
     * @return An object whose type is MAAPFeaturedOfferResponseData
     */
    public static MAAPFeaturedOfferResponseData getMAAPFeaturedOfferResponseData(final String json)
    {
        // The target is the MAAP class, whose fields and b annotations are defined in the maap
        // package.
        MAAPFeaturedOfferResponseData getMAAPFeaturedOfferResponseData = null;
        
        try{
            Gson gson = new Gson();
            getMAAPFeaturedOfferResponseData = gson.fromJson(json, MAAPFeaturedOfferResponseData.class);
        } catch (Exception e){
            Log.d("Exception caught while deserializing response.");
            e.printStackTrace();
        }
        return getMAAPFeaturedOfferResponseData;    	
    }
    
    /**
     * Deserialize the json response from calling MAAPSaveOfferClick endpoint
     * @param json
     * @return An object whose type is MAAPSaveOfferClickResponseData
     */
    public static MAAPSaveOfferClickResponseData getMAAPSaveOfferClick(final String json)
    {
        // Returns the MAAP response type, distinct from SaveOfferClickResponseData returned by
        // getSaveOfferClick.
        MAAPSaveOfferClickResponseData getSaveOfferClickResponse = null;
        
        try{
            Gson gson = new Gson();
            getSaveOfferClickResponse = gson.fromJson(json, MAAPSaveOfferClickResponseData.class);
        } catch (Exception e){
            Log.d("Exception caught while deserializing response.");
            e.printStackTrace();
        }
        return getSaveOfferClickResponse;    	
    }
    
    /**
     * Deserialize the json response from calling GetQualifiedOffers endpoint
     * @param json
     * @return An object whose type is GetQualifiedOffersResponseData
     */
    public static GetQualifiedOffersResponseData getQualifiedOffers(final String json)
    {
        // Same pattern; callers get null, not an empty object, when parsing fails.
        GetQualifiedOffersResponseData getQualifiedOffersResponse = null;
        
        try{
            Gson gson = new Gson();
            getQualifiedOffersResponse = gson.fromJson(json, GetQualifiedOffersResponseData.class);
        } catch (Exception e){
            Log.d("Exception caught while deserializing response.");
            e.printStackTrace();
        }
        return getQualifiedOffersResponse;    	
    }
    
    /**
     * Deserialize the json response from calling RedeemDeviceBalance endpoint
     * @param json
     * @return An object whose type is RedeemDeviceBalanceResponseData
     */
    public static RedeemDeviceBalanceResponseData getRedeemDeviceBalance(final String json)
    {
    	// Failures are logged at debug level only, then null is returned.
    	RedeemDeviceBalanceResponseData redeemDeviceBalanceResponse = null;
        
        try{
        	Gson gson = new Gson();
        	redeemDeviceBalanceResponse = gson.fromJson(json, RedeemDeviceBalanceResponseData.class);
        } catch (Exception e){
            Log.d("Exception caught while deserializing response.");
            e.printStackTrace();
        }
        return redeemDeviceBalanceResponse;    	
    }

    /**
     * Deserialize the json response from calling SaveOfferClick endpoint
     * @param json
     * @return An object whose type is SaveOfferClickResponseData
     */
    public static SaveOfferClickResponseData getSaveOfferClick(final String json)
    {
    	// Non-MAAP save-click parsing; the target is SaveOfferClickResponseData from the business
    	// package.
    	SaveOfferClickResponseData saveOfferClickResponse = null;
        
        try{
        	Gson gson = new Gson();
        	saveOfferClickResponse = gson.fromJson(json, SaveOfferClickResponseData.class);
        } catch (Exception e){
            Log.d("Exception caught while deserializing response.");
            e.printStackTrace();
        }
        return saveOfferClickResponse;    	
    }
   

    
}
