/*
 * Province, city and area beans form a three-level tree: each province holds a city list, and each
 * city holds an area list. Only the province implements IPickerViewData, and it supplies its own
 * name as the picker label.
 */
package com.ixvetec.digitalpartner.bean

import com.contrarywind.interfaces.IPickerViewData

class ProvincialCityBean : IPickerViewData {
    private var name: String? = null
    private var code: String? = null
    /**
     * Stays null until setCityList is called, so callers of getCityList must handle null.
     */
    private var city: List<CityBean>? = null

    fun getName(): String? {
        return name
    }

    fun setName(name: String) {
        this.name = name
    }

    fun getCode(): String? {
        return code
    }

    fun setCode(code: String) {
        this.code = code
    }

    fun getCityList(): List<CityBean>? {
        return city
    }

    fun setCityList(city: List<CityBean>) {
        this.city = city
    }

    /**
     * Returns the province name, which is null until setName is called.
     */
    override fun getPickerViewText(): String? {
        return name
    }

    class CityBean {
        var name: String? = null

        // Alias of area whose setter only accepts a non-null list
        fun getAreaList(): List<AreaBean>? {
            return area
        }

        fun setAreaList(area: List<AreaBean>) {
            this.area = area
        }

        var area: List<AreaBean>? = null
    }

    class AreaBean {
        // Alias of name whose setter only accepts a non-null value
        fun getName1(): String? {
            return name
        }

        fun setName1(name: String) {
            this.name = name
        }

        var name: String? = null
        var code: String? = null
    }
}
