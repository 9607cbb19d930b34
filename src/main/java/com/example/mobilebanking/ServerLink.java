/*
 * Builds each server endpoint URL once by appending a script name to a base address. The base
 * comes from the bank.api system property, or a built-in default when the property is not set.
 */
package com.example.mobilebanking;

public class ServerLink {

    /**
     * Read when the class is first loaded, so the property must be set before any code touches
     * ServerLink.
     */
    public static String BASE_URL=System.getProperty("bank.api", "https://bank-api.example/PHP/");
    /**
     * Each URL is concatenated when the class is initialized, so assigning BASE_URL later leaves
     * every derived field on the old base. For example, user_notice_load is the base followed by
     * user_notice_load.php.
     */
    public static  String user_account_load=BASE_URL+"user_account_load.php";
    public static  String user_verified=BASE_URL+"user_verified.php";

    public static  String drive_list_load=BASE_URL+"drive_list_load.php";
    public static  String user_account_post=BASE_URL+"user_account_post.php";
    public static  String drive_buy_post=BASE_URL+"drive_buy_post.php";
    public static  String bank_info_load=BASE_URL+"bank_info_load.php";
    public static  String drive_buy_load=BASE_URL+"drive_buy_load.php";
    public static  String user_add_balance_load=BASE_URL+"user_add_balance_load.php";
    public static  String mobile_bank_load=BASE_URL+"mobile_bank_load.php";
    public static  String user_notice_load=BASE_URL+"user_notice_load.php";
    public static  String user_account_update=BASE_URL+"user_account_update.php";
    public static  String user_report_post=BASE_URL+"user_report_post.php";
    public static  String mobile_bank_post=BASE_URL+"mobile_bank_post.php";
    public static  String bank_info_post=BASE_URL+"bank_info_post.php";



    public static  String support_load=BASE_URL+"support_load.php";
    public static  String account_number_load=BASE_URL+"account_number_load.php";
    public static  String add_money_post=BASE_URL+"add_money_post.php";
    public static  String add_mony_history_load=BASE_URL+"add_mony_history_load.php";
    public static  String update_password=BASE_URL+"update_password.php";
    public static  String update_pin=BASE_URL+"update_pin.php";





}
