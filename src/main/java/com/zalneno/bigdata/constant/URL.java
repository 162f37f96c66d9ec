package com.zalneno.bigdata.constant;

/**
 * Holds nothing but constant fields, so each field is implicitly public, static and final whatever
 * modifiers it spells out, and no mutable state lives here. Every value is a compile-time constant
 * expression made from literals and other constants, so the compiler copies the text into each
 * class that reads it. After SERVER or SERVER_TRAIN is edited, every class that uses these names
 * must be recompiled, or it keeps the old address. A class that implements URL can use the names
 * without qualification.
 */
public interface URL {

     //  上线服务器
    public static final String SERVER = "https://app-server.example/";

    //训练用服务器
    public static final String SERVER_TRAIN = "https://course-server.example/";

    /**
     * 视频地址
     */
    public static final String SERVER_VIDEO = "rtmp://203.0.113.10:1935/vod/";

    /**
     * 显示图片
     */
    public static final String URL_SHOW_IMAGE = SERVER + "FileService/show/";

    /**
     * 文件上传
     */
    public static final String URL_FILE_UPLOAD = SERVER + "FileService/upload";

    /**
     * 文件下载
     */
    public static final String URL_FILE_DOWNLOAD = SERVER + "FileService/download/";

    /**
     * 显示大图,未拼接成全路径
     */
    public static final String URL_SHOW_CMS_IMAGE = SERVER + "FileService/showCmsImg?fileName=";

    /**
     * 用户登录
     */
    public final static String URL_USER_LOGIN = SERVER + "agsrv/login/login";

    /**
     * 企业用户登录
     */
    public final static String URL_ENTERPRISE_USER_LOGIN = SERVER + "agsrv/login/enterpriseUserLogin";

    /**
     * 发送验证码（登陆）
     */
    public final static String URL_USER_LOGIN_CODE_SEND = SERVER + "agsrv/login/sendLoginVerifyCode";

    /**
     * 登录接口（验证码登录）
     */
    public final static String URL_USER_LOGIN_LOGIN_BY_PHONE = SERVER + "agsrv/login/loginByPhone";

    /**
     * 用户注册
     */
    public final static String URL_REGISTER = SERVER + "agsrv/registre/userRegister";

    /**
     * 发送验证码（注册）
     */
    public final static String URL_SEND_VERIFY_CODE = SERVER + "agsrv/registre/sendVerifyCode";

    /**
     * 允许用户本地数据追加到服务端
     */
    public final static String URL_ATTACH_LOCAL_DATA = SERVER + "agsrv/login/attachLocalData";

    /**
     * 获取用户信农币
     */
    public final static String URL_GET_AGRI_COIN_INFO = SERVER + "agsrv/login/getAgriCoinInfo";

    /**
     * 用户注册并登陆
     */
    public final static String URL_USER_REGISTER_AND_LOGIN = SERVER + "agsrv/registre/userRegisterAndLogin";

    /**
     * 第三方登录
     */
    public final static String URL_LOGIN_BY_3RD = SERVER + "agsrv/login/loginBy3rd";

    /**
     * 获取第三方用户信息
     */
    public final static String URL_GET_3RD_USER_INFO = SERVER + "agsrv/userInfo3rd/get3rdUserInfo";

    /**
     * 绑定第三方用户信息
     */
    public final static String URL_BIND_3RD_USER_INFO = SERVER + "agsrv/userInfo3rd/band3rdUserInfo";

    /**
     * 获取农技问答列表
     */
    public static final String URL_TECHNOLOGY_LIST = SERVER + "agsrv/agritech/searchByCondition";

    public static final String URL_TECHNOLOGIES = SERVER + "admin/technology/technologySearchList";

    /**
     * Shares the admin/expertclassification controller path with URL_GET_EXPERT_TYPE_LIST and
     * URL_PRIMARY_CLASSIFICATION_ALL further down. A change to that controller path has to be made
     * in all three strings, because each spells the path out on its own.
     */
    public static final String URL_TECHNOLOGIES_TYPE = SERVER + "admin/expertclassification/primaryClassificationByTechnogy";

    /**
     * 获取自己的提问列表
     */
    public static final String URL_SHOW_MY_QUESTION_LIST = SERVER + "agsrv/agritech/showmyquestionlist";

    /**
     * 获取提问详情
     */
    public static final String URL_SHOW_DETAILS = SERVER + "agsrv/agritech/showDetails";

    /**
     * 获取自己回复的列表
     */
    public static final String URL_SHOW_MY_ANSWER_LIST = SERVER + "agsrv/answer/showmyanswerlist";

    /**
     * 删除农技问答提问
     */
    public static final String URL_DELETE_QUESTION = SERVER + "agsrv/agritech/deleteQuestion";

    /**
     * 删除回答
     */
    public static final String URL_DELETE_ANSWER = SERVER + "agsrv/agritech/deleteAnswer";

    /**
     * 修改提问，仅仅修改类型
     */
    public static final String URL_MODIFY_QUESTION = SERVER + "agsrv/agritech/modifyQuestion";

    /**
     * 添加农技问答提问
     */
    public static final String URL_ADD_QUESTION = SERVER + "agsrv/agritech/addQuestion";

    /**
     * 回答问题
     */
    public static final String URL_ANSWER_QUESTION = SERVER + "agsrv/answer/answerQuestion";

    /**
     * 获取最新问答
     */
    public static final String URL_SHOW_NEW_QUESTIONS = SERVER + "agsrv/agritech/showNewQuestions";

    /**
     * 问题分享后返回分享数据
     */
    public static final String URL_FETCH_ANSWER_SHARE_DATA = SERVER + "agsrv/answer/fetchAnswerShareData";

    /**
     * 农技问答回答中输入内容添加自动完成功能
     */
    public static final String URL_QUESTION_AUTO = SERVER + "agsrv/agritech/questionAutoCompleter4Mobile";

    /**
     * 获取问题分类
     */
    public static final String URL_QUESTION_TYPE = SERVER + "agsrv/question/questionType";

    /**
     * 专家分类信息
     */
    public static final String URL_EXPERT_TYPE_CHAT = SERVER + "agsrv/question/expertType";

    /**
     * 专家选择，按专家名拼音排序
     */
    public static final String URL_EXPERT_SELECT = SERVER + "agsrv/question/expertselect";

    /**
     * 保存历史问答
     */
    public static final String URL_SAVE_HIS_QUESTION = SERVER + "agsrv/question/saveHisQuestion";

    /**
     * 更新历史问答
     */
    public static final String URL_UPDATE_HIS_QUESTION = SERVER + "agsrv/question/updateHisQuestion";

    /**
     * 分享后获取评论、赞详情
     */
    public static final String URL_GET_SIMILAR_QUESTION_DETAIL = SERVER + "agsrv/question/getSimilarQuestionDetail";

    /**
     * 获取族群信息
     */
    public static final String URL_GET_GROUP_MESSAGE = SERVER + "agsrv/question/getGroupMessage";

    /**
     * 保存群聊信息
     */
    public static final String URL_SAVE_GROUP_MSG = SERVER + "agsrv/question/saveGroupMessageInfo";

    /**
     * 获取相似问答
     */
    public static final String URL_GET_SIMILAR_QUESTION_LIST = SERVER + "agsrv/question/getsimilarquestionlist";

    /**
     * 获取评估试题id
     */
    public static final String URL_GET_ASSESS_ID = SERVER + "agsrv/question/getAssessId";

    /**
     * 根据id获取评估试题要点
     */
    public static final String URL_GET_ASSESS_OPTS = SERVER + "agsrv/question/getAssessOpts";

    /**
     * 提交问题评估到服务端
     */
    public static final String URL_SAVE_SERVICE_ASSESS = SERVER + "agsrv/question/saveServiceAssess";

    /**
     * 红点消息中心-系统消息列表
     */
    public static final String URL_GET_MESSAGE_LIST = SERVER + "agsrv/message/getAllMessage";

    /**
     * 获取系统消息详情
     */
    public static final String URL_GET_MESSAGE_DETAIL = SERVER + "agsrv/message/getMessageDetail";

    /**
     * 获取会话列表
     */
    public static final String URL_GET_CONVERSATION_LIST = SERVER + "agsrv/im/getConversationList";

    /**
     * 添加聊天消息
     */
    public static final String URL_ADD_MESSAGE_INFO = SERVER + "agsrv/im/addMessageInfo";

    /**
     * 磨码机会，抽奖次数
     */
    public static final String URL_QUERY_LOTTERY_NUM = SERVER + "agsrv/turntable/queryLotteryNum";

    /**
     * 规则说明
     */
    public static final String URL_QUERY_RULE_DESC_URL = SERVER + "agsrv/agricoin/queryRuleDesc";

    /**
     * 磨码机会，抽奖
     */
    public static final String URL_DRAW_PRIZE = SERVER + "agsrv/turntable/drawPrize";

    /**
     * 奖品列表
     */
    public static final String URL_GET_PRIZE_LIST = SERVER + "agsrv/prizeinfo/getPrizeList";

    /**
     * 服务产品列表
     */
    public static final String URL_GET_PRODUCT_INFO = SERVER + "agsrv/product/getProductInfo";

    /**
     * Shares the agsrv/product path with URL_GET_PRODUCT_INFO above and URL_HTML_PRODUCT_CONTENT
     * below. Of the three, only the last ends in "?id=" and expects an identifier appended, so
     * this one and URL_GET_PRODUCT_INFO cannot be completed by simple appending.
     */
    public static final String URL_PRODUCT_LIST = SERVER + "agsrv/product/productlist";

