/*
 * Backs an ExpandableListView of order details: each group row shows a supplier's logo and name
 * from a CartVO, and its children show that group's items with image, name, summary and price.
 * Groups and children come from two parallel lists, where childList entry i holds the items of
 * groupList entry i. orderStatus, set only through setListData, decides whether each child's
 * online-preview link is visible. Tapping the link passes the group position to the
 * IPreviewCallBack given at construction.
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
import com.zalneno.bigdata.interfaces.IPreviewCallBack;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 订单详情的ExpandableListView的Adapter
 */
public class OrdersDetailsAdapter extends BaseExpandableListAdapter {

    protected Context mContext;
    private List<CartVO> groupList;
    /**
     * Must hold at least one list per group, in the same order as groupList, because
     * getChildrenCount and the child lookups index it by group position.
     */
    private List<List<CartVO.ShoppingCartItemVOListBean>> childList;
    private int mGroupPosition, mChildPosition;
    protected IPreviewCallBack iPreviewCallBack;
    /**
     * Stays 0 until setListData is called, so rows built before that show the preview link as
     * invisible.
     */
    private int orderStatus;

    protected LayoutInflater layoutInflater;

    public OrdersDetailsAdapter(Context context, List<CartVO> groupList, List<List<CartVO.ShoppingCartItemVOListBean>> childList, IPreviewCallBack iPreviewCallBack) {
        this.mContext = context;
        this.groupList = groupList;
        this.childList = childList;
        this.iPreviewCallBack = iPreviewCallBack;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in both lists and the status together and then redraws, so the status read in
     * getChildView matches the data it is drawn with.
     */
    public void setListData(List<CartVO> groupList, List<List<CartVO.ShoppingCartItemVOListBean>> childList, int orderStatus) {
        this.groupList = groupList;
        this.childList = childList;
        this.orderStatus = orderStatus;

        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are plain positions: a child's id is its index within its group, so children of
     * different groups share ids such as 0.
     */
    @Override
    public long getGroupId(int groupPosition) {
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

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // The first call for a row inflates it and stores the holder in the view's tag; recycled
        // views skip the findViewById lookups and only rebind.
        ViewHolderGroup viewHolderGroup;
        if (convertView == null) {
            convertView = inflate(R.layout.item_orders_details_group, parent);
            viewHolderGroup = new ViewHolderGroup();
            viewHolderGroup.sdvStoreLogo = (SimpleDraweeView) convertView.findViewById(R.id.item_orders_details_group_iv_store_logo);
            viewHolderGroup.tvStoreName = (TextView) convertView.findViewById(R.id.item_confirm_orders_group_tv_store_name);
            convertView.setTag(viewHolderGroup);
        } else {
            viewHolderGroup = (ViewHolderGroup) convertView.getTag();
        }
        FrescoUtil.showImageSmall(groupList.get(groupPosition).getSupplierLogo(), viewHolderGroup.sdvStoreLogo);
        viewHolderGroup.tvStoreName.setText(groupList.get(groupPosition).getSupplierName());

        return convertView;
    }

    @Override
    //参数int groupPosition：组数据位置；参数int childPosition：子目录数据位置
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // Uses the same inflate-once, tag-cached holder scheme as the group row.
        ViewHolderChild viewHolderChild;
        if (convertView == null) {
            convertView = inflate(R.layout.item_orders_details_child, parent);
            viewHolderChild = new ViewHolderChild();
            viewHolderChild.sdvImage = (SimpleDraweeView) convertView.findViewById(R.id.item_orders_details_child_iv_images);
            viewHolderChild.tvTitle = (TextView) convertView.findViewById(R.id.item_orders_details_child_tv_title);
            viewHolderChild.tvIntroduce = (TextView) convertView.findViewById(R.id.item_orders_details_child_tv_introduce);
            viewHolderChild.tvPrice = (TextView) convertView.findViewById(R.id.item_orders_details_child_tv_price);
            viewHolderChild.tvOnlinePreview = (TextView) convertView.findViewById(R.id.item_orders_details_child_tv_online_preview);
            viewHolderChild.rlparent = (RelativeLayout) convertView.findViewById(R.id.item_orders_details_child_parent_layout);
            convertView.setTag(viewHolderChild);
        } else {
            viewHolderChild = (ViewHolderChild) convertView.getTag();
        }

        // 在线预览只在订单状态为22或23时显示
        if(orderStatus==22 || orderStatus==23){
            viewHolderChild.tvOnlinePreview.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the link's space, so a row's layout is the same
            // whatever status the order has.
            viewHolderChild.tvOnlinePreview.setVisibility(View.INVISIBLE);
        }

        FrescoUtil.showImageSmall(childList.get(groupPosition).get(childPosition).getItemLogo(), viewHolderChild.sdvImage);
        viewHolderChild.tvTitle.setText(childList.get(groupPosition).get(childPosition).getItemName());
        viewHolderChild.tvIntroduce.setText(childList.get(groupPosition).get(childPosition).getItemSummary());
        // The price is prefixed with a currency sign and a space; an item price of 12.5 shows as
        // "￥ 12.5".
        viewHolderChild.tvPrice.setText(String.format("￥ %s", childList.get(groupPosition).get(childPosition).getItemPrice()));

        viewHolderChild.rlparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // A new listener is bound on every call so a reused view reports the current row. The
        // callback gets the group's index: the order details make one group an order item.
        viewHolderChild.tvOnlinePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iPreviewCallBack.onlinePreviewClick(groupPosition);
            }
        });

        return convertView;
    }

    /**
     * Child rows are reported as not selectable, so taps on them only reach the views that carry
     * their own listeners.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public class ViewHolderGroup {
        SimpleDraweeView sdvStoreLogo;
        TextView tvStoreName;
    }

    public class ViewHolderChild {
        SimpleDraweeView sdvImage;
        TextView tvTitle, tvIntroduce, tvPrice, tvOnlinePreview;
        RelativeLayout rlparent;
    }

    /**
     * attachToRoot is false so the list, not the inflater, adds the row to parent, while parent
     * still supplies the layout params.
     */
    public View inflate(int layoutId, ViewGroup parent) {
        return layoutInflater.inflate(layoutId, parent, false);
    }
}
