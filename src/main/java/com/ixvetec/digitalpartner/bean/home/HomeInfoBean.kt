/*
 * Groups four lists into one immutable value, and two of the lists share the HomeBannerAndMenuBean
 * type.
 */
package com.ixvetec.digitalpartner.bean.home

import java.util.ArrayList

data class HomeInfoBean(
        val activityList: ArrayList<ActivityBean>,
        val recommendList: ArrayList<RecommendBean>,
        val homeZtList: ArrayList<HomeBannerAndMenuBean>,
        val homeBannerList: ArrayList<HomeBannerAndMenuBean>
)