    /**
     * 获取服务产品详情
     */
    public final static String URL_HTML_PRODUCT_CONTENT = SERVER + "agsrv/product/productContent?id=";

    /**
     * 购买视频，非登录状态购买生成订单
     */
    public final static String URL_VIDEO_GENERATED_ORDER = SERVER + "agsrv/agrivideoInfoPay/generatedOrder";

    /**
     * 购买后修改支付状态
     */
    public final static String URL_VIDEO_BUY = SERVER + "agsrv/agrivideoInfoPay/buy";

    /**
     * 查询支付金额
     */
    public static final String URL_GET_PAYMENT_AMOUNT = SERVER + "agsrv/standardpurchase/getPaymentAmount";

    /**
     * 服务产品收藏
     */
    public static final String URL_VIDEO_STORE = SERVER + "agsrv/storemng/store";

    /**
     * 服务产品取消收藏
     */
    public static final String URL_VIDEO_CANCEL_STORE = SERVER + "agsrv/storemng/cancelStore";

    /**
     * 是否收藏服务视频
     */
    public static final String URL_VIDEO_IS_STORE = SERVER + "agsrv/storemng/isStore";

    /**
     * 查询服务产品购买信息
     */
    public static final String URL_QUERY_PRODUCT_STANDARD = SERVER + "agsrv/productStandardManage/queryProductStandard";

    /**
     * 更新服务时间、服务次数、状态
     */
    public static final String URL_UPDATE_ORDER = SERVER + "agsrv/standardpurchase/updateOrder";

    /**
     * 查询产品价格分类
     */
    public static final String URL_GET_PRODUCT_TYPE = SERVER + "agsrv/realtimeprice/getProductType";

    /**
     * 详情列表
     */
    public static final String URL_DETAILS_LIST_FOR_APP = SERVER + "agsrv/realtimeprice/detailsListForApp";

    /**
     * 实时价线表
     */
    public static final String URL_GET_REAL_PRICE_LIST = SERVER + "agsrv/realtimeprice/getRealPriceList";

    /**
     * 日走势图详情
     */
    public static final String URL_REAL_PRICE_DETAILS_FOR_APP = SERVER + "agsrv/realtimeprice/realPriceDetailsForApp";

    /**
     * 省及周边市场
     */
    public static final String URL_GET_MARKET_LIST = SERVER + "agsrv/realtimeprice/getMarketList";

    /**
     * 当日价格走势
     */
    public static final String URL_GET_PRODUCE_PRICE_STATISTICS_LIST = SERVER + "agsrv/realtimeprice/getProducePriceStatisticsList";

    /**
     * 保存用户行为
     */
    public static final String URL_SAVE_USER_BEHAVIOR_BY_MOBILE = SERVER + "agsrv/recommender/saveUserBehaviorByMobile";

    /**
     * 价格走势
     */
    public static final String URL_GET_PRODUCE_PRICE_STATISTICS_DETAILS = SERVER + "agsrv/realtimeprice/getProducePriceStatisticsDetails";
    /**
     * 获取地区
     */
    public static final String URL_GET_REGIONS = SERVER + "sysconf/address/getRegions";

    /**
     * 当日八大系列价格
     */
    public static final String URL_GET_PRICE_V2_LIST = SERVER + "agsrv/agrirtp/getProducePriceStatisticsList";

    /**
     * 当日八大系列价格详情
     */
    public static final String URL_GET_PRICE_V2_DETAILS = SERVER + "agsrv/agrirtp/getProducePriceStatisticsDetails";

    public static final String URL_GET_TOP_DEFAULT_TYPE = SERVER + "agsrv/agrirtp/getTopTwoType";

    /**
     * Sits under the same agrsrv-style agrirtp segment as the two price statistics constants just
     * above and URL_GET_PRODUCT_TYPE_BY_KEY_WORDS further down. All of them follow SERVER when it
     * changes.
     */
    public static final String URL_GET_TOP_LEVEL_TYPE = SERVER + "agsrv/agrirtp/getTopLevelType";

    /**
     * 获取地址列表
     */
    public static final String URL_ADDRESS_LIST_AGSRV = SERVER + "fsp/address/getAddressList";

    /**
     * 获取购物车计数
     */
    public final static String URL_GET_SHOPPING_CART_ITEM_COUNT = SERVER + "fsp/shoppingcart/getShoppingCartItemCount";

    /**
     * 添加商品到购物车
     */
    public final static String URL_ADD_SHOPPING_CART_ITEM = SERVER + "fsp/shoppingcart/addShoppingCartItem";

    /**
     * 添加商品到购物车
     */
    public final static String URL_ADD_SHOPPING_CART_ITEM_AGSRV = SERVER + "agsrv/shoppingcart/addShoppingCartItem";

    /**
     * 获取购物车商品列表
     */
    public final static String URL_GET_SHOPPING_CART_ITEMS = SERVER + "fsp/shoppingcart/getShoppingCartItems";

    /**
     * 增加界面购物车数量
     */
    public final static String URL_SET_SHOPPING_CART_ITEM_QUANTITIES = SERVER
            + "fsp/shoppingcart/setShoppingCartItemQuantities";

    /**
     * 获取购物车已选中商品总金额
     */
    public final static String URL_GET_SHOPPING_CART_ITEM_AMOUNT = SERVER + "fsp/shoppingcart/getShoppingCartItemAmount";

    /**
     * 获取购物车已选中商品邮费
     */
    public final static String URL_GET_SHOPPING_CART_ITEM_POSTAGE = SERVER + "fsp/shoppingcart/getShoppingCartItemPostage";

    /**
     * 创建订单
     */
    public final static String URL_GENERATE_ORDERS = SERVER + "fsp/order/buyerOrderMng/generateOrders";

    /**
     * 支付宝签名
     */
    public final static String URL_ALI_PAY_SIGN = SERVER + "fsp/payment/instantAccount";

    /**
     * 标准产品购买支付请求
     */
    public final static String URL_GOTO_THIRD_PAY_PAGE = SERVER + "farm/farmpay/gotoThirdPayPage";

    /**
     * 微信支付
     */
    public final static String URL_WX_PAY_SIGN = SERVER + "fsp/wechatpayment/unifiedOrder";

    /**
     * 获取管理恶购买订单状态列表
     */
    public static final String URL_GET_ORDER_LIST = SERVER + "fsp/order/buyerOrderMng/getOrderList";

    /**
     * 获取管理恶购买订单状态列表
     */
    public static final String URL_GET_ORDER_LIST_AGSRV = SERVER
            + "agsrv/buyerOrder/getOrderList";

    /**
     * 获取订单详情
     */
    public final static String URL_GET_ORDER_DETAILS = SERVER + "fsp/order/buyerOrderMng/orderView";

    /**
     * 获取管理恶购买订单列表
     */
    public final static String URL_GET_ORDER_BY_STATUS = SERVER + "fsp/order/buyerOrderMng/getOrderByStatus";

    /**
     * 取消订单
     */
    public final static String URL_CANCEL_ORDER = SERVER + "fsp/order/buyerOrderMng/cancelOrder";

    /**
     * 取消订单
     */
    public final static String URL_CANCEL_ORDER_AGSRV = SERVER + "agsrv/buyerOrderMng/cancelOrder";

    /**
     * 删除订单
     */
    public final static String URL_DELETE_ORDER = SERVER + "fsp/order/buyerOrderMng/deleteOrder";

    /**
     * 删除订单
     */
    public final static String URL_DELETE_ORDER_AGSRV = SERVER + "agsrv/buyerOrderMng/deleteOrder";

    /**
     * 确认收货
     */
    public final static String URL_AFFIRM_RECEIPT = SERVER + "agsrv/buyerOrderMng/affirmReceipt";

    /**
     * 评价订单
     */
    public final static String URL_EVALUATE_ORDER = SERVER + "fsp/evaluate/evaluateOrder";

    /**
     * 评价订单
     */
    public final static String URL_MOBILE_EVALUATE_ORDER = SERVER + "agsrv/evaluatemanage/mobileEvaluateOrder";

    /**
     * 添加评价
     */
    public final static String URL_ADD_ADDITION_EVA_CONTENT = SERVER + "fsp/evaluate/addAdditionEvaContent";

    /**
     * 获取商品评价
     */
    public final static String URL_GET_PRODUCT_EVALUATE_BY_ORDER_NO = SERVER + "fsp/evaluate/getProductEvaluateByOrderNo";

    /**
     * 获取商户评分
     */
    public final static String URL_GET_SELLER_SCORE_BY_ORDER_NO = SERVER + "fsp/evaluate/getSellerScoreByOrderNo";

    /**
     * 新增地址
     */
    public final static String URL_ADDRESS_SAVE = SERVER + "fsp/address/saveAddress";

    /**
     * 删除地址
     */
    public final static String URL_ADDRESS_DELETE = SERVER + "fsp/address/deleteAddress";

    /**
     * 从购物车删除商品
     */
    public final static String URL_REMOVE_SHOPPING_CART_ITEM = SERVER + "fsp/shoppingcart/removeShoppingCartItem";

    /**
     * 从购物车删除商品
     */
    public final static String URL_REMOVE_SHOPPING_CART_ITEM_LIST = SERVER
            + "fsp/shoppingcart/removeShoppingCartItemList";

    /**
     * 清空失效商品
     */
    public final static String URL_CLEAR_INVALID_ITEMS = SERVER + "fsp/shoppingcart/clearInvalidShoppingCartItems";

