/*
 * Declares the place-history mapper, whose GWT-generated implementation converts history tokens
 * using only LoginAuthPlace's tokenizer.
 */
package com.peldabex.restify.client;

import com.peldabex.restify.client.place.LoginAuthPlace;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.place.shared.WithTokenizers;

@WithTokenizers({ LoginAuthPlace.Tokenizer.class })
public interface AppPlaceHistoryMapper extends PlaceHistoryMapper{

}
