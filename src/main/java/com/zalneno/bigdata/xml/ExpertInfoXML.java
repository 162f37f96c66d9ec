/*
 * Caches an expert's profile in the "ExpertInfo" preference store: setExpertInfoVO flattens an
 * ExpertInfoVO into string keys through the private setValue helper, and the public per-field
 * setters and getters patch or read single keys afterwards. Nested objects become strings on the
 * way in: classification as "pname  name", expert areas as comma-joined codes, region as a display
 * address plus separate province, city and county codes. Keys written only under a condition are
 * left untouched when it fails, so they keep values from an earlier save. Every getter defaults to
 * an empty string.
 */
package com.zalneno.bigdata.xml;

import android.content.Context;

import com.zalneno.bigdata.entity.ExpertInfoVO;
import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;
import com.zalneno.bigdata.toolkit.StringUtil;

/**
 * 专家信息本地化存储
 */
public class ExpertInfoXML {

    /**
     * Store name used by setValue and every accessor below; all keys of this class live in this
     * one store.
     */
    public static final String XML_NAME_EXPERT_INFO = "ExpertInfo";
    private static final String ID = "id"; // id
    private static final String PHOTO = "photo"; // 头像
    private static final String EXPERTSEX = "expertSex"; // 性别
    private static final String WORKUNIT = "workUnit"; // 工作单位
    private static final String COUNTYCODE = "countyCode"; // 县级Code
    private static final String ADDRESS = "address"; // 住址
    private static final String PROVINCECODE = "provinceCode";//省CODE
    private static final String CITYCODE = "cityCode"; // 市CODE
    private static final String ADDRESSDETAIL = "addressDetail"; // 详细地址
    private static final String ACHIEVEMENT = "achievement"; // 主要成果
    private static final String EXPERTINTRODUCE = "expertIntroduce"; // 专家介绍
    private static final String EXPERTCLASSIFICATION = "expertClassification"; // 专家分类
    private static final String EXPERTAREATYPECODE = "expertAreaType"; // 专长领域类型
    private static final String EXPERTAREADIRECTIONCODE = "expertAreaDirection"; // 专长领域方向
    private static final String EXPERTNAME = "expertName"; // 姓名
    private static final String EXPERTTITLENAME = "expertTitleName"; // 专家职称名称
    private static final String EXPERTTITLECODE = "expertTitleCode"; // 专家职称Code
    private static final String EXPERTTITLENUM = "expertTitleNum"; // 专家职称证书编号
    private static final String EXPERTTITLEIMAGE = "expertTitleImage"; // 专家职称证书图片
    private static final String IDCARDNUM = "idCardNum"; // 身份证号
    private static final String IDCARDIMAGE = "idCardImage"; // 身份证图片
    /**
     * Same key string as AdminXML's audit flag, but kept in a different store, so the two values
     * are independent.
     */
    private static final String ISAUDIT = "isAudit"; // 专家是否认证
    private static final String ISCHANGEAUDIT = "isChangeAudit";// 专家信息是否以变更
    private static final String ORGANIZATION_ID = "organization_ID"; // 组织ID
    private static final String ORGANIZATION_NAME = "organization_name"; // 组织名字
    private static final String OTHERADDRESS = "otherAddress"; // 其他住址
    private static final String BIRTHDAY = "birthday"; //出生年月日

