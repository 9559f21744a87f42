/*
 * Carries the offer id and session for a MAAP offer-click request, under the JSON keys OfferId and
 * Session when it is written by Gson.
 */
package com.w3i.offerwall.maap;

import com.google.gson.annotations.SerializedName;
import com.w3i.offerwall.business.Session;

public class MAAPSaveOfferClickRequestData 
{
    @SerializedName("OfferId")
    private Long offerId;
    @SerializedName("Session")
    private Session session;

    public Long getOfferId() {
        return this.offerId;
    }

    public Session getSession() {
        return this.session;
    }

    public void setOfferId(Long offerId) {
        this.offerId = offerId;
    }

    public void setSession(Session session) {
        this.session = session;
    }
}
