/*
 * Saves a user's profile as flat string entries in one store named by XML_NAME_PERSONAL_INFO,
 * through SharedPreferencesUtil. setPersonalInfoVO takes a PersonalInfoVO and turns its nested
 * objects (education, region, hobby list) into codes, names and joined strings. It writes each of
 * these under a key from the constants below. The per-field getters and setters read and overwrite
 * those same keys one at a time. The derived entries (address, combined industry, hobby strings)
 * are built only in the batch write, so a later single-field setter does not rebuild them. The
 * class holds no state of its own; all of it lives in the store.
 */
package com.zalneno.bigdata.xml;

import android.content.Context;

import com.zalneno.bigdata.entity.PersonalInfoVO;
import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;

import java.util.List;

public class PersonalInfoXML {
    /**
     * Store name passed on every read and write in this class; it is public, so other classes can
     * name the same store.
     */
    public static final  String XML_NAME_PERSONAL_INFO = "PersonalInfo";

    /**
     * Key strings under which each field is saved. The batch writer and the matching accessor must
     * use the same constant. If a string here changes, values saved under the old key are no
     * longer read.
     */
    private static final String ID = "id";
    private static final String USERACCID = "userAccId";
    private static final String USERNAME = "userName";
    private static final String NICENAME = "niceName";
    private static final String HEADPORTRAIT = "headPortrait";
    private static final String TRUENAME = "trueName";
    private static final String USERSEX = "userSex";
    private static final String USERBIRTHDAY = "userBirthday";
    private static final String IDCARDNO = "idCardNo";
    private static final String EDUCATIONCODE = "educationCode";
    private static final String MOBILEPHONE = "mobilePhone";
    private static final String USEREMAIL = "userEmail";
    private static final String DIMENSIONS = "dimensions";
    private static final String USERTYPE = "userType";
    private static final String INDUSTRY = "industry";
    private static final String ADDRESS = "address";
    private static final String FIRSTINDUSTRYCODE = "firstIndustryCode";
    private static final String FIRSTINDUSTRYNAME = "firstIndustryName";
    private static final String INDUSTRYCODE = "industryCode";
    private static final String INDUSTRYNAME = "industryName";
    private static final String PROVINCECODE = "provinceCode";
    private static final String CITYCODE = "cityCode";
    private static final String COUNTYCODE = "countyCode";
    private static final String HOBBIES_NAME = "hobbiesName";
    private static final String HOBBIES_CODE = "hobbiesCode";
    private static final String HOBBIES_JSON = "HobbiesJson";
    private static final String GOMYEXPERT = "goMyExpert";

