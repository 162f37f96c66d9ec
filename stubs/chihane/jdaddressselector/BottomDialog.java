// Stand-in for the jdaddressselector library (not served by any registry here): a dialog at the bottom of the
// screen to pick province -> city -> county -> street from the app's address data (AddressData). A row of tabs
// shows what is picked so far (tap one to pick that level again) over the list of the current level. When the
// picked item has nothing below it, or a street is picked, the listener gets the result; the caller dismisses.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog extends Dialog {

    private static final int PROVINCE = 0;
    private static final int CITY = 1;
    private static final int COUNTY = 2;
    private static final int STREET = 3;
    private static final int SELECTED_COLOR = 0xFFE4393C;

    private final AddressData data;
    private final LinearLayout tabs;
    private final ArrayAdapter<String> adapter;
    /** Picked items, one a level from the province down. */
    private final List<Object> picked = new ArrayList<>();
    private List<?> items = new ArrayList<>();
    private int level;
    private OnAddressSelectedListener listener;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        data = AddressData.get(context);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding(0, dp(12), 0, dp(12));
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        tabs.setPadding(dp(8), 0, dp(8), dp(8));
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    context.getResources().getDisplayMetrics().heightPixels * 3 / 5);
        }
        showLevel(PROVINCE);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void pick(int position) {
        while (picked.size() > level) {
            picked.remove(picked.size() - 1);
        }
        picked.add(items.get(position));
        if (level == STREET || itemsOf(level + 1).isEmpty()) {
            if (listener != null) {
                listener.onAddressSelected((Province) pickedAt(PROVINCE), (City) pickedAt(CITY),
                        (County) pickedAt(COUNTY), (Street) pickedAt(STREET));
            }
            showLevel(level);
        } else {
            showLevel(level + 1);
        }
    }

    private Object pickedAt(int index) {
        return index < picked.size() ? picked.get(index) : null;
    }

    /** The items of a level under what is picked above it. */
    private List<?> itemsOf(int index) {
        switch (index) {
            case PROVINCE:
                return data.provinces();
            case CITY:
                return data.citiesOf(((Province) picked.get(PROVINCE)).province_code);
            case COUNTY:
                return data.countiesOf(((City) picked.get(CITY)).city_code);
            case STREET:
                return data.streetsOf(((County) picked.get(COUNTY)).county_code);
            default:
                return new ArrayList<>();
        }
    }

    private void showLevel(int index) {
        level = index;
        items = itemsOf(index);
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(nameOf(item));
        }
        adapter.clear();
        adapter.addAll(names);

        tabs.removeAllViews();
        for (int i = 0; i <= Math.max(index, picked.size() - 1); i++) {
            final int tabLevel = i;
            TextView tab = new TextView(getContext());
            tab.setText(i < picked.size() ? nameOf(picked.get(i)) : "请选择");
            tab.setTextColor(i == index ? SELECTED_COLOR : Color.DKGRAY);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(8), dp(6), dp(8), dp(6));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(tabLevel);
                }
            });
            tabs.addView(tab);
        }
    }

    private static String nameOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).province_name;
        } else if (item instanceof City) {
            return ((City) item).city_name;
        } else if (item instanceof County) {
            return ((County) item).county_name;
        }
        return ((Street) item).street_name;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
