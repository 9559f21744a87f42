/*
 * Carries the paging window and sort settings of a qualified offers request, is built by its
 * owning GetQualifiedOffersRequestData, and compares by value.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;

class GetQualifiedOffersInputs {
	/**
	 * The two index fields are package-private so the owning request data can read them directly.
	 */
	@SerializedName("OfferIndexStart") Integer offerIndexStart;
	@SerializedName("OfferIndexStop") Integer offerIndexStop;
	@SerializedName("SortColumn") private Integer sortColumn;
	@SerializedName("SortDirection") private Integer sortDirection;
	final GetQualifiedOffersRequestData owner;
	
	GetQualifiedOffersInputs(GetQualifiedOffersRequestData owner) {
		this.owner = owner;
	}

	/**
	 * Two nulls count as equal and a null against a value as unequal, so unset fields compare
	 * without throwing.
	 */
	private boolean compareIntegers(Integer x1, Integer x2) {
		return (x1 == null) ? (x2 == null) : x1.equals(x2);
	}
	
	/**
	 * Compares the four settings by value and ignores the owner reference, so inputs from two
	 * different requests with the same window and sort are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null || (!(o instanceof GetQualifiedOffersInputs))) {
			return false;
		}
		GetQualifiedOffersInputs that = (GetQualifiedOffersInputs) o;
		return compareIntegers(this.offerIndexStart, that.offerIndexStart) &&
				compareIntegers(this.offerIndexStop, that.offerIndexStop) &&
				compareIntegers(this.sortColumn, that.sortColumn) &&
				compareIntegers(this.sortDirection, that.sortDirection);
	}
	
	public void setOfferIndexStart(Integer value) {
		offerIndexStart = value;
	}

	public void setOfferIndexStop(Integer value) {
		offerIndexStop = value;
	}

	public void setSortColumn(Integer value) {
		sortColumn = value;
	}

	public void setSortDirection(Integer value) {
		sortDirection = value;
	}
}
