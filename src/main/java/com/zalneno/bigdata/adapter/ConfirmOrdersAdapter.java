/*
 * Read-only expandable list for order confirmation. Groups are suppliers (CartVO) showing a logo
 * and name, and children are their cart items showing an image, name, summary, price and unit. The
 * data comes as two parallel lists, where childList.get(i) holds the items of groupList.get(i),
 * and setListData replaces both and redraws. Rows use the view-holder pattern, with each holder
 * kept as its view's tag. There are no checkboxes or quantity controls here.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.CartVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * ConfirmOrdersAdapter
 *
 *
 */
public class ConfirmOrdersAdapter extends BaseExpandableListAdapter {


    //  上下文
    protected Context mContext;
    //  LayoutInflater
    protected LayoutInflater layoutInflater;
    // 组列表
    private List<CartVO> groupList;

    // 子项列表
    private List<List<CartVO.ShoppingCartItemVOListBean>> childList;

    private int mGroupPosition;

    private int mChildPosition;



    /**
     * The lists are kept by reference and must have the same length, since getChildrenCount
     * indexes childList by group position.
     */
    public ConfirmOrdersAdapter(Context context, List<CartVO> groupList, List<List<CartVO.ShoppingCartItemVOListBean>> childList) {

        this.mContext = context;
        this.groupList = groupList;
        this.childList = childList;
        this.layoutInflater = LayoutInflater.from(context);

    }


    /**
     * 设置数据
     *
     * @param groupList 更新组列表
     * @param childList 更新子项列表
     */
    public void setListData(List<CartVO> groupList, List<List<CartVO.ShoppingCartItemVOListBean>> childList) {
        // Replaces both lists and calls notifyDataSetChanged so the list rebuilds its rows from
        // the new data.
        this.groupList = groupList;
        this.childList = childList;
        notifyDataSetChanged();
    }

    /**
     * 获取组的个数
     *
     * @return 返回父Item个数
     */
    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    /**
     * 获取指定组中的子项个数
     *
     * @param groupPosition 组位置
     * @return 返回返回指定组中的子项个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    /**
     * 获取子项数据
     *
     * @param groupPosition 组位置
     * @param childPosition 子项位置
     * @return
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, so child ids restart at 0 in each group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 是否可以选择，返回false，不可选择
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are never selectable; only the root layout's own click listener reacts to
        // taps.
        return false;
    }

    /**
     * 获取组的view
     *
     * @param groupPosition 组位置
     * @param isExpanded    是否被展开
     * @param convertView   ConvertView
     * @param parent        ViewGroup
     * @return
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {


        ViewHolderGroup viewHolderGroup = null;

        // The first use inflates the group layout with attachToRoot false and caches its two views
        // in a holder tag; recycled views reuse that holder.
        if (convertView == null) {

            convertView = inflate(R.layout.item_confirm_orders_group, parent);

            viewHolderGroup = new ViewHolderGroup();
            viewHolderGroup.sdvStoreLogo = convertView.findViewById(R.id.item_confirm_orders_group_iv_store_logo);
            viewHolderGroup.tvStoreName = convertView.findViewById(R.id.item_confirm_orders_group_tv_store_name);

            convertView.setTag(viewHolderGroup);

        } else {


            viewHolderGroup = (ViewHolderGroup) convertView.getTag();

        }

        // Both fields are rebound on every call, because a recycled view may still show another
        // supplier.
        FrescoUtil.showImageSmall(groupList.get(groupPosition).getSupplierLogo(), viewHolderGroup.sdvStoreLogo);
        viewHolderGroup.tvStoreName.setText(groupList.get(groupPosition).getSupplierName());

        // Return the modified view
        return convertView;
    }

    /**
     * 获取子项的view
     *
     * @param groupPosition 组位置
     * @param childPosition 子项位置
     * @param isLastChild   是否是最后一项
     * @param convertView   ConvertView
     * @param parent        ViewGroup
     * @return
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ViewHolderChild viewHolderChild;
        // The same holder pattern is used for child rows: views are looked up only on inflation,
        // and all values are rebound below on each call.
        if (convertView == null) {

            convertView = inflate(R.layout.item_confirm_orders_child, parent);

            viewHolderChild = new ViewHolderChild();


            viewHolderChild.sdvImage = convertView.findViewById(R.id.item_confirm_orders_child_iv_images);
            viewHolderChild.tvTitle = convertView.findViewById(R.id.item_confirm_orders_child_tv_title);
            viewHolderChild.tvIntroduce = convertView.findViewById(R.id.item_confirm_orders_child_tv_introduce);
            viewHolderChild.tvPrice = convertView.findViewById(R.id.item_confirm_orders_child_tv_price);
            viewHolderChild.tvType = convertView.findViewById(R.id.item_confirm_orders_child_tv_type);
            viewHolderChild.llparent = convertView.findViewById(R.id.item_confirm_orders_child_parent_layout);


            convertView.setTag(viewHolderChild);

        } else {

            viewHolderChild = (ViewHolderChild) convertView.getTag();
        }


        FrescoUtil.showImageSmall(childList.get(groupPosition).get(childPosition).getItemLogo(), viewHolderChild.sdvImage);
        viewHolderChild.tvTitle.setText(childList.get(groupPosition).get(childPosition).getItemName());

        // The summary text is shown as given, with no fallback for an empty value.
        viewHolderChild.tvIntroduce.setText(childList.get(groupPosition).get(childPosition).getItemSummary());
        // The price string follows a yuan sign unchanged, so "8" shows as "￥ 8".
        viewHolderChild.tvPrice.setText(String.format("￥ %s", childList.get(groupPosition).get(childPosition).getItemPrice()));
        viewHolderChild.tvType.setText(childList.get(groupPosition).get(childPosition).getItemUnit());

        viewHolderChild.llparent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
           ToastUtil.showToast(mContext, "根布局点击事件");

                }
        });


        return convertView;
    }

    /**
     * Holds only the logo and name views, since confirmation groups carry no checkbox.
     */
    public class ViewHolderGroup {


        // 店家 logo
        SimpleDraweeView sdvStoreLogo;
        // 店家 name
        TextView tvStoreName;



    }


    /**
     * Views of one confirmation child row; llparent is the root layout that receives the click
     * listener.
     */
    public class ViewHolderChild {
        // logo
        SimpleDraweeView sdvImage;
        // 名
        TextView tvTitle;
        //  描述
        TextView tvIntroduce;

        // 价格
        TextView tvPrice;
        // 单位
        TextView tvType;
        // 布局
        RelativeLayout llparent;

    }


    /**
     * 根据一个资源ID来现实其相应的view
     *
     * @param resource
     * @param root
     * @return
     */
    public View inflate(int resource, ViewGroup root) {
              // Inflates without attaching to root, so parent only supplies layout params for the
              // returned view.
              return layoutInflater.inflate(resource, root, false);
    }
}
