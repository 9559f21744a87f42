package com.w3i.offerwall.maap;

import com.a.a.a.b;
import com.w3i.offerwall.business.Session;

public class MAAPSaveOfferClickRequestData 
{
    /**
     * Both fields stay null until set; the accessors do no validation.
     */
    @b(a="OfferId")
    private Long offerId;
    @b(a="Session")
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
