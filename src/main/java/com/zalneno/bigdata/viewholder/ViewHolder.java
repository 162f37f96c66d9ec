/*
 * Holds the `RecyclerView` row types of a city picker as static nested holders that build their
 * views in code from shared helpers. `rowLayout` gives the vertical full-width row, `label` and
 * `button` the two text styles, and `grid` with `addToGrid` a three-column grid whose cells share
 * the width. Each holder keeps the data it was last given and its listener, and the click handlers
 * read those fields at tap time, so taps only mean something after the data calls. The county row
 * keeps an `expanded` flag across loads, and its toggle stays disabled after a request until
 * `clickAble` is called.
 */
package com.zalneno.bigdata.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.LatelyCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择列表的各行 (AddressSelectActivity): row 0 the counties of the current city, row 1 the
 * located city, row 2 the recent cities, row 3 the hot cities, then one row per city. The rows
 * build their views in code, so they need no layout file; each takes the RecyclerView as parent.
 */
public class ViewHolder {

    /**
     * Columns of every grid. `addToGrid` gives each cell an equal weight, so a row splits into
     * this many equal cells.
     */
    private static final int COLUMNS = 3;

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    private static LinearLayout rowLayout(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // `RecyclerView` params because the row becomes the holder's item view. With `p` = 10dp,
        // the padding is 10dp at the sides and 5dp at top and bottom.
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int p = dp(parent.getContext(), 10);
        layout.setPadding(p, p / 2, p, p / 2);
        return layout;
    }