    /**
     * 描述：获取农生产计划信息 所有
     */
    public static final String URL_GET_PLAN_ALL_LIST = SERVER + "agsrv/planManage/getPlanAllList";

    /**
     * 描述：获取农生产计划信息 （我的）
     */
    public static final String URL_GET_PLAN_LIST = SERVER + "agsrv/planManage/getPlanList";

    /**
     * 描述：添加农事
     */
    public static final String URL_ADD_PLAN = SERVER + "agsrv/planManage/addPlan";

    /**
     * 描述：获取添加农事所需基本信息
     */
    public static final String URL_GET_PLAN_OPTS = SERVER + "agsrv/baseDataManage/getOpts";

    /**
     * 描述：删除农生产计划
     */
    public static final String URL_DELETE_PLAN = SERVER + "agsrv/planManage/deletePlan";

    /**
     * 描述：获取推荐的专家
     */
    public static final String URL_PLAN_GET_EXPERTS = SERVER + "agsrv/planManage/getExperts";

    /**
     * 描述：农事记账
     */
    public static final String URL_OPERATION_COMPLETED = SERVER + "agsrv/planproduction/operationCompleted";

    /**
     * 描述：创建作业
     */
    public static final String URL_PRODUCTION_SHOW = SERVER + "agsrv/planproduction/productionShow";

    /**
     * 描述：农事推荐计数
     */
    public static final String URL_GET_PLAN_COUNT_BY_USER = SERVER + "agsrv/planManage/getPlanCountByUser";

    /**
     * 描述：今日农事推荐
     */
    public static final String URL_TODAY_RECOMMEND = SERVER + "agsrv/planManage/todayRecommend";

    /**
     * 描述：获得我的所有的地图信息
     */
    public static final String URL_FARM_LIST = SERVER + "agsrv/myfarm/farmList";

    /**
     * 描述：删除农场
     */
    public static final String URL_DELETE_FARM = SERVER + "agsrv/myfarm/deleteFarm";

    /**
     * 描述 保存我的地图信息
     */
    public static final String URL_SAVE_FARM = SERVER + "agsrv/myfarm/saveFarm";

    /**
     * 请求地块数据
     */
    public static final String URL_GET_LAND_LIST = SERVER + "agsrv/landparcelinfo/getAllLandParcelInfo";

    /**
     * 保存地块信息
     */
    public static final String URL_SAVE_LAND = SERVER + "agsrv/landparcelinfo/saveLandParcelInfo";

    /**
     * 删除地块信息
     */
    public static final String URL_DELETE_LAND = SERVER + "agsrv/landparcelinfo/deleteLandParcelInfo";

    /**
     * Complete form of the merchant home address. URL_SHOW_MERCHANT_HOME_COLLECT on the next line
     * is this same path with a query prefix added.
     */
    public static final String URL_SHOW_MERCHANT_HOME = SERVER + "agsrv/merchantmanage/showMerchantHome";

    public static final String URL_SHOW_MERCHANT_HOME_COLLECT = SERVER + "agsrv/merchantmanage/showMerchantHome?merchantId=";

    /**
     * 播种信息保存
     */
    public static final String URL_SAVE_SEEDLING = SERVER + "agsrv/farmoperation/saveSeedling";


    /**
     * 获取分享产品详情
     */
    public static final String URL_GET_SHARE_PRODUCT_DETAIL = SERVER + "agsrv/sharemanage/getShareProductDetail";

    /**
     * 描述 保存农情信息
     */
    public static final String URL_SAVE_PLANTING = SERVER + "agsrv/farmoperation/saveColonization";

    /**
     * 产品是否过期
     */
    public static final String URL_IS_PRODUCTS_EXPIRED = SERVER + "agsrv/productbuy/isProductsExpired";


    public static final String URL_IS_ALL_SHARING_SCOPE = SERVER + "agsrv/shared/isAllSharingScope";

    /**
     * 描述 人员信息保存
     */
    public static final String URL_SAVE_STAY_OFTEN_INFO = SERVER + "admin/stayoften/saveStayOftenInfo";

    /**
     * 保存用户位置
     */
    public static final String URL_SAVE_USER_LOCATION = SERVER + "admin/location/saveUserLocation";


    /**
     * Lives under the same agsrv/shared segment as URL_IS_ALL_SHARING_SCOPE. It is a different
     * address from URL_GENERATE_ORDERS, which targets fsp/order/buyerOrderMng/generateOrders, even
     * though both end in generateOrders.
     */
    public static final String URL_SHARE_GENERATE_ORDERS = SERVER + "agsrv/shared/generateOrders";


    /**
     * 描述 田间管理信息保存
     */
    public static final String URL_SAVE_WATER_FERTILIZATION = SERVER + "agsrv/farmoperation/saveWateringAndFertilization";

    /**
     * 描述 中耕除草信息保存
     */
    public static final String URL_SAVE_WEEDING = SERVER + "agsrv/middletillageweed/saveMiddleTillageWeed";

    /**
     * 描述 保存除虫
     */
    public static final String URL_SAVE_PESTICIDE_USE = SERVER + "agsrv/pesticideuse/savePesticideUse";

    /**
     * 描述 保存采收
     */
    public static final String URL_SAVE_RECOVERY = SERVER + "agsrv/recovery/saveRecovery";

    /**
     * This constant and the next one share the agsrv/purchasesellstockmng controller path; only
     * their final segments differ.
     */
    public static final String URL_SAVE_SEED_PROCUREMENT = SERVER + "agsrv/purchasesellstockmng/saveSeedProcurement";

    public static final String URL_SAVE_PRODUCTS_PROCUREMENT = SERVER + "agsrv/purchasesellstockmng/saveAgriProductsProcurement";

    public static final String URL_ADD_STORAGE = SERVER + "agsrv/agsstorage/addAgriculturalStorage";

    public static final String URL_ADD_PRODUCTS_OUT = SERVER + "agsrv/agsprodout/saveAgriculturalProductsOut";

    /**
     * One of the few save routes built under admin instead of agsrv, at admin/farmgangstatistics.
     * If the admin service path moves, this constant has to be updated along with the other
     * admin-based ones.
     */
    public static final String URL_SAVE_FARM_GANG_OPERATION = SERVER + "admin/farmgangstatistics/saveFarmGangOperation";

    public static final String URL_FARM_OPERATION_STAT = SERVER + "agsrv/farmoperationstat/farmOperationStat";

    /**
     * The agsrv/baseDataManage controller path is shared here with URL_GET_PLAN_OPTS,
     * URL_GET_FARM_STAT_BASE_DATA, URL_GET_AGRICULTURAL_SCHEMA, URL_GET_NEW_AGR_TYPE and
     * URL_GET_CROP_CLASSIFICATION. Only the last segment tells them apart.
     */
    public static final String URL_GET_FARM_OPERATION = SERVER + "agsrv/baseDataManage/getFarmOperation";

    public static final String URL_GET_FARM_STAT_BASE_DATA = SERVER + "agsrv/baseDataManage/getFarmStatBaseData";

    public static final String URL_GET_AGRICULTURAL_SCHEMA = SERVER + "agsrv/baseDataManage/getAgriculturalSchema";

    /**
     * 描述 农事列表
     */
    public static final String URL_FARMING_LIST = SERVER + "agsrv/farmingManage/farmingList";

    /**
     * Paired with URL_FARMING_LIST above. Both are built on SERVER; this variant only changes the
     * last segment to farmingListNew, so the _NEW suffix here does not mean the SERVER_TRAIN host.
     */
    public static final String URL_FARMING_LIST_NEW = SERVER + "agsrv/farmingManage/farmingListNew";

    public static final String URL_FARMING_SAVE = SERVER + "agsrv/farmingManage/farmingSave";

    public static final String URL_FARMING_SAVE_NEW = SERVER + "agsrv/farmingManage/farmingSaveNew";

    /**
     * The constant name has no NEW suffix, but its path segment is farmingDeleteNew. Go by the
     * path, not the name, when matching it to a server route.
     */
    public static final String URL_FARMING_DELETE = SERVER + "agsrv/farmingManage/farmingDeleteNew";


    /**
     * 描述 获取新农业列表
     */
    public static final String URL_GET_NEW_AGR_LIST = SERVER + "agsrv/newagriculturemng/getNewAgricultureList";

    /**
     * Same newagriculturemng controller as URL_GET_NEW_AGR_LIST. The V2 in the name corresponds to
     * the New suffix on the segment, and both stay on SERVER.
     */
    public static final String URL_GET_NEW_AGR_LIST_V2 = SERVER + "agsrv/newagriculturemng/getNewAgricultureListNew";

    /**
     * 获取新农业详情
     */
    public static final String URL_NEW_AGR_DETAIL_H5 = SERVER + "admin/newagriculturectr/getNewAgricultureDetailH5?newAgricultureId=";

    public static final String URL_NEW_AGR_DETAIL_SHARE_H5 = SERVER + "admin/newagriculturectr/getNewAgricultureShareDetailH5?newAgricultureId=";

    /**
     * 获取新农业分类
     */
    public static final String URL_GET_NEW_AGR_TYPE = SERVER + "agsrv/baseDataManage/getNewAgronomicSubType";

    /**
     * 搜索新农业
     */
    public static final String URL_SEARCH_NEW_AGR = SERVER + "agsrv/newagriculturemng/getSearchNewAgricultureList";

