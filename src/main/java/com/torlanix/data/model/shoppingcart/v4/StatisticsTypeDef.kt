/*
 * Maps payment-method type strings onto enum constants, where each constant carries the exact
 * string to match, which is not always its own name. Lookup goes through the companion's from,
 * which compares only those stored strings.
 */
package com.torlanix.data.model.shoppingcart.v4

enum class StatisticsTypeDef(val value: String) {
    StorePay("StorePay"),
    CreditCardInstallment("CreditCardInstallment"),
    CreditCardOnce("CreditCardOnce"),
    ATM("ATM"),
    CashOnDelivery("CashOnDelivery"),
    LinePay("LinePay"),
    GlobalPay("GlobalPay"),
    CathayPay("CathayPay"),
    CreditCardOnce_Stripe("CreditCardOnce_Stripe"),
    PXPay("PXPay"),
    JKOPay("JKOPay"),
    /**
     * The stored string starts lowercase, so the input "ICashPay" does not match this constant and
     * from returns null.
     */
    ICashPay("icashPay"),
    OpenWallet("OpenWallet"),
    EasyWallet("EasyWallet"),
    AliPayHK("AliPayHK_EftPay"),
    WeChatPayHK("WechatPayHK_EftPay"),
    FreeOfCharge("FreeOfCharge"),
    PayMe("EWallet_PayMe"),
    Aftee("Aftee"),
    Atome("Atome"),
    GooglePay("GooglePay"),
    PoyaPay("PoyaPay"),
    CheckoutDotCom("CreditCardOnce_CheckoutDotCom"),
    CustomOfflinePayment("CustomOfflinePayment"),
    CreditCardOnce_Razer("CreditCardOnce_Razer"),
    BoCPay("BoCPay_SwiftPass"),
    UnionPay_EftPay("UnionPay_EftPay"),
    PXPayPlus("PXPayPlus"),
    PlusPay("PlusPay"),
    FamilyMartOnlinePay("FamilyMartOnlinePay"),
    OnlineBank("OnlineBanking_Razer"),
    GrabPay("GrabPay_Razer"),
    Boost("Boost_Razer"),
    TNG("TNG_Razer"),
    TwoCTwoP("TwoCTwoP"),
    CreditCardOnce_AsiaPay("CreditCardOnce_AsiaPay"),
    OnlineBanking_AsiaPay("OnlineBanking_AsiaPay"),
    GrabPay_AsiaPay("GrabPay_AsiaPay"),
    Boost_AsiaPay("Boost_AsiaPay"),
    TNG_AsiaPay("TNG_AsiaPay");

    companion object {
        /**
         * Scans constants in declaration order with case-sensitive equality; a null, empty or
         * unrecognised string yields null rather than throwing.
         */
        fun from(orderType: String?): StatisticsTypeDef? {
            // enumValues builds a fresh array on every call, so each lookup is linear over the
            // constants.
            return enumValues<StatisticsTypeDef>().firstOrNull {
                it.value == orderType
            }
        }
    }
}
