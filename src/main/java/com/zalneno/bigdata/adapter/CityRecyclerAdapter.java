/*
 * Builds the city-picker list: four fixed header rows, then one row per city in cityList.
 * getItemViewType, onCreateViewHolder and onBindViewHolder use the row position to pick the
 * holder. City rows get their city and an optional letter header. Every bound holder is then
 * passed to initHolderData, which subclasses implement.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import chihane.jdaddressselector.model.City;

import com.zalneno.bigdata.entity.CityList;
import com.zalneno.bigdata.viewholder.ViewHolder;

import java.util.List;

/**
 * 城市选择列表: row 0 the counties of the current city, row 1 the located city, row 2 the recent
 * cities, row 3 the hot cities, then the cities of cityList in order, each under its initial
 * letter when it is the first city of that letter. Every row is handed to initHolderData when it
 * is bound, so the screen can attach its listeners and data.
 */
public abstract class CityRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The first four types equal their row positions, which getItemViewType relies on.
     */
    public static final int TYPE_SELECT_COUNTY = 0;
    public static final int TYPE_CURRENT_CITY = 1;
    public static final int TYPE_LATELY_CITY = 2;
    public static final int TYPE_HOT_CITY = 3;
    public static final int TYPE_CITY = 4;
    // rows before the first city
    private static final int HEADER_COUNT = 4;

    protected Context context;
    private final CityList cityList;
    private final List<City> hotCitys;

    public CityRecyclerAdapter(Context context, CityList cityList, List<City> hotCitys) {
        this.context = context;
        this.cityList = cityList;
        this.hotCitys = hotCitys;
    }

    // 由页面为各行设置监听和数据
    public abstract void initHolderData(RecyclerView.ViewHolder holder);

    @Override
    public int getItemViewType(int position) {
        // Position 2 gives TYPE_LATELY_CITY; every position from 4 upward gives TYPE_CITY.
        return position < HEADER_COUNT ? position : TYPE_CITY;
    }

    @Override
    public int getItemCount() {
        // A null cityList still yields the four header rows.
        return HEADER_COUNT + (cityList != null ? cityList.getList().size() : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SELECT_COUNTY:
                return new ViewHolder.SelectCountyViewHolder(parent);
            case TYPE_CURRENT_CITY:
                return new ViewHolder.CurrentCityViewHolder(parent);
            case TYPE_LATELY_CITY:
                return new ViewHolder.LatelyCityViewHolder(parent);
            case TYPE_HOT_CITY:
                return new ViewHolder.HotCityViewHolder(parent, hotCitys);
            default:
                return new ViewHolder.CityListViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder.CityListViewHolder) {
            // Position 4 is the first city, at index 0.
            int index = position - HEADER_COUNT;
            List<City> cities = cityList.getList();
            City city = cities.get(index);
            String letter = initialOf(city);
            // A letter is shown only when it differs from the previous city's, so the cities must
            // arrive grouped by initial or a letter repeats. For example, Baoding, Beijing,
            // Changsha show B, nothing, C.
            boolean first = index == 0 || !letter.equals(initialOf(cities.get(index - 1)));
            ((ViewHolder.CityListViewHolder) holder).initData(city, first ? letter : null);
        }
        // Also called for header rows, and for city rows only after their city data is set.
        initHolderData(holder);
    }

    private static String initialOf(City city) {
        String pinyin = city != null ? city.getPinyin() : null;
        // A null city or an empty pinyin is grouped under "#".
        if (pinyin == null || pinyin.length() == 0) {
            return "#";
        }
        return pinyin.substring(0, 1).toUpperCase();
    }
}
