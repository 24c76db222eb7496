/*
 * Describes one gift e-coupon with its amounts, dates, flags and linked sale page, and lets it
 * travel inside an Android Parcel. writeToParcel flattens every property in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR is the hook the framework calls
 * to rebuild an instance through that constructor. The round trip is not exact: nullable numbers
 * and flags come back as concrete values rather than null.
 */
package com.torlanix.data.model.ecoupon

import android.os.Parcel
import android.os.Parcelable
import com.torlanix.core.model.gson.TorlanixDate
import com.torlanix.data.model.shoppingcart.v4.SalePageList
import java.math.BigDecimal

/**
 * The four BigDecimal amounts default to zero and are never null; every other property is
 * nullable.
 */
data class GiftECouponDetail(
    val Code: String?,
    val CrmShopMemberCardName: String?,
    val DiscountPercent: Double?,
    val DiscountPrice: BigDecimal = BigDecimal.ZERO,
    val DiscountTypeDef: String?,
    val ECouponId: Long?,
    val ECouponMaxDiscountLimit: BigDecimal = BigDecimal.ZERO,
    val ECouponTypeDef: String?,
    val ECouponUsingMinPrice: BigDecimal = BigDecimal.ZERO,
    val EndDateTime: TorlanixDate?,
    val GiftECouponSalePage: SalePageList?,
    val HasECouponUsingMinPrice: Boolean?,
    val HasStock: Boolean?,
    val Id: Long?,
    val ImgUrl: String?,
    val IsAchieveUsingMinPrice: Boolean?,
    val IsApplicableForSomeProducts: Boolean?,
    val IsGift: Boolean?,
    val IsMix: Boolean?,
    val IsOffline: Boolean?,
    val IsOnline: Boolean?,
    val IsSelected: Boolean?,
    val IsShoppingCartItemsMeetRange: Boolean?,
    val IsTake: Boolean?,
    val IsUsing: Boolean?,
    val MemberId: Int?,
    val ShopId: Int?,
    val StartDateTime: TorlanixDate?,
    val StatusTypeDef: String?,
    val StatusUpdateDateTime: TorlanixDate?,
    val TicketDisplayText: String?,
    val TypeDef: String?,
    val UseDurationType: String?,
    val UseEndTimeWarningText: String?,
    val UsedPoint: Double?,
    val UsingEndDateTime: TorlanixDate?,
    val UsingStartDateTime: TorlanixDate?,
    val WillAnnulRecently: Boolean?,
    val ECouponMinPriceBalance: BigDecimal = BigDecimal.ZERO

) : Parcelable {
    /**
     * Each read here must match the type and position of its write in writeToParcel. Adding,
     * removing or reordering a property on one side only shifts every later read onto the wrong
     * bytes. A null Double, Long or Int written as 0 comes back as 0, and a null or false flag
     * comes back as false, so for example a null IsGift becomes false after one round trip.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readDouble(),
        source.readValue(BigDecimal::class.java.classLoader) as BigDecimal,
        source.readString(),
        source.readLong(),
        source.readValue(BigDecimal::class.java.classLoader) as BigDecimal,
        source.readString(),
        source.readValue(BigDecimal::class.java.classLoader) as BigDecimal,
        source.readParcelable<TorlanixDate>(TorlanixDate::class.java.classLoader),
        source.readParcelable<SalePageList>(SalePageList::class.java.classLoader),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readLong(),
        source.readString(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readParcelable<TorlanixDate>(TorlanixDate::class.java.classLoader),
        source.readString(),
        source.readParcelable<TorlanixDate>(TorlanixDate::class.java.classLoader),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readDouble(),
        source.readParcelable<TorlanixDate>(TorlanixDate::class.java.classLoader),
        source.readParcelable<TorlanixDate>(TorlanixDate::class.java.classLoader),
        1 == source.readInt(),
        source.readValue(BigDecimal::class.java.classLoader) as BigDecimal
    )

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The write order below is the wire format that the Parcel constructor depends on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(Code)
        writeString(CrmShopMemberCardName)
        // A null DiscountPercent is written as 0.0, so null and zero cannot be told apart after
        // reading.
        writeDouble(DiscountPercent ?: 0.0)
        // writeValue writes a type tag ahead of the value, which is why the constructor reads it
        // back with readValue and a cast.
        writeValue(DiscountPrice)
        writeString(DiscountTypeDef)
        writeLong(ECouponId ?: 0L)
        writeValue(ECouponMaxDiscountLimit)
        writeString(ECouponTypeDef)
        writeValue(ECouponUsingMinPrice)
        // writeParcelable accepts null, and readParcelable then returns null, so date and sale
        // page fields keep their null state.
        writeParcelable(EndDateTime, 0)
        writeParcelable(GiftECouponSalePage, 0)
        // Flags are stored as 1 or 0, and both null and false are written as 0.
        writeInt(if (HasECouponUsingMinPrice == true) 1 else 0)
        writeInt(if (HasStock == true) 1 else 0)
        writeLong(Id ?: 0L)
        writeString(ImgUrl)
        writeInt(if (IsAchieveUsingMinPrice == true) 1 else 0)
        writeInt(if (IsApplicableForSomeProducts == true) 1 else 0)
        writeInt(if (IsGift == true) 1 else 0)
        writeInt(if (IsMix == true) 1 else 0)
        writeInt(if (IsOffline == true) 1 else 0)
        writeInt(if (IsOnline == true) 1 else 0)
        writeInt(if (IsSelected == true) 1 else 0)
        writeInt(if (IsShoppingCartItemsMeetRange == true) 1 else 0)
        writeInt(if (IsTake == true) 1 else 0)
        writeInt(if (IsUsing == true) 1 else 0)
        // A null MemberId or ShopId is written as 0.
        writeInt(MemberId ?: 0)
        writeInt(ShopId ?: 0)
        writeParcelable(StartDateTime, 0)
        writeString(StatusTypeDef)
        writeParcelable(StatusUpdateDateTime, 0)
        writeString(TicketDisplayText)
        writeString(TypeDef)
        writeString(UseDurationType)
        writeString(UseEndTimeWarningText)
        writeDouble(UsedPoint ?: 0.0)
        writeParcelable(UsingEndDateTime, 0)
        writeParcelable(UsingStartDateTime, 0)
        writeInt(if (WillAnnulRecently == true) 1 else 0)
        // Written last to match the final read in the constructor.
        writeValue(ECouponMinPriceBalance)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftECouponDetail> = object : Parcelable.Creator<GiftECouponDetail> {
            override fun createFromParcel(source: Parcel): GiftECouponDetail = GiftECouponDetail(source)
            // Returns an array of nulls that the framework fills slot by slot.
            override fun newArray(size: Int): Array<GiftECouponDetail?> = arrayOfNulls(size)
        }
        /**
         * These strings equal the declared names of the Id, GiftECouponSalePage and IsSelected
         * properties exactly.
         */
        const val SLAVE_ID_TYPE = "Id"
        const val GIFT_ECOUPON_SALE_PAGE_TYPE = "GiftECouponSalePage"
        const val IS_SELECTED_TYPE = "IsSelected"
    }
}