    /**
     * Search counterpart of URL_GET_NEW_AGR_LIST_V2. As there, the V2 name maps to a New suffix on
     * the final segment of the path.
     */
    public static final String URL_SEARCH_NEW_AGR_V2 = SERVER + "agsrv/newagriculturemng/getSearchNewAgricultureListNew";

    /**
     * 农事行家列表
     */
    public static final String URL_GET_EXPERT_LIST = SERVER + "agsrv/expert/getExpertList";

    /**
     * The getChatExperts route shares agsrv/expert with URL_GET_EXPERT_LIST,
     * URL_GET_EXPERT_DETAILS and the attention constants on the SERVER host.
     */
    public static final String URL_GET_CHAT_EXPERTS = SERVER + "agsrv/expert/getChatExperts";

    /**
     * URL_NEW_GET_EXPERT_LIST maps to getChatExpertList, not to getExpertList, so the word NEW in
     * the name is not a version of URL_GET_EXPERT_LIST's path.
     */
    public static final String URL_NEW_GET_EXPERT_LIST = SERVER + "agsrv/expert/getChatExpertList";

    /**
     * 农事咨询
     */
    public static final String URL_SAVE_CONSULT = SERVER + "agsrv/consultation/saveConsultation";

    /**
     * This constant and the next use the share segment, which is distinct from the sharemanage and
     * shared segments used elsewhere in the table.
     */
    public static final String URL_SHARE_FARM_LIST = SERVER + "agsrv/share/shareList";

    public static final String URL_SHARE_FARM_TYPE = SERVER + "agsrv/share/showShareInfo";


    /**
     * 农事专家详情
     */
    public static final String URL_GET_EXPERT_DETAILS = SERVER + "agsrv/expert/getExpertDetails";


    /**
     * 查询热新闻
     */
    public static final String URL_HOT_NEWS = SERVER + "agsrv/notice/hotNews";

    /**
     * 查询热新闻
     */
    public static final String URL_HOT_NEWS_V2 = SERVER + "agsrv/notice/hotNewsV2";

    /**
     * 获取信息页面的内容
     */
    public static final String URL_INFO_H5_CONTENT = SERVER + "admin/technology/infoH5Content?id=";

    /**
     * 获取协议信息
     */
    public static final String URL_GET_PROTOCOL_INFO = SERVER + "admin/agreementinfo/infoH5Content";

    /**
     * 获取化肥数据
     */
    public static final String URL_GET_FERTILIZER_LIST = SERVER + "agsrv/fertilizerd/getFertilizerList";


    /**
     * 获取信息列表
     */
    public static final String URL_GET_INFOMATION_LIST = SERVER + "agsrv/agrinformation/getAgrinfoMationList";

    /**
     * 获取信息列表
     */
    public static final String URL_GET_INFOMATION_LIST_BY_TYPE = SERVER + "agsrv/agrinformation/getAgrinfoMationListContent";

    /**
     * 获取详情
     */
    public static final String URL_GET_INFO_DETAIL_BY_ID = SERVER + "agsrv/agrinformation/getAgrinfoMationDetailById";

    /**
     * 获取自己信息详情
     */
    public static final String URL_INFO_DETAIL = SERVER + "admin/complmgr/infoH5ShareContent?id=";

    /**
     * 分享信息url
     */
    public static final String URL_SHARE_URL_INFO = SERVER + "agsrv/agrinformation/getAgrinfoMationH5Detail?id=";

    /**
     * 访谈列表
     */
    public static final String URL_GET_INTER_VIEW_LIST = SERVER + "admin/mastersinterview/getInterViewList";

    /**
     * 访谈详情
     */
    public static final String URL_GET_INTER_VIEW_DETAIL = SERVER + "admin/mastersinterview/getInterviewDetailH5?id=";

    /**
     * 获取信息页面的内容
     */
    public static final String URL_EXPERT_H5_CONTENT = SERVER + "agsrv/consultexpertmanage/infoH5ShareContent?id=";

    /**
     * 获取信息页面的内容
     */
    public static final String URL_INFO_H5_SHARE_CONTENT = SERVER + "agsrv/experience/infoH5ShareContent?id=";
    /**
     * 获取天气信息
     */
    public static final String URL_GET_CITY_WEATHER = SERVER + "agsrv/weather/getCityWeather";

    /**
     * 获取7天天气信息
     */
    public static final String URL_GET_CITY_7DAYS_WEATHER = SERVER + "agsrv/weather/getCity7daysWeather";


    /**
     * 描述 关注列表
     */
    public static final String URL_GET_MY_ATTENTION_LIST = SERVER + "agsrv/expert/attentionList";
    public static final String URL_GET_MY_ATTENTION_LIST_NEW = SERVER_TRAIN + "training/trainingandattention/attentionList";

    /**
     * SERVER-host counterpart of URL_TO_ADD_ATTENTION_NEW. Each member of a SERVER and
     * SERVER_TRAIN pair is built from its own base, so changing one base moves only half of the
     * pair.
     */
    public static final String URL_TO_ADD_ATTENTION = SERVER + "agsrv/expert/toAddAttention";
    public static final String URL_TO_ADD_ATTENTION_NEW = SERVER_TRAIN + "training/trainingandattention/toAddAttention";

    /**
     * The comment routes getCommentList, clickPraise and publishComment all share agsrv/comment on
     * SERVER and have no SERVER_TRAIN counterparts.
     */
    public static final String URL_GET_COMMENT_LIST = SERVER + "agsrv/comment/getCommentList";

    public static final String URL_CLICK_PRAISE = SERVER + "agsrv/comment/clickPraise";

    /**
     * Third of the attention routes on the SERVER host, after URL_GET_MY_ATTENTION_LIST and
     * URL_TO_ADD_ATTENTION. Its _NEW version on the next constant is on SERVER_TRAIN.
     */
    public static final String URL_ATTENTION_STATUS = SERVER + "agsrv/expert/attentionStatus";

    /**
     * Completes the set of three SERVER_TRAIN attention routes, all under
     * training/trainingandattention.
     */
    public static final String URL_ATTENTION_STATUS_NEW = SERVER_TRAIN + "training/trainingandattention/attentionStatus";

    public static final String URL_PUBLISH_COMMENT = SERVER + "agsrv/comment/publishComment";

    /**
     * 获取积分列表
     */
    public static final String URL_GET_COIN_POINT_LIST = SERVER + "fsp/agricoinmanage/getCoinPointList";

    /**
     * 乐享我的分享
     */
    public static final String URL_GET_PUBLISHED_ACTIVITY = SERVER + "agsrv/activitymanage/getPublishedActivity";


    /**
     * The agsrv/myexpert controller path is shared by this constant, the two search-type constants
     * that follow, URL_DEFAULT_ADD_EXPERTS_LIST, URL_ADD_EXPERTS and URL_DELETE_EXPERTS.
     */
    public static final String URL_GET_OPERATE_EXPERTS_LIST = SERVER + "agsrv/myexpert/myExpertList";

    public static final String URL_MYEXPERTS_CLASSIFICATION_ALL = SERVER + "agsrv/myexpert/myExpertSearchType";

    /**
     * Differs from URL_MYEXPERTS_CLASSIFICATION_ALL only by the ByOrg suffix on the last segment.
     */
    public static final String URL_MY_EXPERT_SEARCH_TYPE_BY_ORG = SERVER + "agsrv/myexpert/myExpertSearchTypeByOrg";

    public static final String URL_DEFAULT_ADD_EXPERTS_LIST = SERVER + "agsrv/myexpert/expertSearchList";

    /**
     * Uses consultexpertmanage rather than myexpert, even though its name pairs it with
     * URL_DEFAULT_ADD_EXPERTS_LIST; the path segment is expertSearchListNew.
     */
    public static final String URL_SEARCH_ADD_EXPERTS_LIST = SERVER + "agsrv/consultexpertmanage/expertSearchListNew";

    /**
     * Same consultexpertmanage controller as URL_SEARCH_ADD_EXPERTS_LIST and
     * URL_EXPERT_H5_CONTENT. Only the last of these ends in "?id=".
     */
    public static final String URL_GET_EXPERT_DETAILS_LIST = SERVER + "agsrv/consultexpertmanage/expertDetails";

    /**
     * Admin-side classification lookup on admin/expertclassification, the same controller as
     * URL_TECHNOLOGIES_TYPE and URL_PRIMARY_CLASSIFICATION_ALL.
     */
    public static final String URL_GET_EXPERT_TYPE_LIST = SERVER + "admin/expertclassification/expertTypeList";

    public static final String URL_PRIMARY_CLASSIFICATION_ALL = SERVER + "admin/expertclassification/primaryClassificationAll";

    public static final String URL_EXPERT_TITLE_LIST = SERVER + "admin/experttitle/expertTitleList";

    public static final String URL_GET_EXPERT_LITERATURE_INFO_LIST = SERVER + "agsrv/literatureinfomng/getExpertLiteratureInfoList";

    /**
     * Despite the H5 in its name, this string ends at the last path segment with no "?id=" stub,
     * unlike the other H5 prefixes. Appending an id directly would lengthen the segment instead of
     * forming a query string.
     */
    public static final String URL_GET_EXPERT_LITERATURE_INFO_DETAIL_H5 = SERVER + "agsrv/literatureinfomng/getExpertLiteratureInfoDetailH5";

    public static final String URL_GET_EXPERT_USER_SERVICE_ASSESS = SERVER + "agsrv/serviceassessmng/getExpertUserServiceAssess";

