/*
 * Callback contract for reporting one address choice: a single call delivers the province, city,
 * district, town and village objects together, in that order.
 */
package com.priretec.xj.addressselector.view;

import com.priretec.xj.addressselector.bean.City;
import com.priretec.xj.addressselector.bean.District;
import com.priretec.xj.addressselector.bean.Province;
import com.priretec.xj.addressselector.bean.Town;
import com.priretec.xj.addressselector.bean.Village;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, District district, Town town, Village village);
}
