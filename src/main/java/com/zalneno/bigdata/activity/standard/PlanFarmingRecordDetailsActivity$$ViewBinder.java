/*
 * Binds every widget field of the farming record details screen to its view in the inflated
 * layout, and clears those fields again. bind walks a fixed list of layout ids. For each id it
 * asks the ButterKnife finder for the required view under the source, casts the view to the
 * field's declared type and stores it straight into the target's field, which is why those fields
 * cannot be private. unbind sets the same fields back to null. bind must run before the activity
 * touches any of these fields, and unbind ends that window.
 */
package com.zalneno.bigdata.activity.standard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.lzy.ninegrid.NineGridView;

/**
 * Generic over subclasses of the activity, so one binder also serves them. ButterKnife finds this
 * class from the activity's class name plus the $$ViewBinder suffix, so renaming either side
 * breaks the lookup.
 */
public class PlanFarmingRecordDetailsActivity$$ViewBinder<T extends PlanFarmingRecordDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches, which is the activity itself when bound with
   * ButterKnife.bind(this). Each pair of statements below binds one field. The first missing view
   * or wrong-typed view stops the method with an exception, and every field after it stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch local is reused for every lookup; it only carries the found view into the cast
    // that follows.
    View view;
    // The quoted text names the target field and feeds only the error message, so it must match
    // the field name for a failure to point at the right member.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    // castView casts to the type the assignment expects, ImageView here. A layout view of another
    // type fails at this point rather than later, when the field is used.
    target.view1 = finder.castView(view, R.id.view1, "field 'view1'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    // These are the header texts that setView fills from the operation record: date, operation
    // name, weather, variety, phase name and land name.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_weather, "field 'tvWeather'");
    target.tvWeather = finder.castView(view, R.id.tv_weather, "field 'tvWeather'");
    view = finder.findRequiredView(source, R.id.tv_variety, "field 'tvVariety'");
    target.tvVariety = finder.castView(view, R.id.tv_variety, "field 'tvVariety'");
    view = finder.findRequiredView(source, R.id.tv_whq, "field 'tvWhq'");
    target.tvWhq = finder.castView(view, R.id.tv_whq, "field 'tvWhq'");
    view = finder.findRequiredView(source, R.id.tv_land, "field 'tvLand'");
    target.tvLand = finder.castView(view, R.id.tv_land, "field 'tvLand'");
    // Each section header is bound as two texts and an icon, followed by the clickable header
    // layout. The activity's click listener recolours exactly these three views when it toggles
    // the matching list.
    view = finder.findRequiredView(source, R.id.tv1a, "field 'tv1a'");
    target.tv1a = finder.castView(view, R.id.tv1a, "field 'tv1a'");
    view = finder.findRequiredView(source, R.id.tv1b, "field 'tv1b'");
    target.tv1b = finder.castView(view, R.id.tv1b, "field 'tv1b'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.layout_jichu, "field 'layoutJichu'");
    target.layoutJichu = finder.castView(view, R.id.layout_jichu, "field 'layoutJichu'");
    // These four values sit with the layoutJichu group; setView writes them from the record's mu
    // number, hours, people count and member text.
    view = finder.findRequiredView(source, R.id.tv_mu, "field 'tvMu'");
    target.tvMu = finder.castView(view, R.id.tv_mu, "field 'tvMu'");
    view = finder.findRequiredView(source, R.id.tv_work_time, "field 'tvWorkTime'");
    target.tvWorkTime = finder.castView(view, R.id.tv_work_time, "field 'tvWorkTime'");
    view = finder.findRequiredView(source, R.id.tv_people_num, "field 'tvPeopleNum'");
    target.tvPeopleNum = finder.castView(view, R.id.tv_people_num, "field 'tvPeopleNum'");
    view = finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'");
    target.tvMember = finder.castView(view, R.id.tv_member, "field 'tvMember'");
    view = finder.findRequiredView(source, R.id.layout_jichu_add, "field 'layoutJichuAdd'");
    target.layoutJichuAdd = finder.castView(view, R.id.layout_jichu_add, "field 'layoutJichuAdd'");
    view = finder.findRequiredView(source, R.id.tv2a, "field 'tv2a'");
    target.tv2a = finder.castView(view, R.id.tv2a, "field 'tv2a'");
    view = finder.findRequiredView(source, R.id.tv2b, "field 'tv2b'");
    target.tv2b = finder.castView(view, R.id.tv2b, "field 'tv2b'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    // The layoutNongyao header is followed by its Add container and its layoutParent1 wrapper. The
    // Add container receives one inflated row per fertilizer scheme item, and the activity hides
    // the wrapper when that list is empty.
    view = finder.findRequiredView(source, R.id.layout_nongyao, "field 'layoutNongyao'");
    target.layoutNongyao = finder.castView(view, R.id.layout_nongyao, "field 'layoutNongyao'");
    view = finder.findRequiredView(source, R.id.layout_nongyao_add, "field 'layoutNongyaoAdd'");
    target.layoutNongyaoAdd = finder.castView(view, R.id.layout_nongyao_add, "field 'layoutNongyaoAdd'");
    view = finder.findRequiredView(source, R.id.layout_parent1, "field 'layoutParent1'");
    target.layoutParent1 = finder.castView(view, R.id.layout_parent1, "field 'layoutParent1'");
    view = finder.findRequiredView(source, R.id.tv3a, "field 'tv3a'");
    target.tv3a = finder.castView(view, R.id.tv3a, "field 'tv3a'");
    view = finder.findRequiredView(source, R.id.tv3b, "field 'tv3b'");
    target.tv3b = finder.castView(view, R.id.tv3b, "field 'tv3b'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.layout_huafei, "field 'layoutHuafei'");
    target.layoutHuafei = finder.castView(view, R.id.layout_huafei, "field 'layoutHuafei'");
    view = finder.findRequiredView(source, R.id.layout_huafei_add, "field 'layoutHuafeiAdd'");
    target.layoutHuafeiAdd = finder.castView(view, R.id.layout_huafei_add, "field 'layoutHuafeiAdd'");
    // The groups numbered 3 to 9 repeat the same shape: texts a and b, an icon, a header, an Add
    // container and a layoutParent. In every group the parent's number is one less than the number
    // in the text names.
    view = finder.findRequiredView(source, R.id.layout_parent2, "field 'layoutParent2'");
    target.layoutParent2 = finder.castView(view, R.id.layout_parent2, "field 'layoutParent2'");
    view = finder.findRequiredView(source, R.id.tv4a, "field 'tv4a'");
    target.tv4a = finder.castView(view, R.id.tv4a, "field 'tv4a'");
    view = finder.findRequiredView(source, R.id.tv4b, "field 'tv4b'");
    target.tv4b = finder.castView(view, R.id.tv4b, "field 'tv4b'");
    view = finder.findRequiredView(source, R.id.iv4, "field 'iv4'");
    target.iv4 = finder.castView(view, R.id.iv4, "field 'iv4'");
    view = finder.findRequiredView(source, R.id.layout_dapeng, "field 'layoutDapeng'");
    target.layoutDapeng = finder.castView(view, R.id.layout_dapeng, "field 'layoutDapeng'");
    view = finder.findRequiredView(source, R.id.layout_dapeng_add, "field 'layoutDapengAdd'");
    target.layoutDapengAdd = finder.castView(view, R.id.layout_dapeng_add, "field 'layoutDapengAdd'");
    view = finder.findRequiredView(source, R.id.layout_parent3, "field 'layoutParent3'");
    target.layoutParent3 = finder.castView(view, R.id.layout_parent3, "field 'layoutParent3'");
    view = finder.findRequiredView(source, R.id.tv5a, "field 'tv5a'");
    target.tv5a = finder.castView(view, R.id.tv5a, "field 'tv5a'");
    view = finder.findRequiredView(source, R.id.tv5b, "field 'tv5b'");
    target.tv5b = finder.castView(view, R.id.tv5b, "field 'tv5b'");
    view = finder.findRequiredView(source, R.id.iv5, "field 'iv5'");
    target.iv5 = finder.castView(view, R.id.iv5, "field 'iv5'");
    view = finder.findRequiredView(source, R.id.layout_jixie, "field 'layoutJixie'");
    target.layoutJixie = finder.castView(view, R.id.layout_jixie, "field 'layoutJixie'");
    view = finder.findRequiredView(source, R.id.layout_jixie_add, "field 'layoutJixieAdd'");
    target.layoutJixieAdd = finder.castView(view, R.id.layout_jixie_add, "field 'layoutJixieAdd'");
    view = finder.findRequiredView(source, R.id.layout_parent4, "field 'layoutParent4'");
    target.layoutParent4 = finder.castView(view, R.id.layout_parent4, "field 'layoutParent4'");
    // tv6a, tv6b and iv6 belong to the layoutTouru header, whose rows show in-product items with a
    // second line of values.
    view = finder.findRequiredView(source, R.id.tv6a, "field 'tv6a'");
    target.tv6a = finder.castView(view, R.id.tv6a, "field 'tv6a'");
    view = finder.findRequiredView(source, R.id.tv6b, "field 'tv6b'");
    target.tv6b = finder.castView(view, R.id.tv6b, "field 'tv6b'");
    view = finder.findRequiredView(source, R.id.iv6, "field 'iv6'");
    target.iv6 = finder.castView(view, R.id.iv6, "field 'iv6'");
    view = finder.findRequiredView(source, R.id.layout_touru, "field 'layoutTouru'");
    target.layoutTouru = finder.castView(view, R.id.layout_touru, "field 'layoutTouru'");
    view = finder.findRequiredView(source, R.id.layout_touru_add, "field 'layoutTouruAdd'");
    target.layoutTouruAdd = finder.castView(view, R.id.layout_touru_add, "field 'layoutTouruAdd'");
    view = finder.findRequiredView(source, R.id.layout_parent5, "field 'layoutParent5'");
    target.layoutParent5 = finder.castView(view, R.id.layout_parent5, "field 'layoutParent5'");
    // The tv7 group heads layoutFangfa, the section where each technical-method item fills three
    // lines.
    view = finder.findRequiredView(source, R.id.tv7a, "field 'tv7a'");
    target.tv7a = finder.castView(view, R.id.tv7a, "field 'tv7a'");
    view = finder.findRequiredView(source, R.id.tv7b, "field 'tv7b'");
    target.tv7b = finder.castView(view, R.id.tv7b, "field 'tv7b'");
    view = finder.findRequiredView(source, R.id.iv7, "field 'iv7'");
    target.iv7 = finder.castView(view, R.id.iv7, "field 'iv7'");
    view = finder.findRequiredView(source, R.id.layout_fangfa, "field 'layoutFangfa'");
    target.layoutFangfa = finder.castView(view, R.id.layout_fangfa, "field 'layoutFangfa'");
    view = finder.findRequiredView(source, R.id.layout_fangfa_add, "field 'layoutFangfaAdd'");
    target.layoutFangfaAdd = finder.castView(view, R.id.layout_fangfa_add, "field 'layoutFangfaAdd'");
    view = finder.findRequiredView(source, R.id.layout_parent6, "field 'layoutParent6'");
    target.layoutParent6 = finder.castView(view, R.id.layout_parent6, "field 'layoutParent6'");
    // The tv8 group heads layoutCaishou, which lists harvest items.
    view = finder.findRequiredView(source, R.id.tv8a, "field 'tv8a'");
    target.tv8a = finder.castView(view, R.id.tv8a, "field 'tv8a'");
    view = finder.findRequiredView(source, R.id.tv8b, "field 'tv8b'");
    target.tv8b = finder.castView(view, R.id.tv8b, "field 'tv8b'");
    view = finder.findRequiredView(source, R.id.iv8, "field 'iv8'");
    target.iv8 = finder.castView(view, R.id.iv8, "field 'iv8'");
    view = finder.findRequiredView(source, R.id.layout_caishou, "field 'layoutCaishou'");
    target.layoutCaishou = finder.castView(view, R.id.layout_caishou, "field 'layoutCaishou'");
    view = finder.findRequiredView(source, R.id.layout_caishou_add, "field 'layoutCaishouAdd'");
    target.layoutCaishouAdd = finder.castView(view, R.id.layout_caishou_add, "field 'layoutCaishouAdd'");
    view = finder.findRequiredView(source, R.id.layout_parent7, "field 'layoutParent7'");
    target.layoutParent7 = finder.castView(view, R.id.layout_parent7, "field 'layoutParent7'");
    // The tv9 group heads layoutJiagong, whose rows are the only ones to use all four lines of the
    // item template.
    view = finder.findRequiredView(source, R.id.tv9a, "field 'tv9a'");
    target.tv9a = finder.castView(view, R.id.tv9a, "field 'tv9a'");
    view = finder.findRequiredView(source, R.id.tv9b, "field 'tv9b'");
    target.tv9b = finder.castView(view, R.id.tv9b, "field 'tv9b'");
    view = finder.findRequiredView(source, R.id.iv9, "field 'iv9'");
    target.iv9 = finder.castView(view, R.id.iv9, "field 'iv9'");
    view = finder.findRequiredView(source, R.id.layout_jiagong, "field 'layoutJiagong'");
    target.layoutJiagong = finder.castView(view, R.id.layout_jiagong, "field 'layoutJiagong'");
    view = finder.findRequiredView(source, R.id.layout_jiagong_add, "field 'layoutJiagongAdd'");
    target.layoutJiagongAdd = finder.castView(view, R.id.layout_jiagong_add, "field 'layoutJiagongAdd'");
    view = finder.findRequiredView(source, R.id.layout_parent8, "field 'layoutParent8'");
    target.layoutParent8 = finder.castView(view, R.id.layout_parent8, "field 'layoutParent8'");
    // This holds the record's specification text; setView hides it when the text is empty.
    view = finder.findRequiredView(source, R.id.tv_msg_info, "field 'tvMsgInfo'");
    target.tvMsgInfo = finder.castView(view, R.id.tv_msg_info, "field 'tvMsgInfo'");
    // The field is named nineGridView while the id is nineGrid, so the description string follows
    // the field name.
    view = finder.findRequiredView(source, R.id.nineGrid, "field 'nineGridView'");
    target.nineGridView = finder.castView(view, R.id.nineGrid, "field 'nineGridView'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
    // This is the tappable phone row; addListener in the activity attaches the call action to it.
    view = finder.findRequiredView(source, R.id.layout_tel, "field 'layoutTel'");
    target.layoutTel = finder.castView(view, R.id.layout_tel, "field 'layoutTel'");
    // The tenth header group belongs to layoutDingzhi and its wrapper layoutParent9. It is bound
    // last, although setView fills its list before the layoutFangfa list.
    view = finder.findRequiredView(source, R.id.tv10a, "field 'tv10a'");
    target.tv10a = finder.castView(view, R.id.tv10a, "field 'tv10a'");
    view = finder.findRequiredView(source, R.id.tv10b, "field 'tv10b'");
    target.tv10b = finder.castView(view, R.id.tv10b, "field 'tv10b'");
    view = finder.findRequiredView(source, R.id.iv10, "field 'iv10'");
    target.iv10 = finder.castView(view, R.id.iv10, "field 'iv10'");
    view = finder.findRequiredView(source, R.id.layout_dingzhi, "field 'layoutDingzhi'");
    target.layoutDingzhi = finder.castView(view, R.id.layout_dingzhi, "field 'layoutDingzhi'");
    view = finder.findRequiredView(source, R.id.layout_dingzhi_add, "field 'layoutDingzhiAdd'");
    target.layoutDingzhiAdd = finder.castView(view, R.id.layout_dingzhi_add, "field 'layoutDingzhiAdd'");
    view = finder.findRequiredView(source, R.id.layout_parent9, "field 'layoutParent9'");
    target.layoutParent9 = finder.castView(view, R.id.layout_parent9, "field 'layoutParent9'");
  }

  /**
   * Drops every reference that bind stored, so the activity no longer points at the views; any
   * field read after this yields null. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.view1 = null;
    target.layout1 = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvWeather = null;
    target.tvVariety = null;
    target.tvWhq = null;
    target.tvLand = null;
    target.tv1a = null;
    target.tv1b = null;
    target.iv1 = null;
    target.layoutJichu = null;
    target.tvMu = null;
    target.tvWorkTime = null;
    target.tvPeopleNum = null;
    target.tvMember = null;
    target.layoutJichuAdd = null;
    target.tv2a = null;
    target.tv2b = null;
    target.iv2 = null;
    target.layoutNongyao = null;
    target.layoutNongyaoAdd = null;
    target.layoutParent1 = null;
    target.tv3a = null;
    target.tv3b = null;
    target.iv3 = null;
    target.layoutHuafei = null;
    target.layoutHuafeiAdd = null;
    target.layoutParent2 = null;
    target.tv4a = null;
    target.tv4b = null;
    target.iv4 = null;
    target.layoutDapeng = null;
    target.layoutDapengAdd = null;
    target.layoutParent3 = null;
    target.tv5a = null;
    target.tv5b = null;
    target.iv5 = null;
    target.layoutJixie = null;
    target.layoutJixieAdd = null;
    target.layoutParent4 = null;
    target.tv6a = null;
    target.tv6b = null;
    target.iv6 = null;
    target.layoutTouru = null;
    target.layoutTouruAdd = null;
    target.layoutParent5 = null;
    target.tv7a = null;
    target.tv7b = null;
    target.iv7 = null;
    target.layoutFangfa = null;
    target.layoutFangfaAdd = null;
    target.layoutParent6 = null;
    target.tv8a = null;
    target.tv8b = null;
    target.iv8 = null;
    target.layoutCaishou = null;
    target.layoutCaishouAdd = null;
    target.layoutParent7 = null;
    target.tv9a = null;
    target.tv9b = null;
    target.iv9 = null;
    target.layoutJiagong = null;
    target.layoutJiagongAdd = null;
    target.layoutParent8 = null;
    target.tvMsgInfo = null;
    // The grid field is cleared like the plain widgets, and nothing is done to its adapter here.
    target.nineGridView = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.layout2 = null;
    target.layoutTel = null;
    target.tv10a = null;
    target.tv10b = null;
    target.iv10 = null;
    target.layoutDingzhi = null;
    target.layoutDingzhiAdd = null;
    target.layoutParent9 = null;
  }
}