    /**
     * The agsrv/expertconsultmng path is shared with URL_REPLY_CONSULT. URL_REPLY below is a
     * different address under agsrv/myconsultation.
     */
    public static final String URL_GET_EXPERT_CONSULT_REPLY_LIST = SERVER + "agsrv/expertconsultmng/getExpertConsultReplyList";

    public static final String URL_REPLY_CONSULT = SERVER + "agsrv/expertconsultmng/replyConsult";

    /**
     * saveAuthenticationInfo and getAuditStatus share agsrv/expertmanage with URL_SAVE_EXPERT_INFO
     * and URL_TO_EDIT_PERSONAL_INFO.
     */
    public static final String URL_SAVE_AUTHENTICATION_INFO = SERVER + "agsrv/expertmanage/saveAuthenticationInfo";

    public static final String URL_GET_AUDIT_STATUS = SERVER + "agsrv/expertmanage/getAuditStatus";

    /**
     * getMyConsultation, reply and getMyReply all sit under agsrv/myconsultation.
     */
    public static final String URL_GET_MY_CONSULT = SERVER + "agsrv/myconsultation/getMyConsultation";

    public static final String URL_REPLY = SERVER + "agsrv/myconsultation/reply";

    public static final String URL_GET_MY_REPLY = SERVER + "agsrv/myconsultation/getMyReply";

    /**
     * The name carries no version, but the path ends in saveExpertInfoV2.
     */
    public static final String URL_SAVE_EXPERT_INFO = SERVER + "agsrv/expertmanage/saveExpertInfoV2";

    /**
     * The demand and supply routes come in matching pairs on talentdemand and talentsupply: a get,
     * an edit and a delete for each.
     */
    public static final String URL_GET_MY_DEMANDS = SERVER + "agsrv/talentdemand/getMyDemands";

    public static final String URL_GET_MY_SUPPLIES = SERVER + "agsrv/talentsupply/getMySupplies";

    public static final String URL_EDIT_DEMAND = SERVER + "agsrv/talentdemand/editDemand";

    public static final String URL_EDIT_SUPPLY = SERVER + "agsrv/talentsupply/editSupply";

    public static final String URL_TO_EDIT_PERSONAL_INFO = SERVER + "agsrv/expertmanage/toEditPersonalInfo";

    public static final String URL_ADD_EXPERTS = SERVER + "agsrv/myexpert/saveMyExpert";

    public static final String URL_DELETE_EXPERTS = SERVER + "agsrv/myexpert/deleteMyExpert";

    /**
     * The final segment is deleteTalentDemand, longer than the constant name.
     */
    public static final String URL_DELETE_DEMAND = SERVER + "agsrv/talentdemand/deleteTalentDemand";

    public static final String URL_DELETE_SUPPLY = SERVER + "agsrv/talentsupply/deleteTalentSupply";

    /**
     * Same sharemanage controller as URL_GET_SHARE_PRODUCT_DETAIL, but the all-lowercase segment
     * getshareproductdetailbyno makes it a different address.
     */
    public static final String URL_GET_SHARE_PRODUCT_DETAIL_BY_NO = SERVER + "agsrv/sharemanage/getshareproductdetailbyno";

    /**
     * Complete details address. URL_PRODUCT_DETAILS_COLLECT_URL on the next line is this path with
     * "?commodityId=" added.
     */
    public static final String URL_PRODUCT_DETAILS = SERVER + "agsrv/datamart/productdetails";

    public static final String URL_PRODUCT_DETAILS_COLLECT_URL = SERVER + "agsrv/datamart/productdetails?commodityId=";

    /**
     * Prefix ending in "?id=" on the admin/subjectactivity controller.
     */
    public static final String URL_SHARE_URL_ACTIVITY = SERVER + "admin/subjectactivity/infoH5ShareContent?id=";

    /**
     * Prefix for the productsummary route. As with the details prefix above, the id goes directly
     * after "commodityId=".
     */
    public static final String URL_PRODUCT_SUMMARY_URL = SERVER + "agsrv/datamart/productsummary?commodityId=";

    /**
     * The trainingandsign routes from here come in pairs. The first of each pair is built on
     * SERVER under admin/trainingandsign; the _NEW one is built on SERVER_TRAIN under
     * training/trainingandsign, with the same final segment.
     */
    public static final String URL_GET_MY_SIGNS_FOR_MOBILE = SERVER + "admin/trainingandsign/getMySignsForMobile";
    public static final String URL_GET_MY_SIGNS_FOR_MOBILE_NEW = SERVER_TRAIN + "training/trainingandsign/getMySignsForMobile";

    public static final String URL_SIGN = SERVER + "admin/trainingandsign/sign";
    public static final String URL_SIGN_NEW = SERVER_TRAIN + "training/trainingandsign/sign";

    public static final String URL_GET_TRAIN_DETAIL = SERVER + "admin/trainingandsign/getTrainDetail";
    public static final String URL_GET_TRAIN_DETAIL_NEW = SERVER_TRAIN + "training/trainingandsign/getTrainDetail";

    public static final String URL_GET_TEACHER_TRAINING = SERVER + "admin/trainingandsign/getTeacherTraining";
    public static final String URL_GET_TEACHER_TRAINING_NEW = SERVER_TRAIN + "training/trainingandsign/getTeacherTraining";

    public static final String URL_GET_TRAINING_IN_CITY = SERVER + "admin/trainingandsign/getTrainingInCity";
    /**
     * Last of the five trainingandsign pairs in this block; the keyword search pair appears
     * further down.
     */
    public static final String URL_GET_TRAINING_IN_CITY_NEW = SERVER_TRAIN + "training/trainingandsign/getTrainingInCity";

    /**
     * Has no SERVER_TRAIN partner and stays on admin/trainingandevaluate. By contrast,
     * URL_EVALUATE_FOR_TRAIN and URL_GET_EVALUATE_DETAILS further down do have _NEW partners.
     */
    public static final String URL_ALL_EVALUATE_LIST = SERVER + "admin/trainingandevaluate/allEvaluateList";

    /**
     * attendanceStatis, save and signForApp share admin/attendancemanage and stay on SERVER.
     */
    public static final String URL_TRAINING_LIST = SERVER + "admin/attendancemanage/attendanceStatis";

    public static final String URL_TRAINING_SAVE = SERVER + "admin/attendancemanage/save";

    public static final String URL_TRAINING_SIGN = SERVER + "admin/attendancemanage/signForApp";

    public static final String URL_TO_EVALUATE = SERVER_TRAIN + "weixinsub/evaluate/toEvaluate";

    public static final String URL_BANNER_INFO = SERVER + "admin/bannerinfo/bannerInfo";

    public static final String URL_GET_PRODUCT_TYPE_BY_KEY_WORDS = SERVER + "agsrv/agrirtp/getProductTypeByKeyWords";

    public static final String URL_SAVE_SIGN_UP_INFO = SERVER + "agsrv/signupinfo/saveSignUpInfo";

    public static final String URL_SHOW_ACTIVITY = SERVER + "agsrv/activity/showactivity";

    /**
     * URL_GET_ACTIVITY_TYPE_LIST below resolves to exactly this address,
     * agsrv/activity/getActivityList on SERVER.
     */
    public static final String URL_GET_ACTIVITY_TYPE = SERVER + "agsrv/activity/getActivityList";

    /**
     * experienceList, goExperienceDetail, deleteExperience and saveExperienceExchange share
     * agsrv/experience with URL_INFO_H5_SHARE_CONTENT, which is the "?id=" prefix for that
     * controller.
     */
    public static final String URL_EXPERIENCE_LIST = SERVER + "agsrv/experience/experienceList";

    public static final String URL_EXPERIENCE_DETAIL = SERVER + "agsrv/experience/goExperienceDetail";

    public static final String URL_DELETE_EXPERIENCE = SERVER + "agsrv/experience/deleteExperience";

    public static final String URL_SAVE_EXPERIENCE = SERVER + "agsrv/experience/saveExperienceExchange";

    /**
     * Produces the same string as URL_GET_ACTIVITY_TYPE. Editing the path of one without the other
     * makes the two diverge.
     */
    public static final String URL_GET_ACTIVITY_TYPE_LIST = SERVER + "agsrv/activity/getActivityList";

    /**
     * getEnterpriseInfo and saveEnterpriseInfo share agsrv/enterpriseinfo with
     * URL_GET_ALL_ENTERPRISE.
     */
    public static final String URL_GET_ENTERPRISE_INFO = SERVER + "agsrv/enterpriseinfo/getEnterpriseInfo";

    public static final String URL_SAVE_ENTERPRISE_INFO = SERVER + "agsrv/enterpriseinfo/saveEnterpriseInfo";

    public static final String URL_GET_MERCHANT_BY_USER_ID = SERVER + "agsrv/merchantmanage/getMerchantByUserAccId";

    /**
     * enterpriseCertificate and queryCertificateInfo share agsrv/organization with
     * URL_ORGANIZATION_LIST and URL_GET_MY_EXPERTS_LIST.
     */
    public static final String URL_ENTERPRISECERTIFICATE = SERVER + "agsrv/organization/enterpriseCertificate";

    public static final String URL_QUERYCERTIFICATEINFO = SERVER + "agsrv/organization/queryCertificateInfo";

    public static final String URL_SEARCH_ACTIVITY = SERVER + "agsrv/activity/searchActivity";

    /**
     * withdrawCash and withdrawCashNew are both on SERVER. The agsrv/withdraw controller also
     * holds the bank card and cash limit routes further down.
     */
    public static final String URL_WITHDRAW_CASH = SERVER + "agsrv/withdraw/withdrawCash";