    /**
     * 存储专家的所有信息
     *
     * @param context
     * @param entity
     */
    public static void setExpertInfoVO(Context context, ExpertInfoVO entity) {

        // Plain fields are written unconditionally, whatever their value; only the nested or
        // optional fields further down are guarded. The entity itself must be non-null, since its
        // getters are called without a check.
        setValue(context, ID, entity.getId());
        setValue(context, PHOTO, entity.getPhoto());
        setValue(context, EXPERTSEX, entity.getExpertSex());
        setValue(context, WORKUNIT, entity.getWorkUnit());
        setValue(context, ADDRESSDETAIL, entity.getAddressDetail());
        setValue(context, ACHIEVEMENT, entity.getAchievement());
        setValue(context, EXPERTINTRODUCE, entity.getExpertIntroduce());
        // Birthday is written only when non-empty, so an empty birthday in the entity keeps
        // whatever birthday was stored before.
        if (!StringUtil.isStrEmpty(entity.getBirthday())){
            setValue(context, BIRTHDAY, entity.getBirthday());
        }

        // Needs a non-null classification with a non-empty pname; the stored text joins pname and
        // name with two spaces, e.g. pname "Crops" and name "Rice" give "Crops  Rice".
        if(entity.getExpertClassification() != null && !StringUtil.isStrEmpty(entity.getExpertClassification().getPname())){
            setValue(context, EXPERTCLASSIFICATION, entity.getExpertClassification().getPname() + "  " + entity.getExpertClassification().getName());
        }

        // Builds two parallel comma lists from the expert areas, one of type rcodes and one of
        // direction codes, in list order. Each element must have a non-null type and direction,
        // since both are dereferenced without a check.
        if(entity.getExpertAreas() != null){
            String expertAreaType = "";
            String expertAreaDirection = "";
            for(int i = 0; i < entity.getExpertAreas().size(); i++){
                // Each code is followed by a comma; for two areas with type rcodes "A" and "B" the
                // loop leaves "A,B,".
                expertAreaType += entity.getExpertAreas().get(i).getExpertAreaType().getRcode() + ",";
                expertAreaDirection += entity.getExpertAreas().get(i).getExpertAreaDirection().getCode() + ",";
            }
            // Drops the trailing comma, turning "A,B," into "A,B"; an empty list leaves both
            // strings empty, so neither key is written and the earlier values remain.
            if(expertAreaType.length() > 0){
                setValue(context, EXPERTAREATYPECODE, expertAreaType.substring(0, expertAreaType.length() - 1));
            }
            if(expertAreaDirection.length() > 0){
                setValue(context, EXPERTAREADIRECTIONCODE, expertAreaDirection.substring(0, expertAreaDirection.length() - 1));
            }

        }

        // Name is written unconditionally, unlike the title fields that follow.
        setValue(context, EXPERTNAME, entity.getExpertName());

        // Title name and code are each stored only when non-empty, independently of each other.
        if(entity.getExpertTitle() != null){
            if(!StringUtil.isStrEmpty(entity.getExpertTitle().getTitle())){
                setValue(context, EXPERTTITLENAME, entity.getExpertTitle().getTitle());
            }
            if(!StringUtil.isStrEmpty(entity.getExpertTitle().getId())){
                setValue(context, EXPERTTITLECODE, entity.getExpertTitle().getId());
            }
        }

        setValue(context, EXPERTTITLENUM, entity.getExpertTitleNum());
        setValue(context, EXPERTTITLEIMAGE, entity.getExpertTitleImage());
        setValue(context, IDCARDNUM, entity.getIdCardNum());
        setValue(context, IDCARDIMAGE, entity.getIdCardImage());
        // Organization id and name are written together only when an organization is present;
        // otherwise both keep their previous values.
        if(entity.getOrganization() != null){
            setValue(context, ORGANIZATION_ID, entity.getOrganization().getId());
            setValue(context, ORGANIZATION_NAME, entity.getOrganization().getName());
        }

        // Other address follows the same rule as birthday: empty input leaves the stored value as
        // it was.
        if(!StringUtil.isStrEmpty(entity.getOtherAddress())){
            setValue(context, OTHERADDRESS, entity.getOtherAddress());
        }

        // The audit flags go through the public setters, which write to the same store as
        // setValue.
        setIsAudit(context, entity.getIsAudit());
        setIsChangeAudit(context, entity.getIsChangeAudit());

        // A display address is composed only when province, city and county are all present; if
        // any is missing, the ADDRESS key is not updated.
        if(entity.getProvince() != null && entity.getCity() != null &&
                entity.getCounty() != null){
            // 直辖市及海南省直辖县级行政区只存省、县两级
            if(("110000".equals(entity.getProvince().getCode()) ||
                    "120000".equals(entity.getProvince().getCode()) ||
                    "310000".equals(entity.getProvince().getCode()) ||
                    "500000".equals(entity.getProvince().getCode()) ||
                    ("460000".equals(entity.getProvince().getCode()) && ("469000".equals(entity.getCity().getCode()))))){
                // Two-part form for the four listed province codes, and for province "460000" only
                // when the city code is "469000": the city name is left out, giving "<province>
                // <county>".
                setValue(context, ADDRESS, String.format("%s %s", entity.getProvince().getName(), entity.getCounty().getName()));
            }else{
                // Every other combination keeps all three names separated by single spaces, e.g.
                // province "460000" with any city code other than "469000" gets "<province> <city>
                // <county>".
                setValue(context, ADDRESS, String.format("%s %s %s", entity.getProvince().getName(), entity.getCity().getName(), entity.getCounty().getName()));
            }
        }

        // Region codes are stored one by one, each when its own object is present, so they can
        // change even when ADDRESS does not.
        if(entity.getProvince() != null){
            // Written even when city or county is null, in which case ADDRESS keeps its older
            // value and can name a different region than these codes.
            setValue(context, PROVINCECODE, entity.getProvince().getCode());
        }
        if(entity.getCity() != null){
            setValue(context, CITYCODE, entity.getCity().getCode());
        }
        if(entity.getCounty() != null){
            setValue(context, COUNTYCODE, entity.getCounty().getCode());
        }


    }

