/*
 * Holds app-wide constants in one interface, so every implementing or importing class reads them
 * as static final fields: status and push codes, storage paths, list item view types, shop and
 * order codes, farm account categories and validation regexes. Most codes are strings and must be
 * compared with equals, while item types, pay types and message ids are ints. The path fields call
 * Environment once, when the interface is first initialized, so their values stay fixed for the
 * process. The farm account arrays are parallel and are read by shared index.
 */
package com.zalneno.bigdata.constant;

import android.os.Environment;

import com.zalneno.bigdata.R;

import java.io.File;

/**
 * Constant
 */

public interface Constant {


    /****************************************
                 状态码常于量
     ****************************************/
    String RESPONSE_CODE_SUCCESS          = "000000";      // 正常

    /****************************************
                 异常处理常于量
     ****************************************/
    String  FOLDER_EXCEPTION        = "/CrashInfos";
    String  FILE_EXCEPTION          = "CrashLog.txt";


    /****************************************
              APP基本设置常于量
     ****************************************/
    String APP_CHANNEL      = "1";                 // app渠道
    String APP_ID           = "app008";            // app id


    /****************************************
                 路径相关常于量
     ****************************************/
    String PACKET_NAME          = "com.zalneno.bigdata"; // 包名
    /**
     * Built from a method call, so this is not a compile-time constant; it is computed at
     * interface initialization as the storage root, a separator, then com.zalneno.bigdata.
     */
    String SD_CARD_FOLDER_PATH  = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PACKET_NAME;
    /**
     * These folder names already begin with a slash, so they can be appended to a base path such
     * as SD_CARD_FOLDER_PATH without adding a separator.
     */
    String IMAGE_SAVE_FOLDER    = "/img_save";          // 图片保存文件夹
    String IMAGE_CACHE_FOLDER   = "/img_cache";         // 图片缓存文件夹
    String IMAGE_RES_FOLDER     = "/img_res";           // 原图文件夹

    /**
     * One fixed file directly under the storage root, so every use of this constant refers to the
     * same file.
     */
    String CROP_IMAGE_PATH      = Environment.getExternalStorageDirectory().getPath() + "/crop_temp_image.jpg";



    /****************************************
                  相册相关常于量
     ****************************************/
    int IMAGE_ITEM_ADD   = -1;


    /****************************************
                 规格
     ****************************************/
    String[] specificationArray = {"台", "袋", "个", "瓶", "包"};

    /****************************************
                 极光推送
     ****************************************/
    String JPUSH_TYPE_EVALUATE = "1";               // 专家评价
    String JPUSH_TYPE_ATTENTION = "2";              // 关注信息
    String JPUSH_TYPE_AGRICULTURAL_SERVICE = "3";   // 农业服务
    String JPUSH_TYPE_TECHNOLOGIES = "4";           // 招兵买马
    String JPUSH_TYPE_ACTIVITY = "5";               // 活动信息

    /**
     * These ids are ints, unlike the string push types above, so they are compared with == rather
     * than equals.
     */
    int    MSG_SET_ALIAS = 1001;                    // 别名标识
    int    MSG_SET_TAGS = 1002;                     // 标签标识


    /****************************************
                 消息界面统计
     ****************************************/
    String BEHAVIOR_TECHNOLOGY = "0";               // 招兵买马
    String BEHAVIOR_EXPERT_DETAIL = "1";            // 认领专家
    String BEHAVIOR_EXPERT_CONSULT_SINGLE = "2";    // 申请专家咨询
    String BEHAVIOR_EXPERT_CONSULT_GROUP = "3";     // 申请多专家咨询


    /****************************************
                 统一推荐
     ****************************************/
    String COLLECT_TYPE_INFO = "15";                // 热点信息
    String COLLECT_TYPE_ACTIVITY = "16";            // 热点活动
    String COLLECT_TYPE_SHARE = "17";               // 热门分享
    String COLLECT_TYPE_SHOP = "18";                // 经销商


    /****************************************
                 留言类型
     ****************************************/
    String USER_TYPE_PERSON = "10";                 // 普通人
    String USER_TYPE_EXPERT = "14";                 // 专家
    String USER_TYPE_ADMIN  = "50";                 // 管理员


    /****************************************
                 DecorationView ITEM类型
     ****************************************/
    int    ITEM_TYPE_SERVICE_TYPE = 1;               // 农业服务分类
    /**
     * Item types come in pairs, an odd category value followed by its list value one higher. The
     * type entities return the odd values from type(), so every value here must stay unique.
     */
    int    ITEM_TYPE_SERVICE_LIST = 2;               // 农业服务列表

    int    ITEM_TYPE_TRAIN_TYPE = 3;                 // 培训信息分类
    int    ITEM_TYPE_TRAIN_LIST = 4;                 // 培训信息列表

    int    ITEM_TYPE_HOT_ANSWER_TYPE = 5;            // 热点问答分类
    int    ITEM_TYPE_HOT_ANSWER_LIST = 6;            // 热点问答列表

    int    ITEM_TYPE_TECHNOLOGIES_TYPE = 7;          // 招兵买马分类
    int    ITEM_TYPE_TECHNOLOGIES_LIST = 8;          // 招兵买马列表

    int    ITEM_TYPE_CONSULT_TYPE = 9;               // 专家会诊分类
    int    ITEM_TYPE_CONSULT_LIST = 10;              // 专家会诊列表

