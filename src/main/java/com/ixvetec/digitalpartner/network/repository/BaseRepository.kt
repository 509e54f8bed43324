/*
 * Marker interface with no members, so implementers need provide nothing.
 */
package com.ixvetec.digitalpartner.network.repository

interface BaseRepository {}