    /**
     * Routes every write from setExpertInfoVO into the ExpertInfo store, so the bulk path and the
     * per-field setters below share the same keys.
     */
    private static void setValue(Context context, String psKey, String psValue){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, psKey, psValue);
    }

    // 专家头像
    public static void setPhoto(Context context, String photo){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, PHOTO, photo);
    }
    public static String getPhoto(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, PHOTO, "");
    }

    // 专家性别
    public static void setExpertSex(Context context, String expertSex){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, EXPERTSEX, expertSex);
    }
    public static String getExpertSex(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, EXPERTSEX, "");
    }

    // 专家工作单位
    public static void setWorkUnit(Context context, String workUnit){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, WORKUNIT, workUnit);
    }
    public static String getWorkUnit(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, WORKUNIT, "");
    }

    // 专家地址
    public static void setAddress(Context context, String address){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, ADDRESS, address);
    }
    /**
     * Returns whatever setExpertInfoVO or setAddress last stored, in either the two-part or
     * three-part form, or an empty string if neither ran.
     */
    public static String getAddress(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, ADDRESS, "");
    }

    // 专家详细地址
    public static void setAddressDetail(Context context, String addressDetail){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, ADDRESSDETAIL, addressDetail);
    }
    public static String getAddressDetail(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, ADDRESSDETAIL, "");
    }

    // 专家主要成果
    public static void setAchievement(Context context, String achievement){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, ACHIEVEMENT, achievement);
    }
    public static String getAchievement(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, ACHIEVEMENT, "");
    }

    // 专家介绍
    public static void setExpertIntroduce(Context context, String expertIntroduce){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, EXPERTINTRODUCE, expertIntroduce);
    }

    public static String getExpertIntroduce(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, EXPERTINTRODUCE, "");
    }

    // 专家分类
    public static void setExpertClassification(Context context, String expertClassification){
        // setExpertInfoVO writes "pname  name" under this key, so a value set here replaces that
        // composed text.
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, EXPERTCLASSIFICATION, expertClassification);
    }
    public static String getExpertClassification(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, EXPERTCLASSIFICATION, "");
    }

    // 专家优势专长类型code
    public static void setExpertAreaType(Context context, String expertAreaType){
        // Stores the string as given; setExpertInfoVO writes a comma-joined list of type rcodes
        // under this key, so a value set here replaces that list.
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, EXPERTAREATYPECODE, expertAreaType);
    }

    public static String getExpertAreaType(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, EXPERTAREATYPECODE, "");
    }

    // 专家优势专长方向code
    public static void setExpertAreaDirection(Context context, String expertAreaDirection){
        // Replaces the comma-joined direction code list that setExpertInfoVO writes under this
        // key; it stays aligned by position with the type list only if both are replaced together.
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, EXPERTAREADIRECTIONCODE, expertAreaDirection);
    }
    public static String getExpertAreaDirection(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, EXPERTAREADIRECTIONCODE, "");
    }

    // 专家省Code
    public static void setProvinceCode(Context context, String provinceCode) {
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, PROVINCECODE, provinceCode);
    }

    public static String getProvinceCode(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, PROVINCECODE, "");
    }

    // 专家市Code
    public static void setCityCode(Context context, String cityCode) {
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, CITYCODE, cityCode);
    }

    public static String getCityCode(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, CITYCODE, "");
    }

    // 专家县Code
    public static void setCountyCodeCode(Context context, String countyCode) {
        // Writes the same county key that getCountyCode reads.
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, COUNTYCODE, countyCode);
    }

    public static String getCountyCode(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, COUNTYCODE, "");
    }

    // 专家姓名
    public static void setExpertName(Context context, String expertName){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, EXPERTNAME, expertName);
    }
    public static String getExpertName(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, EXPERTNAME, "");
    }

    // 专家职称名称
    public static void setExpertTitleName(Context context, String expertTitleName){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, EXPERTTITLENAME, expertTitleName);
    }
    public static String getExpertTitleName(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, EXPERTTITLENAME, "");
    }

    // 专家职称Code
    public static void setExpertTitleCode(Context context, String expertTitleCode){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, EXPERTTITLECODE, expertTitleCode);
    }
    public static String getExpertTitleCode(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, EXPERTTITLECODE, "");
    }

    // 专家职称证书编号
    public static void setExpertTitleNum(Context context, String expertTitleNum){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, EXPERTTITLENUM, expertTitleNum);
    }
    public static String getExpertTitleNum(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, EXPERTTITLENUM, "");
    }

    // 专家职称证书图片
    public static void setExpertTitleImage(Context context, String expertTitleImage){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, EXPERTTITLEIMAGE, expertTitleImage);
    }
    public static String getExpertTitleImage(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, EXPERTTITLEIMAGE, "");
    }

    // 专家身份证编号
    public static void setIdCardNum(Context context, String idCardNum){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, IDCARDNUM, idCardNum);
    }
    public static String getIdCardNum(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, IDCARDNUM, "");
    }

    // 专家身份证图片
    public static void setIdCardImage(Context context, String idCardImage){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, IDCARDIMAGE, idCardImage);
    }
    public static String getIdCardImage(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, IDCARDIMAGE, "");
    }

    // 专家是否认证
    public static void setIsAudit(Context context, String isAudit){
        // Also called by setExpertInfoVO with the entity's audit flag, so a bulk save overwrites
        // any value set here.
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, ISAUDIT, isAudit);
    }
    public static String getIsAudit(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, ISAUDIT, "");
    }

    // 专家信息是否以变更
    public static void setIsChangeAudit(Context context, String isChangeAudit){
        // Also written during setExpertInfoVO from the entity's change flag.
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, ISCHANGEAUDIT, isChangeAudit);
    }
    public static String getIsChangeAudit(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, ISCHANGEAUDIT, "");
    }

    // 专家所属组织结构ID
    public static void setOrganizationID(Context context, String organizationID){
        // setExpertInfoVO writes this key together with the organization name; setting only one of
        // them here lets id and name describe different organizations.
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, ORGANIZATION_ID, organizationID);
    }
    public static String getOrganizationID(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, ORGANIZATION_ID, "");
    }

    // 专家所属组织结构Name
    public static void setOrganizationName(Context context, String organizationName){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, ORGANIZATION_NAME, organizationName);
    }
    public static String getOrganizationName(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, ORGANIZATION_NAME, "");
    }

    // 专家其他住址
    public static void setOtherAddress(Context context, String otherAddress){
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, OTHERADDRESS, otherAddress);
    }
    public static String getOtherAddress(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, OTHERADDRESS, "");
    }

    // 专家出生日期
    public static void setBirthday(Context context, String birthday){
        // setExpertInfoVO skips this key for an empty birthday, but this setter passes any value
        // straight to the store.
        SharedPreferencesUtil.setValue(context, XML_NAME_EXPERT_INFO, BIRTHDAY, birthday);
    }
    public static String getBirthday(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_EXPERT_INFO, BIRTHDAY, "");
    }
}