    int    ITEM_TYPE_ACTIVITY_TYPE = 11;             // 热点活动分类
    int    ITEM_TYPE_ACTIVITY_LIST = 12;             // 热点活动列表

    int    ITEM_TYPE_SHARE_TYPE = 13;                // 热门分享分类
    int    ITEM_TYPE_SHARE_LIST = 14;                // 热门分享列表


    /****************************************
                 支付类型
     ****************************************/
    int     PAY_TYPE_ALI = 1;
    int     PAY_TYPE_WX = 2;

    String RENDER_TYPE = "pl_ercode";


    /************************************
                商城
     ************************************/
    String STORE_GOODS = "6";                      // 商品
    String STORE_MERCHANTS = "9";                  // 加盟商
    String SHOW_IMAGE_TYPE_BIG = "_c";             // 大图
    String SHOW_IMAGE_TYPE_MID = "_m";             // 中图
    String SHOW_IMAGE_TYPE_SMALL = "_s";           // 小图
    String SHOW_IMAGE_TYPE_RES = "_0";           // 原始


    String PAYMENT_TYPE_OFF_LINE = "0";
    String PAYMENT_TYPE_ON_LINE = "1";
    String SHIPPING_TYPE_NO_NEED = "0";            // 无需物流
    String SHIPPING_TYPE_TAKE_THEIR = "1";         // 自提
    String SHIPPING_TYPE_POST = "2";               // 邮寄
    /**
     * Status codes do not follow the order flow numerically: waiting for payment is 29 while
     * waiting for delivery is 20. Compare them only for equality, never as numbers or ranges.
     */
    String ORDER_STATUS_POST_WAIT_PAYMENT = "29";  // 待支付
    String ORDER_STATUS_POST_CANCEL = "24";        // 已取消
    String ORDER_STATUS_POST_WAIT_DELIVERY = "20"; // 待发货
    String ORDER_STATUS_POST_WAIT_RECEIVING = "21";// 待收货
    String ORDER_STATUS_POST_CLOSE = "23";         // 已关闭
    String ORDER_STATUS_POST_WAIT_EVALUATE = "22"; // 待评论

    int    DIALOG_DELETE_WHAT = 1;


    /***********************************************
                   收支类型（农场账户）
     ***********************************************/
    // 支出类型
    String[] FARM_ACCOUNT_OUT_TYPE_ARRAY = {"700201", "700202", "700203", "700204", "700205", "700206", "700207", "700208"};
    /**
     * Names pair with FARM_ACCOUNT_OUT_TYPE_ARRAY by index, so both must keep eight entries in the
     * same order; index 0 pairs 700201 with 农药.
     */
    String[] FARM_ACCOUNT_OUT_NAME_ARRAY = {"农药", "肥料", "人工费", "硬件设施", "地租", "苗木", "水电", "其他支出"};
    // 收入类型
    String[] FARM_ACCOUNT_IN_TYPE_ARRAY = {"700301", "700302", "700303", "700304"};
    /**
     * Same index pairing for the four income types, for example index 3 pairs 700304 with 其他收入.
     */
    String[] FARM_ACCOUNT_IN_NAME_ARRAY = {"卖果", "政府补贴", "卖苗", "其他收入"};
    /**
     * The eight expense codes followed by the four income codes, so income index i from the array
     * above sits at i + 8 here; 700301 is at index 8.
     */
    String[] FARM_ACCOUNT_TYPE_ARRAY = {"700201", "700202", "700203", "700204", "700205", "700206", "700207", "700208",
                                        "700301", "700302", "700303", "700304"};
    /**
     * Matches FARM_ACCOUNT_TYPE_ARRAY index for index, and FARM_ACCOUNT_IMAGE_ARRAY uses the same
     * twelve-slot order. Adding a category means inserting into all three at the same position.
     */
    String[] FARM_ACCOUNT_NAME_ARRAY = {"农药", "肥料", "人工费", "硬件设施", "地租", "苗木", "水电", "其他支出",
                                        "卖果", "政府补贴", "卖苗", "其他收入"};
    // 收支类型图标
    int[] FARM_ACCOUNT_IMAGE_ARRAY = {R.drawable.ic_farm_account_out_1, R.drawable.ic_farm_account_out_2, R.drawable.ic_farm_account_out_3, R.drawable.ic_farm_account_out_4,
                                      R.drawable.ic_farm_account_out_5, R.drawable.ic_farm_account_out_6, R.drawable.ic_farm_account_out_7, R.drawable.ic_farm_account_out_8,
                                      R.drawable.ic_farm_account_in_1, R.drawable.ic_farm_account_in_2, R.drawable.ic_farm_account_in_3, R.drawable.ic_farm_account_in_4
    };


    /****************************************
                 正则表达式常于量
     ****************************************/
    // 正则表达式：验证手机号
    String REGEX_MOBILE_SIMPLE	= "^[1]\\d{10}$";
    /**
     * Stricter than REGEX_MOBILE_SIMPLE: a listed three-character prefix, then exactly eight
     * digits, so a full match is eleven digits.
     */
    String REGEX_MOBILE_EXACT	=
            "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$";

    // 正则表达式：验证汽车车牌号码
    String REGEX_CAR_NO = "[\u4e00-\u9fa5]{1}[A-Z]{1}[A-Z_0-9]{5}";

    // 正则表达式：验证电话号码
    String REGEX_TEL = "^0\\d{2,3}[- ]?\\d{7,8}";


}
