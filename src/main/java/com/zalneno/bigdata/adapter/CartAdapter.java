/*
 * Backs an ExpandableListView shopping cart in which each group is a supplier's CartVO and its
 * children are that supplier's cart items. The data sits in two parallel lists, where
 * childList.get(i) holds the items of groupList.get(i). getGroupView and getChildView bind rows
 * through tagged view holders and attach click listeners. Those listeners write check and quantity
 * changes straight into the item objects, call the host's ICallBack.clickOk for checkbox changes,
 * and then call notifyDataSetChanged to redraw. The isDelete flag switches each child between a
 * plain quantity label and plus/minus controls, whose new quantities are also passed to
 * BusinessFarmSystem.setShoppingCartItemQuantities.
 */
package com.zalneno.bigdata.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFarmSystem;
import com.zalneno.bigdata.entity.CartVO;
import com.zalneno.bigdata.interfaces.ICallBack;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * CartAdapter
 *
 */
public class CartAdapter extends BaseExpandableListAdapter {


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
    // isDelete
    boolean isDelete = false;
    // itemid
    private String itemID;
    // OnAllCheckedBoxNeedChangeListener
    OnAllCheckedBoxNeedChangeListener onAllCheckedBoxNeedChangeListener;

    /**
     * Host callback: each group or child checkbox click calls its clickOk after the check flags
     * are updated and before the list redraws.
     */
    protected ICallBack iCallBack;


    /**
     * 设置全选状态变化监听
     */
    public void setOnAllCheckedBoxNeedChangeListener(OnAllCheckedBoxNeedChangeListener onAllCheckedBoxNeedChangeListener) {
        this.onAllCheckedBoxNeedChangeListener = onAllCheckedBoxNeedChangeListener;
    }

    /**
     * 全选状态变化的接口
     */
    public interface OnAllCheckedBoxNeedChangeListener {
        /**
         * 全选状态需要改变时回调
         *
         * @param cbSelected 是否全部勾选
         */
        void onCheckedBoxNeedChange(boolean cbSelected);
    }


    /**
     * Both lists are kept by reference, not copied, so the click listeners below change the
     * caller's item objects in place; index i of childList must hold the items of group i.
     */
    public CartAdapter(ICallBack iCallBack, Context context, List<CartVO> groupList, List<List<CartVO.ShoppingCartItemVOListBean>> childList) {
        this.iCallBack = iCallBack;
        this.mContext = context;
        this.groupList = groupList;
        this.childList = childList;
        this.layoutInflater = LayoutInflater.from(context);
    }


    public boolean isDelete() {
        return isDelete;
    }

