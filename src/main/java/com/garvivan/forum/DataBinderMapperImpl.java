/*
 * Looks up data-binding objects for this app's layouts. It turns a layout resource id into a dense
 * internal id from 1 to 256, checks the root view's tag, and constructs the binding class paired
 * with that layout. getDataBinder reads INTERNAL_LAYOUT_ID_LOOKUP, rejects a view with no tag, and
 * hands off to one of six bindLayouts methods picked by the id's block of 50. Each of those
 * compares the tag with one exact string and either builds the binding or throws. getLayoutId goes
 * the other way, from tag string to resource id through InnerLayoutIdLookup. All shared state is
 * static tables, filled once in static initializers and only read after that.
 */
package com.garvivan.forum;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityAboutMolaBinding;
import unnamed.AccountSafeBindingImpl;
import unnamed.ActivityCancelAccountStep1Binding;
import unnamed.CancelAccountStep2Binding;
import unnamed.ActivityChangeOldMobileBinding;
import unnamed.ActivityDetailBindingImpl;
import unnamed.ActivityDiscussionListBinding;
import unnamed.ActivityDownloadSettingBinding;
import unnamed.ActivityEditAreaBinding;
import unnamed.EditBirthdayBinding;
import unnamed.ActivityEditIntroductionBinding;
import unnamed.ActivityEditNameBindingImpl;
import unnamed.ActivityEditSexBinding;
import unnamed.ActivityEvaluateComplaintBinding;
import unnamed.ActivityGameCircleDetailBindingImpl;
import unnamed.ActivityGameCircleIntroBindingImpl;
import unnamed.ActivityGameCircleManageBindingImpl;
import unnamed.ActivityGameCircleSearchBindingImpl;
import unnamed.ActivityGameCircleSquareBindingImpl;
import unnamed.ActivityGameDetailBinding;
import unnamed.ActivityGameDownloadTaskBinding;
import unnamed.ActivityGameEvaluateBindingImpl;
import unnamed.GameIntroBinding;
import unnamed.ActivityGameManageBinding;
import unnamed.ActivityGameSearchBinding;
import unnamed.ActivityGameSearchPageBinding;
import unnamed.ActivityGameVersionBinding;
import unnamed.ActivityGameWelfarePackageDetailBindingImpl;
import unnamed.ActivityGameWritingEvaluateBinding;
import unnamed.LauncherBindingImpl;
import unnamed.ActivityLoginBinding;
import unnamed.ActivityMainBinding;
import unnamed.ActivityMessageCommentBinding;
import unnamed.ActivityMessageFollowBinding;
import unnamed.MessageNoticeBinding;
import unnamed.MessageSupportCollectionBinding;
import unnamed.MessageUserCollectionBindingImpl;
import unnamed.ActivityMineSettingBinding;
import unnamed.ActivityMineSupportBinding;
import unnamed.MyAttentionsBinding;
import unnamed.FragmentMyFansBinding;
import unnamed.ActivityNewTopicPostBindingImpl;
import unnamed.NoteVerificationBinding;
import unnamed.ActivityNotifySettingBinding;
import unnamed.ActivityPersonalBinding;
import unnamed.PhoneBindingBinding;
import unnamed.PrivacySettingBinding;
import unnamed.TopicPublishCommentBinding;
import unnamed.RecentBrowseBinding;
import unnamed.GameRelatedRecommendBindingImpl;
import unnamed.ActivitySelectAreaBinding;
import unnamed.ActivitySettingBinding;
import unnamed.TeenModeBinding;
import unnamed.FragmentTikTokBinding;
import unnamed.TopicComplaintBinding;
import unnamed.TopicConversationBinding;
import unnamed.ActivityTopicDetailBindingImpl;
import unnamed.ActivityTopicDetailV2Binding;
import unnamed.TopicDraftsBinding;
import unnamed.TopicPostBindingImpl;
import unnamed.ActivityTopicReplyBinding;
import unnamed.ActivityTopicSearchBinding;
import unnamed.TopicSelectInsertInfoBindingImpl;
import unnamed.ActivityTopicVideoBindingImpl;
import unnamed.ActivityUniversalSettingBinding;
import unnamed.ActivityUpgradeBinding;
import unnamed.ActivityVerifyCancelMobileBinding;
import unnamed.ActivityVerifyNewMobileBinding;
import unnamed.WebChromeBinding;
import unnamed.TabPagerBinding;
import unnamed.FragmentDiscussionListLayoutBinding;
import unnamed.FragmentGameBeComingSoonBinding;
import unnamed.FragmentGameCircleLayoutBindingImpl;
import unnamed.FragmentGameCollectLayoutBinding;
import unnamed.FragmentGameDetailLayoutBinding;
import unnamed.FragmentGameEvaluateLayoutBindingImpl;
import unnamed.FragmentGameLayoutBinding;
import unnamed.GameRankingHotBinding;
import unnamed.FragmentGameRankingListBinding;
import unnamed.FragmentGameRankingNewBinding;
import unnamed.FragmentGameRankingReservationBinding;
import unnamed.FragmentGameRecentBrowseLayoutBinding;
import unnamed.GameReservationBinding;
import unnamed.FragmentGameSearchCircleBinding;
import unnamed.FragmentGameSearchGameBinding;
import unnamed.GameSearchAllFragmentBinding;
import unnamed.FragmentGameSearchTopicBinding;
import unnamed.FragmentGameSearchUserBindingImpl;
import unnamed.GameWelfarePackageBindingImpl;
import unnamed.FragmentHomeAttentionLayoutBinding;
import unnamed.HomeFragmentBinding;
import unnamed.FragmentHomeRecommendLayoutBinding;
import unnamed.FragmentMessageFavoriteTopicLayoutBinding;
import unnamed.MessageFragmentBinding;
import unnamed.FragmentMineCommentSupportLayoutBinding;
import unnamed.FragmentMineLayoutBinding;
import unnamed.FragmentMineTopicSupportLayoutBinding;
import unnamed.FragmentMyFavoriteBinding;
import unnamed.MyGameFragmentBinding;
import unnamed.FragmentMyReplyBinding;
import unnamed.FragmentMyTopicBinding;
import unnamed.FragmentRecommendListBinding;
import unnamed.FragmentTopicListLayoutBinding;
import unnamed.TopicBrowseFragmentBinding;
import unnamed.TopicVideoCommentBindingImpl;
import unnamed.FragmentTopicVideoConversationLayoutBinding;
import unnamed.TopicVideoDetailReplyBindingImpl;
import unnamed.FragmentTopicWebLayoutBinding;
import unnamed.IncludeCircleDetailTabLayoutBinding;
import unnamed.GameCircleBinding;
import unnamed.IncludeDiscussionListHeaderLayoutBinding;
import unnamed.IncludeDiscussionListTabLayoutBinding;
import unnamed.IncludeDiscussionListToolbarLayoutBinding;
import unnamed.GameCircleDetailBinding;
import unnamed.IncludeGameCircleDetailToolbarLayoutBinding;
import unnamed.IncludeGameCircleItemBinding;
import unnamed.GameSearchCircleItemBinding;
import unnamed.IncludeLabelLayoutBindingImpl;
import unnamed.IncludeGameDetailHeaderLayoutBindingImpl;
import unnamed.IncludeGameDetailLayoutBindingImpl;
import unnamed.GameManageBinding;
import unnamed.IncludeGameInformationLayoutBinding;
import unnamed.GameSearchAllBinding;
import unnamed.IncludeGameRecommendTabLayoutBinding;
import unnamed.IncludeGameSearchAllTabLayoutBinding;
import unnamed.IncludeGameSearchHeaderItemBinding;
import unnamed.IncludeGiftBagLayoutBindingImpl;
import unnamed.IncludeMainIndexBottomLayoutBinding;
import unnamed.IncludeMainIndexHeaderLayoutBinding;
import unnamed.IncludeMainIndexMenuLayoutBinding;
import unnamed.MainBinding;
import unnamed.IncludeMessageEmptyLayoutBinding;
import unnamed.MineEmptyLayoutBindingImpl;
import unnamed.MineBinding;
import unnamed.IncludeMineHeaderSlideBarLayoutBinding;
import unnamed.MinePersonalInfoBinding;
import unnamed.IncludeNotLoginLayoutBinding;
import unnamed.IncludePersonalHeaderLayoutBinding;
import unnamed.IncludePersonalHeaderSlideBarLayoutBinding;
import unnamed.IncludePersonalToolbarLayoutBinding;
import unnamed.IncludeTabSearchLayoutBinding;
import unnamed.IncludeTextToolbarLayoutBinding;
import unnamed.IncludeToolbarLayoutBinding;
import unnamed.IncludeTopicDetailFooterLayoutBinding;
import unnamed.IncludeTopicDetailHeaderLayoutBinding;
import unnamed.IncludeTopicDetailTabLayoutBindingImpl;
import unnamed.TopicDetailBinding;
import unnamed.IncludeTopicDetailV2FooterLayoutBinding;
import unnamed.IncludeTopicDetailV2HeaderLayoutBinding;
import unnamed.IncludeTopicDetailV2TabLayoutBinding;
import unnamed.IncludeTopicDetailV2ToolbarLayoutBinding;
import unnamed.IncludeTopicVideoCommentFooterLayoutBinding;
import unnamed.IncludeTopicVideoCommentHeaderLayoutBinding;
import unnamed.ItemBrowseTextLayoutBinding;
import unnamed.ItemCircleIntroPlayerHeaderLayoutBinding;
import unnamed.ItemCircleIntroPlayerLayoutBinding;
import unnamed.CircleTopTopicBinding;
import unnamed.ItemComplaintImageLayoutBinding;
import unnamed.TopicListItemBinding;
import unnamed.FollowItemBinding;
import unnamed.ItemGameAwardsBinding;
import unnamed.ItemGameBecomingSoonBinding;
import unnamed.ItemGameBecomingSoonHeaderBinding;
import unnamed.ItemGameBrowseRecordLayoutBinding;
import unnamed.ItemGameCircleGameInfoLayoutBinding;
import unnamed.ItemGameCircleManagerLayoutBinding;
import unnamed.ItemGameCircleNullLayoutBinding;
import unnamed.CircleSearchAssociateBinding;
import unnamed.ItemGameDetailBannerHorizontalImageBinding;
import unnamed.ItemGameDetailBannerVerticalImageBinding;
import unnamed.ItemGameDetailBannerVideoBinding;
import unnamed.ItemGameDetailRecommendLayoutBinding;
import unnamed.ShapedImageBinding;
import unnamed.ItemGameEvaluateLayoutBinding;
import unnamed.ItemGameOfficialLayoutBinding;
import unnamed.ItemGamePackageDetailHorizontalItemBinding;
import unnamed.ItemGamePackageDetailItemBinding;
import unnamed.ItemGameRankingHotLayoutBinding;
import unnamed.ItemGameRankingNewLayoutBinding;
import unnamed.ItemGameRankingReservationLayoutBinding;
import unnamed.GameRecommendItemBinding;
import unnamed.ItemGameRelatedRecommendBinding;
import unnamed.ItemGameSearchAssociateLayoutBinding;
import unnamed.ItemGameSquareGameClassifyLayoutBinding;
import unnamed.ItemGameSubscribeBagLayoutBinding;
import unnamed.AwardsItemBinding;
import unnamed.ItemGameTermsOfPaymentBinding;
import unnamed.ItemGameValidPackageBinding;
import unnamed.GameVersionItemBinding;
import unnamed.ItemHomeCircleLayoutBinding;
import unnamed.ItemGameBinding;
import unnamed.ItemHomeTopicLayoutBinding;
import unnamed.HotTopicMomentItemBinding;
import unnamed.ItemInCommentReplyLayoutBinding;
import unnamed.ItemMessageCollectionImageLayoutBinding;
import unnamed.ItemMessageFavoriteLayoutBinding;
import unnamed.ItemMessageHeadLayoutBinding;
import unnamed.ItemMessageLayoutBinding;
import unnamed.ItemMessageNoticeLayoutBinding;
import unnamed.ItemMessageNullLayoutBinding;
import unnamed.ItemMineCommentSupportLayoutBinding;
import unnamed.ShapedImageItemBinding;
import unnamed.ItemMineGameEvaluateLayoutBinding;
import unnamed.ItemHeaderBinding;
import unnamed.ItemMineSelectAreaBinding;
import unnamed.ProvinceChildBinding;
import unnamed.ItemMineSelectProvinceBinding;
import unnamed.ItemMineTopicMultiImageLayoutBinding;
import unnamed.ItemMineTopicSupportLayoutBinding;
import unnamed.ItemMyAttentionsLayoutBinding;
import unnamed.ItemMyFansLayoutBinding;
import unnamed.ItemMyFavoriteLayoutBinding;
import unnamed.ItemMyGameCircleLayoutBinding;
import unnamed.SingleTextBinding;
import unnamed.GameItemBinding;
import unnamed.ItemMyReplyLayoutBinding;
import unnamed.ItemMyReplyMultiImageLayoutBinding;
import unnamed.ItemMyTopicLayoutBinding;
import unnamed.ItemQueueProgressBinding;
import unnamed.MineCommentSupportBinding;
import unnamed.ItemReplyInCommentListLayoutBinding;
import unnamed.ItemReplyInCommentV2FooterLayoutBinding;
import unnamed.ItemReplyInCommentV2ListLayoutBinding;
import unnamed.ItemRoundImagesLayoutBinding;
import unnamed.ItemSearchCircleHorizontalItemBinding;
import unnamed.CircleHeaderBinding;
import unnamed.ItemSearchGameBinding;
import unnamed.ItemSearchGameUserBinding;
import unnamed.ItemSearchGameVerticalItemBinding;
import unnamed.ItemSearchMultiImageLayoutBinding;
import unnamed.ItemSearchTopicLayoutBinding;
import unnamed.ItemSupportCommentMessageLayoutBinding;
import unnamed.TeenModeItemBinding;
import unnamed.ItemTeenModeTitleLayoutBinding;
import unnamed.ItemTopicBrowseRecordDividerLayoutBinding;
import unnamed.ItemTopicBrowseRecordLayoutBinding;
import unnamed.ItemTopicCommentLayoutBinding;
import unnamed.ItemTopicCommentPicLayoutBinding;
import unnamed.TopicCommentItemBinding;
import unnamed.ItemDraftBinding;
import unnamed.TopicItemBinding;
import unnamed.ItemTopicMultiImageLayoutBinding;
import unnamed.ItemTopicMultiImageListLayoutBinding;
import unnamed.ItemTopicNativeImgLayoutBinding;
import unnamed.ItemTopicNativeTextLayoutBinding;
import unnamed.CirclePlatesItemBinding;
import unnamed.ItemTopicPostImageAddLayoutBinding;
import unnamed.ItemTopicPostImageLayoutBinding;
import unnamed.ItemTopicPostSelectDiscussionBinding;
import unnamed.ItemTopicPostSelectGameBinding;
import unnamed.ItemTopicPostSelectUserBinding;
import unnamed.TopicSearchItemBinding;
import unnamed.LayoutGameBecomingSoonHeaderBinding;
import unnamed.GameEvaluateBinding;
import unnamed.LayoutMyTopicTopTraftBinding;
import unnamed.LayoutNetErrorBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Overrides the DataBinderMapper lookups and has no instance fields. Every table is static, so all
 * instances share the same maps, and creating one costs only the object itself. Three structures
 * must stay in step: the INTERNAL_LAYOUT_ID_LOOKUP puts, the case labels with their tag strings in
 * the bindLayouts methods, and the InnerLayoutIdLookup keys. A layout added to one and not the
 * others either binds to nothing or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are dense and start at 1, not 0. SparseIntArray.get returns 0 for a key it does
   * not hold, so 0 stays free to mean "not one of this mapper's layouts". Each constant is both a
   * value stored in INTERNAL_LAYOUT_ID_LOOKUP and a case label in exactly one bindLayouts method.
   * Ids follow the layout names in alphabetical order, so neighbouring ids are neighbouring names,
   * for example 1 activity_about_mola and 2 activity_account_safe.
   */
  private static final int LAYOUT_ACTIVITYABOUTMOLA = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSAFE = 2;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNTSTEP1 = 3;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNTSTEP2 = 4;

  private static final int LAYOUT_ACTIVITYCHANGEOLDMOBILE = 5;

  private static final int LAYOUT_ACTIVITYDETAIL = 6;

  private static final int LAYOUT_ACTIVITYDISCUSSIONLIST = 7;

  private static final int LAYOUT_ACTIVITYDOWNLOADSETTING = 8;

  private static final int LAYOUT_ACTIVITYEDITAREA = 9;

  /**
   * Id 10 is stored for activity_edit_birthday. The five edit screens hold ids 9 to 13 in the
   * order area, birthday, introduction, name, sex, which is their alphabetical order.
   */
  private static final int LAYOUT_ACTIVITYEDITBIRTHDAY = 10;

  private static final int LAYOUT_ACTIVITYEDITINTRODUCTION = 11;

  private static final int LAYOUT_ACTIVITYEDITNAME = 12;

  private static final int LAYOUT_ACTIVITYEDITSEX = 13;

  private static final int LAYOUT_ACTIVITYEVALUATECOMPLAINT = 14;

  /**
   * Ids 15 to 19 are the five activity_game_circle_* screens, in the order detail, intro, manage,
   * search, square.
   */
  private static final int LAYOUT_ACTIVITYGAMECIRCLEDETAIL = 15;

  private static final int LAYOUT_ACTIVITYGAMECIRCLEINTRO = 16;

  private static final int LAYOUT_ACTIVITYGAMECIRCLEMANAGE = 17;

  private static final int LAYOUT_ACTIVITYGAMECIRCLESEARCH = 18;

  private static final int LAYOUT_ACTIVITYGAMECIRCLESQUARE = 19;

  private static final int LAYOUT_ACTIVITYGAMEDETAIL = 20;

  private static final int LAYOUT_ACTIVITYGAMEDOWNLOADTASK = 21;

  private static final int LAYOUT_ACTIVITYGAMEEVALUATE = 22;

  private static final int LAYOUT_ACTIVITYGAMEINTRO = 23;

  private static final int LAYOUT_ACTIVITYGAMEMANAGE = 24;

  private static final int LAYOUT_ACTIVITYGAMESEARCH = 25;

  private static final int LAYOUT_ACTIVITYGAMESEARCHPAGE = 26;

  private static final int LAYOUT_ACTIVITYGAMEVERSION = 27;

  private static final int LAYOUT_ACTIVITYGAMEWELFAREPACKAGEDETAIL = 28;

  private static final int LAYOUT_ACTIVITYGAMEWRITINGEVALUATE = 29;

  /**
   * Id 30 is activity_launcher. It follows activity_game_writing_evaluate at 29 because "game"
   * sorts before "launcher".
   */
  private static final int LAYOUT_ACTIVITYLAUNCHER = 30;

  private static final int LAYOUT_ACTIVITYLOGIN = 31;

  private static final int LAYOUT_ACTIVITYMAIN = 32;

  private static final int LAYOUT_ACTIVITYMESSAGECOMMENT = 33;

  private static final int LAYOUT_ACTIVITYMESSAGEFOLLOW = 34;

  private static final int LAYOUT_ACTIVITYMESSAGENOTICE = 35;

  private static final int LAYOUT_ACTIVITYMESSAGESUPPORTCOLLECTION = 36;

  private static final int LAYOUT_ACTIVITYMESSAGEUSERCOLLECTION = 37;

  private static final int LAYOUT_ACTIVITYMINESETTING = 38;

  private static final int LAYOUT_ACTIVITYMINESUPPORT = 39;

  private static final int LAYOUT_ACTIVITYMYATTENTIONS = 40;

  private static final int LAYOUT_ACTIVITYMYFANS = 41;

  private static final int LAYOUT_ACTIVITYNEWTOPICPOST = 42;

  private static final int LAYOUT_ACTIVITYNOTEVERIFICATION = 43;

  private static final int LAYOUT_ACTIVITYNOTIFYSETTING = 44;

  private static final int LAYOUT_ACTIVITYPERSONAL = 45;

  private static final int LAYOUT_ACTIVITYPHONEBINDING = 46;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTING = 47;

  private static final int LAYOUT_ACTIVITYPUBLISHCOMMENT = 48;

  private static final int LAYOUT_ACTIVITYRECENTBROWSE = 49;

  /**
   * Id 50 is the last id for bindLayouts1to50. Integer division gives (50 - 1) / 50 = 0, so it
   * still lands in block 0.
   */
  private static final int LAYOUT_ACTIVITYRELATEDRECOMMEND = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1 sends it to bindLayouts51to100, whose first
   * case is this layout.
   */
  private static final int LAYOUT_ACTIVITYSELECTAREA = 51;

  private static final int LAYOUT_ACTIVITYSETTING = 52;

  private static final int LAYOUT_ACTIVITYTEENMODE = 53;

  private static final int LAYOUT_ACTIVITYTIKTOK = 54;

  private static final int LAYOUT_ACTIVITYTOPICCOMPLAINT = 55;

  private static final int LAYOUT_ACTIVITYTOPICCONVERSATION = 56;

  private static final int LAYOUT_ACTIVITYTOPICDETAIL = 57;

  private static final int LAYOUT_ACTIVITYTOPICDETAILV2 = 58;

  private static final int LAYOUT_ACTIVITYTOPICDRAFTS = 59;

  private static final int LAYOUT_ACTIVITYTOPICPOST = 60;

  private static final int LAYOUT_ACTIVITYTOPICREPLY = 61;

  private static final int LAYOUT_ACTIVITYTOPICSEARCH = 62;

  private static final int LAYOUT_ACTIVITYTOPICSELECTINSERTINFO = 63;

  private static final int LAYOUT_ACTIVITYTOPICVIDEO = 64;

  private static final int LAYOUT_ACTIVITYUNIVERSALSETTING = 65;

  private static final int LAYOUT_ACTIVITYUPGRADE = 66;

  private static final int LAYOUT_ACTIVITYVERIFYCANCELMOBILE = 67;

  private static final int LAYOUT_ACTIVITYVERIFYNEWMOBILE = 68;

  private static final int LAYOUT_ACTIVITYWEBCHROME = 69;

  /**
   * Id 70 is the first fragment_ layout. All 69 activity_ ids come before it because "activity"
   * sorts before "fragment".
   */
  private static final int LAYOUT_FRAGMENTBASEPAGER = 70;

  private static final int LAYOUT_FRAGMENTDISCUSSIONLISTLAYOUT = 71;

  /**
   * The constant reads BECOMINGSOON, while the layout it is paired with is spelled
   * fragment_game_be_coming_soon. The put and the tag string use the layout's spelling, and that
   * spelling is what has to match.
   */
  private static final int LAYOUT_FRAGMENTGAMEBECOMINGSOON = 72;

  private static final int LAYOUT_FRAGMENTGAMECIRCLELAYOUT = 73;

  private static final int LAYOUT_FRAGMENTGAMECOLLECTLAYOUT = 74;

  private static final int LAYOUT_FRAGMENTGAMEDETAILLAYOUT = 75;

  private static final int LAYOUT_FRAGMENTGAMEEVALUATELAYOUT = 76;

  private static final int LAYOUT_FRAGMENTGAMELAYOUT = 77;

  private static final int LAYOUT_FRAGMENTGAMERANKINGHOT = 78;

  private static final int LAYOUT_FRAGMENTGAMERANKINGLIST = 79;

  private static final int LAYOUT_FRAGMENTGAMERANKINGNEW = 80;

  private static final int LAYOUT_FRAGMENTGAMERANKINGRESERVATION = 81;

  private static final int LAYOUT_FRAGMENTGAMERECENTBROWSELAYOUT = 82;

  private static final int LAYOUT_FRAGMENTGAMERESERVATIONLAYOUT = 83;

  private static final int LAYOUT_FRAGMENTGAMESEARCHCIRCLE = 84;

  private static final int LAYOUT_FRAGMENTGAMESEARCHGAME = 85;

  private static final int LAYOUT_FRAGMENTGAMESEARCHPAGEALL = 86;

  private static final int LAYOUT_FRAGMENTGAMESEARCHTOPIC = 87;

  private static final int LAYOUT_FRAGMENTGAMESEARCHUSER = 88;

  private static final int LAYOUT_FRAGMENTGAMEWELFAREPACKAGELAYOUT = 89;

  private static final int LAYOUT_FRAGMENTHOMEATTENTIONLAYOUT = 90;

  private static final int LAYOUT_FRAGMENTHOMELAYOUT = 91;

  private static final int LAYOUT_FRAGMENTHOMERECOMMENDLAYOUT = 92;

  private static final int LAYOUT_FRAGMENTMESSAGEFAVORITETOPICLAYOUT = 93;

  private static final int LAYOUT_FRAGMENTMESSAGELAYOUT = 94;

  private static final int LAYOUT_FRAGMENTMINECOMMENTSUPPORTLAYOUT = 95;

  private static final int LAYOUT_FRAGMENTMINELAYOUT = 96;

  private static final int LAYOUT_FRAGMENTMINETOPICSUPPORTLAYOUT = 97;

  private static final int LAYOUT_FRAGMENTMYFAVORITE = 98;

  private static final int LAYOUT_FRAGMENTMYGAMELAYOUT = 99;

  /**
   * Id 100: (100 - 1) / 50 = 1, since integer division drops the .98, so 100 is the last id for
   * bindLayouts51to100.
   */
  private static final int LAYOUT_FRAGMENTMYREPLY = 100;

  /**
   * Id 101: (101 - 1) / 50 = 2, the first id for bindLayouts101to150.
   */
  private static final int LAYOUT_FRAGMENTMYTOPIC = 101;

  private static final int LAYOUT_FRAGMENTRECOMMENDLIST = 102;

  private static final int LAYOUT_FRAGMENTTOPICLISTLAYOUT = 103;

  private static final int LAYOUT_FRAGMENTTOPICRECENTBROWSELAYOUT = 104;

  private static final int LAYOUT_FRAGMENTTOPICVIDEOCOMMENTLAYOUT = 105;

  private static final int LAYOUT_FRAGMENTTOPICVIDEOCONVERSATIONLAYOUT = 106;

  private static final int LAYOUT_FRAGMENTTOPICVIDEOREPLYLAYOUT = 107;

  private static final int LAYOUT_FRAGMENTTOPICWEBLAYOUT = 108;

  /**
   * Id 109 is the first include_ layout. The include_ ids run from 109 to 153.
   */
  private static final int LAYOUT_INCLUDECIRCLEDETAILTABLAYOUT = 109;

  private static final int LAYOUT_INCLUDECIRCLEFRAGMENTTOPLAYOUT = 110;

  private static final int LAYOUT_INCLUDEDISCUSSIONLISTHEADERLAYOUT = 111;

  private static final int LAYOUT_INCLUDEDISCUSSIONLISTTABLAYOUT = 112;

  private static final int LAYOUT_INCLUDEDISCUSSIONLISTTOOLBARLAYOUT = 113;

  private static final int LAYOUT_INCLUDEGAMECIRCLEDETAILHEADERLAYOUT = 114;

  private static final int LAYOUT_INCLUDEGAMECIRCLEDETAILTOOLBARLAYOUT = 115;

  private static final int LAYOUT_INCLUDEGAMECIRCLEITEM = 116;

  private static final int LAYOUT_INCLUDEGAMECIRCLEVERTICALITEM = 117;

  private static final int LAYOUT_INCLUDEGAMEDETAILGAMELABELLAYOUT = 118;

  private static final int LAYOUT_INCLUDEGAMEDETAILHEADERLAYOUT = 119;

  private static final int LAYOUT_INCLUDEGAMEDETAILLAYOUT = 120;

  private static final int LAYOUT_INCLUDEGAMEDOWNLOADLAYOUT = 121;

  private static final int LAYOUT_INCLUDEGAMEINFORMATIONLAYOUT = 122;

  private static final int LAYOUT_INCLUDEGAMEITEM = 123;

  private static final int LAYOUT_INCLUDEGAMERECOMMENDTABLAYOUT = 124;

  private static final int LAYOUT_INCLUDEGAMESEARCHALLTABLAYOUT = 125;

  private static final int LAYOUT_INCLUDEGAMESEARCHHEADERITEM = 126;

  /**
   * The constant keeps the layout's spelling "SUBCRIBE", unlike the item_game_subscribe_*
   * constants at 185 and 186. Tags for the two groups use their own spellings.
   */
  private static final int LAYOUT_INCLUDEGAMESUBCRIBEGIFTBAGLAYOUT = 127;

  private static final int LAYOUT_INCLUDEMAININDEXBOTTOMLAYOUT = 128;

  private static final int LAYOUT_INCLUDEMAININDEXHEADERLAYOUT = 129;

  private static final int LAYOUT_INCLUDEMAININDEXMENULAYOUT = 130;

  private static final int LAYOUT_INCLUDEMAININDEXSETTINGLAYOUT = 131;

  private static final int LAYOUT_INCLUDEMESSAGEEMPTYLAYOUT = 132;

  private static final int LAYOUT_INCLUDEMINEEMPTYLAYOUT = 133;

  private static final int LAYOUT_INCLUDEMINEHEADERLAYOUT = 134;

  private static final int LAYOUT_INCLUDEMINEHEADERSLIDEBARLAYOUT = 135;

  private static final int LAYOUT_INCLUDEMINETOOLBARLAYOUT = 136;

  private static final int LAYOUT_INCLUDENOTLOGINLAYOUT = 137;

  private static final int LAYOUT_INCLUDEPERSONALHEADERLAYOUT = 138;

  private static final int LAYOUT_INCLUDEPERSONALHEADERSLIDEBARLAYOUT = 139;

  private static final int LAYOUT_INCLUDEPERSONALTOOLBARLAYOUT = 140;

  private static final int LAYOUT_INCLUDETABSEARCHLAYOUT = 141;

  private static final int LAYOUT_INCLUDETEXTTOOLBARLAYOUT = 142;

  private static final int LAYOUT_INCLUDETOOLBARLAYOUT = 143;

  private static final int LAYOUT_INCLUDETOPICDETAILFOOTERLAYOUT = 144;

  private static final int LAYOUT_INCLUDETOPICDETAILHEADERLAYOUT = 145;

  private static final int LAYOUT_INCLUDETOPICDETAILTABLAYOUT = 146;

  private static final int LAYOUT_INCLUDETOPICDETAILTOOLBARLAYOUT = 147;

  private static final int LAYOUT_INCLUDETOPICDETAILV2FOOTERLAYOUT = 148;

  private static final int LAYOUT_INCLUDETOPICDETAILV2HEADERLAYOUT = 149;

  /**
   * Id 150: (150 - 1) / 50 = 2, the last id handled by bindLayouts101to150.
   */
  private static final int LAYOUT_INCLUDETOPICDETAILV2TABLAYOUT = 150;

  /**
   * Id 151: (151 - 1) / 50 = 3, the first id for bindLayouts151to200. The v2 topic-detail includes
   * are therefore split, with three in block 2 and the toolbar here.
   */
  private static final int LAYOUT_INCLUDETOPICDETAILV2TOOLBARLAYOUT = 151;

  private static final int LAYOUT_INCLUDETOPICVIDEOCOMMENTFOOTERLAYOUT = 152;

  private static final int LAYOUT_INCLUDETOPICVIDEOCOMMENTHEADERLAYOUT = 153;

  /**
   * Id 154 is the first item_ layout. The item_ ids run from 154 to 252.
   */
  private static final int LAYOUT_ITEMBROWSETEXTLAYOUT = 154;

  private static final int LAYOUT_ITEMCIRCLEINTROPLAYERHEADERLAYOUT = 155;

  private static final int LAYOUT_ITEMCIRCLEINTROPLAYERLAYOUT = 156;

  /**
   * The constant name has TOPTOPIC, but the layout it is stored against is
   * item_circle_topic_information_layout. Only the put and the tag string link them, so renaming
   * either side needs the other checked.
   */
  private static final int LAYOUT_ITEMCIRCLETOPTOPICINFORMATIONLAYOUT = 157;

  private static final int LAYOUT_ITEMCOMPLAINTIMAGELAYOUT = 158;

  private static final int LAYOUT_ITEMDISCUSSIONLAYOUT = 159;

  private static final int LAYOUT_ITEMFOLLOWMESSAGELAYOUT = 160;

  private static final int LAYOUT_ITEMGAMEAWARDS = 161;

  private static final int LAYOUT_ITEMGAMEBECOMINGSOON = 162;

  private static final int LAYOUT_ITEMGAMEBECOMINGSOONHEADER = 163;

  private static final int LAYOUT_ITEMGAMEBROWSERECORDLAYOUT = 164;

  private static final int LAYOUT_ITEMGAMECIRCLEGAMEINFOLAYOUT = 165;

  private static final int LAYOUT_ITEMGAMECIRCLEMANAGERLAYOUT = 166;

  private static final int LAYOUT_ITEMGAMECIRCLENULLLAYOUT = 167;

  private static final int LAYOUT_ITEMGAMECIRCLESEARCHASSOCIATELAYOUT = 168;

  private static final int LAYOUT_ITEMGAMEDETAILBANNERHORIZONTALIMAGE = 169;

  private static final int LAYOUT_ITEMGAMEDETAILBANNERVERTICALIMAGE = 170;

  private static final int LAYOUT_ITEMGAMEDETAILBANNERVIDEO = 171;

  private static final int LAYOUT_ITEMGAMEDETAILRECOMMENDLAYOUT = 172;

  private static final int LAYOUT_ITEMGAMEDOWNLOADIMAGELAYOUT = 173;

  private static final int LAYOUT_ITEMGAMEEVALUATELAYOUT = 174;

  private static final int LAYOUT_ITEMGAMEOFFICIALLAYOUT = 175;

  private static final int LAYOUT_ITEMGAMEPACKAGEDETAILHORIZONTALITEM = 176;

  private static final int LAYOUT_ITEMGAMEPACKAGEDETAILITEM = 177;

  private static final int LAYOUT_ITEMGAMERANKINGHOTLAYOUT = 178;

  private static final int LAYOUT_ITEMGAMERANKINGNEWLAYOUT = 179;

  private static final int LAYOUT_ITEMGAMERANKINGRESERVATIONLAYOUT = 180;

  private static final int LAYOUT_ITEMGAMERECOMMEND = 181;

  private static final int LAYOUT_ITEMGAMERELATEDRECOMMEND = 182;

  private static final int LAYOUT_ITEMGAMESEARCHASSOCIATELAYOUT = 183;

  private static final int LAYOUT_ITEMGAMESQUAREGAMECLASSIFYLAYOUT = 184;

  private static final int LAYOUT_ITEMGAMESUBSCRIBEBAGLAYOUT = 185;

  private static final int LAYOUT_ITEMGAMESUBSCRIBEBAGPROGRESSLAYOUT = 186;

  private static final int LAYOUT_ITEMGAMETERMSOFPAYMENT = 187;

  private static final int LAYOUT_ITEMGAMEVALIDPACKAGE = 188;

  private static final int LAYOUT_ITEMGAMEVERSION = 189;

  private static final int LAYOUT_ITEMHOMECIRCLELAYOUT = 190;

  private static final int LAYOUT_ITEMHOMEGAMELAYOUT = 191;

  private static final int LAYOUT_ITEMHOMETOPICLAYOUT = 192;

  private static final int LAYOUT_ITEMHOTTOPICMOMENTLAYOUT = 193;

  private static final int LAYOUT_ITEMINCOMMENTREPLYLAYOUT = 194;

  private static final int LAYOUT_ITEMMESSAGECOLLECTIONIMAGELAYOUT = 195;

  private static final int LAYOUT_ITEMMESSAGEFAVORITELAYOUT = 196;

  private static final int LAYOUT_ITEMMESSAGEHEADLAYOUT = 197;

  private static final int LAYOUT_ITEMMESSAGELAYOUT = 198;

  private static final int LAYOUT_ITEMMESSAGENOTICELAYOUT = 199;

  /**
   * Id 200: (200 - 1) / 50 = 3, the last id of bindLayouts151to200.
   */
  private static final int LAYOUT_ITEMMESSAGENULLLAYOUT = 200;

  /**
   * Id 201: (201 - 1) / 50 = 4, the first id of bindLayouts201to250.
   */
  private static final int LAYOUT_ITEMMINECOMMENTSUPPORTLAYOUT = 201;

  private static final int LAYOUT_ITEMMINECOMMENTSUPPORTMULTIIMAGELAYOUT = 202;

  private static final int LAYOUT_ITEMMINEGAMEEVALUATELAYOUT = 203;

  private static final int LAYOUT_ITEMMINENULLLAYOUT = 204;

  private static final int LAYOUT_ITEMMINESELECTAREA = 205;

  private static final int LAYOUT_ITEMMINESELECTCITY = 206;

  private static final int LAYOUT_ITEMMINESELECTPROVINCE = 207;

  private static final int LAYOUT_ITEMMINETOPICMULTIIMAGELAYOUT = 208;

  private static final int LAYOUT_ITEMMINETOPICSUPPORTLAYOUT = 209;

  private static final int LAYOUT_ITEMMYATTENTIONSLAYOUT = 210;

  private static final int LAYOUT_ITEMMYFANSLAYOUT = 211;

  private static final int LAYOUT_ITEMMYFAVORITELAYOUT = 212;

  private static final int LAYOUT_ITEMMYGAMECIRCLELAYOUT = 213;

  private static final int LAYOUT_ITEMMYGAMEHEADERLAYOUT = 214;

  private static final int LAYOUT_ITEMMYGAMELAYOUT = 215;

  private static final int LAYOUT_ITEMMYREPLYLAYOUT = 216;

  private static final int LAYOUT_ITEMMYREPLYMULTIIMAGELAYOUT = 217;

  private static final int LAYOUT_ITEMMYTOPICLAYOUT = 218;

  private static final int LAYOUT_ITEMQUEUE = 219;

  private static final int LAYOUT_ITEMREPLYINCOMMENTFOOTERLAYOUT = 220;

  private static final int LAYOUT_ITEMREPLYINCOMMENTLISTLAYOUT = 221;

  private static final int LAYOUT_ITEMREPLYINCOMMENTV2FOOTERLAYOUT = 222;

  private static final int LAYOUT_ITEMREPLYINCOMMENTV2LISTLAYOUT = 223;

  private static final int LAYOUT_ITEMROUNDIMAGESLAYOUT = 224;

  private static final int LAYOUT_ITEMSEARCHCIRCLEHORIZONTALITEM = 225;

  private static final int LAYOUT_ITEMSEARCHCIRCLEVERTICALITEM = 226;

  private static final int LAYOUT_ITEMSEARCHGAMEHORIZONTALITEM = 227;

  private static final int LAYOUT_ITEMSEARCHGAMEUSER = 228;

  private static final int LAYOUT_ITEMSEARCHGAMEVERTICALITEM = 229;

  private static final int LAYOUT_ITEMSEARCHMULTIIMAGELAYOUT = 230;

  private static final int LAYOUT_ITEMSEARCHTOPICLAYOUT = 231;

  private static final int LAYOUT_ITEMSUPPORTCOMMENTMESSAGELAYOUT = 232;

  private static final int LAYOUT_ITEMTEENMODECONTENTLAYOUT = 233;

  private static final int LAYOUT_ITEMTEENMODETITLELAYOUT = 234;

  private static final int LAYOUT_ITEMTOPICBROWSERECORDDIVIDERLAYOUT = 235;

  private static final int LAYOUT_ITEMTOPICBROWSERECORDLAYOUT = 236;

  private static final int LAYOUT_ITEMTOPICCOMMENTLAYOUT = 237;

  private static final int LAYOUT_ITEMTOPICCOMMENTPICLAYOUT = 238;

  private static final int LAYOUT_ITEMTOPICCOMMENTV2LAYOUT = 239;

  private static final int LAYOUT_ITEMTOPICDRAFTSLAYOUT = 240;

  private static final int LAYOUT_ITEMTOPICLAYOUT = 241;

  private static final int LAYOUT_ITEMTOPICMULTIIMAGELAYOUT = 242;

  private static final int LAYOUT_ITEMTOPICMULTIIMAGELISTLAYOUT = 243;

  private static final int LAYOUT_ITEMTOPICNATIVEIMGLAYOUT = 244;

  private static final int LAYOUT_ITEMTOPICNATIVETEXTLAYOUT = 245;

  private static final int LAYOUT_ITEMTOPICPOSTCHOSECIRCLECHILDPLATESLAYOUT = 246;

  private static final int LAYOUT_ITEMTOPICPOSTIMAGEADDLAYOUT = 247;

  private static final int LAYOUT_ITEMTOPICPOSTIMAGELAYOUT = 248;

  private static final int LAYOUT_ITEMTOPICPOSTSELECTDISCUSSION = 249;

  /**
   * Id 250: (250 - 1) / 50 = 4, the last id of bindLayouts201to250.
   */
  private static final int LAYOUT_ITEMTOPICPOSTSELECTGAME = 250;

  /**
   * Id 251: (251 - 1) / 50 = 5, the first id of bindLayouts251to256.
   */
  private static final int LAYOUT_ITEMTOPICPOSTSELECTUSER = 251;

  private static final int LAYOUT_ITEMTOPICSEARCHLAYOUT = 252;

  /**
   * Id 253 is the first of four layout_ names, which sort after every item_ name.
   */
  private static final int LAYOUT_LAYOUTGAMEBECOMINGSOONHEADER = 253;

  private static final int LAYOUT_LAYOUTGAMEEVALUATEMY = 254;

  private static final int LAYOUT_LAYOUTMYTOPICTOPTRAFT = 255;

  /**
   * Id 256 is the highest internal id, and (256 - 1) / 50 = 5 selects bindLayouts251to256. An id
   * from 257 to 300 would also give 5 and would need a case in that method. An id of 301 would
   * give 6, which has no dispatch branch, so getDataBinder would return null.
   */
  private static final int LAYOUT_LAYOUTNETERROR = 256;

  /**
   * Public, static and mutable. Keys are R.layout resource ids and values are the internal ids
   * above. It is created with room for the 256 puts below. A second put with the same key would
   * overwrite the first, so each layout resource appears once. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so the order of the puts does not change any lookup
   * result.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(256);

  static {
    // Runs once, when the class is initialized, before any method can read the table. Each pair
    // must agree with a case label and its tag string. Worked example: activity_about_mola maps to
    // 1, (1 - 1) / 50 = 0 selects bindLayouts1to50, and that case accepts only
    // "layout/activity_about_mola_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_about_mola, LAYOUT_ACTIVITYABOUTMOLA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_account_safe, LAYOUT_ACTIVITYACCOUNTSAFE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_cancel_account_step1, LAYOUT_ACTIVITYCANCELACCOUNTSTEP1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_cancel_account_step2, LAYOUT_ACTIVITYCANCELACCOUNTSTEP2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_change_old_mobile, LAYOUT_ACTIVITYCHANGEOLDMOBILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_discussion_list, LAYOUT_ACTIVITYDISCUSSIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_download_setting, LAYOUT_ACTIVITYDOWNLOADSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_edit_area, LAYOUT_ACTIVITYEDITAREA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_edit_birthday, LAYOUT_ACTIVITYEDITBIRTHDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_edit_introduction, LAYOUT_ACTIVITYEDITINTRODUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_edit_name, LAYOUT_ACTIVITYEDITNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_edit_sex, LAYOUT_ACTIVITYEDITSEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_evaluate_complaint, LAYOUT_ACTIVITYEVALUATECOMPLAINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_game_circle_detail, LAYOUT_ACTIVITYGAMECIRCLEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_game_circle_intro, LAYOUT_ACTIVITYGAMECIRCLEINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_game_circle_manage, LAYOUT_ACTIVITYGAMECIRCLEMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_game_circle_search, LAYOUT_ACTIVITYGAMECIRCLESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_game_circle_square, LAYOUT_ACTIVITYGAMECIRCLESQUARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_game_detail, LAYOUT_ACTIVITYGAMEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_game_download_task, LAYOUT_ACTIVITYGAMEDOWNLOADTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_game_evaluate, LAYOUT_ACTIVITYGAMEEVALUATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_game_intro, LAYOUT_ACTIVITYGAMEINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_game_manage, LAYOUT_ACTIVITYGAMEMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_game_search, LAYOUT_ACTIVITYGAMESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_game_search_page, LAYOUT_ACTIVITYGAMESEARCHPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_game_version, LAYOUT_ACTIVITYGAMEVERSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_game_welfare_package_detail, LAYOUT_ACTIVITYGAMEWELFAREPACKAGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_game_writing_evaluate, LAYOUT_ACTIVITYGAMEWRITINGEVALUATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_message_comment, LAYOUT_ACTIVITYMESSAGECOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_message_follow, LAYOUT_ACTIVITYMESSAGEFOLLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_message_notice, LAYOUT_ACTIVITYMESSAGENOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_message_support_collection, LAYOUT_ACTIVITYMESSAGESUPPORTCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_message_user_collection, LAYOUT_ACTIVITYMESSAGEUSERCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_mine_setting, LAYOUT_ACTIVITYMINESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_mine_support, LAYOUT_ACTIVITYMINESUPPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_my_attentions, LAYOUT_ACTIVITYMYATTENTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_my_fans, LAYOUT_ACTIVITYMYFANS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_new_topic_post, LAYOUT_ACTIVITYNEWTOPICPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_note_verification, LAYOUT_ACTIVITYNOTEVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_notify_setting, LAYOUT_ACTIVITYNOTIFYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_phone_binding, LAYOUT_ACTIVITYPHONEBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_publish_comment, LAYOUT_ACTIVITYPUBLISHCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_recent_browse, LAYOUT_ACTIVITYRECENTBROWSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_related_recommend, LAYOUT_ACTIVITYRELATEDRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_select_area, LAYOUT_ACTIVITYSELECTAREA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_teen_mode, LAYOUT_ACTIVITYTEENMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_tik_tok, LAYOUT_ACTIVITYTIKTOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_topic_complaint, LAYOUT_ACTIVITYTOPICCOMPLAINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_topic_conversation, LAYOUT_ACTIVITYTOPICCONVERSATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_topic_detail, LAYOUT_ACTIVITYTOPICDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_topic_detail_v2, LAYOUT_ACTIVITYTOPICDETAILV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_topic_drafts, LAYOUT_ACTIVITYTOPICDRAFTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_topic_post, LAYOUT_ACTIVITYTOPICPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_topic_reply, LAYOUT_ACTIVITYTOPICREPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_topic_search, LAYOUT_ACTIVITYTOPICSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_topic_select_insert_info, LAYOUT_ACTIVITYTOPICSELECTINSERTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_topic_video, LAYOUT_ACTIVITYTOPICVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_universal_setting, LAYOUT_ACTIVITYUNIVERSALSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_verify_cancel_mobile, LAYOUT_ACTIVITYVERIFYCANCELMOBILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_verify_new_mobile, LAYOUT_ACTIVITYVERIFYNEWMOBILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.activity_web_chrome, LAYOUT_ACTIVITYWEBCHROME);
        // Id 70 is the first fragment_ entry. Its case sits in bindLayouts51to100 because (70 - 1)
        // / 50 = 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_base_pager, LAYOUT_FRAGMENTBASEPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_discussion_list_layout, LAYOUT_FRAGMENTDISCUSSIONLISTLAYOUT);
        // The resource here is spelled be_coming, while the item layouts at 162 and 163 spell it
        // becoming. They are different resources with different tags.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_be_coming_soon, LAYOUT_FRAGMENTGAMEBECOMINGSOON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_circle_layout, LAYOUT_FRAGMENTGAMECIRCLELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_collect_layout, LAYOUT_FRAGMENTGAMECOLLECTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_detail_layout, LAYOUT_FRAGMENTGAMEDETAILLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_evaluate_layout, LAYOUT_FRAGMENTGAMEEVALUATELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_layout, LAYOUT_FRAGMENTGAMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_ranking_hot, LAYOUT_FRAGMENTGAMERANKINGHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_ranking_list, LAYOUT_FRAGMENTGAMERANKINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_ranking_new, LAYOUT_FRAGMENTGAMERANKINGNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_ranking_reservation, LAYOUT_FRAGMENTGAMERANKINGRESERVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_recent_browse_layout, LAYOUT_FRAGMENTGAMERECENTBROWSELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_reservation_layout, LAYOUT_FRAGMENTGAMERESERVATIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_search_circle, LAYOUT_FRAGMENTGAMESEARCHCIRCLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_search_game, LAYOUT_FRAGMENTGAMESEARCHGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_search_page_all, LAYOUT_FRAGMENTGAMESEARCHPAGEALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_search_topic, LAYOUT_FRAGMENTGAMESEARCHTOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_search_user, LAYOUT_FRAGMENTGAMESEARCHUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_game_welfare_package_layout, LAYOUT_FRAGMENTGAMEWELFAREPACKAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_home_attention_layout, LAYOUT_FRAGMENTHOMEATTENTIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_home_layout, LAYOUT_FRAGMENTHOMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_home_recommend_layout, LAYOUT_FRAGMENTHOMERECOMMENDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_message_favorite_topic_layout, LAYOUT_FRAGMENTMESSAGEFAVORITETOPICLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_message_layout, LAYOUT_FRAGMENTMESSAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_mine_comment_support_layout, LAYOUT_FRAGMENTMINECOMMENTSUPPORTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_mine_layout, LAYOUT_FRAGMENTMINELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_mine_topic_support_layout, LAYOUT_FRAGMENTMINETOPICSUPPORTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_my_favorite, LAYOUT_FRAGMENTMYFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_my_game_layout, LAYOUT_FRAGMENTMYGAMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_my_reply, LAYOUT_FRAGMENTMYREPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_my_topic, LAYOUT_FRAGMENTMYTOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_recommend_list, LAYOUT_FRAGMENTRECOMMENDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_topic_list_layout, LAYOUT_FRAGMENTTOPICLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_topic_recent_browse_layout, LAYOUT_FRAGMENTTOPICRECENTBROWSELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_topic_video_comment_layout, LAYOUT_FRAGMENTTOPICVIDEOCOMMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_topic_video_conversation_layout, LAYOUT_FRAGMENTTOPICVIDEOCONVERSATIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_topic_video_reply_layout, LAYOUT_FRAGMENTTOPICVIDEOREPLYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.fragment_topic_web_layout, LAYOUT_FRAGMENTTOPICWEBLAYOUT);
        // The first include_ entry maps to 109, handled by bindLayouts101to150 since (109 - 1) /
        // 50 = 2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_circle_detail_tab_layout, LAYOUT_INCLUDECIRCLEDETAILTABLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_circle_fragment_top_layout, LAYOUT_INCLUDECIRCLEFRAGMENTTOPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_discussion_list_header_layout, LAYOUT_INCLUDEDISCUSSIONLISTHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_discussion_list_tab_layout, LAYOUT_INCLUDEDISCUSSIONLISTTABLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_discussion_list_toolbar_layout, LAYOUT_INCLUDEDISCUSSIONLISTTOOLBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_game_circle_detail_header_layout, LAYOUT_INCLUDEGAMECIRCLEDETAILHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_game_circle_detail_toolbar_layout, LAYOUT_INCLUDEGAMECIRCLEDETAILTOOLBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_game_circle_item, LAYOUT_INCLUDEGAMECIRCLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_game_circle_vertical_item, LAYOUT_INCLUDEGAMECIRCLEVERTICALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_game_detail_game_label_layout, LAYOUT_INCLUDEGAMEDETAILGAMELABELLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_game_detail_header_layout, LAYOUT_INCLUDEGAMEDETAILHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_game_detail_layout, LAYOUT_INCLUDEGAMEDETAILLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_game_download_layout, LAYOUT_INCLUDEGAMEDOWNLOADLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_game_information_layout, LAYOUT_INCLUDEGAMEINFORMATIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_game_item, LAYOUT_INCLUDEGAMEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_game_recommend_tab_layout, LAYOUT_INCLUDEGAMERECOMMENDTABLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_game_search_all_tab_layout, LAYOUT_INCLUDEGAMESEARCHALLTABLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_game_search_header_item, LAYOUT_INCLUDEGAMESEARCHHEADERITEM);
        // The resource name has "subcribe", and the same spelling appears in its tag string and
        // its InnerLayoutIdLookup key, so all three agree.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_game_subcribe_gift_bag_layout, LAYOUT_INCLUDEGAMESUBCRIBEGIFTBAGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_main_index_bottom_layout, LAYOUT_INCLUDEMAININDEXBOTTOMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_main_index_header_layout, LAYOUT_INCLUDEMAININDEXHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_main_index_menu_layout, LAYOUT_INCLUDEMAININDEXMENULAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_main_index_setting_layout, LAYOUT_INCLUDEMAININDEXSETTINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_message_empty_layout, LAYOUT_INCLUDEMESSAGEEMPTYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_mine_empty_layout, LAYOUT_INCLUDEMINEEMPTYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_mine_header_layout, LAYOUT_INCLUDEMINEHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_mine_header_slide_bar_layout, LAYOUT_INCLUDEMINEHEADERSLIDEBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_mine_toolbar_layout, LAYOUT_INCLUDEMINETOOLBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_not_login_layout, LAYOUT_INCLUDENOTLOGINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_personal_header_layout, LAYOUT_INCLUDEPERSONALHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_personal_header_slide_bar_layout, LAYOUT_INCLUDEPERSONALHEADERSLIDEBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_personal_toolbar_layout, LAYOUT_INCLUDEPERSONALTOOLBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_tab_search_layout, LAYOUT_INCLUDETABSEARCHLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_text_toolbar_layout, LAYOUT_INCLUDETEXTTOOLBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_toolbar_layout, LAYOUT_INCLUDETOOLBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_topic_detail_footer_layout, LAYOUT_INCLUDETOPICDETAILFOOTERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_topic_detail_header_layout, LAYOUT_INCLUDETOPICDETAILHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_topic_detail_tab_layout, LAYOUT_INCLUDETOPICDETAILTABLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_topic_detail_toolbar_layout, LAYOUT_INCLUDETOPICDETAILTOOLBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_topic_detail_v2_footer_layout, LAYOUT_INCLUDETOPICDETAILV2FOOTERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_topic_detail_v2_header_layout, LAYOUT_INCLUDETOPICDETAILV2HEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_topic_detail_v2_tab_layout, LAYOUT_INCLUDETOPICDETAILV2TABLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_topic_detail_v2_toolbar_layout, LAYOUT_INCLUDETOPICDETAILV2TOOLBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_topic_video_comment_footer_layout, LAYOUT_INCLUDETOPICVIDEOCOMMENTFOOTERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.include_topic_video_comment_header_layout, LAYOUT_INCLUDETOPICVIDEOCOMMENTHEADERLAYOUT);
        // The first item_ entry maps to 154, in bindLayouts151to200 since (154 - 1) / 50 = 3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_browse_text_layout, LAYOUT_ITEMBROWSETEXTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_circle_intro_player_header_layout, LAYOUT_ITEMCIRCLEINTROPLAYERHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_circle_intro_player_layout, LAYOUT_ITEMCIRCLEINTROPLAYERLAYOUT);
        // The layout item_circle_topic_information_layout is paired with the constant whose name
        // says TOPTOPIC. The value 157 is what counts at run time.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_circle_topic_information_layout, LAYOUT_ITEMCIRCLETOPTOPICINFORMATIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_complaint_image_layout, LAYOUT_ITEMCOMPLAINTIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_discussion_layout, LAYOUT_ITEMDISCUSSIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_follow_message_layout, LAYOUT_ITEMFOLLOWMESSAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_awards, LAYOUT_ITEMGAMEAWARDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_becoming_soon, LAYOUT_ITEMGAMEBECOMINGSOON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_becoming_soon_header, LAYOUT_ITEMGAMEBECOMINGSOONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_browse_record_layout, LAYOUT_ITEMGAMEBROWSERECORDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_circle_game_info_layout, LAYOUT_ITEMGAMECIRCLEGAMEINFOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_circle_manager_layout, LAYOUT_ITEMGAMECIRCLEMANAGERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_circle_null_layout, LAYOUT_ITEMGAMECIRCLENULLLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_circle_search_associate_layout, LAYOUT_ITEMGAMECIRCLESEARCHASSOCIATELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_detail_banner_horizontal_image, LAYOUT_ITEMGAMEDETAILBANNERHORIZONTALIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_detail_banner_vertical_image, LAYOUT_ITEMGAMEDETAILBANNERVERTICALIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_detail_banner_video, LAYOUT_ITEMGAMEDETAILBANNERVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_detail_recommend_layout, LAYOUT_ITEMGAMEDETAILRECOMMENDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_download_image_layout, LAYOUT_ITEMGAMEDOWNLOADIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_evaluate_layout, LAYOUT_ITEMGAMEEVALUATELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_official_layout, LAYOUT_ITEMGAMEOFFICIALLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_package_detail_horizontal_item, LAYOUT_ITEMGAMEPACKAGEDETAILHORIZONTALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_package_detail_item, LAYOUT_ITEMGAMEPACKAGEDETAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_ranking_hot_layout, LAYOUT_ITEMGAMERANKINGHOTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_ranking_new_layout, LAYOUT_ITEMGAMERANKINGNEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_ranking_reservation_layout, LAYOUT_ITEMGAMERANKINGRESERVATIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_recommend, LAYOUT_ITEMGAMERECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_related_recommend, LAYOUT_ITEMGAMERELATEDRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_search_associate_layout, LAYOUT_ITEMGAMESEARCHASSOCIATELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_square_game_classify_layout, LAYOUT_ITEMGAMESQUAREGAMECLASSIFYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_subscribe_bag_layout, LAYOUT_ITEMGAMESUBSCRIBEBAGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_subscribe_bag_progress_layout, LAYOUT_ITEMGAMESUBSCRIBEBAGPROGRESSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_terms_of_payment, LAYOUT_ITEMGAMETERMSOFPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_valid_package, LAYOUT_ITEMGAMEVALIDPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_game_version, LAYOUT_ITEMGAMEVERSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_home_circle_layout, LAYOUT_ITEMHOMECIRCLELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_home_game_layout, LAYOUT_ITEMHOMEGAMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_home_topic_layout, LAYOUT_ITEMHOMETOPICLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_hot_topic_moment_layout, LAYOUT_ITEMHOTTOPICMOMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_in_comment_reply_layout, LAYOUT_ITEMINCOMMENTREPLYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_message_collection_image_layout, LAYOUT_ITEMMESSAGECOLLECTIONIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_message_favorite_layout, LAYOUT_ITEMMESSAGEFAVORITELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_message_head_layout, LAYOUT_ITEMMESSAGEHEADLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_message_layout, LAYOUT_ITEMMESSAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_message_notice_layout, LAYOUT_ITEMMESSAGENOTICELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_message_null_layout, LAYOUT_ITEMMESSAGENULLLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_mine_comment_support_layout, LAYOUT_ITEMMINECOMMENTSUPPORTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_mine_comment_support_multi_image_layout, LAYOUT_ITEMMINECOMMENTSUPPORTMULTIIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_mine_game_evaluate_layout, LAYOUT_ITEMMINEGAMEEVALUATELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_mine_null_layout, LAYOUT_ITEMMINENULLLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_mine_select_area, LAYOUT_ITEMMINESELECTAREA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_mine_select_city, LAYOUT_ITEMMINESELECTCITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_mine_select_province, LAYOUT_ITEMMINESELECTPROVINCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_mine_topic_multi_image_layout, LAYOUT_ITEMMINETOPICMULTIIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_mine_topic_support_layout, LAYOUT_ITEMMINETOPICSUPPORTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_my_attentions_layout, LAYOUT_ITEMMYATTENTIONSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_my_fans_layout, LAYOUT_ITEMMYFANSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_my_favorite_layout, LAYOUT_ITEMMYFAVORITELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_my_game_circle_layout, LAYOUT_ITEMMYGAMECIRCLELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_my_game_header_layout, LAYOUT_ITEMMYGAMEHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_my_game_layout, LAYOUT_ITEMMYGAMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_my_reply_layout, LAYOUT_ITEMMYREPLYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_my_reply_multi_image_layout, LAYOUT_ITEMMYREPLYMULTIIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_my_topic_layout, LAYOUT_ITEMMYTOPICLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_queue, LAYOUT_ITEMQUEUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_reply_in_comment_footer_layout, LAYOUT_ITEMREPLYINCOMMENTFOOTERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_reply_in_comment_list_layout, LAYOUT_ITEMREPLYINCOMMENTLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_reply_in_comment_v2_footer_layout, LAYOUT_ITEMREPLYINCOMMENTV2FOOTERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_reply_in_comment_v2_list_layout, LAYOUT_ITEMREPLYINCOMMENTV2LISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_round_images_layout, LAYOUT_ITEMROUNDIMAGESLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_search_circle_horizontal_item, LAYOUT_ITEMSEARCHCIRCLEHORIZONTALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_search_circle_vertical_item, LAYOUT_ITEMSEARCHCIRCLEVERTICALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_search_game_horizontal_item, LAYOUT_ITEMSEARCHGAMEHORIZONTALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_search_game_user, LAYOUT_ITEMSEARCHGAMEUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_search_game_vertical_item, LAYOUT_ITEMSEARCHGAMEVERTICALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_search_multi_image_layout, LAYOUT_ITEMSEARCHMULTIIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_search_topic_layout, LAYOUT_ITEMSEARCHTOPICLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_support_comment_message_layout, LAYOUT_ITEMSUPPORTCOMMENTMESSAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_teen_mode_content_layout, LAYOUT_ITEMTEENMODECONTENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_teen_mode_title_layout, LAYOUT_ITEMTEENMODETITLELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_browse_record_divider_layout, LAYOUT_ITEMTOPICBROWSERECORDDIVIDERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_browse_record_layout, LAYOUT_ITEMTOPICBROWSERECORDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_comment_layout, LAYOUT_ITEMTOPICCOMMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_comment_pic_layout, LAYOUT_ITEMTOPICCOMMENTPICLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_comment_v2_layout, LAYOUT_ITEMTOPICCOMMENTV2LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_drafts_layout, LAYOUT_ITEMTOPICDRAFTSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_layout, LAYOUT_ITEMTOPICLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_multi_image_layout, LAYOUT_ITEMTOPICMULTIIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_multi_image_list_layout, LAYOUT_ITEMTOPICMULTIIMAGELISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_native_img_layout, LAYOUT_ITEMTOPICNATIVEIMGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_native_text_layout, LAYOUT_ITEMTOPICNATIVETEXTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_post_chose_circle_child_plates_layout, LAYOUT_ITEMTOPICPOSTCHOSECIRCLECHILDPLATESLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_post_image_add_layout, LAYOUT_ITEMTOPICPOSTIMAGEADDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_post_image_layout, LAYOUT_ITEMTOPICPOSTIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_post_select_discussion, LAYOUT_ITEMTOPICPOSTSELECTDISCUSSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_post_select_game, LAYOUT_ITEMTOPICPOSTSELECTGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_post_select_user, LAYOUT_ITEMTOPICPOSTSELECTUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.item_topic_search_layout, LAYOUT_ITEMTOPICSEARCHLAYOUT);
        // The layout_ entries take 253 to 256, the ids in the last, six-case block.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.layout_game_becoming_soon_header, LAYOUT_LAYOUTGAMEBECOMINGSOONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.layout_game_evaluate_my, LAYOUT_LAYOUTGAMEEVALUATEMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.layout_my_topic_top_traft, LAYOUT_LAYOUTMYTOPICTOPTRAFT);
        // The last put, 256. After this block the table holds 256 entries, one per constant.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvivan.forum.R.layout.layout_net_error, LAYOUT_LAYOUTNETERROR);
  }

  /**
   * Handles internal ids 1 to 50. For the given id it builds the binding only when tag equals that
   * layout's exact root tag, and passes bindingComponent and view unchanged to the binding's
   * constructor. A wrong tag throws IllegalArgumentException naming the layout and the tag
   * received. The tag is an Object and each test is literal.equals(tag), so a null or non-String
   * tag compares false and reaches the throw, not a NullPointerException.
   */
  public final ViewDataBinding bindLayouts1to50(DataBindingComponent bindingComponent, View view, int internalId,
      Object tag) {
    // Only ids 1 to 50 have cases here. Any other value skips the switch and reaches the final
    // return null.
    switch (internalId) {
      // Id 1, the smallest, so (1 - 1) / 50 = 0 routes it here. The test below follows the pattern
      // every case uses: the whole string must match, so "layout/activity_about_mola_1", or the
      // same text in other letter case, reaches the throw.
      case  LAYOUT_ACTIVITYABOUTMOLA: {
        if ("layout/activity_about_mola_0".equals(tag)) {
          return new ActivityAboutMolaBinding(bindingComponent, view);
        }
        // The message appends the tag by string concatenation, so the received value is printed in
        // full. A null tag would print as "null", but that only happens when this method is called
        // directly, because getDataBinder rejects null tags first.
        throw new IllegalArgumentException("The tag for activity_about_mola is invalid. Received: " + tag);
      }
      // Id 2 builds AccountSafeBindingImpl, whose name drops the Activity prefix of
      // activity_account_safe. When tracing which binding a screen gets, search by layout name
      // rather than class name.
      case  LAYOUT_ACTIVITYACCOUNTSAFE: {
        if ("layout/activity_account_safe_0".equals(tag)) {
          return new AccountSafeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
      }
      // Id 3. Step 1 and step 2 are separate layouts with ids 3 and 4, and each accepts only its
      // own tag. A step 2 root sent with id 3 throws instead of binding the wrong class.
      case  LAYOUT_ACTIVITYCANCELACCOUNTSTEP1: {
        if ("layout/activity_cancel_account_step1_0".equals(tag)) {
          return new ActivityCancelAccountStep1Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_account_step1 is invalid. Received: " + tag);
      }
      // Id 4 builds CancelAccountStep2Binding, while id 3 builds
      // ActivityCancelAccountStep1Binding. The two names differ in prefix, so code that casts the
      // result must use the class named in this case.
      case  LAYOUT_ACTIVITYCANCELACCOUNTSTEP2: {
        if ("layout/activity_cancel_account_step2_0".equals(tag)) {
          return new CancelAccountStep2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_account_step2 is invalid. Received: " + tag);
      }
      // Id 5, activity_change_old_mobile. If the root was inflated from another layout, its full
      // tag appears in the exception text, which shows at once which layout the view really came
      // from.
      case  LAYOUT_ACTIVITYCHANGEOLDMOBILE: {
        if ("layout/activity_change_old_mobile_0".equals(tag)) {
          return new ActivityChangeOldMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_old_mobile is invalid. Received: " + tag);
      }
      // Id 6 builds ActivityDetailBindingImpl. The DataBindingComponent argument is passed to the
      // constructor as received, with no check in this mapper.
      case  LAYOUT_ACTIVITYDETAIL: {
        if ("layout/activity_detail_0".equals(tag)) {
          return new ActivityDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
      }
      // Id 7. activity_discussion_list here and fragment_discussion_list_layout at 71 are
      // different resources with different tag strings, so neither case accepts the other's root.
      case  LAYOUT_ACTIVITYDISCUSSIONLIST: {
        if ("layout/activity_discussion_list_0".equals(tag)) {
          return new ActivityDiscussionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_discussion_list is invalid. Received: " + tag);
      }
      // Id 8, activity_download_setting. The IllegalArgumentException thrown on a mismatch is not
      // caught anywhere in this mapper, so it propagates out of getDataBinder to the caller.
      case  LAYOUT_ACTIVITYDOWNLOADSETTING: {
        if ("layout/activity_download_setting_0".equals(tag)) {
          return new ActivityDownloadSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_setting is invalid. Received: " + tag);
      }
      // Id 9, activity_edit_area. The similarly named activity_select_area is 51 and sits in the
      // next block, so the two never share a switch.
      case  LAYOUT_ACTIVITYEDITAREA: {
        if ("layout/activity_edit_area_0".equals(tag)) {
          return new ActivityEditAreaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_area is invalid. Received: " + tag);
      }
      // Id 10 builds EditBirthdayBinding. It is the only one of the five edit screens, ids 9 to
      // 13, whose class lacks the Activity prefix; 12 builds ActivityEditNameBindingImpl and the
      // rest build ActivityEdit…Binding.
      case  LAYOUT_ACTIVITYEDITBIRTHDAY: {
        if ("layout/activity_edit_birthday_0".equals(tag)) {
          return new EditBirthdayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_birthday is invalid. Received: " + tag);
      }
      // Id 11. Every case returns from inside its if and throws otherwise. No case body falls
      // through into the next case.
      case  LAYOUT_ACTIVITYEDITINTRODUCTION: {
        if ("layout/activity_edit_introduction_0".equals(tag)) {
          return new ActivityEditIntroductionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_introduction is invalid. Received: " + tag);
      }
      // Id 12 is one of fourteen ids in this block whose class ends in Impl: 2, 6, 12, 15 to 19,
      // 22, 28, 30, 37, 42 and 50. The suffix is part of the class name, so it cannot be dropped
      // when editing this line.
      case  LAYOUT_ACTIVITYEDITNAME: {
        if ("layout/activity_edit_name_0".equals(tag)) {
          return new ActivityEditNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_name is invalid. Received: " + tag);
      }
      // Id 13, activity_edit_sex. The view must be the root inflated from this layout, since only
      // the root's tag is read. A child view whose tag differs lands on the throw.
      case  LAYOUT_ACTIVITYEDITSEX: {
        if ("layout/activity_edit_sex_0".equals(tag)) {
          return new ActivityEditSexBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_sex is invalid. Received: " + tag);
      }
      // Id 14 is the last activity_e* layout before the activity_game_* run, which takes ids 15 to
      // 29.
      case  LAYOUT_ACTIVITYEVALUATECOMPLAINT: {
        if ("layout/activity_evaluate_complaint_0".equals(tag)) {
          return new ActivityEvaluateComplaintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluate_complaint is invalid. Received: " + tag);
      }
      // ActivityGameCircleDetailBindingImpl belongs to this activity. GameCircleDetailBinding is the header
      // include at id 114.
      case  LAYOUT_ACTIVITYGAMECIRCLEDETAIL: {
        // Internal id 15 gives (15 - 1) / 50 = 0. The literal-first equals means a tag of another
        // type simply compares false.
        if ("layout/activity_game_circle_detail_0".equals(tag)) {
          return new ActivityGameCircleDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_circle_detail is invalid. Received: " + tag);
      }
      // Id 16. All five game-circle screens, 15 to 19, build Impl classes whose names follow the
      // layout name. activity_game_intro at 23 does not follow that pattern.
      case  LAYOUT_ACTIVITYGAMECIRCLEINTRO: {
        if ("layout/activity_game_circle_intro_0".equals(tag)) {
          return new ActivityGameCircleIntroBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_circle_intro is invalid. Received: " + tag);
      }
      // Id 17 builds ActivityGameCircleManageBindingImpl. The separate activity_game_manage at 24
      // builds ActivityGameManageBinding, which has no Impl suffix.
      case  LAYOUT_ACTIVITYGAMECIRCLEMANAGE: {
        if ("layout/activity_game_circle_manage_0".equals(tag)) {
          return new ActivityGameCircleManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_circle_manage is invalid. Received: " + tag);
      }
      // Id 18, activity_game_circle_search. Search layouts are spread over many ids, for example
      // 25, 26, 62 and 84 to 88, and each accepts only its own tag.
      case  LAYOUT_ACTIVITYGAMECIRCLESEARCH: {
        if ("layout/activity_game_circle_search_0".equals(tag)) {
          return new ActivityGameCircleSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_circle_search is invalid. Received: " + tag);
      }
      // Id 19, the last game-circle activity. The related include_game_circle_item at 116 and
      // fragment_game_circle_layout at 73 are handled in later blocks.
      case  LAYOUT_ACTIVITYGAMECIRCLESQUARE: {
        if ("layout/activity_game_circle_square_0".equals(tag)) {
          return new ActivityGameCircleSquareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_circle_square is invalid. Received: " + tag);
      }
      // Id 20. activity_game_detail, fragment_game_detail_layout (75),
      // include_game_detail_header_layout (119) and include_game_detail_layout (120) are four
      // layouts with four classes. The tag decides which one a view binds as.
      case  LAYOUT_ACTIVITYGAMEDETAIL: {
        if ("layout/activity_game_detail_0".equals(tag)) {
          return new ActivityGameDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
      }
      // Id 21, activity_game_download_task. include_game_download_layout at 121 is a separate
      // layout and builds GameManageBinding.
      case  LAYOUT_ACTIVITYGAMEDOWNLOADTASK: {
        if ("layout/activity_game_download_task_0".equals(tag)) {
          return new ActivityGameDownloadTaskBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_download_task is invalid. Received: " + tag);
      }
      // ActivityGameEvaluateBindingImpl is used here, FragmentGameEvaluateLayoutBindingImpl for fragment_game_evaluate_layout
      // (id 76), and GameEvaluateBinding for layout_game_evaluate_my (id 254). The number in the
      // class name does not follow the internal id.
      case  LAYOUT_ACTIVITYGAMEEVALUATE: {
        // Internal id 22: (22 - 1) / 50 = 0 keeps this case in the first block.
        if ("layout/activity_game_evaluate_0".equals(tag)) {
          return new ActivityGameEvaluateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_evaluate is invalid. Received: " + tag);
      }
      // Id 23 builds GameIntroBinding, with no Activity prefix, even though the layout is
      // activity_game_intro. activity_game_circle_intro at 16 builds
      // ActivityGameCircleIntroBindingImpl instead.
      case  LAYOUT_ACTIVITYGAMEINTRO: {
        if ("layout/activity_game_intro_0".equals(tag)) {
          return new GameIntroBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_intro is invalid. Received: " + tag);
      }
      // Id 24's class has no Impl suffix, unlike the ActivityGameCircleManageBindingImpl at 17, so
      // the two manage screens get classes with different names.
      case  LAYOUT_ACTIVITYGAMEMANAGE: {
        if ("layout/activity_game_manage_0".equals(tag)) {
          return new ActivityGameManageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_manage is invalid. Received: " + tag);
      }
      // Id 25, activity_game_search. Id 26 differs only by "_page". Because equals compares the
      // whole string, "layout/activity_game_search_page_0" does not satisfy this case.
      case  LAYOUT_ACTIVITYGAMESEARCH: {
        if ("layout/activity_game_search_0".equals(tag)) {
          return new ActivityGameSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_search is invalid. Received: " + tag);
      }
      // Id 26. A root tagged "layout/activity_game_search_0" sent with id 26 throws here, and the
      // message names activity_game_search_page.
      case  LAYOUT_ACTIVITYGAMESEARCHPAGE: {
        if ("layout/activity_game_search_page_0".equals(tag)) {
          return new ActivityGameSearchPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_search_page is invalid. Received: " + tag);
      }
      // Id 27, activity_game_version. The version list row, item_game_version at 189, builds
      // GameVersionItemBinding in the fourth block.
      case  LAYOUT_ACTIVITYGAMEVERSION: {
        if ("layout/activity_game_version_0".equals(tag)) {
          return new ActivityGameVersionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_version is invalid. Received: " + tag);
      }
      // ActivityGameWelfarePackageDetailBindingImpl is for the detail activity. The fragment layout at id 89 uses
      // GameWelfarePackageBindingImpl.
      case  LAYOUT_ACTIVITYGAMEWELFAREPACKAGEDETAIL: {
        // Internal id 28: (28 - 1) / 50 = 0. The fragment's tag,
        // "layout/fragment_game_welfare_package_layout_0", is rejected here.
        if ("layout/activity_game_welfare_package_detail_0".equals(tag)) {
          return new ActivityGameWelfarePackageDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_welfare_package_detail is invalid. Received: " + tag);
      }
      // Id 29, activity_game_writing_evaluate. Its class is independent of the evaluate classes at
      // 22, 76 and 254.
      case  LAYOUT_ACTIVITYGAMEWRITINGEVALUATE: {
        if ("layout/activity_game_writing_evaluate_0".equals(tag)) {
          return new ActivityGameWritingEvaluateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_writing_evaluate is invalid. Received: " + tag);
      }
      // Id 30 builds LauncherBindingImpl, whose name leaves out the Activity prefix of
      // activity_launcher.
      case  LAYOUT_ACTIVITYLAUNCHER: {
        if ("layout/activity_launcher_0".equals(tag)) {
          return new LauncherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
      }
      // Id 31, activity_login. A bad tag throws rather than returning null, so the caller sees a
      // failure, not a missing binding.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Id 32 builds ActivityMainBinding. MainBinding is a different class that belongs to
      // include_main_index_setting_layout at 131; the names are close, the layouts are not.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Ids 33 to 37 are the activity_message_* screens. Ids 33 and 34 build Activity-prefixed
      // classes; 35 to 37 build Message…Binding classes without the prefix.
      case  LAYOUT_ACTIVITYMESSAGECOMMENT: {
        if ("layout/activity_message_comment_0".equals(tag)) {
          return new ActivityMessageCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_comment is invalid. Received: " + tag);
      }
      // Id 34, activity_message_follow. The row layout item_follow_message_layout at 160 builds
      // FollowItemBinding.
      case  LAYOUT_ACTIVITYMESSAGEFOLLOW: {
        if ("layout/activity_message_follow_0".equals(tag)) {
          return new ActivityMessageFollowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_follow is invalid. Received: " + tag);
      }
      // Id 35 builds MessageNoticeBinding. item_message_notice_layout at 199 has its own class,
      // ItemMessageNoticeLayoutBinding.
      case  LAYOUT_ACTIVITYMESSAGENOTICE: {
        if ("layout/activity_message_notice_0".equals(tag)) {
          return new MessageNoticeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_notice is invalid. Received: " + tag);
      }
      // Id 36 builds MessageSupportCollectionBinding: (36 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYMESSAGESUPPORTCOLLECTION: {
        if ("layout/activity_message_support_collection_0".equals(tag)) {
          return new MessageSupportCollectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_support_collection is invalid. Received: " + tag);
      }
      // Id 37 builds MessageUserCollectionBindingImpl, the only Impl class among the message
      // screens 33 to 37.
      case  LAYOUT_ACTIVITYMESSAGEUSERCOLLECTION: {
        if ("layout/activity_message_user_collection_0".equals(tag)) {
          return new MessageUserCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_user_collection is invalid. Received: " + tag);
      }
      // Id 38, activity_mine_setting. It is separate from the settings layouts at 8, 44, 47, 52
      // and 65; each has its own id and tag.
      case  LAYOUT_ACTIVITYMINESETTING: {
        if ("layout/activity_mine_setting_0".equals(tag)) {
          return new ActivityMineSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_setting is invalid. Received: " + tag);
      }
      // Id 39, activity_mine_support. The fragments fragment_mine_comment_support_layout (95) and
      // fragment_mine_topic_support_layout (97) are separate layouts.
      case  LAYOUT_ACTIVITYMINESUPPORT: {
        if ("layout/activity_mine_support_0".equals(tag)) {
          return new ActivityMineSupportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_support is invalid. Received: " + tag);
      }
      // Id 40 builds MyAttentionsBinding. The list row item_my_attentions_layout at 210 builds
      // ItemMyAttentionsLayoutBinding.
      case  LAYOUT_ACTIVITYMYATTENTIONS: {
        if ("layout/activity_my_attentions_0".equals(tag)) {
          return new MyAttentionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_attentions is invalid. Received: " + tag);
      }
      // Id 41: the layout is activity_my_fans but the class is FragmentMyFansBinding. Code that
      // receives this binding gets that class, whatever the layout prefix suggests.
      case  LAYOUT_ACTIVITYMYFANS: {
        if ("layout/activity_my_fans_0".equals(tag)) {
          return new FragmentMyFansBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_fans is invalid. Received: " + tag);
      }
      // activity_new_topic_post and activity_topic_post (id 60) are separate layouts with separate
      // classes, ActivityNewTopicPostBindingImpl and TopicPostBindingImpl. Their tags are not interchangeable.
      case  LAYOUT_ACTIVITYNEWTOPICPOST: {
        if ("layout/activity_new_topic_post_0".equals(tag)) {
          // Internal id 42: (42 - 1) / 50 = 0. It sorts before activity_topic_post at 60 because
          // "new" sorts before "topic".
          return new ActivityNewTopicPostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_topic_post is invalid. Received: " + tag);
      }
      // Id 43 builds NoteVerificationBinding. The next id, 44, is activity_notify_setting, since
      // "note" sorts before "notify".
      case  LAYOUT_ACTIVITYNOTEVERIFICATION: {
        if ("layout/activity_note_verification_0".equals(tag)) {
          return new NoteVerificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_note_verification is invalid. Received: " + tag);
      }
      // Id 44. On a mismatch the message reads "The tag for activity_notify_setting is invalid.
      // Received: " followed by the tag.
      case  LAYOUT_ACTIVITYNOTIFYSETTING: {
        if ("layout/activity_notify_setting_0".equals(tag)) {
          return new ActivityNotifySettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notify_setting is invalid. Received: " + tag);
      }
      // Id 45, activity_personal. The personal header, header slide bar and toolbar includes at
      // 138 to 140 each bind on their own root tags.
      case  LAYOUT_ACTIVITYPERSONAL: {
        if ("layout/activity_personal_0".equals(tag)) {
          return new ActivityPersonalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
      }
      // Id 46 builds PhoneBindingBinding. The layout name already ends in "binding", and the class
      // keeps it before adding Binding.
      case  LAYOUT_ACTIVITYPHONEBINDING: {
        if ("layout/activity_phone_binding_0".equals(tag)) {
          return new PhoneBindingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_binding is invalid. Received: " + tag);
      }
      // Id 47 builds PrivacySettingBinding, without the Activity prefix kept by 38, 44 and 52.
      case  LAYOUT_ACTIVITYPRIVACYSETTING: {
        if ("layout/activity_privacy_setting_0".equals(tag)) {
          return new PrivacySettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
      }
      // Id 48: activity_publish_comment builds TopicPublishCommentBinding, a name that adds Topic
      // and drops Activity.
      case  LAYOUT_ACTIVITYPUBLISHCOMMENT: {
        if ("layout/activity_publish_comment_0".equals(tag)) {
          return new TopicPublishCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_comment is invalid. Received: " + tag);
      }
      // Id 49 builds RecentBrowseBinding. The recent-browse fragments at 82 and 104 build
      // FragmentGameRecentBrowseLayoutBinding and TopicBrowseFragmentBinding.
      case  LAYOUT_ACTIVITYRECENTBROWSE: {
        if ("layout/activity_recent_browse_0".equals(tag)) {
          return new RecentBrowseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recent_browse is invalid. Received: " + tag);
      }
      // Id 50, the last case here, builds GameRelatedRecommendBindingImpl.
      // item_game_related_recommend at 182 builds ItemGameRelatedRecommendBinding.
      case  LAYOUT_ACTIVITYRELATEDRECOMMEND: {
        if ("layout/activity_related_recommend_0".equals(tag)) {
          return new GameRelatedRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_related_recommend is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50. getDataBinder never sends one, since it calls this
    // method only when (internalId - 1) / 50 is 0.
    return null;
  }

  /**
   * Handles internal ids 51 to 100, with the same exact-tag test as the first block. Most activity
   * screens end at 69; ids 70 to 100 are fragment_ layouts.
   */
  public final ViewDataBinding bindLayouts51to100(DataBindingComponent bindingComponent, View view, int internalId,
      Object tag) {
    // Cases exist for 51 to 100 only. Any other id skips the switch and reaches return null.
    switch (internalId) {
      // Id 51: (51 - 1) / 50 = 1 is the first quotient that selects this method.
      case  LAYOUT_ACTIVITYSELECTAREA: {
        if ("layout/activity_select_area_0".equals(tag)) {
          return new ActivitySelectAreaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_area is invalid. Received: " + tag);
      }
      // Id 52, activity_setting. Its tag must have no extra word such as mine_ or privacy_; those
      // are other layouts.
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // Id 53 builds TeenModeBinding. The teen-mode rows at 233 and 234 build TeenModeItemBinding
      // and ItemTeenModeTitleLayoutBinding.
      case  LAYOUT_ACTIVITYTEENMODE: {
        if ("layout/activity_teen_mode_0".equals(tag)) {
          return new TeenModeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_teen_mode is invalid. Received: " + tag);
      }
      // Id 54: activity_tik_tok builds FragmentTikTokBinding, a Fragment-prefixed class for an
      // activity_ layout, like id 41.
      case  LAYOUT_ACTIVITYTIKTOK: {
        if ("layout/activity_tik_tok_0".equals(tag)) {
          return new FragmentTikTokBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tik_tok is invalid. Received: " + tag);
      }
      // Id 55 builds TopicComplaintBinding. activity_evaluate_complaint at 14 and
      // item_complaint_image_layout at 158 are other complaint layouts with their own tags.
      case  LAYOUT_ACTIVITYTOPICCOMPLAINT: {
        if ("layout/activity_topic_complaint_0".equals(tag)) {
          return new TopicComplaintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_complaint is invalid. Received: " + tag);
      }
      // Id 56 builds TopicConversationBinding. fragment_topic_video_conversation_layout at 106 is
      // separate.
      case  LAYOUT_ACTIVITYTOPICCONVERSATION: {
        if ("layout/activity_topic_conversation_0".equals(tag)) {
          return new TopicConversationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_conversation is invalid. Received: " + tag);
      }
      // ActivityTopicDetailBindingImpl is the activity. IncludeTopicDetailTabLayoutBindingImpl and TopicDetailBinding belong to
      // the tab and toolbar includes at ids 146 and 147.
      case  LAYOUT_ACTIVITYTOPICDETAIL: {
        // Internal id 57: (57 - 1) / 50 = 1, so this case sits in the second block.
        if ("layout/activity_topic_detail_0".equals(tag)) {
          return new ActivityTopicDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
      }
      // Id 58, activity_topic_detail_v2. Whole-string equals rejects the v1 tag
      // "layout/activity_topic_detail_0" here, and the v2 tag is rejected at 57.
      case  LAYOUT_ACTIVITYTOPICDETAILV2: {
        if ("layout/activity_topic_detail_v2_0".equals(tag)) {
          return new ActivityTopicDetailV2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_detail_v2 is invalid. Received: " + tag);
      }
      // Id 59 builds TopicDraftsBinding. The row layout item_topic_drafts_layout at 240 builds
      // ItemDraftBinding.
      case  LAYOUT_ACTIVITYTOPICDRAFTS: {
        if ("layout/activity_topic_drafts_0".equals(tag)) {
          return new TopicDraftsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_drafts is invalid. Received: " + tag);
      }
      // Id 60 builds TopicPostBindingImpl: (60 - 1) / 50 = 1, while activity_new_topic_post at 42
      // is in the first block.
      case  LAYOUT_ACTIVITYTOPICPOST: {
        if ("layout/activity_topic_post_0".equals(tag)) {
          return new TopicPostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_post is invalid. Received: " + tag);
      }
      // Id 61, activity_topic_reply. fragment_topic_video_reply_layout at 107 builds
      // TopicVideoDetailReplyBindingImpl.
      case  LAYOUT_ACTIVITYTOPICREPLY: {
        if ("layout/activity_topic_reply_0".equals(tag)) {
          return new ActivityTopicReplyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_reply is invalid. Received: " + tag);
      }
      // Id 62, activity_topic_search. Its result row, item_topic_search_layout at 252, builds
      // TopicSearchItemBinding in the last block.
      case  LAYOUT_ACTIVITYTOPICSEARCH: {
        if ("layout/activity_topic_search_0".equals(tag)) {
          return new ActivityTopicSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_search is invalid. Received: " + tag);
      }
      // Id 63 builds TopicSelectInsertInfoBindingImpl, one of five Impl classes among 51 to 69
      // (57, 60, 63, 64 and here).
      case  LAYOUT_ACTIVITYTOPICSELECTINSERTINFO: {
        if ("layout/activity_topic_select_insert_info_0".equals(tag)) {
          return new TopicSelectInsertInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_select_insert_info is invalid. Received: " + tag);
      }
      // Id 64 builds ActivityTopicVideoBindingImpl. The video fragments at 105 to 107 each have
      // their own classes.
      case  LAYOUT_ACTIVITYTOPICVIDEO: {
        if ("layout/activity_topic_video_0".equals(tag)) {
          return new ActivityTopicVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_video is invalid. Received: " + tag);
      }
      // Id 65, activity_universal_setting. It sorts before activity_upgrade because "n" comes
      // before "p".
      case  LAYOUT_ACTIVITYUNIVERSALSETTING: {
        if ("layout/activity_universal_setting_0".equals(tag)) {
          return new ActivityUniversalSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_universal_setting is invalid. Received: " + tag);
      }
      // Id 66, activity_upgrade: (66 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYUPGRADE: {
        if ("layout/activity_upgrade_0".equals(tag)) {
          return new ActivityUpgradeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
      }
      // Id 67. The two verify-mobile screens, 67 and 68, are neighbours with different tags, so
      // each rejects the other's root.
      case  LAYOUT_ACTIVITYVERIFYCANCELMOBILE: {
        if ("layout/activity_verify_cancel_mobile_0".equals(tag)) {
          return new ActivityVerifyCancelMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_cancel_mobile is invalid. Received: " + tag);
      }
      // Id 68, activity_verify_new_mobile. A tag for the cancel variant reaches the throw.
      case  LAYOUT_ACTIVITYVERIFYNEWMOBILE: {
        if ("layout/activity_verify_new_mobile_0".equals(tag)) {
          return new ActivityVerifyNewMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_new_mobile is invalid. Received: " + tag);
      }
      // Id 69 builds WebChromeBinding and is the last activity_ id. fragment_topic_web_layout at
      // 108 is the other web layout.
      case  LAYOUT_ACTIVITYWEBCHROME: {
        if ("layout/activity_web_chrome_0".equals(tag)) {
          return new WebChromeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_chrome is invalid. Received: " + tag);
      }
      // Id 70, the first fragment_ layout: fragment_base_pager builds TabPagerBinding, a class
      // name unrelated to the layout name.
      case  LAYOUT_FRAGMENTBASEPAGER: {
        if ("layout/fragment_base_pager_0".equals(tag)) {
          return new TabPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
      }
      // Id 71. Its header, tab and toolbar includes, 111 to 113, are in the third block, each
      // bound on its own root.
      case  LAYOUT_FRAGMENTDISCUSSIONLISTLAYOUT: {
        if ("layout/fragment_discussion_list_layout_0".equals(tag)) {
          return new FragmentDiscussionListLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discussion_list_layout is invalid. Received: " + tag);
      }
      // Id 72. The tag must use the layout's spelling, be_coming. The item layouts at 162 and 163
      // spell it becoming.
      case  LAYOUT_FRAGMENTGAMEBECOMINGSOON: {
        if ("layout/fragment_game_be_coming_soon_0".equals(tag)) {
          return new FragmentGameBeComingSoonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_be_coming_soon is invalid. Received: " + tag);
      }
      // Id 73 builds FragmentGameCircleLayoutBindingImpl: (73 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTGAMECIRCLELAYOUT: {
        if ("layout/fragment_game_circle_layout_0".equals(tag)) {
          return new FragmentGameCircleLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_circle_layout is invalid. Received: " + tag);
      }
      // Id 74, fragment_game_collect_layout. It sorts between circle (73) and detail (75).
      case  LAYOUT_FRAGMENTGAMECOLLECTLAYOUT: {
        if ("layout/fragment_game_collect_layout_0".equals(tag)) {
          return new FragmentGameCollectLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_collect_layout is invalid. Received: " + tag);
      }
      // Id 75, fragment_game_detail_layout. It is separate from the activity at 20 and the
      // includes at 119 and 120.
      case  LAYOUT_FRAGMENTGAMEDETAILLAYOUT: {
        if ("layout/fragment_game_detail_layout_0".equals(tag)) {
          return new FragmentGameDetailLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_detail_layout is invalid. Received: " + tag);
      }
      // Id 76. The evaluate rows item_game_evaluate_layout (174) and
      // item_mine_game_evaluate_layout (203) have their own classes.
      case  LAYOUT_FRAGMENTGAMEEVALUATELAYOUT: {
        if ("layout/fragment_game_evaluate_layout_0".equals(tag)) {
          return new FragmentGameEvaluateLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_evaluate_layout is invalid. Received: " + tag);
      }
      // Id 77, fragment_game_layout. It sorts after fragment_game_evaluate_layout because "layout"
      // follows "evaluate".
      case  LAYOUT_FRAGMENTGAMELAYOUT: {
        if ("layout/fragment_game_layout_0".equals(tag)) {
          return new FragmentGameLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_layout is invalid. Received: " + tag);
      }
      // Ids 78 to 81 are the game ranking fragments. Id 78 builds GameRankingHotBinding, without
      // the Fragment prefix kept by 79, 80 and 81.
      case  LAYOUT_FRAGMENTGAMERANKINGHOT: {
        if ("layout/fragment_game_ranking_hot_0".equals(tag)) {
          return new GameRankingHotBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_ranking_hot is invalid. Received: " + tag);
      }
      // Id 79, fragment_game_ranking_list. "list" sorts between "hot" (78) and "new" (80).
      case  LAYOUT_FRAGMENTGAMERANKINGLIST: {
        if ("layout/fragment_game_ranking_list_0".equals(tag)) {
          return new FragmentGameRankingListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_ranking_list is invalid. Received: " + tag);
      }
      // Id 80. Its list row is item_game_ranking_new_layout at 179.
      case  LAYOUT_FRAGMENTGAMERANKINGNEW: {
        if ("layout/fragment_game_ranking_new_0".equals(tag)) {
          return new FragmentGameRankingNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_ranking_new is invalid. Received: " + tag);
      }
      // Id 81. Its row, item_game_ranking_reservation_layout, is at 180.
      case  LAYOUT_FRAGMENTGAMERANKINGRESERVATION: {
        if ("layout/fragment_game_ranking_reservation_0".equals(tag)) {
          return new FragmentGameRankingReservationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_ranking_reservation is invalid. Received: " + tag);
      }
      // Id 82, fragment_game_recent_browse_layout. It comes before 83 because "recent" sorts
      // before "reservation".
      case  LAYOUT_FRAGMENTGAMERECENTBROWSELAYOUT: {
        if ("layout/fragment_game_recent_browse_layout_0".equals(tag)) {
          return new FragmentGameRecentBrowseLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_recent_browse_layout is invalid. Received: " + tag);
      }
      // Id 83 builds GameReservationBinding, dropping the Fragment prefix and the _layout suffix
      // of the layout name.
      case  LAYOUT_FRAGMENTGAMERESERVATIONLAYOUT: {
        if ("layout/fragment_game_reservation_layout_0".equals(tag)) {
          return new GameReservationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_reservation_layout is invalid. Received: " + tag);
      }
      // Ids 84 to 88 are the fragment_game_search_* pages; 84 builds
      // FragmentGameSearchCircleBinding.
      case  LAYOUT_FRAGMENTGAMESEARCHCIRCLE: {
        if ("layout/fragment_game_search_circle_0".equals(tag)) {
          return new FragmentGameSearchCircleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_search_circle is invalid. Received: " + tag);
      }
      // Id 85, fragment_game_search_game. Its row layouts, item_search_game_horizontal_item and
      // item_search_game_vertical_item, are 227 and 229.
      case  LAYOUT_FRAGMENTGAMESEARCHGAME: {
        if ("layout/fragment_game_search_game_0".equals(tag)) {
          return new FragmentGameSearchGameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_search_game is invalid. Received: " + tag);
      }
      // Id 86: fragment_game_search_page_all builds GameSearchAllFragmentBinding.
      // include_game_item at 123 builds GameSearchAllBinding, a different class.
      case  LAYOUT_FRAGMENTGAMESEARCHPAGEALL: {
        if ("layout/fragment_game_search_page_all_0".equals(tag)) {
          return new GameSearchAllFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_search_page_all is invalid. Received: " + tag);
      }
      // Id 87, fragment_game_search_topic: (87 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTGAMESEARCHTOPIC: {
        if ("layout/fragment_game_search_topic_0".equals(tag)) {
          return new FragmentGameSearchTopicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_search_topic is invalid. Received: " + tag);
      }
      // Id 88 is the only one of 84 to 88 whose class ends in Impl.
      case  LAYOUT_FRAGMENTGAMESEARCHUSER: {
        if ("layout/fragment_game_search_user_0".equals(tag)) {
          return new FragmentGameSearchUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_search_user is invalid. Received: " + tag);
      }
      // Id 89 builds GameWelfarePackageBindingImpl: (89 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTGAMEWELFAREPACKAGELAYOUT: {
        if ("layout/fragment_game_welfare_package_layout_0".equals(tag)) {
          return new GameWelfarePackageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_welfare_package_layout is invalid. Received: " + tag);
      }
      // Id 90, fragment_home_attention_layout. The home fragments take 90 to 92.
      case  LAYOUT_FRAGMENTHOMEATTENTIONLAYOUT: {
        if ("layout/fragment_home_attention_layout_0".equals(tag)) {
          return new FragmentHomeAttentionLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_attention_layout is invalid. Received: " + tag);
      }
      // Id 91 builds HomeFragmentBinding, which reverses the word order of fragment_home_layout.
      case  LAYOUT_FRAGMENTHOMELAYOUT: {
        if ("layout/fragment_home_layout_0".equals(tag)) {
          return new HomeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_layout is invalid. Received: " + tag);
      }
      // Id 92, fragment_home_recommend_layout. fragment_recommend_list at 102 is a different
      // layout.
      case  LAYOUT_FRAGMENTHOMERECOMMENDLAYOUT: {
        if ("layout/fragment_home_recommend_layout_0".equals(tag)) {
          return new FragmentHomeRecommendLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_recommend_layout is invalid. Received: " + tag);
      }
      // Id 93, fragment_message_favorite_topic_layout. The row item_message_favorite_layout is
      // 196.
      case  LAYOUT_FRAGMENTMESSAGEFAVORITETOPICLAYOUT: {
        if ("layout/fragment_message_favorite_topic_layout_0".equals(tag)) {
          return new FragmentMessageFavoriteTopicLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_favorite_topic_layout is invalid. Received: " + tag);
      }
      // Id 94 builds MessageFragmentBinding, again with Fragment moved to the end of the name.
      case  LAYOUT_FRAGMENTMESSAGELAYOUT: {
        if ("layout/fragment_message_layout_0".equals(tag)) {
          return new MessageFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_layout is invalid. Received: " + tag);
      }
      // Id 95, fragment_mine_comment_support_layout. The row item_mine_comment_support_layout is
      // 201.
      case  LAYOUT_FRAGMENTMINECOMMENTSUPPORTLAYOUT: {
        if ("layout/fragment_mine_comment_support_layout_0".equals(tag)) {
          return new FragmentMineCommentSupportLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_comment_support_layout is invalid. Received: " + tag);
      }
      // Id 96, fragment_mine_layout. The include_mine_* layouts at 133 to 136 bind separately.
      case  LAYOUT_FRAGMENTMINELAYOUT: {
        if ("layout/fragment_mine_layout_0".equals(tag)) {
          return new FragmentMineLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_layout is invalid. Received: " + tag);
      }
      // Id 97, fragment_mine_topic_support_layout. The row item_mine_topic_support_layout is 209.
      case  LAYOUT_FRAGMENTMINETOPICSUPPORTLAYOUT: {
        if ("layout/fragment_mine_topic_support_layout_0".equals(tag)) {
          return new FragmentMineTopicSupportLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_topic_support_layout is invalid. Received: " + tag);
      }
      // Id 98, fragment_my_favorite. The row item_my_favorite_layout is 212.
      case  LAYOUT_FRAGMENTMYFAVORITE: {
        if ("layout/fragment_my_favorite_0".equals(tag)) {
          return new FragmentMyFavoriteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_favorite is invalid. Received: " + tag);
      }
      // Id 99 builds MyGameFragmentBinding. Its rows at 214 and 215 build SingleTextBinding and
      // GameItemBinding.
      case  LAYOUT_FRAGMENTMYGAMELAYOUT: {
        if ("layout/fragment_my_game_layout_0".equals(tag)) {
          return new MyGameFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_game_layout is invalid. Received: " + tag);
      }
      // Id 100, the last case of this method: (100 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTMYREPLY: {
        if ("layout/fragment_my_reply_0".equals(tag)) {
          return new FragmentMyReplyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_reply is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100, which getDataBinder does not send here.
    return null;
  }

  /**
   * Handles internal ids 101 to 150: the last eight fragment_ layouts and the first 42 include_
   * layouts. The tag test is the same as in the other blocks.
   */
  public final ViewDataBinding bindLayouts101to150(DataBindingComponent bindingComponent, View view, int internalId,
      Object tag) {
    // Only 101 to 150 match. Any other id reaches return null.
    switch (internalId) {
      // Id 101: (101 - 1) / 50 = 2, the first id of this method. The row item_my_topic_layout is
      // 218.
      case  LAYOUT_FRAGMENTMYTOPIC: {
        if ("layout/fragment_my_topic_0".equals(tag)) {
          return new FragmentMyTopicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_topic is invalid. Received: " + tag);
      }
      // Id 102, fragment_recommend_list. fragment_home_recommend_layout at 92 is a separate
      // layout.
      case  LAYOUT_FRAGMENTRECOMMENDLIST: {
        if ("layout/fragment_recommend_list_0".equals(tag)) {
          return new FragmentRecommendListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_list is invalid. Received: " + tag);
      }
      // Id 103, fragment_topic_list_layout. The row item_topic_layout at 241 builds
      // TopicItemBinding.
      case  LAYOUT_FRAGMENTTOPICLISTLAYOUT: {
        if ("layout/fragment_topic_list_layout_0".equals(tag)) {
          return new FragmentTopicListLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_list_layout is invalid. Received: " + tag);
      }
      // Id 104 builds TopicBrowseFragmentBinding for fragment_topic_recent_browse_layout.
      case  LAYOUT_FRAGMENTTOPICRECENTBROWSELAYOUT: {
        if ("layout/fragment_topic_recent_browse_layout_0".equals(tag)) {
          return new TopicBrowseFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_recent_browse_layout is invalid. Received: " + tag);
      }
      // Id 105 builds TopicVideoCommentBindingImpl. Its header and footer includes are 153 and
      // 152.
      case  LAYOUT_FRAGMENTTOPICVIDEOCOMMENTLAYOUT: {
        if ("layout/fragment_topic_video_comment_layout_0".equals(tag)) {
          return new TopicVideoCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_video_comment_layout is invalid. Received: " + tag);
      }
      // Id 106, fragment_topic_video_conversation_layout. activity_topic_conversation at 56 is
      // separate.
      case  LAYOUT_FRAGMENTTOPICVIDEOCONVERSATIONLAYOUT: {
        if ("layout/fragment_topic_video_conversation_layout_0".equals(tag)) {
          return new FragmentTopicVideoConversationLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_video_conversation_layout is invalid. Received: " + tag);
      }
      // Id 107 builds TopicVideoDetailReplyBindingImpl for fragment_topic_video_reply_layout.
      case  LAYOUT_FRAGMENTTOPICVIDEOREPLYLAYOUT: {
        if ("layout/fragment_topic_video_reply_layout_0".equals(tag)) {
          return new TopicVideoDetailReplyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_video_reply_layout is invalid. Received: " + tag);
      }
      // Id 108, fragment_topic_web_layout, the last fragment_ id.
      case  LAYOUT_FRAGMENTTOPICWEBLAYOUT: {
        if ("layout/fragment_topic_web_layout_0".equals(tag)) {
          return new FragmentTopicWebLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_web_layout is invalid. Received: " + tag);
      }
      // Id 109, the first include_ layout. An include is matched on its own root tag just like a
      // screen, so its root must carry "layout/include_circle_detail_tab_layout_0".
      case  LAYOUT_INCLUDECIRCLEDETAILTABLAYOUT: {
        if ("layout/include_circle_detail_tab_layout_0".equals(tag)) {
          return new IncludeCircleDetailTabLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_circle_detail_tab_layout is invalid. Received: " + tag);
      }
      // include_circle_fragment_top_layout gets GameCircleBinding, while
      // fragment_game_circle_layout at id 73 gets FragmentGameCircleLayoutBindingImpl.
      case  LAYOUT_INCLUDECIRCLEFRAGMENTTOPLAYOUT: {
        // Internal id 110: (110 - 1) / 50 = 2, so this include is in the third block.
        if ("layout/include_circle_fragment_top_layout_0".equals(tag)) {
          return new GameCircleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_circle_fragment_top_layout is invalid. Received: " + tag);
      }
      // Ids 111 to 113 are the discussion-list includes (header, tab, toolbar), each with an
      // Include-prefixed class named after the layout.
      case  LAYOUT_INCLUDEDISCUSSIONLISTHEADERLAYOUT: {
        if ("layout/include_discussion_list_header_layout_0".equals(tag)) {
          return new IncludeDiscussionListHeaderLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_discussion_list_header_layout is invalid. Received: " + tag);
      }
      // Id 112. The tab and header tags differ only in one word, and whole-string equals keeps
      // them apart.
      case  LAYOUT_INCLUDEDISCUSSIONLISTTABLAYOUT: {
        if ("layout/include_discussion_list_tab_layout_0".equals(tag)) {
          return new IncludeDiscussionListTabLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_discussion_list_tab_layout is invalid. Received: " + tag);
      }
      // Id 113, include_discussion_list_toolbar_layout.
      case  LAYOUT_INCLUDEDISCUSSIONLISTTOOLBARLAYOUT: {
        if ("layout/include_discussion_list_toolbar_layout_0".equals(tag)) {
          return new IncludeDiscussionListToolbarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_discussion_list_toolbar_layout is invalid. Received: " + tag);
      }
      // Id 114 builds GameCircleDetailBinding, without the Include prefix that its neighbour 115
      // keeps.
      case  LAYOUT_INCLUDEGAMECIRCLEDETAILHEADERLAYOUT: {
        if ("layout/include_game_circle_detail_header_layout_0".equals(tag)) {
          return new GameCircleDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_game_circle_detail_header_layout is invalid. Received: " + tag);
      }
      // Id 115, include_game_circle_detail_toolbar_layout.
      case  LAYOUT_INCLUDEGAMECIRCLEDETAILTOOLBARLAYOUT: {
        if ("layout/include_game_circle_detail_toolbar_layout_0".equals(tag)) {
          return new IncludeGameCircleDetailToolbarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_game_circle_detail_toolbar_layout is invalid. Received: " + tag);
      }
      // Id 116 builds IncludeGameCircleItemBinding. The vertical variant at 117 builds a
      // differently named class.
      case  LAYOUT_INCLUDEGAMECIRCLEITEM: {
        if ("layout/include_game_circle_item_0".equals(tag)) {
          return new IncludeGameCircleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_game_circle_item is invalid. Received: " + tag);
      }
      // Id 117: include_game_circle_vertical_item builds GameSearchCircleItemBinding.
      case  LAYOUT_INCLUDEGAMECIRCLEVERTICALITEM: {
        if ("layout/include_game_circle_vertical_item_0".equals(tag)) {
          return new GameSearchCircleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_game_circle_vertical_item is invalid. Received: " + tag);
      }
      // The game detail includes map to IncludeLabelLayoutBindingImpl, IncludeGameDetailHeaderLayoutBindingImpl and
      // IncludeGameDetailLayoutBindingImpl here, and to IncludeGiftBagLayoutBindingImpl at id 127. Match them by layout name,
      // not by the class suffix.
      case  LAYOUT_INCLUDEGAMEDETAILGAMELABELLAYOUT: {
        // Internal id 118: (118 - 1) / 50 = 2.
        if ("layout/include_game_detail_game_label_layout_0".equals(tag)) {
          return new IncludeLabelLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_game_detail_game_label_layout is invalid. Received: " + tag);
      }
      // Id 119, include_game_detail_header_layout. It sorts between the label layout (118) and
      // include_game_detail_layout (120).
      case  LAYOUT_INCLUDEGAMEDETAILHEADERLAYOUT: {
        if ("layout/include_game_detail_header_layout_0".equals(tag)) {
          return new IncludeGameDetailHeaderLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_game_detail_header_layout is invalid. Received: " + tag);
      }
      // Id 120. Its tag, "layout/include_game_detail_layout_0", is a shorter string than 119's,
      // and neither matches the other.
      case  LAYOUT_INCLUDEGAMEDETAILLAYOUT: {
        if ("layout/include_game_detail_layout_0".equals(tag)) {
          return new IncludeGameDetailLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_game_detail_layout is invalid. Received: " + tag);
      }
      // Id 121 builds GameManageBinding for include_game_download_layout. The game-manage activity
      // at 24 builds ActivityGameManageBinding.
      case  LAYOUT_INCLUDEGAMEDOWNLOADLAYOUT: {
        if ("layout/include_game_download_layout_0".equals(tag)) {
          return new GameManageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_game_download_layout is invalid. Received: " + tag);
      }
      // Id 122, include_game_information_layout.
      case  LAYOUT_INCLUDEGAMEINFORMATIONLAYOUT: {
        if ("layout/include_game_information_layout_0".equals(tag)) {
          return new IncludeGameInformationLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_game_information_layout is invalid. Received: " + tag);
      }
      // Id 123 builds GameSearchAllBinding for include_game_item.
      case  LAYOUT_INCLUDEGAMEITEM: {
        if ("layout/include_game_item_0".equals(tag)) {
          return new GameSearchAllBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_game_item is invalid. Received: " + tag);
      }
      // Id 124, include_game_recommend_tab_layout.
      case  LAYOUT_INCLUDEGAMERECOMMENDTABLAYOUT: {
        if ("layout/include_game_recommend_tab_layout_0".equals(tag)) {
          return new IncludeGameRecommendTabLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_game_recommend_tab_layout is invalid. Received: " + tag);
      }
      // Id 125, include_game_search_all_tab_layout. fragment_game_search_page_all at 86 is a
      // different layout.
      case  LAYOUT_INCLUDEGAMESEARCHALLTABLAYOUT: {
        if ("layout/include_game_search_all_tab_layout_0".equals(tag)) {
          return new IncludeGameSearchAllTabLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_game_search_all_tab_layout is invalid. Received: " + tag);
      }
      // Id 126, include_game_search_header_item.
      case  LAYOUT_INCLUDEGAMESEARCHHEADERITEM: {
        if ("layout/include_game_search_header_item_0".equals(tag)) {
          return new IncludeGameSearchHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_game_search_header_item is invalid. Received: " + tag);
      }
      // Id 127. The tag must use the "subcribe" spelling of this layout.
      // item_game_subscribe_bag_layout at 185 spells it "subscribe".
      case  LAYOUT_INCLUDEGAMESUBCRIBEGIFTBAGLAYOUT: {
        if ("layout/include_game_subcribe_gift_bag_layout_0".equals(tag)) {
          return new IncludeGiftBagLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_game_subcribe_gift_bag_layout is invalid. Received: " + tag);
      }
      // Ids 128 to 131 are the include_main_index_* layouts. Ids 128 to 130 build
      // IncludeMainIndex…Binding classes.
      case  LAYOUT_INCLUDEMAININDEXBOTTOMLAYOUT: {
        if ("layout/include_main_index_bottom_layout_0".equals(tag)) {
          return new IncludeMainIndexBottomLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_main_index_bottom_layout is invalid. Received: " + tag);
      }
      // Id 129, include_main_index_header_layout.
      case  LAYOUT_INCLUDEMAININDEXHEADERLAYOUT: {
        if ("layout/include_main_index_header_layout_0".equals(tag)) {
          return new IncludeMainIndexHeaderLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_main_index_header_layout is invalid. Received: " + tag);
      }
      // Id 130, include_main_index_menu_layout.
      case  LAYOUT_INCLUDEMAININDEXMENULAYOUT: {
        if ("layout/include_main_index_menu_layout_0".equals(tag)) {
          return new IncludeMainIndexMenuLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_main_index_menu_layout is invalid. Received: " + tag);
      }
      // Id 131 builds MainBinding for include_main_index_setting_layout. activity_main at 32
      // builds ActivityMainBinding.
      case  LAYOUT_INCLUDEMAININDEXSETTINGLAYOUT: {
        if ("layout/include_main_index_setting_layout_0".equals(tag)) {
          return new MainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_main_index_setting_layout is invalid. Received: " + tag);
      }
      // Id 132, include_message_empty_layout. The list placeholder item_message_null_layout is
      // 200.
      case  LAYOUT_INCLUDEMESSAGEEMPTYLAYOUT: {
        if ("layout/include_message_empty_layout_0".equals(tag)) {
          return new IncludeMessageEmptyLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_message_empty_layout is invalid. Received: " + tag);
      }
      // Id 133 builds MineEmptyLayoutBindingImpl, the only Impl class among the include_mine_* ids
      // 133 to 136.
      case  LAYOUT_INCLUDEMINEEMPTYLAYOUT: {
        if ("layout/include_mine_empty_layout_0".equals(tag)) {
          return new MineEmptyLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_mine_empty_layout is invalid. Received: " + tag);
      }
      // Id 134 builds MineBinding for include_mine_header_layout.
      case  LAYOUT_INCLUDEMINEHEADERLAYOUT: {
        if ("layout/include_mine_header_layout_0".equals(tag)) {
          return new MineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_mine_header_layout is invalid. Received: " + tag);
      }
      // Id 135, include_mine_header_slide_bar_layout. The personal variant is 139.
      case  LAYOUT_INCLUDEMINEHEADERSLIDEBARLAYOUT: {
        if ("layout/include_mine_header_slide_bar_layout_0".equals(tag)) {
          return new IncludeMineHeaderSlideBarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_mine_header_slide_bar_layout is invalid. Received: " + tag);
      }
      // Id 136 builds MinePersonalInfoBinding for include_mine_toolbar_layout.
      case  LAYOUT_INCLUDEMINETOOLBARLAYOUT: {
        if ("layout/include_mine_toolbar_layout_0".equals(tag)) {
          return new MinePersonalInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_mine_toolbar_layout is invalid. Received: " + tag);
      }
      // Id 137, include_not_login_layout.
      case  LAYOUT_INCLUDENOTLOGINLAYOUT: {
        if ("layout/include_not_login_layout_0".equals(tag)) {
          return new IncludeNotLoginLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_not_login_layout is invalid. Received: " + tag);
      }
      // Ids 138 to 140 are the personal includes; 138 is the header.
      case  LAYOUT_INCLUDEPERSONALHEADERLAYOUT: {
        if ("layout/include_personal_header_layout_0".equals(tag)) {
          return new IncludePersonalHeaderLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_personal_header_layout is invalid. Received: " + tag);
      }
      // Id 139, include_personal_header_slide_bar_layout.
      case  LAYOUT_INCLUDEPERSONALHEADERSLIDEBARLAYOUT: {
        if ("layout/include_personal_header_slide_bar_layout_0".equals(tag)) {
          return new IncludePersonalHeaderSlideBarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_personal_header_slide_bar_layout is invalid. Received: " + tag);
      }
      // Id 140, include_personal_toolbar_layout.
      case  LAYOUT_INCLUDEPERSONALTOOLBARLAYOUT: {
        if ("layout/include_personal_toolbar_layout_0".equals(tag)) {
          return new IncludePersonalToolbarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_personal_toolbar_layout is invalid. Received: " + tag);
      }
      // Id 141, include_tab_search_layout.
      case  LAYOUT_INCLUDETABSEARCHLAYOUT: {
        if ("layout/include_tab_search_layout_0".equals(tag)) {
          return new IncludeTabSearchLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_tab_search_layout is invalid. Received: " + tag);
      }
      // Id 142. include_text_toolbar_layout and include_toolbar_layout at 143 differ only by
      // "text_", and whole-string equals keeps them apart.
      case  LAYOUT_INCLUDETEXTTOOLBARLAYOUT: {
        if ("layout/include_text_toolbar_layout_0".equals(tag)) {
          return new IncludeTextToolbarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_text_toolbar_layout is invalid. Received: " + tag);
      }
      // Id 143, include_toolbar_layout.
      case  LAYOUT_INCLUDETOOLBARLAYOUT: {
        if ("layout/include_toolbar_layout_0".equals(tag)) {
          return new IncludeToolbarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_layout is invalid. Received: " + tag);
      }
      // Ids 144 to 147 are the v1 topic-detail includes: footer, header, tab, toolbar.
      case  LAYOUT_INCLUDETOPICDETAILFOOTERLAYOUT: {
        if ("layout/include_topic_detail_footer_layout_0".equals(tag)) {
          return new IncludeTopicDetailFooterLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_topic_detail_footer_layout is invalid. Received: " + tag);
      }
      // Id 145, include_topic_detail_header_layout.
      case  LAYOUT_INCLUDETOPICDETAILHEADERLAYOUT: {
        if ("layout/include_topic_detail_header_layout_0".equals(tag)) {
          return new IncludeTopicDetailHeaderLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_topic_detail_header_layout is invalid. Received: " + tag);
      }
      // Id 146. Under the shared topic_detail prefix, "tab" sorts between "header" and "toolbar".
      case  LAYOUT_INCLUDETOPICDETAILTABLAYOUT: {
        if ("layout/include_topic_detail_tab_layout_0".equals(tag)) {
          return new IncludeTopicDetailTabLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_topic_detail_tab_layout is invalid. Received: " + tag);
      }
      // Id 147 sorts after tab (146) and before the v2 includes, since "toolbar" comes before
      // "v2".
      case  LAYOUT_INCLUDETOPICDETAILTOOLBARLAYOUT: {
        if ("layout/include_topic_detail_toolbar_layout_0".equals(tag)) {
          return new TopicDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_topic_detail_toolbar_layout is invalid. Received: " + tag);
      }
      // Id 148, include_topic_detail_v2_footer_layout.
      case  LAYOUT_INCLUDETOPICDETAILV2FOOTERLAYOUT: {
        if ("layout/include_topic_detail_v2_footer_layout_0".equals(tag)) {
          return new IncludeTopicDetailV2FooterLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_topic_detail_v2_footer_layout is invalid. Received: " + tag);
      }
      // Id 149, include_topic_detail_v2_header_layout.
      case  LAYOUT_INCLUDETOPICDETAILV2HEADERLAYOUT: {
        if ("layout/include_topic_detail_v2_header_layout_0".equals(tag)) {
          return new IncludeTopicDetailV2HeaderLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_topic_detail_v2_header_layout is invalid. Received: " + tag);
      }
      // Id 150, the last of this method: (150 - 1) / 50 = 2. The v2 toolbar at 151 is in the next
      // method.
      case  LAYOUT_INCLUDETOPICDETAILV2TABLAYOUT: {
        if ("layout/include_topic_detail_v2_tab_layout_0".equals(tag)) {
          return new IncludeTopicDetailV2TabLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_topic_detail_v2_tab_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150.
    return null;
  }

  /**
   * Handles internal ids 151 to 200: the last include_ layouts and the first run of item_ row
   * layouts. The tag test is the same as elsewhere.
   */
  public final ViewDataBinding bindLayouts151to200(DataBindingComponent bindingComponent, View view, int internalId,
      Object tag) {
    // Cases cover 151 to 200 only.
    switch (internalId) {
      // Id 151: (151 - 1) / 50 = 3. It is the fourth v2 topic-detail include; the other three, 148
      // to 150, are in the previous method.
      case  LAYOUT_INCLUDETOPICDETAILV2TOOLBARLAYOUT: {
        if ("layout/include_topic_detail_v2_toolbar_layout_0".equals(tag)) {
          return new IncludeTopicDetailV2ToolbarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_topic_detail_v2_toolbar_layout is invalid. Received: " + tag);
      }
      // Id 152, include_topic_video_comment_footer_layout.
      case  LAYOUT_INCLUDETOPICVIDEOCOMMENTFOOTERLAYOUT: {
        if ("layout/include_topic_video_comment_footer_layout_0".equals(tag)) {
          return new IncludeTopicVideoCommentFooterLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_topic_video_comment_footer_layout is invalid. Received: " + tag);
      }
      // Id 153, the last include_ id.
      case  LAYOUT_INCLUDETOPICVIDEOCOMMENTHEADERLAYOUT: {
        if ("layout/include_topic_video_comment_header_layout_0".equals(tag)) {
          return new IncludeTopicVideoCommentHeaderLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_topic_video_comment_header_layout is invalid. Received: " + tag);
      }
      // Id 154, the first item_ layout.
      case  LAYOUT_ITEMBROWSETEXTLAYOUT: {
        if ("layout/item_browse_text_layout_0".equals(tag)) {
          return new ItemBrowseTextLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_browse_text_layout is invalid. Received: " + tag);
      }
      // Id 155. Under item_circle_intro_player_, "header" sorts before "layout", so 155 precedes
      // 156.
      case  LAYOUT_ITEMCIRCLEINTROPLAYERHEADERLAYOUT: {
        if ("layout/item_circle_intro_player_header_layout_0".equals(tag)) {
          return new ItemCircleIntroPlayerHeaderLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_circle_intro_player_header_layout is invalid. Received: " + tag);
      }
      // Id 156, item_circle_intro_player_layout.
      case  LAYOUT_ITEMCIRCLEINTROPLAYERLAYOUT: {
        if ("layout/item_circle_intro_player_layout_0".equals(tag)) {
          return new ItemCircleIntroPlayerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_circle_intro_player_layout is invalid. Received: " + tag);
      }
      // Id 157 builds CircleTopTopicBinding. The layout is item_circle_topic_information_layout,
      // and that exact name is what the tag must contain.
      case  LAYOUT_ITEMCIRCLETOPTOPICINFORMATIONLAYOUT: {
        if ("layout/item_circle_topic_information_layout_0".equals(tag)) {
          return new CircleTopTopicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_circle_topic_information_layout is invalid. Received: " + tag);
      }
      // Id 158, item_complaint_image_layout.
      case  LAYOUT_ITEMCOMPLAINTIMAGELAYOUT: {
        if ("layout/item_complaint_image_layout_0".equals(tag)) {
          return new ItemComplaintImageLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_complaint_image_layout is invalid. Received: " + tag);
      }
      // Id 159: item_discussion_layout builds TopicListItemBinding.
      case  LAYOUT_ITEMDISCUSSIONLAYOUT: {
        if ("layout/item_discussion_layout_0".equals(tag)) {
          return new TopicListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discussion_layout is invalid. Received: " + tag);
      }
      // Id 160: item_follow_message_layout builds FollowItemBinding.
      case  LAYOUT_ITEMFOLLOWMESSAGELAYOUT: {
        if ("layout/item_follow_message_layout_0".equals(tag)) {
          return new FollowItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_message_layout is invalid. Received: " + tag);
      }
      // Id 161 builds ItemGameAwardsBinding. AwardsItemBinding is a different class that belongs
      // to item_game_subscribe_bag_progress_layout at 186.
      case  LAYOUT_ITEMGAMEAWARDS: {
        if ("layout/item_game_awards_0".equals(tag)) {
          return new ItemGameAwardsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_awards is invalid. Received: " + tag);
      }
      // Id 162, item_game_becoming_soon.
      case  LAYOUT_ITEMGAMEBECOMINGSOON: {
        if ("layout/item_game_becoming_soon_0".equals(tag)) {
          return new ItemGameBecomingSoonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_becoming_soon is invalid. Received: " + tag);
      }
      // Id 163. layout_game_becoming_soon_header at 253 is a different layout with class
      // LayoutGameBecomingSoonHeaderBinding.
      case  LAYOUT_ITEMGAMEBECOMINGSOONHEADER: {
        if ("layout/item_game_becoming_soon_header_0".equals(tag)) {
          return new ItemGameBecomingSoonHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_becoming_soon_header is invalid. Received: " + tag);
      }
      // Id 164, item_game_browse_record_layout. The topic browse-record row is 236.
      case  LAYOUT_ITEMGAMEBROWSERECORDLAYOUT: {
        if ("layout/item_game_browse_record_layout_0".equals(tag)) {
          return new ItemGameBrowseRecordLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_browse_record_layout is invalid. Received: " + tag);
      }
      // Ids 165 to 168 are the item_game_circle_* rows; 165 is the game-info row.
      case  LAYOUT_ITEMGAMECIRCLEGAMEINFOLAYOUT: {
        if ("layout/item_game_circle_game_info_layout_0".equals(tag)) {
          return new ItemGameCircleGameInfoLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_circle_game_info_layout is invalid. Received: " + tag);
      }
      // Id 166, item_game_circle_manager_layout.
      case  LAYOUT_ITEMGAMECIRCLEMANAGERLAYOUT: {
        if ("layout/item_game_circle_manager_layout_0".equals(tag)) {
          return new ItemGameCircleManagerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_circle_manager_layout is invalid. Received: " + tag);
      }
      // Id 167, item_game_circle_null_layout.
      case  LAYOUT_ITEMGAMECIRCLENULLLAYOUT: {
        if ("layout/item_game_circle_null_layout_0".equals(tag)) {
          return new ItemGameCircleNullLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_circle_null_layout is invalid. Received: " + tag);
      }
      // Id 168 builds CircleSearchAssociateBinding. item_game_search_associate_layout at 183
      // builds ItemGameSearchAssociateLayoutBinding.
      case  LAYOUT_ITEMGAMECIRCLESEARCHASSOCIATELAYOUT: {
        if ("layout/item_game_circle_search_associate_layout_0".equals(tag)) {
          return new CircleSearchAssociateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_circle_search_associate_layout is invalid. Received: " + tag);
      }
      // Ids 169 to 171 are the game-detail banner rows, in the order horizontal image, vertical
      // image, video.
      case  LAYOUT_ITEMGAMEDETAILBANNERHORIZONTALIMAGE: {
        if ("layout/item_game_detail_banner_horizontal_image_0".equals(tag)) {
          return new ItemGameDetailBannerHorizontalImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_detail_banner_horizontal_image is invalid. Received: " + tag);
      }
      // Id 170, item_game_detail_banner_vertical_image.
      case  LAYOUT_ITEMGAMEDETAILBANNERVERTICALIMAGE: {
        if ("layout/item_game_detail_banner_vertical_image_0".equals(tag)) {
          return new ItemGameDetailBannerVerticalImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_detail_banner_vertical_image is invalid. Received: " + tag);
      }
      // Id 171, item_game_detail_banner_video.
      case  LAYOUT_ITEMGAMEDETAILBANNERVIDEO: {
        if ("layout/item_game_detail_banner_video_0".equals(tag)) {
          return new ItemGameDetailBannerVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_detail_banner_video is invalid. Received: " + tag);
      }
      // Id 172, item_game_detail_recommend_layout. item_game_recommend at 181 is another layout.
      case  LAYOUT_ITEMGAMEDETAILRECOMMENDLAYOUT: {
        if ("layout/item_game_detail_recommend_layout_0".equals(tag)) {
          return new ItemGameDetailRecommendLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_detail_recommend_layout is invalid. Received: " + tag);
      }
      // Id 173 builds ShapedImageBinding for item_game_download_image_layout.
      // ShapedImageItemBinding at 202 is a different class.
      case  LAYOUT_ITEMGAMEDOWNLOADIMAGELAYOUT: {
        if ("layout/item_game_download_image_layout_0".equals(tag)) {
          return new ShapedImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_download_image_layout is invalid. Received: " + tag);
      }
      // Id 174, item_game_evaluate_layout.
      case  LAYOUT_ITEMGAMEEVALUATELAYOUT: {
        if ("layout/item_game_evaluate_layout_0".equals(tag)) {
          return new ItemGameEvaluateLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_evaluate_layout is invalid. Received: " + tag);
      }
      // Id 175, item_game_official_layout.
      case  LAYOUT_ITEMGAMEOFFICIALLAYOUT: {
        if ("layout/item_game_official_layout_0".equals(tag)) {
          return new ItemGameOfficialLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_official_layout is invalid. Received: " + tag);
      }
      // Id 176. The horizontal package row sorts before the plain one (177) because "horizontal"
      // precedes "item".
      case  LAYOUT_ITEMGAMEPACKAGEDETAILHORIZONTALITEM: {
        if ("layout/item_game_package_detail_horizontal_item_0".equals(tag)) {
          return new ItemGamePackageDetailHorizontalItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_package_detail_horizontal_item is invalid. Received: " + tag);
      }
      // Id 177, item_game_package_detail_item.
      case  LAYOUT_ITEMGAMEPACKAGEDETAILITEM: {
        if ("layout/item_game_package_detail_item_0".equals(tag)) {
          return new ItemGamePackageDetailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_package_detail_item is invalid. Received: " + tag);
      }
      // Ids 178 to 180 are the ranking rows that pair with fragments 78, 80 and 81.
      case  LAYOUT_ITEMGAMERANKINGHOTLAYOUT: {
        if ("layout/item_game_ranking_hot_layout_0".equals(tag)) {
          return new ItemGameRankingHotLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_ranking_hot_layout is invalid. Received: " + tag);
      }
      // Id 179, item_game_ranking_new_layout.
      case  LAYOUT_ITEMGAMERANKINGNEWLAYOUT: {
        if ("layout/item_game_ranking_new_layout_0".equals(tag)) {
          return new ItemGameRankingNewLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_ranking_new_layout is invalid. Received: " + tag);
      }
      // Id 180, item_game_ranking_reservation_layout.
      case  LAYOUT_ITEMGAMERANKINGRESERVATIONLAYOUT: {
        if ("layout/item_game_ranking_reservation_layout_0".equals(tag)) {
          return new ItemGameRankingReservationLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_ranking_reservation_layout is invalid. Received: " + tag);
      }
      // Id 181 builds GameRecommendItemBinding for item_game_recommend.
      case  LAYOUT_ITEMGAMERECOMMEND: {
        if ("layout/item_game_recommend_0".equals(tag)) {
          return new GameRecommendItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_recommend is invalid. Received: " + tag);
      }
      // Id 182, item_game_related_recommend. The related-recommend activity is 50.
      case  LAYOUT_ITEMGAMERELATEDRECOMMEND: {
        if ("layout/item_game_related_recommend_0".equals(tag)) {
          return new ItemGameRelatedRecommendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_related_recommend is invalid. Received: " + tag);
      }
      // Id 183, item_game_search_associate_layout.
      case  LAYOUT_ITEMGAMESEARCHASSOCIATELAYOUT: {
        if ("layout/item_game_search_associate_layout_0".equals(tag)) {
          return new ItemGameSearchAssociateLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_search_associate_layout is invalid. Received: " + tag);
      }
      // Id 184, item_game_square_game_classify_layout.
      case  LAYOUT_ITEMGAMESQUAREGAMECLASSIFYLAYOUT: {
        if ("layout/item_game_square_game_classify_layout_0".equals(tag)) {
          return new ItemGameSquareGameClassifyLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_square_game_classify_layout is invalid. Received: " + tag);
      }
      // Id 185, item_game_subscribe_bag_layout.
      case  LAYOUT_ITEMGAMESUBSCRIBEBAGLAYOUT: {
        if ("layout/item_game_subscribe_bag_layout_0".equals(tag)) {
          return new ItemGameSubscribeBagLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_subscribe_bag_layout is invalid. Received: " + tag);
      }
      // Id 186 builds AwardsItemBinding for item_game_subscribe_bag_progress_layout.
      case  LAYOUT_ITEMGAMESUBSCRIBEBAGPROGRESSLAYOUT: {
        if ("layout/item_game_subscribe_bag_progress_layout_0".equals(tag)) {
          return new AwardsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_subscribe_bag_progress_layout is invalid. Received: " + tag);
      }
      // Id 187, item_game_terms_of_payment.
      case  LAYOUT_ITEMGAMETERMSOFPAYMENT: {
        if ("layout/item_game_terms_of_payment_0".equals(tag)) {
          return new ItemGameTermsOfPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_terms_of_payment is invalid. Received: " + tag);
      }
      // Id 188, item_game_valid_package.
      case  LAYOUT_ITEMGAMEVALIDPACKAGE: {
        if ("layout/item_game_valid_package_0".equals(tag)) {
          return new ItemGameValidPackageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_valid_package is invalid. Received: " + tag);
      }
      // Id 189 builds GameVersionItemBinding for item_game_version.
      case  LAYOUT_ITEMGAMEVERSION: {
        if ("layout/item_game_version_0".equals(tag)) {
          return new GameVersionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_version is invalid. Received: " + tag);
      }
      // Id 190, item_home_circle_layout.
      case  LAYOUT_ITEMHOMECIRCLELAYOUT: {
        if ("layout/item_home_circle_layout_0".equals(tag)) {
          return new ItemHomeCircleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_circle_layout is invalid. Received: " + tag);
      }
      // Id 191: item_home_game_layout builds ItemGameBinding.
      case  LAYOUT_ITEMHOMEGAMELAYOUT: {
        if ("layout/item_home_game_layout_0".equals(tag)) {
          return new ItemGameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_game_layout is invalid. Received: " + tag);
      }
      // Id 192, item_home_topic_layout.
      case  LAYOUT_ITEMHOMETOPICLAYOUT: {
        if ("layout/item_home_topic_layout_0".equals(tag)) {
          return new ItemHomeTopicLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_topic_layout is invalid. Received: " + tag);
      }
      // Id 193 builds HotTopicMomentItemBinding.
      case  LAYOUT_ITEMHOTTOPICMOMENTLAYOUT: {
        if ("layout/item_hot_topic_moment_layout_0".equals(tag)) {
          return new HotTopicMomentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_topic_moment_layout is invalid. Received: " + tag);
      }
      // Id 194, item_in_comment_reply_layout. The item_reply_in_comment_* layouts at 220 to 223
      // are separate.
      case  LAYOUT_ITEMINCOMMENTREPLYLAYOUT: {
        if ("layout/item_in_comment_reply_layout_0".equals(tag)) {
          return new ItemInCommentReplyLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_in_comment_reply_layout is invalid. Received: " + tag);
      }
      // Ids 195 to 200 are the item_message_* rows; 195 is the collection image row.
      case  LAYOUT_ITEMMESSAGECOLLECTIONIMAGELAYOUT: {
        if ("layout/item_message_collection_image_layout_0".equals(tag)) {
          return new ItemMessageCollectionImageLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_collection_image_layout is invalid. Received: " + tag);
      }
      // Id 196, item_message_favorite_layout.
      case  LAYOUT_ITEMMESSAGEFAVORITELAYOUT: {
        if ("layout/item_message_favorite_layout_0".equals(tag)) {
          return new ItemMessageFavoriteLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_favorite_layout is invalid. Received: " + tag);
      }
      // Id 197, item_message_head_layout.
      case  LAYOUT_ITEMMESSAGEHEADLAYOUT: {
        if ("layout/item_message_head_layout_0".equals(tag)) {
          return new ItemMessageHeadLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_head_layout is invalid. Received: " + tag);
      }
      // Id 198. item_message_layout comes after "head" and before "notice".
      case  LAYOUT_ITEMMESSAGELAYOUT: {
        if ("layout/item_message_layout_0".equals(tag)) {
          return new ItemMessageLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_layout is invalid. Received: " + tag);
      }
      // Id 199, item_message_notice_layout.
      case  LAYOUT_ITEMMESSAGENOTICELAYOUT: {
        if ("layout/item_message_notice_layout_0".equals(tag)) {
          return new ItemMessageNoticeLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_notice_layout is invalid. Received: " + tag);
      }
      // Id 200, the last case here: (200 - 1) / 50 = 3.
      case  LAYOUT_ITEMMESSAGENULLLAYOUT: {
        if ("layout/item_message_null_layout_0".equals(tag)) {
          return new ItemMessageNullLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_null_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151 to 200.
    return null;
  }

  /**
   * Handles internal ids 201 to 250, all item_ row layouts, with the same exact-tag test.
   */
  public final ViewDataBinding bindLayouts201to250(DataBindingComponent bindingComponent, View view, int internalId,
      Object tag) {
    // Cases cover 201 to 250 only.
    switch (internalId) {
      // Id 201: (201 - 1) / 50 = 4, the first id of this method.
      case  LAYOUT_ITEMMINECOMMENTSUPPORTLAYOUT: {
        if ("layout/item_mine_comment_support_layout_0".equals(tag)) {
          return new ItemMineCommentSupportLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_comment_support_layout is invalid. Received: " + tag);
      }
      // Id 202 builds ShapedImageItemBinding for item_mine_comment_support_multi_image_layout.
      case  LAYOUT_ITEMMINECOMMENTSUPPORTMULTIIMAGELAYOUT: {
        if ("layout/item_mine_comment_support_multi_image_layout_0".equals(tag)) {
          return new ShapedImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_comment_support_multi_image_layout is invalid. Received: " + tag);
      }
      // Id 203, item_mine_game_evaluate_layout.
      case  LAYOUT_ITEMMINEGAMEEVALUATELAYOUT: {
        if ("layout/item_mine_game_evaluate_layout_0".equals(tag)) {
          return new ItemMineGameEvaluateLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_evaluate_layout is invalid. Received: " + tag);
      }
      // Id 204 builds ItemHeaderBinding for item_mine_null_layout.
      case  LAYOUT_ITEMMINENULLLAYOUT: {
        if ("layout/item_mine_null_layout_0".equals(tag)) {
          return new ItemHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_null_layout is invalid. Received: " + tag);
      }
      // Ids 205 to 207 are the area, city and province selection rows.
      case  LAYOUT_ITEMMINESELECTAREA: {
        if ("layout/item_mine_select_area_0".equals(tag)) {
          return new ItemMineSelectAreaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_select_area is invalid. Received: " + tag);
      }
      // Id 206 builds ProvinceChildBinding for item_mine_select_city.
      case  LAYOUT_ITEMMINESELECTCITY: {
        if ("layout/item_mine_select_city_0".equals(tag)) {
          return new ProvinceChildBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_select_city is invalid. Received: " + tag);
      }
      // Id 207 builds ItemMineSelectProvinceBinding.
      case  LAYOUT_ITEMMINESELECTPROVINCE: {
        if ("layout/item_mine_select_province_0".equals(tag)) {
          return new ItemMineSelectProvinceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_select_province is invalid. Received: " + tag);
      }
      // Id 208, item_mine_topic_multi_image_layout.
      case  LAYOUT_ITEMMINETOPICMULTIIMAGELAYOUT: {
        if ("layout/item_mine_topic_multi_image_layout_0".equals(tag)) {
          return new ItemMineTopicMultiImageLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_topic_multi_image_layout is invalid. Received: " + tag);
      }
      // Id 209, item_mine_topic_support_layout.
      case  LAYOUT_ITEMMINETOPICSUPPORTLAYOUT: {
        if ("layout/item_mine_topic_support_layout_0".equals(tag)) {
          return new ItemMineTopicSupportLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_topic_support_layout is invalid. Received: " + tag);
      }
      // Id 210, item_my_attentions_layout.
      case  LAYOUT_ITEMMYATTENTIONSLAYOUT: {
        if ("layout/item_my_attentions_layout_0".equals(tag)) {
          return new ItemMyAttentionsLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_attentions_layout is invalid. Received: " + tag);
      }
      // Id 211, item_my_fans_layout. The fans screen at 41 builds FragmentMyFansBinding.
      case  LAYOUT_ITEMMYFANSLAYOUT: {
        if ("layout/item_my_fans_layout_0".equals(tag)) {
          return new ItemMyFansLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_fans_layout is invalid. Received: " + tag);
      }
      // Id 212, item_my_favorite_layout.
      case  LAYOUT_ITEMMYFAVORITELAYOUT: {
        if ("layout/item_my_favorite_layout_0".equals(tag)) {
          return new ItemMyFavoriteLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_favorite_layout is invalid. Received: " + tag);
      }
      // Id 213, item_my_game_circle_layout.
      case  LAYOUT_ITEMMYGAMECIRCLELAYOUT: {
        if ("layout/item_my_game_circle_layout_0".equals(tag)) {
          return new ItemMyGameCircleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_circle_layout is invalid. Received: " + tag);
      }
      // Id 214 builds SingleTextBinding for item_my_game_header_layout.
      case  LAYOUT_ITEMMYGAMEHEADERLAYOUT: {
        if ("layout/item_my_game_header_layout_0".equals(tag)) {
          return new SingleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_header_layout is invalid. Received: " + tag);
      }
      // Id 215 builds GameItemBinding for item_my_game_layout.
      case  LAYOUT_ITEMMYGAMELAYOUT: {
        if ("layout/item_my_game_layout_0".equals(tag)) {
          return new GameItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_layout is invalid. Received: " + tag);
      }
      // Id 216, item_my_reply_layout.
      case  LAYOUT_ITEMMYREPLYLAYOUT: {
        if ("layout/item_my_reply_layout_0".equals(tag)) {
          return new ItemMyReplyLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_reply_layout is invalid. Received: " + tag);
      }
      // Id 217, item_my_reply_multi_image_layout.
      case  LAYOUT_ITEMMYREPLYMULTIIMAGELAYOUT: {
        if ("layout/item_my_reply_multi_image_layout_0".equals(tag)) {
          return new ItemMyReplyMultiImageLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_reply_multi_image_layout is invalid. Received: " + tag);
      }
      // Id 218, item_my_topic_layout.
      case  LAYOUT_ITEMMYTOPICLAYOUT: {
        if ("layout/item_my_topic_layout_0".equals(tag)) {
          return new ItemMyTopicLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_topic_layout is invalid. Received: " + tag);
      }
      // Id 219 builds ItemQueueProgressBinding for item_queue.
      case  LAYOUT_ITEMQUEUE: {
        if ("layout/item_queue_0".equals(tag)) {
          return new ItemQueueProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_queue is invalid. Received: " + tag);
      }
      // Id 220 builds MineCommentSupportBinding for item_reply_in_comment_footer_layout.
      case  LAYOUT_ITEMREPLYINCOMMENTFOOTERLAYOUT: {
        if ("layout/item_reply_in_comment_footer_layout_0".equals(tag)) {
          return new MineCommentSupportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reply_in_comment_footer_layout is invalid. Received: " + tag);
      }
      // Id 221, item_reply_in_comment_list_layout.
      case  LAYOUT_ITEMREPLYINCOMMENTLISTLAYOUT: {
        if ("layout/item_reply_in_comment_list_layout_0".equals(tag)) {
          return new ItemReplyInCommentListLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reply_in_comment_list_layout is invalid. Received: " + tag);
      }
      // Id 222. Its v1 counterpart, item_reply_in_comment_footer_layout at 220, is a different
      // tag.
      case  LAYOUT_ITEMREPLYINCOMMENTV2FOOTERLAYOUT: {
        if ("layout/item_reply_in_comment_v2_footer_layout_0".equals(tag)) {
          return new ItemReplyInCommentV2FooterLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reply_in_comment_v2_footer_layout is invalid. Received: " + tag);
      }
      // Id 223, item_reply_in_comment_v2_list_layout.
      case  LAYOUT_ITEMREPLYINCOMMENTV2LISTLAYOUT: {
        if ("layout/item_reply_in_comment_v2_list_layout_0".equals(tag)) {
          return new ItemReplyInCommentV2ListLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reply_in_comment_v2_list_layout is invalid. Received: " + tag);
      }
      // Id 224, item_round_images_layout.
      case  LAYOUT_ITEMROUNDIMAGESLAYOUT: {
        if ("layout/item_round_images_layout_0".equals(tag)) {
          return new ItemRoundImagesLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_round_images_layout is invalid. Received: " + tag);
      }
      // Id 225, item_search_circle_horizontal_item.
      case  LAYOUT_ITEMSEARCHCIRCLEHORIZONTALITEM: {
        if ("layout/item_search_circle_horizontal_item_0".equals(tag)) {
          return new ItemSearchCircleHorizontalItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_circle_horizontal_item is invalid. Received: " + tag);
      }
      // Id 226 builds CircleHeaderBinding for item_search_circle_vertical_item.
      case  LAYOUT_ITEMSEARCHCIRCLEVERTICALITEM: {
        if ("layout/item_search_circle_vertical_item_0".equals(tag)) {
          return new CircleHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_circle_vertical_item is invalid. Received: " + tag);
      }
      // Id 227 builds ItemSearchGameBinding for item_search_game_horizontal_item.
      case  LAYOUT_ITEMSEARCHGAMEHORIZONTALITEM: {
        if ("layout/item_search_game_horizontal_item_0".equals(tag)) {
          return new ItemSearchGameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_game_horizontal_item is invalid. Received: " + tag);
      }
      // Id 228, item_search_game_user.
      case  LAYOUT_ITEMSEARCHGAMEUSER: {
        if ("layout/item_search_game_user_0".equals(tag)) {
          return new ItemSearchGameUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_game_user is invalid. Received: " + tag);
      }
      // Id 229, item_search_game_vertical_item.
      case  LAYOUT_ITEMSEARCHGAMEVERTICALITEM: {
        if ("layout/item_search_game_vertical_item_0".equals(tag)) {
          return new ItemSearchGameVerticalItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_game_vertical_item is invalid. Received: " + tag);
      }
      // Id 230, item_search_multi_image_layout.
      case  LAYOUT_ITEMSEARCHMULTIIMAGELAYOUT: {
        if ("layout/item_search_multi_image_layout_0".equals(tag)) {
          return new ItemSearchMultiImageLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_multi_image_layout is invalid. Received: " + tag);
      }
      // Id 231, item_search_topic_layout.
      case  LAYOUT_ITEMSEARCHTOPICLAYOUT: {
        if ("layout/item_search_topic_layout_0".equals(tag)) {
          return new ItemSearchTopicLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_topic_layout is invalid. Received: " + tag);
      }
      // Id 232, item_support_comment_message_layout.
      case  LAYOUT_ITEMSUPPORTCOMMENTMESSAGELAYOUT: {
        if ("layout/item_support_comment_message_layout_0".equals(tag)) {
          return new ItemSupportCommentMessageLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_support_comment_message_layout is invalid. Received: " + tag);
      }
      // Id 233 builds TeenModeItemBinding for item_teen_mode_content_layout.
      case  LAYOUT_ITEMTEENMODECONTENTLAYOUT: {
        if ("layout/item_teen_mode_content_layout_0".equals(tag)) {
          return new TeenModeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_teen_mode_content_layout is invalid. Received: " + tag);
      }
      // Id 234, item_teen_mode_title_layout.
      case  LAYOUT_ITEMTEENMODETITLELAYOUT: {
        if ("layout/item_teen_mode_title_layout_0".equals(tag)) {
          return new ItemTeenModeTitleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_teen_mode_title_layout is invalid. Received: " + tag);
      }
      // Id 235. The divider row sorts before the record row, 236, because "divider" precedes
      // "layout".
      case  LAYOUT_ITEMTOPICBROWSERECORDDIVIDERLAYOUT: {
        if ("layout/item_topic_browse_record_divider_layout_0".equals(tag)) {
          return new ItemTopicBrowseRecordDividerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_browse_record_divider_layout is invalid. Received: " + tag);
      }
      // Id 236, item_topic_browse_record_layout.
      case  LAYOUT_ITEMTOPICBROWSERECORDLAYOUT: {
        if ("layout/item_topic_browse_record_layout_0".equals(tag)) {
          return new ItemTopicBrowseRecordLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_browse_record_layout is invalid. Received: " + tag);
      }
      // Id 237, item_topic_comment_layout.
      case  LAYOUT_ITEMTOPICCOMMENTLAYOUT: {
        if ("layout/item_topic_comment_layout_0".equals(tag)) {
          return new ItemTopicCommentLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_comment_layout is invalid. Received: " + tag);
      }
      // Id 238, item_topic_comment_pic_layout.
      case  LAYOUT_ITEMTOPICCOMMENTPICLAYOUT: {
        if ("layout/item_topic_comment_pic_layout_0".equals(tag)) {
          return new ItemTopicCommentPicLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_comment_pic_layout is invalid. Received: " + tag);
      }
      // Id 239 builds TopicCommentItemBinding for item_topic_comment_v2_layout.
      case  LAYOUT_ITEMTOPICCOMMENTV2LAYOUT: {
        if ("layout/item_topic_comment_v2_layout_0".equals(tag)) {
          return new TopicCommentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_comment_v2_layout is invalid. Received: " + tag);
      }
      // Id 240 builds ItemDraftBinding for item_topic_drafts_layout.
      case  LAYOUT_ITEMTOPICDRAFTSLAYOUT: {
        if ("layout/item_topic_drafts_layout_0".equals(tag)) {
          return new ItemDraftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_drafts_layout is invalid. Received: " + tag);
      }
      // Id 241 builds TopicItemBinding for item_topic_layout.
      case  LAYOUT_ITEMTOPICLAYOUT: {
        if ("layout/item_topic_layout_0".equals(tag)) {
          return new TopicItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_layout is invalid. Received: " + tag);
      }
      // Id 242, item_topic_multi_image_layout.
      case  LAYOUT_ITEMTOPICMULTIIMAGELAYOUT: {
        if ("layout/item_topic_multi_image_layout_0".equals(tag)) {
          return new ItemTopicMultiImageLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_multi_image_layout is invalid. Received: " + tag);
      }
      // Id 243, item_topic_multi_image_list_layout.
      case  LAYOUT_ITEMTOPICMULTIIMAGELISTLAYOUT: {
        if ("layout/item_topic_multi_image_list_layout_0".equals(tag)) {
          return new ItemTopicMultiImageListLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_multi_image_list_layout is invalid. Received: " + tag);
      }
      // Id 244, item_topic_native_img_layout.
      case  LAYOUT_ITEMTOPICNATIVEIMGLAYOUT: {
        if ("layout/item_topic_native_img_layout_0".equals(tag)) {
          return new ItemTopicNativeImgLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_native_img_layout is invalid. Received: " + tag);
      }
      // Id 245, item_topic_native_text_layout.
      case  LAYOUT_ITEMTOPICNATIVETEXTLAYOUT: {
        if ("layout/item_topic_native_text_layout_0".equals(tag)) {
          return new ItemTopicNativeTextLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_native_text_layout is invalid. Received: " + tag);
      }
      // Id 246 builds CirclePlatesItemBinding for
      // item_topic_post_chose_circle_child_plates_layout.
      case  LAYOUT_ITEMTOPICPOSTCHOSECIRCLECHILDPLATESLAYOUT: {
        if ("layout/item_topic_post_chose_circle_child_plates_layout_0".equals(tag)) {
          return new CirclePlatesItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_post_chose_circle_child_plates_layout is invalid. Received: " + tag);
      }
      // Id 247, item_topic_post_image_add_layout.
      case  LAYOUT_ITEMTOPICPOSTIMAGEADDLAYOUT: {
        if ("layout/item_topic_post_image_add_layout_0".equals(tag)) {
          return new ItemTopicPostImageAddLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_post_image_add_layout is invalid. Received: " + tag);
      }
      // Id 248, item_topic_post_image_layout.
      case  LAYOUT_ITEMTOPICPOSTIMAGELAYOUT: {
        if ("layout/item_topic_post_image_layout_0".equals(tag)) {
          return new ItemTopicPostImageLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_post_image_layout is invalid. Received: " + tag);
      }
      // Id 249, item_topic_post_select_discussion.
      case  LAYOUT_ITEMTOPICPOSTSELECTDISCUSSION: {
        if ("layout/item_topic_post_select_discussion_0".equals(tag)) {
          return new ItemTopicPostSelectDiscussionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_post_select_discussion is invalid. Received: " + tag);
      }
      // Id 250, the last case here: (250 - 1) / 50 = 4.
      case  LAYOUT_ITEMTOPICPOSTSELECTGAME: {
        if ("layout/item_topic_post_select_game_0".equals(tag)) {
          return new ItemTopicPostSelectGameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_post_select_game is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 201 to 250.
    return null;
  }

  /**
   * Handles internal ids 251 to 256. This is the only block with fewer than 50 cases, because 256
   * is not a multiple of 50.
   */
  public final ViewDataBinding bindLayouts251to256(DataBindingComponent bindingComponent, View view, int internalId,
      Object tag) {
    // Cases cover 251 to 256 only.
    switch (internalId) {
      // Id 251: (251 - 1) / 50 = 5. It is the last of the three topic-post select rows; the other
      // two are 249 and 250 in the previous method.
      case  LAYOUT_ITEMTOPICPOSTSELECTUSER: {
        if ("layout/item_topic_post_select_user_0".equals(tag)) {
          return new ItemTopicPostSelectUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_post_select_user is invalid. Received: " + tag);
      }
      // Id 252 builds TopicSearchItemBinding for item_topic_search_layout.
      case  LAYOUT_ITEMTOPICSEARCHLAYOUT: {
        if ("layout/item_topic_search_layout_0".equals(tag)) {
          return new TopicSearchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_search_layout is invalid. Received: " + tag);
      }
      // Id 253, the first layout_ name.
      case  LAYOUT_LAYOUTGAMEBECOMINGSOONHEADER: {
        if ("layout/layout_game_becoming_soon_header_0".equals(tag)) {
          return new LayoutGameBecomingSoonHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_becoming_soon_header is invalid. Received: " + tag);
      }
      // Internal id 254: (254 - 1) / 50 = 5, so this case is in the last block.
      case  LAYOUT_LAYOUTGAMEEVALUATEMY: {
        if ("layout/layout_game_evaluate_my_0".equals(tag)) {
          return new GameEvaluateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_evaluate_my is invalid. Received: " + tag);
      }
      // Id 255. The tag must keep the layout's own spelling, "traft".
      case  LAYOUT_LAYOUTMYTOPICTOPTRAFT: {
        if ("layout/layout_my_topic_top_traft_0".equals(tag)) {
          return new LayoutMyTopicTopTraftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_topic_top_traft is invalid. Received: " + tag);
      }
      // Id 256, the highest id: (256 - 1) / 50 = 5.
      case  LAYOUT_LAYOUTNETERROR: {
        if ("layout/layout_net_error_0".equals(tag)) {
          return new LayoutNetErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_net_error is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 251 to 256.
    return null;
  }

  /**
   * Entry point for one root view. A layout this mapper does not know gives internal id 0, and the
   * method returns null. A known layout needs a tag on its root, or a RuntimeException is thrown
   * before any bind method runs. Worked example: internal id 137 gives (137 - 1) / 50 = 2, so
   * bindLayouts101to150 builds the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which is why no internal id uses 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All stored values are 1 to 256, so the > 0 test is purely the found check.
    if (internalId > 0) {
      // getTag is called on view directly, so a null view throws NullPointerException here.
      Object tag = view.getTag();
      // This checks only for null. The exact value is checked by the bind method, which throws
      // IllegalArgumentException on a mismatch.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in blocks of 50, one bind method per block.
      switch ((internalId - 1) / 50) {
        // Quotient 0 covers ids 1 to 50. For id 50, 49 / 50 = 0.
        case 0: {
          return bindLayouts1to50(bindingComponent, view, internalId, tag);
        }
        // Quotient 1 covers 51 to 100. For id 100, 99 / 50 = 1.
        case 1: {
          return bindLayouts51to100(bindingComponent, view, internalId, tag);
        }
        // Quotient 2 covers 101 to 150.
        case 2: {
          return bindLayouts101to150(bindingComponent, view, internalId, tag);
        }
        // Quotient 3 covers 151 to 200. For id 200, 199 / 50 = 3.
        case 3: {
          return bindLayouts151to200(bindingComponent, view, internalId, tag);
        }
        // Quotient 4 covers 201 to 250.
        case 4: {
          return bindLayouts201to250(bindingComponent, view, internalId, tag);
        }
        // Quotient 5 covers 251 to 256. Any id up to 300 would also give 5.
        case 5: {
          return bindLayouts251to256(bindingComponent, view, internalId, tag);
        }
      }
    }
    // Reached for an unknown layout. No stored id reaches it through the switch, since ids 1 to
    // 256 give quotients 0 to 5.
    return null;
  }

  /**
   * Variant for several root views. It returns null for a null or empty array. For a known layout
   * it checks only the first view's tag for null and then returns null, because no bind method is
   * called on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Testing null before length avoids a NullPointerException on views.length.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view version, with 0 meaning unknown.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only views[0] is read. The other views' tags are not checked, and a null views[0] throws
      // NullPointerException.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that reaches here returns null, whether the layout is known or not.
    return null;
  }

  /**
   * Goes from a root tag string back to the layout's resource id. Example:
   * "layout/layout_net_error_0" yields R.layout.layout_net_error. INTERNAL_LAYOUT_ID_LOOKUP maps
   * that to 256, and (256 - 1) / 50 = 5 routes it to bindLayouts251to256, whose case accepts the
   * same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing, since no null key is stored. The early return
    // gives the same 0 without a lookup.
    if (tag == null) {
      return 0;
    }
    // A boxed Integer, so a missing key shows up as null rather than a default value.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes only non-null values, so a missing key gives 0 instead of a
    // NullPointerException. 0 cannot be confused with a real layout because Android resource ids
    // are never 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup. Ids 0 to 4 give "_all",
   * "searchTabBarVM", "viewModel", "viewModelChild" and "vm". Any other id gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys here is the first use of that nested class, which runs its
    // static block.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new list on every call, holding new instances of six mappers from library packages
   * in a fixed order. Nothing is cached, so each call allocates again.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each mapper here shares the simple name DataBinderMapperImpl with this class. Importing them
    // would clash with this class's name, so every one is written fully qualified.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    // The core bindingcollectionadapter2 mapper comes first, then its recyclerview and viewpager2
    // sub-package mappers.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Name table for variable ids, used only by convertBrIdToString. It is initialized the first
   * time sKeys is read.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 5 matches the five puts. The keys run 0 to 4 with no gaps.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // The names are stored in ASCII order, "_all" first because "_" sorts before the lowercase
      // letters.
      sKeys.put(0, "_all");
      sKeys.put(1, "searchTabBarVM");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "viewModelChild");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Tag-to-resource table used by getLayoutId. Its 256 keys are the tag strings the bindLayouts
   * cases test, and its values are the R.layout ids that key INTERNAL_LAYOUT_ID_LOOKUP. The case
   * list, both tables and these keys must therefore change together. As a nested class it is
   * initialized on first use of sKeys, in the first getLayoutId call with a non-null tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A key lookup compares whole strings, so only an exact tag, letter case included, is found.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(256);

    static {
      // Each key is "layout/", then the layout name, then "_0", the same form that the bind
      // methods compare against.
      sKeys.put("layout/activity_about_mola_0", com.garvivan.forum.R.layout.activity_about_mola);
      sKeys.put("layout/activity_account_safe_0", com.garvivan.forum.R.layout.activity_account_safe);
      sKeys.put("layout/activity_cancel_account_step1_0", com.garvivan.forum.R.layout.activity_cancel_account_step1);
      sKeys.put("layout/activity_cancel_account_step2_0", com.garvivan.forum.R.layout.activity_cancel_account_step2);
      sKeys.put("layout/activity_change_old_mobile_0", com.garvivan.forum.R.layout.activity_change_old_mobile);
      sKeys.put("layout/activity_detail_0", com.garvivan.forum.R.layout.activity_detail);
      sKeys.put("layout/activity_discussion_list_0", com.garvivan.forum.R.layout.activity_discussion_list);
      sKeys.put("layout/activity_download_setting_0", com.garvivan.forum.R.layout.activity_download_setting);
      sKeys.put("layout/activity_edit_area_0", com.garvivan.forum.R.layout.activity_edit_area);
      sKeys.put("layout/activity_edit_birthday_0", com.garvivan.forum.R.layout.activity_edit_birthday);
      sKeys.put("layout/activity_edit_introduction_0", com.garvivan.forum.R.layout.activity_edit_introduction);
      sKeys.put("layout/activity_edit_name_0", com.garvivan.forum.R.layout.activity_edit_name);
      sKeys.put("layout/activity_edit_sex_0", com.garvivan.forum.R.layout.activity_edit_sex);
      sKeys.put("layout/activity_evaluate_complaint_0", com.garvivan.forum.R.layout.activity_evaluate_complaint);
      sKeys.put("layout/activity_game_circle_detail_0", com.garvivan.forum.R.layout.activity_game_circle_detail);
      sKeys.put("layout/activity_game_circle_intro_0", com.garvivan.forum.R.layout.activity_game_circle_intro);
      sKeys.put("layout/activity_game_circle_manage_0", com.garvivan.forum.R.layout.activity_game_circle_manage);
      sKeys.put("layout/activity_game_circle_search_0", com.garvivan.forum.R.layout.activity_game_circle_search);
      sKeys.put("layout/activity_game_circle_square_0", com.garvivan.forum.R.layout.activity_game_circle_square);
      sKeys.put("layout/activity_game_detail_0", com.garvivan.forum.R.layout.activity_game_detail);
      sKeys.put("layout/activity_game_download_task_0", com.garvivan.forum.R.layout.activity_game_download_task);
      sKeys.put("layout/activity_game_evaluate_0", com.garvivan.forum.R.layout.activity_game_evaluate);
      sKeys.put("layout/activity_game_intro_0", com.garvivan.forum.R.layout.activity_game_intro);
      sKeys.put("layout/activity_game_manage_0", com.garvivan.forum.R.layout.activity_game_manage);
      sKeys.put("layout/activity_game_search_0", com.garvivan.forum.R.layout.activity_game_search);
      sKeys.put("layout/activity_game_search_page_0", com.garvivan.forum.R.layout.activity_game_search_page);
      sKeys.put("layout/activity_game_version_0", com.garvivan.forum.R.layout.activity_game_version);
      sKeys.put("layout/activity_game_welfare_package_detail_0", com.garvivan.forum.R.layout.activity_game_welfare_package_detail);
      sKeys.put("layout/activity_game_writing_evaluate_0", com.garvivan.forum.R.layout.activity_game_writing_evaluate);
      sKeys.put("layout/activity_launcher_0", com.garvivan.forum.R.layout.activity_launcher);
      sKeys.put("layout/activity_login_0", com.garvivan.forum.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.garvivan.forum.R.layout.activity_main);
      sKeys.put("layout/activity_message_comment_0", com.garvivan.forum.R.layout.activity_message_comment);
      sKeys.put("layout/activity_message_follow_0", com.garvivan.forum.R.layout.activity_message_follow);
      sKeys.put("layout/activity_message_notice_0", com.garvivan.forum.R.layout.activity_message_notice);
      sKeys.put("layout/activity_message_support_collection_0", com.garvivan.forum.R.layout.activity_message_support_collection);
      sKeys.put("layout/activity_message_user_collection_0", com.garvivan.forum.R.layout.activity_message_user_collection);
      sKeys.put("layout/activity_mine_setting_0", com.garvivan.forum.R.layout.activity_mine_setting);
      sKeys.put("layout/activity_mine_support_0", com.garvivan.forum.R.layout.activity_mine_support);
      sKeys.put("layout/activity_my_attentions_0", com.garvivan.forum.R.layout.activity_my_attentions);
      sKeys.put("layout/activity_my_fans_0", com.garvivan.forum.R.layout.activity_my_fans);
      sKeys.put("layout/activity_new_topic_post_0", com.garvivan.forum.R.layout.activity_new_topic_post);
      sKeys.put("layout/activity_note_verification_0", com.garvivan.forum.R.layout.activity_note_verification);
      sKeys.put("layout/activity_notify_setting_0", com.garvivan.forum.R.layout.activity_notify_setting);
      sKeys.put("layout/activity_personal_0", com.garvivan.forum.R.layout.activity_personal);
      sKeys.put("layout/activity_phone_binding_0", com.garvivan.forum.R.layout.activity_phone_binding);
      sKeys.put("layout/activity_privacy_setting_0", com.garvivan.forum.R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_publish_comment_0", com.garvivan.forum.R.layout.activity_publish_comment);
      sKeys.put("layout/activity_recent_browse_0", com.garvivan.forum.R.layout.activity_recent_browse);
      sKeys.put("layout/activity_related_recommend_0", com.garvivan.forum.R.layout.activity_related_recommend);
      sKeys.put("layout/activity_select_area_0", com.garvivan.forum.R.layout.activity_select_area);
      sKeys.put("layout/activity_setting_0", com.garvivan.forum.R.layout.activity_setting);
      sKeys.put("layout/activity_teen_mode_0", com.garvivan.forum.R.layout.activity_teen_mode);
      sKeys.put("layout/activity_tik_tok_0", com.garvivan.forum.R.layout.activity_tik_tok);
      sKeys.put("layout/activity_topic_complaint_0", com.garvivan.forum.R.layout.activity_topic_complaint);
      sKeys.put("layout/activity_topic_conversation_0", com.garvivan.forum.R.layout.activity_topic_conversation);
      sKeys.put("layout/activity_topic_detail_0", com.garvivan.forum.R.layout.activity_topic_detail);
      sKeys.put("layout/activity_topic_detail_v2_0", com.garvivan.forum.R.layout.activity_topic_detail_v2);
      sKeys.put("layout/activity_topic_drafts_0", com.garvivan.forum.R.layout.activity_topic_drafts);
      sKeys.put("layout/activity_topic_post_0", com.garvivan.forum.R.layout.activity_topic_post);
      sKeys.put("layout/activity_topic_reply_0", com.garvivan.forum.R.layout.activity_topic_reply);
      sKeys.put("layout/activity_topic_search_0", com.garvivan.forum.R.layout.activity_topic_search);
      sKeys.put("layout/activity_topic_select_insert_info_0", com.garvivan.forum.R.layout.activity_topic_select_insert_info);
      sKeys.put("layout/activity_topic_video_0", com.garvivan.forum.R.layout.activity_topic_video);
      sKeys.put("layout/activity_universal_setting_0", com.garvivan.forum.R.layout.activity_universal_setting);
      sKeys.put("layout/activity_upgrade_0", com.garvivan.forum.R.layout.activity_upgrade);
      sKeys.put("layout/activity_verify_cancel_mobile_0", com.garvivan.forum.R.layout.activity_verify_cancel_mobile);
      sKeys.put("layout/activity_verify_new_mobile_0", com.garvivan.forum.R.layout.activity_verify_new_mobile);
      sKeys.put("layout/activity_web_chrome_0", com.garvivan.forum.R.layout.activity_web_chrome);
      // The first fragment_ key. Its value is the resource stored against internal id 70.
      sKeys.put("layout/fragment_base_pager_0", com.garvivan.forum.R.layout.fragment_base_pager);
      sKeys.put("layout/fragment_discussion_list_layout_0", com.garvivan.forum.R.layout.fragment_discussion_list_layout);
      sKeys.put("layout/fragment_game_be_coming_soon_0", com.garvivan.forum.R.layout.fragment_game_be_coming_soon);
      sKeys.put("layout/fragment_game_circle_layout_0", com.garvivan.forum.R.layout.fragment_game_circle_layout);
      sKeys.put("layout/fragment_game_collect_layout_0", com.garvivan.forum.R.layout.fragment_game_collect_layout);
      sKeys.put("layout/fragment_game_detail_layout_0", com.garvivan.forum.R.layout.fragment_game_detail_layout);
      sKeys.put("layout/fragment_game_evaluate_layout_0", com.garvivan.forum.R.layout.fragment_game_evaluate_layout);
      sKeys.put("layout/fragment_game_layout_0", com.garvivan.forum.R.layout.fragment_game_layout);
      sKeys.put("layout/fragment_game_ranking_hot_0", com.garvivan.forum.R.layout.fragment_game_ranking_hot);
      sKeys.put("layout/fragment_game_ranking_list_0", com.garvivan.forum.R.layout.fragment_game_ranking_list);
      sKeys.put("layout/fragment_game_ranking_new_0", com.garvivan.forum.R.layout.fragment_game_ranking_new);
      sKeys.put("layout/fragment_game_ranking_reservation_0", com.garvivan.forum.R.layout.fragment_game_ranking_reservation);
      sKeys.put("layout/fragment_game_recent_browse_layout_0", com.garvivan.forum.R.layout.fragment_game_recent_browse_layout);
      sKeys.put("layout/fragment_game_reservation_layout_0", com.garvivan.forum.R.layout.fragment_game_reservation_layout);
      sKeys.put("layout/fragment_game_search_circle_0", com.garvivan.forum.R.layout.fragment_game_search_circle);
      sKeys.put("layout/fragment_game_search_game_0", com.garvivan.forum.R.layout.fragment_game_search_game);
      sKeys.put("layout/fragment_game_search_page_all_0", com.garvivan.forum.R.layout.fragment_game_search_page_all);
      sKeys.put("layout/fragment_game_search_topic_0", com.garvivan.forum.R.layout.fragment_game_search_topic);
      sKeys.put("layout/fragment_game_search_user_0", com.garvivan.forum.R.layout.fragment_game_search_user);
      sKeys.put("layout/fragment_game_welfare_package_layout_0", com.garvivan.forum.R.layout.fragment_game_welfare_package_layout);
      sKeys.put("layout/fragment_home_attention_layout_0", com.garvivan.forum.R.layout.fragment_home_attention_layout);
      sKeys.put("layout/fragment_home_layout_0", com.garvivan.forum.R.layout.fragment_home_layout);
      sKeys.put("layout/fragment_home_recommend_layout_0", com.garvivan.forum.R.layout.fragment_home_recommend_layout);
      sKeys.put("layout/fragment_message_favorite_topic_layout_0", com.garvivan.forum.R.layout.fragment_message_favorite_topic_layout);
      sKeys.put("layout/fragment_message_layout_0", com.garvivan.forum.R.layout.fragment_message_layout);
      sKeys.put("layout/fragment_mine_comment_support_layout_0", com.garvivan.forum.R.layout.fragment_mine_comment_support_layout);
      sKeys.put("layout/fragment_mine_layout_0", com.garvivan.forum.R.layout.fragment_mine_layout);
      sKeys.put("layout/fragment_mine_topic_support_layout_0", com.garvivan.forum.R.layout.fragment_mine_topic_support_layout);
      sKeys.put("layout/fragment_my_favorite_0", com.garvivan.forum.R.layout.fragment_my_favorite);
      sKeys.put("layout/fragment_my_game_layout_0", com.garvivan.forum.R.layout.fragment_my_game_layout);
      sKeys.put("layout/fragment_my_reply_0", com.garvivan.forum.R.layout.fragment_my_reply);
      sKeys.put("layout/fragment_my_topic_0", com.garvivan.forum.R.layout.fragment_my_topic);
      sKeys.put("layout/fragment_recommend_list_0", com.garvivan.forum.R.layout.fragment_recommend_list);
      sKeys.put("layout/fragment_topic_list_layout_0", com.garvivan.forum.R.layout.fragment_topic_list_layout);
      sKeys.put("layout/fragment_topic_recent_browse_layout_0", com.garvivan.forum.R.layout.fragment_topic_recent_browse_layout);
      sKeys.put("layout/fragment_topic_video_comment_layout_0", com.garvivan.forum.R.layout.fragment_topic_video_comment_layout);
      sKeys.put("layout/fragment_topic_video_conversation_layout_0", com.garvivan.forum.R.layout.fragment_topic_video_conversation_layout);
      sKeys.put("layout/fragment_topic_video_reply_layout_0", com.garvivan.forum.R.layout.fragment_topic_video_reply_layout);
      sKeys.put("layout/fragment_topic_web_layout_0", com.garvivan.forum.R.layout.fragment_topic_web_layout);
      // The first include_ key, for the resource at internal id 109.
      sKeys.put("layout/include_circle_detail_tab_layout_0", com.garvivan.forum.R.layout.include_circle_detail_tab_layout);
      sKeys.put("layout/include_circle_fragment_top_layout_0", com.garvivan.forum.R.layout.include_circle_fragment_top_layout);
      sKeys.put("layout/include_discussion_list_header_layout_0", com.garvivan.forum.R.layout.include_discussion_list_header_layout);
      sKeys.put("layout/include_discussion_list_tab_layout_0", com.garvivan.forum.R.layout.include_discussion_list_tab_layout);
      sKeys.put("layout/include_discussion_list_toolbar_layout_0", com.garvivan.forum.R.layout.include_discussion_list_toolbar_layout);
      sKeys.put("layout/include_game_circle_detail_header_layout_0", com.garvivan.forum.R.layout.include_game_circle_detail_header_layout);
      sKeys.put("layout/include_game_circle_detail_toolbar_layout_0", com.garvivan.forum.R.layout.include_game_circle_detail_toolbar_layout);
      sKeys.put("layout/include_game_circle_item_0", com.garvivan.forum.R.layout.include_game_circle_item);
      sKeys.put("layout/include_game_circle_vertical_item_0", com.garvivan.forum.R.layout.include_game_circle_vertical_item);
      sKeys.put("layout/include_game_detail_game_label_layout_0", com.garvivan.forum.R.layout.include_game_detail_game_label_layout);
      sKeys.put("layout/include_game_detail_header_layout_0", com.garvivan.forum.R.layout.include_game_detail_header_layout);
      sKeys.put("layout/include_game_detail_layout_0", com.garvivan.forum.R.layout.include_game_detail_layout);
      sKeys.put("layout/include_game_download_layout_0", com.garvivan.forum.R.layout.include_game_download_layout);
      sKeys.put("layout/include_game_information_layout_0", com.garvivan.forum.R.layout.include_game_information_layout);
      sKeys.put("layout/include_game_item_0", com.garvivan.forum.R.layout.include_game_item);
      sKeys.put("layout/include_game_recommend_tab_layout_0", com.garvivan.forum.R.layout.include_game_recommend_tab_layout);
      sKeys.put("layout/include_game_search_all_tab_layout_0", com.garvivan.forum.R.layout.include_game_search_all_tab_layout);
      sKeys.put("layout/include_game_search_header_item_0", com.garvivan.forum.R.layout.include_game_search_header_item);
      sKeys.put("layout/include_game_subcribe_gift_bag_layout_0", com.garvivan.forum.R.layout.include_game_subcribe_gift_bag_layout);
      sKeys.put("layout/include_main_index_bottom_layout_0", com.garvivan.forum.R.layout.include_main_index_bottom_layout);
      sKeys.put("layout/include_main_index_header_layout_0", com.garvivan.forum.R.layout.include_main_index_header_layout);
      sKeys.put("layout/include_main_index_menu_layout_0", com.garvivan.forum.R.layout.include_main_index_menu_layout);
      sKeys.put("layout/include_main_index_setting_layout_0", com.garvivan.forum.R.layout.include_main_index_setting_layout);
      sKeys.put("layout/include_message_empty_layout_0", com.garvivan.forum.R.layout.include_message_empty_layout);
      sKeys.put("layout/include_mine_empty_layout_0", com.garvivan.forum.R.layout.include_mine_empty_layout);
      sKeys.put("layout/include_mine_header_layout_0", com.garvivan.forum.R.layout.include_mine_header_layout);
      sKeys.put("layout/include_mine_header_slide_bar_layout_0", com.garvivan.forum.R.layout.include_mine_header_slide_bar_layout);
      sKeys.put("layout/include_mine_toolbar_layout_0", com.garvivan.forum.R.layout.include_mine_toolbar_layout);
      sKeys.put("layout/include_not_login_layout_0", com.garvivan.forum.R.layout.include_not_login_layout);
      sKeys.put("layout/include_personal_header_layout_0", com.garvivan.forum.R.layout.include_personal_header_layout);
      sKeys.put("layout/include_personal_header_slide_bar_layout_0", com.garvivan.forum.R.layout.include_personal_header_slide_bar_layout);
      sKeys.put("layout/include_personal_toolbar_layout_0", com.garvivan.forum.R.layout.include_personal_toolbar_layout);
      sKeys.put("layout/include_tab_search_layout_0", com.garvivan.forum.R.layout.include_tab_search_layout);
      sKeys.put("layout/include_text_toolbar_layout_0", com.garvivan.forum.R.layout.include_text_toolbar_layout);
      sKeys.put("layout/include_toolbar_layout_0", com.garvivan.forum.R.layout.include_toolbar_layout);
      sKeys.put("layout/include_topic_detail_footer_layout_0", com.garvivan.forum.R.layout.include_topic_detail_footer_layout);
      sKeys.put("layout/include_topic_detail_header_layout_0", com.garvivan.forum.R.layout.include_topic_detail_header_layout);
      sKeys.put("layout/include_topic_detail_tab_layout_0", com.garvivan.forum.R.layout.include_topic_detail_tab_layout);
      sKeys.put("layout/include_topic_detail_toolbar_layout_0", com.garvivan.forum.R.layout.include_topic_detail_toolbar_layout);
      sKeys.put("layout/include_topic_detail_v2_footer_layout_0", com.garvivan.forum.R.layout.include_topic_detail_v2_footer_layout);
      sKeys.put("layout/include_topic_detail_v2_header_layout_0", com.garvivan.forum.R.layout.include_topic_detail_v2_header_layout);
      sKeys.put("layout/include_topic_detail_v2_tab_layout_0", com.garvivan.forum.R.layout.include_topic_detail_v2_tab_layout);
      sKeys.put("layout/include_topic_detail_v2_toolbar_layout_0", com.garvivan.forum.R.layout.include_topic_detail_v2_toolbar_layout);
      sKeys.put("layout/include_topic_video_comment_footer_layout_0", com.garvivan.forum.R.layout.include_topic_video_comment_footer_layout);
      sKeys.put("layout/include_topic_video_comment_header_layout_0", com.garvivan.forum.R.layout.include_topic_video_comment_header_layout);
      // The first item_ key, for the resource at internal id 154.
      sKeys.put("layout/item_browse_text_layout_0", com.garvivan.forum.R.layout.item_browse_text_layout);
      sKeys.put("layout/item_circle_intro_player_header_layout_0", com.garvivan.forum.R.layout.item_circle_intro_player_header_layout);
      sKeys.put("layout/item_circle_intro_player_layout_0", com.garvivan.forum.R.layout.item_circle_intro_player_layout);
      sKeys.put("layout/item_circle_topic_information_layout_0", com.garvivan.forum.R.layout.item_circle_topic_information_layout);
      sKeys.put("layout/item_complaint_image_layout_0", com.garvivan.forum.R.layout.item_complaint_image_layout);
      sKeys.put("layout/item_discussion_layout_0", com.garvivan.forum.R.layout.item_discussion_layout);
      sKeys.put("layout/item_follow_message_layout_0", com.garvivan.forum.R.layout.item_follow_message_layout);
      sKeys.put("layout/item_game_awards_0", com.garvivan.forum.R.layout.item_game_awards);
      sKeys.put("layout/item_game_becoming_soon_0", com.garvivan.forum.R.layout.item_game_becoming_soon);
      sKeys.put("layout/item_game_becoming_soon_header_0", com.garvivan.forum.R.layout.item_game_becoming_soon_header);
      sKeys.put("layout/item_game_browse_record_layout_0", com.garvivan.forum.R.layout.item_game_browse_record_layout);
      sKeys.put("layout/item_game_circle_game_info_layout_0", com.garvivan.forum.R.layout.item_game_circle_game_info_layout);
      sKeys.put("layout/item_game_circle_manager_layout_0", com.garvivan.forum.R.layout.item_game_circle_manager_layout);
      sKeys.put("layout/item_game_circle_null_layout_0", com.garvivan.forum.R.layout.item_game_circle_null_layout);
      sKeys.put("layout/item_game_circle_search_associate_layout_0", com.garvivan.forum.R.layout.item_game_circle_search_associate_layout);
      sKeys.put("layout/item_game_detail_banner_horizontal_image_0", com.garvivan.forum.R.layout.item_game_detail_banner_horizontal_image);
      sKeys.put("layout/item_game_detail_banner_vertical_image_0", com.garvivan.forum.R.layout.item_game_detail_banner_vertical_image);
      sKeys.put("layout/item_game_detail_banner_video_0", com.garvivan.forum.R.layout.item_game_detail_banner_video);
      sKeys.put("layout/item_game_detail_recommend_layout_0", com.garvivan.forum.R.layout.item_game_detail_recommend_layout);
      sKeys.put("layout/item_game_download_image_layout_0", com.garvivan.forum.R.layout.item_game_download_image_layout);
      sKeys.put("layout/item_game_evaluate_layout_0", com.garvivan.forum.R.layout.item_game_evaluate_layout);
      sKeys.put("layout/item_game_official_layout_0", com.garvivan.forum.R.layout.item_game_official_layout);
      sKeys.put("layout/item_game_package_detail_horizontal_item_0", com.garvivan.forum.R.layout.item_game_package_detail_horizontal_item);
      sKeys.put("layout/item_game_package_detail_item_0", com.garvivan.forum.R.layout.item_game_package_detail_item);
      sKeys.put("layout/item_game_ranking_hot_layout_0", com.garvivan.forum.R.layout.item_game_ranking_hot_layout);
      sKeys.put("layout/item_game_ranking_new_layout_0", com.garvivan.forum.R.layout.item_game_ranking_new_layout);
      sKeys.put("layout/item_game_ranking_reservation_layout_0", com.garvivan.forum.R.layout.item_game_ranking_reservation_layout);
      sKeys.put("layout/item_game_recommend_0", com.garvivan.forum.R.layout.item_game_recommend);
      sKeys.put("layout/item_game_related_recommend_0", com.garvivan.forum.R.layout.item_game_related_recommend);
      sKeys.put("layout/item_game_search_associate_layout_0", com.garvivan.forum.R.layout.item_game_search_associate_layout);
      sKeys.put("layout/item_game_square_game_classify_layout_0", com.garvivan.forum.R.layout.item_game_square_game_classify_layout);
      sKeys.put("layout/item_game_subscribe_bag_layout_0", com.garvivan.forum.R.layout.item_game_subscribe_bag_layout);
      sKeys.put("layout/item_game_subscribe_bag_progress_layout_0", com.garvivan.forum.R.layout.item_game_subscribe_bag_progress_layout);
      sKeys.put("layout/item_game_terms_of_payment_0", com.garvivan.forum.R.layout.item_game_terms_of_payment);
      sKeys.put("layout/item_game_valid_package_0", com.garvivan.forum.R.layout.item_game_valid_package);
      sKeys.put("layout/item_game_version_0", com.garvivan.forum.R.layout.item_game_version);
      sKeys.put("layout/item_home_circle_layout_0", com.garvivan.forum.R.layout.item_home_circle_layout);
      sKeys.put("layout/item_home_game_layout_0", com.garvivan.forum.R.layout.item_home_game_layout);
      sKeys.put("layout/item_home_topic_layout_0", com.garvivan.forum.R.layout.item_home_topic_layout);
      sKeys.put("layout/item_hot_topic_moment_layout_0", com.garvivan.forum.R.layout.item_hot_topic_moment_layout);
      sKeys.put("layout/item_in_comment_reply_layout_0", com.garvivan.forum.R.layout.item_in_comment_reply_layout);
      sKeys.put("layout/item_message_collection_image_layout_0", com.garvivan.forum.R.layout.item_message_collection_image_layout);
      sKeys.put("layout/item_message_favorite_layout_0", com.garvivan.forum.R.layout.item_message_favorite_layout);
      sKeys.put("layout/item_message_head_layout_0", com.garvivan.forum.R.layout.item_message_head_layout);
      sKeys.put("layout/item_message_layout_0", com.garvivan.forum.R.layout.item_message_layout);
      sKeys.put("layout/item_message_notice_layout_0", com.garvivan.forum.R.layout.item_message_notice_layout);
      sKeys.put("layout/item_message_null_layout_0", com.garvivan.forum.R.layout.item_message_null_layout);
      sKeys.put("layout/item_mine_comment_support_layout_0", com.garvivan.forum.R.layout.item_mine_comment_support_layout);
      sKeys.put("layout/item_mine_comment_support_multi_image_layout_0", com.garvivan.forum.R.layout.item_mine_comment_support_multi_image_layout);
      sKeys.put("layout/item_mine_game_evaluate_layout_0", com.garvivan.forum.R.layout.item_mine_game_evaluate_layout);
      sKeys.put("layout/item_mine_null_layout_0", com.garvivan.forum.R.layout.item_mine_null_layout);
      sKeys.put("layout/item_mine_select_area_0", com.garvivan.forum.R.layout.item_mine_select_area);
      sKeys.put("layout/item_mine_select_city_0", com.garvivan.forum.R.layout.item_mine_select_city);
      sKeys.put("layout/item_mine_select_province_0", com.garvivan.forum.R.layout.item_mine_select_province);
      sKeys.put("layout/item_mine_topic_multi_image_layout_0", com.garvivan.forum.R.layout.item_mine_topic_multi_image_layout);
      sKeys.put("layout/item_mine_topic_support_layout_0", com.garvivan.forum.R.layout.item_mine_topic_support_layout);
      sKeys.put("layout/item_my_attentions_layout_0", com.garvivan.forum.R.layout.item_my_attentions_layout);
      sKeys.put("layout/item_my_fans_layout_0", com.garvivan.forum.R.layout.item_my_fans_layout);
      sKeys.put("layout/item_my_favorite_layout_0", com.garvivan.forum.R.layout.item_my_favorite_layout);
      sKeys.put("layout/item_my_game_circle_layout_0", com.garvivan.forum.R.layout.item_my_game_circle_layout);
      sKeys.put("layout/item_my_game_header_layout_0", com.garvivan.forum.R.layout.item_my_game_header_layout);
      sKeys.put("layout/item_my_game_layout_0", com.garvivan.forum.R.layout.item_my_game_layout);
      sKeys.put("layout/item_my_reply_layout_0", com.garvivan.forum.R.layout.item_my_reply_layout);
      sKeys.put("layout/item_my_reply_multi_image_layout_0", com.garvivan.forum.R.layout.item_my_reply_multi_image_layout);
      sKeys.put("layout/item_my_topic_layout_0", com.garvivan.forum.R.layout.item_my_topic_layout);
      sKeys.put("layout/item_queue_0", com.garvivan.forum.R.layout.item_queue);
      sKeys.put("layout/item_reply_in_comment_footer_layout_0", com.garvivan.forum.R.layout.item_reply_in_comment_footer_layout);
      sKeys.put("layout/item_reply_in_comment_list_layout_0", com.garvivan.forum.R.layout.item_reply_in_comment_list_layout);
      sKeys.put("layout/item_reply_in_comment_v2_footer_layout_0", com.garvivan.forum.R.layout.item_reply_in_comment_v2_footer_layout);
      sKeys.put("layout/item_reply_in_comment_v2_list_layout_0", com.garvivan.forum.R.layout.item_reply_in_comment_v2_list_layout);
      sKeys.put("layout/item_round_images_layout_0", com.garvivan.forum.R.layout.item_round_images_layout);
      sKeys.put("layout/item_search_circle_horizontal_item_0", com.garvivan.forum.R.layout.item_search_circle_horizontal_item);
      sKeys.put("layout/item_search_circle_vertical_item_0", com.garvivan.forum.R.layout.item_search_circle_vertical_item);
      sKeys.put("layout/item_search_game_horizontal_item_0", com.garvivan.forum.R.layout.item_search_game_horizontal_item);
      sKeys.put("layout/item_search_game_user_0", com.garvivan.forum.R.layout.item_search_game_user);
      sKeys.put("layout/item_search_game_vertical_item_0", com.garvivan.forum.R.layout.item_search_game_vertical_item);
      sKeys.put("layout/item_search_multi_image_layout_0", com.garvivan.forum.R.layout.item_search_multi_image_layout);
      sKeys.put("layout/item_search_topic_layout_0", com.garvivan.forum.R.layout.item_search_topic_layout);
      sKeys.put("layout/item_support_comment_message_layout_0", com.garvivan.forum.R.layout.item_support_comment_message_layout);
      sKeys.put("layout/item_teen_mode_content_layout_0", com.garvivan.forum.R.layout.item_teen_mode_content_layout);
      sKeys.put("layout/item_teen_mode_title_layout_0", com.garvivan.forum.R.layout.item_teen_mode_title_layout);
      sKeys.put("layout/item_topic_browse_record_divider_layout_0", com.garvivan.forum.R.layout.item_topic_browse_record_divider_layout);
      sKeys.put("layout/item_topic_browse_record_layout_0", com.garvivan.forum.R.layout.item_topic_browse_record_layout);
      sKeys.put("layout/item_topic_comment_layout_0", com.garvivan.forum.R.layout.item_topic_comment_layout);
      sKeys.put("layout/item_topic_comment_pic_layout_0", com.garvivan.forum.R.layout.item_topic_comment_pic_layout);
      sKeys.put("layout/item_topic_comment_v2_layout_0", com.garvivan.forum.R.layout.item_topic_comment_v2_layout);
      sKeys.put("layout/item_topic_drafts_layout_0", com.garvivan.forum.R.layout.item_topic_drafts_layout);
      sKeys.put("layout/item_topic_layout_0", com.garvivan.forum.R.layout.item_topic_layout);
      sKeys.put("layout/item_topic_multi_image_layout_0", com.garvivan.forum.R.layout.item_topic_multi_image_layout);
      sKeys.put("layout/item_topic_multi_image_list_layout_0", com.garvivan.forum.R.layout.item_topic_multi_image_list_layout);
      sKeys.put("layout/item_topic_native_img_layout_0", com.garvivan.forum.R.layout.item_topic_native_img_layout);
      sKeys.put("layout/item_topic_native_text_layout_0", com.garvivan.forum.R.layout.item_topic_native_text_layout);
      sKeys.put("layout/item_topic_post_chose_circle_child_plates_layout_0", com.garvivan.forum.R.layout.item_topic_post_chose_circle_child_plates_layout);
      sKeys.put("layout/item_topic_post_image_add_layout_0", com.garvivan.forum.R.layout.item_topic_post_image_add_layout);
      sKeys.put("layout/item_topic_post_image_layout_0", com.garvivan.forum.R.layout.item_topic_post_image_layout);
      sKeys.put("layout/item_topic_post_select_discussion_0", com.garvivan.forum.R.layout.item_topic_post_select_discussion);
      sKeys.put("layout/item_topic_post_select_game_0", com.garvivan.forum.R.layout.item_topic_post_select_game);
      sKeys.put("layout/item_topic_post_select_user_0", com.garvivan.forum.R.layout.item_topic_post_select_user);
      sKeys.put("layout/item_topic_search_layout_0", com.garvivan.forum.R.layout.item_topic_search_layout);
      // The first layout_ key, for the resource at internal id 253.
      sKeys.put("layout/layout_game_becoming_soon_header_0", com.garvivan.forum.R.layout.layout_game_becoming_soon_header);
      sKeys.put("layout/layout_game_evaluate_my_0", com.garvivan.forum.R.layout.layout_game_evaluate_my);
      sKeys.put("layout/layout_my_topic_top_traft_0", com.garvivan.forum.R.layout.layout_my_topic_top_traft);
      // The last entry, layout_net_error, whose resource holds internal id 256. The map ends with
      // 256 entries, one per internal id.
      sKeys.put("layout/layout_net_error_0", com.garvivan.forum.R.layout.layout_net_error);
    }
  }
}
