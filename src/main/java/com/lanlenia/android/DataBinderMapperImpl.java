/*
 * Turns a layout id plus an inflated root view into the matching ViewDataBinding subclass, and
 * answers two reverse lookups: root tag string to layout id, and variable id to variable name.
 * getDataBinder converts the incoming layout id into a dense internal number from 1 to 137 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then sends that number to one of three factory methods chosen by
 * (number - 1) / 50, and the factory checks the root view's tag string before constructing the
 * binding. The reverse tables live in two nested holder classes whose static initializers run on
 * first use, while collectDependencies hands back the library's base-adapter mapper. All tables
 * are static, filled once in static initializers and only read afterwards.
 */
package com.lanlenia.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.AccountBinding;
import app.binding2.AccountEditBinding;
import app.binding2.AddressOptionsBinding;
import app.binding2.AutoPromoBinding;
import app.binding2.BackToHomeBinding;
import app.binding2.BackToMenuBinding;
import app.binding2.BackToMenuBinding2;
import app.binding2.BackToMenuBinding3;
import app.binding2.BackgroundDialogBinding;
import app.binding2.BadgeBinding;
import app.binding2.BannerListBinding;
import app.binding2.BarcodeBinding;
import app.binding2.BenefitDialogBinding;
import app.binding2.BranchInfoBinding;
import app.binding2.BusinessInfoBinding;
import app.binding2.BusinessInfoFormBinding;
import app.binding2.CampaignRuleDialogBinding;
import app.binding2.CartCheckoutBinding;
import app.binding2.CartCheckoutCardInfoBinding;
import app.binding2.CartCheckoutDeliveryBinding;
import app.binding2.CartDeliveryAddressBinding;
import app.binding2.CartDeliveryBinding;
import app.binding2.CartFragmentBinding;
import app.binding2.CategoryBinding;
import app.binding2.CategoryFragmentBinding;
import app.binding2.CategoryItemBinding;
import app.binding2.CategoryItemBinding2;
import app.binding2.ChallengeBannerBinding;
import app.binding2.ChallengeBinding;
import app.binding2.ChannelSelectBinding;
import app.binding2.CheckoutBindingImpl;
import app.binding2.ConfirmDialogBinding;
import app.binding2.ConfirmationBinding;
import app.binding2.CopyCodeBinding;
import app.binding2.CouponConfirmationBinding;
import app.binding2.DiningDetailBinding2;
import app.binding2.DiningDetailFragmentBinding;
import app.binding2.DiningOptionsHomeBinding;
import app.binding2.DipSauceBinding;
import app.binding2.DriverBottomSheetBinding;
import app.binding2.EditConfirmationBinding;
import app.binding2.FgfFragmentBinding;
import app.binding2.FgfVoucherFragmentBinding;
import app.binding2.FlashDealEndedBinding2;
import app.binding2.FlashDealsBadgeBinding;
import app.binding2.FragmentGiveLocationBinding;
import app.binding2.FragmentLoyaltyOtpVerificationBinding2;
import app.binding2.FragmentLoyaltyRegistrationBinding;
import app.binding2.FriendGetFriendsBinding;
import app.binding2.FriendGetFriendsBinding3;
import app.binding2.FriendGetFriendsBinding4;
import app.binding2.FriendRuleBinding;
import app.binding2.HighVolumeBinding;
import app.binding2.HtabSendInviteBinding;
import app.binding2.IngredientsBinding;
import app.binding2.IngredientsCustomizeBinding;
import app.binding2.InboxBinding;
import app.binding2.JoinCampaignWarningBindingImpl;
import app.binding2.LayoutRecommendedProductsBinding;
import app.binding2.LocationBinding;
import app.binding2.LocationMapBinding;
import app.binding2.LocationMapBinding2;
import app.binding2.LocationMapBinding3;
import app.binding2.LocationMapStoreListBinding;
import app.binding2.LoyaltyBinding;
import app.binding2.LoyaltyJoinBinding2;
import app.binding2.MainMenuBindingImpl;
import app.binding2.MainMenuPrivilegeBinding;
import app.binding2.MainNavigationBinding;
import app.binding2.MainPopupBinding;
import app.binding2.MapGuidelineBinding;
import app.binding2.MapInfoWindowBinding;
import app.binding2.MarkerInfoWindowBinding;
import app.binding2.MemberCardExistLayoutBinding;
import app.binding2.MenuCategoryBinding;
import app.binding2.MessageDetailsBinding;
import app.binding2.MyMessageItemBinding;
import app.binding2.NoMemberCardBinding2;
import app.binding2.NotificationSettingsBinding;
import app.binding2.OnBoardingBinding;
import app.binding2.OrderDetailsBinding;
import app.binding2.OrderDetailsBinding2;
import app.binding2.OrderStatusBinding;
import app.binding2.OrderTrackingBinding;
import app.binding2.PaymentMethodBottomSheetBinding;
import app.binding2.PickUpBranchBinding;
import app.binding2.MiriVoBinding;
import app.binding2.PizzaCrustBinding;
import app.binding2.PizzaCustomizationBinding;
import app.binding2.PizzaCustomizeBinding;
import app.binding2.TorveTiaBinding;
import app.binding2.TorveTiaListBinding2;
import app.binding2.PizzaListBinding;
import app.binding2.PizzaListContainerBinding2;
import app.binding2.PizzaOfTheMonthBinding;
import app.binding2.CalnoRixBinding;
import app.binding2.CalnoRixBinding3;
import app.binding2.CalnoRixBinding4;
import app.binding2.CalnoRixToppingBinding2;
import app.binding2.PizzaSizesBinding;
import app.binding2.PopupBinding;
import app.binding2.PopupBindingImpl;
import app.binding2.PopupDialogBinding;
import app.binding2.PriceBinding;
import app.binding2.PriceSummaryBinding;
import app.binding2.ProductDetailBindingImpl;
import app.binding2.PromoCodeBinding;
import app.binding2.PromoCodeBinding2;
import app.binding2.PromotionSetBinding;
import app.binding2.PromotionsAndProductsBinding;
import app.binding2.QuantityCounterBinding;
import app.binding2.RecentOrderBinding;
import app.binding2.RecentOrderBindingImpl;
import app.binding2.RecentOrderDialogBinding;
import app.binding2.RecentOrdersBinding;
import app.binding2.RecommendedItemBinding;
import app.binding2.ReceiptBinding;
import app.binding2.RecyclerListBinding2;
import app.binding2.RecyclerRetryBinding;
import app.binding2.SavedLocationsBinding;
import app.binding2.SearchBinding;
import app.binding2.SelfPickUpBinding;
import app.binding2.ShowOnMapStoreBinding;
import app.binding2.SpeedyOrderBinding2;
import app.binding2.StickerCategoryBinding2;
import app.binding2.StickerItemBinding;
import app.binding2.StickerSelectionBinding2;
import app.binding2.StoreDetailBinding;
import app.binding2.StoreListBinding;
import app.binding2.StoreListFragmentBinding;
import app.binding2.SurveyFormBinding;
import app.binding2.SwapCoverBinding;
import app.binding2.TaxInvoiceBindingImpl;
import app.binding2.TeamChickenListBinding;
import app.binding2.ToolbarLayoutBindingImpl;
import app.binding2.UnavailableBindingImpl;
import app.binding2.ValueSetItemBinding;
import app.binding2.WebViewBinding2;