    /**
     * Only stores the flag and does not redraw; getChildView reads it on the next bind, so the
     * caller must refresh the list for the mode switch to show.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    private void removeDeleteItem() {

        if (!StringUtil.isStrEmpty(itemID)) {
            LogUtils.e(itemID);
            for (int i = 0; i < groupList.size(); i++) {
                for (int j = 0; j < childList.get(i).size(); j++) {
                    if (childList.get(i).get(j).getShoppingCartItemId().equals(itemID)) {
                        childList.get(i).remove(j);
                    }

                }
                if (groupList.get(i).getShoppingCartItemVOList().size() < 1) {
                    groupList.remove(i);
                    i--;
                }

            }
            childList.clear();

            for (int i = 0; i < groupList.size(); i++) {
                List<CartVO.ShoppingCartItemVOListBean> shoppingCartItemVOListBeen = groupList.get(i).getShoppingCartItemVOList();
                childList.add(shoppingCartItemVOListBeen);
            }

            setListData(groupList, childList);
        }

    }

    /**
     * 设置数据
     *
     * @param groupList 更新组列表
     * @param childList 更新子项列表
     */
    public void setListData(List<CartVO> groupList, List<List<CartVO.ShoppingCartItemVOListBean>> childList) {
        // Replaces both references and redraws; the new pair must again be parallel, with the same
        // length and order, because child lookups index childList by group position.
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
        // Throws IndexOutOfBoundsException if childList is shorter than groupList, which is why
        // the two lists must stay the same length.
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
        // Ids are the raw positions, so a child id is unique only within its group: the first
        // child of every group has id 0.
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
        // Child rows are not selectable as a whole; interaction happens through the checkbox and
        // plus/minus views inside them.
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

        // A new row inflates the layout once and caches its views in a holder stored as the tag; a
        // recycled row reuses that holder, so every field below must be set again on each bind.
        if (convertView == null) {

            convertView = inflate(R.layout.item_cart_group, parent);
            viewHolderGroup = new ViewHolderGroup();
            viewHolderGroup.mRootLayout = convertView.findViewById(R.id.item_cart_group_root_layout);
            viewHolderGroup.cbGroup = convertView.findViewById(R.id.item_cart_group_checkbox);
            viewHolderGroup.sdvStoreLogo = convertView.findViewById(R.id.item_cart_group_iv_store_logo);
            viewHolderGroup.tvStoreName = convertView.findViewById(R.id.item_cart_group_tv_store_name);

            convertView.setTag(viewHolderGroup);

        } else {

            viewHolderGroup = (ViewHolderGroup) convertView.getTag();

        }

        FrescoUtil.showImageSmall(groupList.get(groupPosition).getSupplierLogo(), viewHolderGroup.sdvStoreLogo);
        viewHolderGroup.tvStoreName.setText(groupList.get(groupPosition).getSupplierName());

        // The checkbox mirrors the group's stored flag rather than keeping its own state, because
        // a recycled view may still show the previous group's value.
        if (groupList.get(groupPosition).isCheck()) {
            viewHolderGroup.cbGroup.setChecked(true);
        } else {
            viewHolderGroup.cbGroup.setChecked(false);
        }
        final ViewHolderGroup group = viewHolderGroup;
        // The listener is replaced on each bind, so the captured groupPosition always matches the
        // group the row now shows.
        viewHolderGroup.cbGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reads the checkbox after the click has toggled it and copies that value to the
                // group and to every child in it, including items whose status hides their
                // checkbox; for example, unchecking a group of 3 items clears all 3.
                groupList.get(groupPosition).setCheck(group.cbGroup.isChecked());
                for (int i = 0; i < childList.get(groupPosition).size(); i++) {

                    childList.get(groupPosition).get(i).setCheck(group.cbGroup.isChecked());
                }

                iCallBack.clickOk();
                notifyDataSetChanged();
            }
        });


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

        // Same holder pattern as the group rows: the views are looked up only when a row is first
        // inflated, and every value and listener below is rebound on each call.
        if (convertView == null) {

            convertView = inflate(R.layout.item_cart_child, parent);

            viewHolderChild = new ViewHolderChild();
            viewHolderChild.cbChild = convertView.findViewById(R.id.item_cart_child_checkbox);
            viewHolderChild.tvInvalid = convertView.findViewById(R.id.item_cart_child_tv_invalid);
            viewHolderChild.sdvImage = convertView.findViewById(R.id.item_cart_child_iv_images);
            viewHolderChild.tvTitle = convertView.findViewById(R.id.item_cart_child_tv_title);
            viewHolderChild.tvIntroduce = convertView.findViewById(R.id.item_cart_child_tv_introduce);
            viewHolderChild.tvPrice = convertView.findViewById(R.id.item_cart_child_tv_price);
            viewHolderChild.tvNum = convertView.findViewById(R.id.item_cart_child_tv_num);
            viewHolderChild.llparent = convertView.findViewById(R.id.item_cart_child_parent_layout);
            viewHolderChild.llEdit = convertView.findViewById(R.id.item_cart_child_layout_edit);
            viewHolderChild.tvNumEdit = convertView.findViewById(R.id.item_cart_child_tv_num_edit);
            viewHolderChild.ivMinus = convertView.findViewById(R.id.item_cart_child_iv_minus);
            viewHolderChild.ivPlus = convertView.findViewById(R.id.item_cart_child_iv_plus);

            convertView.setTag(viewHolderChild);

        } else {

            viewHolderChild = (ViewHolderChild) convertView.getTag();
        }

        // 是否可购买

        // 状态 1 为正常
        if (childList.get(groupPosition).get(childPosition).getStatus().equals("1")) {
            // 可购买
            viewHolderChild.tvInvalid.setVisibility(View.GONE);
            // Only items with status "1" show a checkbox and can be checked; any other status
            // shows the invalid label and hides the checkbox.
            viewHolderChild.cbChild.setVisibility(View.VISIBLE);
        } else {
            // 不可购买
            viewHolderChild.tvInvalid.setVisibility(View.VISIBLE);
            viewHolderChild.cbChild.setVisibility(View.GONE);

        }

        // ---- 显示的是 数字 还是 编辑 框 ，-----

        if (isDelete) {
            // Edit mode swaps the "x N" label for the plus/minus layout; both quantity views are
            // still filled below whatever the mode.
            viewHolderChild.llEdit.setVisibility(View.VISIBLE);
            viewHolderChild.tvNum.setVisibility(View.GONE);
        } else {

            viewHolderChild.llEdit.setVisibility(View.GONE);
            viewHolderChild.tvNum.setVisibility(View.VISIBLE);
        }

        //  ----- 商品属性 ---------

        viewHolderChild.tvNumEdit.setText(childList.get(groupPosition).get(childPosition).getItemQuantity());

        // Quantity, image, title, attributes and price are rebound on every call so a recycled row
        // never keeps another item's data.
        FrescoUtil.showImageSmall(childList.get(groupPosition).get(childPosition).getItemLogo(), viewHolderChild.sdvImage);
        viewHolderChild.tvTitle.setText(childList.get(groupPosition).get(childPosition).getItemName());


        // An empty attribute name falls back to a fixed "none" attribute text instead of an empty
        // label.
        viewHolderChild.tvIntroduce.setText(StringUtil.isStrEmpty(childList.get(groupPosition).get(childPosition).getAttrName()) ? "商品属性：无" : "商品属性：" + childList.get(groupPosition).get(childPosition).getAttrName());
        // The price string is inserted as given after a yuan sign, so "12.50" shows as "￥ 12.50".
        viewHolderChild.tvPrice.setText(String.format("￥ %s", childList.get(groupPosition).get(childPosition).getItemPrice()));
        // A quantity of "3" shows as "x 3" in the non-edit label.
        viewHolderChild.tvNum.setText("x " + childList.get(groupPosition).get(childPosition).getItemQuantity());

        final ViewHolderChild child = viewHolderChild;
        viewHolderChild.cbChild.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stores the toggled state on the item, then recomputes the group flag as true
                // only when every child is checked. For example, with 3 items of which 2 are
                // already checked, checking the third marks the group checked, and unchecking any
                // one clears it.
                childList.get(groupPosition).get(childPosition).setCheck(child.cbChild.isChecked());

                boolean checkAll = true;
                for (int i = 0; i < childList.get(groupPosition).size(); i++) {

                    if (!childList.get(groupPosition).get(i).isCheck()) {

                        checkAll = false;
                        break;
                    }
                }

                // The group flag is what getGroupView and dealAllParentIsChecked read, so it must
                // be updated before the redraw and before the host callback.
                groupList.get(groupPosition).setCheck(checkAll);
                iCallBack.clickOk();
                notifyDataSetChanged();


            }


        });


        // setChecked does not fire an OnClickListener, so restoring the stored state on rebind
        // does not re-run the click logic above.
        viewHolderChild.cbChild.setChecked(childList.get(groupPosition).get(childPosition).isCheck());


        viewHolderChild.ivMinus.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Quantity is stored as a string and parsed on each click, so a
                        // non-numeric value throws NumberFormatException. Minus does nothing when
                        // the quantity is exactly 1: "3" becomes "2", while "1" stays "1".
                        if ((Integer.parseInt(childList.get(groupPosition).get(childPosition).getItemQuantity())) != 1) {

                            // 商品数量
                            childList.get(groupPosition).get(childPosition).setItemQuantity(String.valueOf(Integer.parseInt(childList.get(groupPosition).get(childPosition).getItemQuantity()) - 1));
                            // The local redraw comes first; the new quantity string is then passed
                            // to BusinessFarmSystem together with the item's shopping cart id.
                            notifyDataSetChanged();


                            // mContext is cast to Activity here, so the adapter must be built with
                            // an Activity context, or this click throws ClassCastException.
                            BusinessFarmSystem.setShoppingCartItemQuantities((Activity) mContext, childList.get(groupPosition).get(childPosition).getShoppingCartItemId(), childList.get(groupPosition).get(childPosition).getItemQuantity(), new Handler());


                        }


                    }
                }
        );

        // Plus has no upper bound in this code: "3" becomes "4", the row redraws, and the new
        // value is passed to BusinessFarmSystem in the same way as for minus.
        viewHolderChild.ivPlus.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // 商品数量
                        childList.get(groupPosition).get(childPosition).setItemQuantity(String.valueOf(Integer.parseInt(childList.get(groupPosition).get(childPosition).getItemQuantity()) + 1));
                        notifyDataSetChanged();


                        BusinessFarmSystem.setShoppingCartItemQuantities((Activity) mContext, childList.get(groupPosition).get(childPosition).getShoppingCartItemId(), childList.get(groupPosition).get(childPosition).getItemQuantity(), new Handler());


                    }
                }
        );


        // Return the modified view
        return convertView;
    }

    /**
     * 处理所有父项是否被勾选COMMON
     */
    public boolean dealAllParentIsChecked() {
        // Returns true only for a non-null, non-empty list in which every group is checked; null
        // or empty gives false. The first unchecked group ends the loop early, so flags true,
        // true, false give false.
        if (groupList != null && groupList.size() > 0) {
            for (int i = 0; i < groupList.size(); i++) {
                if (!groupList.get(i).isCheck()) {
                    return false;
                }
            }
            return true;

        } else {
            return false;
        }
    }

    /**
     * Views of one group row, looked up once at inflation and kept as that row's tag.
     */
    public class ViewHolderGroup {

        // 整层布局
        RelativeLayout mRootLayout;
        // 店家 logo
        SimpleDraweeView sdvStoreLogo;
        // 店家 name
        TextView tvStoreName;
        // 组 是否被选中
        CheckBox cbGroup;


    }


    /**
     * Views of one child row, looked up once at inflation and kept as that row's tag; llEdit holds
     * the plus/minus controls shown in edit mode.
     */
    public class ViewHolderChild {

        // 子 是否被选中
        CheckBox cbChild;
        // 状态
        TextView tvInvalid;
        // logo
        SimpleDraweeView sdvImage;
        // 名
        TextView tvTitle;
        //  描述
        TextView tvIntroduce;

        // 价格
        TextView tvPrice;
        // 数量
        TextView tvNum;
        // 编辑
        LinearLayout llEdit;
        // 数量
        TextView tvNumEdit;
        // -
        ImageView ivMinus;
        // +
        ImageView ivPlus;

        LinearLayout llparent;
    }


    /**
     * 根据一个资源ID来现实其相应的view
     *
     * @param resource
     * @param root
     * @return
     */
    public View inflate(int resource, ViewGroup root) {
        // attachToRoot is false: the parent only supplies layout params, and the list view
        // attaches the returned row itself.
        return layoutInflater.inflate(resource, root, false);
    }
}