    public static final String URL_WITHDRAW_CASH_NEW = SERVER + "agsrv/withdraw/withdrawCashNew";

    public static final String URL_WITHDRAW_LIST = SERVER + "agsrv/withdraw/withdrawList";

    public static final String URL_COMPROMANAGER = SERVER + "admin/complmgr/compromanager";

    /**
     * This admin/shareproductmgr prefix ends in "?id=", while the next one ends in "?userAccId=",
     * so the value appended has to match the prefix chosen.
     */
    public static final String URL_SHARE_URL_FARM_SHARE = SERVER + "admin/shareproductmgr/infoH5ShareContent?id=";

    public static final String URL_SHARE_URL_SHOP = SERVER + "admin/shareproductmgr/infoH5ShareContentShop?userAccId=";

    /**
     * Uses fsp/store/storemng, which is a different path from URL_VIDEO_IS_STORE on agsrv/storemng
     * even though the segments look alike.
     */
    public static final String URL_IS_STORE = SERVER + "fsp/store/storemng/isStored";

    /**
     * editorActivity, deleteActivity, signActivity and getEnlist share agsrv/activitymanage with
     * URL_GET_PUBLISHED_ACTIVITY and URL_CANCEL_ACTIVITY.
     */
    public static final String URL_EDITOR_ACTIVITY = SERVER + "agsrv/activitymanage/editorActivity";

    public static final String URL_DELETE_ACTIVITY = SERVER + "agsrv/activitymanage/deleteActivity";

    public static final String URL_SIGN_ACTIVITY = SERVER + "agsrv/activitymanage/signActivity";

    public static final String URL_GET_ENLIST = SERVER + "agsrv/activitymanage/getEnlist";

    /**
     * The name says apply activity, but the last segment is getMyActivityStatistics under
     * agsrv/myactivity, the same controller as URL_CANCEL_SIGN_UP.
     */
    public static final String URL_GET_APPLY_ACTIVITY = SERVER + "agsrv/myactivity/getMyActivityStatistics";

    public static final String URL_ORGANIZATION_LIST = SERVER + "agsrv/organization/organizationList";


    /**
     * 类型分享，分享至功能页面
     */
    public final static String URL_APP_SHARE_OTHER = SERVER + "agsrv/portalpage/resourcesShare";

    /**
     * APP分享
     */
    public final static String URL_APP_SHARE = SERVER + "agsrv/portalpage/appShare";


    /**
     * URL_STORE and URL_CANCEL_STORE form the fsp/store/storemng pair. The agsrv/storemng pair
     * with the same final segments is URL_VIDEO_STORE and URL_VIDEO_CANCEL_STORE, which are
     * repeated as URL_ADD_STORE and URL_CALL_OFF_STORE.
     */
    public static final String URL_STORE = SERVER + "fsp/store/storemng/store";

    public static final String URL_CANCEL_STORE = SERVER + "fsp/store/storemng/cancelStore";

    public static final String URL_GET_USER_IS_SELECT_VIDEO_HOBBIES = SERVER + "agsrv/agrivideoInfo/getUserIsSelectVideoHobbies";

    public static final String URL_AGRIVIDEO_QUERY_DETAIL_H5 = SERVER + "admin/agrivideoctr/queryDetailH5?id=";

    public static final String URL_GET_TRAINING_VIDEO_LIST = SERVER + "admin/agriclasses/getVideoList";

    /**
     * The only one of the three agriclasses constants that ends in "?id=", so it is the only one
     * meant to be completed by appending.
     */
    public static final String URL_GET_TRAINING_VIDEO_DETAIL_WEB = SERVER + "admin/agriclasses/getVideoDetail?id=";

    public static final String URL_GET_VIDEO_OPTS = SERVER + "admin/agriclasses/getVideoOpts";

    /**
     * Detail route on agsrv/agrivideoInfo with no query stub. The H5 page prefix is
     * URL_AGRIVIDEO_QUERY_DETAIL_H5 on admin.
     */
    public static final String URL_GET_AGR_VIDEO_DETAIL = SERVER + "agsrv/agrivideoInfo/queryDetail";

    public static final String URL_GET_MY_PERSON_VO = SERVER + "agsrv/agriMyVideoInfo/getMyPersonVO";

    /**
     * operAction and operActionCancel share agsrv/commonoper.
     */
    public static final String URL_OPER_ACTION = SERVER + "agsrv/commonoper/operAction";

    public static final String URL_OPER_CANCEL_ACTION = SERVER + "agsrv/commonoper/operActionCancel";

    /**
     * Shares agsrv/sharemanage with the publish, user share, offline and online product routes
     * below.
     */
    public static final String URL_GET_SHARE_BASIC_DATA = SERVER + "agsrv/sharemanage/getPublishShareBasicData"; //publish basic info

    public static final String URL_PUBLISH_SHARE_PRODUCT = SERVER + "agsrv/sharemanage/publishShareProductMobile";

    public static final String URL_GET_USER_SHARE = SERVER + "agsrv/sharemanage/getUserShare";

    /**
     * getShareListByUser, getActivityListByUser, getActivityList and getShopHomeList all share
     * agsrv/shophome.
     */
    public static final String URL_GET_SHARE_LIST_BY_USER = SERVER + "agsrv/shophome/getShareListByUser"; //shop home shareList

    public static final String URL_GET_ACTIVITY_LIST_BY_USER = SERVER + "agsrv/shophome/getActivityListByUser"; //shop home activity

    /**
     * Maps to agsrv/shophome/getActivityList, which is a different address from
     * agsrv/activity/getActivityList used by URL_GET_ACTIVITY_TYPE, despite the matching final
     * segment.
     */
    public static final String URL_GET_ACTIVITY_LIST_BY_ID = SERVER + "agsrv/shophome/getActivityList"; //shop home activity

    /**
     * The name says person info, while the last segment is getShopHomeList.
     */
    public static final String URL_GET_PERSON_INFO = SERVER + "agsrv/shophome/getShopHomeList";

    public static final String URL_OFFLINE_AGRICULTURE_PRODUCT = SERVER + "agsrv/sharemanage/offlineAgricultureProduct"; //下架产品

    /**
     * Paired with the offline route on the line above; both sit under agsrv/sharemanage.
     */
    public static final String URL_ONLINE_AGRICULTURE_PRODUCT = SERVER + "agsrv/sharemanage/onlineAgricultureProduct"; //上架产品

    /**
     * findShareProductConsuList and findShareProductConsuType share agsrv/consultation with
     * URL_SAVE_CONSULT.
     */
    public static final String URL_CONSULT_LIST = SERVER + "agsrv/consultation/findShareProductConsuList"; //list

    public static final String URL_CONSULT_TYPE = SERVER + "agsrv/consultation/findShareProductConsuType"; //consult type

    /**
     * The evalution segment is spelled as shown in both this constant and the next, and it must
     * match the server route exactly.
     */
    public static final String URL_FIND_PRODUCT_EVALUTION_LIST = SERVER + "agsrv/evalution/findProductEvalutionList";

    public static final String URL_FIND_PRODUCT_EVALUTION_TYPE_COUNT = SERVER + "agsrv/evalution/findProductEvalutionTypeCount"; //evaluation type

    /**
     * 保存成员权限
     */
    public static final String URL_SAVE_MEMBER_PERMISSION = SERVER + "agsrv/socialmemberpermissionmng/saveSocialMemberPermission";

    /**
     * Resolves to the same string as URL_VIDEO_STORE: agsrv/storemng/store on SERVER.
     */
    public static final String URL_ADD_STORE = SERVER + "agsrv/storemng/store";

    /**
     * Resolves to the same string as URL_VIDEO_CANCEL_STORE.
     */
    public static final String URL_CALL_OFF_STORE = SERVER + "agsrv/storemng/cancelStore";

    /**
     * A further agsrv/storemng route, next to the store, cancelStore and isStore segments used
     * above.
     */
    public static final String URL_GET_USER_STORES = SERVER + "agsrv/storemng/getUserStores";

    /**
     * URL_BUSINESS_ANALYSIS_H5 later shares this agsrv/businessanalysis path but has a different
     * final segment.
     */
    public static final String URL_BUSINESS_ANALYSIS = SERVER + "agsrv/businessanalysis/queryBusinessAnalysis";

    public static final String URL_AGRI_SPECIAL_INFO = SERVER + "admin/specialmanage/agriSpecialInfo";

    /**
     * gotoShare, gotoRule, update and shareNum share admin/lottmage. This group is on admin, while
     * URL_DRAW_PRIZE and URL_QUERY_LOTTERY_NUM use agsrv/turntable.
     */
    public static final String URL_SHARE_LOTTERY = SERVER + "admin/lottmage/gotoShare";

    public static final String URL_LOTTERY_RULE = SERVER + "admin/lottmage/gotoRule";

    public static final String URL_LOTTMAGE_UPDATE = SERVER + "admin/lottmage/update";

    public static final String URL_SHARE_NUM = SERVER + "admin/lottmage/shareNum";

    public static final String URL_RAFFLE_INFO = SERVER + "admin/activitymgr/raffleInfo";

    /**
     * On admin/activitycode. Its V2 on the next line moves to agsrv/coinsrv, so the two differ in
     * module as well as in route.
     */
    public static final String URL_SHARE_ACTIVITY = SERVER + "admin/activitycode/queryCodeActivityList";

