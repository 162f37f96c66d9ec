// Stand-in for the PopTabView library (not served by any registry here): builds the popup content of a
// filter tab in code: one list for a plain tab (type 1), or a parent list beside the chosen parent's
// children for a two-level tab (type 2). A tap on an entry without children chooses it.
package com.ccj.poptabview.loader;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ccj.poptabview.base.BaseFilterTabBean;

import java.util.ArrayList;
import java.util.List;

public class PopEntityLoaderImp {

    /** Told which entry the user chose. */
    public interface OnEntityChosenListener {
        void onEntityChosen(BaseFilterTabBean chosen);
    }

    private static final int TYPE_TWO_LEVEL = 2;
    private static final int SELECTED_COLOR = 0xFF2EB872;

    /**
     * @param chosen the entry chosen before (shown highlighted), or null
     */
    public View getPopEntity(Context context, List<BaseFilterTabBean> data, int filterType,
                             BaseFilterTabBean chosen, final OnEntityChosenListener listener) {
        final List<BaseFilterTabBean> entries = data == null ? new ArrayList<BaseFilterTabBean>() : data;
        if (filterType != TYPE_TWO_LEVEL) {
            return list(context, entries, chosen, listener);
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        final ListView parents = new ListView(context);
        parents.setBackgroundColor(0xFFF5F5F5);
        final ListView children = list(context, new ArrayList<BaseFilterTabBean>(), chosen, listener);
        int parentIndex = 0;
        for (int i = 0; i < entries.size(); i++) {
            List<? extends BaseFilterTabBean> tabs = entries.get(i).getTabs();
            if (chosen != null && tabs != null && tabs.contains(chosen)) {
                parentIndex = i;
                break;
            }
        }
        final EntryAdapter parentAdapter = new EntryAdapter(context, entries, null);
        parentAdapter.current = entries.isEmpty() ? -1 : parentIndex;
        parents.setAdapter(parentAdapter);
        if (!entries.isEmpty()) {
            ((EntryAdapter) children.getAdapter()).setEntries(childrenOf(entries.get(parentIndex)));
        }
        parents.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                BaseFilterTabBean parent = entries.get(position);
                List<BaseFilterTabBean> tabs = childrenOf(parent);
                if (tabs.isEmpty()) {
                    listener.onEntityChosen(parent);
                    return;
                }
                parentAdapter.current = position;
                parentAdapter.notifyDataSetChanged();
                ((EntryAdapter) children.getAdapter()).setEntries(tabs);
            }
        });
        root.addView(parents, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        root.addView(children, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return root;
    }

    private static List<BaseFilterTabBean> childrenOf(BaseFilterTabBean parent) {
        List<BaseFilterTabBean> children = new ArrayList<>();
        if (parent.getTabs() != null) {
            children.addAll(parent.getTabs());
        }
        return children;
    }

    private static ListView list(Context context, final List<BaseFilterTabBean> entries, BaseFilterTabBean chosen,
                                 final OnEntityChosenListener listener) {
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        final EntryAdapter adapter = new EntryAdapter(context, entries, chosen);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                listener.onEntityChosen(adapter.entries.get(position));
            }
        });
        return listView;
    }

    private static class EntryAdapter extends BaseAdapter {
        private final Context context;
        private final BaseFilterTabBean chosen;
        List<BaseFilterTabBean> entries;
        int current = -1;

        EntryAdapter(Context context, List<BaseFilterTabBean> entries, BaseFilterTabBean chosen) {
            this.context = context;
            this.entries = entries;
            this.chosen = chosen;
        }

        void setEntries(List<BaseFilterTabBean> entries) {
            this.entries = entries;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setGravity(Gravity.CENTER_VERTICAL);
            BaseFilterTabBean entry = entries.get(position);
            text.setText(entry.getTab_name());
            boolean selected = position == current || (chosen != null && chosen.equals(entry));
            text.setTextColor(selected ? SELECTED_COLOR : Color.DKGRAY);
            return text;
        }
    }
}
