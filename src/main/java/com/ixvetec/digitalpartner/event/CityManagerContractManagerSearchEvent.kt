/*
 * Wraps a single mutable shop name string as its only data.
 */
package com.ixvetec.digitalpartner.event

class CityManagerContractManagerSearchEvent(var shopName:String)
