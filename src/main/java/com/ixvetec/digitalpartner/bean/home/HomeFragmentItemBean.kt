package com.ixvetec.digitalpartner.bean.home

import androidx.fragment.app.Fragment

/**
 * Pairs a title string with a Fragment instance.
 */
data class HomeFragmentItemBean(
    val title: String,
    val fragment: Fragment
)
