/*
 * Drives an ExpandableListView over a two-level PermissionListVO tree: the groups are the list's
 * items and the children come from each group's getChildren. The adapter edits the caller's
 * objects in place. setData keeps the given list, each check box writes checkStatus into its
 * child, and getList returns that same list, so the screen sees every toggle. Group and child
 * views are plain TextView and CheckBox instances made in code and reused when the list passes
 * them back.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PermissionListVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员权限设置: the permission groups, each with its permissions as check boxes. Checking one sets
 * its checkStatus to 1 (0 when unchecked), which the screen reads back from getList() to save.
 * Rows are built in code.
 */
public class SetPermissionAdapter extends BaseExpandableListAdapter {

    private List<PermissionListVO> list = new ArrayList<>();

    public void setData(List<PermissionListVO> data) {
        // A null list becomes an empty one, so getGroupCount returns 0 instead of failing.
        list = data != null ? data : new ArrayList<PermissionListVO>();
        for (PermissionListVO group : list) {
            // Filling in missing child lists lets getChild index into them without a null check.
            if (group.getChildren() == null) {
                group.setChildren(new ArrayList<PermissionListVO>());
            }
        }
        notifyDataSetChanged();
    }

    public List<PermissionListVO> getList() {
        return list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<PermissionListVO> children = list.get(groupPosition).getChildren();
        return children != null ? children.size() : 0;
    }

    @Override
    public PermissionListVO getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public PermissionListVO getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and child ids repeat across groups; hasStableIds returns false
        // to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    private static int dp(Context context, float value) {
        // Converts dp to pixels for the current density, e.g. 12 dp at density 2.0 gives 24 px;
        // the cast truncates.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView tv;
        // Only a TextView passed back by the list is reused; otherwise a freshly styled view is
        // made, so styling runs once per view and the name is set on every call.
        if (convertView instanceof TextView) {
            tv = (TextView) convertView;
        } else {
            Context context = parent.getContext();
            tv = new TextView(context);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setPadding(dp(context, 12), dp(context, 10), dp(context, 12), dp(context, 10));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(ContextCompat.getColor(context, R.color.colorFontBlack));
            tv.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground));
        }
        tv.setText(getGroup(groupPosition).getName());
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CheckBox checkBox;
        // Same reuse rule as the group rows, so padding and colour are applied only when a
        // CheckBox is first made.
        if (convertView instanceof CheckBox) {
            checkBox = (CheckBox) convertView;
        } else {
            Context context = parent.getContext();
            checkBox = new CheckBox(context);
            checkBox.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            checkBox.setPadding(dp(context, 8), dp(context, 6), dp(context, 12), dp(context, 6));
            checkBox.setTextColor(ContextCompat.getColor(context, R.color.colorFontBlack));
        }
        final PermissionListVO child = getChild(groupPosition, childPosition);
        // Clearing the old listener comes first. A reused check box still carries the listener of
        // the child it showed before, so without this setChecked would write this row's state into
        // that other child.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(child.getName());
        checkBox.setChecked(child.getCheckStatus() == 1);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses 1 for checked and 0 for unchecked, the same values the getCheckStatus() ==
                // 1 test reads when binding.
                child.setCheckStatus(isChecked ? 1 : 0);
            }
        });
        return checkBox;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
