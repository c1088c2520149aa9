/*
 * Declares no endpoints, so its Retrofit proxy exposes no calls.
 */
package vn.soltavel.app.data.remote.rest.api;

public interface ExchangeService {
}
