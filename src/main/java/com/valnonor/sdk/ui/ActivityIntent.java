/*
 * Collects the app's screen navigation. Each method builds an explicit Intent for one activity and
 * starts it from the given context, sometimes attaching an entity under the key "data". Static and
 * instance methods are mixed, so callers of the instance ones create an ActivityIntent just to
 * navigate. The two address methods that take an Activity start their screen for result with
 * request code 100, so the chosen Address comes back through that activity's onActivityResult.
 * Game navigation goes through ClawerListActivity.boot instead of an Intent built here.
 */
package com.valnonor.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavelor.mddwwj.entity.Address;
import com.quavelor.mddwwj.entity.ClawRecord;
import com.quavelor.mddwwj.entity.DollType;
import com.quavelor.mddwwj.entity.Prize;
import com.quavelor.mddwwj.home.ui.ClawerListActivity;
import com.quavelor.mddwwj.home.ui.MainActivity;

public class ActivityIntent {

    public void startHomepageActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, UserLoginActivity.class);
        context.startActivity(intent);
    }

    public static void startGameActivity(Context context, Long clawerId, Integer id) {
        ClawerListActivity.boot(context, id);
    }

    public static void startUserCenterActivity(Context context) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * A null doll starts the activity with no extras, so AddressActivity.initArg gets a null
     * bundle and leaves dollType null.
     */
    public void startAddressActivity(Context context, DollType doll) {
        Intent intent = new Intent(context, AddressActivity.class);
        if(doll != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", doll);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * The prize is always placed under "data", even when null, because putSerializable accepts a
     * null value.
     */
    public void startPrizeDetailActivity(Context context, Prize prize) {
        Intent intent = new Intent(context, PrizeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", prize);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startMyDollactivity(Context context) {
        Intent intent = new Intent(context, MyDollActivity.class);
        context.startActivity(intent);
    }

    public void startMyDollCurrencyActivity(Context context) {
        Intent intent = new Intent(context, MyDollCurrencyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity because only an Activity can start for result. A null address, as the add
     * row in AddressListActivity passes, attaches no extras.
     */
    public void startModifyActivity(Activity context, Address address) {
        Intent intent = new Intent(context, ModifyAddressAcvitity.class);
        if(address != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", address);
            intent.putExtras(bundle);
        }
        context.startActivityForResult(intent, 100);
    }

    /**
     * AddressActivity uses this to pick an address. It sends the current address, if any, under
     * "data", and the list screen returns the chosen one under the same key with RESULT_OK, which
     * AddressActivity.onActivityResult reads.
     */
    public void startAddressListActivity(Activity context, Address address) {
        Intent intent = new Intent(context, AddressListActivity.class);
        if(address != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", address);
            intent.putExtras(bundle);
        }
        context.startActivityForResult(intent, 100);
    }

    public static void startSubstituteActivity(Context context) {
        Intent intent = new Intent(context, SubStituteMoneyActivity.class);
        context.startActivity(intent);
    }

    public static void startCouuponActivity(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    public static void startInputCouponActivity(Context context) {
        Intent intent = new Intent(context, CouponInputActivity.class);
        context.startActivity(intent);
    }

    public static void startPointRecoders(Context context) {
        Intent intent = new Intent(context, UserPointDetailActivity.class);
        context.startActivity(intent);
    }

    public static void startGaimeDetailList (Context context) {
        Intent intent = new Intent(context, GameDetailListActivity.class);
        context.startActivity(intent);
    }

    public static void startSettingActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }


    /**
     * This overload passes no address and is not started for result, so the result a tapped row
     * sets is not delivered back to this caller.
     */
    public static void startAddressListActivity(Context context) {
        Intent intent = new Intent(context, AddressListActivity.class);
        context.startActivity(intent);
    }

    public static void startGamenDetailActivity(Context context, ClawRecord record) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        // Intent.putExtra needs the record to be Serializable or Parcelable; it is stored under
        // "data".
        intent.putExtra("data", record);
        context.startActivity(intent);
    }

    public static void startCallMeActivity(Context context) {
        Intent intent = new Intent(context, CallMeActivity.class);
        context.startActivity(intent);
    }

    public static void startProbrem(Context context, ClawRecord record) {
        Intent intent = new Intent(context, PostProbremActivity.class);
        intent.putExtra("data", record);
        context.startActivity(intent);
    }

    public static void startUserClawerList(Context context, Long userId) {
    }

    public static void startAboutUsActivity(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    public static void startExpressActivity(Context context, Integer invoiceId) {
        Intent intent = new Intent(context, ExpressInfoActivity.class);
        // An Integer matches the Serializable overload of putExtra without unboxing, so a null
        // invoice id is stored as null rather than throwing.
        intent.putExtra("INVOICE_ID", invoiceId);
        context.startActivity(intent);
    }

}