    /**
     * 详细信息
     * @param ctx
     * @param personalInfoVO
     */
    public static void setPersonalInfoVO(Context ctx,PersonalInfoVO personalInfoVO){
        // Each field is written with a call of its own, in this order. A null personalInfoVO
        // throws a NullPointerException on this first getter, before anything is written.
        setValue(ctx,ID , personalInfoVO.getId());
        setValue(ctx,USERACCID , personalInfoVO.getUserAccId());
        setValue(ctx,USERNAME , personalInfoVO.getUserName());
        setValue(ctx,NICENAME , personalInfoVO.getNiceName());
        setValue(ctx,HEADPORTRAIT , personalInfoVO.getHeadPortrait());
        setValue(ctx,TRUENAME , personalInfoVO.getTrueName());
        setValue(ctx,USERSEX , personalInfoVO.getUserSex());
        setValue(ctx,USERBIRTHDAY , personalInfoVO.getUserBirthday());
        setValue(ctx,IDCARDNO , personalInfoVO.getIdCardNo());
        // Education is a nested object. When it is null, no write happens, so an education code
        // saved by an earlier call stays in place rather than being cleared.
        if (personalInfoVO.getEducation() != null){
            setValue(ctx,EDUCATIONCODE , personalInfoVO.getEducation().getCode());
        }
        setValue(ctx,MOBILEPHONE , personalInfoVO.getMobilePhone());
        setValue(ctx,USEREMAIL , personalInfoVO.getUserEmail());
        setValue(ctx,DIMENSIONS , personalInfoVO.getDimensions());
        setValue(ctx,USERTYPE , personalInfoVO.getUserType());
        // The combined text is the first industry name, a space, then the industry name. Java
        // concatenation writes a null name as the text null, so a null first name and X give "null
        // X".
        setValue(ctx,INDUSTRY , personalInfoVO.getFirstIndustryName()+" "+personalInfoVO.getIndustryName());

        // The address is written only when province, city and county are all present; if any is
        // missing, the key keeps its earlier value. For example, province code 310000 with names
        // P, C, K stores "P K". Province 460000 with city 469000 also stores "P K". Province
        // 460000 with any other city code stores "P C K", as does any province code not listed.
        if (personalInfoVO.getProvince() != null && personalInfoVO.getCity() != null&&personalInfoVO.getCounty() != null){
            // municipalities (and directly administered counties) skip the city level
            if ("110000".equals(personalInfoVO.getProvince().getCode()) ||"120000".equals(personalInfoVO.getProvince().getCode()) ||
                    "310000".equals(personalInfoVO.getProvince().getCode()) ||"500000".equals(personalInfoVO.getProvince().getCode())||
                    ("460000".equals(personalInfoVO.getProvince().getCode())&&"469000".equals(personalInfoVO.getCity().getCode()))){
                setValue(ctx,ADDRESS , String.format("%s %s",
                        personalInfoVO.getProvince().getName(),
                        personalInfoVO.getCounty().getName()));
            }else{
                setValue(ctx,ADDRESS , String.format("%s %s %s",
                        personalInfoVO.getProvince().getName(),
                        personalInfoVO.getCity().getName(),
                        personalInfoVO.getCounty().getName()));
            }
        }


        // Industry codes and names are also stored separately from the combined INDUSTRY text, so
        // each can be read back alone through its own getter.
        setValue(ctx,FIRSTINDUSTRYCODE,personalInfoVO.getFirstIndustryCode());
        setValue(ctx,FIRSTINDUSTRYNAME,personalInfoVO.getFirstIndustryName());
        setValue(ctx,INDUSTRYCODE,personalInfoVO.getIndustryCode());
        setValue(ctx,INDUSTRYNAME,personalInfoVO.getIndustryName());

        // Each region code is written under its own guard. A profile with only a province still
        // stores PROVINCECODE, even though the address above is skipped.
        if(personalInfoVO.getProvince() != null) {setValue(ctx,PROVINCECODE,personalInfoVO.getProvince().getCode());}
        if(personalInfoVO.getCity() != null) {setValue(ctx,CITYCODE,personalInfoVO.getCity().getCode());}
        if(personalInfoVO.getCounty() != null) {setValue(ctx,COUNTYCODE,personalInfoVO.getCounty().getCode());}

        // Names and codes are built from the same list in the same order, so the nth entry of each
        // joined string belongs to the same hobby.
        setValue(ctx,HOBBIES_NAME,getHobbiesName(personalInfoVO.getHobbies()));
        setValue(ctx,HOBBIES_CODE,getHobbiesCode(personalInfoVO.getHobbies()));

    }

    /**
     * Appends each hobby name followed by a semicolon: names a and b give "a;b;". A null or empty
     * list gives an empty string, and a null hobby name is appended as the text null.
     */
    private static String getHobbiesName(List<PersonalInfoVO.HobbiesBean> hobbiesBeen){
        String hobbiesName = "";
        if(hobbiesBeen != null && hobbiesBeen.size() > 0){
            for (int i = 0 ; i < hobbiesBeen.size() ; i ++){
                hobbiesName += hobbiesBeen.get(i).getHobbyName() + ";";
            }
        }
        return hobbiesName;
    }

    /**
     * Joins hobby codes the same way getHobbiesName joins names, so codes 1 and 2 give "1;2;".
     */
    private static String getHobbiesCode(List<PersonalInfoVO.HobbiesBean> hobbiesBeen){
        String hobbiesCode = "";
        if(hobbiesBeen != null && hobbiesBeen.size() > 0){
            for (int i = 0 ; i < hobbiesBeen.size() ; i ++){
                hobbiesCode += hobbiesBeen.get(i).getHobbyCode() + ";";
            }
        }
        return hobbiesCode;
    }

