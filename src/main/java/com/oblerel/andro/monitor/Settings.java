/*
 * Stores the user's wallet, stake and epoch data, purchase tokens and flags in one private
 * SharedPreferences file through static get/set pairs. Every method opens that file through
 * getPreferences, so each key lives in the same place. Getters return a fixed default when a key
 * was never written: -1 for most numbers, 0 for active stake, null for strings, true for the
 * first-time flag and false for the balance flag. Most setters use apply(), which writes in the
 * background; the first-time flag, the user and the balance flag use commit(), which writes before
 * returning. clearAll removes only the wallet, stake and asset-amount keys.
 */
package com.oblerel.andro.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblerel.andro.monitor.pojo.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Settings {
   /**
    * These strings are the stored key names; renaming one leaves values saved under the old name
    * unreachable.
    */
   private static final String IS_FIRST_TIME = "app-opened";
   private static final String USER_WALLET_ADDRESS = "user-wallet-address";
   private static final String USER_ASSET_AMOUNT = "user-asset-amount";


   private static final String USER_STAKE_ADDRESS= "user-stake-address";
   private static final String USER_STAKE_CURRENT_REWARD = "user-stake-current-reward";

   private static final String USER_STAKE_POOL_ID= "user-stake-pool-address";

   private static final String EPOCH = "app-epoch";
   private static final String EPOCH_REMAINING_DAYS = "app-epoch-remaining-days";
   private static final String EPOCH_LAST_FETCH_TIME = "app-epoch-last-fetch-time";
   private static final String EPOCH_ACTIVE_STAKE = "app-epoch-active-stake";
   private static final String USER_WALLET_ADDRESS_LIST = "user-wallet-address_list";
   private static final String USER_AD_BLOCKER_PURCHASE_TOKEN = "user-adblocker-purchase-token";
   private static final String USER_UNLIMITED_ACCOUNT_PURCHASE_TOKEN = "user-unlimited-account-purchase-token";
   private static final String USER_EXTENDED_NFT_PURCHASE_TOKEN = "user-extended-nft-purchase-token";
   private static final String TEASER_IMAGE_PATH = "teaser-image-path";

   private static final String USER = "user";
   private static final String BALANCE_SECURED = "app-balance-secured";


   /**
    * The file name comes from the app_name string resource, so changing that resource starts an
    * empty file.
    */
   private static SharedPreferences getPreferences(Context context) {
      return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
   }

   public static int getUserAssetAmount(Context context) {
      // -1 means the amount was never stored.
      return getPreferences(context).getInt(USER_ASSET_AMOUNT, -1);
   }
   public static void setUserAssetAmount(Context context, int value){
      SharedPreferences.Editor editor = getPreferences(context).edit();
      editor.putInt(USER_ASSET_AMOUNT, value);
      editor.apply();
   }

   /**
    * Only wallet, asset-amount and stake keys are removed. The epoch cache, purchase tokens, teaser
    * path, first-time flag, user and balance flag survive.
    */
   public static void clearAll(Context context) {
      SharedPreferences.Editor editor = getPreferences(context).edit();
      editor.remove(USER_WALLET_ADDRESS);
      editor.remove(USER_ASSET_AMOUNT);
      editor.remove(USER_STAKE_ADDRESS);
      editor.remove(USER_STAKE_CURRENT_REWARD);
      editor.remove(USER_STAKE_POOL_ID);
      editor.remove(USER_WALLET_ADDRESS_LIST);
      editor.apply();
   }

   public static boolean hasWalletAddress(Context context){
      // Only null counts as absent; an empty string stored earlier counts as an address.
      return getWalletAddress(context) != null;
   }
   public static String getWalletAddress(Context context){
      return getPreferences(context).getString(USER_WALLET_ADDRESS, null);
   }
   public static void setWalletAddress(Context context, String address){
      SharedPreferences.Editor editor = getPreferences(context).edit();
      editor.putString(USER_WALLET_ADDRESS, address);
      editor.apply();
   }

   public static boolean hasStakePoolId(Context context) {
      // Like hasWalletAddress, only a missing key or a null value returns false.
      return getStakePoolId(context) != null;
   }
   public static String getStakePoolId(Context context) {
      return getPreferences(context).getString(USER_STAKE_POOL_ID, null);
   }
   public static void setStakePoolId(Context context, String address){
      SharedPreferences.Editor editor = getPreferences(context).edit();
      editor.putString(USER_STAKE_POOL_ID, address);
      editor.apply();
   }


   public static void setIsFirstTime(Context context, Boolean isFirstTime){
      SharedPreferences.Editor editor = getPreferences(context).edit();
      editor.putBoolean(IS_FIRST_TIME, isFirstTime);
      // commit() writes the flag before returning instead of in the background like most setters
      // here.
      editor.commit();
   }
   public static boolean isFirstTime(Context context){
      SharedPreferences preferences = getPreferences(context);
      // Defaults to true, so a fresh install counts as first time until this flag is written as
      // false.
      return preferences.getBoolean(IS_FIRST_TIME, true);
   }


   public static void setStakeAddress(Context context, String value){
      SharedPreferences.Editor editor = getPreferences(context).edit();
      editor.putString(USER_STAKE_ADDRESS, value);
      editor.apply();
   }
   public static String getStakeAddress(Context context) {
      return getPreferences(context).getString(USER_STAKE_ADDRESS, null);
   }


   public static int getEpoch(Context context) {
      // -1 means no epoch has been cached yet.
      return getPreferences(context).getInt(EPOCH, -1);
   }

   public static void setEpoch(Context context, int value){
      SharedPreferences.Editor editor = getPreferences(context).edit();
      editor.putInt(EPOCH, value);
      editor.apply();
   }

   public static int getEpochRemainingDays(Context context) {
      return getPreferences(context).getInt(EPOCH_REMAINING_DAYS, -1);
   }

   public static void setEpochRemainingDays(Context context, int value){
      SharedPreferences.Editor editor = getPreferences(context).edit();
      editor.putInt(EPOCH_REMAINING_DAYS, value);
      editor.apply();
   }

   public static long getEpochLastFetchTime(Context context) {
      // -1 means the epoch data has never been fetched.
      return getPreferences(context).getLong(EPOCH_LAST_FETCH_TIME, -1);
   }

   public static void setEpochLastFetchTime(Context context, long value){
      SharedPreferences.Editor editor = getPreferences(context).edit();
      editor.putLong(EPOCH_LAST_FETCH_TIME, value);
      editor.apply();
   }

   public static boolean hasAdblockerPurchaseToken(Context context) {
      // Presence is all that is checked; the token's contents are never read here.
      String token = getPreferences(context).getString(USER_AD_BLOCKER_PURCHASE_TOKEN, null);
      return token != null;
   }

   public static void setAdblockerPurchaseToken(Context context, String value){
      SharedPreferences.Editor editor = getPreferences(context).edit();
      editor.putString(USER_AD_BLOCKER_PURCHASE_TOKEN, value);
      editor.apply();
   }

   public static boolean hasUnlimitedAccountPurchaseToken(Context context) {
      String token = getPreferences(context).getString(USER_UNLIMITED_ACCOUNT_PURCHASE_TOKEN, null);
      return token != null;
   }

   public static void setUnlimitedAccountPurchaseToken(Context context, String value){
      SharedPreferences.Editor editor = getPreferences(context).edit();
      editor.putString(USER_UNLIMITED_ACCOUNT_PURCHASE_TOKEN, value);
      editor.apply();
   }


   public static boolean hasExtendedNFTPurchaseToken(Context context) {
      String token = getPreferences(context).getString(USER_EXTENDED_NFT_PURCHASE_TOKEN, null);
      return token != null;
   }

   public static void setExtendedNFTPurchaseToken(Context context, String value){
      SharedPreferences.Editor editor = getPreferences(context).edit();
      editor.putString(USER_EXTENDED_NFT_PURCHASE_TOKEN, value);
      editor.apply();
   }



   public static String getTeaserPath(Context context) {
      return getPreferences(context).getString(TEASER_IMAGE_PATH, null);
   }

   public static void setTeaserPath(Context context, String value){
      SharedPreferences.Editor editor = getPreferences(context).edit();
      editor.putString(TEASER_IMAGE_PATH, value);
      editor.apply();
   }


   public static long getEpochActiveStake(Context context) {
      // Unlike the other numeric getters this one defaults to 0, not -1.
      return getPreferences(context).getLong(EPOCH_ACTIVE_STAKE, 0);
   }

   /**
    * The Long is unboxed by putLong, so a null argument throws NullPointerException.
    */
   public static void setEpochActiveStake(Context context, Long activeStake){
      SharedPreferences.Editor editor = getPreferences(context).edit();
      editor.putLong(EPOCH_ACTIVE_STAKE, activeStake);
      editor.apply();
   }
   public static User getUser(Context context) {
      SharedPreferences sharedPref = getPreferences(context);
      // An empty string is the default when no user was saved; Gson returns null for empty input,
      // so getUser returns null then.
      String json = sharedPref.getString(USER, "");
      // The TypeToken supplies User as the target type for Gson.
      return new Gson().fromJson(json, new TypeToken<User>(){}.getType());
   }

   public static void saveUser(Context context, User user) {
      SharedPreferences preferences = getPreferences(context);
      SharedPreferences.Editor editor = preferences.edit();
      // The whole User object is stored as one JSON string; getUser rebuilds it with Gson.
      String json = new Gson().toJson(user);
      editor.putString(USER, json);
      editor.commit();
   }


   public static boolean isBalanceSecured(Context context){
      SharedPreferences preferences = getPreferences(context);
      // Defaults to false until setBalanceSecured stores a value.
      return preferences.getBoolean(BALANCE_SECURED, false);
   }

   public static void setBalanceSecured(Context context, Boolean b){
      SharedPreferences.Editor editor = getPreferences(context).edit();
      editor.putBoolean(BALANCE_SECURED, b);
      editor.commit();
   }
}
