package com.ixvetec.digitalpartner.bean.home

/**
 * A brand or category zone of the home page. The zone row builds an empty list of these and reads
 * no field yet.
 */
class HomeSpecialZoneBean