    public static final String URL_SHARE_ACTIVITY_V2 = SERVER + "agsrv/coinsrv/inviteRegister";


    /*获取企业列表*/
    public static final String URL_CONCERN_ENTERPRISE = SERVER + "agsrv/enterprise/concernEnterprise";

    /*获取我的企业信息*/
    public static final String URL_MY_ENTERPRISE_LIST = SERVER + "agsrv/enterprise/myEnterpriseList";

    /**
     * Despite the experts in its name, the path is agsrv/organization/orgAppList, alongside the
     * organization and certificate routes.
     */
    public static final String URL_GET_MY_EXPERTS_LIST = SERVER + "agsrv/organization/orgAppList";

    public static final String URL_GET_ALL_ENTERPRISE = SERVER + "agsrv/enterpriseinfo/getAllEnterprise";

    public static final String URL_GET_SEED_LIST = SERVER + "agsrv/seed/getSeedList";

    /**
     * Admin-side path whose last segment is infoManager.
     */
    public static final String URL_GET_AGRICULTURAL_SERVICE_LIST = SERVER + "admin/agrisermgr/infoManager";

    /**
     * getAllAndHandpick, dataMartList and datamartlistcontent share agsrv/datamart with the
     * product details and summary prefixes.
     */
    public static final String URL_GET_ALL_AND_HAND_PICK = SERVER + "agsrv/datamart/getAllAndHandpick";
    /**
     * A third agsrv/share route, next to shareList and showShareInfo.
     */
    public static final String URL_GET_LOVE_SHARE = SERVER + "agsrv/share/getLoveShare";
    public static final String URL_DATA_MART_LIST_URL = SERVER + "agsrv/datamart/dataMartList";

    public static final String URL_DATA_MART_LIST_CONTENT = SERVER + "agsrv/datamart/datamartlistcontent";

    /**
     * bankCardList, addBankCard and deleteBankCard sit on the same agsrv/withdraw controller as
     * the cash withdrawal routes.
     */
    public static final String URL_BANK_CARD_LIST = SERVER + "agsrv/withdraw/bankCardList";

    public static final String URL_ADD_BANK_CARD = SERVER + "agsrv/withdraw/addBankCard";

    public static final String URL_DELETE_BANK_CARD = SERVER + "agsrv/withdraw/deleteBankCard";

    public static final String URL_GET_APK_UPDATE_URL = SERVER + "admin/versionmanage/getNewVersion";


    /**
     * browseActivity, browseServiceInfo and browseProduct share agsrv/mobilelog.
     */
    public static final String URL_BROWSE_ACTIVITY = SERVER + "agsrv/mobilelog/browseActivity";

    public static final String URL_BROWSE_SERVICEINFO = SERVER + "agsrv/mobilelog/browseServiceInfo";

    public static final String URL_BROWSE_PRODUCT = SERVER + "agsrv/mobilelog/browseProduct";

    /**
     * This permission route and the next one live on different controllers, agrienterpermissionmng
     * and userpermission.
     */
    public static final String URL_GET_USER_PERMISSION = SERVER + "agsrv/agrienterpermissionmng/getUserAgriEnterPermissionList";

    public static final String URL_CHECK_USER_PERMISSION = SERVER + "agsrv/userpermission/checkUserPermisson";

    /**
     * myExchange, saveExchange and coinList share agsrv/coinMall.
     */
    public static final String URL_MY_EXCHANGE = SERVER + "agsrv/coinMall/myExchange";

    public static final String URL_SAVE_EXCHANGE = SERVER + "agsrv/coinMall/saveExchange";

    public static final String URL_COIN_LIST = SERVER + "agsrv/coinMall/coinList";

    /**
     * Shares agsrv/buyerOrder with URL_GET_ORDER_LIST_AGSRV, URL_BUYER_ORDER_DETAIL and
     * URL_GET_SHIPPING_INFO. The cancel and delete _AGSRV constants use the different
     * buyerOrderMng segment.
     */
    public static final String URL_GET_BUYER_ORDER_BY_STATUS = SERVER + "agsrv/buyerOrder/getBuyerOrderByStatus";

    public static final String URL_GET_BUYER_ORDER_LIST = SERVER + "agsrv/buyerOrder/getBuyerOrderList";


    /**
     * saveFarmAccount, farmAccountDetailed and deleteFarmAccount share agsrv/farmaccountmng with
     * URL_FARM_ACCOUNT_STATISTICS.
     */
    public static final String URL_SAVE_FARM_ACCOUNT = SERVER + "agsrv/farmaccountmng/saveFarmAccount";

    public static final String URL_FARM_ACCOUNT_DETAILED = SERVER + "agsrv/farmaccountmng/farmAccountDetailed";

    public static final String URL_DELETE_FARM_ACCOUNT = SERVER + "agsrv/farmaccountmng/deleteFarmAccount";

    public static final String URL_GET_TRADE_TYPE_LIST = SERVER + "admin/tradetype/getTradeTypeList";

    /**
     * Stays on SERVER despite the _NEW suffix, under agsrv/withdraw.
     */
    public static final String URL_CASH_LIMIT_NEW = SERVER + "agsrv/withdraw/cashLimitNew";

    /**
     * consultQuestion, generatedOrder, getSessionList and getSessionDetails share
     * agsrv/expertconsultpay.
     */
    public static final String URL_CONSULT_QUESTION = SERVER + "agsrv/expertconsultpay/consultQuestion";

    /**
     * A different address from URL_VIDEO_GENERATED_ORDER, which uses agsrv/agrivideoInfoPay with
     * the same final segment.
     */
    public static final String URL_GENERATED_ORDER = SERVER + "agsrv/expertconsultpay/generatedOrder";

    public static final String URL_GET_SESSION_LIST = SERVER + "agsrv/expertconsultpay/getSessionList";

    public static final String URL_GET_SESSION_DETAILS = SERVER + "agsrv/expertconsultpay/getSessionDetails";

    /**************农角***********/
    public static final String URL_NOTICE_LIST = SERVER + "agsrv/notice/noticeList";

    /**
     * V2 of URL_NOTICE_LIST on the same agsrv/notice controller, where URL_HOT_NEWS_V2 follows the
     * same V2 naming.
     */
    public static final String URL_NOTICE_LIST_V2 = SERVER + "agsrv/notice/noticeListV2";

    /**
     * queryConsultList and queryConsultDetails share agsrv/consult with the consultDetail prefix
     * below.
     */
    public static final String URL_QUERY_CONSULT_LIST = SERVER + "agsrv/consult/queryConsultList";

    public static final String URL_QUERY_CONSULT_DETAILS = SERVER + "agsrv/consult/queryConsultDetails";

    /**
     * An H5 route with no query stub, so it reads as a complete address.
     */
    public static final String URL_FARM_OPERATION_H5 = SERVER + "agsrv/agrioperationstatismng/getAgriOperationStatisH5";

    public static final String URL_BUSINESS_ANALYSIS_H5 = SERVER + "agsrv/businessanalysis/getBusinessAnalysisH5";

    public static final String URL_CONSULT_DETAIL_H5 = SERVER + "agsrv/consult/consultDetail?detailId=";

    public static final String URL_COMPUTE_POSTAGE = SERVER + "postage/computePostage";

    public static final String URL_COMPUTE_POSTAGE_FOR_PRODUCT_JSON = SERVER + "fsp/postage/computePostageForProductJson";

    // 股权相关
    /**
     * 农业大数据
     */
    public static final String URL_SALES_ESTIMATE = SERVER + "agsrv/salesestimate/querySalesEstimate";

    /**
     * 区域报告
     */
    public static final String URL_PRODUT_PREDICT = SERVER + "agsrv/productprediction/produtPredict";

    /**
     * 股权认购
     */
    public static final String URL_PAYMENT_JOURNAL = SERVER + "fsp/paymentjournal/paymentJournal";

    /**
     * 收益
     */
    public static final String URL_FARM_ACCOUNT_STATISTICS = SERVER + "agsrv/farmaccountmng/farmAccountStatistics";

    /**
     * Uses talentdemandservice and talentsupplyservice, which are separate from the talentdemand
     * and talentsupply paths of the my-demands and my-supplies constants.
     */
    public static final String URL_GET_DEMAND_LIST = SERVER + "agsrv/talentdemandservice/getDemandList";

    public static final String URL_GET_SUPPLY_LIST = SERVER + "agsrv/talentsupplyservice/getSupplyList";

    public static final String URL_GET_TALENT_TITLES = SERVER + "agsrv/talentdemandservice/getTalentTitles";

    /**
     * The name says talents info, while the final segment is getDemandInfo.
     */
    public static final String URL_GET_TALENTS_INFO = SERVER + "agsrv/talentdemandservice/getDemandInfo";

    /**
     * getFBInfo, addFeedBack and getMyFBs share agsrv/feedback.
     */
    public static final String URL_GET_FB_INFO = SERVER + "agsrv/feedback/getFBInfo";

    public static final String URL_ADD_FEEDBACK = SERVER + "agsrv/feedback/addFeedBack";

    public static final String URL_GET_MY_FBS = SERVER + "agsrv/feedback/getMyFBs";

    /**
     * An fsp/shoppingcart route, next to the other shopping cart removal constants.
     */
    public static final String URL_REMOVE_SHOPPING_BYORDERNOS = SERVER + "fsp/shoppingcart/removeShoppingByOrderNos";

