/*
 * Reads and writes a DBFlow city database for a city picker. initCityData loads every city except
 * seven excluded codes, sorts them by the first letter of their pinyin and hands them to a
 * CityList, which then computes its positions; initHotCities does the same for a fixed set of
 * eleven codes and returns the result. Other methods search cities by name or pinyin fragment,
 * look up one city by code or name, list the counties of a city, and store or read recently chosen
 * cities.
 */
package com.zalneno.bigdata.base;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.City_Table;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.County_Table;
import chihane.jdaddressselector.model.LatelyCity;
import chihane.jdaddressselector.model.LatelyCity_Table;

import com.zalneno.bigdata.entity.CityList;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.raizlabs.android.dbflow.list.FlowQueryList;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CitySelectManager {

    /**
     * Receives the sorted full list and computes its positions from it; it must be non-null before
     * initCityData runs.
     */
    private CityList mCityList;
    private List<City> mCities, mHotCities;

    /**
     * The hot-city query matches exactly these eleven code values and no others.
     */
    private static final String BJ_CITY_CODE = "110100";
    private static final String TJ_CITY_CODE = "120100";
    private static final String SH_CITY_CODE = "310100";
    private static final String CQ_CITY_CODE = "500100";
    private static final String HZ_CITY_CODE = "330100";
    private static final String NJ_CITY_CODE = "320100";
    private static final String GZ_CITY_CODE = "440100";
    private static final String SZ_CITY_CODE = "440300";
    private static final String XA_CITY_CODE = "610100";
    private static final String CD_CITY_CODE = "510100";
    private static final String WH_CITY_CODE = "420100";

    public CitySelectManager(CityList cityList) {
        this.mCityList = cityList;
    }

    /**
     * computePosition runs last so that it works on the list after sorting.
     */
    public void initCityData() {
        mCities = getCityList();
        Collections.sort(mCities, new CityComparator());
        mCityList.setList(mCities);
        mCityList.computePosition();
    }


    public List<City> initHotCities() {
        mHotCities = getHotCities();
        Collections.sort(mHotCities, new CityComparator());
        return mHotCities;
    }

    private List<City> getCityList() {
        // Returns all cities except the seven codes listed; the lazy FlowQueryList is copied into
        // an ArrayList so the result can be sorted and kept.
        FlowQueryList<City> cityFlowQueryList = SQLite.select()
                .from(City.class)
                .where(City_Table.city_code.notEq("110200"))
                .and(City_Table.city_code.notEq("120200"))
                .and(City_Table.city_code.notEq("310200"))
                .and(City_Table.city_code.notEq("419000"))
                .and(City_Table.city_code.notEq("429000"))
                .and(City_Table.city_code.notEq("469000"))
                .and(City_Table.city_code.notEq("500200"))
                .flowQueryList();

        return new ArrayList<>(cityFlowQueryList);
    }

    public List<City> searchCity(String keyWord) {
        // The keyword is wrapped in % on both sides, so "an" becomes "%an%" and matches anywhere
        // in the name or pinyin.
        String pattern = StringUtil.jointString("%", keyWord, "%");
        List<City> cities = SQLite.select()
                .from(City.class)
                .where(City_Table.city_name.like(pattern))
                .or(City_Table.city_name_pinyin.like(pattern))
                .and(City_Table.city_name.notEq("\u53bf"))
                .queryList();

        return new ArrayList<>(cities);
    }


    private List<City> getHotCities() {
        // Returns only the codes actually present in the table, so it can yield fewer than eleven
        // cities; the order is set afterwards by the sort in initHotCities.
        List<City> hotCities = SQLite.select()
                .from(City.class)
                .where(City_Table.city_code.eq(BJ_CITY_CODE))
                .or(City_Table.city_code.eq(TJ_CITY_CODE))
                .or(City_Table.city_code.eq(SH_CITY_CODE))
                .or(City_Table.city_code.eq(NJ_CITY_CODE))
                .or(City_Table.city_code.eq(HZ_CITY_CODE))
                .or(City_Table.city_code.eq(GZ_CITY_CODE))
                .or(City_Table.city_code.eq(SZ_CITY_CODE))
                .or(City_Table.city_code.eq(CQ_CITY_CODE))
                .or(City_Table.city_code.eq(CD_CITY_CODE))
                .or(City_Table.city_code.eq(WH_CITY_CODE))
                .or(City_Table.city_code.eq(XA_CITY_CODE))
                .queryList();

        return new ArrayList<>(hotCities);
    }

    public City queryCityWithCode(String cityCode) {
        // querySingle yields null when no row matches; queryCityWithCityName behaves the same way
        // for names.
        return SQLite.select()
                .from(City.class)
                .where(City_Table.city_code.eq(cityCode))
                .querySingle();
    }


    public List<County> queryCounties(String cityCode) {
        FlowQueryList<County> counties = SQLite.select()
                .from(County.class)
                .where(County_Table.city_code.eq(cityCode))
                .flowQueryList();

        return new ArrayList<>(counties);
    }

    public City queryCityWithCityName(String cityName) {
        return SQLite.select()
                .from(City.class)
                .where(City_Table.city_name.eq(cityName))
                .querySingle();
    }


    public void saveLatelyCity(String cityCode, String cityName) {
        // The insert runs asynchronously, so a queryLatelyCity call right after may not see the
        // new row yet; rows are always appended, so the same city can be stored many times.
        SQLite.insert(LatelyCity.class)
                .columns(LatelyCity_Table.city_code, LatelyCity_Table.city_name)
                .values(cityCode, cityName)
                .async()
                .execute();
    }


    public List<LatelyCity> queryLatelyCity() {
        // Reads the newest rows first by descending id, drops duplicate name and code pairs, and
        // returns at most three.
        return SQLite.select(LatelyCity_Table.city_name, LatelyCity_Table.city_code)
                .distinct()
                .from(LatelyCity.class)
                .orderBy(LatelyCity_Table.id, false)
                .limit(3)
                .queryList();
    }

    /**
     * Compares only the first pinyin character, so cities sharing an initial keep their query
     * order because Collections.sort is stable; an empty pinyin throws
     * StringIndexOutOfBoundsException.
     */
    private class CityComparator implements Comparator<City> {
        @Override
        public int compare(City lhs, City rhs) {
            String a = lhs.getPinyin().substring(0, 1);
            String b = rhs.getPinyin().substring(0, 1);
            return a.compareTo(b);
        }
    }

}