    private static TextView label(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(Color.GRAY);
        int p = dp(context, 5);
        tv.setPadding(0, p, 0, p);
        return tv;
    }

    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.DKGRAY);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setBackgroundColor(Color.WHITE);
        int p = dp(context, 8);
        tv.setPadding(p, p, p, p);
        return tv;
    }

    private static GridLayout grid(Context context) {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        return grid;
    }

    private static void addToGrid(GridLayout grid, View view) {
        int m = dp(grid.getContext(), 4);
        // Row and column are `UNDEFINED`, so cells fill left to right and wrap after three. Width
        // 0 with column weight 1 gives each cell an equal third of the row, less its 4dp margins.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.setMargins(m, m, m, m);
        grid.addView(view, params);
    }

    /**
     * 县区: the current city with a button that shows its counties. Tapping the button asks the
     * listener to load them (displayCounty) and is disabled until clickAble() is called.
     */
    public static class SelectCountyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvCurrentCity;
        public TextView tvSelectCounty;
        public TextView tvNoData;
        public GridLayout gridCounty;

        /**
         * Read at tap time. While it is null, a tap on the collapsed toggle does nothing.
         */
        private OnCountyClickListener onCountyClickListener;
        /**
         * True from the tap that asks for counties until the next tap collapses. It decides
         * whether loaded counties and the no-data text are shown.
         */
        private boolean expanded = false;

        public SelectCountyViewHolder(ViewGroup parent) {
            super(rowLayout(parent));
            Context context = parent.getContext();
            LinearLayout layout = (LinearLayout) itemView;

            LinearLayout top = new LinearLayout(context);
            top.setOrientation(LinearLayout.HORIZONTAL);
            top.setGravity(Gravity.CENTER_VERTICAL);
            tvCurrentCity = label(context, "");
            tvCurrentCity.setTextColor(Color.DKGRAY);
            top.addView(tvCurrentCity, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            tvSelectCounty = label(context, "选择区县");
            top.addView(tvSelectCounty);
            layout.addView(top);

            tvNoData = label(context, "暂无区县数据");
            tvNoData.setVisibility(View.GONE);
            layout.addView(tvNoData);

            gridCounty = grid(context);
            gridCounty.setVisibility(View.GONE);
            layout.addView(gridCounty);

            tvSelectCounty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing hides both the grid and the no-data text and restores the label.
                    if (expanded) {
                        expanded = false;
                        gridCounty.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.GONE);
                        tvSelectCounty.setText("选择区县");
                    } else if (onCountyClickListener != null) {
                        expanded = true;
                        tvSelectCounty.setText("收起");
                        tvSelectCounty.setEnabled(false);
                        // Nothing is shown yet; the grid becomes visible only when
                        // `loadDataComplete` runs while expanded.
                        onCountyClickListener.displayCounty();
                    }
                }
            });
        }

        public void setOnCountyClickListener(OnCountyClickListener listener) {
            this.onCountyClickListener = listener;
        }

        // 区县加载完成
        public void loadDataComplete(List<County> counties) {
            // Old buttons are removed first, so repeated loads replace rather than append; a null
            // list leaves the grid empty.
            gridCounty.removeAllViews();
            if (counties != null) {
                for (final County county : counties) {
                    TextView tv = button(itemView.getContext(), county.county_name);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCountyClickListener != null) {
                                // Each button captures its own final loop variable, so a tap
                                // reports the county it shows.
                                onCountyClickListener.onCountyClick(county);
                            }
                        }
                    });
                    addToGrid(gridCounty, tv);
                }
            }
            // A load that arrives after the user collapsed still builds the buttons but keeps the
            // grid hidden.
            gridCounty.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }

        // 可再次点击"选择区县"
        public void clickAble() {
            tvSelectCounty.setEnabled(true);
        }

        public void showNoData() {
            // Shown only while expanded, so a no-data answer after collapsing stays hidden.
            tvNoData.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }

        public void hideNoData() {
            tvNoData.setVisibility(View.GONE);
        }

        public interface OnCountyClickListener {
            void onCountyClick(County county);

            void displayCounty();
        }
    }

    /**
     * 定位: the located city; a tap hands it to the listener (null while not located).
     */
    public static class CurrentCityViewHolder extends RecyclerView.ViewHolder {

        public TextView tvCurrenCity;

        /**
         * The last located city, null until `initData` gets one. A tap passes it unchanged, so the
         * listener receives null while locating or after a failure.
         */
        private City city;
        private OnCurrentCityListener onCurrentCityListener;

        public CurrentCityViewHolder(ViewGroup parent) {
            super(rowLayout(parent));
            Context context = parent.getContext();
            LinearLayout layout = (LinearLayout) itemView;
            layout.addView(label(context, "定位城市"));
            GridLayout grid = grid(context);
            tvCurrenCity = button(context, "正在定位...");
            addToGrid(grid, tvCurrenCity);
            layout.addView(grid);
            tvCurrenCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCurrentCityListener != null) {
                        onCurrentCityListener.onCurrentCityOneClick(city);
                    }
                }
            });
        }

        // 定位结果; null = 定位失败
        public void initData(City city) {
            this.city = city;
            // Null shows the failure text, and a tap then hands null to the listener.
            tvCurrenCity.setText(city != null ? city.city_name : "定位失败，点击重试");
        }

        public void setOnCurrentCityClickListener(OnCurrentCityListener listener) {
            this.onCurrentCityListener = listener;
        }

        public interface OnCurrentCityListener {
            void onCurrentCityOneClick(City city);
        }
    }

    /**
     * 最近: up to three recently picked cities.
     */
    public static class LatelyCityViewHolder extends RecyclerView.ViewHolder {

        public TextView tvLatelyOne;
        public TextView tvLatelyTwo;
        public TextView tvLatelyThree;
        public TextView tvNoData;

        /**
         * Never null, since `initData` swaps a null for an empty list. The click handlers check
         * its size, so a tap on an unused slot does nothing.
         */
        private List<LatelyCity> cities = new ArrayList<>();
        private OnLatelyCityListener onLatelyCityListener;

        public LatelyCityViewHolder(ViewGroup parent) {
            super(rowLayout(parent));
            Context context = parent.getContext();
            LinearLayout layout = (LinearLayout) itemView;
            layout.addView(label(context, "最近访问城市"));
            tvNoData = label(context, "暂无");
            layout.addView(tvNoData);
            GridLayout grid = grid(context);
            tvLatelyOne = button(context, "");
            tvLatelyTwo = button(context, "");
            tvLatelyThree = button(context, "");
            addToGrid(grid, tvLatelyOne);
            addToGrid(grid, tvLatelyTwo);
            addToGrid(grid, tvLatelyThree);
            layout.addView(grid);

            tvLatelyOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLatelyCityListener != null && cities.size() > 0) {
                        onLatelyCityListener.onLatelyCityOneClick(cities.get(0));
                    }
                }
            });
            tvLatelyTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLatelyCityListener != null && cities.size() > 1) {
                        onLatelyCityListener.onLatelyCityTwoClick(cities.get(1));
                    }
                }
            });
            tvLatelyThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLatelyCityListener != null && cities.size() > 2) {
                        onLatelyCityListener.onLatelyCityThreeClick(cities.get(2));
                    }
                }
            });
            // Starts in the empty state: all three buttons invisible and the no-data text shown.
            initData(null);
        }

        public void initData(List<LatelyCity> latelyCities) {
            // The list is kept as given, not copied, so the taps read whatever it holds at tap
            // time, while the texts change only when `initData` runs again.
            cities = latelyCities != null ? latelyCities : new ArrayList<LatelyCity>();
            TextView[] views = {tvLatelyOne, tvLatelyTwo, tvLatelyThree};
            // Fills the slots in order. Unused slots are `INVISIBLE` rather than `GONE`, so the
            // visible ones keep their column, e.g. two cities leave the third cell blank.
            for (int i = 0; i < views.length; i++) {
                if (i < cities.size()) {
                    views[i].setText(cities.get(i).getCity_name());
                    views[i].setVisibility(View.VISIBLE);
                } else {
                    views[i].setVisibility(View.INVISIBLE);
                }
            }
            // The no-data text shows only for an empty list; otherwise it takes no space.
            tvNoData.setVisibility(cities.isEmpty() ? View.VISIBLE : View.GONE);
        }

        public void setOnLatelyCityClickListener(OnLatelyCityListener listener) {
            this.onLatelyCityListener = listener;
        }

        public interface OnLatelyCityListener {
            void onLatelyCityOneClick(LatelyCity city);

            void onLatelyCityTwoClick(LatelyCity city);

            void onLatelyCityThreeClick(LatelyCity city);
        }
    }

    /**
     * 热门: a grid of the hot cities.
     */
    public static class HotCityViewHolder extends RecyclerView.ViewHolder {

        public GridLayout gridHotCity;

        private OnItemClickListener onItemClickListener;

        public HotCityViewHolder(ViewGroup parent, List<City> hotCities) {
            super(rowLayout(parent));
            Context context = parent.getContext();
            LinearLayout layout = (LinearLayout) itemView;
            layout.addView(label(context, "热门城市"));
            gridHotCity = grid(context);
            layout.addView(gridHotCity);
            // The hot cities are given at construction and can be replaced later through
            // `initData`.
            initData(hotCities);
        }

        public void initData(List<City> hotCities) {
            // Rebuilds the grid each time; a null list leaves it empty.
            gridHotCity.removeAllViews();
            if (hotCities == null) {
                return;
            }
            for (final City city : hotCities) {
                TextView tv = button(itemView.getContext(), city.city_name);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemListener(city);
                        }
                    }
                });
                addToGrid(gridHotCity, tv);
            }
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
        }

        public interface OnItemClickListener {
            void onItemListener(City city);
        }
    }

    /**
     * 城市: one city of the alphabetical list, under its initial letter when it is the first city
     * of that letter.
     */
    public static class CityListViewHolder extends RecyclerView.ViewHolder {

        public TextView tvLetter;
        public TextView tvCityName;

        private City city;
        private OnCityClickListener onCityClickListener;

        public CityListViewHolder(ViewGroup parent) {
            super(rowLayout(parent));
            Context context = parent.getContext();
            LinearLayout layout = (LinearLayout) itemView;
            tvLetter = label(context, "");
            layout.addView(tvLetter);
            tvCityName = button(context, "");
            tvCityName.setGravity(Gravity.CENTER_VERTICAL);
            layout.addView(tvCityName, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvCityName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder that was never bound has no city, so its taps are ignored.
                    if (onCityClickListener != null && city != null) {
                        onCityClickListener.onCityClick(city);
                    }
                }
            });
        }

        // letter: the initial shown above the city, or null to show none
        public void initData(City city, String letter) {
            this.city = city;
            tvCityName.setText(city != null ? city.city_name : "");
            if (letter == null) {
                // `GONE` rather than `INVISIBLE`, so rows without a letter take no extra height.
                tvLetter.setVisibility(View.GONE);
            } else {
                tvLetter.setText(letter);
                tvLetter.setVisibility(View.VISIBLE);
            }
        }

        public void setOnCityClickListener(OnCityClickListener listener) {
            this.onCityClickListener = listener;
        }

        public interface OnCityClickListener {
            void onCityClick(City city);
        }
    }
}
