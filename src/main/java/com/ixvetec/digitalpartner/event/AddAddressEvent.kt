/*
 * A class with no members, so an instance carries only its type.
 */
package com.ixvetec.digitalpartner.event

class AddAddressEvent
