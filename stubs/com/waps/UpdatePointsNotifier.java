/*
 * Stand-in for the Waps offer-wall SDK (not served by any registry): the answer to a points request.
 */
package com.waps;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
