package com.pelvera.fupin.Utils;

/**
 * Shared key names. Lookups match the string values, not the constant names, so changing a value
 * breaks anything stored or sent under the old text.
 */
public class ConstantValues {
    public static final String USERINFO = "userinfo";// 登录的用户的信息
    public static final String CODE = "code";
    public static final String NICKNAME="nickname";
    public static final String IS_REMEMBERPW="isrememberpw";
    public static final String USER_TYPE="usertype";
    public static final String USERNAME="username";
    public static final String PASSWORD="password";
    public static final String UID="uid";
    public static final String PHONE="phone";
    public static final String ISLOGIN="islogin";
    public static final String WEBURL="weburl";
    public static final String VERSION="version";
    public static final String FIRSTINTO="firstinto";//是否是第一次
    public static final String TITLE="title";
    public static final String PICTUREPATH="picturePath";
    public static final String PICTUREBPATH="pictureBPath";
    public static final String CONTENTID="contentid";
    public static final String NODEID="nodeid";
    public static final String DATATAG="datatag";
    public static final String NEWSDETAILTAG="newsdetailtag";
    public static final String DAYDATARESULT="daydataresult";
    public static final String WEEKDATARESULT="weekdataresult";
    public static final String DAYDETAILID="daydetailid";
    public static final String WEEKDETAILID="weekdetailid";
    /**
     * A separate key from WEEKDETAILID; the two do not share a value.
     */
    public static final String WEEKDETAILID2="weekdetailid2";
    public static final String DAYDETAILSJNAME="daydetailsjname";
    public static final String WEEKDETAILSJNAME="weekdetailsjname";
    public static final String WEEKDETAILTYPE="weekdetailtype";
    public static final String NDNAME="ndname";
    public static final String ISLOGINPHONE="isloginphone"; //判断是否是手机号码登录的
    public static final String ISSTORE="isstore";
    public static final String ISFROMMYSTORE="isfrommystore";
    /**
     * The value's spelling and mixed case differ from the constant name. Keys are case sensitive,
     * so refer to the constant rather than retyping the text.
     */
    public static final String ISALERADYENTER="isaleradayEnter";
    public static final String ISTUISONG="istuisong"; //是否通过推送进入的
    public static final String ISTHIRDLOGIN="isthirdlogin";
    public static final String COMMENTNUM="commentnum";
    public static final String ISZHAN="iszhan";
    public static final String DATAECONOMY_NODEID="dataeconomy_nodeid";
    public static final String PUBLICTIME="publictime";

    public static final int DIVIDERWIDTH=30;
    public static final int DIVIDERHEIGHT=20;

}
