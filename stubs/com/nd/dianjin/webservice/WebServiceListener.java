/*
 * Stand-in for the DianJin offer-wall SDK (not served by any registry): the answer to a request.
 */
package com.nd.dianjin.webservice;

public interface WebServiceListener<T> {
	void onResponse(int errorCode, T t);
}
