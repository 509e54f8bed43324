/*
 * Declares an empty class with no members or behaviour.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

class ACT_GoodActivity {
}
