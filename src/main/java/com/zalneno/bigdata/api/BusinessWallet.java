/*
 * Wallet requests: balance, bank card list, adding and deleting cards, cash withdrawal and
 * withdrawal history. Every method builds HttpParams and calls OkHttpUtil.post with the Activity,
 * the Handler and a success/failure pair of MSG codes; nothing is returned. Six of the seven
 * methods read the current user id from UserXML through the Activity, so they depend on a stored
 * login; deleteBankCard sends only the card id.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessWallet {

    //获取钱包余额
    public static void getBalance(Activity activity,Handler handler){
        HttpParams params=new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "https://api.example/agsrv/tradrecord/getBalance", "", params, handler, MSG.MSG_GET_BALANCE_SUCCESS, MSG.MSG_GET_BALANCE_FIELD);
    }

    //查询提现银行卡列表
    public static void bankCardList(Activity activity,Handler handler){
        HttpParams params=new HttpParams();
        params.put("userAccId",UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "https://api.example/agsrv/withdraw/bankCardList", "", params, handler, MSG.MSG_BANK_CARD_LIST_SUCCESS, MSG.MSG_BANK_CARD_LIST_FIELD);
    }

    //添加银行卡
    public static void addBankCard(Activity activity,String userName,String bankName,String cardNumber,String branchName,Handler handler){
        HttpParams params=new HttpParams();
        params.put("userAccId",UserXML.getUserId(activity));
        params.put("userName",userName);
        params.put("bankName",bankName);
        params.put("cardNumber",cardNumber);
        params.put("branchName",branchName);
        OkHttpUtil.post(activity, "https://api.example/agsrv/withdraw/addBankCard", "", params, handler, MSG.MSG_ADD_BANK_CARD_SUCCESS, MSG.MSG_ADD_BANK_CARD_FIELD);
    }

    //删除银行卡
    public static void deleteBankCard(Activity activity,String id,Handler handler){
        HttpParams params=new HttpParams();
        params.put("id",id);
        OkHttpUtil.post(activity, "https://api.example/agsrv/withdraw/deleteBankCard", "", params, handler, MSG.MSG_DELETE_BANK_CARD_SUCCESS, MSG.MSG_DELETE_BANK_CARD_FIELD);
    }

    //提现到银行卡
    public static void withdrawCashForBank(Activity activity,String paymentPwd,String payAmt,String bankCardId,Handler handler){
        HttpParams params=new HttpParams();
        params.put("userAccId",UserXML.getUserId(activity));
        // The password goes through EncryptUtil.SHA1 before it is put in the params, so the
        // request carries that result and not the typed text.
        params.put("paymentPwd", EncryptUtil.SHA1(paymentPwd));
        // withdrawWay "0" marks the bank card request with bankCardId. withdrawCashForAlipay posts
        // to the same URL with "1" and account fields instead. Both use the same MSG pair, so the
        // Handler cannot tell the two routes apart by message code.
        params.put("withdrawWay","0");
        params.put("payAmt",payAmt);
        params.put("bankCardId",bankCardId);
        OkHttpUtil.post(activity, "https://api.example/agsrv/withdraw/withdrawCash", "", params, handler, MSG.MSG_WITHDRAW_CASH_SUCCESS, MSG.MSG_WITHDRAW_CASH_FIELD);
    }

    //提现到支付宝
    public static void withdrawCashForAlipay(Activity activity,String paymentPwd,String payAmt,String userName,String accountNumber,Handler handler){
        HttpParams params=new HttpParams();
        params.put("userAccId",UserXML.getUserId(activity));
        params.put("paymentPwd", EncryptUtil.SHA1(paymentPwd));
        params.put("withdrawWay","1");
        params.put("payAmt",payAmt);
        params.put("userName",userName);
        params.put("accountNumber",accountNumber);
        OkHttpUtil.post(activity, "https://api.example/agsrv/withdraw/withdrawCash", "", params, handler, MSG.MSG_WITHDRAW_CASH_SUCCESS, MSG.MSG_WITHDRAW_CASH_FIELD);
    }

    //提现记录列表
    public static void withdrawList(Activity activity, int page, int limit, Handler handler){
        HttpParams params=new HttpParams();
        params.put("userAccId",UserXML.getUserId(activity));
        // page and limit are ints but are sent as decimal strings, e.g. page 2 and limit 20 become
        // "2" and "20". No range check is made, so zero or negative values go out unchanged.
        params.put("page",String.valueOf(page));
        params.put("limit",String.valueOf(limit));
        OkHttpUtil.post(activity, "https://api.example/agsrv/withdraw/withdrawList", "", params, handler, MSG.MSG_WITHDRAW_LIST_SUCCESS, MSG.MSG_WITHDRAW_LIST_FIELD);
    }
}
