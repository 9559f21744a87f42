package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;

public class GetHistoryRequestData {

    /**
     * Nothing checks that start is not above stop, or that either is non-negative. Null means the
     * value was never set.
     */
    @SerializedName("OfferIndexStart")
    private Integer offerIndexStart = null;

    @SerializedName("OfferIndexStop")
    private Integer offerIndexStop = null;

    /**
     * The only field without an explicit null initialiser, though it still starts as null.
     */
    @SerializedName("Session")
    private Session session;

    /**
     * Sort column and direction are plain Integers. This class gives their values no meaning and
     * does not range-check them.
     */
    @SerializedName("SortColumn")
    private Integer sortColumn = null;

    @SerializedName("SortDirection")
    private Integer sortDirection = null;

    /**
     * @return the offerIndexStart
     */
    public Integer getOfferIndexStart() {
        return offerIndexStart;
    }

    /**
     * @return the offerIndexStop
     */
    public Integer getOfferIndexStop() {
        return offerIndexStop;
    }

    /**
     * @return the session
     */
    public Session getSession() {
        return session;
    }

    /**
     * @return the sortColumn
     */
    public Integer getSortColumn() {
        return sortColumn;
    }

    /**
     * @return the sortDirection
     */
    public Integer getSortDirection() {
        return sortDirection;
    }

    /**
     * @param offerIndexStart
     *            the offerIndexStart to set
     */
    public void setOfferIndexStart(Integer offerIndexStart) {
        this.offerIndexStart = offerIndexStart;
    }

    /**
     * @param offerIndexStop
     *            the offerIndexStop to set
     */
    public void setOfferIndexStop(Integer offerIndexStop) {
        this.offerIndexStop = offerIndexStop;
    }

    /**
     * @param session
     *            the session to set
     */
    public void setSession(Session session) {
        this.session = session;
    }

    /**
     * @param sortColumn
     *            the sortColumn to set
     */
    public void setSortColumn(Integer sortColumn) {
        this.sortColumn = sortColumn;
    }

    /**
     * @param sortDirection
     *            the sortDirection to set
     */
    public void setSortDirection(Integer sortDirection) {
        this.sortDirection = sortDirection;
    }

}