/**
 * Subclass of the data-binding library's DataBinderMapper whose only non-private members are its
 * overridden methods. It has no instance fields, so the private factories beneath it read only the
 * static tables and their arguments, and one instance behaves the same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as an unknown layout. The constants run without gaps from 1 to 137, each
   * used once. Each is both a value in INTERNAL_LAYOUT_ID_LOOKUP and a case label in one of the
   * three factories.
   */
  private static final int LAYOUT_ACTIVITYCATEGORY = 1;

  private static final int LAYOUT_ACTIVITYDININGDETAIL = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAILS = 4;

  private static final int LAYOUT_ACTIVITYPIZZALIST = 5;

  private static final int LAYOUT_ACTIVITYPIZZAOPTION = 6;

  private static final int LAYOUT_ACTIVITYQRCODEBENEFIT = 7;

  private static final int LAYOUT_BOTTOMSHEETSHOWONMAPSTOREDETAIL = 8;

  private static final int LAYOUT_CARTCHECKOUTCARDINFO = 9;

  private static final int LAYOUT_CARTCHECKOUTDELIVERY = 10;

  private static final int LAYOUT_CARTCHECKOUTDELIVERYSELECTADDRESSLAYOUT = 11;

  private static final int LAYOUT_CARTCHECKOUTPICKUPSELECTADDRESSLAYOUT = 12;

  private static final int LAYOUT_CARTCHECKOUTTAXINVOICE = 13;

  private static final int LAYOUT_CARTDELIVERYLAYOUT = 14;

  private static final int LAYOUT_DIALOGFRAGMENTBLOCKMEMBERSHIP = 15;

  private static final int LAYOUT_DIALOGFRAGMENTCHANGEDPHONESUCCESS = 16;

  private static final int LAYOUT_DIALOGFRAGMENTCOMMONPOPUP = 17;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIRMDELETEADDRESS = 18;

  private static final int LAYOUT_DIALOGFRAGMENTCOUPONINVALIDNOTICE = 19;

  private static final int LAYOUT_DIALOGFRAGMENTDELAYEDPOPUP = 20;

  private static final int LAYOUT_DIALOGFRAGMENTFEEDBACKPOPUP = 21;

  private static final int LAYOUT_DIALOGFRAGMENTFLASHDEALENDED = 22;

  private static final int LAYOUT_DIALOGFRAGMENTHIGHVOLUME = 23;

  private static final int LAYOUT_DIALOGFRAGMENTJOINCAMPAIGNWARNING = 24;

  private static final int LAYOUT_DIALOGFRAGMENTMAINPOPUP = 25;

  private static final int LAYOUT_DIALOGFRAGMENTORDERCHANNELLIMITED = 26;

  private static final int LAYOUT_DIALOGFRAGMENTRATING = 27;

  private static final int LAYOUT_DIALOGFRAGMENTRECENTORDER = 28;

  private static final int LAYOUT_DIALOGFRAGMENTSELFPICKUP = 29;

  private static final int LAYOUT_DIALOGFRAGMENTSTICKERFULLSCREENIMAGE = 30;

  private static final int LAYOUT_DIALOGFRAGMENTSTICKERSELECTION = 31;

  private static final int LAYOUT_DIALOGFRAGMENTUNAVAILABLECART = 32;

  private static final int LAYOUT_DIALOGFRAGMENTVOUCHEREXPIRED = 33;

  private static final int LAYOUT_DIALOGFRAGMENTVOUCHERREDEEM = 34;

  private static final int LAYOUT_FGFSENDINVITEACTIVITY = 35;

  private static final int LAYOUT_FGFSENDINVITEFRAGMENT = 36;

  private static final int LAYOUT_FGFVIEWINVITEACTIVITY = 37;

  private static final int LAYOUT_FGFVIEWINVITEFRAGMENT = 38;

  private static final int LAYOUT_FRAGMENTACCOUNT = 39;

  private static final int LAYOUT_FRAGMENTADDTAXINVOICE = 40;

  private static final int LAYOUT_FRAGMENTBOGOPIZZAFILTERLIST = 41;

  private static final int LAYOUT_FRAGMENTBOGOPIZZAOPTION = 42;

  private static final int LAYOUT_FRAGMENTBOGOPRECART = 43;

  private static final int LAYOUT_FRAGMENTCART = 44;

  private static final int LAYOUT_FRAGMENTCATEGORYANDPRODUCTS = 45;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 46;

  private static final int LAYOUT_FRAGMENTCONFIRMADDRESS = 47;

  private static final int LAYOUT_FRAGMENTDININGDETAIL = 48;

  private static final int LAYOUT_FRAGMENTFGFRECEIPT = 49;

  /**
   * Highest number of the first group: (50 - 1) / 50 = 0, so its case sits at the end of
   * createBindingGroup0.
   */
  private static final int LAYOUT_FRAGMENTFGFRULES = 50;

  /**
   * First number of the second group: (51 - 1) / 50 = 1 routes it to createBindingGroup1.
   * Renumbering a constant across a multiple of 50 means moving its case to the other factory,
   * otherwise the factory it reaches falls through to null.
   */
  private static final int LAYOUT_FRAGMENTFGFVOUCHER = 51;

  private static final int LAYOUT_FRAGMENTGIVELOCATION = 52;

  private static final int LAYOUT_FRAGMENTINBOX = 53;

  private static final int LAYOUT_FRAGMENTINTRO = 54;

  private static final int LAYOUT_FRAGMENTINVITELOYALTY = 55;

  private static final int LAYOUT_FRAGMENTLOCATIONDELIVERYMAP = 56;

  private static final int LAYOUT_FRAGMENTLOCATIONSTOREMAP = 57;

  private static final int LAYOUT_FRAGMENTLOYALTYOTPVERIFICATION = 58;

  private static final int LAYOUT_FRAGMENTLOYALTYPROGRAMREGISTRATION = 59;

  private static final int LAYOUT_FRAGMENTMAINMENU = 60;

  private static final int LAYOUT_FRAGMENTMAPSELECTSTORE = 61;

  private static final int LAYOUT_FRAGMENTMENUCATEGORY = 62;

  private static final int LAYOUT_FRAGMENTMORE = 63;

  private static final int LAYOUT_FRAGMENTONBOARDINGMAP = 64;

  private static final int LAYOUT_FRAGMENTOPTIONADDRESS = 65;

  private static final int LAYOUT_FRAGMENTORDERSTATUSDELIVERY = 66;

  private static final int LAYOUT_FRAGMENTORDERSTATUSPICKUP = 67;

  private static final int LAYOUT_FRAGMENTPIZZAANDPRODUCTS = 68;

  private static final int LAYOUT_FRAGMENTPIZZACUSTOMIZATION = 69;

  private static final int LAYOUT_FRAGMENTPIZZAFILTERLIST = 70;

  private static final int LAYOUT_FRAGMENTPIZZALISTCONTAINER = 71;

  private static final int LAYOUT_FRAGMENTPIZZAOPTION = 72;

  private static final int LAYOUT_FRAGMENTPIZZAOPTIONHNH = 73;

  private static final int LAYOUT_FRAGMENTPIZZAOPTIONTOPPING = 74;

  private static final int LAYOUT_FRAGMENTPIZZATRACKING = 75;

  private static final int LAYOUT_FRAGMENTPRODUCT = 76;

  private static final int LAYOUT_FRAGMENTPROMOTIONLIST = 77;

  private static final int LAYOUT_FRAGMENTPROMOTIONPRODUCT = 78;

  private static final int LAYOUT_FRAGMENTPROMOTIONSET = 79;

  private static final int LAYOUT_FRAGMENTREALTIMEPIZZATRACKER = 80;

  private static final int LAYOUT_FRAGMENTRECENTITEM = 81;

  private static final int LAYOUT_FRAGMENTRECENTORDER = 82;

  private static final int LAYOUT_FRAGMENTSEARCHADDRESS = 83;

  private static final int LAYOUT_FRAGMENTSELECTPAYMENTBOTTOMSHEET = 84;

  private static final int LAYOUT_FRAGMENTSETTINGS = 85;

  private static final int LAYOUT_FRAGMENTSHOWONMAP = 86;

  private static final int LAYOUT_FRAGMENTSPEEDYORDER = 87;

  private static final int LAYOUT_FRAGMENTSTOREDETAIL = 88;

  private static final int LAYOUT_FRAGMENTTEAMCHICKEN = 89;

  private static final int LAYOUT_FRAGMENTUPDATETAXINVOICE = 90;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 91;

  private static final int LAYOUT_ITEMPIZZAFILTER = 92;

  private static final int LAYOUT_ITEMVALUESET = 93;

  private static final int LAYOUT_LAYOUTBANNER = 94;

  private static final int LAYOUT_LAYOUTCARTCHECKOUT = 95;

  private static final int LAYOUT_LAYOUTCARTPROMOCODE = 96;

  private static final int LAYOUT_LAYOUTCATEGORYAVAILABLE = 97;

  private static final int LAYOUT_LAYOUTCHECKOUTTOTALPRICE = 98;

  private static final int LAYOUT_LAYOUTCIRCLEREDBADGE = 99;

  /**
   * Last number of group 1, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTCOPYCODE = 100;

  /**
   * (101 - 1) / 50 = 2, so from here to the end the cases live in createBindingGroup2.
   */
  private static final int LAYOUT_LAYOUTCUSTOMIZEINGREDIENTS = 101;

  private static final int LAYOUT_LAYOUTCUSTOMIZEINGREDIENTSHNH = 102;

  private static final int LAYOUT_LAYOUTDININGOPTIONSHOME = 103;

  private static final int LAYOUT_LAYOUTDIPSAUCE = 104;

  /**
   * The one layout that the View[] overload of getDataBinder also handles, so this number appears
   * as a case label in two switches.
   */
  private static final int LAYOUT_LAYOUTDONEWITHTOTALPRICE = 105;

  private static final int LAYOUT_LAYOUTEMPTYCART = 106;

  private static final int LAYOUT_LAYOUTEMPTYORDERTRACKING = 107;

  private static final int LAYOUT_LAYOUTEMPTYRECENTORDER = 108;

  private static final int LAYOUT_LAYOUTHAWAIIANCHALLENGE = 109;

  private static final int LAYOUT_LAYOUTHAWAIIANCHALLENGEBANNER = 110;

  private static final int LAYOUT_LAYOUTINCREASEDECREASEBUTTON = 111;

  private static final int LAYOUT_LAYOUTLOCATIONMAPINFOWINDOW = 112;

  private static final int LAYOUT_LAYOUTLOCATIONMAPSTORELISTBOTTOMSHEET = 113;

  private static final int LAYOUT_LAYOUTLOCATIONMAPVIEW = 114;

  private static final int LAYOUT_LAYOUTMAINMENUPRIVILEGECARDS = 115;

  private static final int LAYOUT_LAYOUTMAPGUIDELINE = 116;

  private static final int LAYOUT_LAYOUTORDERDETAILSBOTTOMSHEET = 117;

  private static final int LAYOUT_LAYOUTRECOMMENDEDITEM = 118;

  private static final int LAYOUT_LAYOUTSAVEDADDRESSLIST = 119;

  private static final int LAYOUT_LAYOUTSELECTCRUST = 120;

  private static final int LAYOUT_LAYOUTSELECTSIZE = 121;

  private static final int LAYOUT_LAYOUTTEMPADDRESS = 122;

  private static final int LAYOUT_MEMBERBENEFITSECTIONLAYOUT = 123;

  private static final int LAYOUT_MEMBERCARDEXISTLAYOUT = 124;

  private static final int LAYOUT_MENUCATEGORYVIEWHOLDER = 125;

  private static final int LAYOUT_NOMEMBERCARDLAYOUT = 126;

  private static final int LAYOUT_SECTIONCARTREDEEMCODE = 127;

  private static final int LAYOUT_TOOLBAR = 128;

  private static final int LAYOUT_VIEWFLASHDEALS = 129;

  private static final int LAYOUT_VIEWHOLDERCAMPAIGNRULE = 130;

  private static final int LAYOUT_VIEWHOLDERCATEGORYSTICKER = 131;

  private static final int LAYOUT_VIEWHOLDERCOUPON = 132;

  private static final int LAYOUT_VIEWHOLDERDIALOGCAMPAIGNRULE = 133;

  private static final int LAYOUT_VIEWHOLDERINBOXITEM = 134;

  private static final int LAYOUT_VIEWHOLDERRECENTORDERDIALOG = 135;

  private static final int LAYOUT_VIEWHOLDERSTICKER = 136;

  /**
   * Sits after the alphabetical run of names. Inserting a name alphabetically instead would shift
   * every later number and could move cases across group boundaries. (137 - 1) / 50 = 2 places it
   * in group 2, and new numbers up to 150 still fit there. From 151 on the offset becomes 3, which
   * the switch in getDataBinder has no case for, so such a layout would get null.
   */
  private static final int LAYOUT_LAYOUTRECOMMENDEDPRODUCTS = 137;

  /**
   * Sparse map from layout id to internal number, filled only by the static block below; a layout
   * id that was never put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(136);

  static {
    // Both activity_category variants share this single layout id and internal number 1. Which
    // binding class is built is decided later by the root view's tag, not here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dining_detail, LAYOUT_ACTIVITYDININGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_details, LAYOUT_ACTIVITYMESSAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pizza_list, LAYOUT_ACTIVITYPIZZALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pizza_option, LAYOUT_ACTIVITYPIZZAOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_benefit, LAYOUT_ACTIVITYQRCODEBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_show_on_map_store_detail, LAYOUT_BOTTOMSHEETSHOWONMAPSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_checkout_card_info, LAYOUT_CARTCHECKOUTCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_checkout_delivery, LAYOUT_CARTCHECKOUTDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_checkout_delivery_select_address_layout, LAYOUT_CARTCHECKOUTDELIVERYSELECTADDRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_checkout_pickup_select_address_layout, LAYOUT_CARTCHECKOUTPICKUPSELECTADDRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_checkout_tax_invoice, LAYOUT_CARTCHECKOUTTAXINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_delivery_layout, LAYOUT_CARTDELIVERYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_block_membership, LAYOUT_DIALOGFRAGMENTBLOCKMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_changed_phone_success, LAYOUT_DIALOGFRAGMENTCHANGEDPHONESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_common_popup, LAYOUT_DIALOGFRAGMENTCOMMONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_confirm_delete_address, LAYOUT_DIALOGFRAGMENTCONFIRMDELETEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_coupon_invalid_notice, LAYOUT_DIALOGFRAGMENTCOUPONINVALIDNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_delayed_popup, LAYOUT_DIALOGFRAGMENTDELAYEDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_feedback_popup, LAYOUT_DIALOGFRAGMENTFEEDBACKPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_flash_deal_ended, LAYOUT_DIALOGFRAGMENTFLASHDEALENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_high_volume, LAYOUT_DIALOGFRAGMENTHIGHVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_join_campaign_warning, LAYOUT_DIALOGFRAGMENTJOINCAMPAIGNWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_main_popup, LAYOUT_DIALOGFRAGMENTMAINPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_order_channel_limited, LAYOUT_DIALOGFRAGMENTORDERCHANNELLIMITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_rating, LAYOUT_DIALOGFRAGMENTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_recent_order, LAYOUT_DIALOGFRAGMENTRECENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_self_pickup, LAYOUT_DIALOGFRAGMENTSELFPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_sticker_full_screen_image, LAYOUT_DIALOGFRAGMENTSTICKERFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_sticker_selection, LAYOUT_DIALOGFRAGMENTSTICKERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_unavailable_cart, LAYOUT_DIALOGFRAGMENTUNAVAILABLECART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_voucher_expired, LAYOUT_DIALOGFRAGMENTVOUCHEREXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_voucher_redeem, LAYOUT_DIALOGFRAGMENTVOUCHERREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgf_send_invite_activity, LAYOUT_FGFSENDINVITEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgf_send_invite_fragment, LAYOUT_FGFSENDINVITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgf_view_invite_activity, LAYOUT_FGFVIEWINVITEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgf_view_invite_fragment, LAYOUT_FGFVIEWINVITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_tax_invoice, LAYOUT_FRAGMENTADDTAXINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bogo_pizza_filter_list, LAYOUT_FRAGMENTBOGOPIZZAFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bogo_pizza_option, LAYOUT_FRAGMENTBOGOPIZZAOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bogo_pre_cart, LAYOUT_FRAGMENTBOGOPRECART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_and_products, LAYOUT_FRAGMENTCATEGORYANDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_address, LAYOUT_FRAGMENTCONFIRMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dining_detail, LAYOUT_FRAGMENTDININGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fgf_receipt, LAYOUT_FRAGMENTFGFRECEIPT);
    // Number 50, the last one that (n - 1) / 50 sends to group 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fgf_rules, LAYOUT_FRAGMENTFGFRULES);
    // Crosses into the second group: 51 gives (51 - 1) / 50 = 1, although the two fgf layouts just
    // above sit in group 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fgf_voucher, LAYOUT_FRAGMENTFGFVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_give_location, LAYOUT_FRAGMENTGIVELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox, LAYOUT_FRAGMENTINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_loyalty, LAYOUT_FRAGMENTINVITELOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_delivery_map, LAYOUT_FRAGMENTLOCATIONDELIVERYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_store_map, LAYOUT_FRAGMENTLOCATIONSTOREMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_otp_verification, LAYOUT_FRAGMENTLOYALTYOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_program_registration, LAYOUT_FRAGMENTLOYALTYPROGRAMREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_menu, LAYOUT_FRAGMENTMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_select_store, LAYOUT_FRAGMENTMAPSELECTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_category, LAYOUT_FRAGMENTMENUCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_map, LAYOUT_FRAGMENTONBOARDINGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_option_address, LAYOUT_FRAGMENTOPTIONADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_status_delivery, LAYOUT_FRAGMENTORDERSTATUSDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_status_pick_up, LAYOUT_FRAGMENTORDERSTATUSPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pizza_and_products, LAYOUT_FRAGMENTPIZZAANDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pizza_customization, LAYOUT_FRAGMENTPIZZACUSTOMIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pizza_filter_list, LAYOUT_FRAGMENTPIZZAFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pizza_list_container, LAYOUT_FRAGMENTPIZZALISTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pizza_option, LAYOUT_FRAGMENTPIZZAOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pizza_option_hnh, LAYOUT_FRAGMENTPIZZAOPTIONHNH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pizza_option_topping, LAYOUT_FRAGMENTPIZZAOPTIONTOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pizza_tracking, LAYOUT_FRAGMENTPIZZATRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_list, LAYOUT_FRAGMENTPROMOTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_product, LAYOUT_FRAGMENTPROMOTIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_set, LAYOUT_FRAGMENTPROMOTIONSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_realtime_pizza_tracker, LAYOUT_FRAGMENTREALTIMEPIZZATRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_item, LAYOUT_FRAGMENTRECENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_order, LAYOUT_FRAGMENTRECENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_address, LAYOUT_FRAGMENTSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_payment_bottom_sheet, LAYOUT_FRAGMENTSELECTPAYMENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_on_map, LAYOUT_FRAGMENTSHOWONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speedy_order, LAYOUT_FRAGMENTSPEEDYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_detail, LAYOUT_FRAGMENTSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_chicken, LAYOUT_FRAGMENTTEAMCHICKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_tax_invoice, LAYOUT_FRAGMENTUPDATETAXINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pizza_filter, LAYOUT_ITEMPIZZAFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_value_set, LAYOUT_ITEMVALUESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner, LAYOUT_LAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cart_checkout, LAYOUT_LAYOUTCARTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cart_promo_code, LAYOUT_LAYOUTCARTPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_category_available, LAYOUT_LAYOUTCATEGORYAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_total_price, LAYOUT_LAYOUTCHECKOUTTOTALPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circle_red_badge, LAYOUT_LAYOUTCIRCLEREDBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_copy_code, LAYOUT_LAYOUTCOPYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_customize_ingredients, LAYOUT_LAYOUTCUSTOMIZEINGREDIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_customize_ingredients_hnh, LAYOUT_LAYOUTCUSTOMIZEINGREDIENTSHNH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dining_options_home, LAYOUT_LAYOUTDININGOPTIONSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dip_sauce, LAYOUT_LAYOUTDIPSAUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_done_with_total_price, LAYOUT_LAYOUTDONEWITHTOTALPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_cart, LAYOUT_LAYOUTEMPTYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_order_tracking, LAYOUT_LAYOUTEMPTYORDERTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_recent_order, LAYOUT_LAYOUTEMPTYRECENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hawaiian_challenge, LAYOUT_LAYOUTHAWAIIANCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hawaiian_challenge_banner, LAYOUT_LAYOUTHAWAIIANCHALLENGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_increase_decrease_button, LAYOUT_LAYOUTINCREASEDECREASEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_map_info_window, LAYOUT_LAYOUTLOCATIONMAPINFOWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_map_store_list_bottom_sheet, LAYOUT_LAYOUTLOCATIONMAPSTORELISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_map_view, LAYOUT_LAYOUTLOCATIONMAPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_menu_privilege_cards, LAYOUT_LAYOUTMAINMENUPRIVILEGECARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_map_guideline, LAYOUT_LAYOUTMAPGUIDELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_details_bottom_sheet, LAYOUT_LAYOUTORDERDETAILSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommended_item, LAYOUT_LAYOUTRECOMMENDEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_saved_address_list, LAYOUT_LAYOUTSAVEDADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_crust, LAYOUT_LAYOUTSELECTCRUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_size, LAYOUT_LAYOUTSELECTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_temp_address, LAYOUT_LAYOUTTEMPADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_benefit_section_layout, LAYOUT_MEMBERBENEFITSECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_card_exist_layout, LAYOUT_MEMBERCARDEXISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_category_viewholder, LAYOUT_MENUCATEGORYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_member_card_layout, LAYOUT_NOMEMBERCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_cart_redeem_code, LAYOUT_SECTIONCARTREDEEMCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_flash_deals, LAYOUT_VIEWFLASHDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_campaign_rule, LAYOUT_VIEWHOLDERCAMPAIGNRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_category_sticker, LAYOUT_VIEWHOLDERCATEGORYSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_coupon, LAYOUT_VIEWHOLDERCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_dialog_campaign_rule, LAYOUT_VIEWHOLDERDIALOGCAMPAIGNRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_inbox_item, LAYOUT_VIEWHOLDERINBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_recent_order_dialog, LAYOUT_VIEWHOLDERRECENTORDERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_sticker, LAYOUT_VIEWHOLDERSTICKER);
    // Put last to match constant 137. SparseIntArray keeps its keys sorted itself, so the order of
    // puts in this block has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommended_products, LAYOUT_LAYOUTRECOMMENDEDPRODUCTS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returns a fresh one-element list holding the data-binding library's base-adapter mapper.
    // Dependencies are further mappers the data-binding runtime consults alongside this one;
    // nothing from this class is added to the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the activity_main layout id yields 3. Any id never put into the table yields 0, and
    // the method then returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every internal number is at least 1, so this is the membership test. For unknown layouts
    // nothing else is read, not even the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws here before any factory is chosen. Unknown
      // layouts with no tag never reach this check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per factory method.
      int offset = (localizedLayoutId - 1) / 50;
      // Worked example: fragment_main_menu is internal 60, and (60 - 1) / 50 = 1, so
      // createBindingGroup1 builds it. layout_dip_sauce is 104, and (104 - 1) / 50 = 2. Integer
      // division truncates, and since every number is positive that is a floor.
      switch(offset) {
        case  0: {
          // Numbers 1 to 50.
          return createBindingGroup0(component, view, localizedLayoutId, tag);
        }
        case  1: {
          // Numbers 51 to 100.
          return createBindingGroup1(component, view, localizedLayoutId, tag);
        }
        case  2: {
          // Numbers 101 to 137.
          return createBindingGroup2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null for an unregistered layout id. With internal numbers capped at 137 the offset stays
    // within 0 to 2, so a registered id always reaches a factory.
    return null;
  }

  /**
   * Factory for internal numbers 1 to 50. Each case compares the tag with one or two exact strings
   * and builds the binding from component and view on a match. Otherwise it throws
   * IllegalArgumentException, whose message names the layout and echoes the received tag through
   * string concatenation. Each accepted string is also a key in InnerLayoutIdLookup that maps back
   * to the same layout id, so a tag string must be changed in both places together.
   */
  private ViewDataBinding createBindingGroup0(DataBindingComponent component, View view, int internalId, Object tag) {
    // A number outside 1 to 50 matches no case and falls through to return null; getDataBinder
    // never passes one.
    switch(internalId) {
      // Internal 1 is the only layout with two accepted tags, one per resource folder variant.
      case  LAYOUT_ACTIVITYCATEGORY: {
        // The layout-v30 variant is tried first and yields CategoryFragmentBinding. Calling equals
        // on the literal means a non-String tag, such as an Integer, simply fails the match
        // instead of throwing ClassCastException.
        if ("layout-v30/activity_category_0".equals(tag)) {
          return new CategoryFragmentBinding(component, view);
        }
        // The default-folder tag gets CategoryBinding, a different class from the v30 one, so code
        // holding the result should only rely on the ViewDataBinding type.
        if ("layout/activity_category_0".equals(tag)) {
          return new CategoryBinding(component, view);
        }
        // Reached only when the tag matches neither variant, for example the tag of some other
        // layout's root.
        throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
      }
      // Internal 2, group (2 - 1) / 50 = 0. activity_dining_detail is a separate layout from
      // fragment_dining_detail at 48, with its own binding class.
      case  LAYOUT_ACTIVITYDININGDETAIL: {
        if ("layout/activity_dining_detail_0".equals(tag)) {
          return new DiningDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dining_detail is invalid. Received: " + tag);
      }
      // Internal 3. The accepted tag is also the key that InnerLayoutIdLookup maps back to the
      // activity_main layout id, so getLayoutId and this case agree.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainNavigationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Internal 4. Any tag other than this exact string throws, including one that differs only
      // in its numeric suffix.
      case  LAYOUT_ACTIVITYMESSAGEDETAILS: {
        if ("layout/activity_message_details_0".equals(tag)) {
          return new MessageDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPIZZALIST: {
        if ("layout/activity_pizza_list_0".equals(tag)) {
          return new PizzaListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pizza_list is invalid. Received: " + tag);
      }
      // Internal 6 is activity_pizza_option. The similarly named fragment_pizza_option is 72 in
      // group 1 and builds CalnoRixBinding, not CalnoRixBinding3, so the two are not
      // interchangeable.
      case  LAYOUT_ACTIVITYPIZZAOPTION: {
        if ("layout/activity_pizza_option_0".equals(tag)) {
          return new CalnoRixBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pizza_option is invalid. Received: " + tag);
      }
      // Internal 7. The binding is built directly from the view, so the tag comparison is the only
      // check made before construction.
      case  LAYOUT_ACTIVITYQRCODEBENEFIT: {
        if ("layout/activity_qrcode_benefit_0".equals(tag)) {
          return new BarcodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode_benefit is invalid. Received: " + tag);
      }
      // Internal 8, the only bottomsheet_ prefixed layout, handled like the other single-variant
      // cases.
      case  LAYOUT_BOTTOMSHEETSHOWONMAPSTOREDETAIL: {
        if ("layout/bottomsheet_show_on_map_store_detail_0".equals(tag)) {
          return new BranchInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_show_on_map_store_detail is invalid. Received: " + tag);
      }
      // Internals 9 to 14 are the cart_ layouts. Each accepts a single tag and builds a different
      // binding class.
      case  LAYOUT_CARTCHECKOUTCARDINFO: {
        if ("layout/cart_checkout_card_info_0".equals(tag)) {
          return new CartCheckoutCardInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_checkout_card_info is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTCHECKOUTDELIVERY: {
        if ("layout/cart_checkout_delivery_0".equals(tag)) {
          return new CartCheckoutDeliveryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_checkout_delivery is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTCHECKOUTDELIVERYSELECTADDRESSLAYOUT: {
        if ("layout/cart_checkout_delivery_select_address_layout_0".equals(tag)) {
          return new CartDeliveryAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_checkout_delivery_select_address_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTCHECKOUTPICKUPSELECTADDRESSLAYOUT: {
        if ("layout/cart_checkout_pickup_select_address_layout_0".equals(tag)) {
          return new PickUpBranchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_checkout_pickup_select_address_layout is invalid. Received: " + tag);
      }
      // Internal 13, cart_checkout_tax_invoice. The tax-invoice fragments at 40 and 90 use other
      // classes, so changes to TaxInvoiceBindingImpl do not reach them.
      case  LAYOUT_CARTCHECKOUTTAXINVOICE: {
        if ("layout/cart_checkout_tax_invoice_0".equals(tag)) {
          return new TaxInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_checkout_tax_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTDELIVERYLAYOUT: {
        if ("layout/cart_delivery_layout_0".equals(tag)) {
          return new CartDeliveryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_delivery_layout is invalid. Received: " + tag);
      }
      // Internals 15 to 34 are the dialog_fragment_ layouts. All of them fall in group 0, since
      // the largest, 34, gives (34 - 1) / 50 = 0.
      case  LAYOUT_DIALOGFRAGMENTBLOCKMEMBERSHIP: {
        if ("layout/dialog_fragment_block_membership_0".equals(tag)) {
          return new PopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_block_membership is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCHANGEDPHONESUCCESS: {
        if ("layout/dialog_fragment_changed_phone_success_0".equals(tag)) {
          return new LoyaltyJoinBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_changed_phone_success is invalid. Received: " + tag);
      }
      // Internal 17. The dialog_fragment_common_popup tag builds PopupDialogBinding, a different
      // class from the PopupBinding of 15 and the PopupBindingImpl of 20.
      case  LAYOUT_DIALOGFRAGMENTCOMMONPOPUP: {
        if ("layout/dialog_fragment_common_popup_0".equals(tag)) {
          return new PopupDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_common_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCONFIRMDELETEADDRESS: {
        if ("layout/dialog_fragment_confirm_delete_address_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_confirm_delete_address is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCOUPONINVALIDNOTICE: {
        if ("layout/dialog_fragment_coupon_invalid_notice_0".equals(tag)) {
          return new CouponConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_coupon_invalid_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTDELAYEDPOPUP: {
        if ("layout/dialog_fragment_delayed_popup_0".equals(tag)) {
          return new PopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_delayed_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTFEEDBACKPOPUP: {
        if ("layout/dialog_fragment_feedback_popup_0".equals(tag)) {
          return new BackToHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_feedback_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTFLASHDEALENDED: {
        if ("layout/dialog_fragment_flash_deal_ended_0".equals(tag)) {
          return new FlashDealEndedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_flash_deal_ended is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTHIGHVOLUME: {
        if ("layout/dialog_fragment_high_volume_0".equals(tag)) {
          return new HighVolumeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_high_volume is invalid. Received: " + tag);
      }
      // Internal 24. Like the other Impl-named classes here, JoinCampaignWarningBindingImpl is
      // constructed directly by this mapper, so it must keep a constructor taking a
      // DataBindingComponent and a View.
      case  LAYOUT_DIALOGFRAGMENTJOINCAMPAIGNWARNING: {
        if ("layout/dialog_fragment_join_campaign_warning_0".equals(tag)) {
          return new JoinCampaignWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_join_campaign_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTMAINPOPUP: {
        if ("layout/dialog_fragment_main_popup_0".equals(tag)) {
          return new MainPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_main_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTORDERCHANNELLIMITED: {
        if ("layout/dialog_fragment_order_channel_limited_0".equals(tag)) {
          return new EditConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_order_channel_limited is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTRATING: {
        if ("layout/dialog_fragment_rating_0".equals(tag)) {
          return new SurveyFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTRECENTORDER: {
        if ("layout/dialog_fragment_recent_order_0".equals(tag)) {
          return new RecentOrderDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_recent_order is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSELFPICKUP: {
        if ("layout/dialog_fragment_self_pickup_0".equals(tag)) {
          return new SelfPickUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_self_pickup is invalid. Received: " + tag);
      }
      // Internals 30 and 31 are the two sticker dialogs. With 131 and 136 in group 2, the sticker
      // layouts are spread over two factories.
      case  LAYOUT_DIALOGFRAGMENTSTICKERFULLSCREENIMAGE: {
        if ("layout/dialog_fragment_sticker_full_screen_image_0".equals(tag)) {
          return new BackgroundDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_sticker_full_screen_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSTICKERSELECTION: {
        if ("layout/dialog_fragment_sticker_selection_0".equals(tag)) {
          return new StickerSelectionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_sticker_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTUNAVAILABLECART: {
        if ("layout/dialog_fragment_unavailable_cart_0".equals(tag)) {
          return new UnavailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_unavailable_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTVOUCHEREXPIRED: {
        if ("layout/dialog_fragment_voucher_expired_0".equals(tag)) {
          return new BenefitDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_voucher_expired is invalid. Received: " + tag);
      }
      // Internal 34, the last dialog_fragment_ layout.
      case  LAYOUT_DIALOGFRAGMENTVOUCHERREDEEM: {
        if ("layout/dialog_fragment_voucher_redeem_0".equals(tag)) {
          return new ConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_voucher_redeem is invalid. Received: " + tag);
      }
      // Internals 35 to 38 are the fgf_ activity and fragment layouts. The fragment_fgf_ layouts
      // at 49 to 51 straddle the group 0/1 boundary, with 51 in createBindingGroup1.
      case  LAYOUT_FGFSENDINVITEACTIVITY: {
        if ("layout/fgf_send_invite_activity_0".equals(tag)) {
          return new HtabSendInviteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fgf_send_invite_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FGFSENDINVITEFRAGMENT: {
        if ("layout/fgf_send_invite_fragment_0".equals(tag)) {
          return new FriendGetFriendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fgf_send_invite_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FGFVIEWINVITEACTIVITY: {
        if ("layout/fgf_view_invite_activity_0".equals(tag)) {
          return new FgfFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fgf_view_invite_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FGFVIEWINVITEFRAGMENT: {
        if ("layout/fgf_view_invite_fragment_0".equals(tag)) {
          return new FriendGetFriendsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fgf_view_invite_fragment is invalid. Received: " + tag);
      }
      // Internal 39, the first fragment_ layout. fragment_ layouts run through 91 and so cover the
      // end of group 0 and most of group 1.
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new AccountEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDTAXINVOICE: {
        if ("layout/fragment_add_tax_invoice_0".equals(tag)) {
          return new BusinessInfoFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_tax_invoice is invalid. Received: " + tag);
      }
      // Internals 41 to 43 are the bogo layouts. Their non-bogo counterparts,
      // fragment_pizza_filter_list and fragment_pizza_option, are 70 and 72 in group 1 and build
      // other classes.
      case  LAYOUT_FRAGMENTBOGOPIZZAFILTERLIST: {
        if ("layout/fragment_bogo_pizza_filter_list_0".equals(tag)) {
          return new TorveTiaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bogo_pizza_filter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOGOPIZZAOPTION: {
        if ("layout/fragment_bogo_pizza_option_0".equals(tag)) {
          return new CalnoRixBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bogo_pizza_option is invalid. Received: " + tag);
      }
      // Internal 43. The fragment_bogo_pre_cart root is bound with ProductDetailBindingImpl.
      case  LAYOUT_FRAGMENTBOGOPRECART: {
        if ("layout/fragment_bogo_pre_cart_0".equals(tag)) {
          return new ProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bogo_pre_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCART: {
        if ("layout/fragment_cart_0".equals(tag)) {
          return new CartFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYANDPRODUCTS: {
        if ("layout/fragment_category_and_products_0".equals(tag)) {
          return new PromotionsAndProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_and_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUT: {
        if ("layout/fragment_checkout_0".equals(tag)) {
          return new CartCheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIRMADDRESS: {
        if ("layout/fragment_confirm_address_0".equals(tag)) {
          return new SavedLocationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_address is invalid. Received: " + tag);
      }
      // Internal 48, fragment_dining_detail, which is distinct from activity_dining_detail at 2.
      case  LAYOUT_FRAGMENTDININGDETAIL: {
        if ("layout/fragment_dining_detail_0".equals(tag)) {
          return new DiningDetailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dining_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFGFRECEIPT: {
        if ("layout/fragment_fgf_receipt_0".equals(tag)) {
          return new ReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fgf_receipt is invalid. Received: " + tag);
      }
      // Internal 50 closes group 0; the next number, 51, is already handled by
      // createBindingGroup1.
      case  LAYOUT_FRAGMENTFGFRULES: {
        if ("layout/fragment_fgf_rules_0".equals(tag)) {
          return new FriendGetFriendsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fgf_rules is invalid. Received: " + tag);
      }
    }
    // Only reached for numbers outside 1 to 50, since every case above either returns or throws.
    return null;
  }

  /**
   * Factory for internal numbers 51 to 100, with the same rule as group 0. Each layout has one
   * exact tag, a match builds the binding from component and view, and any other tag raises an
   * IllegalArgumentException echoing it. A number from another group falls through to null.
   */
  private ViewDataBinding createBindingGroup1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal 51, since (51 - 1) / 50 = 1. The fgf voucher fragment opens this group although
      // its neighbours fgf_receipt and fgf_rules sit in group 0.
      case  LAYOUT_FRAGMENTFGFVOUCHER: {
        if ("layout/fragment_fgf_voucher_0".equals(tag)) {
          return new FgfVoucherFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fgf_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIVELOCATION: {
        if ("layout/fragment_give_location_0".equals(tag)) {
          return new FragmentGiveLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_give_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINBOX: {
        if ("layout/fragment_inbox_0".equals(tag)) {
          return new InboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
      }
      // Internal 54. The fragment_intro tag builds OnBoardingBinding.
      case  LAYOUT_FRAGMENTINTRO: {
        if ("layout/fragment_intro_0".equals(tag)) {
          return new OnBoardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITELOYALTY: {
        if ("layout/fragment_invite_loyalty_0".equals(tag)) {
          return new LoyaltyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_loyalty is invalid. Received: " + tag);
      }
      // Internals 56 and 57 are the two location map fragments, each with its own class. The
      // onboarding map at 64 and the saved address list at 119 use LocationMapBinding3 and
      // LocationMapBinding2 respectively.
      case  LAYOUT_FRAGMENTLOCATIONDELIVERYMAP: {
        if ("layout/fragment_location_delivery_map_0".equals(tag)) {
          return new LocationMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_delivery_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONSTOREMAP: {
        if ("layout/fragment_location_store_map_0".equals(tag)) {
          return new LocationMapStoreListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_store_map is invalid. Received: " + tag);
      }
      // Internal 58. The OTP and registration fragments at 58 and 59 are adjacent but build
      // different classes.
      case  LAYOUT_FRAGMENTLOYALTYOTPVERIFICATION: {
        if ("layout/fragment_loyalty_otp_verification_0".equals(tag)) {
          return new FragmentLoyaltyOtpVerificationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_otp_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOYALTYPROGRAMREGISTRATION: {
        if ("layout/fragment_loyalty_program_registration_0".equals(tag)) {
          return new FragmentLoyaltyRegistrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_program_registration is invalid. Received: " + tag);
      }
      // Internal 60, the number used in the worked example under getDataBinder: (60 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTMAINMENU: {
        if ("layout/fragment_main_menu_0".equals(tag)) {
          return new MainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPSELECTSTORE: {
        if ("layout/fragment_map_select_store_0".equals(tag)) {
          return new StoreListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_select_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUCATEGORY: {
        if ("layout/fragment_menu_category_0".equals(tag)) {
          return new MenuCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_category is invalid. Received: " + tag);
      }
      // Internal 63. The fragment_more tag yields AccountBinding, while fragment_account at 39
      // yields AccountEditBinding; trace which class a layout gets by this table, not by the
      // names.
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new AccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGMAP: {
        if ("layout/fragment_onboarding_map_0".equals(tag)) {
          return new LocationMapBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPTIONADDRESS: {
        if ("layout/fragment_option_address_0".equals(tag)) {
          return new AddressOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_option_address is invalid. Received: " + tag);
      }
      // Internals 66 and 67 split order status into a delivery layout and a pick-up layout, each
      // with its own tag and class.
      case  LAYOUT_FRAGMENTORDERSTATUSDELIVERY: {
        if ("layout/fragment_order_status_delivery_0".equals(tag)) {
          return new OrderDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_status_delivery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERSTATUSPICKUP: {
        if ("layout/fragment_order_status_pick_up_0".equals(tag)) {
          return new OrderStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_status_pick_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIZZAANDPRODUCTS: {
        if ("layout/fragment_pizza_and_products_0".equals(tag)) {
          return new MiriVoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pizza_and_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIZZACUSTOMIZATION: {
        if ("layout/fragment_pizza_customization_0".equals(tag)) {
          return new PizzaCustomizationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pizza_customization is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIZZAFILTERLIST: {
        if ("layout/fragment_pizza_filter_list_0".equals(tag)) {
          return new TorveTiaListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pizza_filter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIZZALISTCONTAINER: {
        if ("layout/fragment_pizza_list_container_0".equals(tag)) {
          return new PizzaListContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pizza_list_container is invalid. Received: " + tag);
      }
      // Internal 72, fragment_pizza_option, builds CalnoRixBinding. The hnh and topping layouts at
      // 73 and 74 are separate layouts with their own tags, not resource variants of this one, so
      // each keeps its own case.
      case  LAYOUT_FRAGMENTPIZZAOPTION: {
        if ("layout/fragment_pizza_option_0".equals(tag)) {
          return new CalnoRixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pizza_option is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIZZAOPTIONHNH: {
        if ("layout/fragment_pizza_option_hnh_0".equals(tag)) {
          return new PizzaCustomizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pizza_option_hnh is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIZZAOPTIONTOPPING: {
        if ("layout/fragment_pizza_option_topping_0".equals(tag)) {
          return new CalnoRixToppingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pizza_option_topping is invalid. Received: " + tag);
      }
      // Internal 75, the tracking fragment. The realtime tracker at 80 builds OrderDetailsBinding,
      // and the delivery status at 66 builds OrderDetailsBinding2.
      case  LAYOUT_FRAGMENTPIZZATRACKING: {
        if ("layout/fragment_pizza_tracking_0".equals(tag)) {
          return new OrderTrackingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pizza_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCT: {
        if ("layout/fragment_product_0".equals(tag)) {
          return new RecyclerListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
      }
      // Internal 77. The promotion list root is bound with RecyclerRetryBinding, a different class
      // from the RecyclerListBinding2 of fragment_product at 76.
      case  LAYOUT_FRAGMENTPROMOTIONLIST: {
        if ("layout/fragment_promotion_list_0".equals(tag)) {
          return new RecyclerRetryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTIONPRODUCT: {
        if ("layout/fragment_promotion_product_0".equals(tag)) {
          return new SwapCoverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTIONSET: {
        if ("layout/fragment_promotion_set_0".equals(tag)) {
          return new PromotionSetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREALTIMEPIZZATRACKER: {
        if ("layout/fragment_realtime_pizza_tracker_0".equals(tag)) {
          return new OrderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_realtime_pizza_tracker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTITEM: {
        if ("layout/fragment_recent_item_0".equals(tag)) {
          return new RecentOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent_item is invalid. Received: " + tag);
      }
      // Internal 82. fragment_recent_order builds RecentOrdersBinding, whose name differs by one
      // letter from the RecentOrderBinding built for fragment_recent_item at 81.
      case  LAYOUT_FRAGMENTRECENTORDER: {
        if ("layout/fragment_recent_order_0".equals(tag)) {
          return new RecentOrdersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHADDRESS: {
        if ("layout/fragment_search_address_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTPAYMENTBOTTOMSHEET: {
        if ("layout/fragment_select_payment_bottom_sheet_0".equals(tag)) {
          return new PaymentMethodBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_payment_bottom_sheet is invalid. Received: " + tag);
      }
      // Internal 85. fragment_settings builds NotificationSettingsBinding.
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new NotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWONMAP: {
        if ("layout/fragment_show_on_map_0".equals(tag)) {
          return new ShowOnMapStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_on_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPEEDYORDER: {
        if ("layout/fragment_speedy_order_0".equals(tag)) {
          return new SpeedyOrderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speedy_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREDETAIL: {
        if ("layout/fragment_store_detail_0".equals(tag)) {
          return new StoreDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMCHICKEN: {
        if ("layout/fragment_team_chicken_0".equals(tag)) {
          return new TeamChickenListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_chicken is invalid. Received: " + tag);
      }
      // Internal 90, the tax invoice update form, pairs with the add form at 40 in group 0. Both
      // are fragment layouts but are handled by different factories.
      case  LAYOUT_FRAGMENTUPDATETAXINVOICE: {
        if ("layout/fragment_update_tax_invoice_0".equals(tag)) {
          return new BusinessInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_tax_invoice is invalid. Received: " + tag);
      }
      // Internal 91, the last fragment_ layout.
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      // Internals 92 and 93 are the item_ layouts. item_pizza_filter builds
      // PizzaOfTheMonthBinding.
      case  LAYOUT_ITEMPIZZAFILTER: {
        if ("layout/item_pizza_filter_0".equals(tag)) {
          return new PizzaOfTheMonthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pizza_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVALUESET: {
        if ("layout/item_value_set_0".equals(tag)) {
          return new ValueSetItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_value_set is invalid. Received: " + tag);
      }
      // From internal 94 the layout_ prefixed layouts begin. They run through 122, so they cross
      // into group 2 after 100.
      case  LAYOUT_LAYOUTBANNER: {
        if ("layout/layout_banner_0".equals(tag)) {
          return new BannerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARTCHECKOUT: {
        if ("layout/layout_cart_checkout_0".equals(tag)) {
          return new PriceSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cart_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARTPROMOCODE: {
        if ("layout/layout_cart_promo_code_0".equals(tag)) {
          return new AutoPromoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cart_promo_code is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCATEGORYAVAILABLE: {
        if ("layout/layout_category_available_0".equals(tag)) {
          return new CategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_category_available is invalid. Received: " + tag);
      }
      // Internal 98. layout_checkout_total_price builds CheckoutBindingImpl, while
      // layout_done_with_total_price at 105 builds PriceBinding through a different constructor.
      case  LAYOUT_LAYOUTCHECKOUTTOTALPRICE: {
        if ("layout/layout_checkout_total_price_0".equals(tag)) {
          return new CheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_total_price is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLEREDBADGE: {
        if ("layout/layout_circle_red_badge_0".equals(tag)) {
          return new BadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_red_badge is invalid. Received: " + tag);
      }
      // Internal 100, the last case of this group, since (100 - 1) / 50 = 1 and (101 - 1) / 50 =
      // 2.
      case  LAYOUT_LAYOUTCOPYCODE: {
        if ("layout/layout_copy_code_0".equals(tag)) {
          return new CopyCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_copy_code is invalid. Received: " + tag);
      }
    }
    // Only reached for numbers outside 51 to 100.
    return null;
  }

  /**
   * Factory for internal numbers 101 to 137, following the same exact-tag rule. It differs from
   * the other two in case 105, whose binding constructor takes an array of roots. This path wraps
   * its single view, while the View[] overload passes the caller's array unchanged.
   */
  private ViewDataBinding createBindingGroup2(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal 101, since (101 - 1) / 50 = 2. The hnh ingredients layout follows at 102 with its
      // own tag and class.
      case  LAYOUT_LAYOUTCUSTOMIZEINGREDIENTS: {
        if ("layout/layout_customize_ingredients_0".equals(tag)) {
          return new IngredientsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_customize_ingredients is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCUSTOMIZEINGREDIENTSHNH: {
        if ("layout/layout_customize_ingredients_hnh_0".equals(tag)) {
          return new IngredientsCustomizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_customize_ingredients_hnh is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDININGOPTIONSHOME: {
        if ("layout/layout_dining_options_home_0".equals(tag)) {
          return new DiningOptionsHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dining_options_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIPSAUCE: {
        if ("layout/layout_dip_sauce_0".equals(tag)) {
          return new DipSauceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dip_sauce is invalid. Received: " + tag);
      }
      // Internal 105, which is also the only case in the View[] overload. Its tag string is
      // therefore written in both switches and must change in both together.
      case  LAYOUT_LAYOUTDONEWITHTOTALPRICE: {
        if ("layout/layout_done_with_total_price_0".equals(tag)) {
          // Wraps the one root into a one-element array because the PriceBinding constructor used
          // here takes View[]. On the other path the same class receives the caller's whole array.
          return new PriceBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_done_with_total_price is invalid. Received: " + tag);
      }
      // Internals 106 to 108 are the three empty-state layouts, each mapped to its own BackToMenu
      // binding class. The numeric suffixes on those class names do not follow the internal order.
      case  LAYOUT_LAYOUTEMPTYCART: {
        if ("layout/layout_empty_cart_0".equals(tag)) {
          return new BackToMenuBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYORDERTRACKING: {
        if ("layout/layout_empty_order_tracking_0".equals(tag)) {
          return new BackToMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_order_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYRECENTORDER: {
        if ("layout/layout_empty_recent_order_0".equals(tag)) {
          return new BackToMenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_recent_order is invalid. Received: " + tag);
      }
      // Internals 109 and 110 are the challenge layout and its banner, with separate tags and
      // classes.
      case  LAYOUT_LAYOUTHAWAIIANCHALLENGE: {
        if ("layout/layout_hawaiian_challenge_0".equals(tag)) {
          return new ChallengeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hawaiian_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHAWAIIANCHALLENGEBANNER: {
        if ("layout/layout_hawaiian_challenge_banner_0".equals(tag)) {
          return new ChallengeBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hawaiian_challenge_banner is invalid. Received: " + tag);
      }
      // Internal 111. layout_increase_decrease_button builds QuantityCounterBinding.
      case  LAYOUT_LAYOUTINCREASEDECREASEBUTTON: {
        if ("layout/layout_increase_decrease_button_0".equals(tag)) {
          return new QuantityCounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_increase_decrease_button is invalid. Received: " + tag);
      }
      // Internals 112 to 114 are the location map pieces. The map info window at 112 builds
      // MapInfoWindowBinding, while the map view at 114 builds MarkerInfoWindowBinding.
      case  LAYOUT_LAYOUTLOCATIONMAPINFOWINDOW: {
        if ("layout/layout_location_map_info_window_0".equals(tag)) {
          return new MapInfoWindowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_map_info_window is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCATIONMAPSTORELISTBOTTOMSHEET: {
        if ("layout/layout_location_map_store_list_bottom_sheet_0".equals(tag)) {
          return new StoreListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_map_store_list_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCATIONMAPVIEW: {
        if ("layout/layout_location_map_view_0".equals(tag)) {
          return new MarkerInfoWindowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_map_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINMENUPRIVILEGECARDS: {
        if ("layout/layout_main_menu_privilege_cards_0".equals(tag)) {
          return new MainMenuPrivilegeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_menu_privilege_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAPGUIDELINE: {
        if ("layout/layout_map_guideline_0".equals(tag)) {
          return new MapGuidelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_map_guideline is invalid. Received: " + tag);
      }
      // Internal 117. The order details bottom sheet builds DriverBottomSheetBinding.
      case  LAYOUT_LAYOUTORDERDETAILSBOTTOMSHEET: {
        if ("layout/layout_order_details_bottom_sheet_0".equals(tag)) {
          return new DriverBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_details_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDEDITEM: {
        if ("layout/layout_recommended_item_0".equals(tag)) {
          return new RecommendedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommended_item is invalid. Received: " + tag);
      }
      // Internal 119. The saved address list builds LocationMapBinding2, a class shared by name
      // family with the map fragments at 56 and 64 but not the same class.
      case  LAYOUT_LAYOUTSAVEDADDRESSLIST: {
        if ("layout/layout_saved_address_list_0".equals(tag)) {
          return new LocationMapBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_saved_address_list is invalid. Received: " + tag);
      }
      // Internals 120 and 121 are the crust and size selectors, each with its own binding class.
      case  LAYOUT_LAYOUTSELECTCRUST: {
        if ("layout/layout_select_crust_0".equals(tag)) {
          return new PizzaCrustBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_crust is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTSIZE: {
        if ("layout/layout_select_size_0".equals(tag)) {
          return new PizzaSizesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_size is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTEMPADDRESS: {
        if ("layout/layout_temp_address_0".equals(tag)) {
          return new LocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_temp_address is invalid. Received: " + tag);
      }
      // Internals 123 to 126 are the member card and benefit layouts. 123 builds
      // ChannelSelectBinding.
      case  LAYOUT_MEMBERBENEFITSECTIONLAYOUT: {
        if ("layout/member_benefit_section_layout_0".equals(tag)) {
          return new ChannelSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for member_benefit_section_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERCARDEXISTLAYOUT: {
        if ("layout/member_card_exist_layout_0".equals(tag)) {
          return new MemberCardExistLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for member_card_exist_layout is invalid. Received: " + tag);
      }
      // Internal 125, the menu category row. It is distinct from fragment_menu_category at 62,
      // which builds MenuCategoryBinding.
      case  LAYOUT_MENUCATEGORYVIEWHOLDER: {
        if ("layout/menu_category_viewholder_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_category_viewholder is invalid. Received: " + tag);
      }
      case  LAYOUT_NOMEMBERCARDLAYOUT: {
        if ("layout/no_member_card_layout_0".equals(tag)) {
          return new NoMemberCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for no_member_card_layout is invalid. Received: " + tag);
      }
      // Internal 127. section_cart_redeem_code builds PromoCodeBinding, while viewholder_coupon at
      // 132 builds PromoCodeBinding2.
      case  LAYOUT_SECTIONCARTREDEEMCODE: {
        if ("layout/section_cart_redeem_code_0".equals(tag)) {
          return new PromoCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_cart_redeem_code is invalid. Received: " + tag);
      }
      // Internal 128, the toolbar layout. A root inflated from it must carry exactly this tag,
      // otherwise the case throws.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFLASHDEALS: {
        if ("layout/view_flash_deals_0".equals(tag)) {
          return new FlashDealsBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_flash_deals is invalid. Received: " + tag);
      }
      // Internals 130 to 136 are the viewholder_ layouts. The campaign rule item at 130 and its
      // dialog counterpart at 133 build FriendRuleBinding and CampaignRuleDialogBinding.
      case  LAYOUT_VIEWHOLDERCAMPAIGNRULE: {
        if ("layout/viewholder_campaign_rule_0".equals(tag)) {
          return new FriendRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_campaign_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERCATEGORYSTICKER: {
        if ("layout/viewholder_category_sticker_0".equals(tag)) {
          return new StickerCategoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_category_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERCOUPON: {
        if ("layout/viewholder_coupon_0".equals(tag)) {
          return new PromoCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERDIALOGCAMPAIGNRULE: {
        if ("layout/viewholder_dialog_campaign_rule_0".equals(tag)) {
          return new CampaignRuleDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_dialog_campaign_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERINBOXITEM: {
        if ("layout/viewholder_inbox_item_0".equals(tag)) {
          return new MyMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_inbox_item is invalid. Received: " + tag);
      }
      // Internal 135 builds RecentOrderBindingImpl, unlike fragment_recent_item at 81, which
      // builds RecentOrderBinding.
      case  LAYOUT_VIEWHOLDERRECENTORDERDIALOG: {
        if ("layout/viewholder_recent_order_dialog_0".equals(tag)) {
          return new RecentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_recent_order_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSTICKER: {
        if ("layout/viewholder_sticker_0".equals(tag)) {
          return new StickerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_sticker is invalid. Received: " + tag);
      }
      // Internal 137, the last case, since (137 - 1) / 50 = 2.
      case  LAYOUT_LAYOUTRECOMMENDEDPRODUCTS: {
        if ("layout/layout_recommended_products_0".equals(tag)) {
          return new LayoutRecommendedProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommended_products is invalid. Received: " + tag);
      }
    }
    // Only reached for numbers outside 101 to 137.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the layout is not registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. The other roots' tags are not checked, and a null first
      // tag throws as in the single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal number directly, with no grouping, because only one case exists.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTDONEWITHTOTALPRICE: {
          if ("layout/layout_done_with_total_price_0".equals(tag)) {
            // Passes the caller's array as is, so the binding sees all roots, not just the first
            // one whose tag was checked.
            return new PriceBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_done_with_total_price is invalid. Received: " + tag);
        }
      }
    }
    // Null covers unregistered layout ids and registered layouts other than 105, such as
    // activity_main (3) with a valid tag.
    return null;
  }

  /**
   * Reverse of the factories' tag check: given a root tag string, returns its layout id, or 0 when
   * the tag is null or unknown. Both activity_category tags return the same id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before InnerLayoutIdLookup is touched, so a null tag never triggers that
    // class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer, building its map once;
    // later calls reuse it. HashMap.get returns null for an absent key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException for unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names the variable ids that the bindings' setVariable methods take; null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call runs InnerBrLookup's static initializer. Only ids 0 to 9 have names.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder for the id-to-name table. As a nested class, its table is built on first use of sKeys,
   * not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are dense from 0 to 9, matching the initial capacity of 10.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(10);

    static {
      // Id 0 is "_all"; the named variables take ids 1 to 9.
      sKeys.put(0, "_all");
      sKeys.put(1, "presenter");
      sKeys.put(2, "status");
      sKeys.put(3, "orderDriver");
      sKeys.put(4, "popup");
      sKeys.put(5, "campaignRule");
      sKeys.put(6, "sticker");
      sKeys.put(7, "stickerCategory");
      sKeys.put(8, "surveyForm");
      // Highest id, 9.
      sKeys.put(9, "viewModel");
    }
  }

  /**
   * Reverse table from root tag string to layout id, read only by getLayoutId. Its keys are the
   * tag strings the factories compare against, so it has one more entry than there are layouts
   * because of the v30 activity_category tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values layout ids; 138 puts follow, one per accepted tag string.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(137);

    static {
      // The v30 variant tag maps to the same layout id as the default one below, so getLayoutId
      // cannot tell the two folders apart.
      sKeys.put("layout-v30/activity_category_0", R.layout.activity_category);
      // Second key for activity_category; together with the line above, two keys share one value.
      sKeys.put("layout/activity_category_0", R.layout.activity_category);
      sKeys.put("layout/activity_dining_detail_0", R.layout.activity_dining_detail);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_details_0", R.layout.activity_message_details);
      sKeys.put("layout/activity_pizza_list_0", R.layout.activity_pizza_list);
      sKeys.put("layout/activity_pizza_option_0", R.layout.activity_pizza_option);
      sKeys.put("layout/activity_qrcode_benefit_0", R.layout.activity_qrcode_benefit);
      sKeys.put("layout/bottomsheet_show_on_map_store_detail_0", R.layout.bottomsheet_show_on_map_store_detail);
      sKeys.put("layout/cart_checkout_card_info_0", R.layout.cart_checkout_card_info);
      sKeys.put("layout/cart_checkout_delivery_0", R.layout.cart_checkout_delivery);
      sKeys.put("layout/cart_checkout_delivery_select_address_layout_0", R.layout.cart_checkout_delivery_select_address_layout);
      sKeys.put("layout/cart_checkout_pickup_select_address_layout_0", R.layout.cart_checkout_pickup_select_address_layout);
      sKeys.put("layout/cart_checkout_tax_invoice_0", R.layout.cart_checkout_tax_invoice);
      sKeys.put("layout/cart_delivery_layout_0", R.layout.cart_delivery_layout);
      sKeys.put("layout/dialog_fragment_block_membership_0", R.layout.dialog_fragment_block_membership);
      sKeys.put("layout/dialog_fragment_changed_phone_success_0", R.layout.dialog_fragment_changed_phone_success);
      sKeys.put("layout/dialog_fragment_common_popup_0", R.layout.dialog_fragment_common_popup);
      sKeys.put("layout/dialog_fragment_confirm_delete_address_0", R.layout.dialog_fragment_confirm_delete_address);
      sKeys.put("layout/dialog_fragment_coupon_invalid_notice_0", R.layout.dialog_fragment_coupon_invalid_notice);
      sKeys.put("layout/dialog_fragment_delayed_popup_0", R.layout.dialog_fragment_delayed_popup);
      sKeys.put("layout/dialog_fragment_feedback_popup_0", R.layout.dialog_fragment_feedback_popup);
      sKeys.put("layout/dialog_fragment_flash_deal_ended_0", R.layout.dialog_fragment_flash_deal_ended);
      sKeys.put("layout/dialog_fragment_high_volume_0", R.layout.dialog_fragment_high_volume);
      sKeys.put("layout/dialog_fragment_join_campaign_warning_0", R.layout.dialog_fragment_join_campaign_warning);
      sKeys.put("layout/dialog_fragment_main_popup_0", R.layout.dialog_fragment_main_popup);
      sKeys.put("layout/dialog_fragment_order_channel_limited_0", R.layout.dialog_fragment_order_channel_limited);
      sKeys.put("layout/dialog_fragment_rating_0", R.layout.dialog_fragment_rating);
      sKeys.put("layout/dialog_fragment_recent_order_0", R.layout.dialog_fragment_recent_order);
      sKeys.put("layout/dialog_fragment_self_pickup_0", R.layout.dialog_fragment_self_pickup);
      sKeys.put("layout/dialog_fragment_sticker_full_screen_image_0", R.layout.dialog_fragment_sticker_full_screen_image);
      sKeys.put("layout/dialog_fragment_sticker_selection_0", R.layout.dialog_fragment_sticker_selection);
      sKeys.put("layout/dialog_fragment_unavailable_cart_0", R.layout.dialog_fragment_unavailable_cart);
      sKeys.put("layout/dialog_fragment_voucher_expired_0", R.layout.dialog_fragment_voucher_expired);
      sKeys.put("layout/dialog_fragment_voucher_redeem_0", R.layout.dialog_fragment_voucher_redeem);
      sKeys.put("layout/fgf_send_invite_activity_0", R.layout.fgf_send_invite_activity);
      sKeys.put("layout/fgf_send_invite_fragment_0", R.layout.fgf_send_invite_fragment);
      sKeys.put("layout/fgf_view_invite_activity_0", R.layout.fgf_view_invite_activity);
      sKeys.put("layout/fgf_view_invite_fragment_0", R.layout.fgf_view_invite_fragment);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_add_tax_invoice_0", R.layout.fragment_add_tax_invoice);
      sKeys.put("layout/fragment_bogo_pizza_filter_list_0", R.layout.fragment_bogo_pizza_filter_list);
      sKeys.put("layout/fragment_bogo_pizza_option_0", R.layout.fragment_bogo_pizza_option);
      sKeys.put("layout/fragment_bogo_pre_cart_0", R.layout.fragment_bogo_pre_cart);
      sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
      sKeys.put("layout/fragment_category_and_products_0", R.layout.fragment_category_and_products);
      sKeys.put("layout/fragment_checkout_0", R.layout.fragment_checkout);
      sKeys.put("layout/fragment_confirm_address_0", R.layout.fragment_confirm_address);
      sKeys.put("layout/fragment_dining_detail_0", R.layout.fragment_dining_detail);
      sKeys.put("layout/fragment_fgf_receipt_0", R.layout.fragment_fgf_receipt);
      sKeys.put("layout/fragment_fgf_rules_0", R.layout.fragment_fgf_rules);
      sKeys.put("layout/fragment_fgf_voucher_0", R.layout.fragment_fgf_voucher);
      sKeys.put("layout/fragment_give_location_0", R.layout.fragment_give_location);
      sKeys.put("layout/fragment_inbox_0", R.layout.fragment_inbox);
      sKeys.put("layout/fragment_intro_0", R.layout.fragment_intro);
      sKeys.put("layout/fragment_invite_loyalty_0", R.layout.fragment_invite_loyalty);
      sKeys.put("layout/fragment_location_delivery_map_0", R.layout.fragment_location_delivery_map);
      sKeys.put("layout/fragment_location_store_map_0", R.layout.fragment_location_store_map);
      sKeys.put("layout/fragment_loyalty_otp_verification_0", R.layout.fragment_loyalty_otp_verification);
      sKeys.put("layout/fragment_loyalty_program_registration_0", R.layout.fragment_loyalty_program_registration);
      sKeys.put("layout/fragment_main_menu_0", R.layout.fragment_main_menu);
      sKeys.put("layout/fragment_map_select_store_0", R.layout.fragment_map_select_store);
      sKeys.put("layout/fragment_menu_category_0", R.layout.fragment_menu_category);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_onboarding_map_0", R.layout.fragment_onboarding_map);
      sKeys.put("layout/fragment_option_address_0", R.layout.fragment_option_address);
      sKeys.put("layout/fragment_order_status_delivery_0", R.layout.fragment_order_status_delivery);
      sKeys.put("layout/fragment_order_status_pick_up_0", R.layout.fragment_order_status_pick_up);
      sKeys.put("layout/fragment_pizza_and_products_0", R.layout.fragment_pizza_and_products);
      sKeys.put("layout/fragment_pizza_customization_0", R.layout.fragment_pizza_customization);
      sKeys.put("layout/fragment_pizza_filter_list_0", R.layout.fragment_pizza_filter_list);
      sKeys.put("layout/fragment_pizza_list_container_0", R.layout.fragment_pizza_list_container);
      sKeys.put("layout/fragment_pizza_option_0", R.layout.fragment_pizza_option);
      sKeys.put("layout/fragment_pizza_option_hnh_0", R.layout.fragment_pizza_option_hnh);
      sKeys.put("layout/fragment_pizza_option_topping_0", R.layout.fragment_pizza_option_topping);
      sKeys.put("layout/fragment_pizza_tracking_0", R.layout.fragment_pizza_tracking);
      sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
      sKeys.put("layout/fragment_promotion_list_0", R.layout.fragment_promotion_list);
      sKeys.put("layout/fragment_promotion_product_0", R.layout.fragment_promotion_product);
      sKeys.put("layout/fragment_promotion_set_0", R.layout.fragment_promotion_set);
      sKeys.put("layout/fragment_realtime_pizza_tracker_0", R.layout.fragment_realtime_pizza_tracker);
      sKeys.put("layout/fragment_recent_item_0", R.layout.fragment_recent_item);
      sKeys.put("layout/fragment_recent_order_0", R.layout.fragment_recent_order);
      sKeys.put("layout/fragment_search_address_0", R.layout.fragment_search_address);
      sKeys.put("layout/fragment_select_payment_bottom_sheet_0", R.layout.fragment_select_payment_bottom_sheet);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_show_on_map_0", R.layout.fragment_show_on_map);
      sKeys.put("layout/fragment_speedy_order_0", R.layout.fragment_speedy_order);
      sKeys.put("layout/fragment_store_detail_0", R.layout.fragment_store_detail);
      sKeys.put("layout/fragment_team_chicken_0", R.layout.fragment_team_chicken);
      sKeys.put("layout/fragment_update_tax_invoice_0", R.layout.fragment_update_tax_invoice);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/item_pizza_filter_0", R.layout.item_pizza_filter);
      sKeys.put("layout/item_value_set_0", R.layout.item_value_set);
      sKeys.put("layout/layout_banner_0", R.layout.layout_banner);
      sKeys.put("layout/layout_cart_checkout_0", R.layout.layout_cart_checkout);
      sKeys.put("layout/layout_cart_promo_code_0", R.layout.layout_cart_promo_code);
      sKeys.put("layout/layout_category_available_0", R.layout.layout_category_available);
      sKeys.put("layout/layout_checkout_total_price_0", R.layout.layout_checkout_total_price);
      sKeys.put("layout/layout_circle_red_badge_0", R.layout.layout_circle_red_badge);
      sKeys.put("layout/layout_copy_code_0", R.layout.layout_copy_code);
      sKeys.put("layout/layout_customize_ingredients_0", R.layout.layout_customize_ingredients);
      sKeys.put("layout/layout_customize_ingredients_hnh_0", R.layout.layout_customize_ingredients_hnh);
      sKeys.put("layout/layout_dining_options_home_0", R.layout.layout_dining_options_home);
      sKeys.put("layout/layout_dip_sauce_0", R.layout.layout_dip_sauce);
      sKeys.put("layout/layout_done_with_total_price_0", R.layout.layout_done_with_total_price);
      sKeys.put("layout/layout_empty_cart_0", R.layout.layout_empty_cart);
      sKeys.put("layout/layout_empty_order_tracking_0", R.layout.layout_empty_order_tracking);
      sKeys.put("layout/layout_empty_recent_order_0", R.layout.layout_empty_recent_order);
      sKeys.put("layout/layout_hawaiian_challenge_0", R.layout.layout_hawaiian_challenge);
      sKeys.put("layout/layout_hawaiian_challenge_banner_0", R.layout.layout_hawaiian_challenge_banner);
      sKeys.put("layout/layout_increase_decrease_button_0", R.layout.layout_increase_decrease_button);
      sKeys.put("layout/layout_location_map_info_window_0", R.layout.layout_location_map_info_window);
      sKeys.put("layout/layout_location_map_store_list_bottom_sheet_0", R.layout.layout_location_map_store_list_bottom_sheet);
      sKeys.put("layout/layout_location_map_view_0", R.layout.layout_location_map_view);
      sKeys.put("layout/layout_main_menu_privilege_cards_0", R.layout.layout_main_menu_privilege_cards);
      sKeys.put("layout/layout_map_guideline_0", R.layout.layout_map_guideline);
      sKeys.put("layout/layout_order_details_bottom_sheet_0", R.layout.layout_order_details_bottom_sheet);
      sKeys.put("layout/layout_recommended_item_0", R.layout.layout_recommended_item);
      sKeys.put("layout/layout_saved_address_list_0", R.layout.layout_saved_address_list);
      sKeys.put("layout/layout_select_crust_0", R.layout.layout_select_crust);
      sKeys.put("layout/layout_select_size_0", R.layout.layout_select_size);
      sKeys.put("layout/layout_temp_address_0", R.layout.layout_temp_address);
      sKeys.put("layout/member_benefit_section_layout_0", R.layout.member_benefit_section_layout);
      sKeys.put("layout/member_card_exist_layout_0", R.layout.member_card_exist_layout);
      sKeys.put("layout/menu_category_viewholder_0", R.layout.menu_category_viewholder);
      sKeys.put("layout/no_member_card_layout_0", R.layout.no_member_card_layout);
      sKeys.put("layout/section_cart_redeem_code_0", R.layout.section_cart_redeem_code);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/view_flash_deals_0", R.layout.view_flash_deals);
      sKeys.put("layout/viewholder_campaign_rule_0", R.layout.viewholder_campaign_rule);
      sKeys.put("layout/viewholder_category_sticker_0", R.layout.viewholder_category_sticker);
      sKeys.put("layout/viewholder_coupon_0", R.layout.viewholder_coupon);
      sKeys.put("layout/viewholder_dialog_campaign_rule_0", R.layout.viewholder_dialog_campaign_rule);
      sKeys.put("layout/viewholder_inbox_item_0", R.layout.viewholder_inbox_item);
      sKeys.put("layout/viewholder_recent_order_dialog_0", R.layout.viewholder_recent_order_dialog);
      sKeys.put("layout/viewholder_sticker_0", R.layout.viewholder_sticker);
      // Added last, matching constant 137 and its put at the end of the INTERNAL_LAYOUT_ID_LOOKUP
      // block; HashMap lookups do not depend on this order.
      sKeys.put("layout/layout_recommended_products_0", R.layout.layout_recommended_products);
    }
  }
}
