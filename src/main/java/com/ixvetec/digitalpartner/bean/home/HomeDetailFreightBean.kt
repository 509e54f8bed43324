package com.ixvetec.digitalpartner.bean.home

/**
 * Freight rules of a goods detail: each config names the cities it covers and maps a freight
 * label to its money.
 */
data class HomeDetailFreightBean(
    val config: List<ConfigBean>
) {
    data class ConfigBean(
        val citys: List<CityBean>,
        val ferightItem: Map<String, Double>
    )

    data class CityBean(
        val provinceName: String,
        val cityName: String
    )
}
