/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.ixvetec.digitalpartner.ui.help

class FenLeiHelp
