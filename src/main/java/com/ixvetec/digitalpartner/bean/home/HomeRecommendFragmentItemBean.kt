/*
 * Pairs a title and subtitle with a Fragment in one holder.
 */
package com.ixvetec.digitalpartner.bean.home

import androidx.fragment.app.Fragment

class HomeRecommendFragmentItemBean(val title: String, val subTitle: String, val fragment: Fragment)