    /**
     * 设置值
     * @param ctx
     * @param psKey
     * @param psValue
     */
    private static void setValue(Context ctx, String psKey, String psValue){
        // Single path for the batch writes in setPersonalInfoVO, binding each key to this class's
        // store name.
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO,psKey,psValue);
    }

    //HEADPORTRAIT
    public static void setHeadportrait(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, HEADPORTRAIT, value);
    }
    /**
     * Reads with an empty string as the default argument, the same default that every getter in
     * this class passes.
     */
    public static String getHeadportrait(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, HEADPORTRAIT, "");
    }

    public static void setAllHobbiesJson(Context ctx, String value){
        // This key is written only through this setter; setPersonalInfoVO never touches it.
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, HOBBIES_JSON, value);
    }
    public static String getAllHobbiesJson(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, HOBBIES_JSON, "");
    }

    //USERNAME
    public static void setUserName(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, USERNAME, value);
    }
    public static String getUserName(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, USERNAME, "");
    }

    //NICENAME
    public static void setNiceName(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, NICENAME, value);
    }
    public static String getNiceName(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, NICENAME, "");
    }


    //SEX
    public static void setUserSex(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, USERSEX, value);
    }
    public static String getUserSex(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, USERSEX, "");
    }

    //BIRTHDAY
    public static void setUserBirthday(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, USERBIRTHDAY, value);
    }
    public static String getUserBirthday(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, USERBIRTHDAY, "");
    }
    //EMAIL
    public static void setUserEmail(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, USEREMAIL, value);
    }
    public static String getUserEmail(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, USEREMAIL, "");
    }
    //DIMENSIONS
    public static void setDimensions(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, DIMENSIONS, value);
    }
    public static String getDimensions(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, DIMENSIONS, "");
    }
    //MobilePhone
    public static void setMobilePhone(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, MOBILEPHONE, value);
    }
    public static String getMobilePhone(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, MOBILEPHONE, "");
    }

    //ADDRESS
    public static void setAddress(Context ctx, String value){
        // Stores the text as given, without the region-name formatting that setPersonalInfoVO
        // applies, and leaves the region code keys unchanged.
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, ADDRESS, value);
    }
    public static String getAddress(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, ADDRESS, "");
    }

    //INDUSTRY
    public static void setFirstIndustryCode(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, FIRSTINDUSTRYCODE, value);
    }
    public static String getFirstIndustryCode(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, FIRSTINDUSTRYCODE, "");
    }

    public static void setFirstIndustryName(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, FIRSTINDUSTRYNAME, value);
    }
    public static String getFirstIndustryName(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, FIRSTINDUSTRYNAME, "");
    }

    public static void setIndustryCode(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, INDUSTRYCODE, value);
    }
    public static String getIndustryCode(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, INDUSTRYCODE, "");
    }
    
    public static void setIndustryName(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, INDUSTRYNAME, value);
    }
    public static String getIndustryName(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, INDUSTRYNAME, "");
    }

    public static void setIndustry(Context ctx, String value){
        // INDUSTRY holds the combined text apart from the industry name and code keys, so setting
        // it does not update them, and setting them does not update it.
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, INDUSTRY, value);
    }
    public static String getIndustry(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, INDUSTRY, "");
    }

    //hobbies
    public static void setHobbiesName(Context ctx, String value){
        // setPersonalInfoVO stores this key in the semicolon-terminated form built by the list
        // overload of getHobbiesName; this setter stores whatever string it is given.
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, HOBBIES_NAME, value);
    }
    /**
     * This public overload reads the stored joined string; the private overload that takes a list
     * builds that string during the batch write.
     */
    public static String getHobbiesName(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, HOBBIES_NAME, "");
    }
    //hobbies
    public static void setHobbiesCode(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, HOBBIES_CODE, value);
    }
    /**
     * When both keys come from one setPersonalInfoVO call, this string lines up position by
     * position with the stored hobby names.
     */
    public static String getHobbiesCode(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, HOBBIES_CODE, "");
    }

    //TrueName
    public static void setTrueName(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, TRUENAME, value);
    }
    public static String getTrueName(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, TRUENAME, "");
    }

    //idCardNo
    public static void setIdCardNO(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, IDCARDNO, value);
    }
    public static String getIdCardNO(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, IDCARDNO, "");
    }


    //Education 学历信息
    public static void setEducationCode(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, EDUCATIONCODE, value);
    }
    public static String getEducationCode(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, EDUCATIONCODE, "");
    }

    //Province 省份 code
    public static void setProvinceCode(Context ctx, String value){
        // Changing a region code here leaves ADDRESS as it was composed earlier.
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, PROVINCECODE, value);
    }
    public static String getProvinceCode(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, PROVINCECODE, "");
    }
    //City 市 code
    public static void setCityCode(Context ctx, String value){
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, CITYCODE, value);
    }
    public static String getCityCode(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, CITYCODE, "");
    }
    //County区code
    public static void setCountyCodeCode(Context ctx, String value){
        // Writes COUNTYCODE, the same key that setPersonalInfoVO fills from the county object.
        SharedPreferencesUtil.setValue(ctx, XML_NAME_PERSONAL_INFO, COUNTYCODE, value);
    }
    public static String getCountyCodeCode(Context ctx){
        return SharedPreferencesUtil.getValue(ctx, XML_NAME_PERSONAL_INFO, COUNTYCODE, "");
    }

}