    /**
     * Written as a full literal rather than SERVER plus a path. Its text shares SERVER's host
     * today, but it does not change when SERVER is edited.
     */
    public static final String URL_GET_BALANCE = "https://app-server.example/agsrv/tradrecord/getBalance";


    /**
     * 验证码
     */
    public static final String URL_SEND_PHONE_VERIFY_CODE = SERVER + "agsrv/account/sendVerifyCode";

    /**
     * 检验验证码
     */
    public static final String URL_CHECK_PHONE_VERIFY_CODE = SERVER + "agsrv/account/checkVerifyCode4NewPhoneNumber";

    /**
     * 更新手机号
     */
    public static final String URL_UPDATE_MOBILE_PHONE = SERVER + "agsrv/account/updateMobilePhone";

    /*安全验证相关服务*/
    public static final String URL_GET_PERSONAL_INFO_BY_ID = SERVER + "agsrv/personalmanage/getPersonalInfoById";

    /**
     * Shares agsrv/personalmanage with URL_GET_PERSONAL_INFO_BY_ID; the final segment is
     * editPersonalBaseInfo.
     */
    public static final String URL_EDIT_PERSONAL_INFO_BY_ID = SERVER + "agsrv/personalmanage/editPersonalBaseInfo";

    /**
     * sendVerifyCode, checkVerifyCode, updatePayPassword, havePayPassword, setPayPassword and
     * setPayPasswordNew all share agsrv/paypassword. The same sendVerifyCode segment also appears
     * under account, registre and getPasswordBack, so the controller segment is what tells them
     * apart.
     */
    public static final String URL_PAY_PASSWORD_SEND_CODE = SERVER + "agsrv/paypassword/sendVerifyCode";

    public static final String URL_PAY_PASSWORD_CHECK_CODE = SERVER + "agsrv/paypassword/checkVerifyCode";

    public static final String URL_UPDATE_PAY_PASSWORD = SERVER + "agsrv/paypassword/updatePayPassword";

    /**
     * checkVerifyCode, sendVerifyCode and submitNewPassword share agsrv/getPasswordBack.
     */
    public static final String URL_SAFE_CHECK_FOR_UP_PWD = SERVER + "agsrv/getPasswordBack/checkVerifyCode";

    public static final String URL_SEND_PHONE_CODE_UPDATE_PWD = SERVER + "agsrv/getPasswordBack/sendVerifyCode";

    public static final String URL_SET_NEW_PWD = SERVER + "agsrv/getPasswordBack/submitNewPassword";

    /**
     * On agsrv/account with the phone verification routes above.
     */
    public static final String URL_UPDATE_PASSWORDOLD_2_NEW = SERVER + "agsrv/account/updatePasswordOld2New";

    public static final String URL_HAVE_PAY_PASSWORD = SERVER + "agsrv/paypassword/havePayPassword";

    /**
     * Produces the same string as URL_CHECK_PHONE_VERIFY_CODE:
     * agsrv/account/checkVerifyCode4NewPhoneNumber.
     */
    public static final String URL_CHECK_NEW_PHONE_VERIFY_CODE = SERVER + "agsrv/account/checkVerifyCode4NewPhoneNumber";

    public static final String URL_SET_PAY_PASSWORD = SERVER + "agsrv/paypassword/setPayPassword";

    /**
     * Read counterpart of URL_SAVE_MEMBER_PERMISSION on socialmemberpermissionmng;
     * URL_GET_MEMBER_LIST also uses that controller.
     */
    public static final String URL_GET_MEMBER_PERMISSION = SERVER + "agsrv/socialmemberpermissionmng/getSocialMemberPermission";

    /**
     * getLogisticsInfo, getOrderList4SharePlat, getSellerOrderByStatus4SharePlat, affirmShipments,
     * affirmBuyerPickup, pickUpVerification and getLogisticsCompanies share agsrv/sellerOrder.
     */
    public static final String URL_GET_LOGISTICS_INFO = SERVER + "agsrv/sellerOrder/getLogisticsInfo";

    /**
     * The name says ALL, while the segment is getOrderList4SharePlat.
     */
    public static final String URL_GET_ORDER_LIST_ALL = SERVER + "agsrv/sellerOrder/getOrderList4SharePlat";

    public static final String URL_GET_ORDER_LIST_4_SHARE_PLAT = SERVER + "agsrv/sellerOrder/getSellerOrderByStatus4SharePlat";

    public static final String URL_AFFIRM_SHIPMENTS = SERVER + "agsrv/sellerOrder/affirmShipments";

    public static final String URL_AFFIRM_BUYER_PICKUP = SERVER + "agsrv/sellerOrder/affirmBuyerPickup";

    public static final String URL_PICK_UP_VERIFICATION = SERVER + "agsrv/sellerOrder/pickUpVerification";

    public static final String URL_GET_MEMBER_LIST = SERVER + "agsrv/socialmemberpermissionmng/getEnterSocialMember";

    public static final String URL_SET_PAY_PASSWORD_NEW = SERVER + "agsrv/paypassword/setPayPasswordNew";

    /**
     * An fsp/im route, separate from the agsrv/im conversation and message constants.
     */
    public static final String URL_GET_USER_RC_TOKEN = SERVER + "fsp/im/getUserRCToken";

    public static final String URL_BUYER_ORDER_DETAIL = SERVER + "agsrv/buyerOrder/buyerOrderDetail";

    public static final String URL_CANCEL_SIGN_UP = SERVER + "agsrv/myactivity/cancelActivity";

    /**
     * getCropClassification is on baseDataManage, while savePlantInfo and deletePlantInfo share
     * agsrv/plantinfo.
     */
    public static final String URL_GET_CROP_CLASSIFICATION = SERVER + "agsrv/baseDataManage/getCropClassification";

    public static final String URL_SAVE_PLANT = SERVER + "agsrv/plantinfo/savePlantInfo";

    public static final String URL_DELETE_PLANT = SERVER + "agsrv/plantinfo/deletePlantInfo";

    public static final String URL_EVALUATE_FOR_TRAIN = SERVER + "admin/trainingandevaluate/evaluateForTrain";
    /**
     * SERVER_TRAIN form of URL_EVALUATE_FOR_TRAIN, under training/trainingandevaluate.
     */
    public static final String URL_EVALUATE_FOR_TRAIN_NEW = SERVER_TRAIN + "training/trainingandevaluate/evaluateForTrain";

    public static final String URL_GET_TRAINING_BY_KEY_WORDS = SERVER + "admin/trainingandsign/getTrainingByKeywords";
    public static final String URL_GET_TRAINING_BY_KEY_WORDS_NEW = SERVER_TRAIN + "training/trainingandsign/getTrainingByKeywords";

    public static final String URL_GET_EVALUATE_DETAILS = SERVER + "admin/trainingandevaluate/getEvaluateDetails";
    public static final String URL_GET_EVALUATE_DETAILS_NEW = SERVER_TRAIN + "training/trainingandevaluate/getEvaluateDetails";

    /**
     * queryRewardInfo, reward and rewardList share admin/rewardadmin.
     */
    public static final String URL_QUERY_REWARD_INFO = SERVER + "admin/rewardadmin/queryRewardInfo";

    public static final String URL_REWARD = SERVER + "admin/rewardadmin/reward";

    public static final String URL_REWARD_LIST = SERVER + "admin/rewardadmin/rewardList";

    public static final String URL_GET_LOGISTICS_COMPANIES = SERVER + "agsrv/sellerOrder/getLogisticsCompanies";
    /**
     * 标准产品购买
     */
    public static final String URL_PLACE_ORDER = SERVER + "agsrv/standardpurchase/placeOrder";

    public static final String URL_GET_SHIPPING_INFO = SERVER + "agsrv/buyerOrder/getShippingInfo";

    /**
     * consultApplyRefundDetail and consultApplyRefund share agsrv/consultrefundmng.
     */
    public static final String URL_CONSULT_APPLY_REFUND_DETAIL = SERVER + "agsrv/consultrefundmng/consultApplyRefundDetail";

    public static final String URL_CONSULT_APPLY_REFUND = SERVER + "agsrv/consultrefundmng/consultApplyRefund";

    public static final String URL_CANCEL_ACTIVITY = SERVER + "agsrv/activitymanage/cancelActivity";

    /**
     * getDiseasePestList and getDiseasePestDetail are on diseasepestmng. The crop type, disease
     * type, diagnosis list and diagnosis context routes are on disease, and the pesticide data and
     * detail routes are on pesticide.
     */
    public static final String URL_GET_PEST_LIST = SERVER + "agsrv/diseasepestmng/getDiseasePestList";

    public static final String URL_GET_PEST_DETAIL = SERVER + "agsrv/diseasepestmng/getDiseasePestDetail";

    public static final String URL_GET_CROP_TYPE_LIST = SERVER + "agsrv/disease/getCropTypeList";

    public static final String URL_GET_DISEASE_TYPE_LIST = SERVER + "agsrv/disease/getDiseaseTypeList";

    public static final String URL_GET_DIAGNOSIS_LIST = SERVER + "agsrv/disease/getDiagnosisList";

    /**
     * The final segment is all lowercase, as is getpesticidedetail below, and must match the
     * server route exactly.
     */
    public static final String URL_GET_DIAGNOSIS_CONTEXT = SERVER + "agsrv/disease/getdiagnosiscontext";

    public static final String URL_GET_PESTICIDE_DATA = SERVER + "agsrv/pesticide/getPesticideData";

    public static final String URL_GET_PESTICIDE_DETAIL = SERVER + "agsrv/pesticide/getpesticidedetail";

}
