/*
 * An empty class with no fields, so an instance carries only its type.
 */
package com.ixvetec.digitalpartner.event

class GetCouponEvent
